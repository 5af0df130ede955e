// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.movies.media;

import java.nio.ByteBuffer;
import java.util.Arrays;

import quicktime.QTObject;
import quicktime.QTSession;

/** A sample description: its size and type, 8 zero bytes, then what is copied in after them. */
public class SampleDescription extends QTObject
{
	private byte[] bytes;

	public SampleDescription(int type)
	{
		super(QTSession.nextID());
		bytes = ByteBuffer.allocate(16).putInt(16).putInt(type).array();
	}

	/** A copy of the description's bytes. */
	public byte[] getBytes()
	{
		return bytes.clone();
	}

	public void setSize(int size)
	{
		bytes = Arrays.copyOf(bytes, size);
		ByteBuffer.wrap(bytes).putInt(0, size);
	}

	public void copyFromArray(int offset, byte[] source, int sourceOffset, int length)
	{
		System.arraycopy(source, sourceOffset, bytes, offset, length);
	}
}
