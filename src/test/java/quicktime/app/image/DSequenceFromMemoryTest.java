/*
 * Checks that display bounds set before a drawing port is chosen still shape the image matrix once
 * the port is set.
 */
package quicktime.app.image;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import quicktime.qd.QDGraphics;
import quicktime.qd.QDRect;
import quicktime.std.image.ImageDescription;
import quicktime.std.image.Matrix;
import quicktime.util.RawEncodedImage;

public class DSequenceFromMemoryTest
{
	@Test
	public void boundsSetOnTheScratchPortScaleTheNextPort() throws Exception
	{
		ImageDescription desc = new ImageDescription(0);
		desc.setWidth(100);
		desc.setHeight(50);
		DSequenceFromMemory image = new DSequenceFromMemory(new RawEncodedImage(4, true), desc);
		image.setDisplayBounds(new QDRect(10, 20, 200, 200));
		image.setGWorld(QDGraphics.validScratch);
		Matrix m = image.getMatrix();
		// A 100x50 image into a 200x200 box at (10, 20) gives scale 200 / 100 = 2 and 200 / 50 =
		// 4, with translation 10 and 20.
		assertEquals("2.0 4.0 10.0 20.0", m.getSx() + " " + m.getSy() + " " + m.getTx() + " " + m.getTy());
	}
}
