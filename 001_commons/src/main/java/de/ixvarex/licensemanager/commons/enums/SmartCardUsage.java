/*
 * Two smart card roles: licenseManager and admin, ordinals 0 and 1.
 */
package de.ixvarex.licensemanager.commons.enums;

public enum SmartCardUsage {
    licenseManager,
    admin
}
