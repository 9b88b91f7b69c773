/*
 * Runs the SLM management calls once each in a fixed sequence against one product, printing each
 * status code through reportStatus and any output values on success. SLM_Init comes first and
 * ReleaseLicense last. The license is requested, confirmed and validated before the file,
 * activation, monitoring, user and server calls. A few StringRef and LongRef holders are reused as
 * out parameters for unrelated calls, so a printed value reflects only the latest call that wrote
 * it.
 */
import com.garrarix.bclm.LongRef;
import com.garrarix.bclm.SLM;
import com.garrarix.bclm.SlmDebug;
import com.garrarix.bclm.SlmFileType;
import com.garrarix.bclm.SlmHostAddress;
import com.garrarix.bclm.SlmMonitorType;
import com.garrarix.bclm.StringRef;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Simple test of the SLM management interface.
 * Every call reports its status through reportStatus.
 */
public class slmMgmtTest {
  /**
   * Used only to switch the debug mode on after SLM_Init and off at the end; every other call is
   * static.
   */
  static private SLM slmMgmt = new SLM ();
  static private final boolean bTestDesktop = false;

  private static void
  reportStatus ( String s,
                 int    rc
               )
  {
    String
      sRetval = "SLM_OKAY";

    if ( rc != 0 )
    {
        // A non-zero code is shown with its text: 5, for example, becomes "5 (" plus
        // Error2String's text for 5 plus ")". Zero prints SLM_OKAY.
        sRetval = rc + " (" + SLM.Error2String (rc) + ")";
    }

    System.out.println ( s + " returns: " + sRetval );
  }

