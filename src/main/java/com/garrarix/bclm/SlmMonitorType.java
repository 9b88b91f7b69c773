/*
 * Long codes 1 to 4 naming monitor kinds; zero is not among them.
 */
package com.garrarix.bclm;

public class SlmMonitorType {
    public final static long SLM_MONITOR_TOTALS      = 1;
    public final static long SLM_MONITOR_DETAILS     = 2;
    public final static long SLM_MONITOR_STATISTICS  = 3;
    public final static long SLM_MONITOR_INTERNALS   = 4;
}
