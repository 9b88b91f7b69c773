package com.garrarix.bclm;

/**
 * The codes 0..21 and 255 mirror BclmImpl. BclmImpl also defines 22 (BCLM_OPERATION_UNKNOWN),
 * which is not listed here.
 */
public interface BclmReturn {
//
// Return codes indicating success or failure of the licensing operation.
//
    public static final int BCLM_OKAY = 0;		/* No problems							*/
    public static final int BCLM_INIT = 1;		/* Licensing Library not initialized or could not initialize	*/
    public static final int BCLM_MASTER = 2;		/* Could not locate license master				*/
    public static final int BCLM_CONNECT = 3;		/* Could not establish connection to master			*/
    public static final int BCLM_PROTERROR = 4;		/* Network protocol error					*/
    public static final int BCLM_PRODUCT = 5;		/* Product is not licenses					*/
    public static final int BCLM_STARTDATE = 6;		/* Not licensed at this date					*/
    public static final int BCLM_ENDDATE = 7;		/* Not licensed at this date					*/
    public static final int BCLM_LICENSE = 8;		/* Out of license						*/
    public static final int BCLM_DESKTOP = 9;		/* Desktop is not allowed to run license code			*/
    public static final int BCLM_CCLICENSE = 10;	/* Only CONCURRENT_USER licenses can be used in this system	*/
    public static final int BCLM_USER = 11;		/* User not authorized to run license code			*/
    public static final int BCLM_NUDESKTOP = 12;	/* This DESKTOP can not run this user code			*/
    public static final int BCLM_SERVER = 13;		/* This SERVER can not run this code				*/
    public static final int BCLM_LICENSEID = 14;	/* Invalid license ID						*/
    public static final int BCLM_EXPIRED = 15;		/* Product has expired						*/
    public static final int BCLM_SLAVE = 16;		/* The slave license is not valid				*/
    public static final int BCLM_FILE = 17;		/* The file could not be found 					*/
    public static final int BCLM_VERSION = 18;		/* Invalid or wrong version 					*/
    public static final int BCLM_KEY = 19;		/* Wrong product key 						*/
    public static final int BCLM_WRITE = 20;		/* write to file --> out of space 				*/
    public static final int BCLM_BUFSIZE = 21;		/* not enough space in buffer 					*/
    public static final int BCLM_PROCESSING = 255;	/* Processing request						*/
}
