// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.app.actions;

import quicktime.QTException;
import quicktime.app.anim.TwoDSprite;

/** Invalidates its sprite on each tickle. */
public class Invalidator
{
	protected TwoDSprite s;

	public Invalidator(TwoDSprite s)
	{
		this.s = s;
	}

	public boolean tickle(float offsetTime, int tickleFlags) throws QTException
	{
		s.invalidate();
		return true;
	}
}
