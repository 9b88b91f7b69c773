/*
 * Wraps a BclmHostAddress held in the public addr field and forwards every constructor and
 * accessor to it, so host name and port live only in that object.
 */
package com.garrarix.bclm;

public class SlmHostAddress {
    /**
     * Public and reassignable; replacing it changes what every getter and setter here reads and
     * writes.
     */
    public BclmHostAddress addr;

    public SlmHostAddress(){
        addr = new BclmHostAddress();
    }

    public SlmHostAddress(String hostname){
        addr = new BclmHostAddress(hostname);
    }

    public SlmHostAddress(String hostname, int port){
        addr = new BclmHostAddress(hostname, port);
    }

    public String getHostName(){
        return addr.getHostName();
    }

    public void setHostName(String hostName){
        addr.setHostName(hostName);
    }

    public int getPortNumber(){
        return addr.getPortNumber();
    }

    public void setPortNumber(int portNumber){
        addr.setPortNumber(portNumber);
    }

    public void setHostAddress(String hostname, int port){
        addr.setBclmHostAddress(hostname, port);
    }
}
