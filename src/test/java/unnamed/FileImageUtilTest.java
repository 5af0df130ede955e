/*
 * Checks the relative path of a folder to itself and the five turns and flips of a 3x2 row-major
 * pixel array.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileImageUtilTest
{
	// 3 wide, 2 high:  1 2 3
	//                  4 5 6
	private static final int[] PIXELS = { 1, 2, 3, 4, 5, 6 };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void relativePathOfTheRootItselfIsEmpty() throws Exception
	{
		assertEquals("", FileImageUtil.getRelativePath(folder.getRoot(), folder.getRoot()));
	}

	@Test
	public void rotatePixelsTurnsAndFlipsByCode()
	{
		// A right turn gives a result 2 wide and 3 high whose first row is the old left column
		// read bottom up, 4 1; a left turn starts with the old right column read top down, 3 6.
		assertArrayEquals("right", new int[] { 4, 1, 5, 2, 6, 3 }, FileImageUtil.rotatePixels(PIXELS, 3, 2, FileImageUtil.ROTATE_RIGHT));
		assertArrayEquals("left", new int[] { 3, 6, 2, 5, 1, 4 }, FileImageUtil.rotatePixels(PIXELS, 3, 2, FileImageUtil.ROTATE_LEFT));
		assertArrayEquals("half turn", new int[] { 6, 5, 4, 3, 2, 1 }, FileImageUtil.rotatePixels(PIXELS, 3, 2, FileImageUtil.ROTATE_HALF));
		assertArrayEquals("vertical flip", new int[] { 4, 5, 6, 1, 2, 3 }, FileImageUtil.rotatePixels(PIXELS, 3, 2, FileImageUtil.FLIP_VERTICAL));
		assertArrayEquals("mirror", new int[] { 3, 2, 1, 6, 5, 4 }, FileImageUtil.rotatePixels(PIXELS, 3, 2, FileImageUtil.FLIP_HORIZONTAL));
	}
}
