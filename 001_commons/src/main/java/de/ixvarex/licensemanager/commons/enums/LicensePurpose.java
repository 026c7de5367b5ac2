/*
 * Three license purposes: test, integration and production, ordinals 0 to 2.
 */
package de.ixvarex.licensemanager.commons.enums;

public enum LicensePurpose {
    test,
    integration,
    production
}
