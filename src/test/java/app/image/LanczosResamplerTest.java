/*
 * Tests the static sample methods of LanczosResampler on a 20 by 20 image that is flat grey except
 * for a black first column. Every sample is taken near the right or bottom edge and must come back
 * as exactly GREY.
 */
package app.image;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class LanczosResamplerTest
{
	/**
	 * GREY only needs to differ from black, so any black tap in a sample changes the result.
	 */
	private static final int W = 20, H = 20, GREY = 0xff336699;

	/** A flat grey image whose first column is black */
	private static int[] image()
	{
		int[] pixels = new int[W * H];
		Arrays.fill(pixels, GREY);
		// In row-major order, index y * W + W is the first pixel of the next row, which is black.
		// A window that ran past the last column would therefore mix in black.
		for (int y = 0; y < H; y++)
			pixels[y * W] = 0xff000000;
		return pixels;
	}

	@Test
	public void windowsNearTheLastColumnAndRowStayInsideTheImage()
	{
		int[] p = image();
		// Each point lies a kernel-dependent distance from the last column or row, with the other
		// axis at a half-pixel offset. An exact GREY result shows that no tap landed outside the
		// image or in the black column.
		assertEquals("bicubic x", GREY, LanczosResampler.sampleBicubic(p, W, H, W - 2, H - 2.5));
		assertEquals("bicubic y", GREY, LanczosResampler.sampleBicubic(p, W, H, W - 2.5, H - 2));
		assertEquals("lanczos4 x", GREY, LanczosResampler.sampleLanczos4(p, W, H, W - 4, H - 4.5));
		assertEquals("lanczos4 y", GREY, LanczosResampler.sampleLanczos4(p, W, H, W - 4.5, H - 4));
		assertEquals("lanczos8 x", GREY, LanczosResampler.sampleLanczos8(p, W, H, W - 8, H - 8.5));
		assertEquals("lanczos8 y", GREY, LanczosResampler.sampleLanczos8(p, W, H, W - 8.5, H - 8));
		assertEquals("kernel2 x", GREY, LanczosResampler.sampleKernel2(p, W, H, W - 1, H - 1.5));
		assertEquals("kernel2 y", GREY, LanczosResampler.sampleKernel2(p, W, H, W - 1.5, H - 1));
	}

	@Test
	public void bilinearAtTheLastColumnAndRowKeepsTheEdgePixels()
	{
		int[] p = image();
		// W - 0.5 lies between the last column and the border, and H - 1 is the last row. Both
		// samples must blend only grey edge pixels.
		assertEquals("past the last column", GREY, LanczosResampler.sampleBilinear(p, W, H, W - 0.5, 5));
		assertEquals("last row", GREY, LanczosResampler.sampleBilinear(p, W, H, 5, H - 1));
	}
}
