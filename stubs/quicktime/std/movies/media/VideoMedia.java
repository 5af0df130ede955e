// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.movies.media;

import quicktime.QTException;
import quicktime.std.movies.Track;

/** Media of type 'vide'. */
public class VideoMedia extends Media
{
	public VideoMedia(Track track, int timeScale) throws QTException
	{
		super(0x76696465, track, timeScale);
	}
}
