package com.garrarix.bclm;

/**
 * Holds a String that a call can write back to its caller. The native methods of BclmImpl fill
 * the public value field of the StringRef out-parameters they are given.
 */
public class StringRef {
    public String value;

    /**
     * Starts with a null value until a call or setValue writes one.
     */
    public StringRef() {
    }

    public StringRef(String value) {
	this.value = value;
    }

    public String getValue() {
	return value;
    }

    public void setValue(String value) {
	this.value = value;
    }
}
