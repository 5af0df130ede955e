/*
 * Checks that StyledLabel draws the same pixels, with underline, strikethrough and box, whether
 * one paint covers the whole label or the paint is split into two clipped halves.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class StyledLabelTest
{
	@Test
	public void aPaintInTwoPartsDrawsTheStylesAsOneWholePaint()
	{
		StyledLabel label = new StyledLabel("Styled",
			StyledLabel.STYLE_UNDERLINE | StyledLabel.STYLE_STRIKETHROUGH | StyledLabel.STYLE_BOX);
		label.setSize(80, 20);
		BufferedImage whole = new BufferedImage(80, 20, BufferedImage.TYPE_INT_RGB);
		Graphics g = whole.createGraphics();
		label.paint(g);
		g.dispose();
		BufferedImage parts = new BufferedImage(80, 20, BufferedImage.TYPE_INT_RGB);
		g = parts.createGraphics();
		// The top half and then the bottom half, each 10 rows, cover the 80 by 20 label exactly
		// once between them.
		g.setClip(0, 0, 80, 10);
		label.paint(g);
		g.setClip(0, 10, 80, 10);
		label.paint(g);
		g.dispose();
		// Compares every pixel of the two images as packed RGB arrays.
		assertArrayEquals(whole.getRGB(0, 0, 80, 20, null, 0, 80), parts.getRGB(0, 0, 80, 20, null, 0, 80));
	}
}
