/*
 * Runs each command-line program in a separate JVM and checks what it prints and the status it
 * exits with. run builds the java command from the test's own java.home and the classes folder in
 * bclm.classes, and can add the bclm.native folder as java.library.path. It merges standard error
 * into the output and reads all of it before waiting. results narrows the output to the lines that
 * report a call's return code, and assertBailsOutAtTheRequest holds the ending that both Appl
 * programs must print. The library-loading tests turn java.library.path off, so only the home
 * folder or the class path can lead to the library.
 */
package com.garrarix.bclm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts each program as a user does: a child java on the built classes, with the native
 * stand-in's folder on java.library.path unless a test leaves it off, and the home variable unset
 * unless a test sets it.
 */
class ProgramsTest {
    /**
     * Both paths come from system properties set for the test JVM; if a property is absent, the
     * field is null.
     */
    private static final String CLASSES = System.getProperty("bclm.classes");
    private static final String NATIVE = System.getProperty("bclm.native");
    /**
     * The ending of every return line for a call refused with code 13; the Mgmt test lists attach
     * it to each such call name.
     */
    private static final String SERVER = " returns: 13 (This SERVER can not run this code)";

    /** What a program printed and the status it ended with. */
    private record Run(int status, String output) {
    }

    /**
     * Each run removes BAANHOME first and then adds environment, so a child sees the home variable
     * only when a test passes it; with libraryPath false, no java.library.path option is given at
     * all.
     */
    private static Run run(String classPath, Map<String, String> environment, boolean libraryPath,
			   String... programAndArguments) throws Exception {
	List<String> command = new ArrayList<>();
	command.add(Path.of(System.getProperty("java.home"), "bin", "java").toString());
	if (libraryPath) command.add("-Djava.library.path=" + NATIVE);
	command.add("-cp");
	command.add(classPath);
	command.addAll(List.of(programAndArguments));
	// Standard error is merged into standard output, so error messages end up in the same text the
	// assertions check.
	ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
	builder.environment().remove("BAANHOME");
	builder.environment().putAll(environment);
	Process process = builder.start();
	// The whole output is read before waitFor, so the child cannot stall on a full pipe while the
	// test waits for it to exit.
	String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	return new Run(process.waitFor(), output);
    }

    /**
     * Default form: the built classes only, no added environment, and the library path on.
     */
    private static Run run(String... programAndArguments) throws Exception {
	return run(CLASSES, Map.of(), true, programAndArguments);
    }

    /**
     * Keeps only the lines containing " returns: ", so banners and detail lines such as nrHosts do
     * not upset the list comparisons.
     */
    private static List<String> results(Run run) {
	return run.output().lines().filter(line -> line.contains(" returns: ")).collect(Collectors.toList());
    }

    @Test
    void bclmVersionPrintsTheVersionLines() throws Exception {
	Run run = run("bclmVersion");

	assertEquals(0, run.status());
	// The last four lines echo this JVM's java.version and OS properties, since the child runs
	// from the same java.home; the final empty string makes the expected text end with a newline.
	assertEquals(String.join("\n",
				 "BCLM version: 2.4.1.1",
				 "Port no.    : PA.2849",
				 "Java version: " + System.getProperty("java.version"),
				 "OS name     : " + System.getProperty("os.name"),
				 "OS arch     : " + System.getProperty("os.arch"),
				 "OS version  : " + System.getProperty("os.version"), ""), run.output());
    }

