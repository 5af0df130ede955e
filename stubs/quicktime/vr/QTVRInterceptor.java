// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.vr;

public interface QTVRInterceptor
{
	boolean execute(QTVRInstance vr, QTVRInterceptRecord record);
}
