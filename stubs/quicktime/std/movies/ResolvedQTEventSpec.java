// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.movies;

/** A native event record; the stand-in reads none. */
public class ResolvedQTEventSpec
{
	protected ResolvedQTEventSpec(int eventRef, Object owner)
	{
	}
}
