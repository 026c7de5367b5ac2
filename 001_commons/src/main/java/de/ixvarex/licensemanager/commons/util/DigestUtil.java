/*
 * Hashes strings or byte arrays with SHA-1 or SHA-256 and makes random salts, returning each
 * result as lowercase hex text. The string overloads hash the UTF-8 bytes of the text. Both
 * private helpers share the same hex step and turn any failure into an unchecked exception.
 */
package de.ixvarex.licensemanager.commons.util;

import java.security.MessageDigest;
import java.security.SecureRandom;

public class DigestUtil {
	
	private static final String SHA1 = "SHA-1";
	private static final String SHA256 = "SHA-256";
	
	public static String hashSHA1(String openText) {
		return calculateHash(SHA1, openText);
	}
	
	public static String hashSHA256(String openText) {
		return calculateHash(SHA256, openText);
	}
	
	public static String hashSHA1(byte[] data) {
		return calculateHash(SHA1, data);
	}
	
	public static String hashSHA256(byte[] data) {
		return calculateHash(SHA256, data);
	}
	
    private static String calculateHash(String mdAlgorithm, String openText) {
        MessageDigest md = null;
        String hashText = "";
		try {
			md = MessageDigest.getInstance(mdAlgorithm);
	        md.update(openText.getBytes("UTF-8"));
	        byte[] hashPasswordBytes = md.digest();
	        StringBuffer sb = new StringBuffer();
	        for (int i = 0; i < hashPasswordBytes.length; i++) {
	            // Adding 0x100 forces three hex digits, so substring(1) keeps two with a leading
	            // zero: byte 0x0a gives 266, "10a", then "0a", and byte -1 gives 511, "1ff", then
	            // "ff".
	            sb.append(Integer.toString((hashPasswordBytes[i] & 0xff) + 0x100, 16).substring(1));
	        }
	        hashText = sb.toString();
		} catch (Exception e) {
			// Any failure, such as an unknown algorithm or null text, becomes this exception and
			// the cause is dropped.
			throw new RuntimeException("Failed to perform hash operation.");
		}
        return hashText;
    }
    
    /**
     * Works like the string version but hashes the bytes as given; SHA-1 yields 40 hex characters
     * and SHA-256 yields 64.
     */
    private static String calculateHash(String mdAlgorithm, byte[] data) {
        MessageDigest md = null;
        String hashText = "";
		try {
			md = MessageDigest.getInstance(mdAlgorithm);
	        md.update(data);
	        byte[] hashPasswordBytes = md.digest();
	        StringBuffer sb = new StringBuffer();
	        for (int i = 0; i < hashPasswordBytes.length; i++) {
	            sb.append(Integer.toString((hashPasswordBytes[i] & 0xff) + 0x100, 16).substring(1));
	        }
	        hashText = sb.toString();
		} catch (Exception e) {
			throw new RuntimeException("Failed to perform hash operation.");
		}
        return hashText;
    }
    
    /**
     * Takes 32 bytes from generateSeed and hex-encodes them, so the salt is 64 characters long.
     */
    public static String generateSalt() {
        SecureRandom secureRandom = null;
        String randomString = "";
    	try {
            secureRandom = new SecureRandom();
            byte[] salt = secureRandom.generateSeed(32);
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < salt.length; i++) {
                sb.append(Integer.toString((salt[i] & 0xff) + 0x100, 16).substring(1));
            }
            randomString = sb.toString();
		} catch (Exception e) {
			throw new RuntimeException("Failed to perform secure random operation.");
		}
        return randomString;
    }
    
    /**
     * Prints sample hashes with their lengths; the salted hash is taken over the salt text with
     * the password appended.
     */
    public static void main(String[] args) {
    	String sha1hash = hashSHA1("admin");
    	System.out.println("SHA1:\t" + sha1hash + "\t\t\t\twith length: " + sha1hash.length());
    	String sha256hash = hashSHA256("admin");
    	System.out.println("SHA256:\t" + sha256hash + "\twith length: " + sha256hash.length());    	
    	String salt = generateSalt();
    	System.out.println("Salt:\t" + salt + "\twith length: " + salt.length());    	
    	String saltedsha256 = hashSHA256(salt + "admin");
    	System.out.println("SaltedHash:\t" + saltedsha256 + "\twith length: " + saltedsha256.length());
    }

}
