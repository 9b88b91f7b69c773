/**
 * This class tests the java-native interface.
 */

public class bclmVersion
{

  public static void main(String[] args)
  {

    // -h prints usage and exits with status 1; any other argument only prints a message, and the
    // loop goes on.
    for (int i = 0; i < args.length; i++)
    {
      if (args[i].equals("-h") || args[i].equals("-help"))
      {
        System.out.println("Usage:\n\tbclmVersion [-h|-help]");
        System.exit(1);
      }
      else
      {
        System.out.println("Unknown option: " + args[i]);
      }
    }

    // The BCLM and port lines are fixed text and the rest come from JVM system properties; the
    // program then exits with status 0.
    System.out.println("BCLM version: 2.4.1.1");
    System.out.println("Port no.    : PA.2849");
    System.out.println("Java version: " + System.getProperty("java.version"));
    System.out.println("OS name     : " + System.getProperty("os.name"));
    System.out.println("OS arch     : " + System.getProperty("os.arch"));
    System.out.println("OS version  : " + System.getProperty("os.version"));

    System.exit(0);
  }
}
