// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.movies;

import quicktime.qd.QDPoint;
import quicktime.qd.QDRect;
import quicktime.std.clocks.TimeRecord;
import quicktime.util.StringHandle;

/** Filters a movie controller's actions; this one handles none of them. */
public class ActionFilter
{
	public boolean execute(MovieController mc, int action)
	{
		return false;
	}

	public boolean execute(MovieController mc, QDRect rect)
	{
		return false;
	}

	public boolean execute(MovieController mc, int action, boolean value)
	{
		return false;
	}

	public boolean execute(MovieController mc, int action, boolean[] value)
	{
		return false;
	}

	public boolean execute(MovieController mc, int action, int value)
	{
		return false;
	}

	public boolean execute(MovieController mc, int action, int[] value)
	{
		return false;
	}

	public boolean execute(MovieController mc, int action, float value)
	{
		return false;
	}

	public boolean execute(MovieController mc, int action, float[] value)
	{
		return false;
	}

	public boolean execute(MovieController mc, int action, QDPoint point)
	{
		return false;
	}

	public boolean execute(MovieController mc, int action, TimeRecord time)
	{
		return false;
	}

	public boolean execute(MovieController mc, int action, StringHandle text)
	{
		return false;
	}

	public boolean execute(MovieController mc, int action, ResolvedQTEventSpec event)
	{
		return false;
	}

	public boolean execute(MovieController mc, int action, AtomContainer container, Atom atom)
	{
		return false;
	}
}
