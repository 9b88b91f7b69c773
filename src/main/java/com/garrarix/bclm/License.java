package com.garrarix.bclm;

/**
 * The License class is a result of the <b>LicenseManager.RequestLicense
 * </b> method.  This class allows access to the result of a <b>LicenseManager
 * .RequestLicense</b> method.<p>
 * @see LicenseManager
 */
public class License {
    /**
     * When this class is to be debugged this value is set to true.
     */
    private final static boolean DEBUG = false;

//
// Return codes indicating success or failure of the licensing operation.
//
    public static final int BCLM_OKAY = 0;	/* No problems			*/
    /**
     * These duplicate the return codes in BclmImpl and BclmReturn. m_state holds one of them after
     * ConfirmLicense.
     */
    public static final int BCLM_INIT = 1;	/* Licensing Library not initialized or could not initialize	*/
    public static final int BCLM_MASTER = 2;	/* Could not locate license master	*/
    public static final int BCLM_CONNECT = 3;	/* Could not establish connection to master	*/
    public static final int BCLM_PROTERROR = 4;	/* Network protocol error		*/
    public static final int BCLM_PRODUCT = 5;	/* Product is not licenses		*/
    public static final int BCLM_STARTDATE = 6;	/* Not licensed at this date		*/
    public static final int BCLM_ENDDATE = 7;	/* Not licensed at this date		*/
    public static final int BCLM_LICENSE = 8;	/* Out of license			*/
    public static final int BCLM_DESKTOP = 9;	/* Desktop is not allowed to run license code	*/
    public static final int BCLM_CCLICENSE = 10;// Only CONCURRENT_USER licenses can be used in this system
    public static final int BCLM_USER = 11;	/* User not authorized to run license code	*/
    public static final int BCLM_NUDESKTOP = 12;// This DESKTOP can not run this user code
    public static final int BCLM_SERVER = 13;	/* This SERVER can not run this code	*/
    public static final int BCLM_LICENSEID = 14;/* Invalid license ID			*/
    public static final int BCLM_EXPIRED = 15;	/* Product has expired			*/
    public static final int BCLM_SLAVE = 16;	/* The slave license is not valid	*/
    public static final int BCLM_FILE = 17;	/* The file could not be found		*/
    public static final int BCLM_VERSION = 18;	/* Invalid or wrong version		*/
    public static final int BCLM_KEY = 19;	/* Wrong product key			*/
    public static final int BCLM_WRITE = 20;	/* write to file --> out of space	*/
    public static final int BCLM_BUFSIZE = 21;	/* not enough space in buffer		*/
    public static final int BCLM_PROCESSING = 255; /* Continue processing the request	*/

//
// User types that can request a license
//
    public static final int BCLM_LIGHT_USER = 0;
    /**
     * These user type values match BclmUserType.
     */
    public static final int BCLM_HEAVY_USER = 1;

    /**
     * LicenseManager sets this to "No License" when a request fails.
     */
    private String	m_licenseId;
    /**
     * Minutes between confirmations, per the constructor docs. It is 0 on a failed request.
     */
    private int		m_confirmTime;	/* At this time interval we should confirm	*/
    private int		m_daysLeft;	/* This many more days of license exist		*/
    private int		m_userType;	/* Type of user LIGHT/HEAVY			*/
    /**
     * When created by LicenseManager.RequestLicense, this holds the return code of the request.
     * After ConfirmLicense it holds that call's return code, so 0 means BCLM_OKAY.
     */
    private int		m_state;	/* grant						*/
					/* busy							*/
					/* need confirmation					*/

    /**
     * When this class is debugged this value is set true.<p>
     * <br>
     * Uses:<p>
     * <p>
     * <list>
     * <li> debug messages </li>
     * </list>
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
     * The License class does not pass this value on to the BclmImpl class.
     * @param flag the debug value you are turning on/off
     */
    public void setDebug(boolean flag) {
	// Unlike the other classes, this does not touch BclmImpl's shared flag.
	if (debug) System.out.println("Calling License.setDebug with " + flag);
	debug = flag;
    }

    /**
     * The getDebug method gets the debugger value, on/off.
     * @return flag the debug flag
     */
    public boolean getDebug() {
	if (debug) System.out.println("Calling License.getDebug for " + debug);
	return debug;
    }

    /**
     * Constructor for the License object.<p>
     *
     * @param LicenseId license id as returned by the BclmRequestLicense function
     * @param ConfirmTime interval between two license confirmation requests, fixed in minutes
     * @param DaysLeft the number of days left before lincense is disabled
     * @param UserType the type of user granted a license [light/heavy]
     * @param State grant, no more licenses left or need confirmation
     * @see #getLicenseId
     * @see #getConfirmTime
     * @see #getDaysLeft
     * @see #getUserType
     * @see #getState
     * @see #setDaysLeft
     * @see #setState
     */
    public License(String LicenseId, int ConfirmTime, int DaysLeft, int UserType, int State) {
	// debug is always false during construction, so this block never prints.
	if (debug) {
	    System.out.println("Creating License with");
	    System.out.println("\tstate: " + State);
	    System.out.println("\tLicenseId: " + LicenseId);
	    System.out.println("\tdaysLeft: " + DaysLeft);
	    System.out.println("\tconfirmTime: " + ConfirmTime);
	    System.out.println("\tuserType: " + UserType);
	}

	// The arguments are stored as given, with no range checks. A null id is kept as null.
	m_licenseId	= LicenseId;
	m_confirmTime	= ConfirmTime;
	m_daysLeft	= DaysLeft;
	m_userType	= UserType;
	m_state		= State;
    }

    /**
     * This method gets the license id.<p>
     *
     * Uses:<p>
     * <list>
     * <li> setting up ConfirmLicense and ReleaseLicense</li>
     * </list>
     * @return m_licenseId
     */
    public String getLicenseId() {
	if (debug) System.out.println("Calling getLicenseId for " + m_licenseId);
	return m_licenseId;
    }
    
    /**
     * This method gets the confirm time.<p>
     *
     * Uses:<p>
     * <list>
     * <li> setting up ConfirmLicense</li>
     * </list>
     * @return m_confirmTime 
     */
    public int getConfirmTime() {
	if (debug) System.out.println("Calling getConfirmTime for " + m_confirmTime);
	return m_confirmTime;
    }
    
    /**
     * This method gets the days left.
     * @return m_daysLeft 
     */
    public int getDaysLeft() {
	if (debug) System.out.println("Calling getDaysLeft for " + m_daysLeft);
	return m_daysLeft;
    }
    
    /**
     * This method gets the user type.
     * @return m_userType 
     */
    public int getUserType() {
	if (debug) System.out.println("Calling getUserType for " + m_userType);
	return m_userType;
    }
    
    /**
     * This method gets the state.
     * @return m_state 
     */
    public int getState() {
	if (debug) System.out.println("Calling getState for " + m_state);
	return m_state;
    }
    
    /**
     * Called by LicenseManager.ConfirmLicense with the days count returned by native code.
     */
    public void setDaysLeft(int DaysLeft) {
	if (debug) System.out.println("Calling setDaysLeft with " + DaysLeft);
	m_daysLeft = DaysLeft;
    }
    
    /**
     * ConfirmLicense stores a return code here, not a grant, busy or confirmation value.
     */
    public void setState(int State) {
	if (debug) System.out.println("Calling setState with " + State);
	m_state = State;
    }

}
