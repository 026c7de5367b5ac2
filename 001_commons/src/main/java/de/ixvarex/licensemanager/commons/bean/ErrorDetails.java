package de.ixvarex.licensemanager.commons.bean;

/**
 * An error code with its message, as listed in LMErrors.
 */
public class ErrorDetails {

    private final int code;
    private final String message;

    public ErrorDetails(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
