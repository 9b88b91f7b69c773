/*
 * Exercises the LicenseManager wrapper by initializing it once and then running a given number of
 * loops. Each loop requests a license, confirms it and releases it, with a pause between the
 * steps. Each License object carries the outcome of its last operation in its state, which is read
 * after every call and turned into text by BclmError2String. The static fields hold the parsed
 * options and the error count shared by main, Delay and baanC.
 */
import com.garrarix.bclm.License;
import com.garrarix.bclm.LicenseManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Test of wrapper class.
 * Each loop:
 *      RequestLicense
 *      Delay
 *      ConfirmLicense
 *      Delay
 *      ReleaseLicense
 */
public class wrapperTest
{
    static int  loops = 1;
    static int  productId = 1005;
    static int  sleep = 3000;    // milliseconds
    static int  sleepSec;
    static int  iNrErrors = 0;
    static boolean debugMode = false;

    /**
     * With a limit of one, the first failed RequestLicense ends the loop before that license is
     * confirmed or released.
     */
    static final int iMaxErrors = 1;

    public static void
    main (String [] args) throws UnknownHostException
    {
        int i;

        // Arguments that match no option are ignored rather than rejected.
        for (i = 0; i < args.length; i++)
        {
            if (args [i].equals ("-l") || args [i].equals ("-loop"))
            {
                loops = Integer.parseInt (args [++i], 10);
            }
            else if (args [i].equals ("-p") || args [i].equals ("-product"))
            {
                productId = Integer.parseInt (args [++i], 10);
            }
            else if (args [i].equals ("-s") || args [i].equals ("-sleep"))
            {
                // The option is given in seconds, so -sleep 5 stores 5000 milliseconds.
                sleep = 1000 * Integer.parseInt (args [++i], 10);
            }
            else if (args [i].equals ("-d") || args [i].equals ("-debug"))
            {
                debugMode = true;
            }
            else if (args [i].equals ("-h") || args [i].equals ("-help"))
            {
                System.out.println (
                        "Usage:\n" + 
                        "\twrapperTest [-p|-product <productId>] [-l|-loop <nr>] [-help|-h] [-d|-debug] [-s|-sleep <sec>]"
                        );
                System.exit (1);
            }
        }

        // Derived once after parsing for the debug messages; the default of 3000 ms gives 3.
        sleepSec = sleep / 1000;

        baanC ();
    }

    public static void
    Delay ()
    {
        if (debugMode)
        {
            System.out.println ("Start delay of " + sleepSec + " seconds.");
        }

        try
        {
            Thread.sleep (sleep);
        }
        catch (InterruptedException exc)
        {
            // The interrupt only cuts the pause short, and the loop carries on with its next step.
            System.out.println ("Interrupt during \"Delay()\".");
        }
    }

    public static void
    baanC () throws UnknownHostException
    {
        LicenseManager
                      lm;
        License       lcnse;
        String        user = System.getProperty ("user.name").toLowerCase ();
        String        host = InetAddress.getLocalHost ().getHostName ();

        if (debugMode)
        {
            System.out.println ("before new LicenceManager");
        }

        // The instance is only used to switch debugging on; Initialize and the license calls are
        // static.
        lm = new LicenseManager ();
        System.out.println ("Initializing");
        // The return code is shown only in debug mode, and the loop runs whether or not
        // initialization succeeded.
        int rc = LicenseManager.Initialize ( "wrapperTest" );
        if (debugMode)
        {
            System.out.println ( "Initialize returns: " + rc + " ("+
                LicenseManager.BclmError2String( rc ) +")" );
            System.out.println ( "" );
            System.out.println ("Setting debug variable");
            lm.setDebug (true);
        }
         
        while (loops > 0)
        {
            System.out.println ("");
            System.out.print ("RequestLicense (" + productId + ", " + user + ", " + host + ") loop-count = " + loops);

            lcnse = LicenseManager.RequestLicense (productId, user, host);

            // A failed request is detected from the state of the returned License, not from a
            // return code.
            rc = lcnse.getState ();
            if (rc != 0)
            {
                System.out.println (" gives error: " + rc + " (" + 
                                                    LicenseManager.BclmError2String( rc ) + ")" );
                ++iNrErrors;
                // iNrErrors is never reset, so errors are counted across all loops.
                if (iNrErrors >= iMaxErrors)    // Sample application stops on error
                    break;
            }
            else
            {
                System.out.println (": ready");

                if (debugMode)
                {
                    lcnse.setDebug (true);
                    System.out.println ("\tgetLicenseId  : " + lcnse.getLicenseId ());
                    System.out.println ("\tgetConfirmTime: " + lcnse.getConfirmTime ());
                    System.out.println ("\tgetDaysLeft   : " + lcnse.getDaysLeft ());
                    System.out.println ("\tgetUserType   : " + lcnse.getUserType ());
                }
            }

            Delay ();

            System.out.print ("ConfirmLicense");
            LicenseManager.ConfirmLicense (lcnse);
            // ConfirmLicense and ReleaseLicense update this same License object, so its state is
            // read again after each call.
            rc = lcnse.getState ();
            if( rc == 0 && !debugMode )
            {
              System.out.println (": getDaysLeft = " + lcnse.getDaysLeft ());
            }
            else
            {
                System.out.println (" -> error: " + rc + " (" + 
                                    LicenseManager.BclmError2String( rc ) + ")" );
            }

            /*
             ** Release license
             */

            Delay ();

            System.out.println ("ReleaseLicense");
            LicenseManager.ReleaseLicense (lcnse);
            rc = lcnse.getState ();

            if (rc != 0)
            {
                System.out.println ("\tError: " + rc + " (" + 
                        LicenseManager.BclmError2String( rc ) + ")" );
            }

            // Drops the reference, so the next loop works only with the new License returned by
            // RequestLicense.
            lcnse = null;

            /*
             ** Update loop counter
             */

            if (loops > 1)
            {
                // Pauses between loops only when another loop follows, so 3 loops give pauses
                // after the first two and none after the last.
                Delay ();
            }

            // The while test stops at zero, and a loop count of zero or less skips the loop
            // entirely.
            --loops;
        }
    }
}
