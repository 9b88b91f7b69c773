/*
 * Runs a console license test against the SLM class. It calls init, requests a license for the
 * lowercased user and local host name, confirms it periodically from a second thread while main
 * waits, and then releases it and sets and reads server id entries. Results go through
 * printResult, which pairs each code with its Error2String text. A nonzero result from init,
 * request or any confirm exits with status 1. The static loops, sleep and licenseId fields are
 * shared with the confirm thread, and main ends that thread by setting loops to zero.
 */
import com.garrarix.bclm.LongRef;
import com.garrarix.bclm.SLM;
import com.garrarix.bclm.StringRef;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * This class tests the java-native interface.
 */
public class slmApplTest
{
  /**
   * Confirm rounds and seconds per round; the thread counts loops down, and main reads both to
   * size its wait and later zeroes loops.
   */
  static int loops = 3;
  static int sleep = 3;
  /**
   * The confirm thread reads this field; main copies the license id into it after the request.
   */
  static String licenseId = "";
  
  static SLM slmAppl = new SLM();

  public static void main(String[] args) throws UnknownHostException
  {
    InetAddress desktop = InetAddress.getLocalHost();

    int BclmResult;
    LongRef conf_time = new LongRef(1L);
    LongRef usertype  = new LongRef(2L);
    LongRef daysleft  = new LongRef(3L);
    StringRef licenseId = new StringRef("");

    long productId = 6072;

    // Value options read args[++i], so a trailing flag throws ArrayIndexOutOfBoundsException;
    // unknown arguments are skipped silently.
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
        System.out.println("Usage:\n\tslmApplTest [-l|-loop <nrLoops>] [-p|-product <productId>] [-help|-h] [-s|-sleep <seconds>]");
        System.exit(1);
      }
    }

    System.out.println("\nSLM_Init: ");
    // On failure licenseId carries the error text printed below.
    BclmResult = SLM.SLM_Init ("slmApplTest", licenseId);
    printResult("SLM_Init", BclmResult);

    if (BclmResult != 0)
    {
      System.out.println("\tError: " + licenseId.getValue());
      System.out.println("Bailing out");
      System.exit(1);
    }

    System.out.println("\nSetting debug variable");
    slmAppl.setDebug(true);

    System.out.println("\nRequestLicense:");
    System.out.println("\tproductId  : " + productId);
    System.out.println("\tuserName   : " + System.getProperty("user.name").toLowerCase());
    System.out.println("\tdesktopName: " + desktop.getHostName());

    BclmResult = SLM.RequestLicense ( productId,
        System.getProperty("user.name").toLowerCase(),
        desktop.getHostName(),
        licenseId,
        conf_time,
        usertype,
        daysleft );

    printResult("RequestLicense", BclmResult);

    System.out.println("\tlicenseId  : " + licenseId.getValue());
    System.out.println("\tconfirmTime: " + conf_time.getValue());
    System.out.println("\tuserType   : " + usertype.getValue());
    System.out.println("\tdaysLeft   : " + daysleft.getValue());

    if (BclmResult != 0)
    {
      System.out.println("Bailing out");
      System.exit(1);
    }

    slmApplTest.licenseId = licenseId.getValue();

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
              // The wait comes before each confirm, so the first confirm is about sleep seconds
              // after start; an interrupt only shortens it.
              Thread.sleep (sleep*999);
            }
            catch (InterruptedException e)
            {
            }
            System.out.println("\nConfirmLicense: ");
            BclmResult = SLM.ConfirmLicense (slmApplTest.licenseId, daysleft );

            printResult("ConfirmLicense", BclmResult);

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
      // Sleep is static and pauses main for sleep*(loops+1) seconds, one round longer than the
      // thread's rounds: the defaults give 12000 ms against three waits of 2997 ms.
      thisThread.sleep((sleep * (loops+1)) * 1000);
    }
    catch (InterruptedException e) 
    {
    }

    // Zeroing loops makes the thread's while check fail, so a thread still running ends after its
    // current round instead of mid-call.
    loops = 0;

    //
    // Release the license
    //

    System.out.println("\nReleaseLicense: ");

    BclmResult = SLM.ReleaseLicense ( licenseId.getValue() );
    printResult("ReleaseLicense", BclmResult);

    System.out.println("\nSetServerId: ");

    BclmResult = SLM.SetServerId ( 0L,
                                   290334L);

    printResult("SetServerId", BclmResult);

    System.out.println("\nSetServerId: ");

    BclmResult = SLM.SetServerId ( 34L,
                                   123456L);

    printResult("SetServerId", BclmResult);

    System.out.println("\nGetServerId: ");

    BclmResult = SLM.GetServerId ( 34L,
                                   conf_time);

    // conf_time, reused as the output, is read through its value field below.
    printResult("SlmGetServerId", BclmResult);

    System.out.println("\tlongRef contains " + conf_time.value);
  }

  /**
   * Prints one line per call: the label passed in, the numeric code and SLM.Error2String's text
   * for that code.
   */
  public static void printResult(String methodName, int BclmResult)
  {
    System.out.println(methodName + " returns: " + BclmResult +
                       " (" + SLM.Error2String(BclmResult) + ")");
  }
}
