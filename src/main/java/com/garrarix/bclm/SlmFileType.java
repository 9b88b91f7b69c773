/*
 * Named long codes numbered one through seven, one per file kind, kept as plain constants so
 * callers compare and pass them as numbers.
 */
package com.garrarix.bclm;

public class SlmFileType {
    public final static long  SLM_LICENSE_FILE      = 1;
    public final static long  SLM_DESKTOP_FILE      = 2;
    public final static long  SLM_USER_FILE         = 3;
    public final static long  SLM_SERVER_FILE       = 4;
    public final static long  SLM_VERSIONS_FILE     = 5;
    public final static long  SLM_REGISTERED_FILE   = 6;
    public final static long  SLM_MUI_SETTINGS_FILE = 7;

}
