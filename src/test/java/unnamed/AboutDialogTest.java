/*
 * Drives the about dialog through its opening and closing paths: a repeat request while it is open
 * adds no second dialog, OK and the close box each end it, and the simplified Chinese locale first
 * shows a picture window that a mouse press closes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;

public class AboutDialogTest
{
	/**
	 * Disposes windows a failed test left open, so later tests count only their own.
	 */
	@After
	public void closeWindows() throws Exception
	{
		Dialogs.closeAll();
	}

	/**
	 * Counts showing windows of the type; hidden or disposed ones are skipped.
	 */
	private static int showing(Class<? extends Window> type)
	{
		int n = 0;
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing())
				n++;
		return n;
	}

	@Test(timeout = 30000)
	public void opensOnceAndClosesOnOk() throws Exception
	{
		// showDialog runs on a thread of its own so the test can go on and press OK, and the join
		// lets that call finish before the next check.
		Thread shown = Dialogs.start(() -> AboutDialog.showDialog(Locale.ENGLISH, null, ""));
		AboutDialog dialog = Dialogs.await(AboutDialog.class);
		// a second request while it is open shows nothing more
		AboutDialog.showDialog(Locale.ENGLISH, null, "");
		assertEquals(1, showing(AboutDialog.class));

		Dialogs.onEdt(dialog.okButton::doClick);
		shown.join(10000);
		assertFalse(dialog.isShowing());

		// closed, it opens again; the close box closes it too
		shown = Dialogs.start(() -> AboutDialog.showDialog(Locale.ENGLISH, null, ""));
		AboutDialog again = Dialogs.await(AboutDialog.class);
		Dialogs.onEdt(() -> again.dispatchEvent(new WindowEvent(again, WindowEvent.WINDOW_CLOSING)));
		shown.join(10000);
		assertFalse(again.isShowing());
	}

	@Test(timeout = 30000)
	public void simplifiedChineseShowsThePictureWindowThatAClickCloses() throws Exception
	{
		// Called on the test thread: in this locale the test expects the call to return with the
		// picture window showing.
		AboutDialog.showDialog(Locale.SIMPLIFIED_CHINESE, null, "");
		SplashWindow splash = Dialogs.await(SplashWindow.class);
		assertTrue(splash.getWidth() > 0 && splash.getHeight() > 0);
		Dialogs.onEdt(() -> splash.imagePanel.dispatchEvent(
			new MouseEvent(splash.imagePanel, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false)));
		assertFalse(splash.isShowing());
		// Once the picture window is closed, an English request still opens the normal dialog.
		Thread shown = Dialogs.start(() -> AboutDialog.showDialog(Locale.ENGLISH, null, ""));
		AboutDialog dialog = Dialogs.await(AboutDialog.class);
		Dialogs.onEdt(dialog.okButton::doClick);
		shown.join(10000);
	}
}
