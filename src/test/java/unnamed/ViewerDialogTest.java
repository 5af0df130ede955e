/*
 * Checks the viewer's SpinPanel on a four-frame vertical strip. It spins by itself until a key
 * stops it; left and right step one frame either way, and a horizontal drag turns it without
 * moving the dialog. Starting or pausing the ticker steps on or back, and closing the dialog stops
 * the ticker. Frames are read with SpinPanel.getFrame and checked by painting the panel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

public class ViewerDialogTest
{
	/**
	 * One colour per frame, stacked top to bottom in the strip in this order.
	 */
	private static final Color[] FRAMES = { Color.red, Color.green, Color.blue, Color.yellow };

	@After
	public void closeWindows() throws Exception
	{
		Dialogs.closeAll();
	}

	private static void key(SpinPanel canvas, int code) throws Exception
	{
		Dialogs.onEdt(() -> {
			// Only the first key listener is called, with a press followed by a release.
			canvas.getKeyListeners()[0].keyPressed(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
			canvas.getKeyListeners()[0].keyReleased(new KeyEvent(canvas, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
		});
	}

	private static void mouse(SpinPanel canvas, int id, int x) throws Exception
	{
		// Dispatched through the panel so its own mouse listeners receive it, at height 50 with
		// one click.
		Dialogs.onEdt(() -> canvas.dispatchEvent(new MouseEvent(canvas, id, 0, 0, x, 50, 1, false)));
	}

	/** Sets frame 1, starts the ticker one way (off the event thread) and gives the first frame it moves to. */
	private static int firstStep(SpinPanel canvas, Runnable start) throws Exception
	{
		// The ticker is stopped and given time to settle before frame 1 is set, so only the
		// started ticker moves the frame.
		canvas.stopAnimation();
		Thread.sleep(300);
		SpinPanel.setFrame(canvas, 1);
		start.run();
		Dialogs.waitFor("a step", () -> SpinPanel.getFrame(canvas) != 1);
		int frame = SpinPanel.getFrame(canvas);
		canvas.stopAnimation();
		return frame;
	}

	/** The colour that the panel paints in the middle of its view. */
	private static Color shown(ViewerDialog viewer) throws Exception
	{
		Dimension size = viewer.getViewSize();
		BufferedImage out = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
		Dialogs.onEdt(() -> {
			Graphics g = out.getGraphics();
			viewer.getCanvas().paint(g);
			g.dispose();
		});
		// The centre pixel of the painted view holds the current frame's colour.
		return new Color(out.getRGB(size.width / 2, size.height / 2));
	}

	@Test(timeout = 30000)
	public void spinPanelStepsThroughTheFramesOfAStrip() throws Exception
	{
		// 40 wide and 30 × 4 = 120 high.
		BufferedImage strip = new BufferedImage(40, 30 * FRAMES.length, BufferedImage.TYPE_INT_RGB);
		Graphics g = strip.getGraphics();
		for (int i = 0; i < FRAMES.length; i++) {
			g.setColor(FRAMES[i]);
			g.fillRect(0, 30 * i, 40, 30);
		}
		g.dispose();
		ViewerDialog viewer = new ViewerDialog(null, "");
		SpinPanel canvas = viewer.getCanvas();
		Dialogs.onEdt(() -> canvas.setup(viewer, strip, FRAMES.length));
		Thread shown = Dialogs.start(() -> viewer.setVisible(true));
		Dialogs.await(ViewerDialog.class);

		// it spins by itself until a key stops it
		int start = SpinPanel.getFrame(canvas);
		Dialogs.waitFor("the spin", () -> SpinPanel.getFrame(canvas) != start);
		key(canvas, KeyEvent.VK_LEFT);
		// The first key only stops the spin; the pause lets it settle before the frame is read.
		Thread.sleep(300);
		int frame = SpinPanel.getFrame(canvas);
		assertEquals(FRAMES[frame], shown(viewer));
		key(canvas, KeyEvent.VK_LEFT);
		// Left arrow steps on one frame, wrapping mod 4.
		assertEquals((frame + 1) % 4, SpinPanel.getFrame(canvas));
		assertEquals(FRAMES[(frame + 1) % 4], shown(viewer));
		key(canvas, KeyEvent.VK_RIGHT);
		key(canvas, KeyEvent.VK_RIGHT);
		// Two right arrows from frame + 1 go back two, which is frame - 1, written frame + 3 mod
		// 4.
		assertEquals((frame + 3) % 4, SpinPanel.getFrame(canvas));

		// a drag of 40 pixels to the left turns two frames on; moving the mouse leaves the dialog where it is
		Point at = viewer.getLocation();
		mouse(canvas, MouseEvent.MOUSE_PRESSED, 100);
		mouse(canvas, MouseEvent.MOUSE_DRAGGED, 60);
		mouse(canvas, MouseEvent.MOUSE_RELEASED, 60);
		// From frame + 3, two frames on gives (frame + 5) % 4 = (frame + 1) % 4.
		assertEquals((frame + 1) % 4, SpinPanel.getFrame(canvas));
		mouse(canvas, MouseEvent.MOUSE_MOVED, 5);
		assertEquals(at, viewer.getLocation());

		// the ticker's next steps on, its previous steps back
		assertEquals(2, firstStep(canvas, canvas::startAnimation));
		assertEquals(0, firstStep(canvas, canvas::pauseAnimation));

		Dialogs.onEdt(() -> viewer.dispatchEvent(new WindowEvent(viewer, WindowEvent.WINDOW_CLOSING)));
		shown.join(10000);
		assertFalse(viewer.isShowing());
		// Closing the dialog leaves the ticker stopped.
		assertFalse(SpinPanel.isRunning(canvas));
	}
}
