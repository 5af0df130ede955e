// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.image;

import java.nio.ByteBuffer;

import quicktime.qd.QDColor;

/** A transfer mode and its colour: mode 0, black. */
public class GraphicsMode
{
	private int mode;
	private QDColor color = QDColor.black;

	public int getGraphicsMode()
	{
		return mode;
	}

	public QDColor getColor()
	{
		return color;
	}

	/** The mode, then the colour's bytes. */
	public byte[] getBytes()
	{
		byte[] rgb = color.getBytes();
		return ByteBuffer.allocate(4 + rgb.length).putInt(mode).put(rgb).array();
	}
}
