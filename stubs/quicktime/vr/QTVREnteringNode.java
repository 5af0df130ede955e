// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.vr;

public interface QTVREnteringNode
{
	int execute(QTVRInstance vr, int nodeID);
}
