// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.image;

import quicktime.QTException;
import quicktime.qd.QDGraphics;
import quicktime.qd.Region;
import quicktime.std.StdQTException;
import quicktime.util.EncodedImage;

/** A decompression sequence; the stand-in decompresses and draws nothing. */
public class DSequence
{
	public DSequence(ImageDescription description, QDGraphics port, Object srcRect, Matrix matrix,
		Object mask, int flags, int accuracy, CodecComponent codec) throws QTException
	{
	}

	public int decompressFrameS(EncodedImage image, int accuracy) throws StdQTException
	{
		return 0;
	}

	public void setGraphicsMode(GraphicsMode mode) throws StdQTException
	{
	}

	public void setMask(Region mask) throws StdQTException
	{
	}

	public void setMatrix(Matrix matrix) throws StdQTException
	{
	}
}
