package de.ixvarex.licensemanager.commons.exception;

import de.ixvarex.licensemanager.commons.bean.ErrorDetails;

/**
 * The checked exception of License Manager. It carries the ErrorDetails, and its message is theirs.
 */
public class LMException extends Exception {

    private static final long serialVersionUID = 1L;

    private final ErrorDetails errorDetails;

    public LMException(ErrorDetails errorDetails) {
        super(errorDetails.getMessage());
        this.errorDetails = errorDetails;
    }

    public LMException(ErrorDetails errorDetails, Throwable cause) {
        super(errorDetails.getMessage(), cause);
        this.errorDetails = errorDetails;
    }

    public ErrorDetails getErrorDetails() {
        return errorDetails;
    }
}
