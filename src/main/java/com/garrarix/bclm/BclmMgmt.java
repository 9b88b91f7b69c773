package com.garrarix.bclm;

/**
 * Class BclmMgmt contains methods mirroring the BclmImpl native methods
 * deemed necessary to communicate with a Boot off-machine.
 */
public class BclmMgmt {
    /**
     * This flag is per instance, but setDebug also writes the process-wide flag in BclmImpl.
     */
    private boolean debug = false;

    /**
     * The getVersion method returns the supported class version.
     * @return the current version of this class
     */
    public static int getVersion() {
	// Delegates, so it reports the BclmImpl version.
	return BclmImpl.getVersion();
    }

    /**
     * The setDebug method sets the debugger on/off, off default.
     * The value is passed on to the BclmImpl class as well.
     * @param flag the debug value you are turning on/off
     */
    public void setDebug(boolean flag) {
	// Prints only if debugging was already on before this call, so switching it on is not logged
	// here.
	if (debug) System.out.println("Calling BclmMgmt.setDebug with " + flag);
	debug=flag;
        // Overwrites BclmImpl's shared flag, which affects every other user of the native layer.
        BclmImpl.setDebug(debug);
    }

    /**
     * The getDebug method gets the debugger value, on/off.
     * @return debug the debug flag
     */
    public boolean getDebug() {
	if (debug) System.out.println("Calling BclmMgmt.getDebug for " + debug);
	return debug;
    }

    public static void init() {
	// Stops the whole JVM when the class is started as an applet.
	System.out.println("This class should not be run as an applet!");
	System.exit(1);
    }

    public static void main (String args[]) {
	// Stops the whole JVM with status 1.
	System.out.println("This class should not be run as a stand alone program!");
	System.exit(1);
    }

//
//    The following functions delegate 1-to-1 to the BclmImpl native methods
//
// [AVLI7] Debugging
// -----------------
    public static int BclmSetDebugMode( BclmHostAddress address, long status, String properties, long type ) {
	// This is a straight pass-through with no argument checks. A null address reaches native code
	// as null.
	return BclmImpl.BclmSetDebugMode(address, status, properties, type);
    }
//
// end [AVLI7] Debugging

// [AVLIC] Init, error, ect
// ------------------------
// 
    public static int BclmInit (String masterHostName, StringRef errorText) {
	// errorText must be non-null, because native code writes into it.
	return BclmImpl.BclmInit(masterHostName, errorText);
    }

    public static int BclmRequestLicense (long product, String user, String version, StringRef licenseID, LongRef state, LongRef days, LongRef type) {
	// The argument order is passed unchanged to the native method.
	return BclmImpl.BclmRequestLicense(product, user, version, licenseID, state, days, type);
    }

    public static int BclmReleaseLicense (String licenseID) {
	return BclmImpl.BclmReleaseLicense(licenseID);
    }

    public static int BclmConfirmLicense (String licenseID, LongRef days) {
	return BclmImpl.BclmConfirmLicense(licenseID, days);
    }

    public static String BclmError2String (int bclReturnCode) {
	// Maps a return code to its text through the native library.
	return BclmImpl.BclmError2String(bclReturnCode);
    }
//
// end [AVLIC] Init, error, ect

// [AVLIC] Customer, products, etc
// -------------------------------
//
    public static int BclmCustomerData (StringRef customerName, StringRef customerAddress, StringRef customerContact) {
	return BclmImpl.BclmCustomerData(customerName, customerAddress, customerContact);
    }

    public static int RegisterProduct (long product, String version, long type) {
	return BclmImpl.RegisterProduct(product, version, type);
    }
//
// end [AVLIC] Customer, products, etc

// [AVLI6] Licenses, etc
// ---------------------
//
    public static int BclmInitMgmt (String masterHostName) {
	// Prepares the management side of the library. SLM.SLM_Init also calls this and turns a
	// failure into text.
	return BclmImpl.BclmInitMgmt(masterHostName);
    }

    public static int BclmReturnServerFile (LongRef serverId, BclmHostAddress[] hosts) {
	// Unlike SLM.ReturnServerFile, this performs no length or null check on hosts.
	return BclmImpl.BclmReturnServerFile(serverId, hosts);
    }

    public static int BclmNewFile (long type, long serverId, String buffer, long bufLen) {
	// bufLen is given by the caller. Compare SLM.NewFile, which derives it from buffer.length().
	return BclmImpl.BclmNewFile(type, serverId, buffer, bufLen);
    }

    public static int BclmGetFile (long type, long serverId, StringRef buffer, LongRef bufLen) {
	// buffer and bufLen are out-parameters and must be non-null.
	return BclmImpl.BclmGetFile(type, serverId, buffer, bufLen);
    }

    public static int BclmActivate (String key) {
	return BclmImpl.BclmActivate(key);
    }

    public static int BclmProductLicense (LongRef product, long serverId, LongRef type, LongRef users) {
	return BclmImpl.BclmProductLicense(product, serverId, type, users);
    }

    public static int BclmGetHostId (BclmHostAddress host, LongRef serverId) {
	return BclmImpl.BclmGetHostId(host, serverId);
    }

    public static int BclmMonitor (BclmHostAddress host, long description, StringRef buffer, LongRef bufLen) {
	return BclmImpl.BclmMonitor(host, description, buffer, bufLen);
    }

    public static int BclmAddUser (long serverId, String user, long type, long days, long desktop) {
	return BclmImpl.BclmAddUser(serverId, user, type, days, desktop);
    }

    public static int BclmRemoveUser (long serverId, String user) {
	return BclmImpl.BclmRemoveUser(serverId, user);
    }

    public static int BclmAddDesktop (String host, long serverId) {
	return BclmImpl.BclmAddDesktop(host, serverId);
    }

    public static int BclmRemoveDesktop (String host) {
	return BclmImpl.BclmRemoveDesktop(host);
    }

    public static int BclmAddServer (long host, String buffer, long serverId, long size) {
	return BclmImpl.BclmAddServer(host, buffer, serverId, size);
    }

    public static int BclmRemoveServer (long host, long serverId) {
	return BclmImpl.BclmRemoveServer(host, serverId);
    }

//
// end [AVLI6] Licences, etc

}