    @Test
    void bclmGetShLibLoadsFromTheSearchPathTriesEveryPlaceForAnUnknownLibraryAndRefusesAModeWithoutANumber()
	throws Exception {
	// With -v the program traces every place it tries: BclmMgmt is found nowhere, while BclmImpl
	// loads through java.library.path, which run adds by default; BAANHOME prints empty because
	// run removed it.
	Run run = run("com.garrarix.bclm.BclmGetShLib", "-v", "-m", "9");

	assertEquals(0, run.status());
	assertEquals(String.join("\n",
				 "Testing: BAANHOME = ",
				 "",
				 "Loading BclmMgmt (BCLM 1.x)",
				 "Shared library com_garrarix_bclm_BclmMgmt NOT found by using (environment) search path",
				 "BAANHOME environment variable not set",
				 "Shared library /usr/baan/shared/shlib/libcom_garrarix_bclm_BclmMgmt.so NOT found by looking at default location",
				 "Entered getPath",
				 "Checking path: " + CLASSES,
				 "Leaving getPath with empty path",
				 "BclmMgmt not found (UnsatisfiedLinkError)",
				 "",
				 "Loading BclmImpl (BCLM 2.*)",
				 "Shared library com_garrarix_bclm_BclmImpl loaded by using (environment) search path",
				 "",
				 "Ready", ""), run.output());

	// -m with no number after it is refused with status 1 and the usage line alone.
	Run noNumber = run("com.garrarix.bclm.BclmGetShLib", "-v", "-m");
	assertEquals(1, noNumber.status());
	assertEquals("com/garrarix/bclm/BclmGetShLib [-verbose] [-mode <nbr>]\n", noNumber.output());
    }

    @Test
    void bclmGetShLibLoadsFromTheHomeFolderAndBesideTheJarOnTheClassPath(@TempDir Path home) throws Exception {
	// The jar is left empty, because the expected message depends only on its path, with shlib two
	// levels up beside the java folder.
	Path jar = Files.createDirectories(home.resolve("java")).resolve("com_garrarix_bclm.jar");
	Files.createFile(jar);
	Path library = Files.createDirectories(home.resolve("shlib")).resolve("libcom_garrarix_bclm_BclmImpl.so");
	// The built library is copied into home/shlib, so it can be found there without
	// java.library.path.
	Files.copy(Path.of(NATIVE, library.getFileName().toString()), library);

	// The library path is off and BAANHOME is set, so loading can succeed only through the home
	// folder.
	Run homeFolder = run(CLASSES, Map.of("BAANHOME", home.toString()), false, "com.garrarix.bclm.BclmGetShLib", "-v");
	assertTrue(homeFolder.output().contains("Shared library " + library + " loaded by looking at BAANHOME location\n"),
		   homeFolder.output());

	// The jar goes on the class path as a relative entry; for example,
	// <tmp>/java/com_garrarix_bclm.jar yields an expected library path of
	// <tmp>/shlib/libcom_garrarix_bclm_BclmImpl.so, still relative to the working directory.
	Path relativeJar = Path.of("").toAbsolutePath().relativize(jar);
	Path besideRelativeJar = relativeJar.getParent().getParent().resolve("shlib").resolve(library.getFileName());
	Run besideJar = run(CLASSES + File.pathSeparator + relativeJar, Map.of(), false, "com.garrarix.bclm.BclmGetShLib", "-v");
	assertTrue(besideJar.output().contains("Shared library " + besideRelativeJar + " loaded by searching relative to classpath\n"),
		   besideJar.output());
    }

    @Test
    void wrapperTestStopsAtTheRefusedRequest() throws Exception {
	// With -l 2 the expected line reports loop-count = 2 and the request refused with 8; the user
	// name is lowercased, and the host name comes from InetAddress.getLocalHost.
	Run run = run("wrapperTest", "-l", "2", "-s", "1");

	assertEquals(0, run.status());
	assertEquals("Initializing\n\nRequestLicense (1005, " + System.getProperty("user.name").toLowerCase() + ", "
		     + InetAddress.getLocalHost().getHostName() + ") loop-count = 2 gives error: 8 (Out of license)\n",
		     run.output());
    }

    /** An Appl program whose init succeeded and whose request was refused, then bailed out. */
    private static void assertBailsOutAtTheRequest(Run run, String init, String request) {
	// Status 1 marks the bail-out; the init line may appear anywhere, but the refused request, its
	// empty licenseId and the listed field values must close the output.
	assertEquals(1, run.status());
	assertTrue(run.output().contains(init + " returns: 0 (No problems)\n"), run.output());
	assertTrue(run.output().endsWith(String.join("\n",
						     request + " returns: 8 (Out of license)",
						     "\tlicenseId  : ",
						     "\tconfirmTime: 1",
						     "\tuserType   : 2",
						     "\tdaysLeft   : 3",
						     "Bailing out", "")), run.output());
    }

