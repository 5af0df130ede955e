/*
 * Checks that a ProgressDialog is showing once built and moves its bar to the values passed to
 * runWorker. It must set the bar on the event thread and close once the value reaches its maximum,
 * even when hideAndDispose runs at the same time as the worker. Dialogs.closeAll disposes anything
 * left open after each test.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class ProgressDialogTest
{
	@After
	public void closeWindows() throws Exception
	{
		Dialogs.closeAll();
	}

	@Test(timeout = 30000)
	public void closesAtItsMaximum() throws Exception
	{
		ProgressDialog dialog = new ProgressDialog((Frame) null, "", "", 0, 4);
		assertTrue(dialog.isShowing());
		boolean[] offEdt = new boolean[1];
		// Records whether any change reached the bar off the event thread; the |= keeps a single
		// true.
		dialog.progressBar.addChangeListener(e -> offEdt[0] |= !SwingUtilities.isEventDispatchThread());
		dialog.runWorker(2);
		Dialogs.waitFor("the value 2", () -> dialog.progressBar.getValue() == 2);
		assertFalse("the bar is set on the event thread", offEdt[0]);
		assertTrue(dialog.isShowing());
		dialog.runWorker(4);
		Dialogs.waitFor("the dialog to close", () -> !dialog.isDisplayable());
	}

	@Test(timeout = 30000)
	public void ownerAndListenerCloseItTogether() throws Exception
	{
		// Repeated twenty times because the race between the worker and hideAndDispose may not
		// show on one run.
		for (int i = 0; i < 20; i++) {
			ProgressDialog dialog = new ProgressDialog((Frame) null, "", "", 0, 1);
			dialog.runWorker(1);
			dialog.hideAndDispose();
			Dialogs.waitFor("the dialog to close", () -> !dialog.isDisplayable());
		}
	}
}
