/*
 * Builds a reference movie from two blank 8x6 PNG frames inside a QuickTime session. It then
 * checks what QtInfoNode.wrap reports for the movie, its VR track and media, the VR atom container
 * and the movie's user data. The session is closed in finally, so it is closed even after a failed
 * assertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.swing.tree.DefaultMutableTreeNode;

import movie.MovieBuilder;
import movie.QtUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import quicktime.QTSession;
import quicktime.io.QTFile;
import quicktime.std.movies.Movie;

public class QtInfoNodeTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void wrapReadsTheTracksAndAtomsOfABuiltMovie() throws Exception
	{
		QTFile[] frames = new QTFile[2];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = new QTFile(folder.newFile());
			ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", frames[i]);
		}
		// The session is opened before any Movie is created.
		QTSession.open(0);
		try {
			Movie movie = Movie.createMovieFile(new QTFile(folder.newFile()), 0, 0);
			MovieBuilder.buildReferenceMovie(movie, frames);

			MovieVrItem item = (MovieVrItem) QtInfoNode.wrap("", movie);
			// The built movie has three tracks, as the comment below lists.
			assertEquals("3", item.getProperties().get("TrackCount"));
			// the image track, then the QTVR track, then the object track
			assertEquals("2", QtInfoNode.wrap("", item.vrTrack).value);
			assertEquals("qtvr", QtInfoNode.wrap("", item.vrTrack.getMedia()).value);

			// the object track's sample: one 'obji' atom, with no children
			QtInfoNode atoms = QtInfoNode.wrap("", item.getVrAtomContainer());
			// The container's value counts its atoms: one.
			assertEquals("1", atoms.value);
			DefaultMutableTreeNode root = new DefaultMutableTreeNode();
			((AtomContainerInfo) atoms).populateTree(root);
			assertEquals(1, root.getChildCount());
			assertTrue(((DefaultMutableTreeNode) root.getChildAt(0)).getUserObject() instanceof AtomInfo);
			assertEquals(0, root.getChildAt(0).getChildCount());

			QtInfoNode userData = QtInfoNode.wrap("", movie.getUserData());
			assertEquals("1", userData.value);
			// Property keys are the numeric four-character code turned into a string with + "".
			assertEquals("qtvr", userData.getProperties().get(QtUtil.fourCcFromString("ctyp") + ""));
		} finally {
			QTSession.close();
		}
	}
}
