/*
 * Central registry of error details: each public constant pairs a numeric code with a message, and
 * the static block indexes every constant by its code in errorMap so fromCode can turn a bare
 * number back into its details. Java runs static initializers in textual order, so all constants
 * and the empty map exist before the block fills it. Codes are grouped by name prefix: SYS_ at 1,
 * CONF_ from 20 to 30, CONN_ from 100 to 105, LM_ and NODE_ from 200 to 218, LM_ADMIN_ from 301 to
 * 315 and CMD_ at 400.
 */
package de.ixvarex.licensemanager.commons.exception;

import de.ixvarex.licensemanager.commons.bean.ErrorDetails;
import de.ixvarex.licensemanager.commons.enums.ManagedLicenseType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * This class contains all error details handled by LicenseManager.
 */
public class LMErrors {

    /**
     * CommandExecutor uses this code 1 entry for any failure that is not already an LMException,
     * passing the original exception along.
     */
    public static final ErrorDetails SYS_CHECK_ERROR = new ErrorDetails(1, "System exception occured. Check error cause.");
    /**
     * Configuration errors run consecutively from 20 to 30 with no gaps.
     */
    public static final ErrorDetails CONF_NO_LIC_DIR = new ErrorDetails(20, "License Manager license directory does not exist.");
    public static final ErrorDetails CONF_NO_LIC_FILE = new ErrorDetails(21, "License file does not exist.");
    public static final ErrorDetails CONF_NO_READER = new ErrorDetails(22, "Reader property not configured.");
    public static final ErrorDetails CONF_WRONG_READER = new ErrorDetails(23, "Configured reader not found, or there is no card inserted.");
    /**
     * The message is built once, when the class loads: Arrays.toString of
     * ManagedLicenseType.values() yields "[smartCardProtection, transactionCounterProtection]", so
     * adding an enum constant changes this text without editing it here.
     */
    public static final ErrorDetails CONF_WRONG_LIC_TYPE = new ErrorDetails(24, "Wrong license type listed in configuration. Possible values: " + Arrays.toString(ManagedLicenseType.values()));
    public static final ErrorDetails CONF_PKCS11_NO_SET = new ErrorDetails(25, "PKCS11 configuration not set.");
    public static final ErrorDetails CONF_MAVEN_HOME_NOT_SET = new ErrorDetails(26, "Maven home not set in lm-admin configuration or as a system property.");
    public static final ErrorDetails CONF_LM_SOURCE_DIR_NOT_SET = new ErrorDetails(27, "License Management source directory not set.");
    public static final ErrorDetails CONF_SVN_NOT_PROPERLY_CONFIGURED = new ErrorDetails(28, "SVN settings are not properly set. Please configure URL, username and password.");
    public static final ErrorDetails CONF_NO_LIB_DIR = new ErrorDetails(29, "No lim dir found for lm-manager.");
    public static final ErrorDetails CONF_NO_LIC_FILE_PARAM = new ErrorDetails(30, "No lm.node.nlb.file property set (path to license file). Please set this value correctly.");

    public static final ErrorDetails CONN_ALREADY_INITIALIZED = new ErrorDetails(100, "Cannot start session, connection was already initialized");
    public static final ErrorDetails CONN_INIT_FAILED = new ErrorDetails(101, "Cannot start session, connection initialization failed.");
    public static final ErrorDetails CONN_HB_FAILED = new ErrorDetails(102, "Hearbeat failed.");
    public static final ErrorDetails CONN_HB_CHANNEL_NOT_WRITTABLE = new ErrorDetails(103, "License Manager Heartbeat channel not writable.");
    public static final ErrorDetails CONN_NOT_ACTIVE = new ErrorDetails(104, "Connection not active");
    public static final ErrorDetails CONN_RECONNECT_EXHAUSTED = new ErrorDetails(105, "Reconnect tries exhausted.");

