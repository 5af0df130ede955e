// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.image;

import quicktime.std.StdQTException;
import quicktime.std.anim.Sprite;
import quicktime.std.movies.media.SampleDescription;

/**
 * The description of an image: its width, height and data size. The other settings are for
 * sprites, which are plain in the stand-in, and are not kept.
 */
public class ImageDescription extends SampleDescription
{
	private int width, height, dataSize;

	public ImageDescription(int format)
	{
		super(format);
	}

	/** A plain sprite has no image. */
	public static ImageDescription fromSprite(Sprite sprite) throws StdQTException
	{
		return null;
	}

	public Object clone()
	{
		byte[] bytes = getBytes();
		ImageDescription copy = new ImageDescription(0);
		copy.setSize(bytes.length);
		copy.copyFromArray(0, bytes, 0, bytes.length);
		copy.width = width;
		copy.height = height;
		copy.dataSize = dataSize;
		return copy;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public int getDataSize()
	{
		return dataSize;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	public void setDataSize(int dataSize)
	{
		this.dataSize = dataSize;
	}

	public void setFrameCount(int count)
	{
	}

	public void setDepth(int depth)
	{
	}

	public void setClutID(int id)
	{
	}

	public void setHRes(int resolution)
	{
	}

	public void setVRes(int resolution)
	{
	}

	public void setSpatialQuality(int quality)
	{
	}
}
