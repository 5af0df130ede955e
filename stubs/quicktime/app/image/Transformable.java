// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.app.image;

import java.awt.Dimension;

import quicktime.QTException;
import quicktime.std.image.Matrix;

public interface Transformable
{
	Dimension getInitialSize() throws QTException;

	Matrix getMatrix() throws QTException;

	void setMatrix(Matrix matrix) throws QTException;
}
