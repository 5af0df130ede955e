// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.clocks;

/** A native time record; the stand-in reads none. */
public class TimeRecord
{
	protected TimeRecord(int recordRef, Object owner)
	{
	}
}
