// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.app.image;

import java.util.Vector;

import quicktime.QTException;
import quicktime.std.image.ImageDescription;
import quicktime.std.movies.Movie;
import quicktime.std.movies.Track;
import quicktime.std.movies.media.VideoMedia;
import quicktime.util.EncodedImage;
import quicktime.util.QTHandle;

/** Images that share one description. */
public class ImageDataSequence
{
	private final Vector<EncodedImage> images = new Vector<EncodedImage>();
	private ImageDescription description;

	public ImageDescription getDescription() throws QTException
	{
		return description;
	}

	public void setDescription(ImageDescription description) throws QTException
	{
		this.description = description;
	}

	public void append(EncodedImage image) throws QTException
	{
		images.addElement(image);
	}

	public boolean isEmpty()
	{
		return images.isEmpty();
	}

	public int size()
	{
		return images.size();
	}

	/** Counts from 0. */
	public EncodedImage getNth(int n) throws QTException
	{
		return images.elementAt(n);
	}

	/** Counts from 1. */
	public EncodedImage getImage(int index) throws QTException
	{
		return images.elementAt(index - 1);
	}

	/** Adds a video track holding the images, <code>fps</code> of them a second. */
	public void addToMovie(Movie movie, float fps) throws QTException
	{
		Track track = movie.addTrack(description.getWidth(), description.getHeight(), 256f);
		VideoMedia media = new VideoMedia(track, 600);
		media.beginEdits();
		for (EncodedImage image : images)
			media.addSample(QTHandle.fromEncodedImage(image), 0, image.getSize(), (int) (600 / fps), description, 1, 0);
		media.endEdits();
		track.insertMedia(0, 0, media.getDuration(), 1f);
	}
}
