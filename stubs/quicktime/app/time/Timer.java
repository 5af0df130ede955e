// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.app.time;

import quicktime.QTException;
import quicktime.std.clocks.TimeBase;

/** A timer on its time base; nothing runs it in the stand-in. */
public class Timer
{
	private final TimeBase timeBase = new TimeBase();

	/**
	 * Ignores its arguments and never tickles, unlike QuickTime's Timer.
	 */
	public Timer(int scale, int period, Ticklish ticklish) throws QTException
	{
	}

	public TimeBase getTimeBase()
	{
		return timeBase;
	}

	public void setActive(boolean active) throws QTException
	{
	}

	public void setRate(float rate) throws QTException
	{
	}

	public void setTickling(boolean tickling) throws QTException
	{
	}
}
