package quicktime.app.audio;

import quicktime.QTException;
import quicktime.std.StdQTConstants;
import quicktime.std.movies.media.MusicMediaHandler;
import quicktime.std.music.NoteChannel;
import quicktime.std.music.TunePlayer;

/**
 * The <code>MusicPartControl</code> class is a convenience
 * wrapper around a single part of a QuickTime music movie.
 * It accepts volume, balance, mute and instrument setting.
 */
public class MusicPartControl implements MusicPart, StdQTConstants
{
	private boolean muted;
	private float vol;
	private	TunePlayer tp;
	private int	part;
	
	/****************************************************************************/
	
	public MusicPartControl(MusicMediaHandler mmh, int part) 
	throws QTException
	{
		// Only the first tune player of the media handler is used; every part index refers to a
		// note channel of that player.
		tp = mmh.getIndexedTunePlayer(1);
		this.part = part;
		// controller 7 is the volume controller
		muted = getNoteChannel().getController(7)<=0.0f;
		vol = getVolume();
	}
	
	/****************************************************************************/
	
	public boolean isMuted()
	{
		return muted;
	}
	
	/**
	 * Unmuting restores the remembered volume scaled by 128, so a volume of 0.5 writes 64 to
	 * controller 7.
	 */
	public void setMuted(boolean mute) 
	throws QTException
	{
		muted = mute;
		if (muted)
			getNoteChannel().setController(7, 0f);
		else
			getNoteChannel().setController(7, vol*128f);
	}
	
	/****************************************************************************/

	public void setVolume(float newvol) 
	throws QTException
	{
		// While muted the new volume is only remembered, and is applied when the part is
		// unmuted.
		vol = newvol;
		if (!muted)
			getNoteChannel().setController(7, vol*128f);
	}
	
	/**
	 * The controller range is 0 to 128, so a controller value of 96 reads back as 0.75.
	 */
	public float getVolume()
	throws QTException
	{
		// if the volume is muted, this returns zero
		if (muted) return 0.0f;	
		// remembering that volume is 0 to 128
		return (getNoteChannel().getController(7) / 128f);
	}
	
	/****************************************************************************/

	public void setBalance(float bal) 
	throws QTException
	{
		// controller 10 holds the balance; zero is passed through unchanged
		if (bal==0.0f)
			getNoteChannel().setController(10, bal);
		else
			getNoteChannel().setController(10, (bal/2f)+1.5f);
	}
	public float getBalance()
	throws QTException
	{
		// Inverse of setBalance: a stored 1.5 reads back as 0, 2.0 as 1.0, and a stored 0 stays 0.
		float rc = getNoteChannel().getController(10);
		return (rc==0.0f? rc: (rc-1.5f)*2f);
	}

	/****************************************************************************/

	public void selectInstrument(String pick) 
	throws QTException
	{
		getNoteChannel().pickEditInstrument(pick, 16);
	}
	public String getInstrumentName()
	throws QTException
	{
		return getNoteChannel().getNoteRequest().getToneDescription().getInstrumentName();
	}

	/****************************************************************************/
	
	public final NoteChannel getNoteChannel()
	throws QTException
	{
		// The channel is fetched from the tune player on every call rather than kept.
		return tp.getIndexedNoteChannel(part);
	}
}
