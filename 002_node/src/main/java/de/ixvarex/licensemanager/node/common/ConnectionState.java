/*
 * Enumerates the connection states that the node service reports through getConnectionState.
 */
package de.ixvarex.licensemanager.node.common;

public enum ConnectionState {
	uninitialized,
	error,
	initialized,
	active,
	shutdownRequested,
	disconnected
}
