/*
 * Checks that removing a frame can be undone and redone, using helpers shared with
 * JFrmPrjFileJobsTest. A fresh window loads three image files in order, and the middle one is
 * selected and removed. After each step assertOrder compares the list with the files. The window
 * is disposed on the event thread at the end.
 */
package unnamed;

import static unnamed.JFrmPrjFileJobsTest.assertOrder;
import static unnamed.JFrmPrjFileJobsTest.click;
import static unnamed.JFrmPrjFileJobsTest.image;
import static unnamed.JFrmPrjFileJobsTest.item;
import static unnamed.JFrmPrjFileJobsTest.load;
import static unnamed.JFrmPrjFileJobsTest.newWindow;
import static unnamed.JFrmPrjFileJobsTest.onEdt;
import static unnamed.JFrmPrjFileJobsTest.waitForList;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Undo and redo of the main window's list edits.
 */
public class JFrmPrjUndoTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void undoAfterARemoveBringsTheFrameBackAndRedoRemovesItAgain() throws Exception
	{
		JFrmPrj frame = newWindow();
		File a = image(folder, "a.png"), b = image(folder, "b.png"), c = image(folder, "c.png");
		load(frame, a, b, c);
		onEdt(() -> {
			frame.imageListBox.setSelectedIndex(1);
			return null;
		});
		click(frame.removeButton);
		// The removal is awaited until the list holds two entries before its order is checked.
		waitForList(frame, 2);
		assertOrder(frame, a, c);
		click(item(frame, "undoItem"));
		assertOrder(frame, a, b, c);
		click(item(frame, "redoItem"));
		assertOrder(frame, a, c);
		onEdt(() -> {
			frame.dispose();
			return null;
		});
	}
}
