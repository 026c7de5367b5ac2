/*
 * Contract for a node session: requestSessionStart registers the observer that receives the
 * callbacks, stopSession ends the session, and getConnectionState reports its current state.
 */
package de.ixvarex.licensemanager.node.service;

import de.ixvarex.licensemanager.commons.exception.LMException;
import de.ixvarex.licensemanager.node.common.ConnectionState;

import java.util.Properties;

public interface LMNodeService {
	public void requestSessionStart(LMNodeObserver observer) throws LMException;
	public void stopSession() throws LMException;
	public ConnectionState getConnectionState();
	public void setProperties(Properties properties) throws LMException;
}
