package com.garrarix.bclm;

/**
 * Holds a long that a call can write back to its caller. The native methods of BclmImpl fill
 * the public value field of the LongRef out-parameters they are given.
 */
public class LongRef {
    public long value;

    /**
     * Starts at zero, the default for a long, until a call or setValue writes it.
     */
    public LongRef() {
    }

    public LongRef(long value) {
	this.value = value;
    }

    public long getValue() {
	return value;
    }

    public void setValue(long value) {
	this.value = value;
    }
}
