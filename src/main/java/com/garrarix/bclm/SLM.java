package com.garrarix.bclm;

/**
 * Class SLM contains constants and methods for licensing built on the
 * BclmImpl native methods.
 * The class SlmHostAddress is needed so that an active Boot can
 * be contacted.
 * @see SlmHostAddress
 */
public class SLM {
    /**
     * This flag is per instance, but setDebug also changes BclmImpl's shared flag.
     */
    private boolean debug = false;

    /**
     * The getVersion method returns the supported class version.
     * @return the current version of this class
     */
    public static int getVersion() {
	return BclmImpl.getVersion();
    }

    /**
     * The setDebug method sets the debugger on/off, off default.
     * The value is passed on to the BclmImpl class as well.
     * @param flag the debug value you are turning on/off
     * @see BclmImpl
     */
    public void setDebug(boolean flag) {
	if (debug) System.out.println("Calling SLM.setDebug with " + flag);
	debug=flag;
        // Overwrites BclmImpl's process-wide flag.
        BclmImpl.setDebug(debug);
    }

    /**
     * The getDebug method gets the debugger value, on/off.
     * @return flag the debug flag
     */
    public boolean getDebug() {
	if (debug) System.out.println("Calling SLM.getDebug for " + debug);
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
// The following functions delegate to the BclmImpl native functions.
//
    public static final int MAX_SERVERS = 4;
    /**
     * configFile is passed to native code as the master host name parameter of BclmInitMgmt.
     */
    public static int SLM_Init (String configFile, StringRef errorText) {
	int returnValue = BclmImpl.BclmInitMgmt (configFile);
	
	// The error text is set only on failure, so on success errorText keeps its previous value.
	if (returnValue != 0) {
	    errorText.setValue(BclmImpl.BclmError2String(returnValue));
	}
	return returnValue;
    }

    public static int RequestLicense( long product, String user, String version, StringRef licenseID, LongRef state, LongRef days, LongRef type) {
return BclmImpl.BclmRequestLicense (product, user, version, licenseID, state, days, type);
    }

    public static int ReleaseLicense( String licenseID) {
return BclmImpl.BclmReleaseLicense (licenseID);
    }

    public static int ConfirmLicense( String licenseID, LongRef days) {
return BclmImpl.BclmConfirmLicense (licenseID, days);
    }
    public static int ValidateLicense( String licenseID, long value) {
return BclmImpl.ValidateLicense (licenseID, value);
    }

    public static String Error2String (int errorCode) {
return BclmImpl.BclmError2String (errorCode);
    }

    public static int GetCustomerData( StringRef customerName, StringRef customerAddress, StringRef customerContact) {
return BclmImpl.BclmCustomerData (customerName, customerAddress, customerContact);
    }

    public static int RegisterProduct( long product, String version, long type) {
return BclmImpl.RegisterProduct (product, version, type);
    }

    public static int SetServerId(long serverId, long bootHost) {
	return BclmImpl.BclmSetServerId(serverId, bootHost);
    } 

    public static int GetServerId(long bootHost, LongRef serverId) {
	return BclmImpl.BclmGetServerId(bootHost, serverId);
    } 

    public static int ReturnServerFile (LongRef serverId, SlmHostAddress[] servers) {
	// The array always has exactly MAX_SERVERS (4) slots.
	BclmHostAddress hosts[] = new BclmHostAddress[MAX_SERVERS];

	// Returns SLM_BADARG (23) when the array is null or its length is not exactly 4. 23 is outside
	// the BclmImpl code range 0..22 and 255.
	if ( servers == null || servers.length != MAX_SERVERS ) {
		return SlmReturn.SLM_BADARG;
	}
	for (int cnt=0; cnt < MAX_SERVERS; cnt++) {
		// Each entry must have a non-null addr. A null entry itself throws a NullPointerException
		// here.
		if ( servers[cnt].addr == null ) {
			return SlmReturn.SLM_BADARG;
		}
		hosts[cnt] = servers[cnt].addr;
	}

	// serverId is reset to 0 before the native call, which then fills it. A null serverId throws a
	// NullPointerException here.
	serverId.setValue(0L); 
return BclmImpl.BclmReturnServerFile (serverId, hosts);
    }

    public static int NewFile( long type, long serverId, String buffer) {
// The length is buffer.length() in chars. For example, "abc" sends 3. A null buffer throws a
// NullPointerException here.
return BclmImpl.BclmNewFile (type, serverId, buffer, buffer.length());
    }

    public static int GetFile( long type, long serverId, StringRef buffer) {
// The buffer size sent is always 0, and the size written back is discarded.
return BclmImpl.BclmGetFile (type, serverId, buffer, new LongRef(0L));
    }

    public static int Activate( String key) {
return BclmImpl.BclmActivate (key);
    }

    public static int ProductLicense(LongRef product, long serverId, LongRef type, LongRef users) {
	return BclmImpl.BclmProductLicense(product, serverId, type, users);
    }

    public static int GetHostId(SlmHostAddress host, LongRef serverId) {
// Only host.addr reaches native code. A null host throws a NullPointerException here.
return BclmImpl.BclmGetHostId (host.addr, serverId);
    }

    public static int GetMonitorData (SlmHostAddress host, long type, StringRef buffer) {
	// The monitor buffer size always starts at 0, and the size written back is discarded.
	LongRef bufSize = new LongRef(0L);

return BclmImpl.BclmMonitor (host.addr, type, buffer, bufSize);
    }

    public static int AddUser(long serverId, String user, long type, long days, long desktop) {
	return BclmImpl.BclmAddUser(serverId, user, type, days, desktop);
    } 

    public static int RemoveUser(long serverId, String user) {
	return BclmImpl.BclmRemoveUser(serverId, user);
    } 

    public static int AddDesktop(String host, long serverId) {
	return BclmImpl.BclmAddDesktop(host, serverId);
    } 

    public static int RemoveDesktop(String host) {
	return BclmImpl.BclmRemoveDesktop(host);
    } 
    public static int AddServer( long host, String buffer, long serverId, long size) {
return BclmImpl.BclmAddServer (host, buffer, serverId, size);
    }

    public static int RemoveServer( long host, long serverId) {
return BclmImpl.BclmRemoveServer (host, serverId);
    }

    public static int SetDebugMode( SlmHostAddress bootHost, long status, String localFileName, long debugFlags) {
// bootHost.addr is passed as the native BclmHostAddress. A null bootHost throws a
// NullPointerException here.
return BclmImpl.BclmSetDebugMode (bootHost.addr, status, localFileName, debugFlags);
    }
}
