// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.app.anim;

import quicktime.QTException;
import quicktime.app.time.Timer;
import quicktime.qd.QDGraphics;
import quicktime.std.image.Matrix;

/** Composites sprites: the stand-in draws nothing and runs no timer. */
public class SWCompositor
{
	public Timer getTimer()
	{
		return null;
	}

	public void idle() throws QTException
	{
	}

	public void setGWorld(QDGraphics gw) throws QTException
	{
	}

	public void setMatrix(Matrix m) throws QTException
	{
	}
}
