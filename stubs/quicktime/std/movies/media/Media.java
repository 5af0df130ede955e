// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.movies.media;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import quicktime.QTException;
import quicktime.QTObject;
import quicktime.QTSession;
import quicktime.std.movies.Atom;
import quicktime.std.movies.AtomContainer;
import quicktime.std.movies.Track;
import quicktime.util.QTHandle;
import quicktime.util.QTHandleRef;

/** A track's media: its type, time scale and samples. */
public class Media extends QTObject
{
	/** What getHandlerDescription gives: the media type, and as its name those four characters. */
	public static final class HandlerDescription
	{
		public final int type;
		public final String name;

		HandlerDescription(int type)
		{
			this.type = type;
			this.name = new String(ByteBuffer.allocate(4).putInt(type).array(), StandardCharsets.ISO_8859_1);
		}
	}

	/** What getSample gives: the sample's data. */
	public static final class SampleData
	{
		public final QTHandle data;

		SampleData(QTHandle data)
		{
			this.data = data;
		}
	}

	private record Sample(byte[] data, int duration, byte[] description, int count, int flags)
	{
	}

	private final int type, timeScale;
	private final ArrayList<Sample> samples = new ArrayList<Sample>();

	protected Media(int type, Track track, int timeScale)
	{
		super(QTSession.nextID());
		this.type = type;
		this.timeScale = timeScale;
		track.setMedia(this);
	}

	public static Media newFromType(int type, Track track, int timeScale, DataRef dataRef) throws QTException
	{
		return new Media(type, track, timeScale);
	}

	public int getTimeScale() throws QTException
	{
		return timeScale;
	}

	public HandlerDescription getHandlerDescription() throws QTException
	{
		return new HandlerDescription(type);
	}

	/** The stand-in records each sample as it is added. */
	public void beginEdits() throws QTException
	{
	}

	public void endEdits() throws QTException
	{
	}

	public void addSample(QTHandleRef data, int dataOffset, int size, int durationPerSample,
		SampleDescription description, int numberOfSamples, int flags) throws QTException
	{
		samples.add(new Sample(Arrays.copyOfRange(data.getBytes(), dataOffset, dataOffset + size),
			durationPerSample, description.getBytes(), numberOfSamples, flags));
	}

	public int getDuration() throws QTException
	{
		int duration = 0;
		for (Sample sample : samples)
			duration += sample.duration * sample.count;
		return duration;
	}

	/** The sample at media time <code>time</code>. */
	public SampleData getSample(int maxSize, int time, int maxNumberOfSamples) throws QTException
	{
		int end = 0;
		for (Sample sample : samples) {
			end += sample.duration * sample.count;
			if (time < end)
				return new SampleData(new QTHandle(sample.data.clone()));
		}
		throw new QTException(-50);
	}

	/**
	 * The stand-in's own: writes the media below <code>parent</code>, an 'mdia' holding the 'mdhd'
	 * (type, time scale, duration) and, a sample, its 'stsd' (description), 'stts' (duration,
	 * count, flags) and 'mdat' (data), each with the sample's number as id.
	 */
	public void addTo(AtomContainer movie, Atom parent) throws QTException
	{
		Atom mdia = movie.insertChild(parent, 0x6D646961, 0, 0);
		movie.insertChild(mdia, 0x6D646864, 0, 0, ByteBuffer.allocate(12).putInt(type).putInt(timeScale).putInt(getDuration()).array());
		for (int i = 0; i < samples.size(); i++) {
			Sample sample = samples.get(i);
			movie.insertChild(mdia, 0x73747364, i + 1, 0, sample.description);
			movie.insertChild(mdia, 0x73747473, i + 1, 0, ByteBuffer.allocate(12).putInt(sample.duration)
				.putInt(sample.count).putInt(sample.flags).array());
			movie.insertChild(mdia, 0x6D646174, i + 1, 0, sample.data);
		}
	}
}
