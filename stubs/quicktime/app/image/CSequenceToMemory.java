// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.app.image;

import java.util.Vector;

import quicktime.QTException;
import quicktime.std.image.ImageDescription;

/** Compressed frames with their description. */
public class CSequenceToMemory
{
	private ImageDescription description;
	private final Vector frames = new Vector();

	public ImageDescription getDescription() throws QTException
	{
		return description;
	}

	public Vector getFrames() throws QTException
	{
		return frames;
	}
}
