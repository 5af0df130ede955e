/*
 * Runs the crop dialog that ImageLoadThread opens, end to end: turning its pages, choosing a
 * thumbnail, dragging a crop edge, then OK or Cancel. A JFrmPrj subclass records the settings
 * handed to applySettings instead of loading them. A separate test drives the page crop panel
 * directly when its page set shrinks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JToggleButton;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FlagsTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void closeWindows() throws Exception
	{
		Dialogs.closeAll();
	}

	/**
	 * Writes a 200x100 PNG of one color into the temporary folder, so each file's turned size is
	 * known.
	 */
	private File image(String name, Color color) throws Exception
	{
		BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(color);
		g.fillRect(0, 0, 200, 100);
		g.dispose();
		File file = new File(folder.getRoot(), name);
		ImageIO.write(image, "png", file);
		return file;
	}

	/** Presses a turn button and waits until the turn is done. */
	private static void turn(Flags flags, JButton button, int count) throws Exception
	{
		// Polls until the count equals the expected net turns and OK is enabled, so the next step
		// starts after the finished turn.
		Dialogs.onEdt(button::doClick);
		Dialogs.waitFor("the turn", () -> flags.count == count && flags.okButton.isEnabled());
	}

	private static void mouse(Flags flags, int id, int x, int y) throws Exception
	{
		// Sends a synthetic one-click mouse event straight to the crop panel, with no modifiers.
		Dialogs.onEdt(() -> flags.cropPanel.dispatchEvent(
			new MouseEvent(flags.cropPanel, id, System.currentTimeMillis(), 0, x, y, 1, false)));
	}

	@Test(timeout = 60000)
	public void turnsAndCropsTwoImagesIntoTheSettings() throws Exception
	{
		File[] files = { image("a.png", Color.red), image("b.png", Color.blue) };
		ImageSettings[] applied = new ImageSettings[1];
		JFrmPrj frame = new JFrmPrj() {
			void applySettings(ImageSettings settings) { applied[0] = settings; }
		};
		Thread loader = new ImageLoadThread(frame, files);
		loader.start();
		Flags flags = Dialogs.await(Flags.class);
		// One thumbnail per loaded file.
		assertEquals(2, flags.thumbnailPanel.getComponentCount());

		// left, right, left: one quarter turn to the left, 200x100 becomes 100x200
		turn(flags, flags.prevButton, -1);
		turn(flags, flags.nextButton, 0);
		turn(flags, flags.prevButton, -1);
		for (int i = 0; i < 2; i++) {
			ImageIcon turned = new ImageIcon(flags.getImages()[i]);
			assertEquals(100, turned.getIconWidth());
			assertEquals(200, turned.getIconHeight());
		}

		// the second thumbnail shows the second image
		Dialogs.onEdt(((JToggleButton) flags.thumbnailPanel.getComponent(1))::doClick);
		assertEquals("2", flags.sizeLabel.getText());

		// drag the left edge of the crop 20 pixels in: a fifth of the 100 wide page
		int x = (flags.cropPanel.getWidth() - 100) / 2 - 3, y = flags.cropPanel.getHeight() / 2;
		// Moved, then pressed, then dragged, in the order a real drag arrives.
		mouse(flags, MouseEvent.MOUSE_MOVED, x, y);
		mouse(flags, MouseEvent.MOUSE_PRESSED, x, y);
		mouse(flags, MouseEvent.MOUSE_DRAGGED, x + 20, y);

		Dialogs.onEdt(flags.okButton::doClick);
		loader.join(10000);
		assertEquals(false, flags.isShowing());
		ImageSettings settings = applied[0];
		assertSame(files, settings.getFiles());
		// The net count of -1 is expected back as rotation 3.
		assertEquals(3, settings.getRotation());
		// Dragging the left edge 20 of 100 pixels in gives offset 20 / 100 = 0.2 and leaves 80 /
		// 100 = 0.8 of the width; the vertical crop stays at 0 and 1.
		assertEquals(0.2f, settings.getOffsetX(), 1e-6);
		assertEquals(0.8f, settings.getScaleX(), 1e-6);
		assertEquals(0f, settings.getOffsetY(), 1e-6);
		assertEquals(1f, settings.getScaleY(), 1e-6);
	}

	@Test(timeout = 60000)
	public void cancelLeavesTheSettingsUnapplied() throws Exception
	{
		ImageSettings[] applied = new ImageSettings[1];
		JFrmPrj frame = new JFrmPrj() {
			void applySettings(ImageSettings settings) { applied[0] = settings; }
		};
		Thread loader = new ImageLoadThread(frame, new File[] { image("c.png", Color.green) });
		loader.start();
		Flags flags = Dialogs.await(Flags.class);
		turn(flags, flags.nextButton, 1);
		Dialogs.onEdt(flags.cancelButton::doClick);
		loader.join(10000);
		assertEquals(false, flags.isShowing());
		// Cancel closes the dialog without a call to applySettings, so the slot stays null.
		assertEquals(null, applied[0]);
	}

	@Test
	public void cropPanelGoesBackToTheFirstPageOfAShorterSet() throws Exception
	{
		JLabel label = new JLabel();
		PageCropPanel panel = new PageCropPanel(label, null, null, null, null);
		Image page = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		BufferedImage out = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		Dialogs.onEdt(() -> {
			panel.setSize(100, 100);
			// Three pages with page 2 current, then a one-page set; after painting, the label is
			// expected to show 1.
			panel.setPages(new Image[] { page, page, page });
			panel.setCurrentPage(2);
			panel.setPages(new Image[] { page });
			panel.paint(out.getGraphics());
		});
		assertEquals("1", label.getText());
	}
}
