/*
 * Checks ColorKeyFilter by running a two-pixel image, red then green, through it and grabbing the
 * result with a PixelGrabber. One case keys a white-and-black overlay on white, and the other uses
 * the filter with no overlay.
 */
package app.image;

import static org.junit.Assert.assertArrayEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.PixelGrabber;

import org.junit.Test;

public class ColorKeyFilterTest
{
	/**
	 * Opaque ARGB values, as getRGB and PixelGrabber report them for a TYPE_INT_RGB image.
	 */
	private static final int RED = 0xffff0000, GREEN = 0xff00ff00, BLACK = 0xff000000;

	/** The 2x1 image red, green after the filter */
	private static int[] filter(ImageFilter filter) throws InterruptedException
	{
		BufferedImage source = new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB);
		source.setRGB(0, 0, RED);
		source.setRGB(1, 0, GREEN);
		int[] out = new int[2];
		// grabPixels blocks until the filtered producer has delivered all 2x1 pixels into out,
		// with a row stride of 2.
		new PixelGrabber(new FilteredImageSource(source.getSource(), filter), 0, 0, 2, 1, out, 0, 2).grabPixels();
		return out;
	}

	@Test
	public void overlayCoversTheImageExceptWhereItHasTheKeyColour() throws Exception
	{
		BufferedImage overlay = new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB);
		overlay.setRGB(0, 0, Color.white.getRGB());
		overlay.setRGB(1, 0, BLACK);
		// The white overlay pixel matches the key, so red shows through; the black one does not,
		// so it replaces green.
		assertArrayEquals(new int[] { RED, BLACK }, filter(new ColorKeyFilter(overlay, Color.white)));
	}

	@Test
	public void filterWithoutOverlayKeepsTheImage() throws Exception
	{
		assertArrayEquals(new int[] { RED, GREEN }, filter(new ColorKeyFilter()));
	}
}
