// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.music;

import java.util.HashMap;

import quicktime.QTException;

/** A channel of notes: it keeps its controllers and instrument and plays nothing. */
public class NoteChannel
{
	/** What getNoteRequest gives. */
	public final class NoteRequest
	{
		public ToneDescription getToneDescription()
		{
			return new ToneDescription();
		}
	}

	/** What NoteRequest.getToneDescription gives. */
	public final class ToneDescription
	{
		public String getInstrumentName()
		{
			return instrument;
		}
	}

	private final HashMap<Integer, Float> controllers = new HashMap<Integer, Float>();
	private String instrument;

	/**
	 * Instrument and polyphony are ignored here, so getInstrumentName gives null until
	 * pickEditInstrument; QuickTime allocates the channel with that instrument.
	 */
	public NoteChannel(int instrument, int polyphony) throws QTException
	{
	}

	public float getController(int controller) throws QTException
	{
		return controllers.getOrDefault(controller, 0f);
	}

	public void setController(int controller, float value) throws QTException
	{
		controllers.put(controller, value);
	}

	/** Takes the given instrument; there is no dialog to pick one in. */
	public void pickEditInstrument(String instrument, int flags) throws QTException
	{
		this.instrument = instrument;
	}

	public NoteRequest getNoteRequest() throws QTException
	{
		return new NoteRequest();
	}

	public void playNote(float note, int velocity) throws QTException
	{
	}
}
