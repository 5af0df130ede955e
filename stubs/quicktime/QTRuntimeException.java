// Stand-in for QuickTime, which cannot run here (see README).
package quicktime;

/** An unchecked QuickTime failure. */
public class QTRuntimeException extends RuntimeException
{
	public QTRuntimeException(String message)
	{
		super(message);
	}

	public QTRuntimeException(QTException cause)
	{
		super(cause);
	}

	/** No handler is installed in the stand-in, so the exception is thrown. */
	public static void handleOrThrow(QTRuntimeException e, Object source, String method)
	{
		throw e;
	}
}
