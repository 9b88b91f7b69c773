package com.garrarix.bclm;

/**
 * Debug flags are single bits, so several can be combined with OR and tested with AND against a
 * mask.
 */
public class SlmDebug {
    public final static long  SLM_DBGNONE    =  0x0000 ;
    public final static long  SLM_DBGCONN    =  0x0001 ;  /* connections */
    public final static long  SLM_DBGSYNC    =  0x0002 ;  /* mutual exclusion */
    public final static long  SLM_DBGPROT    =  0x0004 ;  /* protocol */
    public final static long  SLM_DBGCLM     =  0x0008 ;  /* clm recv/send data*/
    public final static long  SLM_DBGLM      =  0x0010 ;  /* lm recv/send data */
    public final static long  SLM_DBGNDLM    =  0x0020 ;  /* nodelock lm data */
    public final static long  SLM_DBGCULM    =  0x0040 ;  /* counted user lm data */
    public final static long  SLM_DBGNULM    =  0x0080 ;  /* named user lm data */
    public final static long  SLM_DBGSLM     =  0x0100 ;  /* SLM data */
    public final static long  SLM_DBGXML     =  0x0200 ;  /* xml */
    public final static long  SLM_DBGJAVA    =  0x0400 ;  /* java */

    /**
     * This bit is set within the low 16 bits, so SLM_DBGALL includes it.
     */
    public final static long  SLM_DBGLICREG  =  0x8000 ;  /* license registration */

    /**
     * Covers the low 16 bits, which is every flag defined above plus the unassigned ones.
     */
    public final static long  SLM_DBGALL     =  0xFFFF ;  /* all debug bits */

}
