/*
 * Two long codes: light user is 0 and heavy user is 1.
 */
package com.garrarix.bclm;

public class SlmUserType {
    public final static long SLM_LIGHT_USER  = 0;
    public final static long SLM_HEAVY_USER  = 1;
}
