package de.ixvarex.licensemanager.node.service.a;

import de.ixvarex.licensemanager.node.common.ConnectionState;

final class HeartbeatThread extends Thread {
	private a service;
	
	HeartbeatThread(a service) {
		this.service = service;
	}
	
	@Override
	public final void run() {
		// State becomes active before the first heartbeat is sent.
		service.b=ConnectionState.active;
		// Notify the observer every 5 seconds until a stop is requested
		while (!service.c) {
			service.a.heartbeat();
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} 
	}
	
}
