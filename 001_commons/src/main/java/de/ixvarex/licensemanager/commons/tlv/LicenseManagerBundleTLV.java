/*
 * Holds an encrypted session key and a license file as byte arrays, and converts them to and from
 * one TLV record tagged with the license-manager-license index. getTlvByteArray writes the key
 * child first and the license child second inside the outer record. The byte-array constructor
 * parses such a record back and accepts the children in either order.
 */
package de.ixvarex.licensemanager.commons.tlv;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class LicenseManagerBundleTLV {

	private byte[] encSessionKey;
	private byte[] licenseFile;	
	
	/**
	 * Used to create the Tlv object from a byte array.
	 * @param tlvByteArray
	 */
	public LicenseManagerBundleTLV(byte[] tlvByteArray) {
		fromByteArray(tlvByteArray);
	}
	
	/**
	 * Used to create the Tlv object.
	 * @param encSessionKey
	 * @param licenseFile
	 */
	public LicenseManagerBundleTLV(byte[] encSessionKey, byte[] licenseFile) {
		this.encSessionKey = encSessionKey;
		this.licenseFile = licenseFile;
	}
	
	/**
	 * Both fields must be non-null. A 16-byte key and a 100-byte file give children of 21 and 105
	 * bytes, so the record is 131 bytes: tag 2, length 126, then the children.
	 */
	public byte[] getTlvByteArray() {
		byte[] tlvEncSessionKey = TlvUtil.createTlvObject(LMTag.ENCRIPTED_SK, this.encSessionKey);
		byte[] tlvLicense = TlvUtil.createTlvObject(LMTag.LICENSE_MAN_LIC_FILE, this.licenseFile);
		ByteArrayOutputStream licenseBundleStream = new ByteArrayOutputStream();
		byte[] tlvByteArray = null;
		try {
			licenseBundleStream.write(tlvEncSessionKey);
			licenseBundleStream.write(tlvLicense);
			tlvByteArray = TlvUtil.createTlvObject(LMTag.LICENSE_MAN_LIC, licenseBundleStream.toByteArray());
		} catch (IOException e) {			
			// The method then returns null, since the exception is only printed.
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

	public byte[] getEncSessionKey() {
		return encSessionKey;
	}

	public void setEncSessionKey(byte[] encSessionKey) {
		this.encSessionKey = encSessionKey;
	}
	
	private void fromByteArray(byte[] byteArrayTlv) {
		ByteBuffer buffer = ByteBuffer.wrap(byteArrayTlv);												
		if (buffer.get() != LMTag.LICENSE_MAN_LIC.getIndex()) {
			throw new RuntimeException("Invalid tag.");
		}
		buffer.getInt(); // count bytes
		// Reads children until the array ends; if a child tag repeats, its last value wins, and a
		// missing child leaves its field null.
		while (buffer.hasRemaining()) {
			byte nextTag = buffer.get();
			switch(nextTag) {
				case LMTag.IDX_ENC_SESS_KEY : {
					int ekSize = buffer.getInt();
					if (ekSize < 0 || ekSize > buffer.remaining()) {
						throw new RuntimeException("Invalid length.");
					}
					byte[] ek = new byte[ekSize];
					buffer.get(ek, 0, ekSize);
					setEncSessionKey(ek);
					break;					
				}
				case LMTag.IDX_LIC_MAN_FILE: {
					int lfSize = buffer.getInt();
					if (lfSize < 0 || lfSize > buffer.remaining()) {
						throw new RuntimeException("Invalid length.");
					}
					byte[] lf = new byte[lfSize];
					buffer.get(lf, 0, lfSize);
					setLicenseFile(lf);
					break;	
				}
			}
		}	
	}	
	
}
