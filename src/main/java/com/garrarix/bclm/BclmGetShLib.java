/*
 * Loads a native library by trying a chain of locations in order. The chain is the JVM's own
 * library search path, then a shlib directory under a home directory taken from an environment
 * variable, then a fixed per-platform default directory, and last a shlib directory beside a
 * matching jar on the class path. getShLib drives the chain and builds the platform-specific file
 * names, while getEnvVar, makeLibName, getPath and doLoad supply the pieces. The static sBaanHome
 * field is shared state: main fills it once, and getShLib then reuses it instead of starting a
 * shell on every call.
 */
package com.garrarix.bclm;

import java.io.File;
import java.io.InputStream;
import java.util.StringTokenizer;

/**
 * Class to obtain shared libraries required for various Java classes.
 */
public class BclmGetShLib
{
    /*
      Variable and static routine definitions
    */
    private static boolean DEBUG = false;
    /**
     * Stays null unless main runs; while it is null, getShLib queries the environment on every
     * fallback.
     */
    private static String  sBaanHome = null;

    private static void
    logMesg ( String s )
    {   // Log a debug message
        if ( DEBUG )
        {
            System.out.println ( s );
        }
    } // logMesg

    /**
     * Looks for a classpath entry ending in java/com_garrarix_bclm.jar and checks for the library in
     * the shlib directory beside that java directory. Returns "" when nothing matches.
     */
    private static String
    getPath (
            String sPre,
            String sLibName,
            String sSuf
            )
    {
        String                  sSep = System.getProperty ( "file.separator" );
        String                  sCP  = System.getProperty ( "java.class.path" );

        logMesg ( "Entered getPath" );
        // Entries are split on the platform path separator, for example ':' on Unix and ';' on
        // Windows.
        StringTokenizer stCP = new StringTokenizer ( sCP, System.getProperty ("path.separator") );
        String                  sPathName;      // Current path part from classpath
        String                  sMatchName;     // String matching jar file
        while ( stCP.hasMoreTokens() )
        {
            sPathName = stCP.nextToken();
            logMesg ( "Checking path: " + sPathName );
            // Only entries whose last path parts are the java directory and this exact jar name
            // are considered. For example, /opt/x/java/com_garrarix_bclm.jar with prefix "lib" and
            // suffix ".so" leads to /opt/x/shlib/libNAME.so.
            if ( sPathName.endsWith ( "java" + sSep + "com_garrarix_bclm.jar" ) )
            {
                logMesg ( "Found path: " + sPathName );
                try
                {
                    if ( new File ( sPathName ).exists() )
                    {
                        // Strip off "java\\com_garrarix_bclm.jar".
                        sMatchName  = makeLibName ( sPathName.substring (0,sPathName.lastIndexOf ("java" + sSep + "com_garrarix_bclm.jar") ), sPre, sLibName, sSuf );
                        try
                        {
                            if ( new File ( sMatchName ).exists() )
                            {
                                logMesg ( "Got " + sMatchName );
                                // The first existing file wins, and later class path entries are
                                // not examined.
                                return sMatchName;
                            }
                            else
                            {
                                logMesg ( "File " + sMatchName + " does not exists" );
                            }
                        }
                        catch (Exception exception)
                        {
                            // Do nothing, just try the next path.
                            logMesg ( "No match shared library " + sMatchName );
                        }
                    }
                    else
                    {
                        logMesg ( "File " + sPathName + " does not exists" );
                    }
                }
                catch (Exception exception)
                {
                    logMesg ( "No match jar file" );
                }
            }
        }
        logMesg ( "Leaving getPath with empty path" );
        return "";
    }

