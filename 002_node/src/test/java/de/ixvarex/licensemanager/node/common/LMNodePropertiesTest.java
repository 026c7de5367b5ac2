/*
 * Checks the lookup order of LMNodeProperties: the system property is found while the local set
 * lacks the key, a local value then wins, and getPropertyAsInteger gives -1 for text that is not a
 * number.
 */
package de.ixvarex.licensemanager.node.common;

import static org.junit.Assert.*;

import java.util.Properties;

import org.junit.Test;

public class LMNodePropertiesTest {

	@Test
	public void localValueWinsAndNonNumberGivesMinusOne() {
		System.setProperty("lm.test.key", "system");
		try {
			LMNodeProperties.setProperties(new Properties());
			assertEquals("system", LMNodeProperties.getProperty("lm.test.key"));
			LMNodeProperties.setProperty("lm.test.key", "local");
			assertEquals("local", LMNodeProperties.getProperty("lm.test.key"));
			assertEquals(-1, LMNodeProperties.getPropertyAsInteger("lm.test.key"));
			LMNodeProperties.setProperty("lm.test.key", "8080");
			assertEquals(8080, LMNodeProperties.getPropertyAsInteger("lm.test.key"));
		} finally {
			// The key is cleared so that it does not leak into other tests.
			System.clearProperty("lm.test.key");
		}
	}
}
