/*
 * Checks that after Initialize succeeds, RequestLicense with 1005, "user" and "host" returns a
 * License with id "No License" and state BCLM_LICENSE, and that ConfirmLicense then changes the
 * state to BCLM_LICENSEID and sets days left to 0.
 */
package com.garrarix.bclm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LicenseManagerTest {
    @Test
    void aRefusedRequestGivesNoLicenseAndConfirmRecordsItsOwnCode() {
	assertEquals(BclmImpl.BCLM_OKAY, LicenseManager.Initialize("LicenseManagerTest"));

	License license = LicenseManager.RequestLicense(1005, "user", "host");
	assertEquals("No License", license.getLicenseId());
	assertEquals(BclmImpl.BCLM_LICENSE, license.getState());

	LicenseManager.ConfirmLicense(license);
	assertEquals(BclmImpl.BCLM_LICENSEID, license.getState());
	assertEquals(0, license.getDaysLeft());
    }
}
