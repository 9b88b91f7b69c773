package com.garrarix.bclm;

public interface BclmFileType
{
    /**
     ** Definition file types
     */
    int    BCLM_LICENSE_FILE    =    1;
    /**
     * File type codes passed as numbers; bclmMgmtTest passes BCLM_LICENSE_FILE to BclmGetFile and
     * BclmNewFile.
     */
    int    BCLM_DESKTOP_FILE    =    2;
    int    BCLM_USER_FILE       =    3;
    int    BCLM_SERVER_FILE     =    4;
    int    BCLM_VERSIONS_FILE   =    5;
    int    BCLM_REGISTERED_FILE =    6;
    int    BCLM_MUI_SETTINGS_FILE=   7;
}
