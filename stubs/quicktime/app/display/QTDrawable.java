// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.app.display;

import quicktime.QTException;
import quicktime.qd.QDRect;
import quicktime.std.image.Matrix;

public interface QTDrawable
{
	QDRect getDisplayBounds() throws QTException;

	Matrix getMatrix() throws QTException;
}
