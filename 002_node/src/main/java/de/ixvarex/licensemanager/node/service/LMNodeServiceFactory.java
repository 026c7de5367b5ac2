/*
 * Lazily creates one shared service instance; the synchronized getter keeps concurrent first calls
 * from building two.
 */
package de.ixvarex.licensemanager.node.service;

import de.ixvarex.licensemanager.node.service.a.a;

public class LMNodeServiceFactory {
	private static LMNodeService lmns;

	private LMNodeServiceFactory() {
		
	}

	public synchronized static LMNodeService getLMNodeService() {
		if (lmns == null) lmns = new a();
		return lmns;
	}
}
