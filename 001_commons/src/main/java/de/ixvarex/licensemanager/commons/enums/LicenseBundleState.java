/*
 * Eight bundle states, declared in order from Created to Renewed.
 */
package de.ixvarex.licensemanager.commons.enums;

public enum LicenseBundleState {
	Created,
	TokenInitialized,
	TanGenerated,
	CertificateSet,
	LicenseReady,
	LicenseBuilt,
	CardFinalized,
	Renewed
}
