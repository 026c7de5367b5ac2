/*
 * Five TAN license states; TANBean.toString prints the constant name.
 */
package de.ixvarex.licensemanager.commons.enums;

public enum TANLicenseState {

    Free,
    Pending,
    Active,
    Active_Expiring,
    Expired

}
