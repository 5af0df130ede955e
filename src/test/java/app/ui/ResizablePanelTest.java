/*
 * Checks that a ResizablePanel paints the image it was constructed with. A 10 by 10 red image goes
 * into a 40 by 40 panel, and the test reads the centre pixel.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ResizablePanelTest
{
	@Test
	public void paintsTheImageItIsMadeWith()
	{
		BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 10, 10);
		g.dispose();
		ResizablePanel panel = new ResizablePanel(image);
		panel.setSize(40, 40);
		BufferedImage shot = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		g = shot.getGraphics();
		panel.paint(g);
		g.dispose();
		// A TYPE_INT_RGB shot starts black, so red at the centre shows the image was drawn there.
		assertEquals(Color.RED.getRGB(), shot.getRGB(20, 20));
	}
}
