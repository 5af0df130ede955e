// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.qd;

import quicktime.QTException;

public class QDException extends QTException
{
	public QDException(int errorCode)
	{
		super(errorCode);
	}
}
