/*
 * Power-of-two long flags that combine by bitwise OR, for example named desktop plus named user is
 * 0x0001 | 0x0004 = 0x0005.
 */
package com.garrarix.bclm;

public class SlmLicenseSupportType {
    public final static long SLM_NAMED_DESKTOP_LICENSE_SUPPORT          = 0x0001;
    public final static long SLM_CONCURRENT_USER_LICENSE_SUPPORT        = 0x0002;
    public final static long SLM_NAMED_USER_LICENSE_SUPPORT             = 0x0004;
    public final static long SLM_SERVER_LICENSE_SUPPORT                 = 0x0008;
}