    private static String
    getEnvVar (String s)
    {   // Get an environment variable
        String               sSep = System.getProperty ( "file.separator" );
        String               sOS   = System.getProperty ( "os.name" );
        InputStream          procs = null;
        Process              proc = null;
        String               cmd [];
        byte []              buf = new byte [4096];
        int                  rc;
        String               sVar = "";

        // Start the get env process.
        if ( sSep.equals( "\\" ) )
        {
            // A backslash separator selects cmd, which expands %NAME%; other systems use a shell
            // that expands ${NAME}.
            cmd = new String [] { "cmd", "/c", "echo %"+s+"%" };
        }
        else if ( sOS.equals( "OS/400" ) )
        {
            cmd = new String [] { "qsh", "-c", "echo ${"+s+"}" };
            // The first three characters of java.version are compared as text. So "1.1.8" gives
            // "1.1", which sorts at or before "1.2" and selects the form with the echo command
            // wrapped in single quotes.
            if( System.getProperty ("java.version").substring(0, 3).compareTo("1.2") <= 0 )
            {
                cmd = new String [] { "qsh", "-c", "'echo ${"+s+"}'" };
            }
        }
        else
        {
            cmd = new String [] { "sh", "-c", "echo ${"+s+"}" };
        }

        try
        {
            proc = Runtime.getRuntime().exec ( cmd );

            // The process is waited on before its output is read, and only the first read of up to
            // 4096 bytes is kept.
            proc.waitFor();

            procs  = proc.getInputStream();
            do
            {
                rc = procs.read ( buf );
                if ( rc != -1 )
                {
                    if ( sOS.equals( "OS/400" ) )
                    {
                        // On OS/400 the bytes are decoded with the Cp500 charset; elsewhere the
                        // platform default charset is used.
                        sVar = new String ( buf, "Cp500" );
                    }
                    else
                    {
                        sVar = new String ( buf );
                    }
                    break; // Only the first read is used
                }
            } while ( rc != -1 );
        }
        catch (Exception e)
        {
            logMesg ("Exception after read : "+e);
        }
        finally
        {
            try
            {
                if ( null !=procs ) procs.close();
                if ( null != proc )
                {
                    proc.getErrorStream().close();
                    proc.getOutputStream().close();
                }
            }
            catch (Exception e)
            {
                logMesg ("Exception after file : "+e);
            }
        }
        // trim removes the newline from echo and the unused zero bytes of the 4096-byte buffer,
        // since both are at or below the space character. Any failure leaves the empty string.
        return sVar.trim();
    } // getEnvVar

    private static boolean
    doLoad (String sFull, String sWhere)
    {
        boolean rc = false;

        try
        {
            // System.load needs an absolute path, so a relative name, such as one built from an
            // empty directory, is first resolved against the working directory.
            System.load (new File (sFull).getAbsolutePath());
            logMesg ("Shared library " + sFull + " loaded " + sWhere);
            rc = true;
        }
        catch (java.lang.UnsatisfiedLinkError e)
        {
            // Only a link failure becomes false; any other error or exception from System.load
            // passes to the caller.
            logMesg ("Shared library " + sFull + " NOT found " + sWhere);
        }
        return rc;
    } // doLoad

    private static String
    makeLibName (
            String sDir,
            String sPre,
            String sLibName,
            String sSuf
            )
    {
        String  sSep = System.getProperty ( "file.separator" );

        // A separator is appended only when missing, so "/opt/b" and "/opt/b/" give the same
        // result. An empty directory yields a path starting at "shlib", relative to the working
        // directory.
        if ( ( sDir.length() > 0 ) && !sDir.endsWith ( sSep ) )
        {
            sDir += sSep;
        }
        // Example: "/opt/b", "lib", "com_garrarix_bclm_BclmImpl", ".so" gives
        // /opt/b/shlib/libcom_baan_bclm_BclmImpl.so.
        return sDir + "shlib" + sSep + sPre + sLibName + sSuf;
    }

