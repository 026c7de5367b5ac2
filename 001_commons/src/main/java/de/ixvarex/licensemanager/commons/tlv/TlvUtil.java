/*
 * Builds single TLV records and extracts one child from a bundle record. Extraction handles only
 * the two bundle kinds, and it returns the child re-encoded as a record rather than its bare
 * value.
 */
package de.ixvarex.licensemanager.commons.tlv;

import java.nio.ByteBuffer;

public class TlvUtil {

    /**
     * Erzeugt einen TLV-Block als Byte-Array (Tag, Länge, Wert)
     * @param tag TLV-Tag
     * @param sourceByteArray Wert
     * @return byte-Array mit TLV-Code
     */
    public static byte[] createTlvObject(LMTag tag, byte[] sourceByteArray)  {
    	// The layout is one tag byte, a four-byte big-endian length, then the value; a 3-byte
    	// value under tag 3 becomes 03 00 00 00 03 followed by the three bytes.
    	int length = sourceByteArray.length;
    	ByteBuffer buffer = ByteBuffer.allocate(length + 1 + 4);
        buffer.put(tag.getIndex());
        buffer.putInt(length);
        buffer.put(sourceByteArray);
        return buffer.array();
    }
    
    public static byte[] getTlvObject(LMTag tag, byte[] tlvStructure) {
    	// An empty array throws here, because the first byte is read without a length check.
    	LMTag rootTag = LMTag.fromIndex(tlvStructure[0]);
    	if (rootTag == null) {
    		return null;
    	}    
    	byte[] tlvObject = null;
    	byte[] value = null;
    	// Other known root tags leave value null, so the method returns null.
    	switch (rootTag.getTag()) {
    		case licenseManagerLicense : {
    			LicenseManagerBundleTLV licenseManagerBundle = new LicenseManagerBundleTLV(tlvStructure);
    			if (tag == LMTag.ENCRIPTED_SK) value = licenseManagerBundle.getEncSessionKey();
    			if (tag == LMTag.LICENSE_MAN_LIC_FILE) value = licenseManagerBundle.getLicenseFile();
    			break;
    		}
    		case nodeLicenseBundle : {
    			NodeBundleTLV nodeBundle = new NodeBundleTLV(tlvStructure);
    			if (tag == LMTag.NODE_LIC_FILE) value = nodeBundle.getLicenseFile();
    			if (tag == LMTag.NODE_KEYSTORE) value = nodeBundle.getKeystore();
    			break;
    		}
    	}
    	if (value != null) {
    		tlvObject = createTlvObject(tag, value);
    	}
    	return tlvObject;
    }
    
}
