// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.qd;

import quicktime.QTObject;
import quicktime.QTSession;

/** A clip region; the stand-in makes none. */
public class Region extends QTObject
{
	private Region()
	{
		super(QTSession.nextID());
	}
}
