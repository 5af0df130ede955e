// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.movies.media;

import quicktime.QTException;
import quicktime.std.music.TunePlayer;

/** Music media's handler; the stand-in plays no music and has no tune player. */
public class MusicMediaHandler
{
	/**
	 * Always null here, where QuickTime returns the media's tune player.
	 */
	public TunePlayer getIndexedTunePlayer(int index) throws QTException
	{
		return null;
	}
}
