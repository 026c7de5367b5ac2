/*
 * Defines the one-byte tag numbers of the TLV format and a fixed set of shared tag objects, each
 * pairing an enum name with its number. Encoders write getIndex() as the tag byte. fromIndex turns
 * a leading byte back into the matching shared object, so callers can compare tags by reference.
 */
package de.ixvarex.licensemanager.commons.tlv;

public class LMTag {

	public static final byte IDX_LIC_BUND = 1;
	public static final byte IDX_LIC_MAN_BUND = 2;
	public static final byte IDX_ENC_SESS_KEY = 3;
	public static final byte IDX_LIC_MAN_FILE = 4;
	public static final byte IDX_NOD_LIC_BUND = 5;
	public static final byte IDX_NOD_LIC_FILE = 6;
	public static final byte IDX_NOD_KS = 7;
	public static final byte IDX_HB = 16;
	public static final byte IDX_HB_NODE_ID = 17;
	public static final byte IDX_HB_TIMESTAMP = 18;
	
	/**
	 * These are the only instances, because the constructor is private, which is why TlvUtil can
	 * compare tags with ==.
	 */
	public static LMTag LICENSE_BUNDLE = new LMTag(Tag.licenseBundle, IDX_LIC_BUND);
	public static LMTag LICENSE_MAN_LIC = new LMTag(Tag.licenseManagerLicense, IDX_LIC_MAN_BUND);
	public static LMTag ENCRIPTED_SK = new LMTag(Tag.encryptedSessionKey, IDX_ENC_SESS_KEY);
	public static LMTag LICENSE_MAN_LIC_FILE = new LMTag(Tag.licenseManagerLicesenFile, IDX_LIC_MAN_FILE);
	public static LMTag NODE_LIC_BUNDLE = new LMTag(Tag.nodeLicenseBundle, IDX_NOD_LIC_BUND);
	public static LMTag NODE_LIC_FILE = new LMTag(Tag.nodeLicenseFile, IDX_NOD_LIC_FILE);
	public static LMTag NODE_KEYSTORE = new LMTag(Tag.nodeKeystore, IDX_NOD_KS);
	public static LMTag HB = new LMTag(Tag.heartbeat, IDX_HB);
	public static LMTag HB_NODE_ID = new LMTag(Tag.heartbeatNodeId, IDX_HB_NODE_ID);
	public static LMTag HB_TIMESTAMP = new LMTag(Tag.heartbeatTimestamp, IDX_HB_TIMESTAMP);
	
	public enum Tag {
		licenseBundle,
		licenseManagerLicense,
		encryptedSessionKey,
		licenseManagerLicesenFile,
		nodeLicenseBundle,
		nodeLicenseFile,
		nodeKeystore,
		heartbeat,
		heartbeatNodeId,
		heartbeatTimestamp
	};
		
	private Tag tag;
	private final byte index;
	
	private LMTag(Tag tag, byte index) {
		this.tag = tag;
		this.index = index;
	}

	public Tag getTag() {
		return tag;
	}

	/**
	 * The constants are shared, so a change made here is seen by every holder of that constant.
	 */
	public void setTag(Tag tag) {
		this.tag = tag;
	}

	public byte getIndex() {
		return index;
	}
	
	/**
	 * Returns null for any index without a case, which includes the heartbeat indexes 16, 17 and
	 * 18; TlvUtil.getTlvObject then returns null too.
	 */
	public static LMTag fromIndex(byte index) {
		switch (index) {
			case IDX_LIC_BUND : {
				return LICENSE_BUNDLE;
			}
			case IDX_LIC_MAN_BUND : {
				return LICENSE_MAN_LIC;
			}
			case IDX_ENC_SESS_KEY : {
				return ENCRIPTED_SK ;
			}
			case IDX_LIC_MAN_FILE : {
				return LICENSE_MAN_LIC_FILE;
			}
			case IDX_NOD_LIC_BUND : {
				return NODE_LIC_BUNDLE;
			}
			case IDX_NOD_LIC_FILE : {
				return NODE_LIC_FILE;
			}
			case IDX_NOD_KS : {
				return NODE_KEYSTORE;
			}			
		}
		return null;
	}
	
}
