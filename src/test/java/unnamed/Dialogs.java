package unnamed;

import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Test helper: runs code on the event thread and waits, with a timeout, for a
 * window or a condition, so that the tests can drive the modal dialogs.
 */
public final class Dialogs
{
	public interface Check { boolean holds(); }

	public interface Action { void run() throws Exception; }

	/** Runs the action on the event thread and waits for it. */
	public static void onEdt(Action action) throws Exception
	{
		// Keeps an exception thrown on the event thread so it is rethrown on the caller's thread,
		// where the test sees it.
		Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try { action.run(); } catch (Exception e) { failure[0] = e; }
		});
		if (failure[0] != null)
			throw failure[0];
	}

	/** Waits up to ten seconds for the check to hold. */
	public static void waitFor(String what, Check check) throws Exception
	{
		// The check runs on the event thread every 20 ms, and the deadline is wall clock time, so
		// one slow check can run past it.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			boolean[] holds = new boolean[1];
			onEdt(() -> holds[0] = check.holds());
			if (holds[0])
				return;
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	/** Waits for a showing window of the given type. */
	public static <T extends Window> T await(Class<T> type) throws Exception
	{
		Window[] found = new Window[1];
		waitFor(type.getSimpleName(), () -> {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					found[0] = w;
			return found[0] != null;
		});
		return type.cast(found[0]);
	}

	/** Disposes every window, e.g. after a test failed with its dialog open. */
	public static void closeAll() throws Exception
	{
		onEdt(() -> {
			// Disposes every window, including any left from another test.
			for (Window w : Window.getWindows())
				w.dispose();
		});
	}

	/** Starts the action on a thread of its own, e.g. to show a modal dialog. */
	public static Thread start(Action action)
	{
		Thread t = new Thread(() -> {
			// Wrapped unchecked, a failure ends only this thread; the test notices it only through
			// its own assertions or a join timeout.
			try { action.run(); } catch (Exception e) { throw new RuntimeException(e); }
		});
		t.start();
		return t;
	}
}
