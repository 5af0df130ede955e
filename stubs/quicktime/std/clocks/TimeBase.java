// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.clocks;

import quicktime.QTException;

/** A time base; nothing plays in the stand-in, so its time stands still at 0. */
public class TimeBase
{
	public float getEffectiveRate() throws QTException
	{
		return 0f;
	}

	public int getTime(int scale) throws QTException
	{
		return 0;
	}
}
