// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.vr;

public interface QTVRLeavingNode
{
	int execute(QTVRInstance vr, int fromNodeID, int toNodeID, boolean[] cancel);
}
