// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.app;

import quicktime.QTException;

public class QTAppException extends QTException
{
	public QTAppException(String message)
	{
		super(message);
	}
}
