/*
 * Tests the file and frame-list controls of the main window: opening and adding images through a
 * real file chooser and the crop dialog, selection between the list and the scroll bar,
 * reordering, removing and clearing, saving and reopening a project, and the question asked on
 * closing a modified one. Its static helpers, shared with JFrmPrjEditJobsTest, run every Swing
 * step on the event thread and poll for results after the click that starts a load or a dialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.filechooser.FileListPanel;
import app.ui.DragReorderList;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The file and frame-list jobs of the main window, run through its buttons,
 * menu items and dialogs as the program builds them.
 */
public class JFrmPrjFileJobsTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	JFrmPrj frame;
	/**
	 * Three 40x20 images in the temporary folder, made afresh for each test.
	 */
	File a, b, c;

	@Before
	public void openWindow() throws Exception
	{
		frame = newWindow();
		a = image(folder, "a.png");
		b = image(folder, "b.png");
		c = image(folder, "c.png");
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
	public void openImagesFillsTheListTurnedAsChosenInTheCropDialog() throws Exception
	{
		assertFalse(frame.removeButton.isEnabled());
		// Queued with invokeLater so the test thread is not held while the chooser is up and can
		// answer it through approve.
		SwingUtilities.invokeLater(frame.openButton::doClick);
		FileListPanel files = find(waitForWindow(JFileChooser.class), FileListPanel.class);
		// Every button in the file panel's first child must be shown whole, and the list must be
		// taller than three text rows.
		onEdt(() -> {
			for (Component button : ((Container) files.getComponent(0)).getComponents())
				assertEquals(new Rectangle(button.getSize()), ((JComponent) button).getVisibleRect());
			JList<?> list = find(files, JList.class);
			assertTrue(list.getVisibleRect().height > 3 * list.getFontMetrics(list.getFont()).getHeight());
			return null;
		});
		// Chosen as b, a; the list is expected in name order a, b.
		approve(b, a);
		Flags crop = waitForWindow(Flags.class);
		onEdt(() -> {
			// One press of next gives a count of 1, one quarter turn, so each 40x20 image loads as
			// 20x40.
			crop.nextButton.doClick();
			return null;
		});
		waitFor(() -> crop.count == 1 && crop.okButton.isEnabled());
		onEdt(() -> {
			crop.okButton.doClick();
			return null;
		});
		waitForList(frame, 2);
		assertEquals(a, frame.imageListBox.getModel().getElementAt(0));
		assertEquals(b, frame.imageListBox.getModel().getElementAt(1));
		assertEquals(20, ImageList.getImageObject(0).getImageWidth());
		assertEquals(40, ImageList.getImageObject(0).getImageHeight());
		// After the load the first frame is selected and shown in both the editor and the preview.
		assertEquals(0, frame.imageListBox.getSelectedIndex());
		assertSame(ImageList.getImageObject(0), frame.editorPane.getViewport().getView());
		assertSame(ImageList.getImage(0), frame.previewPanel.getSourceImage());
		assertTrue(frame.removeButton.isEnabled());
		assertEquals(0, frame.progressBar.getValue());
		assertTrue(frame.totalMemoryLabel.getText().matches(".*\\d.*"));
	}

	@Test
	public void addedImagesJoinTheEndUnturnedAndReloadRestoresTheKeptFiles() throws Exception
	{
		// Settings applied directly, as OK would: files b, a with rotation 1, so the frames load
		// turned, 20 wide.
		ImageSettings turned = new ImageSettings(frame);
		turned.setFiles(new File[] { b, a });
		turned.setRotation(1);
		onEdt(() -> {
			frame.applySettings(turned);
			return null;
		});
		waitForList(frame, 2);
		File first = image(folder, "0.png");
		// Add appends after the existing frames without sorting, so 0.png ends up last, and
		// unturned at 40 wide.
		SwingUtilities.invokeLater(item(frame, "addItem")::doClick);
		approve(first);
		waitFor(() -> ImageList.size() == 3);
		assertOrder(frame, a, b, first);
		assertEquals(40, ImageList.getImageObject(2).getImageWidth());
		assertEquals(20, ImageList.getImageObject(0).getImageWidth());
		assertTrue(frame.modified);
		// Reload goes back to the kept settings: a and b only, turned again, and unmodified.
		click(item(frame, "reloadItem"));
		waitFor(() -> frame.imageListBox.getModel().getSize() == 2 && !frame.modified);
		assertOrder(frame, a, b);
		assertEquals(20, ImageList.getImageObject(1).getImageWidth());
	}

	@Test
	public void theFrameScrollBarAndTheListSelectEachOther() throws Exception
	{
		load(frame, a, b, c);
		onEdt(() -> {
			frame.frameScrollBar.setValue(2);
			return null;
		});
		assertEquals(2, frame.imageListBox.getSelectedIndex());
		assertSame(ImageList.getImageObject(2), frame.editorPane.getViewport().getView());
		assertSame(ImageList.getImage(2), frame.previewPanel.getSourceImage());
		click(frame.selectAllButton);
		assertEquals(3, frame.imageListBox.getSelectedIndices().length);
		onEdt(() -> {
			frame.imageListBox.setSelectedIndex(1);
			return null;
		});
		assertEquals(1, frame.frameScrollBar.getValue());
		// With only index 1 selected, inverting selects 0 and 2, and the lowest, 0, is reported.
		click(item(frame, "invertSelectionItem"));
		assertEquals(2, frame.imageListBox.getSelectedIndices().length);
		assertEquals(0, frame.imageListBox.getSelectedIndex());
		// With nothing selected the editor holds no view.
		click(frame.deselectAllButton);
		assertEquals(-1, frame.imageListBox.getSelectedIndex());
		assertNull(frame.editorPane.getViewport().getView());
	}

	@Test
	public void reorderMovesDragsAndSortsTheFrames() throws Exception
	{
		// The expected orders show a load of c, a, b listed by name as a, b, c with a selected;
		// moving it down gives b, a, c.
		load(frame, c, a, b);
		click(frame.moveDownButton);
		assertOrder(frame, b, a, c);
		assertEquals(1, frame.imageListBox.getSelectedIndex());
		click(frame.moveUpButton);
		// The second move up finds a already at the top and leaves a, b, c.
		click(frame.moveUpButton);
		assertOrder(frame, a, b, c);
		onEdt(() -> {
			// An order property change from 2 to 0 moves c to the front, and the window then shows
			// the new first frame.
			frame.imageListBox.firePropertyChange(DragReorderList.PROPERTY_ORDER, 2, 0);
			return null;
		});
		assertOrder(frame, c, a, b);
		assertSame(ImageList.getImageObject(0), frame.editorPane.getViewport().getView());
		assertTrue(frame.modified);
		click(frame.sortButton);
		assertOrder(frame, a, b, c);
	}

	@Test
	public void removeTakesTheSelectedFramesAndClearEmptiesTheWindow() throws Exception
	{
		load(frame, a, b, c);
		onEdt(() -> {
			// Removing 0 and 2 of a, b, c leaves b.
			frame.imageListBox.setSelectedIndices(new int[] { 0, 2 });
			return null;
		});
		click(frame.removeButton);
		waitForList(frame, 1);
		assertOrder(frame, b);
		assertSame(ImageList.getImageObject(0), frame.editorPane.getViewport().getView());
		click(frame.clearButton);
		assertEquals(0, ImageList.size());
		assertEquals(0, frame.imageListBox.getModel().getSize());
		assertNull(frame.editorPane.getViewport().getView());
		assertFalse(frame.removeButton.isEnabled());
		// loading no files empties the window and leaves its controls usable
		load(frame, a);
		// With a size of 0, waitForList also expects the remove button disabled.
		load(frame);
	}

	@Test
	public void aSavedProjectReopensWithItsOrderPointsAndOffsets() throws Exception
	{
		load(frame, a, b);
		// The selected a moves down, so b is frame 0 and gets the point and offset.
		click(frame.moveDownButton);
		ImageList.getImageObject(0).setPoint(new Point(5, 6));
		ImageList.getImageObject(0).setOffset(new Point(1, 2));
		File project = new File(folder.getRoot(), "spin.prj");
		SwingUtilities.invokeLater(frame.saveAsButton::doClick);
		approve(project);
		// Polls until the file exists and the save has cleared the modified flag.
		waitFor(() -> project.isFile() && !frame.modified);
		click(frame.clearButton);
		SwingUtilities.invokeLater(item(frame, "openProjectItem")::doClick);
		approve(project);
		// Waits for b first, so the checks see the reopened order and not just any list of two.
		waitFor(() -> frame.imageListBox.getModel().getSize() == 2 && b.equals(frame.imageListBox.getModel().getElementAt(0)));
		assertOrder(frame, b, a);
		assertEquals(new Point(5, 6), ImageList.getImageObject(0).getPoint());
		assertEquals(new Point(1, 2), ImageList.getImageObject(0).getOffset());
		// The unset point of frame 1 comes back as the origin.
		assertEquals(new Point(0, 0), ImageList.getImageObject(1).getPoint());
		assertFalse(frame.modified);
		click(frame.moveDownButton);
		assertTrue(frame.modified);
		// With a project file known, save writes without a chooser, which findWindow then checks.
		SwingUtilities.invokeLater(frame.saveButton::doClick);
		waitFor(() -> !frame.modified);
		assertNull(findWindow(JFileChooser.class));
	}

	@Test
	public void closingAModifiedProjectAsksAndCancelKeepsTheWindow() throws Exception
	{
		frame.modified = true;
		SwingUtilities.invokeLater(frame.closeButton::doClick);
		JOptionPane question = waitForWindow(JOptionPane.class);
		onEdt(() -> {
			// Setting CANCEL_OPTION answers the option pane as its cancel button would; the window
			// must stay displayable.
			question.setValue(JOptionPane.CANCEL_OPTION);
			return null;
		});
		waitFor(() -> findWindow(JOptionPane.class) == null);
		assertTrue(frame.isDisplayable());
	}

	/* Opens the main window on an empty list, as main does */
	static JFrmPrj newWindow() throws Exception
	{
		// ImageList is static and shared, so it is cleared before each new window.
		ImageList.clear();
		return onEdt(() -> {
			JFrmPrj f = new JFrmPrj();
			f.setVisible(true);
			return f;
		});
	}

	/* Writes a 40x20 image */
	static File image(TemporaryFolder folder, String name) throws Exception
	{
		File file = folder.newFile(name);
		ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", file);
		return file;
	}

	/* Loads the files as the crop dialog's OK does, and waits for the list */
	static void load(JFrmPrj frame, File... files) throws Exception
	{
		ImageSettings settings = new ImageSettings(frame);
		settings.setFiles(files);
		onEdt(() -> {
			frame.applySettings(settings);
			return null;
		});
		waitForList(frame, files.length);
	}

	static void waitForList(JFrmPrj frame, int size) throws Exception
	{
		// The open button is also expected enabled, and remove enabled only for a non-empty list,
		// so the wait lasts until the load's end.
		waitFor(() -> ImageList.size() == size && frame.imageListBox.getModel().getSize() == size
			&& frame.openButton.isEnabled() && frame.removeButton.isEnabled() == (size > 0));
	}

	static void assertOrder(JFrmPrj frame, File... files)
	{
		// Checks both the shared ImageList and the window's list model, which must agree.
		assertEquals(files.length, ImageList.size());
		for (int i = 0; i < files.length; i++) {
			assertEquals(files[i], ImageList.getFile(i));
			assertEquals(files[i], frame.imageListBox.getModel().getElementAt(i));
		}
	}

	static void click(AbstractButton button) throws Exception
	{
		onEdt(() -> {
			button.doClick();
			return null;
		});
		// A second pass through the event queue lets events the click posted run before the caller
		// checks.
		onEdt(() -> null);
	}

	/* A menu item of the window, by name */
	static AbstractButton item(JFrmPrj frame, String name)
	{
		// Searches each menu's items by component name; every menu bar child is cast to JMenu, and
		// an unknown name fails with that name.
		for (Component menu : frame.getJMenuBar().getComponents())
			for (Component item : ((JMenu) menu).getMenuComponents())
				if (name.equals(item.getName()))
					return (AbstractButton) item;
		throw new AssertionError(name);
	}

	/* Answers the showing file chooser with the files */
	static void approve(File... files) throws Exception
	{
		JFileChooser chooser = waitForWindow(JFileChooser.class);
		onEdt(() -> {
			// A multi-selection chooser takes the whole array, a single-selection one only the
			// first file.
			if (chooser.isMultiSelectionEnabled())
				chooser.setSelectedFiles(files);
			else
				chooser.setSelectedFile(files[0]);
			chooser.approveSelection();
			return null;
		});
		// and lets the handler go on past the chooser
		onEdt(() -> null);
	}

	static <T extends Component> T waitForWindow(Class<T> type) throws Exception
	{
		Object[] found = new Object[1];
		// The assignment inside the check keeps the component found by the last, successful poll.
		waitFor(() -> (found[0] = findWindow(type)) != null);
		return type.cast(found[0]);
	}

	static <T extends Component> T findWindow(Class<T> type)
	{
		for (Window window : Window.getWindows()) {
			// Only showing windows are searched, each through its component tree, since an option
			// pane or a chooser is a component inside a dialog window.
			T found = window.isShowing() ? find(window, type) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	static <T extends Component> T find(Component component, Class<T> type)
	{
		// Depth first: the component itself, then each child in order; the first match wins.
		if (type.isInstance(component))
			return type.cast(component);
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents()) {
				T found = find(child, type);
				if (found != null)
					return found;
			}
		return null;
	}

	/* Waits for the condition, tested on the event thread */
	static void waitFor(Callable<Boolean> condition) throws Exception
	{
		// Polls every 20 ms for up to 20 seconds; assertTrue fails the test when the time runs
		// out.
		long end = System.currentTimeMillis() + 20000;
		while (!onEdt(condition)) {
			assertTrue(System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	static <T> T onEdt(Callable<T> task) throws Exception
	{
		Object[] result = new Object[1];
		Exception[] failure = new Exception[1];
		// Runs the task on the event thread and waits; a checked exception it throws is rethrown
		// on the caller's thread, while an Error such as a failed assertion comes back wrapped by
		// invokeAndWait.
		SwingUtilities.invokeAndWait(() -> {
			try {
				result[0] = task.call();
			} catch (Exception e) {
				failure[0] = e;
			}
		});
		if (failure[0] != null)
			throw failure[0];
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}
}
