// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.qd;

import quicktime.QTObject;
import quicktime.QTSession;

/** A graphics port; the stand-in draws into none, so its bounds are empty. */
public class QDGraphics extends QTObject
{
	public static final QDGraphics scratch = new QDGraphics();
	public static final QDGraphics validScratch = new QDGraphics();

	private QDGraphics()
	{
		super(QTSession.nextID());
	}

	public static QDGraphics getPort()
	{
		return scratch;
	}

	public QDRect getPortRect()
	{
		return new QDRect();
	}
}
