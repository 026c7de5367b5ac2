/*
 * Groups TANBean records under one software id and LicensePurpose, alongside a separately stored
 * licensesCount.
 */
package de.ixvarex.licensemanager.commons.bean;

import de.ixvarex.licensemanager.commons.enums.LicensePurpose;

import java.util.ArrayList;
import java.util.List;

public class TANLicenseBean {

    private String softwareId;
    private LicensePurpose purpose;
    /**
     * Independent of the list: nothing here keeps it equal to licenses.size().
     */
    private int licensesCount;
    /**
     * Starts as an empty list, so getLicenses is non-null until setLicenses(null); setLicenses
     * keeps the caller's list object, so changes made through either reference are shared.
     */
    private List<TANBean> licenses = new ArrayList<TANBean>();

    public String getSoftwareId() {
        return softwareId;
    }

    public void setSoftwareId(String softwareId) {
        this.softwareId = softwareId;
    }

    public List<TANBean> getLicenses() {
        return licenses;
    }

    public void setLicenses(List<TANBean> licenses) {
        this.licenses = licenses;
    }

    public LicensePurpose getPurpose() {
        return purpose;
    }

    public void setPurpose(LicensePurpose purpose) {
        this.purpose = purpose;
    }

    public int getLicensesCount() {
        return licensesCount;
    }

    public void setLicensesCount(int licensesCount) {
        this.licensesCount = licensesCount;
    }


}