    /**
     * 209 follows 200 directly; codes 201 to 208 are not assigned, so fromCode returns the
     * unknown-error fallback for them.
     */
    public static final ErrorDetails LM_WRONG_LICENSE_KEYSTORE = new ErrorDetails(200, "License doesn't match keystore.");
    public static final ErrorDetails LM_NO_VALID_LICENSE = new ErrorDetails(209, "No valid license found.");
    public static final ErrorDetails NODE_ALREADY_REGISTERED = new ErrorDetails(210, "Node already registered.");
    public static final ErrorDetails NODE_WRONG_LICENSE = new ErrorDetails(211, "Node license is wrong.");
    public static final ErrorDetails NODE_NOT_TRUSTED = new ErrorDetails(212, "Node not trusted.");
    public static final ErrorDetails NODE_WRONG_LIC_TYPE = new ErrorDetails(213, "Wrong license type.");

    public static final ErrorDetails LM_CANNOT_CREATE_PR = new ErrorDetails(214, "Cannot create license request.");
    public static final ErrorDetails LM_CANNOT_PROCESS_PR_1 = new ErrorDetails(215, "Cannot process license response - Thumbprint comparison failed.");
    public static final ErrorDetails LM_CANNOT_PROCESS_PR_2 = new ErrorDetails(216, "Cannot process license response - File IO error.");
    public static final ErrorDetails LM_CANNOT_PROCESS_PR_3 = new ErrorDetails(217, "Cannot process license response - System error 217.");
    public static final ErrorDetails LM_SYSTEM_FRAUD_DETECTED = new ErrorDetails(218, "Cannot use License Manager - System error 218.");

    /**
     * The LM_ADMIN_ group starts at 301, so code 300 has no entry and also resolves to the
     * fallback.
     */
    public static final ErrorDetails LM_ADMIN_CERT_WRONG = new ErrorDetails(301, "Certificate CN must be equal to software id.");
    public static final ErrorDetails LM_ADMIN_PIN_CHANGE_FAILED = new ErrorDetails(302, "Pin change failed.");
    public static final ErrorDetails LM_ADMIN_SI_NO_NAME = new ErrorDetails(303, "Software instance must have a name.");
    public static final ErrorDetails LM_ADMIN_SI_NO_LOC = new ErrorDetails(304, "Software instance must have a location.");
    public static final ErrorDetails LM_ADMIN_TOKEN_LOAD_ERROR = new ErrorDetails(305, "Failed to load token.");
    public static final ErrorDetails LM_ADMIN_TOKEN_INIT_ERROR = new ErrorDetails(306, "Failed to initialize token.");
    public static final ErrorDetails LM_ADMIN_TOKEN_CONFLICT = new ErrorDetails(307, "Token you want to use is already initialized, but there is no matching Smart Card in DB.");
    public static final ErrorDetails LM_ADMIN_TOKEN_NOT_FOUND = new ErrorDetails(308, "Token with requested serial number not found.");
    public static final ErrorDetails LM_ADMIN_ADMIN_CARD_NOT_SET = new ErrorDetails(309, "Admin card not set. Please go to configuration and set one.");
    public static final ErrorDetails LM_ADMIN__ONE_ALIAS_ALLOWED = new ErrorDetails(310, "Only one alias is allowed in .p12 file.");
    public static final ErrorDetails LM_ADMIN_CANNOT_DECRYPT_REQ = new ErrorDetails(311, "Decription not possible.");
    public static final ErrorDetails LM_ADMIN_WRONG_ADMIN_PIN = new ErrorDetails(312, "Wrong admin PIN. Please have in mind that PIN can be locked.");
    public static final ErrorDetails LM_ADMIN_PROVIDER_ACCESS_EXCEPTION = new ErrorDetails(313, "Security Provider cannot be accessed. Make sure that no other process references the Smart Card.");
    public static final ErrorDetails LM_ADMIN_PROVIDER_ADD_EXCEPTION = new ErrorDetails(314, "Security Provider cannot be added.");
    public static final ErrorDetails LM_ADMIN_SI_NAME_EXISTS = new ErrorDetails(315, "Software Instance with given name already exists.");

    public static final ErrorDetails CMD_SOFTWARE_ID_NOT_FOUND = new ErrorDetails(400, "Cannot find software instance with provided software id.");

    /**
     * This field must stay above the static block: initializers run in textual order, and putError
     * would otherwise meet a null map. It is written only during class initialization and read
     * only by fromCode.
     */
    private static final Map<Integer, ErrorDetails> errorMap = new HashMap<>();

