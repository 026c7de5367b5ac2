/*
 * Checks that fromCode returns the registered constant for 212 and builds new details with a
 * generic message for the unregistered 999.
 */
package de.ixvarex.licensemanager.commons.exception;

import static org.junit.Assert.*;

import org.junit.Test;

public class LMErrorsTest {

	@Test
	public void fromCodeFindsRegisteredAndBuildsUnknown() {
		assertSame(LMErrors.NODE_NOT_TRUSTED, LMErrors.fromCode(212));
		assertEquals(999, LMErrors.fromCode(999).getCode());
		assertEquals("UNKNOWN ERROR OCCURED. Error code: 999", LMErrors.fromCode(999).getMessage());
	}
}
