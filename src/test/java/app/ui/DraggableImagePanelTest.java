/*
 * Tests how DraggableImagePanel handles images it gets after construction. It covers keyboard
 * panning once an image arrives, loading a larger image from a path, and clearing with null. All
 * panel work runs through Dialogs.onEdt, and pixels are checked by painting the panel into an
 * off-screen image.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import unnamed.Dialogs;

public class DraggableImagePanelTest
{
	/**
	 * Holds the PNG files written by image; JUnit deletes them after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void aPanelMadeWithoutAnImagePansOnceItGetsOne() throws Exception
	{
		Dialogs.onEdt(() -> {
			DraggableImagePanel panel = new DraggableImagePanel();
			new JPanel().add(panel);
			panel.setImage(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB));
			panel.fitToImage();
			// After the 40 by 30 image is fitted, a Ctrl+Left press must move the offset to (10,
			// 0). A panel that kept its image-less state would not pan.
			panel.onKeyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK,
				KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
			assertEquals(new Point(10, 0), panel.getOffset());
		});
	}

	@Test
	public void loadImageDrawsALargerImageWholeAndNullClearsThePanel() throws Exception
	{
		// The panel starts with the 40 by 30 file and then loads the 80 by 60 one.
		File small = image(40, 30), large = image(80, 60);
		JFrame frame = new JFrame();
		try {
			Dialogs.onEdt(() -> {
				DraggableImagePanel panel = new DraggableImagePanel(small.getPath());
				frame.add(panel);
				// pack gives the panel a real size, which paint uses as the size of its off-screen
				// shot.
				frame.pack();
				paint(panel);
				panel.loadImage(large.getPath());
				panel.fitToImage();
				// the right half of the larger image is blue
				assertEquals(Color.BLUE.getRGB(), paint(panel).getRGB(4 + 70, 4 + 50));
				// Setting a null image and then loading a null path must leave no source image.
				panel.setImage(null);
				panel.loadImage(null);
				assertNull(panel.getSourceImage());
			});
		} finally {
			Dialogs.onEdt(frame::dispose);
		}
	}

	/* Writes an image, red on its left half and blue on its right */
	private File image(int width, int height) throws Exception
	{
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, width / 2, height);
		g.setColor(Color.BLUE);
		// The right half gets width - width / 2 columns, so an odd width is still fully covered.
		g.fillRect(width / 2, 0, width - width / 2, height);
		g.dispose();
		File file = folder.newFile(width + "x" + height + ".png");
		ImageIO.write(image, "png", file);
		return file;
	}

	/**
	 * Paints the panel at its current size into a new RGB image and returns that image.
	 */
	private static BufferedImage paint(DraggableImagePanel panel)
	{
		BufferedImage shot = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = shot.getGraphics();
		panel.paint(g);
		g.dispose();
		return shot;
	}
}
