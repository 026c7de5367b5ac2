/*
 * Keeps one process-wide Properties set in a static field and reads keys from it, falling back to
 * JVM system properties when no set is installed or the key is absent there. Callers install the
 * set with setProperties before calling setProperty.
 */
package de.ixvarex.licensemanager.node.common;

import java.util.Properties;

public class LMNodeProperties {
	private static Properties properties;
	
	public static final String KEY_LM_NODE_ID 				= "lm.node.id";
	public static final String KEY_LM_NODE_MNGR_HOST 		= "lm.node.manager.host";
	public static final String KEY_LM_NODE_MNGR_PORT 		= "lm.node.manager.port";
	public static final String KEY_LM_NODE_MNGR_SSL_PORT	= "lm.node.manager.ssl.port";
	public static final String KEY_NLB_FILE 				= "lm.node.nlb.file";
	
	public static Properties getProperties() {
		return properties;
	}

	public static void setProperties(Properties properties) {
		LMNodeProperties.properties = properties;
	}
	
	/**
	 * Throws NullPointerException until setProperties has installed a set, because writes have no
	 * system-property fallback.
	 */
	public static void setProperty(String key, String value) {
		properties.setProperty(key, value);
	}
	
	// Falls back to the system properties when the key is not set locally
	public static String getProperty(String key) { 
		if (properties != null && properties.containsKey(key)) return properties.getProperty(key);
		return System.getProperty(key);
	}
	
	// Returns -1 if the value is missing or not a number
	public static int getPropertyAsInteger(String key) {
		String s = null;
		if (properties != null && properties.containsKey(key))s =  properties.getProperty(key);
		else s =  System.getProperty(key);
		
		// Integer.valueOf throws on null as well as on text such as "abc", so both cases print the
		// trace and leave -1; "8443" yields 8443.
		int i=-1;
		try {
			i=Integer.valueOf(s);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return i;
	}

}