    @Test
    void bclmApplTestBailsOutAtTheRefusedRequest() throws Exception {
	// Both Appl programs share one expectation and differ only in the call names they print.
	assertBailsOutAtTheRequest(run("bclmApplTest", "-p", "6072"), "BclmInit", "BclmRequestLicense");
    }

    @Test
    void slmApplTestBailsOutAtTheRefusedRequest() throws Exception {
	assertBailsOutAtTheRequest(run("slmApplTest", "-p", "6072"), "SLM_Init", "RequestLicense");
    }

    @Test
    void bclmMgmtTestReportsEveryCallAndRefusesAnUnknownArgument() throws Exception {
	// Every call is expected in this order, each refused with code 8, 14, 19 or the shared code-13
	// ending.
	Run run = run("bclmMgmtTest");

	assertEquals(0, run.status());
	assertEquals(List.of("BclmInit returns: 0 (No problems)",
			     "BclmRequestLicense returns: 8 (Out of license)",
			     "BclmConfirmLicense returns: 14 (Invalid license ID)",
			     "BclmReturnServerFile" + SERVER,
			     "BclmGetFile" + SERVER,
			     "BclmNewFile" + SERVER,
			     "BclmActivate returns: 19 (Wrong product key)",
			     "BclmProductLicense" + SERVER,
			     "BclmMonitor" + SERVER,
			     "BclmGetHostId" + SERVER,
			     "BclmSetDebugMode" + SERVER,
			     "BclmCustomerData" + SERVER,
			     "BclmAddUser" + SERVER,
			     "BclmRemoveUser" + SERVER,
			     "BclmAddDesktop" + SERVER,
			     "BclmRemoveDesktop" + SERVER,
			     "BclmAddServer" + SERVER,
			     "BclmRemoveServer" + SERVER,
			     "BclmReleaseLicense returns: 14 (Invalid license ID)"), results(run));

	// An unknown option ends the program with status 1, and the whole output is that one message
	// line.
	Run unknown = run("bclmMgmtTest", "-x");
	assertEquals(1, unknown.status());
	assertEquals("Unknown argument: -x\n", unknown.output());
    }

    @Test
    void slmMgmtTestReportsEveryCallAndRefusesAnUnknownArgument() throws Exception {
	Run run = run("slmMgmtTest", "-p", "6072");

	assertEquals(0, run.status());
	// SLM_Init reports its result by name, SLM_OKAY, while every other call prints a numbered
	// code.
	assertEquals(List.of("SLM_Init returns: SLM_OKAY",
			     "RequestLicense returns: 8 (Out of license)",
			     "ConfirmLicense returns: 14 (Invalid license ID)",
			     "ReturnServerFile" + SERVER,
			     "GetFile" + SERVER,
			     "NewFile" + SERVER,
			     "Activate returns: 19 (Wrong product key)",
			     "ProductLicense" + SERVER,
			     "GetMonitorData" + SERVER,
			     "GetHostId" + SERVER,
			     "SetDebugMode" + SERVER,
			     "GetCustomerData" + SERVER,
			     "AddUser" + SERVER,
			     "RemoveUser" + SERVER,
			     "AddServer" + SERVER,
			     "RemoveServer" + SERVER,
			     "ReleaseLicense returns: 14 (Invalid license ID)"), results(run));
	// The nrHosts line and the closing setDebug line are not return lines, so they are checked
	// against the raw output.
	assertTrue(run.output().contains("\tnrHosts: 0\n"), run.output());
	assertTrue(run.output().endsWith("Calling BclmImpl.setDebug with false\n"), run.output());

	Run unknown = run("slmMgmtTest", "-x");
	assertEquals(1, unknown.status());
	assertEquals("Unknown argument: -x\n", unknown.output());
    }
}
