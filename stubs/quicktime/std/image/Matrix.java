// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.image;

import java.nio.ByteBuffer;

import quicktime.QTException;
import quicktime.qd.QDPoint;
import quicktime.qd.QDRect;

/**
 * A matrix of scale and offset. Sprites and drawing are plain in the stand-in, so it inverts and
 * transforms nothing.
 */
public class Matrix
{
	private float sx = 1f, sy = 1f, tx, ty;

	public Matrix copy()
	{
		Matrix m = new Matrix();
		m.sx = sx;
		m.sy = sy;
		m.tx = tx;
		m.ty = ty;
		return m;
	}

	/** 0 for the identity, 1 for an offset only, 2 for a scale. */
	public int getType()
	{
		return (sx != 1f || sy != 1f) ? 2 : (tx != 0f || ty != 0f) ? 1 : 0;
	}

	/** The rows sx 0 0, 0 sy 0, tx ty 1. */
	public byte[] getBytes()
	{
		return ByteBuffer.allocate(36).putFloat(sx).putFloat(0f).putFloat(0f).putFloat(0f).putFloat(sy)
			.putFloat(0f).putFloat(tx).putFloat(ty).putFloat(1f).array();
	}

	public float getSx()
	{
		return sx;
	}

	public float getSy()
	{
		return sy;
	}

	public float getTx()
	{
		return tx;
	}

	public float getTy()
	{
		return ty;
	}

	public void setSx(float sx)
	{
		this.sx = sx;
	}

	public void setSy(float sy)
	{
		this.sy = sy;
	}

	public void setTx(float tx)
	{
		this.tx = tx;
	}

	public void setTy(float ty)
	{
		this.ty = ty;
	}

	public void translate(float dx, float dy)
	{
		tx += dx;
		ty += dy;
	}

	/**
	 * Always false, even for the identity, where QuickTime inverts any invertible matrix into
	 * result.
	 */
	public boolean inverse(Matrix result) throws QTException
	{
		return false;
	}

	public void transformPoints(QDPoint[] points) throws QTException
	{
	}

	public void transformRect(QDRect rect) throws QTException
	{
	}
}
