/*
 * Exercises the BclmAppl license calls from the console. After parsing options it initializes the
 * library and requests a license for the lowercased user name and the local host name. It then
 * confirms that license from a second thread while main waits, and finally releases it and sets
 * and reads server id entries. Each result is printed with its BclmError2String text, and a
 * nonzero result from init, request or any confirm exits with status 1. The static fields loops,
 * sleep and licenseId are the state shared with the confirm thread.
 */
import com.garrarix.bclm.BclmAppl;
import com.garrarix.bclm.LongRef;
import com.garrarix.bclm.StringRef;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * This class tests the java-native interface.
 */
public class bclmApplTest
{
  /**
   * Confirm rounds and seconds per round; the thread counts loops down to zero, and main reads
   * both to size its own wait.
   */
  static int loops = 3;
  static int sleep = 3;
  /**
   * The confirm thread reads this field; main fills it after the request from the local
   * licenseId, which hides this field inside main.
   */
  static String licenseId = "";
  
  static BclmAppl bclmAppl = new BclmAppl();

  public static void main(String[] args) throws UnknownHostException
  {
    InetAddress desktop = InetAddress.getLocalHost();

    int BclmResult;
    LongRef conf_time = new LongRef(1L);
    LongRef usertype  = new LongRef(2L);
    LongRef daysleft  = new LongRef(3L);
    StringRef licenseId = new StringRef("");

    long productId = 6072;

    // Value options consume the next argument through args[++i], so a trailing flag throws
    // ArrayIndexOutOfBoundsException and a non-numeric value throws NumberFormatException;
    // unrecognized arguments are skipped without a message.
    for (int i = 0; i < args.length; i++)
    {
      if (args[i].equals("-s") || args[i].equals("-sleep"))
        sleep = Integer.parseInt (args[++i], 10);
      else if (args[i].equals("-l") || args[i].equals("-loop"))
        loops = Integer.parseInt (args[++i], 10);
      else if (args[i].equals("-p") || args[i].equals("-product"))
        productId = Integer.parseInt (args[++i], 10);
      else if (args[i].equals("-h") || args[i].equals("-help"))
      {
        System.out.println("Usage:\n\tbclmApplTest [-l|-loop <nrLoops>] [-p|-product <productId>] [-help|-h] [-s|-sleep <seconds>]");
        System.exit(1);
      }
    }

    System.out.println("\nBclmInit: ");
    // The StringRef is printed as the error text when init fails, and the same object later
    // receives the license id from the request.
    BclmResult = BclmAppl.BclmInit ("bclmApplTest", licenseId);
    System.out.println("BclmInit returns: " +
     BclmResult + " (" + BclmAppl.BclmError2String(BclmResult) + ")");

    if (BclmResult != 0)
    {
      System.out.println("\tError: " + licenseId.getValue());
      System.out.println("Bailing out");
      System.exit(1);
    }

    System.out.println("\nSetting debug variable");
    bclmAppl.setDebug(true);

    System.out.println("\nBclmRequestLicense:");
    System.out.println("\tproductId  : " + productId);
    System.out.println("\tuserName   : " + System.getProperty("user.name").toLowerCase());
    System.out.println("\tdesktopName: " + desktop.getHostName());

    // The four reference arguments are printed below before the result check, so their values show
    // even when the request fails.
    BclmResult = BclmAppl.BclmRequestLicense ( productId,
        System.getProperty("user.name").toLowerCase(),
        desktop.getHostName(),
        licenseId,
        conf_time,
        usertype,
        daysleft );

    System.out.println("BclmRequestLicense returns: " + BclmResult +
        " (" + BclmAppl.BclmError2String(BclmResult) + ")");

    System.out.println("\tlicenseId  : " + licenseId.getValue());
    System.out.println("\tconfirmTime: " + conf_time.getValue());
    System.out.println("\tuserType   : " + usertype.getValue());
    System.out.println("\tdaysLeft   : " + daysleft.getValue());

    if (BclmResult != 0)
    {
      System.out.println("Bailing out");
      System.exit(1);
    }

    bclmApplTest.licenseId = licenseId.getValue();

    // start ConfirmLicense thread
    Thread confirmLicense =
      new Thread () {
        public void run ()
        {
          int BclmResult;
          LongRef daysleft = new LongRef(1);

          while (loops > 0)
          {
            try
            {
              // Each round waits before it confirms, so the first confirm comes about sleep
              // seconds after start; an interrupt only cuts the wait short.
              Thread.sleep (sleep*999);
            }
            catch (InterruptedException e)
            {
            }
              System.out.println("\nBclmConfirmLicense: ");
              // Reads the static copy of the id, not main's StringRef; a nonzero result ends the
              // whole process, not just this thread.
              BclmResult = bclmAppl.BclmConfirmLicense (bclmApplTest.licenseId, daysleft );

              System.out.println("BclmConfirmLicense returns: " + BclmResult +
                  " (" + BclmAppl.BclmError2String(BclmResult) + ")");

              System.out.println("\tdaysLeft   : " + daysleft.getValue());

              if (BclmResult != 0)
              {
                System.out.println("Bailing out");
                System.exit(1);
              }
              loops--;
          }
        }
      };

    confirmLicense.start();

    try
    {
      Thread thisThread = Thread.currentThread();
      // Sleep is static, so this pauses main for sleep*(loops+1) seconds in int arithmetic, one
      // round more than the thread's rounds: the defaults give 3*(3+1)*1000 = 12000 ms against
      // three waits of 2997 ms. loops is read just after start, while the thread is still in its
      // first wait.
      thisThread.sleep((sleep * (loops+1)) * 1000);
    }
    catch (InterruptedException e) 
    {
    }

    // Ends the confirm thread, if it is still running, before the release below.
    confirmLicense.stop();

    //
    // Release the license
    //

    System.out.println("\nBclmReleaseLicense: ");

    BclmResult = bclmAppl.BclmReleaseLicense ( licenseId.getValue());

    System.out.println("BclmReleaseLicense returns: " + BclmResult +
        " (" + BclmAppl.BclmError2String(BclmResult) + ")");

    System.out.println("\nBclmSetServerId: ");

    BclmResult = bclmAppl.BclmSetServerId ( 0L,
                                            290334L);

    System.out.println("BclmSetServerId returns: " + BclmResult +
                       " (" + bclmAppl.BclmError2String(BclmResult) + ")");

    System.out.println("\nBclmSetServerId: ");

    // Index 34 is set here so that BclmGetServerId below can read it back.
    BclmResult = bclmAppl.BclmSetServerId ( 34L,
                                            123456L);

    System.out.println("BclmSetServerId returns: " + BclmResult +
                       " (" + bclmAppl.BclmError2String(BclmResult) + ")");

    System.out.println("\nBclmGetServerId: ");

    // conf_time is reused as the output here, and the print reads its value field directly.
    BclmResult = bclmAppl.BclmGetServerId ( 34L,
                                            conf_time);

    System.out.println("BclmGetServerId returns: " + BclmResult +
                       " (" + bclmAppl.BclmError2String(BclmResult) + ")" +
                       ", longRef contains " + conf_time.value);
  }
}
