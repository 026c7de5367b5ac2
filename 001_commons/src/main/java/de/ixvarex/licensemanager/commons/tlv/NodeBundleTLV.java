/*
 * Holds a node license file and a keystore as byte arrays, and converts them to and from a TLV
 * record tagged with the node-license-bundle index. Encoding places the license child before the
 * keystore child. Decoding reads children in any order until the array ends and leaves a field
 * null when its child is missing.
 */
package de.ixvarex.licensemanager.commons.tlv;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class NodeBundleTLV {

	private byte[] licenseFile;
	private byte[] keystore;
		
	/**
	 * Used to create the Tlv object from a byte array.
	 * @param tlvByteArray
	 */
	public NodeBundleTLV(byte[] tlvByteArray) {
		fromByteArray(tlvByteArray);
	}
	
	/**
	 * Used to create the Tlv object.
	 * @param licenseFile
	 * @param keystore
	 */
	public NodeBundleTLV(byte[] licenseFile, byte[] keystore) {
		this.licenseFile = licenseFile;
		this.keystore = keystore;
	}
	
	/**
	 * Both fields must be non-null. An empty keystore still yields a 5-byte child with length 0,
	 * so a 10-byte license and an empty keystore give 15 + 5 = 20 bytes inside a 25-byte record.
	 */
	public byte[] getTlvByteArray() {
		byte[] tlvLicense = TlvUtil.createTlvObject(LMTag.NODE_LIC_FILE, this.licenseFile);
		byte[] tlvKeystore = TlvUtil.createTlvObject(LMTag.NODE_KEYSTORE, this.keystore);
		ByteArrayOutputStream nodeBundleStream = new ByteArrayOutputStream();
		byte[] tlvByteArray = null;
		try {
			nodeBundleStream.write(tlvLicense);
			nodeBundleStream.write(tlvKeystore);
			tlvByteArray = TlvUtil.createTlvObject(LMTag.NODE_LIC_BUNDLE, nodeBundleStream.toByteArray());
		} catch (IOException e) {			
			e.printStackTrace();
		}		
		return tlvByteArray;
	}

	public byte[] getLicenseFile() {
		return licenseFile;
	}

	public void setLicenseFile(byte[] licenseFile) {
		this.licenseFile = licenseFile;
	}

	public byte[] getKeystore() {
		return keystore;
	}

	public void setKeystore(byte[] keystore) {
		this.keystore = keystore;
	}
		
	private void fromByteArray(byte[] byteArrayTlv) {
		ByteBuffer buffer = ByteBuffer.wrap(byteArrayTlv);												
		// A wrong first byte, or an empty array, fails here before any field is set.
		if (buffer.get() != LMTag.NODE_LIC_BUNDLE.getIndex()) {
			throw new RuntimeException("Invalid tag.");
		}
		buffer.getInt(); // count bytes
		while (buffer.hasRemaining()) {
			byte nextTag = buffer.get();
			switch(nextTag) {
				case LMTag.IDX_NOD_LIC_FILE : {
					int lfSize = buffer.getInt();
					if (lfSize < 0 || lfSize > buffer.remaining()) {
						throw new RuntimeException("Invalid length.");
					}
					byte[] lf = new byte[lfSize];
					buffer.get(lf, 0, lfSize);
					setLicenseFile(lf);
					break;
				}
				case LMTag.IDX_NOD_KS: {
					int ksSize = buffer.getInt();
					if (ksSize < 0 || ksSize > buffer.remaining()) {
						throw new RuntimeException("Invalid length.");
					}
					byte[] ks = new byte[ksSize];
					buffer.get(ks, 0, ksSize);
					setKeystore(ks);
					break;	
				}
			}
		}	
	}	
	
}
