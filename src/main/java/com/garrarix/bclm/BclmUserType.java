package com.garrarix.bclm;

/**
 * The values must match the user type constants in BclmImpl.
 */
public interface BclmUserType {
//
//    User types that can request a license
//
    public static final int BCLM_LIGHT_USER = 0;
    public static final int BCLM_HEAVY_USER = 1;
}
