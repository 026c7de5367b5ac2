/*
 * Runs the node service through LMNodeServiceFactory. Each request sets the properties on the
 * service and calls requestSessionStart with an observer that fails the test if a session is ever
 * accepted. It returns the code of the LMException that is thrown. One test starts
 * LicenseManagerStub as a child JVM and expects a refusal; the other test goes through each
 * configuration failure.
 */
package de.ixvarex.licensemanager.node.service;

import static org.junit.Assert.*;

import de.ixvarex.licensemanager.commons.bean.ErrorDetails;
import de.ixvarex.licensemanager.commons.exception.LMException;
import de.ixvarex.licensemanager.node.common.ConnectionState;
import de.ixvarex.licensemanager.node.common.LMNodeProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

public class LMNodeServiceTest {

	private final List<ErrorDetails> alerts = new ArrayList<ErrorDetails>();

	private final LMNodeObserver observer = new LMNodeObserver() {
		public void clientAuthenticatedToServer() { fail("no session may be accepted"); }
		public void heartbeat() { }
		public void alert(ErrorDetails details) { alerts.add(details); }
		public void sessionStopped() { }
	};

	private static int freePort() throws Exception {
		// Binding port 0 gets a free port, which is closed again, so nothing listens there unless
		// a server is started on it.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** Requests a session with the given settings and returns the code of the LMException it ends in. */
	private int requestSession(String nlbFile, int port) throws Exception {
		Properties properties = new Properties();
		if (nlbFile != null) properties.setProperty(LMNodeProperties.KEY_NLB_FILE, nlbFile);
		properties.setProperty(LMNodeProperties.KEY_LM_NODE_MNGR_HOST, "localhost");
		properties.setProperty(LMNodeProperties.KEY_LM_NODE_MNGR_PORT, String.valueOf(port));
		LMNodeService service = LMNodeServiceFactory.getLMNodeService();
		service.setProperties(properties);
		return assertThrows(LMException.class, () -> service.requestSessionStart(observer)).getErrorDetails().getCode();
	}

	@Test
	public void standInRefusesTheNode() throws Exception {
		int port = freePort();
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// The relative paths here and below resolve only when the working directory is a sibling
		// of stubs, such as 002_node.
		Process stub = new ProcessBuilder(java, "../stubs/LicenseManagerStub.java", String.valueOf(port)).redirectErrorStream(true).start();
		try {
			// The stand-in prints one line once it listens.
			assertNotNull(new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine());
			assertEquals(212, requestSession("../stubs/node.nlb", port));
			assertEquals(1, alerts.size());
			assertEquals(212, alerts.get(0).getCode());
			// The state is read through a new factory call, so this holds only if the factory
			// returns the instance that failed.
			assertEquals(ConnectionState.error, LMNodeServiceFactory.getLMNodeService().getConnectionState());
		} finally {
			stub.destroy();
		}
	}

	@Test
	public void configurationErrors() throws Exception {
		int port = freePort();
		// The codes come in the order requestSessionStart checks them: 30 with no file property,
		// 21 for a file that cannot be read, and 211 because pom.xml does not parse as a node
		// bundle. A valid bundle then gets 101, because nothing listens on the port.
		assertEquals(30, requestSession(null, port));
		assertEquals(21, requestSession("missing.nlb", port));
		assertEquals(211, requestSession("pom.xml", port));
		assertEquals(101, requestSession("../stubs/node.nlb", port));
		assertEquals(ConnectionState.error, LMNodeServiceFactory.getLMNodeService().getConnectionState());
		// None of these paths calls alert; only a server's non-zero answer does.
		assertTrue(alerts.isEmpty());
	}

	@Test
	public void stopWithoutSessionIsRefused() {
		LMException thrown = assertThrows(LMException.class, () -> LMNodeServiceFactory.getLMNodeService().stopSession());
		assertEquals(104, thrown.getErrorDetails().getCode());
	}
}
