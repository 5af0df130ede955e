/*
 * Drives the main window's output features end to end against one shared window, opened once for
 * the class with the three frames already loaded. The tests share that window and the static
 * settings classes, so a test that changes a setting saves it first and restores it in finally.
 * Work that ends off the test thread is awaited by polling with waitFor, joining the worker thread
 * or waiting for a window to appear. Modal dialogs are opened with invokeLater so the test thread
 * stays free to find them and answer them through answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.JFrmPrjFileJobsTest.approve;
import static unnamed.JFrmPrjFileJobsTest.waitFor;
import static unnamed.JFrmPrjFileJobsTest.waitForWindow;

import app.ui.dialog.ConfigDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The output jobs of the main window: export, movie, spin preview, viewer
 * size, properties, about/help and the settings, each run through its button
 * or menu item on a window holding three 40x30 frames of one colour each.
 */
public class JFrmPrjOutputJobsTest
{
	/**
	 * RGB values without an alpha byte, one per frame; tests mask read pixels with 0xffffff before
	 * comparing against them.
	 */
	private static final int[] COLOURS = { 0xff0000, 0x00ff00, 0x0000ff };
	/**
	 * Milliseconds to wait when joining the movie worker thread.
	 */
	private static final long TIMEOUT = 20000;

	/**
	 * A class rule, so the frame files written once in openWindowWithThreeFrames stay on disk for
	 * every test.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static JFrmPrj frame;

	@BeforeClass
	public static void openWindowWithThreeFrames() throws Exception
	{
		// Built and shown on the event thread; invokeAndWait makes frame set before the settings
		// below refer to it.
		SwingUtilities.invokeAndWait(() -> {
			frame = new JFrmPrj();
			frame.setVisible(true);
		});
		File[] files = new File[COLOURS.length];
		for (int i = 0; i < files.length; i++) {
			files[i] = folder.newFile("frame" + i + ".png");
			ImageIO.write(solid(COLOURS[i]), "png", files[i]);
		}
		// The settings object is filled off the event thread and only applied on it.
		ImageSettings settings = new ImageSettings(frame);
		settings.setFiles(files);
		SwingUtilities.invokeAndWait(() -> frame.applySettings(settings));
		// Loading is asynchronous, so this waits until the list holds all three frames and the
		// open button is enabled.
		waitFor(() -> frame.imageListBox.getModel().getSize() == COLOURS.length && frame.openButton.isEnabled());
	}

	@AfterClass
	public static void closeWindow() throws Exception
	{
		SwingUtilities.invokeAndWait(frame::dispose);
	}

	@Test
	public void exportWritesEveryFrameStackedAtTheOutputSize() throws Exception
	{
		// invokeLater because the chooser is modal: invokeAndWait would block until it closed, and
		// nothing would be left to answer it.
		SwingUtilities.invokeLater(() -> click("chooseOutputItem"));
		JFileChooser chooser = waitForWindow(JFileChooser.class);
		answer(() -> {
			((RatioPanel) chooser.getAccessory()).setState(false, false, 40, 30, false, 75, ExportSettings.FORMAT_PNG, false);
			chooser.setSelectedFile(new File(folder.getRoot(), "strip.html"));
			chooser.approveSelection();
		});
		// doClick returns once the click handler returns; the file can still be in progress, hence
		// the polling below.
		SwingUtilities.invokeAndWait(frame.exportButton::doClick);
		// The file is read from ExportSettings.getOutputFile, not from the path chosen above.
		File output = ExportSettings.getOutputFile();
		BufferedImage[] strip = new BufferedImage[1];
		// readImage gives null until the file reads as an image, so waitFor retries; the array
		// carries the image out of the lambda.
		waitFor(() -> (strip[0] = readImage(output)) != null);
		assertEquals(40, strip[0].getWidth());
		// Three 30-pixel-high frames stacked vertically: 3 × 30 = 90 rows, each 40 pixels wide.
		assertEquals(90, strip[0].getHeight());
		// Rows 30 to 59 belong to the second frame, so every pixel there must be 0x00ff00.
		for (int y = 30; y < 60; y++)
			for (int x = 0; x < 40; x++)
				assertEquals(COLOURS[1], strip[0].getRGB(x, y) & 0xffffff);
	}

	@Test
	public void movieHoldsEveryFrame() throws Exception
	{
		File movie = new File(folder.getRoot(), "spin.mov");
		// The menu item opens a modal save chooser, which approve answers on the test thread with
		// the movie file.
		SwingUtilities.invokeLater(() -> click("startProcessingItem"));
		approve(movie);
		frame.movieThread.join(TIMEOUT);
		byte[] bytes = Files.readAllBytes(movie.toPath());
		// Each frame is PNG-encoded here by the same ImageIO writer, and that exact byte run must
		// occur somewhere in the movie file.
		for (int colour : COLOURS) {
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(solid(colour), "png", png);
			assertTrue(indexOf(bytes, png.toByteArray()) >= 0);
		}
	}

	@Test
	public void cancelDuringAFrameWritesNoMovieAndPrintsNothing() throws Exception
	{
		File movie = new File(folder.getRoot(), "cancelled.mov");
		// Lets the event-thread task hand the worker thread back to the test thread.
		Thread[] worker = new Thread[1];
		// Everything printed to standard error during the cancel is captured, and the stream is
		// restored in finally.
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			SwingUtilities.invokeLater(() -> {
				click("startProcessingItem");
				worker[0] = frame.movieThread;
				// the worker waits, at the latest for the event thread to show its progress
				while (worker[0].getState() != Thread.State.WAITING)
					Thread.yield();
				click("cancelProcessingItem");
			});
			approve(movie);
			// The event-thread task may not yet have stored the worker.
			waitFor(() -> worker[0] != null);
			worker[0].join(TIMEOUT);
		} finally {
			System.setErr(err);
		}
		// After the cancel, the worker must have ended, no movie file may exist, the bar must be
		// back at 0 and nothing may be on standard error.
		assertFalse(worker[0].isAlive());
		assertFalse(movie.exists());
		assertEquals(0, frame.progressBar.getValue());
		assertEquals("", printed.toString());
	}

	@Test
	public void rightArrowTurnsTheSpinOneFrame() throws Exception
	{
		SwingUtilities.invokeLater(frame.previewButton::doClick);
		ViewerDialog viewer = waitForWindow(ViewerDialog.class);
		SpinPanel spin = viewer.getCanvas();
		// the first key stops the spin's own turning
		SwingUtilities.invokeAndWait(() -> press(spin, KeyEvent.VK_RIGHT));
		Thread.sleep(300);
		int[] frames = new int[2];
		// Reading, pressing and reading again in one event-thread task means no other event can
		// move the frame in between.
		answer(() -> {
			frames[0] = SpinPanel.getFrame(spin);
			press(spin, KeyEvent.VK_RIGHT);
			frames[1] = SpinPanel.getFrame(spin);
			viewer.dispatchEvent(new WindowEvent(viewer, WindowEvent.WINDOW_CLOSING));
		});
		assertEquals(COLOURS.length, SpinPanel.getFrameCount(spin));
		// Right arrow steps back one frame with wrap-around: from frame 0 with three frames, (0 +
		// 3 - 1) % 3 = 2. Adding the length first keeps the value non-negative.
		assertEquals((frames[0] + COLOURS.length - 1) % COLOURS.length, frames[1]);
	}

	@Test
	public void resizeDialogSetsTheViewerSize() throws Exception
	{
		SwingUtilities.invokeLater(() -> click("resizeItem"));
		ResizeDialog dialog = waitForWindow(ResizeDialog.class);
		answer(() -> {
			// The fourth argument keeps the ratio; the false first argument shows up as
			// WindowSettings.isActive being false.
			dialog.setValues(false, 200, 150, true);
			dialog.okButton.doClick();
		});
		assertFalse(WindowSettings.isActive());
		assertEquals(200, WindowSettings.getWidth());
		assertEquals(150, WindowSettings.getHeight());
	}

	@Test
	public void propertiesShowTheSelectedFrame() throws Exception
	{
		// The names are set and the second frame selected in one task, before the properties are
		// asked for.
		SwingUtilities.invokeAndWait(() -> {
			ImageList.getImageObject(0).setName("frame0");
			ImageList.getImageObject(1).setName("frame1");
			frame.imageListBox.setSelectedIndex(1);
		});
		SwingUtilities.invokeLater(frame.propertiesButton::doClick);
		JTextArea text = waitForWindow(JTextArea.class);
		String shown = text.getText();
		// Setting the option pane's value answers it with OK, and its dialog then closes.
		answer(() -> ((JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, text)).setValue(JOptionPane.OK_OPTION));
		// Only the selected frame's name may appear in the text.
		assertTrue(shown.contains("frame1"));
		assertFalse(shown.contains("frame0"));
	}

	@Test
	public void aboutAndHelpOpenTheirDialogs() throws Exception
	{
		// LocaleSettings is shared by all tests, so the locale is restored in finally. The test
		// passes once both dialogs have appeared and been closed.
		Locale locale = LocaleSettings.getLocale();
		LocaleSettings.setLocale(Locale.ENGLISH);
		try {
			SwingUtilities.invokeLater(frame.infoButton::doClick);
			AboutDialog about = waitForWindow(AboutDialog.class);
			answer(() -> about.dispatchEvent(new WindowEvent(about, WindowEvent.WINDOW_CLOSING)));
			SwingUtilities.invokeLater(() -> click("showHelpItem"));
			ConfigDialog help = waitForWindow(ConfigDialog.class);
			answer(() -> help.dispatchEvent(new WindowEvent(help, WindowEvent.WINDOW_CLOSING)));
		}
		finally {
			LocaleSettings.setLocale(locale);
		}
	}

	@Test
	public void settingsDialogSetsGridZoomAndLanguage() throws Exception
	{
		// Saved so that the shared settings are put back in finally, whether or not the assertions
		// pass.
		int grid = DisplaySettings.getGridSize();
		double zoom = DisplaySettings.getZoom();
		Locale locale = LocaleSettings.getLocale();
		try {
			SwingUtilities.invokeLater(() -> click("settingsItem"));
			JOptionPane pane = waitForWindow(JOptionPane.class);
			answer(() -> {
				// The combo box whose items are Locales gets English; every other combo box gets
				// VALUE_24.
				for (JComboBox combo : findAll(pane, JComboBox.class))
					combo.setSelectedItem(combo.getItemAt(0) instanceof Locale ? Locale.ENGLISH : (Object) DisplaySettings.VALUE_24);
				// findAll lists components depth-first in component order, so index 0 is the first
				// spinner in the pane.
				findAll(pane, JSpinner.class).get(0).setValue(30.0);
				pane.setValue(JOptionPane.OK_OPTION);
			});
			assertEquals(DisplaySettings.VALUE_24, DisplaySettings.getGridSize());
			assertEquals(30.0, DisplaySettings.getZoom(), 0.0);
			assertEquals(Locale.ENGLISH, LocaleSettings.getLocale());
		}
		finally {
			DisplaySettings.setGridSize(grid);
			DisplaySettings.setZoom(zoom);
			LocaleSettings.setLocale(locale);
		}
	}

	@Test
	public void loadSettingsWithoutSavedSettingsKeepsTheDefaults() throws Exception
	{
		int grid = DisplaySettings.getGridSize();
		double zoom = DisplaySettings.getZoom();
		String language = frame.projectSettings.getLanguage();
		// invokeAndWait is enough here because no modal dialog is expected. Grid, zoom and
		// language must match what was recorded before.
		SwingUtilities.invokeAndWait(() -> click("loadSettingsItem"));
		assertEquals(grid, DisplaySettings.getGridSize());
		assertEquals(zoom, DisplaySettings.getZoom(), 0.0);
		assertEquals(language, frame.projectSettings.getLanguage());
	}

	private static BufferedImage solid(int colour)
	{
		// 40x30 with no alpha channel, the frame size the export test checks against.
		BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < 30; y++)
			for (int x = 0; x < 40; x++)
				image.setRGB(x, y, colour);
		return image;
	}

	/** The image in the file once it is written whole, else null */
	private static BufferedImage readImage(File file)
	{
		try {
			// While the file is missing or only partly written, ImageIO.read either returns null
			// or throws, and both cases give null.
			return ImageIO.read(file);
		}
		catch (Exception e) {
			return null;
		}
	}

