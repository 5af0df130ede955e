package quicktime.app.audio;

import java.util.Enumeration;
import java.util.Vector;

import quicktime.QTException;
import quicktime.app.time.Ticklish;
import quicktime.app.time.Timer;
import quicktime.std.StdQTConstants;
import quicktime.std.clocks.TimeBase;
import quicktime.std.clocks.TimeCallBack;
import quicktime.std.music.NoteChannel;

/** 
 * The <code>NoteChannelControl</code> class is a convenience
 * class around configuring a {@link quicktime.std.music.NoteChannel}.
 * <p>
 * The class provides similar (and in some cases identical) methods 
 * as the {@link quicktime.app.audio.MusicPartControl} class.
 * <p>
 * This class allows the easy choosing of instruments, and balance and volume
 * controlling. In addition, it allows the playing of single notes for a
 * given duration.
 */
public class NoteChannelControl implements MusicPart, StdQTConstants {
	private NoteChannel channel;
	private boolean muted;
	private float vol;

	// for the muiltple note playing
	private static Timer t;
	private static Vector activeNotes;

	/**
	 * Uses a basic colour of 1 for the new note channel.
	 */
	public NoteChannelControl(int numberOfParts) throws QTException {
		this(numberOfParts, 1);
	}

	public NoteChannelControl(int numberOfParts, int basicColour) throws QTException {
		this(new NoteChannel(numberOfParts, basicColour));
	}
	
	/**
	 * The mute state is taken from the channel's current volume controller, and the volume is read
	 * after it, so a muted channel starts with a remembered volume of 0.
	 */
	public NoteChannelControl(NoteChannel nc) throws QTException {
		channel = nc;
		// controller 7 is the volume controller
		muted = channel.getController(7) <= 0.0f;
		vol = getVolume();
	}


	/****************************************************************************/
	public boolean isMuted() {
		return muted;
	}

	public void setMuted(boolean mute) throws QTException {
		muted = mute;
		if (muted)
			channel.setController(7, 0f);
		else
			channel.setController(7, vol * 128f);
	}

	/****************************************************************************/

	public void setVolume(float newvol) throws QTException {
		vol = newvol;
		// While muted the new volume is only remembered, and is applied when the channel is
		// unmuted.
		if (!muted)
			channel.setController(7, vol * 128f);
	}

	public float getVolume() throws QTException {
		// A muted channel reports the remembered volume, not the zero held in the controller.
		if (muted)
			return vol;
		else
			return (channel.getController(7) / 128f);
	}

	/****************************************************************************/

	public void setBalance(float bal) throws QTException {
		// controller 10 holds the balance; zero is passed through unchanged
		if (bal == 0.0f)
			channel.setController(10, bal);
		else
			channel.setController(10, (bal / 2f) + 1.5f);
	}

	/**
	 * Inverse of setBalance: a stored 1.5 reads back as 0, 2.0 as 1.0, and a stored 0 stays 0.
	 */
	public float getBalance() throws QTException {
		float rc = channel.getController(10);
		return (rc == 0.0f ? rc : (rc - 1.5f) * 2f);
	}

	/****************************************************************************/

	public void selectInstrument(String pick) throws QTException {
		channel.pickEditInstrument(pick, 16);
	}

	public String getInstrumentName() throws QTException {
		return channel.getNoteRequest().getToneDescription().getInstrumentName();
	}

	/****************************************************************************/
	// entire NoteChannel
	/****************************************************************************/
	public final NoteChannel getNoteChannel() {
		return channel;
	}

	/****************************************************************************/

	public void playNoteFor(float noteval, int volume, int duration) throws QTException {
		// The timer and note list are static, shared by every instance, and created by the first
		// call.
		if (t == null) {
			// going to need a new Timer
			t = new Timer(1, 1, new TurnOffNotes());
			t.setTickling(false);
			t.setActive(true);
			t.setRate(1.0f);
			activeNotes = new Vector();
		}
		// Get the current time in milliseconds
		int now = t.getTimeBase().getTime(1000);

		// play the note
		channel.playNote(noteval, volume);

		// put it into the list as a callback to remove it
		EndNote endNote = new EndNote(t.getTimeBase(), 
		1000, now + duration, 1, channel, noteval);

		// The note is turned off by the callback at now + duration milliseconds; it starts at the
		// given volume as its velocity.
		endNote.callMeWhen();
		activeNotes.addElement(endNote);
	}

	// turns off a note after a given period of time
	static class EndNote extends TimeCallBack {
		float note;
		NoteChannel nc;

		EndNote(TimeBase tb, int scale, int value, int flags, NoteChannel nc, float note)
				throws QTException {
			super(tb, scale, value, flags);
			this.note = note;
			this.nc = nc;
		}

		/**
		 * Playing the note at velocity 0 turns it off; the note is removed from the list even if
		 * that call fails.
		 */
		public void execute() {
			try {
				nc.playNote(note, 0);
				cancel();
			} catch (QTException e) {
				e.printStackTrace();
			} finally {
				activeNotes.removeElement(this);
			}
		}

		public boolean equals(Object o) {
			if (o == this)
				return true;
			if (o instanceof EndNote) {
				EndNote en = (EndNote) o;
				// Two end-notes are equal when they share end time, pitch and channel, so
				// removeElement takes the first such match.
				if ((value == en.value) && (note == en.note) && (nc.equals(en.nc)))
					return true;
				else
					return false;
			} else
				return false;
		}
	}

	// ticker that clears notes when they need clearing
	static class TurnOffNotes implements Ticklish {
		/**
		 * Each tick ends every note still in the list, whatever its scheduled time.
		 */
		public void timeChanged(int time) throws QTException {
			// iterate over a copy, as execute() removes each note from the list
			for (Enumeration e = ((Vector) activeNotes.clone()).elements(); e.hasMoreElements();) {
				EndNote en = (EndNote) e.nextElement();
				en.execute();
			}
		}

		public boolean tickle(float offsetTime, int tickleFlags) throws QTException {
			return false;
		}
	}
}
