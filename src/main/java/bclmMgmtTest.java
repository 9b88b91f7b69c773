/*
 * Exercises the BclmMgmt management calls from the console in one fixed sequence: init, license
 * request and confirm, server file and license file retrieval, file rewrite, activation, and a
 * product license query. It then runs monitor, host id and debug mode against the first listed
 * host, reads customer data, adds and removes a user, a desktop and a server, and releases the
 * license. No result is checked, so every call runs and prints its outcome with its
 * BclmError2String text whatever earlier calls returned. A few reference objects are reused as
 * outputs for several calls, so each printed value is the one left by the call just before it.
 */
import com.garrarix.bclm.BclmDebug;
import com.garrarix.bclm.BclmFileType;
import com.garrarix.bclm.BclmHostAddress;
import com.garrarix.bclm.BclmMgmt;
import com.garrarix.bclm.BclmMonitorType;
import com.garrarix.bclm.LongRef;
import com.garrarix.bclm.StringRef;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * This class tests the java-native interface.
 */
public class bclmMgmtTest
{
  public static void main(String[] args) throws UnknownHostException
  {
    int BclmResult;

    InetAddress desktop = InetAddress.getLocalHost();

    // Object to access mgmt-applet only functions
    BclmMgmt bclmMgmt = new BclmMgmt();

    // The three StringRefs start as "empty"; stringCustCode is reused as the output text of
    // BclmGetFile and BclmMonitor before BclmCustomerData receives it last.
    StringRef stringCustName    = new StringRef("empty");
    StringRef stringCustCode    = new StringRef("empty");
    StringRef stringCustNumber  = new StringRef("empty");
    StringRef licenseId           = new StringRef("empty");

    // confirmTime takes the numeric output of most later calls, such as the host count, the file
    // number, the monitor value and the host id, so each print shows what the preceding call left.
    LongRef confirmTime = new LongRef(1);
    LongRef userType    = new LongRef(2);
    LongRef daysLeft    = new LongRef(3);

    // Only four entries exist, so the print loop after BclmReturnServerFile depends on that call
    // reporting at most four hosts.
    BclmHostAddress[] bclmHostAddress = new BclmHostAddress[4];
    // Every slot holds an object before BclmReturnServerFile runs, so the print loop and the later
    // calls on slot 0 have an object to dereference.
    bclmHostAddress[0] = new BclmHostAddress();
    bclmHostAddress[1] = new BclmHostAddress();
    bclmHostAddress[2] = new BclmHostAddress();
    bclmHostAddress[3] = new BclmHostAddress();

    long productNr     = 1L;
    // The -a option replaces this value before BclmActivate below.
    String activationKey = "YOUR_ACTIVATION_KEY";

    // An unknown argument prints a message and exits with status 1; -p parses an int that widens
    // to the long productNr, and a flag with no following value throws
    // ArrayIndexOutOfBoundsException.
    for (int i = 0; i < args.length; i++)
    {
      if (args[i].equals("-p") || args[i].equals("-product"))
        productNr = Integer.parseInt (args[++i], 10);
      else if (args[i].equals("-a") || args[i].equals("-actkey"))
        activationKey = args[++i];
      else if (args[i].equals("-h") || args[i].equals("-help"))
      {
        System.out.println("Usage:\n\tbclmMgmtTest [-p|-product <productId>] [-a|-actkey <activationKey>] [-help|-h]");
        System.exit(1);
      }
      else
      {
        System.out.println("Unknown argument: " + args[i]);
        System.exit(1);
      }
   }

    System.out.println("\nBclmInitMgmt: ");
    // The init result is printed but not checked, so the run continues after a failed init.
    BclmResult = BclmMgmt.BclmInitMgmt ("bclmMgmtTest");
    System.out.println("BclmInit returns: " +
      BclmResult + " (" + BclmMgmt.BclmError2String(BclmResult) + ")");


    System.out.println("\nSetting debug variable");
    bclmMgmt.setDebug(true);

    System.out.println("\nBclmRequestLicense: ");
    BclmResult = bclmMgmt.BclmRequestLicense ( productNr,
        System.getProperty("user.name").toLowerCase(),
        desktop.getHostName(),
        licenseId,
        confirmTime,
        userType,
        daysLeft );

    // The four reference values are printed whatever the result was.
    System.out.println("BclmRequestLicense returns: " + BclmResult +
        " (" + BclmMgmt.BclmError2String(BclmResult) + ")");

    System.out.println("\tlicenseId  : " + licenseId.getValue());
    System.out.println("\tconfirmTime: " + confirmTime.getValue());
    System.out.println("\tuserType   : " + userType.getValue());
    System.out.println("\tdaysLeft   : " + daysLeft.getValue());

    System.out.println("\nBclmConfirmLicense: ");
    // confirmTime receives the days left from this call.
    BclmResult = bclmMgmt.BclmConfirmLicense (licenseId.getValue(), confirmTime);

    System.out.println("BclmConfirmLicense returns: " + BclmResult +
        " (" + BclmMgmt.BclmError2String(BclmResult) + ")");
    System.out.println("\tdaysLeft   : " + confirmTime.getValue());

    System.out.println("\nBclmReturnServerFile: ");
    // confirmTime is overwritten with the number of hosts written into bclmHostAddress.
    BclmResult = bclmMgmt.BclmReturnServerFile ( confirmTime, bclmHostAddress);

    System.out.println("BclmReturnServerFile returns: " + BclmResult +
        " (" + BclmMgmt.BclmError2String(BclmResult) + ")");

    System.out.println("\tnrHosts: " + confirmTime.getValue());
    // Runs confirmTime.getValue() times, comparing the int index with the long count; a count of
    // zero or less prints no hosts.
    for (int i = 0; i < confirmTime.getValue(); i++)
    {
      System.out.println("\thost " + i + " : " + bclmHostAddress[i].getHostName() + ":" + bclmHostAddress[i].getPortNumber());
    }

    System.out.println("\nBclmGetFile: ");
    // The text and number returned here are passed back unchanged to BclmNewFile below.
    BclmResult = bclmMgmt.BclmGetFile ( BclmFileType.BCLM_LICENSE_FILE, productNr, stringCustCode, confirmTime );

    System.out.println("BclmGetFile returns: " +
                       BclmResult + " (" + BclmMgmt.BclmError2String(BclmResult) + ")");
    System.out.println("\tLicense File:\n" + stringCustCode.getValue() + "\n");

    System.out.println("\nBclmNewFile: ");
    // Hands back the text and number from BclmGetFile, which must happen before BclmMonitor reuses
    // stringCustCode and confirmTime as outputs.
    BclmResult = bclmMgmt.BclmNewFile ( BclmFileType.BCLM_LICENSE_FILE,
                                        productNr,
                                        stringCustCode.getValue(),
                                        confirmTime.getValue());

    System.out.println("BclmNewFile returns: " +
                       BclmResult + " (" + BclmMgmt.BclmError2String(BclmResult) + ")");

    System.out.println("\nBclmActivate: ");
    // Uses the key from -a when given, and otherwise the default assigned above.
    BclmResult = bclmMgmt.BclmActivate (activationKey);

    System.out.println("BclmActivate returns: " +
                       BclmResult + " (" + BclmMgmt.BclmError2String(BclmResult) + ")");

    System.out.println("\nBclmProductLicense: ");

    // confirmTime, userType and daysLeft are overwritten with the license type and the two license
    // counts.
    BclmResult = bclmMgmt.BclmProductLicense (confirmTime, productNr, userType, daysLeft);

    System.out.println("BclmProductLicense returns: " +
                       BclmResult + " (" + BclmMgmt.BclmError2String(BclmResult) + ")");

    System.out.println("\tlicenseType: " + confirmTime.getValue());
    System.out.println("\tnLicenseOne: " + userType.getValue());
    System.out.println("\tnLicenseTwo: " + daysLeft.getValue());

    System.out.println("\nBclmMonitor: ");

    // Queries totals from whatever host slot 0 holds after BclmReturnServerFile; the returned text
    // replaces the license file in stringCustCode.
    BclmResult = bclmMgmt.BclmMonitor (bclmHostAddress[0], BclmMonitorType.BCLM_MONITOR_TOTALS, stringCustCode, confirmTime );

    System.out.println("BclmMonitor returns: " +
                       BclmResult + " (" + BclmMgmt.BclmError2String(BclmResult) + ")");

    System.out.println("\tTotals:\n" + stringCustCode.getValue() + "\n");

    System.out.println("\nBclmGetHostId ( " + 
                       bclmHostAddress[0].getHostName() +
                       ":" +
                       bclmHostAddress[0].getPortNumber() +
                       " ):");

    // confirmTime now receives the host id for the same slot-0 host.
    BclmResult = bclmMgmt.BclmGetHostId (bclmHostAddress[0], confirmTime );

    System.out.println("BclmGetHostId returns: " +
                       BclmResult + " (" + BclmMgmt.BclmError2String(BclmResult) + ")");

    System.out.println("\thostId: " + confirmTime.getValue());

    System.out.println("\nBclmSetDebugMode: ");

    BclmResult = bclmMgmt.BclmSetDebugMode (bclmHostAddress[0], BclmDebug.BCLM_DBGALL, "", 0L);

    System.out.println("BclmSetDebugMode returns: " +
                       BclmResult + " (" + BclmMgmt.BclmError2String(BclmResult) + ")");

    System.out.println("\nBclmCustomerData ");

    // All three StringRefs are outputs here; stringCustCode loses the monitor totals it held.
    BclmResult = bclmMgmt.BclmCustomerData (  stringCustName,
                                              stringCustCode  ,
                                              stringCustNumber);

    System.out.println("BclmCustomerData returns: " + BclmResult +
                       " (" + BclmMgmt.BclmError2String(BclmResult) + ")");
    System.out.println("\tCustName   : " + stringCustName.getValue());
    System.out.println("\tCustCode   : " + stringCustCode.getValue());
    System.out.println("\tCustNumber : " + stringCustNumber.getValue());

    System.out.println("\nBclmAddUser ");
    // The user, desktop and server calls are static and use product 6072 directly rather than
    // productNr, so -p does not change them; each remove repeats the identifiers of the add before
    // it.
    BclmResult = BclmMgmt.BclmAddUser (6072, "schorriemorrie", 1, 2, 0L);

    System.out.println("BclmAddUser returns: " +
                       BclmResult + " (" + BclmMgmt.BclmError2String(BclmResult) + ")");

    System.out.println("\nBclmRemoveUser ");
    BclmResult = BclmMgmt.BclmRemoveUser (6072, "schorriemorrie");

    System.out.println("BclmRemoveUser returns: " +
                       BclmResult + " (" + BclmMgmt.BclmError2String(BclmResult) + ")");

    System.out.println("\nBclmAddDesktop ");
    BclmResult = BclmMgmt.BclmAddDesktop ( "cnl_schorriemorrie", 0L);

    System.out.println("BclmAddDesktop returns: " +
                       BclmResult + " (" + BclmMgmt.BclmError2String(BclmResult) + ")");

    System.out.println("\nBclmRemoveDesktop ");
    BclmResult = BclmMgmt.BclmRemoveDesktop ("cnl_schorriemorrie");

    System.out.println("BclmRemoveDesktop returns: " +
                       BclmResult + " (" + BclmMgmt.BclmError2String(BclmResult) + ")");

    System.out.println("\nBclmAddServer ");
    BclmResult = BclmMgmt.BclmAddServer ( 6072L, "cnl_schorriemorrie", 31483L, 0L);

    System.out.println("BclmAddServer returns: " +
                       BclmResult + " (" + BclmMgmt.BclmError2String(BclmResult) + ")");

    System.out.println("\nBclmRemoveServer ");
    // Int literals 6072 and 31483 are passed here, matching the long values given to
    // BclmAddServer.
    BclmResult = BclmMgmt.BclmRemoveServer (6072, 31483);

    System.out.println("BclmRemoveServer returns: " +
                       BclmResult + " (" + BclmMgmt.BclmError2String(BclmResult) + ")");
    //
    // Release the license
    //

    System.out.println("\nBclmReleaseLicense: ");

    // This releases the id from BclmRequestLicense even if that request failed.
    BclmResult = BclmMgmt.BclmReleaseLicense ( licenseId.getValue());

    System.out.println("BclmReleaseLicense returns: " + BclmResult +
        " (" + BclmMgmt.BclmError2String(BclmResult) + ")");
  }
}
