// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.util;

import quicktime.QTObject;
import quicktime.QTSession;
import quicktime.std.StdQTException;
import quicktime.std.anim.Sprite;

/** Image bytes in memory. */
public class RawEncodedImage extends QTObject implements EncodedImage
{
	private final byte[] bytes;

	public RawEncodedImage(int size, boolean clear)
	{
		super(QTSession.nextID());
		// Zero-filled even when clear is false, as every new Java array is.
		bytes = new byte[size];
	}

	/** A plain sprite has no image. */
	public static RawEncodedImage fromSprite(Sprite sprite) throws StdQTException
	{
		return null;
	}

	public int getSize()
	{
		return bytes.length;
	}

	public byte[] getBytes()
	{
		return bytes;
	}
}
