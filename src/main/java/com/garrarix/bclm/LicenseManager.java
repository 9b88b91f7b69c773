package com.garrarix.bclm;

/**
 * Class LicenseManager contains methods built on the BclmImpl native methods
 * to communicate with a Boot off-machine.<p>
 * <br>
 * The class NEEDS BclmImpl to work CORRECTLY!<p>
 * <br>
 * The user types are defined as:<p>
 * <list>
 * 	<li> BCLM_LIGHT_USER </li>
 * 	<li> BCLM_HEAVY_USER </li>
 * </list><p>
 * @see BclmLicenseType
 * @see BclmUserType
 */
public class LicenseManager {
    /**
     * This flag is static, so setDebug on any instance changes it for all of them.
     */
    private static boolean debug = false;
    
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
     */
    public void setDebug(boolean flag) {
	if (debug) System.out.println("Calling LicenseManager.setDebug with " + flag);
	debug = flag;
        // Overwrites BclmImpl's shared flag as well.
        BclmImpl.setDebug(debug);
    }

    /**
     * The getDebug method gets the debugger value, on/off.
     * @return flag the debug flag
     */
    public boolean getDebug() {
	if (debug) System.out.println("Calling LicenseManager.getDebug for " + debug);
	return debug;
    }

//
//    The following local functions use the BclmImpl native functions to initialize and
//    utilize the licensing functionality.
//

    /**
     * The Initialize function initializes the licensing functionality.<p>
     * <br>
     * Return values are an integer.<p>
     * <br>
     * <list>
     * <li> <b>BCLM_OKAY</b> indicates success of the licensing functionality. </li>
     * <li> <b>BCLM_INIT</b> indicates the licensing functionality failed intial. </li>
     * </list>
     * <p>
     * @return ReturnValue the status of the licensing functionality
     * @see BclmReturn
     */
    public static int Initialize(String masterHostName) {
	// The error text is filled in but never returned. Only the code reaches the caller.
	StringRef	errorText = new StringRef();

	return BclmImpl.BclmInit(masterHostName, errorText);
    }

    /**
     * The RequestLicense function provides access to the license tag.
     * @param LicenseType
     * @param UserName
     * @param Version
     * @return the license tag
     * @see License
     */
    public static License RequestLicense(int LicenseType, String UserName, String Version) {
	// These holders are out-parameters filled by the native request.
	StringRef	licenseId	= new StringRef();
	LongRef		confirmTime	= new LongRef();
	LongRef		userType	= new LongRef();
	LongRef		daysLeft	= new LongRef();
	License		returnValue	= null;
	// LicenseType is widened from int to long for the native product argument.
	int		bclmReturnValue = BclmImpl.BclmRequestLicense(LicenseType, UserName, Version, licenseId, confirmTime, userType, daysLeft);

	// The long out-values are cast to int, so anything beyond the int range is truncated.
	if ( bclmReturnValue == BclmImpl.BCLM_OKAY ) {
	  returnValue = new License(licenseId.value, (int)confirmTime.value,
					(int)daysLeft.value, (int)userType.value, bclmReturnValue);
	} else {
	  // A failed request still returns a License object, not null. Its state carries the failure
	  // code, and its id is "No License".
	  returnValue = new License("No License", 0, 0, 0, bclmReturnValue);
	}
	return returnValue;
    }

    /**
     * The ReleaseLicense function releases the license.
     * @param lic the license tag
     */
    public static void ReleaseLicense (License lic) {
	// The return code is only logged, so callers cannot see a release failure. A null lic throws a
	// NullPointerException.
	int returnValue = BclmImpl.BclmReleaseLicense(lic.getLicenseId());

	if (debug) System.out.println("Calling BclmReleaseLicense returned " + returnValue);
    }

    /**
     * The ConfirmLicense function confirms the license and updates its
     * days left and state.
     * @param lic the license tag
     */
    public static void ConfirmLicense (License lic) {
	// Seeded with the current days, so the value stays unchanged if native code does not write it.
	LongRef daysLeft = new LongRef(lic.getDaysLeft());
	int returnValue = BclmImpl.BclmConfirmLicense(lic.getLicenseId(), daysLeft);

	// The days are written back before the state, and the state records the confirm result whether
	// it succeeded or not.
	lic.setDaysLeft((int)daysLeft.value);
	lic.setState(returnValue);
	if (debug) System.out.println("Calling BclmConfirmLicense returned " + returnValue);
    }

    public static String BclmError2String (int errorCode) {
	return BclmImpl.BclmError2String(errorCode);
    }
}
