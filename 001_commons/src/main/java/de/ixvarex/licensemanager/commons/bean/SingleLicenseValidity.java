/*
 * Mutable bean pairing two long values, a validity and an allowed pending amount, with plain
 * getters and setters; both stay 0 until set.
 */
package de.ixvarex.licensemanager.commons.bean;

public class SingleLicenseValidity {

    private long validity;
    private long pendingAllowed;

    public long getValidity() {
        return validity;
    }

    public void setValidity(long validity) {
        this.validity = validity;
    }

    public long getPendingAllowed() {
        return pendingAllowed;
    }

    public void setPendingAllowed(long pendingAllowed) {
        this.pendingAllowed = pendingAllowed;
    }
}
