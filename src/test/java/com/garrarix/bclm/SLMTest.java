/*
 * Checks that SLM_Init writes the Error2String text only when it fails, and that ReturnServerFile
 * refuses a null array, a short array or an entry with a null addr with SLM_BADARG, leaving
 * serverId untouched. After a successful init, a full array gives SLM_SERVER and sets serverId to
 * 0.
 */
package com.garrarix.bclm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SLMTest {
    private static SlmHostAddress[] hosts(int count) {
	SlmHostAddress[] hosts = new SlmHostAddress[count];
	for (int i = 0; i < count; i++) hosts[i] = new SlmHostAddress();
	return hosts;
    }

    @Test
    void slmInitWritesTheErrorTextOnlyOnFailure() {
	StringRef failed = new StringRef("before");
	assertEquals(SlmReturn.SLM_INIT, SLM.SLM_Init("", failed));
	assertEquals(SLM.Error2String(SlmReturn.SLM_INIT), failed.getValue());

	StringRef kept = new StringRef("kept");
	assertEquals(SlmReturn.SLM_OKAY, SLM.SLM_Init("SLMTest", kept));
	assertEquals("kept", kept.getValue());
    }

    @Test
    void returnServerFileChecksTheHostsBeforeTheLibrary() {
	LongRef serverId = new LongRef(7);
	SlmHostAddress[] withoutAddress = hosts(SLM.MAX_SERVERS);
	// Only entry 2 loses its address, so the refusal comes from that single null in a full-length
	// array.
	withoutAddress[2].addr = null;

	assertEquals(SlmReturn.SLM_BADARG, SLM.ReturnServerFile(serverId, null));
	assertEquals(SlmReturn.SLM_BADARG, SLM.ReturnServerFile(serverId, hosts(SLM.MAX_SERVERS - 1)));
	assertEquals(SlmReturn.SLM_BADARG, SLM.ReturnServerFile(serverId, withoutAddress));
	// serverId keeps its starting 7 through all three refusals.
	assertEquals(7, serverId.getValue());

	assertEquals(SlmReturn.SLM_OKAY, SLM.SLM_Init("SLMTest", new StringRef()));
	assertEquals(SlmReturn.SLM_SERVER, SLM.ReturnServerFile(serverId, hosts(SLM.MAX_SERVERS)));
	assertEquals(0, serverId.getValue());
    }
}
