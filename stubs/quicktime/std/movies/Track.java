// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.movies;

import java.awt.Dimension;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import quicktime.QTException;
import quicktime.QTObject;
import quicktime.QTSession;
import quicktime.std.movies.media.Media;

/** A track of a movie: its size, media, edits and references to other tracks. */
public class Track extends QTObject
{
	private record Edit(int trackStart, int mediaTime, int duration, float rate)
	{
	}

	private record Reference(int type, Track track)
	{
	}

	private final int id, width, height;
	private final float volume;
	private Media media;
	private final ArrayList<Edit> edits = new ArrayList<Edit>();
	private final ArrayList<Reference> references = new ArrayList<Reference>();

	Track(int id, int width, int height, float volume)
	{
		super(QTSession.nextID());
		this.id = id;
		this.width = width;
		this.height = height;
		this.volume = volume;
	}

	/** Counts from 1 in its movie. */
	public int getID() throws QTException
	{
		return id;
	}

	public Dimension getDimensions() throws QTException
	{
		return new Dimension(width, height);
	}

	public Media getMedia() throws QTException
	{
		return media;
	}

	/** The stand-in's own: the media made for this track. */
	public void setMedia(Media media)
	{
		this.media = media;
	}

	public void insertMedia(int trackStart, int mediaTime, int mediaDuration, float rate) throws QTException
	{
		edits.add(new Edit(trackStart, mediaTime, mediaDuration, rate));
	}

	public void addReference(Track track, int type) throws QTException
	{
		references.add(new Reference(type, track));
	}

	/** The index-th track (from 1) referred to as <code>type</code>, or null. */
	public Track getReference(int type, int index) throws QTException
	{
		for (Reference reference : references)
			if (reference.type == type && --index == 0)
				return reference.track;
		return null;
	}

	/** Where the last edit ends. */
	int getDuration()
	{
		int duration = 0;
		for (Edit edit : edits)
			duration = Math.max(duration, edit.trackStart + edit.duration);
		return duration;
	}

	/**
	 * Writes the track below <code>parent</code>: a 'trak' holding the 'tkhd' (width, height,
	 * volume), an 'elst' an edit, a 'tref' (type, track id) a reference, then the media.
	 */
	void addTo(AtomContainer movie, Atom parent) throws QTException
	{
		Atom trak = movie.insertChild(parent, 0x7472616B, id, 0);
		movie.insertChild(trak, 0x746B6864, id, 0, ByteBuffer.allocate(12).putInt(width).putInt(height).putFloat(volume).array());
		for (Edit edit : edits)
			movie.insertChild(trak, 0x656C7374, id, 0, ByteBuffer.allocate(16).putInt(edit.trackStart)
				.putInt(edit.mediaTime).putInt(edit.duration).putFloat(edit.rate).array());
		for (Reference reference : references)
			movie.insertChild(trak, 0x74726566, id, 0, ByteBuffer.allocate(8).putInt(reference.type).putInt(reference.track.id).array());
		if (media != null)
			media.addTo(movie, trak);
	}
}
