/*
 * Tests that an ImagePreview built on a JFileChooser follows the chooser's selected file, and that
 * painting replaces its preview icon when the selection changes or is cleared. Each test makes a
 * fresh chooser and preview and changes the selection only through the chooser. It then reads the
 * preview's selectedFile and previewIcon fields directly.
 */
package app.filechooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;

import org.junit.Test;

public class ImagePreviewTest
{
	@Test
	public void followsTheChoosersSelectedFile() throws Exception
	{
		JFileChooser chooser = new JFileChooser();
		ImagePreview preview = new ImagePreview(chooser);
		File file = File.createTempFile("preview", ".png");
		file.deleteOnExit();
		// Only the chooser is told about the file, so the preview has to pick the change up itself
		// before the assertion reads its field.
		chooser.setSelectedFile(file);
		assertEquals(file, preview.selectedFile);
	}

	@Test
	public void aNewOrClearedSelectionDropsTheOldPicture() throws Exception
	{
		JFileChooser chooser = new JFileChooser();
		ImagePreview preview = new ImagePreview(chooser);
		// Painting goes to an off-screen 160 by 110 RGB image, so no window is needed.
		Graphics g = new BufferedImage(160, 110, BufferedImage.TYPE_INT_RGB).getGraphics();
		chooser.setSelectedFile(image(60));
		preview.paint(g);
		chooser.setSelectedFile(image(20));
		preview.paint(g);
		// The second image is 20 pixels wide and the first 60, so a stale icon would report width
		// 60 here.
		assertEquals(20, preview.previewIcon.getIconWidth());
		chooser.setSelectedFile(null);
		preview.paint(g);
		assertNull(preview.previewIcon);
	}

	/**
	 * Writes a black PNG of the given width and 20 pixels high to a temp file that is removed when
	 * the JVM exits.
	 */
	private static File image(int width) throws Exception
	{
		File file = File.createTempFile("preview", ".png");
		file.deleteOnExit();
		ImageIO.write(new BufferedImage(width, 20, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}
}