    static {
        // Every constant declared above has to be registered here; one left out is still usable
        // directly, but fromCode with its code returns the generic unknown-error details instead
        // of it.
        putError(SYS_CHECK_ERROR);
        putError(CONF_NO_LIC_DIR);
        putError(CONF_NO_LIC_FILE);
        putError(CONF_NO_READER);
        putError(CONF_WRONG_READER);
        putError(CONF_WRONG_LIC_TYPE);
        putError(CONF_PKCS11_NO_SET);
        putError(CONF_MAVEN_HOME_NOT_SET);
        putError(CONF_LM_SOURCE_DIR_NOT_SET);
        putError(CONF_SVN_NOT_PROPERLY_CONFIGURED);
        putError(CONF_NO_LIB_DIR);
        putError(CONF_NO_LIC_FILE_PARAM);

        putError(CONN_ALREADY_INITIALIZED);
        putError(CONN_INIT_FAILED);
        putError(CONN_HB_FAILED);
        putError(CONN_HB_CHANNEL_NOT_WRITTABLE);
        putError(CONN_NOT_ACTIVE);
        putError(CONN_RECONNECT_EXHAUSTED);

        putError(LM_WRONG_LICENSE_KEYSTORE);
        putError(LM_NO_VALID_LICENSE);
        putError(NODE_ALREADY_REGISTERED);
        putError(NODE_WRONG_LICENSE);
        putError(NODE_NOT_TRUSTED);
        putError(NODE_WRONG_LIC_TYPE);
        putError(LM_CANNOT_CREATE_PR);
        putError(LM_CANNOT_PROCESS_PR_1);
        putError(LM_CANNOT_PROCESS_PR_2);
        putError(LM_CANNOT_PROCESS_PR_3);
        putError(LM_SYSTEM_FRAUD_DETECTED);

        putError(LM_ADMIN_CERT_WRONG);
        putError(LM_ADMIN_PIN_CHANGE_FAILED);
        putError(LM_ADMIN_SI_NO_NAME);
        putError(LM_ADMIN_SI_NO_LOC);
        putError(LM_ADMIN_TOKEN_LOAD_ERROR);
        putError(LM_ADMIN_TOKEN_INIT_ERROR);
        putError(LM_ADMIN_TOKEN_CONFLICT);
        putError(LM_ADMIN_TOKEN_NOT_FOUND);
        putError(LM_ADMIN_ADMIN_CARD_NOT_SET);
        putError(LM_ADMIN__ONE_ALIAS_ALLOWED);
        putError(LM_ADMIN_CANNOT_DECRYPT_REQ);
        putError(LM_ADMIN_WRONG_ADMIN_PIN);
        putError(LM_ADMIN_PROVIDER_ACCESS_EXCEPTION);
        putError(LM_ADMIN_PROVIDER_ADD_EXCEPTION);
        putError(LM_ADMIN_SI_NAME_EXISTS);

        putError(CMD_SOFTWARE_ID_NOT_FOUND);
    }

    /**
     * Keys the entry by getCode(); HashMap.put replaces an existing entry, so two constants
     * sharing a code would leave only the one registered later reachable through fromCode. The
     * codes as listed are all distinct.
     */
    private static void putError(ErrorDetails errorDetails) {
        errorMap.put(errorDetails.getCode(), errorDetails);
    }

    /**
     * Looks up registered details by code and never returns null: fromCode(101) returns the
     * CONN_INIT_FAILED constant itself, while fromCode(999) builds details with code 999 and the
     * message "UNKNOWN ERROR OCCURED. Error code: 999".
     */
    public static ErrorDetails fromCode(int code) {
        ErrorDetails errorDetails = errorMap.get(code);
        if (errorDetails == null) {
            // The fallback is created anew on each call and not added to errorMap, so repeated
            // lookups of the same unknown code give separate objects carrying the same code and
            // message.
            errorDetails = new ErrorDetails(code, "UNKNOWN ERROR OCCURED. Error code: " + code);
        }
        return errorDetails;
    }
}
