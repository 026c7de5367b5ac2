/*
 * Gives one shared instance, created on first use through a holder class, that reads the program
 * version from the lm.properties resource on the classpath.
 */
package de.ixvarex.licensemanager.commons.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Info {
	
	private Info() {
	}
	
	public static Info getInstance() {
		return InfoHolder.INSTANCE;		
	}
	
	private static class InfoHolder {
	    private static final Info INSTANCE = new Info();
	}
	
	/**
	 * Rereads the file on each call, and returns null when lm.version is absent.
	 */
	public String getVersion() {
		InputStream propertiesStream = Info.class.getClassLoader().getResourceAsStream("lm.properties");
		Properties properties = new Properties();
		try (propertiesStream) {
			properties.load(propertiesStream);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return properties.getProperty("lm.version");
	}

}
