/*
 * Two managed types; LMErrors lists these values in its wrong-type message.
 */
package de.ixvarex.licensemanager.commons.enums;

public enum ManagedLicenseType {
    smartCardProtection,    
    transactionCounterProtection
}
