// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.vr;

/** A native intercept record; the stand-in reads none. */
public class QTVRInterceptRecord
{
	protected QTVRInterceptRecord(int recordRef, Object owner)
	{
	}
}
