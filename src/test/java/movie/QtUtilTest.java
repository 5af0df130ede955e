/*
 * Tests QtUtil.buildMovie, which turns image frame files into a movie file and a summary file. The
 * success case searches the raw movie bytes for each frame file's bytes and for a list of
 * four-character types. The failure case passes an empty file as a frame and expects a
 * QTException.
 */
package movie;

import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import quicktime.QTException;

public class QtUtilTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void buildMovieWritesTheObjectMovieAndItsSummary() throws Exception
	{
		File[] frames = new File[3];
		for (int i = 0; i < frames.length; i++) {
			BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
			// A different pixel and colour in each frame keep the three PNG files distinct, so
			// each search checks its own frame.
			image.setRGB(i, i, 0x102030 * (i + 1));
			frames[i] = folder.newFile();
			ImageIO.write(image, "png", frames[i]);
		}
		File movie = new File(folder.getRoot(), "movie");
		File summary = new File(folder.getRoot(), "summary");

		QtUtil.buildMovie(movie, frames, summary);

		byte[] bytes = Files.readAllBytes(movie.toPath());
		// The frame files' bytes must appear unchanged somewhere inside the movie file.
		for (File frame : frames)
			assertTrue(frame.getName(), contains(bytes, Files.readAllBytes(frame.toPath())));
		// the QTVR track's description atoms, the object track's atom, the user data
		for (String type : new String[] { "qtvr", "vrsc", "imgp", "vrnp", "obje", "obji", "ctyp" })
			assertTrue(type, contains(bytes, ByteBuffer.allocate(4).putInt(QtUtil.fourCcFromString(type)).array()));
		assertTrue(summary.length() > 0);
	}

	@Test(expected = QTException.class)
	public void buildMovieFailsOnAFrameThatIsNoImage() throws Exception
	{
		File frame = folder.newFile();
		ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", frame);
		// The second frame is an empty file from newFile, not an image.
		QtUtil.buildMovie(new File(folder.getRoot(), "movie"), new File[] { frame, folder.newFile() },
			new File(folder.getRoot(), "summary"));
	}

	/**
	 * Plain substring search that returns true at the first offset where all of part matches. An
	 * empty part matches at offset 0, and a part longer than bytes never matches.
	 */
	private static boolean contains(byte[] bytes, byte[] part)
	{
		search: for (int i = 0; i + part.length <= bytes.length; i++) {
			for (int j = 0; j < part.length; j++)
				if (bytes[i + j] != part[j])
					continue search;
			return true;
		}
		return false;
	}
}
