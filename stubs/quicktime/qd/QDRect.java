// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.qd;

import java.nio.ByteBuffer;

/** A rectangle: x, y, width and height. */
public class QDRect
{
	private int x, y, width, height;

	public QDRect()
	{
	}

	public QDRect(int width, int height)
	{
		this(0, 0, width, height);
	}

	public QDRect(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public QDRect copy()
	{
		return new QDRect(x, y, width, height);
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public void setX(int x)
	{
		this.x = x;
	}

	public void setY(int y)
	{
		this.y = y;
	}

	/** Top, left, bottom and right as 16-bit values. */
	public byte[] getRect()
	{
		return ByteBuffer.allocate(8).putShort((short) y).putShort((short) x)
			.putShort((short) (y + height)).putShort((short) (x + width)).array();
	}
}
