package com.garrarix.bclm;

/**
 * The BclmImpl class is just what it says.  This class has all of the "mirror"
 * native methods which can access the actual Boot Client Library by way of
 * shared libraries.  The other classes of this package delegate to the
 * BclmImpl class.<p>
 */
public class BclmImpl {
    /**
     * This value is what every getVersion in the package returns, because they all delegate here.
     */
    private static final int BCLM_IMPL_JV_CURRENT_VERSION	= 1;
    /**
     * This flag is shared by every caller in the process. LicenseManager, BclmMgmt and SLM all
     * overwrite it through setDebug.
     */
    private static boolean debug = false;

    /**
     * Debug mask bits for the native library. The values are single bits in the low 16 bits, so
     * they can be ORed together. BCLM_DBGALL sets all 16.
     */
    public static final int BCLM_DBGNONE      = 0x0000;	/* nothing				*/
    public static final int BCLM_DBGCONN      = 0x0001;	/* connections				*/
    public static final int BCLM_DBGSYNC      = 0x0002;	/* mutex, interrupt, event, etc. ops	*/
    public static final int BCLM_DBGPROT      = 0x0004;	/* network protocol			*/
    public static final int BCLM_DBGCLM       = 0x0008;	/* C licensing manager			*/
    public static final int BCLM_DBGLM        = 0x0010;	/* C licensing manager			*/
    public static final int BCLM_DBGNDLM      = 0x0020;	/* C named desktop licensing manager	*/
    public static final int BCLM_DBGCULM      = 0x0040;	/* C concurrent user licensing		*/
    public static final int BCLM_DBGNULM      = 0x0080;	/* C named user licensing		*/
    public static final int BCLM_DBGSLM       = 0x0100;	/* C slave licensing			*/
    public static final int BCLM_DBGXML       = 0x0200;	/* XML					*/
    public static final int BCLM_DBGJAVA      = 0x0400;	/* java class requests etc.		*/
    public static final int BCLM_DBGLICREG    = 0x8000;	/* license register section		*/
    public static final int BCLM_DBGALL       = 0xFFFF;	/* everything is debugged		*/

    /**
     * These mode values sit above the 16-bit mask and can be combined with it. BCLM_DBGRESTORE
     * (0x30000) equals BCLM_DBGAPPEND | BCLM_DBGSAVE.
     */
    public static final int BCLM_DBGAPPEND    = 0x10000;	/* add to end of avli7g.dbg		*/
    public static final int BCLM_DBGSAVE      = 0x20000;	/* save current to avli7.dbg		*/
    public static final int BCLM_DBGRESTORE   = 0x30000;	/* save to avli7g.dbg and restore	*/
							/* add BCLM_DBGAPPEND and it restores	*/
							/* from current state otherwise		*/

    public static final int BCLM_LICENSE_FILE         = 0x01;             // Request for the license file
    /**
     * File type selectors for the file get and new calls. They are sequential values, not bit
     * flags.
     */
    public static final int BCLM_DESKTOP_FILE          = 0x02;             // Request for the desktop file
    public static final int BCLM_USER_FILE             = 0x03;             // Request for the user file
    public static final int BCLM_SERVER_FILE           = 0x04;             // Request for the server file
    public static final int BCLM_VERSIONS_FILE         = 0x05;             // Request for the version file

    public static final int BCLM_REGISTERED_FILE           = 0x06;             // Request for the MUI registered products file
    public static final int BCLM_MUI_SETTINGS_FILE         = 0x07;             // Request for the MUI settings file

    /**
     * Licensing support flags. These are distinct bits and can be combined.
     */
    public static final int BCLM_NAMED_DESKTOP_LICENSE_SUPPORT     = 0x01;             // Named desktop is required
    public static final int BCLM_CONCURRENT_USER_LICENSE_SUPPORT   = 0x02;             // Concurrent users is required
    public static final int BCLM_NAMED_USER_LICENSE_SUPPORT        = 0x04;             // Named users is required
    public static final int BCLM_SERVER_LICENSE_SUPPORT            = 0x08;             // Server licensing is required

    /**
     * License type codes. They match BclmLicenseType value for value.
     */
    public static final int BCLM_NAMED_DESK_LICENSE   = 0x00;
    public static final int BCLM_CONC_USER_LICENSE    = 0x01;
    public static final int BCLM_NAMED_USER_LICENSE   = 0x02;
    public static final int BCLM_SERVER_LICENSE       = 0x03;

    /**
     * Monitor description codes for BclmMonitor. They match BclmMonitorType.
     */
    public static final int BCLM_MONITOR_TOTALS = 0x01;
    public static final int BCLM_MONITOR_DETAILS = 0x02;		/* this is the same as totals for MULTI-OS */
    public static final int BCLM_MONITOR_STATISTICS = 0x03;		/* this is multi-os only */
    public static final int BCLM_MONITOR_INTERNALS = 0x04;

