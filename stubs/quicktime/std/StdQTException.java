// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std;

import quicktime.QTException;

public class StdQTException extends QTException
{
	public StdQTException(int errorCode)
	{
		super(errorCode);
	}

	/** Throws for a negative result code. */
	public static void checkError(int errorCode) throws StdQTException
	{
		if (errorCode < 0)
			throw new StdQTException(errorCode);
	}
}
