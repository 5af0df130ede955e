/*
 * Tests the editing and view controls of the main window on frames loaded through applySettings:
 * mode switching, point picking, zoom and reset, turns and flips, the crop button, the grid
 * overlay, key nudges, lock and preview. Each test gets a new window over a cleared ImageList. It
 * reuses the static helpers of JFrmPrjFileJobsTest to click, load and poll on the event thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.JFrmPrjFileJobsTest.click;
import static unnamed.JFrmPrjFileJobsTest.item;
import static unnamed.JFrmPrjFileJobsTest.load;
import static unnamed.JFrmPrjFileJobsTest.newWindow;
import static unnamed.JFrmPrjFileJobsTest.onEdt;
import static unnamed.JFrmPrjFileJobsTest.waitFor;

import app.ui.DraggableImagePanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The editing and view jobs of the main window, run through its buttons and
 * menu items on frames loaded as the crop dialog's OK loads them.
 */
public class JFrmPrjEditJobsTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The window under test, made in openWindow and disposed in closeWindow.
	 */
	JFrmPrj frame;

	@Before
	public void openWindow() throws Exception
	{
		frame = newWindow();
	}

	@After
	public void closeWindow() throws Exception
	{
		onEdt(() -> {
			frame.dispose();
			return null;
		});
	}

	@Test
	public void editModeThenAClickInPointModeSetsTheFramesPoint() throws Exception
	{
		// In mode one the fourth sub-mode button is disabled and the panel can't be moved; mode
		// two makes it movable and selects its menu item.
		DraggableImagePanel panel = loadFrame(40, 30);
		setMode(frame.modeOneButton);
		assertFalse(frame.subModeFourButton.isEnabled());
		assertFalse(panel.isMovable());
		setMode(frame.modeTwoButton);
		assertTrue(frame.modeTwoItem.isSelected());
		assertTrue(panel.isMovable());
		click(frame.subModeFourButton);
		assertTrue(frame.subModeFourButton.isSelected());
		assertEquals(DraggableImagePanel.MODE_POINT, panel.getMode());
		// The first press only gives the panel focus; the point comes from the second press, and a
		// press at (14, 9) is expected to set (10, 5).
		press(panel, 5, 5);
		waitFor(() -> panel.hasFocus());
		press(panel, 14, 9);
		assertEquals(new Point(10, 5), panel.getPoint());
		click(frame.subModeFiveButton);
		assertEquals(DraggableImagePanel.MODE_DRAG, panel.getMode());
		// In drag mode a press leaves the point as it was.
		press(panel, 20, 20);
		assertEquals(new Point(10, 5), panel.getPoint());
	}

	@Test
	public void zoomWorksInEditModeOnlyAndResetFitsTheImage() throws Exception
	{
		DraggableImagePanel panel = loadFrame(40, 30);
		setMode(frame.modeOneButton);
		int width = panel.getContentWidth();
		click(frame.zoomInButton);
		assertEquals(width, panel.getContentWidth());
		setMode(frame.modeTwoButton);
		int editWidth = panel.getContentWidth();
		click(frame.zoomInButton);
		// In edit mode one zoom-in step multiplies the width by 1 + getZoom() / 100, cast to int,
		// and the scroll pane's view grows with the panel.
		assertEquals((int) (editWidth * (1 + DisplaySettings.getZoom() / 100)), panel.getContentWidth());
		assertEquals(panel.getSize(), frame.editorPane.getViewport().getViewSize());
		click(frame.zoomOutButton);
		assertTrue(panel.getContentWidth() < editWidth);
		click(frame.resetButton);
		assertEquals(40, panel.getContentWidth());
		assertEquals(30, panel.getContentHeight());
	}

	@Test
	public void turningLeftMakesA2x1Frame1x2AndFlippingMirrorsIt() throws Exception
	{
		// A 2x1 image, red left and blue right, whose pixels show each turn: a left turn puts the
		// old right column on top, so the 1x2 result starts blue.
		File file = folder.newFile("f.png");
		BufferedImage two = new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB);
		two.setRGB(0, 0, 0xff0000);
		two.setRGB(1, 0, 0x0000ff);
		ImageIO.write(two, "png", file);
		load(frame, file);
		DraggableImagePanel panel = ImageList.getImageObject(0);
		shown(panel);
		setMode(frame.modeTwoButton);
		click(frame.rotateLeftButton);
		assertEquals(1, ImageList.getImageObject(0).getImageWidth());
		assertEquals(2, ImageList.getImageObject(0).getImageHeight());
		assertEquals(new Color(0x0000ff), new Color(pixels(0)[0]));
		assertTrue(frame.modified);
		BufferedImage shown = shown(panel);
		assertNotEquals(shown.getRGB(4, 4), shown.getRGB(4, 5));
		// A vertical flip swaps the two rows, so red is back on top; a right turn then gives 2x1
		// blue, red, and a horizontal flip gives red, blue again.
		click(frame.flipVerticalButton);
		assertEquals(new Color(0xff0000), new Color(pixels(0)[0]));
		click(frame.rotateRightButton);
		click(frame.flipHorizontalButton);
		assertEquals(2, ImageList.getImageObject(0).getImageWidth());
		assertEquals(new Color(0xff0000), new Color(pixels(0)[0]));
	}

	@Test
	public void theCropButtonReopensTheCropDialogOnTheKeptFiles() throws Exception
	{
		loadFrame(40, 30);
		// The files kept in the window's settings are the ones the crop dialog must reopen on.
		File[] kept = frame.imageSettings.getFiles();
		setMode(frame.modeTwoButton);
		click(frame.cropButton);
		Flags crop = JFrmPrjFileJobsTest.waitForWindow(Flags.class);
		assertEquals(java.util.Arrays.asList(kept), java.util.Arrays.asList(crop.settings.getFiles()));
		onEdt(() -> {
			crop.cancelButton.doClick();
			return null;
		});
		// Polls until the dialog is gone and the open button is enabled before the window is
		// disposed.
		waitFor(() -> !crop.isShowing() && frame.openButton.isEnabled());
	}

	@Test
	public void theGridFollowsItsItemAndCoversTheResizedEditor() throws Exception
	{
		loadFrame(40, 30);
		setMode(frame.modeTwoButton);
		click(frame.gridButton);
		assertTrue(item(frame, "gridItem").isSelected());
		assertTrue(frame.getGlassPane().isVisible());
		Rectangle view = onEdt(this::viewport);
		int previewWidth = frame.previewPanel.getWidth();
		// A grid line lies on the viewport's left edge and not one pixel to its right.
		assertTrue(onEdt(() -> gridAt(view.x, view.y + 3)));
		assertFalse(onEdt(() -> gridAt(view.x + 1, view.y + 3)));
		onEdt(() -> {
			frame.setSize(frame.getWidth() + 200, frame.getHeight());
			return null;
		});
		waitFor(() -> viewport().width >= view.width + 200);
		int step = DisplaySettings.getGridSize();
		// A grid column past the old width: view.x 5, width 300 and step 10 give 5 + (30 + 2) * 10
		// = 325, beyond the old right edge at 305.
		int x = view.x + (view.width / step + 2) * step;
		waitFor(() -> gridAt(x, view.y + 3));
		// The extra width goes to the editor, not to the preview.
		assertEquals(previewWidth, frame.previewPanel.getWidth());
		// The menu item and the button stay in step both ways.
		click(item(frame, "gridItem"));
		assertFalse(frame.gridButton.isSelected());
		assertFalse(frame.getGlassPane().isVisible());
	}

	@Test
	public void aKeyNudgeModifiesTheProjectAndLockAndPreviewToggle() throws Exception
	{
		DraggableImagePanel panel = loadFrame(40, 30);
		assertFalse(frame.modified);
		onEdt(() -> {
			// A left-arrow press and release sent straight to the panel move it off its start
			// fraction and mark the project modified.
			for (int id : new int[] {KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED})
				panel.dispatchEvent(new KeyEvent(panel, id, 0, 0, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
			return null;
		});
		assertNotEquals(0, panel.getFractionX(), 0);
		assertTrue(frame.modified);
		boolean movable = panel.isMovable();
		// The lock item flips whether the panel can move; the preview item hides and then shows
		// the preview.
		click(item(frame, "toggleLockItem"));
		assertEquals(!movable, panel.isMovable());
		click(item(frame, "previewItem"));
		assertFalse(frame.previewPanel.isVisible());
		click(item(frame, "previewItem"));
		assertTrue(frame.previewPanel.isVisible());
	}

	/* Loads one frame of the size and returns the editor's panel */
	private DraggableImagePanel loadFrame(int width, int height) throws Exception
	{
		// The fixed file name allows one call per test, since newFile fails on a file that exists.
		File file = folder.newFile("frame.png");
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
		load(frame, file);
		return (DraggableImagePanel) frame.editorPane.getViewport().getView();
	}

	/* Clicks a mode button and waits for the mode switch to set the tools */
	private void setMode(Component button) throws Exception
	{
		click((javax.swing.AbstractButton) button);
		// Mode two is the one in which zoom is enabled; after any other mode button the wait
		// expects zoom disabled.
		boolean edit = button == frame.modeTwoButton;
		waitFor(() -> frame.zoomInButton.isEnabled() == edit && frame.modeOneItem.isEnabled());
	}

	private void press(Component c, int x, int y) throws Exception
	{
		onEdt(() -> {
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
			return null;
		});
	}

	/* The panel as it paints itself */
	private BufferedImage shown(Component panel) throws Exception
	{
		return onEdt(() -> {
			// Painted at the panel's size on the event thread, so the result is what the panel
			// shows now.
			BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
			panel.paint(image.getGraphics());
			return image;
		});
	}

	/**
	 * Grabs frame i's pixels row by row, with the image width as scan size, so index 0 is the
	 * top-left pixel; new Color(int) then ignores the alpha the grabber adds.
	 */
	private int[] pixels(int i)
	{
		DraggableImagePanel panel = ImageList.getImageObject(i);
		int[] pixels = new int[panel.getImageWidth() * panel.getImageHeight()];
		try {
			new java.awt.image.PixelGrabber(ImageList.getImage(i), 0, 0, panel.getImageWidth(), panel.getImageHeight(), pixels, 0, panel.getImageWidth()).grabPixels();
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		return pixels;
	}

	/* The editor's viewport in the glass pane's coordinates */
	private Rectangle viewport()
	{
		// Converted so these coordinates index the image that gridAt paints from the glass pane.
		return SwingUtilities.convertRectangle(frame.editorPane, frame.editorPane.getViewport().getBounds(), frame.getGlassPane());
	}

	/* Whether the glass pane paints a grid line at the point (on the event thread) */
	private boolean gridAt(int x, int y)
	{
		Component glass = frame.getGlassPane();
		// ARGB keeps unpainted pixels transparent, so they never match the opaque light gray.
		BufferedImage image = new BufferedImage(glass.getWidth(), glass.getHeight(), BufferedImage.TYPE_INT_ARGB);
		glass.paint(image.getGraphics());
		return image.getRGB(x, y) == Color.lightGray.getRGB();
	}
}
