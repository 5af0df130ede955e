// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.util;

import quicktime.QTException;

/** A block of bytes of its own. */
public class QTHandle extends QTHandleRef
{
	/** The stand-in's own: a handle holding these bytes. */
	public QTHandle(byte[] bytes)
	{
		super(bytes);
	}

	public static QTHandle fromEncodedImage(EncodedImage image) throws QTException
	{
		// Shares the image's array here rather than copying it into a new handle as QuickTime
		// does.
		return new QTHandle(image.getBytes());
	}
}
