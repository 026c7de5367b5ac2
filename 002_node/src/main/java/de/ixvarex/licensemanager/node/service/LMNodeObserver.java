/*
 * Callbacks fired by a node service on authentication, on each heartbeat, on errors and when the
 * session ends.
 */
package de.ixvarex.licensemanager.node.service;

import de.ixvarex.licensemanager.commons.bean.ErrorDetails;

public interface LMNodeObserver {
	public void clientAuthenticatedToServer();
	public void heartbeat();
	public void alert(ErrorDetails details);
	public void sessionStopped();
}
