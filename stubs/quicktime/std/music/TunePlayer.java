// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.music;

import quicktime.QTException;

/** Plays tunes; the stand-in has no note channels. */
public class TunePlayer
{
	public NoteChannel getIndexedNoteChannel(int index) throws QTException
	{
		return null;
	}
}