  public static void
  main (
        String [] args
        ) throws UnknownHostException
  {
    // Resolved before argument parsing, so an unresolvable local host throws UnknownHostException
    // out of main even when -server is given.
    InetAddress local = InetAddress.getLocalHost ();
    int         rc;
    StringRef   custName = new StringRef ("empty");
    StringRef   custCode = new StringRef ("empty");
    StringRef   custNumber = new StringRef ("empty");
    StringRef   licenseId = new StringRef ("empty");

    String      server = null;

    LongRef     confirmTime = new LongRef (1);
    LongRef     userType = new LongRef (2);
    LongRef     daysLeft = new LongRef (3);
    /* Obtain Host Addresses */
    SlmHostAddress [] hostAddr = new SlmHostAddress [SLM.MAX_SERVERS];

    // Every slot gets an object before any call, so hostAddr[0] is never null when it is passed to
    // GetMonitorData, GetHostId and SetDebugMode.
    for (int i=0; i<hostAddr.length; i++)
    {
        hostAddr [i] = new SlmHostAddress ();
    }

    long        product = 1L;

    String      actkey = "ACTIVATION_KEY_PLACEHOLDER";

    for (int i=0; i < args.length; i++)
    {
        if (args [i].equals ("-p") || args [i].equals ("-product"))
        {
            // Parsed as a decimal int and widened to long.
            product = Integer.parseInt ( args [++i], 10 );
        }
        else if (args [i].equals ("-a") || args [i].equals ("-actkey"))
        {
            actkey = args [++i];
        }
        else if (args [i].equals ("-s") || args [i].equals ("-server"))
        {
            server = args [++i];
        }
        else if (args [i].equals ("-h") || args [i].equals ("-help"))
        {
            System.out.println (
                    "Usage:\n" + 
                    "\tslmMgmtTest [-h|help] [-s|-server <server>] [-p|-product <productId>] [-a|-actkey <activationKey>]"
                    );
            System.exit (1);
        }
        else
        {
            System.out.println ("Unknown argument: " + args [i]);
            System.exit (1);
        }
    }

    System.out.println ("\nSLM_Init: ");

    rc = SLM.SLM_Init ("MgmtTest", custName);

    reportStatus ("SLM_Init", rc);

    System.out.println ("\nSetting debug variable");
    slmMgmt.setDebug (true);




    if (server == null)
    {
      // Without -server, the license is requested from the local host name.
      server = local.getHostName ();
    }

    System.out.println ("\nRequestLicense: ");

    // The user name is lowercased, so "Admin" is sent as "admin".
    rc = SLM.RequestLicense (product,
                              System.getProperty ("user.name").toLowerCase (),
                              server,
                              licenseId,
                              confirmTime,
                              userType,
                              daysLeft);

    reportStatus ("RequestLicense", rc);

    System.out.println ("\tlicenseId  : " + licenseId.getValue ());
    System.out.println ("\tconfirmTime: " + confirmTime.getValue ());
    System.out.println ("\tuserType   : " + userType.getValue ());
    System.out.println ("\tdaysLeft   : " + daysLeft.getValue ());

    System.out.println ("\nConfirmLicense: ");
    // confirmTime is reused as the output of this call, and its new value is printed as the days
    // left.
    rc = SLM.ConfirmLicense (licenseId.getValue (), confirmTime);
    reportStatus ("ConfirmLicense", rc);
    if( rc == 0 )
    {
      System.out.println ("\tdaysLeft   : " + confirmTime.getValue ());
    }
    // Validation runs only after a successful confirmation, using the license ID filled in by
    // RequestLicense.
    if( rc == 0 )
    {
        System.out.println ("\nValidateLicense: ");
        int retVal = SLM.ValidateLicense (licenseId.getValue (), product );
        reportStatus ("ValidateLicense", retVal );
    }

    System.out.println ("\nReturnServerFile: ");
	// confirmTime now receives the number of hosts, which bounds the loop below over the
	// preallocated hostAddr entries.
	rc = SLM.ReturnServerFile ( confirmTime, hostAddr );
	reportStatus ("ReturnServerFile", rc);
	System.out.println( "\tnrHosts: "  + confirmTime.getValue() );
	for ( int i = 0; i < confirmTime.getValue() ; i++ )
	{
    	System.out.println( "\thost " + i 
    		+" : "+ hostAddr[i].getHostName() 
    		+":"+ hostAddr[i].getPortNumber() );
	}
  
    System.out.println( "\nGetFile: " );
    // GetFile writes the license file text into licenseId, replacing the ID that RequestLicense
    // stored there; NewFile then sends that text back.
    rc = SLM.GetFile( SlmFileType.SLM_LICENSE_FILE, product, licenseId );
    reportStatus( "GetFile", rc );
    if (rc == 0)
        System.out.println( "\tLicense File:\n" + licenseId.getValue() + "\n");
  
    System.out.println( "\nNewFile: " );
    rc = SLM.NewFile( SlmFileType.SLM_LICENSE_FILE, product, licenseId.getValue() );
    reportStatus( "NewFile", rc );
  
    System.out.println( "\nActivate: " );
    rc = SLM.Activate( actkey );
    reportStatus( "Activate", rc );
  
    System.out.println( "\nProductLicense: " );
    // The three LongRef holders are reused here as outputs for the values printed below.
    rc = SLM.ProductLicense( confirmTime, product, userType, daysLeft);
    reportStatus( "ProductLicense", rc );
    if ( rc == 0 )
    {
      System.out.println( "\tlicenseType: " + confirmTime.getValue() );
      System.out.println( "\tnLicenseOne: " + userType.getValue() );
      System.out.println( "\tnLicenseTwo: " + daysLeft.getValue() );
    }
  
    System.out.println( "\nGetMonitorData: " );
    // The monitor totals are written into licenseId as well, and are queried from the host in
    // hostAddr[0].
    rc = SLM.GetMonitorData( hostAddr[0], SlmMonitorType.SLM_MONITOR_TOTALS, licenseId );
    reportStatus( "GetMonitorData", rc );
    if (rc == 0)
        System.out.println( "\tTotals:\n" + licenseId.getValue()  + "\n" );
  
    System.out.println( "\nGetHostId ( " +
      hostAddr[0].getHostName() + ":" + hostAddr[0].getPortNumber() + " ):" );
    rc = SLM.GetHostId( hostAddr[0], confirmTime );
    reportStatus( "GetHostId", rc );
    if (rc == 0 )
    {
      System.out.println( "\thostId: " + confirmTime.getValue() );
    }
  
    System.out.println( "\nSetDebugMode: " );
    // Sets every debug flag on the first host.
    rc = SLM.SetDebugMode( hostAddr[0], SlmDebug.SLM_DBGALL, "", 0);
    reportStatus( "SetDebugMode", rc );
  
    System.out.println( "\nGetCustomerData " );
    rc = SLM.GetCustomerData( custName, custCode, custNumber );
    reportStatus( "GetCustomerData", rc );
    if (rc == 0 )
    {
        System.out.println( "\tCustName   : " + custName.getValue() );
        System.out.println( "\tCustCode   : " + custCode.getValue() );
        System.out.println( "\tCustNumber : " + custNumber.getValue() );
    }
  
    System.out.println( "\nAddUser " );
    // RemoveUser below passes the same two leading arguments, so it targets the user added here.
    rc = SLM.AddUser( 6072,"schorriemorrie", 1, 2, 0 );
    reportStatus( "AddUser", rc );
  
    System.out.println( "\nRemoveUser " );
    rc = SLM.RemoveUser( 6072,"schorriemorrie" );
    reportStatus( "RemoveUser", rc );
  
    System.out.println( "\nAddServer " );
    // RemoveServer below passes the same first argument and server id, so it targets the entry
    // added here.
    rc = SLM.AddServer( 6072,"cnl_schorriemorrie", 31483L , 0 );
    reportStatus( "AddServer", rc );
  
    System.out.println( "\nRemoveServer " );
    rc = SLM.RemoveServer( 6072,31483L );
    reportStatus( "RemoveServer", rc );
  
	System.out.println ("\nReleaseLicense: ");
	rc = SLM.ReleaseLicense (licenseId.getValue ());
	reportStatus ("ReleaseLicense", rc);



	System.out.println ("\nResetting debug variable");
	// Turns off again the debug mode that was set after SLM_Init.
	slmMgmt.setDebug (false);
  } // main
} // class slmMgmtTest
