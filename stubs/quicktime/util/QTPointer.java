// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.util;

import quicktime.QTException;

/** A block of bytes of its own. */
public class QTPointer extends QTPointerRef
{
	public QTPointer(int size, boolean clear) throws QTException
	{
		// Always zero-filled here, even when clear is false.
		super(size);
	}
}
