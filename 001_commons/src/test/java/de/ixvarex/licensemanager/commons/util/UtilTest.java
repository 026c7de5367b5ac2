/*
 * Checks DigestUtil against the lowercase hex SHA-1 and SHA-256 digests of "admin". It also checks
 * that Info reports the build's project.version system property, which must be set, and that
 * TimeUtils.getTime works in long arithmetic.
 */
package de.ixvarex.licensemanager.commons.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class UtilTest {

	@Test
	public void digestGivesKnownHashes() {
		assertEquals("d033e22ae348aeb5660fc2140aec35850c4da997", DigestUtil.hashSHA1("admin"));
		assertEquals("8c6976e5b5410415bde908bd4dee15dfb167a9c873fc4bb8a81f6f2ab448a918", DigestUtil.hashSHA256("admin"));
	}

	@Test
	public void versionIsThePomVersion() {
		assertEquals(System.getProperty("project.version"), Info.getInstance().getVersion());
		assertNotNull(Info.getInstance().getVersion());
	}

	@Test
	public void getTimeMultipliesTheUnitWithoutOverflow() {
		assertEquals(3 * 60_000L, TimeUtils.getTime(TimeUtils.TimeUnit.Minute, 3));
		// 100,000 days is 8.64e12 ms, far beyond int range.
		assertEquals(100_000L * 86_400_000L, TimeUtils.getTime(TimeUtils.TimeUnit.Day, 100_000));
		assertEquals(31_557_600_000L, TimeUtils.getTime(TimeUtils.TimeUnit.Year, 1));
	}
}
