// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.util;

import quicktime.QTObject;
import quicktime.QTSession;

/** A block of bytes. */
public class QTHandleRef extends QTObject
{
	private final byte[] bytes;

	protected QTHandleRef(byte[] bytes)
	{
		super(QTSession.nextID());
		this.bytes = bytes;
	}

	protected QTHandleRef(int id, Object owner)
	{
		super(id, owner);
		// Holds no bytes here; QuickTime's reads the native handle.
		bytes = new byte[0];
	}

	public byte[] getBytes()
	{
		return bytes;
	}

	public int getSize()
	{
		return getBytes().length;
	}
}
