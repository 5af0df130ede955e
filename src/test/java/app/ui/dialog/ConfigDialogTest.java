/*
 * Tests ConfigDialog when it is opened through ConfigDialogLauncher and when it runs as its own
 * main in a separate JVM. Dialogs starts the blocking call on a thread, waits for the dialog to
 * appear, and presses its OK button on the event thread.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import unnamed.ConfigDialogLauncher;
import unnamed.Dialogs;

public class ConfigDialogTest
{
	/**
	 * Closes any dialog a failed test left open, so later tests do not find it.
	 */
	@After
	public void closeWindows() throws Exception
	{
		Dialogs.closeAll();
	}

	@Test(timeout = 30000)
	public void launcherShowsTheNoteAndItsButtonClosesIt() throws Exception
	{
		// showConfigDialog blocks while the dialog is open, so it runs on its own thread.
		Thread shown = Dialogs.start(() -> ConfigDialogLauncher.showConfigDialog(null));
		ConfigDialog dialog = Dialogs.await(ConfigDialog.class);
		assertTrue(dialog.okButton.isVisible());
		assertEquals('O', dialog.okButton.getMnemonic());
		assertEquals(1, dialog.contentPanel.layers.size());
		Dialogs.onEdt(dialog.okButton::doClick);
		// Waits up to 10 seconds for the launcher call to return after the click.
		shown.join(10000);
		assertFalse(dialog.isShowing());
	}

	/** Runs ConfigDialog.main and presses the dialog's button, as a user would. */
	public static void main(String[] args) throws Exception
	{
		// The helper thread waits for the dialog that main will show and clicks OK on it, so main
		// can return.
		Dialogs.start(() -> Dialogs.onEdt(Dialogs.await(ConfigDialog.class).okButton::doClick));
		ConfigDialog.main(args);
	}

	@Test(timeout = 60000)
	public void mainRunsToItsEnd() throws Exception
	{
		// Runs this class's main in a child JVM with the same java binary and class path. If main
		// never ends, the 50-second wait fails, and destroyForcibly stops the child in every case.
		Process main = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-cp", System.getProperty("java.class.path"), ConfigDialogTest.class.getName()).inheritIO().start();
		try {
			assertTrue(main.waitFor(50, TimeUnit.SECONDS));
			assertEquals(0, main.exitValue());
		} finally {
			main.destroyForcibly();
		}
	}
}
