/*
 * Tests that CropFilter keeps pixels in their places when its producer delivers the image in
 * several rectangles instead of one block. A 4x2 image is sent as two 2-pixel-wide strips, and the
 * filtered result is grabbed with a PixelGrabber.
 */
package app.image.crop;

import static org.junit.Assert.assertArrayEquals;

import java.awt.Color;
import java.awt.image.ColorModel;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

import org.junit.Test;

public class CropFilterTest
{
	@Test
	public void imageDeliveredInNarrowRectanglesKeepsItsPlaces() throws Exception
	{
		// 4 wide, 2 high, sent as its left and then its right half
		int[] pixels = { 0xff000001, 0xff000002, 0xff000003, 0xff000004, 0xff000005, 0xff000006, 0xff000007, 0xff000008 };
		ColorModel model = ColorModel.getRGBdefault();
		// Overrides startProduction so setPixels arrives as two column strips. In the second call,
		// offset 2 with scansize 4 starts at the third pixel of each row.
		ImageProducer halves = new MemoryImageSource(4, 2, pixels, 0, 4) {
			public void startProduction(ImageConsumer ic) {
				ic.setDimensions(4, 2);
				ic.setColorModel(model);
				ic.setPixels(0, 0, 2, 2, model, pixels, 0, 4);
				ic.setPixels(2, 0, 2, 2, model, pixels, 2, 4);
				ic.imageComplete(ImageConsumer.STATICIMAGEDONE);
			}
		};
		int[] out = new int[8];
		// The filter gets 1, 0 and white. The expected array shows each row shifted one pixel
		// right, the freed first column filled with white and the last source column dropped.
		new PixelGrabber(new FilteredImageSource(halves, new CropFilter(1, 0, Color.white)), 0, 0, 4, 2, out, 0, 4).grabPixels();
		int white = Color.white.getRGB();
		assertArrayEquals(new int[] { white, 0xff000001, 0xff000002, 0xff000003, white, 0xff000005, 0xff000006, 0xff000007 }, out);
	}
}