    // Return codes indicating success or failure of the licensing operation.
    //
    public static final int  BCLM_OKAY              = 0;	/* No problems							*/
    /**
     * Non-zero codes are failures. Callers in this package test against BCLM_OKAY (0) or against
     * non-zero.
     */
    public static final int  BCLM_INIT              = 1;	/* Licensing Library not initialized or could not initialize	*/
    public static final int  BCLM_MASTER            = 2;	/* Could not locate license master				*/
    public static final int  BCLM_CONNECT           = 3;	/* Could not establish connection to master			*/
    public static final int  BCLM_PROTERROR         = 4;	/* Network protocol error					*/
    public static final int  BCLM_PRODUCT           = 5;	/* Product is not licenses					*/
    public static final int  BCLM_STARTDATE         = 6;	/* Not licensed at this date					*/
    public static final int  BCLM_ENDDATE           = 7;	/* Not licensed at this date					*/
    public static final int  BCLM_LICENSE           = 8;	/* Out of license						*/
    public static final int  BCLM_DESKTOP           = 9;	/* Desktop is not allowed to run license code			*/
    public static final int  BCLM_CCLICENSE         = 10;	/* Only CONCURRENT_USER licenses can be used in this system	*/
    public static final int  BCLM_USER              = 11;	/* User not authorized to run license code			*/
    public static final int  BCLM_NUDESKTOP         = 12;	/* This DESKTOP can not run this user code			*/
    public static final int  BCLM_SERVER            = 13;	/* This SERVER can not run this code				*/
    public static final int  BCLM_LICENSEID         = 14;	/* Invalid license ID						*/
    public static final int  BCLM_EXPIRED	        = 15;	/* Product has expired						*/
    public static final int  BCLM_SLAVE             = 16;	/* The slave license is not valid				*/
    public static final int  BCLM_FILE              = 17;	/* The file could not be found 					*/
    public static final int  BCLM_VERSION           = 18;	/* Invalid or wrong version 					*/
    public static final int  BCLM_KEY               = 19;	/* Wrong product key 						*/
    public static final int  BCLM_WRITE             = 20;	/* write to file --> out of space 				*/
    public static final int  BCLM_BUFSIZE           = 21;	/* not enough space in buffer 					*/
    public static final int  BCLM_OPERATION_UNKNOWN = 22;	/* Unknown operation requested by caller 			*/
    /**
     * 255 means the request is still in progress. It is not an error code in the 1..22 range.
     */
    public static final int  BCLM_PROCESSING        = 255;      // Continue processing the request

    // User types that can request a license
    public static final int BCLM_LIGHT_USER = 0;
    /**
     * User type codes. They match BclmUserType.
     */
    public static final int BCLM_HEAVY_USER = 1;

    // Loads the native library.
    //
    static {
	// Loads the native library once, when the class is first initialized. Every native method
	// below fails to link if this load fails.
	BclmGetShLib.getShLib("com_garrarix_bclm", "BclmImpl");
    }

//
//    This class should be INITIALIZED before the high level classes request
//    native code access!
//
    public static int getVersion() {
	// Returns the Java-side constant only. The native library is not queried.
	if (debug) System.out.println("Calling BclmImpl.getVersion for " + BCLM_IMPL_JV_CURRENT_VERSION);
	return BCLM_IMPL_JV_CURRENT_VERSION;
    }

    public static void setDebug(boolean flag) {
	// Prints when debugging is being turned on or off, so both transitions show up in the output.
	if (debug || flag) System.out.println("Calling BclmImpl.setDebug with " + flag);
	debug = flag;
    }
    
    /**
     * This is an instance method, unlike setDebug, so an instance is needed to read the shared
     * static flag.
     */
    public boolean getDebug() {
	if (debug) System.out.println("Calling BclmImpl.getDebug for " + debug);
	return debug;
    }

    public static void init() {
	// Stops the whole JVM when the class is started as an applet.
	System.out.println("This class should not be run as an applet!");
	System.exit(1);
    }

    public static void main (String args[]) {
	// Stops the whole JVM with status 1. This class has no stand-alone use.
	System.out.println("This class should not be run as a stand alone program!");
	System.exit(1);
    }

//
//    The following native functions are 1-to-1 to their associated
//    high-level classes.
//

    static native int BclmInit (String masterHostName, StringRef errorText);

    /**
     * The StringRef and LongRef arguments are out-parameters that the native code fills in.
     * Callers must pass non-null holders.
     */
    static native int BclmRequestLicense (long product, String user, String version, StringRef licenseID, LongRef state, LongRef days, LongRef type);

    static native int BclmReleaseLicense (String licenseID);

    static native int BclmConfirmLicense (String licenseID, LongRef days);

    static native int ValidateLicense (String licenseID, long function);

    static native String BclmError2String (int bclReturnCode);

    static native int BclmCustomerData (StringRef customerName, StringRef customerAddress, StringRef customerContact);

    static native int RegisterProduct (long product, String version, long type);

    static native int BclmSetServerId (long serverId, long bootHost);

    static native int BclmGetServerId (long bootHost, LongRef serverId);

    static native int BclmInitMgmt (String masterHostName);

    /**
     * The hosts array is passed straight to native code. SLM.ReturnServerFile always sends exactly
     * SLM.MAX_SERVERS entries.
     */
    static native int BclmReturnServerFile (LongRef serverId, BclmHostAddress[] hosts);

    static native int BclmNewFile (long type, long serverId, String buffer, long bufLen);

    /**
     * On entry, bufLen carries the buffer length to native code. SLM.GetFile always passes 0.
     */
    static native int BclmGetFile (long type, long serverId, StringRef buffer, LongRef bufLen);

    static native int BclmActivate (String key);

    static native int BclmProductLicense (LongRef product, long serverId, LongRef type, LongRef users);

    static native int BclmGetHostId (BclmHostAddress host, LongRef serverId);

    static native int BclmMonitor (BclmHostAddress host, long description, StringRef buffer, LongRef bufLen);

    static native int BclmAddUser (long serverId, String user, long type, long days, long desktop);

    static native int BclmRemoveUser (long serverId, String user);

    static native int BclmAddDesktop (String host, long serverId);

    static native int BclmRemoveDesktop (String host);

    static native int BclmAddServer (long host, String buffer, long serverId, long size);

    static native int BclmRemoveServer (long host, long serverId);

    static native int BclmSetDebugMode (BclmHostAddress bootHost, long host, String user, long localMask);


}
