/*
 * Integer codes for four license kinds, 0 through 3, equal to the same-named constants in
 * BclmImpl.
 */
package com.garrarix.bclm;

public interface BclmLicenseType {
    public static final int BCLM_NAMED_DESK_LICENSE   = 0x00;
    public static final int BCLM_CONC_USER_LICENSE    = 0x01;
    public static final int BCLM_NAMED_USER_LICENSE   = 0x02;
    public static final int BCLM_SERVER_LICENSE       = 0x03;
}
