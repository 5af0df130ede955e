// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.clocks;

import quicktime.QTException;

/** A call-back at a time of its time base; that time never comes in the stand-in. */
public abstract class TimeCallBack extends QTCallBack
{
	protected int value;

	public TimeCallBack(TimeBase timeBase, int scale, int value, int flags) throws QTException
	{
		this.value = value;
	}

	public void callMeWhen() throws QTException
	{
	}

	public void cancel() throws QTException
	{
	}
}
