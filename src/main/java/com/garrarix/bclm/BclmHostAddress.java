package com.garrarix.bclm;

/**
 *      BclmHostAddress
 *
 *      Description:
 *      The BclmHostAddress class keeps track of the information
 *      needed to communicate with the Boot and another host.
 */
public class BclmHostAddress {
    /**
     * When this class is debugged this value is set to true.
     */
    private final static boolean DEBUG = false;
    private final static int DEFAULT_PORT = 6005;
    
    /** This data member identifies the hostName */
    public String hostName;
    /** This data member identifies the portNumber */
    public int portNumber;
    
    /**
     * Constructor for the BclmHostAddress class taking a host name
     * and a port number.<p>
     * @param hostName the host containing the Boot resident
     * @param portNumber the port accepting requests
     * @see #BclmHostAddress()
     */
    public BclmHostAddress(String hostName, int portNumber) {
	// The string is copied on entry, so later changes to the caller's reference do not reach this
	// object. A null host name throws a NullPointerException here.
	this.hostName = new String(hostName);
	this.portNumber = portNumber;
    }

    /**
     * Default constructor that <u><b>DOES NOT</b></u> take parameters.
     * Uses "localhost" and the default port.
     * @see #BclmHostAddress(String hostName, int portNumber)
     */
    public BclmHostAddress() {
	// Without arguments, the address points to "localhost" on DEFAULT_PORT (6005).
	this.hostName = new String("localhost");
        this.portNumber = DEFAULT_PORT;
    }

    /**
     * Constructor that takes only the host name and uses the default port.
     * @param hostName the host containing the Boot resident
     * @see #BclmHostAddress(String hostName, int portNumber)
     */
    public BclmHostAddress(String hostName) {
	// Only the host name is copied. The port falls back to DEFAULT_PORT (6005).
	this.hostName = new String(hostName);
	this.portNumber = DEFAULT_PORT;
    }

    /**
     * This method gets the hostName.  Returns the String.
     */
    public String getHostName() {
	// Hands back a new String rather than the field itself. The public hostName field can still be
	// reached directly, though.
	return new String(hostName);
    }
    
    /**
     * This method sets the hostName.
     * @param hostName the host containing the Boot resident
     */
    public void setHostName(String hostName) {
	// A null host name throws a NullPointerException here, and the old value is kept.
	this.hostName = new String(hostName);
    }
    
    /**
     * This method gets the portNumber.  Returns the Integer.
     */
    public int getPortNumber() {
	return portNumber;
    }
    
    /**
     * This method sets the portNumber.
     * @param portNumber the port accepting requests
     */
    public void setPortNumber(int portNumber) {
	this.portNumber = portNumber;
    }
    
    /**
     * This method sets the hostName and portNumber.
     * @param hostName the host containing the Boot resident
     * @param portNumber the port accepting requests
     */
    public void setBclmHostAddress(String hostName, int portNumber) {
	// Sets both fields together. If the host name is null, the constructor throws before the port
	// is assigned, so neither field changes.
	this.hostName = new String(hostName);
	this.portNumber = portNumber;
    }
    
}