    /**
     * Throws UnsatisfiedLinkError with no message when every location fails, which leaves the
     * reporting to the caller. Otherwise the library is loaded through whichever step matched
     * first.
     */
    public static void
    getShLib ( String sPre, String sLibName )
    throws java.lang.UnsatisfiedLinkError
    {
        String sOS = System.getProperty     ( "os.name" );
        String sPrefix = "lib";
        // The two parts are joined with an underscore, so "com_garrarix_bclm" and "BclmImpl" give
        // "com_garrarix_bclm_BclmImpl".
        String sDefShLibName = sPre + "_" + sLibName;
        String sShLibName = sDefShLibName;
        String sDefLoc = "/usr/baan/shared/shlib/";
        String sSuffix = ".so";
        /*
         `get properties <os.name>, <java.class.path>/<baanhome>/shlib and loadLibrary ()
        `*/
        if ( sOS.equals ("OS/400") )
        {
            // This short name is used only by the search-path attempt: "com_garrarix_bclm" and
            // "BclmImpl" give "LIBCOM_MPL". sPre needs at least four characters and sLibName at
            // least three, or substring throws StringIndexOutOfBoundsException. The later
            // file-based attempts still use sDefShLibName with the "lib" prefix and no suffix.
            sShLibName = "LIB"
                           + sPre.toUpperCase().substring(0,4) //first four characters against sPre.toUpperCase ()
                           + sLibName.toUpperCase().substring(sLibName.length() - 3, sLibName.length() ); //last three characters against sLibName.toUpperCase ()
            sSuffix = "";
        }
        else if ( sOS.startsWith ("Windows") )
        {
            sDefLoc = "C:\\Program Files\\Baan\\shared\\shlib\\";
            // Windows library files carry no prefix, so the file-based attempts look for names
            // such as com_garrarix_bclm_BclmImpl.dll.
            sPrefix = "";
            sSuffix = ".dll";
        }
        else if ( sOS.equals ("HP-UX") )
        {
            /** HP-UX Itanium should use the .so  not .sl suffix */
            if( !System.getProperty ( "os.arch" ).startsWith( "IA64" ) )
            {
                sSuffix = ".sl";
            }
        }
        else if ( sOS.equals ("AIX") )
        {
            sSuffix = ".a";
        }
        // First check the environment path for the shared library
        try
        {
            // loadLibrary applies the JVM's own platform naming to the bare name, which is why
            // sPrefix and sSuffix are used only by the later full-path attempts.
            System.loadLibrary (sShLibName);
            logMesg ("Shared library " + sDefShLibName + " loaded by using (environment) search path");
        }
        catch (java.lang.UnsatisfiedLinkError e)
        {
            logMesg ("Shared library " + sDefShLibName + " NOT found by using (environment) search path");
            String  sPath; // Location of the shared library
            // The local copy shadows the field, so the field is read through the class name. The
            // environment is queried only when main has not set the field.
            String  sBaanHome = BclmGetShLib.sBaanHome;
            if ( sBaanHome == null)
            {
                sBaanHome = getEnvVar ("BAANHOME");
            }
            // getEnvVar also returns the empty string when the shell call fails, so this branch
            // covers that case as well as an unset variable.
            if (sBaanHome.equals (""))
            {
                logMesg ("BAANHOME environment variable not set");
            }
            else
            {
                sPath = makeLibName (sBaanHome, sPrefix, sDefShLibName, sSuffix);
                if (doLoad (sPath, "by looking at BAANHOME location"))
                {
                    return; // Found the shared library BAANHOME
                }
            }

            /*
             `There is no match so far, try the default location
            `*/
            sPath = sDefLoc + sPrefix + sDefShLibName + sSuffix;
            if (doLoad (sPath, "by looking at default location"))
            {
                return; // Found the shared library at default location
            }

            /*
             `There is no match so far, try the classpath locations
            `*/
            String  sName = getPath (sPrefix, sDefShLibName, sSuffix);
            // getPath returns the empty string when no class path entry matches, and that skips
            // the load attempt.
            if (!sName.equals ("") && doLoad (sName, "by searching relative to classpath"))
            {
                return; // Found the shared library relative to classpath
            }

            /*
             `At this point, there is no shared library found.
              `
              `Note: no error should be issued here, the calling class
              `       must decide that.
              `*/
            throw new java.lang.UnsatisfiedLinkError();
        }
    }

    private static void
    loadTest(
             String sName,
             String sInfo
            )
    {
        try
        {
            System.out.println ("\nLoading " + sName + " " + sInfo);
            // Every test uses the same prefix, so the default names take the form
            // com_garrarix_bclm_<name>.
            getShLib ("com_garrarix_bclm", sName);
        }
        catch (java.lang.UnsatisfiedLinkError e)
        {
            System.out.println (sName + " not found (UnsatisfiedLinkError)");
        }
    }

    public static void
    main (
        String [] args
        )
    {
        int     i = 0;
        // iTest is a bit mask: 1 is BclmMgmt, 2 BclmAppl, 4 LicenseManager and 8 BclmImpl. For
        // example, -mode 3 tests the first two and -mode 15 tests all four.
        int     iTest = 8; // By default test BclmImpl

        DEBUG = false;
        for (i = 0; i < args.length; i++)
        {
            if (args [i].equals ("-v") || args [i].equals ("-verbose"))
            {
                DEBUG = true;
            }
            else if ( (args [i].equals ("-m") || args [i].equals ("-mode")) && i + 1 < args.length )
            {
                // The value must be a decimal integer, or NumberFormatException is thrown. A -mode
                // given last without a value falls through to the usage branch and exits.
                iTest = (new Integer (args [++i])).intValue ();
            }
            else
            {
                System.out.println ("com/garrarix/bclm/BclmGetShLib [-verbose] [-mode <nbr>]");
                System.exit (1);
            }
        }
        // Check if BAANHOME is set
        sBaanHome = getEnvVar ("BAANHOME");
        // The field was set just above, so every getShLib call below reuses this value instead of
        // running the shell again.
        System.out.println ("Testing: BAANHOME = " + sBaanHome);

        if ( (iTest & 1) != 0 )
        {
            loadTest ("BclmMgmt",        "(BCLM 1.x)");
        }
        if ( (iTest & 2) != 0 )
        {
            loadTest ("BclmAppl",        "(BCLM 1.x)");
        }
        if ( (iTest & 4) != 0 )
        {
            loadTest ("LicenseManager",  "(BCLM 1.x)");
        }
        if ( (iTest & 8) != 0 )
        {
            loadTest ("BclmImpl",        "(BCLM 2.*)");
        }
        System.out.println ("\nReady");
    } // main
} // class BclmGetShLib
