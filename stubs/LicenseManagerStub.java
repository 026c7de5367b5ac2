/*
 * Stand-in for the License Manager server, which is not part of this project. It is a licence
 * server, so this stand-in refuses every node: it reads the node's TLV (tag byte, 4-byte length,
 * value) and answers with NODE_NOT_TRUSTED's code, 212, as a 4-byte int. It never accepts.
 *
 * Run: java stubs/LicenseManagerStub.java PORT
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class LicenseManagerStub {

	private static final int NODE_NOT_TRUSTED = 212;

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
			System.out.println("License Manager stand-in listening on port " + port + "; it refuses every node.");
			while (true) {
				try (Socket node = server.accept()) {
					DataInputStream in = new DataInputStream(node.getInputStream());
					int tag = in.readUnsignedByte();
					byte[] value = new byte[in.readInt()];
					in.readFully(value);
					new DataOutputStream(node.getOutputStream()).writeInt(NODE_NOT_TRUSTED);
					System.out.println("Refused a node: tag " + tag + ", " + value.length + " bytes.");
				} catch (Exception e) {
					System.out.println("Dropped a node: " + e);
				}
			}
		}
	}
}
