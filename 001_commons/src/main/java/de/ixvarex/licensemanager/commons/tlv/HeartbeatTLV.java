/*
 * Holds a heartbeat as two raw byte arrays, a node id and a timestamp, and converts it to and from
 * a nested TLV record. Encoding wraps one child record per field inside an outer record tagged
 * with the heartbeat index. Decoding walks the children of such a record and fills the fields
 * through the setters.
 */
package de.ixvarex.licensemanager.commons.tlv;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class HeartbeatTLV {

	private byte[] nodeId;
	private byte[] timestamp;
	
	/**
	 * Used to create the Tlv object from a byte array.
	 * @param tlvByteArray
	 */
	public HeartbeatTLV(byte[] tlvByteArray) {
		fromByteArray(tlvByteArray);
	}
	
	/**
	 * Used to create the Tlv object.
	 * @param nodeId
	 * @param timestamp
	 */
	public HeartbeatTLV(byte[] nodeId, byte[] timestamp) {
		this.nodeId = nodeId;
		this.timestamp = timestamp;
	}
	
	/**
	 * Both fields must be non-null, because createTlvObject reads the array length. A 4-byte node
	 * id and an 8-byte timestamp give children of 9 and 13 bytes, so the result is 27 bytes: tag
	 * 16, length 22, then both children.
	 */
	public byte[] getTlvByteArray() {
		byte[] tlvNodeId = TlvUtil.createTlvObject(LMTag.HB_NODE_ID, this.nodeId);
		byte[] tlvTimestamp = TlvUtil.createTlvObject(LMTag.HB_TIMESTAMP, this.timestamp);
		ByteArrayOutputStream heartbeatOutputStream = new ByteArrayOutputStream();
		byte[] tlvByteArray = null;
		try {
			heartbeatOutputStream.write(tlvNodeId);
			heartbeatOutputStream.write(tlvTimestamp);
			tlvByteArray = TlvUtil.createTlvObject(LMTag.HB, heartbeatOutputStream.toByteArray());
		} catch (IOException e) {			
			// Returns null if the write fails, since the exception is only printed; the catch
			// exists because OutputStream.write(byte[]) declares IOException.
			e.printStackTrace();
		}		
		return tlvByteArray;
	}
		
	public byte[] getNodeId() {
		return nodeId;
	}

	public void setNodeId(byte[] nodeId) {
		this.nodeId = nodeId;
	}

	public byte[] getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(byte[] timestamp) {
		this.timestamp = timestamp;
	}

	private void fromByteArray(byte[] byteArrayTlv) {
		ByteBuffer buffer = ByteBuffer.wrap(byteArrayTlv);												
		if (buffer.get() != LMTag.HB.getIndex()) {
			throw new RuntimeException("Invalid tag.");
		}
		buffer.getInt(); // count bytes
		// The outer length is not checked; children are read until the array ends.
		while (buffer.hasRemaining()) {
			byte nextTag = buffer.get();
			switch(nextTag) {
				case LMTag.IDX_HB_NODE_ID : {
					int hbNodeIdSize = buffer.getInt();
					// Rejects a negative size, or one that runs past the end of the buffer, before
					// any array is allocated.
					if (hbNodeIdSize < 0 || hbNodeIdSize > buffer.remaining()) {
						throw new RuntimeException("Invalid length.");
					}
					byte[] nodeId = new byte[hbNodeIdSize];
					buffer.get(nodeId, 0, hbNodeIdSize);
					setNodeId(nodeId);
					break;
				}
				case LMTag.IDX_HB_TIMESTAMP: {
					int longSize = buffer.getInt();
					if (longSize < 0 || longSize > buffer.remaining()) {
						throw new RuntimeException("Invalid length.");
					}
					byte[] longBytes = new byte[longSize];
					buffer.get(longBytes, 0, longSize);
					setTimestamp(longBytes);
					break;
				}
			}
		}	
	}		
	
}
