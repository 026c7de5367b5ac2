/*
 * Shows the caller's side of a node session. The program puts the bundle file, host and port from
 * the command line into Properties and hands them to the factory's service. It then requests a
 * session with an observer that prints each callback. A refused or failed request is printed from
 * its LMException instead of ending the program, and the final state decides whether stopSession
 * is called.
 */
import de.ixvarex.licensemanager.commons.bean.ErrorDetails;
import de.ixvarex.licensemanager.commons.exception.LMException;
import de.ixvarex.licensemanager.node.common.ConnectionState;
import de.ixvarex.licensemanager.node.common.LMNodeProperties;
import de.ixvarex.licensemanager.node.service.LMNodeObserver;
import de.ixvarex.licensemanager.node.service.LMNodeService;
import de.ixvarex.licensemanager.node.service.LMNodeServiceFactory;

import java.util.Properties;

/**
 * The caller's part of a node session. Run from the root, after the build:
 * java -cp 001_commons/target/classes:002_node/target/classes examples/NodeSessionExample.java NLB_FILE HOST PORT
 */
public class NodeSessionExample {

	public static void main(String[] args) throws Exception {
		Properties properties = new Properties();
		properties.setProperty(LMNodeProperties.KEY_NLB_FILE, args[0]);
		properties.setProperty(LMNodeProperties.KEY_LM_NODE_MNGR_HOST, args[1]);
		properties.setProperty(LMNodeProperties.KEY_LM_NODE_MNGR_PORT, args[2]);

		LMNodeService service = LMNodeServiceFactory.getLMNodeService();
		service.setProperties(properties);
		try {
			service.requestSessionStart(new LMNodeObserver() {
				public void clientAuthenticatedToServer() { System.out.println("Observer: authenticated to server"); }
				public void heartbeat() { System.out.println("Observer: heartbeat"); }
				public void alert(ErrorDetails details) { System.out.println("Observer: alert " + details.getCode() + ": " + details.getMessage()); }
				public void sessionStopped() { System.out.println("Observer: session stopped"); }
			});
		} catch (LMException e) {
			System.out.println("LMException " + e.getErrorDetails().getCode() + ": " + e.getMessage());
		}
		System.out.println("Connection state: " + service.getConnectionState());
		// stopSession throws CONN_NOT_ACTIVE in any other state, so it runs only after an accepted
		// session, which it then stops at once.
		if (service.getConnectionState() == ConnectionState.initialized || service.getConnectionState() == ConnectionState.active) {
			service.stopSession();
			System.out.println("Connection state: " + service.getConnectionState());
		}
	}
}
