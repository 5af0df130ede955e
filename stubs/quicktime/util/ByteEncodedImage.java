// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.util;

/** Image bytes held in a Java array; the stand-in makes none. */
public class ByteEncodedImage implements EncodedImage
{
	private byte[] bytes;

	public int getSize()
	{
		return bytes.length;
	}

	public byte[] getBytes()
	{
		return bytes;
	}
}
