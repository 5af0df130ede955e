// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.movies;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import quicktime.QTException;
import quicktime.QTObject;
import quicktime.QTSession;
import quicktime.io.OpenMovieFile;
import quicktime.io.QTFile;
import quicktime.std.movies.media.Media;
import quicktime.std.movies.media.UserData;

/**
 * A movie kept in memory: its tracks and user data. It is written as atoms ('moov' holding a
 * 'trak' a track and the 'udta'), samples included, to the file it was created with and to
 * the file it is flattened to.
 */
public class Movie extends QTObject
{
	/** The media type of QTVR tracks, 'qtvr'. */
	private static final int QTVR = 0x71747672;

	private final QTFile file;
	private final ArrayList<Track> tracks = new ArrayList<Track>();
	private final UserData userData = new UserData();

	private Movie(QTFile file) throws QTException
	{
		super(QTSession.nextID());
		this.file = file;
	}

	/** Creates (or empties) the movie's file. */
	public static Movie createMovieFile(QTFile file, int creator, int flags) throws QTException
	{
		write(file, new byte[0]);
		return new Movie(file);
	}

	/** Writes the movie to the file it was created with. */
	public void addResource(OpenMovieFile openFile, int resId, String name) throws QTException
	{
		write(file, toBytes());
	}

	public void flattenData(int flags, QTFile to, int creator, int resId, int createFlags) throws QTException
	{
		write(to, toBytes());
	}

	public Track addTrack(int width, int height, float volume) throws QTException
	{
		Track track = new Track(tracks.size() + 1, width, height, volume);
		tracks.add(track);
		return track;
	}

	public int getTrackCount() throws QTException
	{
		return tracks.size();
	}

	/** Counts from 1. */
	public Track getTrack(int index) throws QTException
	{
		return tracks.get(index - 1);
	}

	/** The index-th (from 1) track whose media is QTVR's, or null. */
	public Track getQTVRTrack(int index) throws QTException
	{
		for (Track track : tracks) {
			Media media = track.getMedia();
			if (media != null && media.getHandlerDescription().type == QTVR && --index == 0)
				return track;
		}
		return null;
	}

	/** Where the longest track ends. */
	public int getDuration() throws QTException
	{
		int duration = 0;
		for (Track track : tracks)
			duration = Math.max(duration, track.getDuration());
		return duration;
	}

	public UserData getUserData() throws QTException
	{
		return userData;
	}

	private byte[] toBytes() throws QTException
	{
		AtomContainer movie = new AtomContainer();
		Atom moov = movie.insertChild(null, 0x6D6F6F76, 0, 0); // 'moov'
		for (Track track : tracks)
			track.addTo(movie, moov);
		movie.insertChild(moov, 0x75647461, 0, 0, userData.getBytes()); // 'udta'
		return movie.getBytes();
	}

	private static void write(File file, byte[] bytes) throws QTException
	{
		try {
			Files.write(file.toPath(), bytes);
		} catch (IOException e) {
			throw new QTException(e.toString());
		}
	}
}
