// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.vr;

import quicktime.qd.QDGraphics;

public interface QTVRImagingComplete
{
	int execute(QTVRInstance vr, QDGraphics port);
}