	private static int indexOf(byte[] data, byte[] part)
	{
		// Tries each start i at which part still fits and moves to the next i at the first
		// mismatching byte. For example, data {1,2,3,2,3} and part {2,3} give 1. An empty part
		// gives 0, and no match gives -1.
		outer:
		for (int i = 0; i + part.length <= data.length; i++) {
			for (int j = 0; j < part.length; j++)
				if (data[i + j] != part[j])
					continue outer;
			return i;
		}
		return -1;
	}

	/** Clicks the main window's menu item of that name */
	private static void click(String name)
	{
		// Only each menu's direct items are searched, not submenus. Every item with that name is
		// clicked, and a name with no match does nothing.
		for (int m = 0; m < frame.getJMenuBar().getMenuCount(); m++)
			for (Component item : frame.getJMenuBar().getMenu(m).getMenuComponents())
				if (name.equals(item.getName()))
					((JMenuItem) item).doClick(0);
	}

	private static void press(Component c, int key)
	{
		// The event goes straight to the key listeners rather than through focus, so the component
		// needs no focus; only keyPressed is called.
		KeyEvent event = new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : c.getKeyListeners())
			l.keyPressed(event);
	}

	/** Answers an open modal dialog on the event thread and waits until its handler has gone on */
	private static void answer(Runnable action) throws Exception
	{
		SwingUtilities.invokeAndWait(action);
		// The empty task runs only after the events the action posted ahead of it, so this returns
		// once the dialog's handler has moved on.
		SwingUtilities.invokeAndWait(() -> { });
	}

	private static <C extends Component> List<C> findAll(Component c, Class<C> type)
	{
		// Depth-first: the component itself comes before its children, and the children come in
		// their container order.
		List<C> found = new ArrayList<>();
		if (type.isInstance(c))
			found.add(type.cast(c));
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				found.addAll(findAll(child, type));
		return found;
	}
}
