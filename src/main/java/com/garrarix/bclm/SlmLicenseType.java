/*
 * Sequential long codes 0 to 3, not bit flags, so one value picks exactly one license kind.
 */
package com.garrarix.bclm;

public class SlmLicenseType {
    public final static long SLM_NAMED_DESK_LICENSE =   0;
    public final static long SLM_CONC_USER_LICENSE  =   1;
    public final static long SLM_NAMED_USER_LICENSE =   2;
    public final static long SLM_SERVER_LICENSE     =   3;
}
