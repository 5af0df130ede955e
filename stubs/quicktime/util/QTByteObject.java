// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.util;

import java.nio.ByteBuffer;

/** A structure held as bytes; its 16-bit values are big-endian. */
public class QTByteObject
{
	protected byte[] bytes;

	public QTByteObject(int size)
	{
		bytes = new byte[size];
	}

	public QTByteObject(byte[] bytes)
	{
		this.bytes = bytes;
	}

	public byte[] getBytes()
	{
		return bytes;
	}

	public short getShortAt(int offset)
	{
		return ByteBuffer.wrap(bytes).getShort(offset);
	}

	public void setShortAt(int offset, short value)
	{
		ByteBuffer.wrap(bytes).putShort(offset, value);
	}
}
