// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.vr;

public interface QTVRConstants
{
}
