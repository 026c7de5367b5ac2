/*
 * Opens a node's session with the License Manager. requestSessionStart reads the bundle file named
 * by KEY_NLB_FILE, parses and re-encodes it as a NodeBundleTLV, and writes it to the configured
 * host and port over a new socket. It then reads back one int, where 0 means accepted. On
 * acceptance the state becomes initialized, the observer is told, and a HeartbeatThread is started
 * with this instance. Both session methods are synchronized, and the state field is volatile so
 * that getConnectionState reads it without the lock.
 */
package de.ixvarex.licensemanager.node.service.a;

import de.ixvarex.licensemanager.commons.bean.ErrorDetails;
import de.ixvarex.licensemanager.commons.exception.LMErrors;
import de.ixvarex.licensemanager.commons.exception.LMException;
import de.ixvarex.licensemanager.commons.tlv.NodeBundleTLV;
import de.ixvarex.licensemanager.node.common.ConnectionState;
import de.ixvarex.licensemanager.node.common.LMNodeProperties;
import de.ixvarex.licensemanager.node.service.LMNodeObserver;
import de.ixvarex.licensemanager.node.service.LMNodeService;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Properties;

/**
 * Sends the node licence bundle to the License Manager and keeps the session it grants.
 */
public class a implements LMNodeService {
	LMNodeObserver a;
	volatile ConnectionState b = ConnectionState.uninitialized;
	volatile boolean c;
	private Socket d;

	@Override
	public synchronized void requestSessionStart(LMNodeObserver observer) throws LMException {
		// A session in the error, disconnected or uninitialized state may be requested again; only
		// a live one is refused.
		if (b == ConnectionState.initialized || b == ConnectionState.active) throw new LMException(LMErrors.CONN_ALREADY_INITIALIZED);
		a = observer;
		String e = LMNodeProperties.getProperty(LMNodeProperties.KEY_NLB_FILE);
		if (e == null) throw new LMException(LMErrors.CONF_NO_LIC_FILE_PARAM);
		byte[] f;
		try {
			f = Files.readAllBytes(new File(e).toPath());
		} catch (IOException ex) {
			throw new LMException(LMErrors.CONF_NO_LIC_FILE, ex);
		}
		byte[] g;
		try {
			// Parsing first means a file that is not a valid node bundle fails here with
			// NODE_WRONG_LICENSE, before any connection is opened.
			g = new NodeBundleTLV(f).getTlvByteArray();
		} catch (RuntimeException ex) {
			throw new LMException(LMErrors.NODE_WRONG_LICENSE, ex);
		}
		int h;
		try {
			d = new Socket(LMNodeProperties.getProperty(LMNodeProperties.KEY_LM_NODE_MNGR_HOST),
					LMNodeProperties.getPropertyAsInteger(LMNodeProperties.KEY_LM_NODE_MNGR_PORT));
			OutputStream i = d.getOutputStream();
			i.write(g);
			i.flush();
			h = new DataInputStream(d.getInputStream()).readInt();
		} catch (Exception ex) {
			b = ConnectionState.error;
			k();
			throw new LMException(LMErrors.CONN_INIT_FAILED, ex);
		}
		// Any non-zero answer, for example 212, goes through LMErrors.fromCode. That call also
		// yields details for codes it does not know, so the observer is alerted and the same
		// details are thrown.
		if (h != 0) {
			b = ConnectionState.error;
			k();
			ErrorDetails j = LMErrors.fromCode(h);
			observer.alert(j);
			throw new LMException(j);
		}
		b = ConnectionState.initialized;
		c = false;
		observer.clientAuthenticatedToServer();
		new HeartbeatThread(this).start();
	}

	@Override
	public synchronized void stopSession() throws LMException {
		if (b != ConnectionState.initialized && b != ConnectionState.active) throw new LMException(LMErrors.CONN_NOT_ACTIVE);
		b = ConnectionState.shutdownRequested;
		c = true;
		k();
		b = ConnectionState.disconnected;
		a.sessionStopped();
	}

	@Override
	public ConnectionState getConnectionState() {
		return b;
	}

	@Override
	public void setProperties(Properties properties) throws LMException {
		LMNodeProperties.setProperties(properties);
	}

	/**
	 * A failed close is only printed, so callers still set their state and throw their own
	 * exception.
	 */
	private void k() {
		try {
			if (d != null) d.close();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		d = null;
	}
}
