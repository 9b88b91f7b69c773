package com.garrarix.bclm;

/**
 * Bit flags that may be ORed together; the values from 0x00010000 up sit above the 0xFFFF flag
 * range.
 */
public interface BclmDebug
{   // BCLM debugging constants
/*
    Debugging flags (0x...):
         0x00000001  BCLM_DBGCONN        Connect info
         0x00000002  BCLM_DBGSYNC        Synchronisation
         0x00000004  BCLM_DBGPROT        Communication protocol info
         0x00000008  BCLM_DBGCLM         CLM information
         0x00000010  BCLM_DBGLM          LM information
         0x00000020  BCLM_DBGNDLM        NDLM information
         0x00000040  BCLM_DBGCULM        CULM information
         0x00000080  BCLM_DBGNULM        NULM information
         0x00000100  BCLM_DBGSLM         SLM information
         0x00000200  BCLM_DBGXML         XML debug
         0x00000400  BCLM_DBGJAVA        JAVA debug
 */

    int BCLM_DBGNONE   = 0x00000000;
    int BCLM_DBGCONN   = 0x00000001;
    int BCLM_DBGSYNC   = 0x00000002;
    int BCLM_DBGPROT   = 0x00000004;

    int BCLM_DBGCLM    = 0x00000008;
    int BCLM_DBGLM     = 0x00000010;
    int BCLM_DBGNDLM   = 0x00000020;
    int BCLM_DBGCULM   = 0x00000040;
    int BCLM_DBGNULM   = 0x00000080;
    int BCLM_DBGSLM    = 0x00000100;
    int BCLM_DBGXML    = 0x00000200;
    int BCLM_DBGJAVA   = 0x00000400;
    int BCLM_DBGLICREG = 0x00008000;

    /**
     * Covers the lower 16 bits, including BCLM_DBGLICREG.
     */
    int BCLM_DBGALL    = 0x0000FFFF;

    int BCLM_DBGAPPEND = 0x00010000;
    int BCLM_DBGSAVE   = 0x00020000;
    /**
     * Equals BCLM_DBGAPPEND | BCLM_DBGSAVE, so a bit test cannot tell RESTORE apart from both
     * being set.
     */
    int BCLM_DBGRESTORE= 0x00030000;
} // interface BclmDebug
