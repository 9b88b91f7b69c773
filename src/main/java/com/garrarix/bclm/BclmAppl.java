/*
 * Exposes the licensing calls as static methods that pass every argument straight to BclmImpl and
 * return its status code unchanged. StringRef and LongRef arguments act as out parameters that
 * BclmImpl fills. The only instance state is a debug flag, which setDebug also pushes into
 * BclmImpl. The init and main entry points only print a warning and exit with status 1.
 */
package com.garrarix.bclm;

public class BclmAppl
{
    private boolean debug = false;
    public static int getVersion ()
    {   // Version number
        return BclmImpl.getVersion ();
    }
    public void setDebug (boolean bDebug)
    {   // Set the debug mode (run time)
        // The flag is tested before it is reassigned, so the call is logged only when debugging
        // was already on: switching it on is silent, and switching it off is printed.
        if (debug)
          System.out.println ( "Calling BclmAppl.setDebug with "
                +bDebug );
        debug = bDebug;
        BclmImpl.setDebug ( debug );
    }
    public boolean getDebug ()
    {   // Return the debug mode
        if (debug)
          System.out.println ( "Calling BclmAppl.getDebug for "
                +debug );
        return debug;
    }
    static public void init ()
    {   // Dummy routine to make applet access possible
        System.out.println ( "This class should not be run as an applet!" );
        // System.exit ends the whole JVM, not just this call, so anything that calls init stops
        // too.
        System.exit (1);
    } // init
    static public void main ( String [] args )
    {   // Dummy routine to make an entry point for faking
        System.out.println ( "This class should not be run as a stand alone program!" );
        System.exit (1);
    } // main
    public static int BclmInit (String sServiceName, StringRef info)
    {
        return BclmImpl.BclmInit (sServiceName, info);
    }
    public static int
    BclmRequestLicense (long product, String user, String server, StringRef license, LongRef confirmTime, LongRef userType, LongRef daysLeft)
    {
        return BclmImpl.BclmRequestLicense ( product, user, server, license, confirmTime, userType, daysLeft );
    } // RequestLicense
    public static int
    BclmReleaseLicense (String licenseId)
    {
        return  BclmImpl.BclmReleaseLicense ( licenseId );
    } // ReleaseLicense
    public  static int
    BclmConfirmLicense (String licenseId, LongRef daysLeft)
    {
        return BclmImpl.BclmConfirmLicense ( licenseId, daysLeft );
    } // BclmConfirmLicense
    public  static String 
    BclmError2String(int error) 
    {
        return BclmImpl.BclmError2String ( error );
    } // BclmError2String
    public static int
    BclmCustomerData(
                     StringRef customerName,
                     StringRef customerCode,
                     StringRef customerNumber
                    )
    {
        return BclmImpl.BclmCustomerData ( customerName, customerCode, customerNumber );
    } // BclmCustomerData
    public static int
    BclmSetServerId(long product, long serverId)
    {
        return  BclmImpl.BclmSetServerId ( product, serverId ); 
    }
    public static int
    BclmGetServerId(long hostId, LongRef serverId)
    {
        return BclmImpl.BclmGetServerId ( hostId, serverId ); 
    }
} // class BclmAppl
