/*
 * Int result codes, unlike the long constants elsewhere: SLM_OKAY is zero, the other codes run
 * consecutively from 1 to 23, and SLM_PROCESSING stands apart at 255.
 */
package com.garrarix.bclm;

public class SlmReturn {
    /**
     * Comparing a result against SLM_OKAY separates it from every other listed code, since zero
     * belongs to it alone.
     */
    public final static int SLM_OKAY                 =   0;
    public final static int SLM_INIT                 =   1;
    public final static int SLM_MASTER               =   2;
    public final static int SLM_CONNECT              =   3;
    public final static int SLM_PROTERROR            =   4;
    public final static int SLM_PRODUCT              =   5;
    public final static int SLM_STARTDATE            =   6;
    public final static int SLM_ENDDATE              =   7;
    public final static int SLM_LICENSE              =   8;
    public final static int SLM_DESKTOP              =   9;
    public final static int SLM_CCLICENSE            =  10;
    public final static int SLM_USER                 =  11;
    public final static int SLM_NUDESKTOP            =  12;
    public final static int SLM_SERVER               =  13;
    public final static int SLM_LICENSEID            =  14;
    public final static int SLM_EXPIRED              =  15;
    public final static int SLM_SLAVE                =  16;
    public final static int SLM_FILE                 =  17;
    public final static int SLM_VERSION              =  18;
    public final static int SLM_KEY                  =  19;
    public final static int SLM_WRITE                =  20;
    public final static int SLM_BUFSIZE              =  21;
    public final static int SLM_OPERATION_UNKNOWN    =  22;
    /**
     * SLM_BADARG, at 23, ends the consecutive run.
     */
    public final static int SLM_BADARG               =  23;
    /**
     * 255 is the largest value an unsigned byte holds, so every listed code fits in one byte.
     */
    public final static int SLM_PROCESSING           = 255;
}
