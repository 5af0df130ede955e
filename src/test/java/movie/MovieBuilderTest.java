/*
 * Checks that MovieBuilder.appendImageTrack returns the Track it adds, using one 8 by 6 PNG frame.
 * The QuickTime session is opened before any movie call and closed in finally.
 */
package movie;

import static org.junit.Assert.assertSame;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import quicktime.QTSession;
import quicktime.io.QTFile;
import quicktime.std.movies.Movie;
import quicktime.std.movies.Track;

public class MovieBuilderTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void appendImageTrackReturnsTheTrackItAdded() throws Exception
	{
		QTFile frame = new QTFile(folder.newFile());
		ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", frame);
		QTSession.open(0);
		try {
			Movie movie = Movie.createMovieFile(new QTFile(folder.newFile()), 0, 0);
			// One 8 by 6 track already exists, so the appended track is expected to be returned by
			// getTrack(2).
			movie.addTrack(8, 6, 256f);
			Track added = MovieBuilder.appendImageTrack(movie, new QTFile[] { frame });
			assertSame(movie.getTrack(2), added);
		} finally {
			QTSession.close();
		}
	}
}
