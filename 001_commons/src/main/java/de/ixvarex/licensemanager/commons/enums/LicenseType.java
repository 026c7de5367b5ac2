/*
 * Two protection kinds; the second name differs from ManagedLicenseType's.
 */
package de.ixvarex.licensemanager.commons.enums;

public enum LicenseType {
    smartCardProtection,
    transactionNumberProtection
}
