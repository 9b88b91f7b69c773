package com.garrarix.bclm;

/**
 * The values must match the BCLM_MONITOR_ constants in BclmImpl.
 */
public interface BclmMonitorType {
    public static final int BCLM_MONITOR_TOTALS = 0x01;
    public static final int BCLM_MONITOR_DETAILS = 0x02;	/* this is the same as totals for MULTI-OS */
    public static final int BCLM_MONITOR_STATISTICS = 0x03;	/* this is multi-os only */
    public static final int BCLM_MONITOR_INTERNALS = 0x04;
}
