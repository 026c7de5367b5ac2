/*
 * Round-trips each bundle type: the two-array constructor encodes, and the byte-array constructor
 * parses the result back into the same values in the same order. The same encoded bytes then go
 * through assertRejects, and a final test checks that TlvUtil.getTlvObject finds a child of a
 * bundle by its tag.
 */
package de.ixvarex.licensemanager.commons.tlv;

import static org.junit.Assert.*;

import java.util.function.Function;

import org.junit.Test;

public class TlvTest {

	private static final byte[] A = {1, 2, 3};
	private static final byte[] B = {4, 5};

	/** A wrong first tag and a first child whose length runs past the end are both refused. */
	private static void assertRejects(byte[] tlv, Function<byte[], ?> parse) {
		// The input is cloned before each change, so the second case is built from valid bytes
		// again.
		byte[] wrongTag = tlv.clone();
		wrongTag[0] = 99;
		assertEquals("Invalid tag.", assertThrows(RuntimeException.class, () -> parse.apply(wrongTag)).getMessage());
		byte[] pastEnd = tlv.clone();
		// With a one-byte tag and a four-byte length, as the server reads them, index 5 is the
		// first child's tag and index 6 is the high byte of its length. Setting that byte to 0x7f
		// makes the length over two billion, which runs past the end of the bytes.
		pastEnd[6] = 0x7f;
		assertEquals("Invalid length.", assertThrows(RuntimeException.class, () -> parse.apply(pastEnd)).getMessage());
	}

	@Test
	public void licenseManagerBundleRoundTripsAndRejectsBadInput() {
		byte[] tlv = new LicenseManagerBundleTLV(A, B).getTlvByteArray();
		LicenseManagerBundleTLV parsed = new LicenseManagerBundleTLV(tlv);
		assertArrayEquals(A, parsed.getEncSessionKey());
		assertArrayEquals(B, parsed.getLicenseFile());
		assertRejects(tlv, LicenseManagerBundleTLV::new);
	}

	@Test
	public void nodeBundleRoundTripsAndRejectsBadInput() {
		byte[] tlv = new NodeBundleTLV(A, B).getTlvByteArray();
		NodeBundleTLV parsed = new NodeBundleTLV(tlv);
		assertArrayEquals(A, parsed.getLicenseFile());
		assertArrayEquals(B, parsed.getKeystore());
		assertRejects(tlv, NodeBundleTLV::new);
	}

	@Test
	public void heartbeatRoundTripsAndRejectsBadInput() {
		byte[] tlv = new HeartbeatTLV(A, B).getTlvByteArray();
		HeartbeatTLV parsed = new HeartbeatTLV(tlv);
		assertArrayEquals(A, parsed.getNodeId());
		assertArrayEquals(B, parsed.getTimestamp());
		assertRejects(tlv, HeartbeatTLV::new);
	}

	@Test
	public void getTlvObjectGivesEachChildOfABundle() {
		byte[] node = new NodeBundleTLV(A, B).getTlvByteArray();
		// getTlvObject returns the whole child, meaning its tag, length and value, so it equals
		// what createTlvObject builds from the same tag and value.
		assertArrayEquals(TlvUtil.createTlvObject(LMTag.NODE_LIC_FILE, A), TlvUtil.getTlvObject(LMTag.NODE_LIC_FILE, node));
		assertArrayEquals(TlvUtil.createTlvObject(LMTag.NODE_KEYSTORE, B), TlvUtil.getTlvObject(LMTag.NODE_KEYSTORE, node));
		// A tag that belongs to the other bundle type gives null rather than an exception.
		assertNull(TlvUtil.getTlvObject(LMTag.ENCRIPTED_SK, node));

		byte[] manager = new LicenseManagerBundleTLV(A, B).getTlvByteArray();
		assertArrayEquals(TlvUtil.createTlvObject(LMTag.ENCRIPTED_SK, A), TlvUtil.getTlvObject(LMTag.ENCRIPTED_SK, manager));
		assertArrayEquals(TlvUtil.createTlvObject(LMTag.LICENSE_MAN_LIC_FILE, B), TlvUtil.getTlvObject(LMTag.LICENSE_MAN_LIC_FILE, manager));
		assertNull(TlvUtil.getTlvObject(LMTag.NODE_KEYSTORE, manager));
	}
}
