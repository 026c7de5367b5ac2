/*
 * Mutable holder for one TAN license record: its transaction number, TANLicenseState, three Date
 * stamps, two long durations and a thumbprint byte array. Setters store values as given with no
 * checks, so null, negative or out-of-order dates pass through unchanged. TANLicenseBean collects
 * these records in its licenses list.
 */
package de.ixvarex.licensemanager.commons.bean;

import de.ixvarex.licensemanager.commons.enums.TANLicenseState;

import java.util.Date;

public class TANBean {

    private String transactionNo;
    private TANLicenseState state;
    private Date requestedOn;
    private Date validFrom;
    private Date validTo;
    /**
     * Both long fields default to 0 until a setter is called.
     */
    private long expiresIn;
    private long pendingAllowedPeriod;
    private byte[] thumbprint;

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public TANLicenseState getState() {
        return state;
    }

    public void setState(TANLicenseState state) {
        this.state = state;
    }

    public Date getRequestedOn() {
        return requestedOn;
    }

    public void setRequestedOn(Date requestedOn) {
        this.requestedOn = requestedOn;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }


    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public long getPendingAllowedPeriod() {
        return pendingAllowedPeriod;
    }

    public void setPendingAllowedPeriod(long pendingAllowedPeriod) {
        this.pendingAllowedPeriod = pendingAllowedPeriod;
    }

    public byte[] getThumbprint() {
        return thumbprint;
    }

    /**
     * Keeps the caller's array reference, so later writes to that array change this bean's
     * thumbprint; getThumbprint hands out the same array, and the Date fields behave alike.
     */
    public void setThumbprint(byte[] thumbprint) {
        this.thumbprint = thumbprint;
    }

    /**
     * Gives for example "TransactionNo: T-1 in state: Pending"; state must be set first, because
     * its toString() is called directly.
     */
    @Override
    public String toString() {
        return String.format("TransactionNo: %s in state: %s", this.getTransactionNo(), this.getState().toString());
    }
}
