// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.vr;

import quicktime.QTException;
import quicktime.QTObject;
import quicktime.QTSession;
import quicktime.std.movies.MovieController;
import quicktime.std.movies.Track;

/** The VR instance of a QTVR track; the stand-in shows and turns nothing. */
public class QTVRInstance extends QTObject
{
	public QTVRInstance(Track track, MovieController controller) throws QTException
	{
		super(QTSession.nextID());
	}
}
