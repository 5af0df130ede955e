// Stand-in for QuickTime, which cannot run here (see README).
package quicktime;

/** Thrown when an object without a usable native ID is used. */
public class QTNullPointerException extends NullPointerException
{
	public QTNullPointerException(String message)
	{
		super(message);
	}
}
