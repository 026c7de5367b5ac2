/*
 * Three result values, succes, error and repeat, in declaration order.
 */
package de.ixvarex.licensemanager.commons.enums;

public enum ExtensionResult {
    succes,
    error,
    repeat
}
