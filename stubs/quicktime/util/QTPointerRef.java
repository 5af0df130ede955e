// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.util;

import java.nio.ByteBuffer;

import quicktime.QTException;
import quicktime.QTObject;
import quicktime.QTSession;

/** A block of bytes at a fixed place. */
public class QTPointerRef extends QTObject
{
	private final byte[] bytes;

	protected QTPointerRef(int size)
	{
		super(QTSession.nextID());
		bytes = new byte[size];
	}

	/** Copies ints into the block, in the stand-in's native (big-endian) order. */
	public void copyFromArray(int offset, int[] source, int sourceOffset, int length) throws QTException
	{
		ByteBuffer.wrap(bytes, offset, 4 * length).slice().asIntBuffer().put(source, sourceOffset, length);
	}

	/** The stand-in's own: the block's bytes. */
	public byte[] getBytes()
	{
		return bytes;
	}
}
