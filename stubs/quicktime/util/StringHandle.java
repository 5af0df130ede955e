// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.util;

/** A native handle holding text; the stand-in reads none. */
public class StringHandle
{
	protected StringHandle(int handleRef, Object owner, int format)
	{
	}
}
