/*
 * Checks that RatioPanel, as a file chooser's accessory, keeps the aspect ratio between its two
 * size fields and refuses out-of-range entries. Its values, passed to ExportSettings.configure,
 * must end up as the export settings. Without the ratio kept, one field's change must leave the
 * other alone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Locale;

import javax.swing.JFileChooser;

import org.junit.After;
import org.junit.Test;

import app.FileChooserFactory;

public class RatioPanelTest
{
	@After
	public void closeWindows() throws Exception
	{
		Dialogs.closeAll();
	}

	@Test(timeout = 30000)
	public void accessoryValuesConfigureTheOutput() throws Exception
	{
		JFileChooser chooser = FileChooserFactory.create(FileChooserFactory.OPEN_MODE, Locale.ENGLISH);
		RatioPanel[] panel = new RatioPanel[1];
		Dialogs.onEdt(() -> {
			panel[0] = new RatioPanel(chooser);
			// Ratio kept (second argument) on 400x300, quality 75, format 1.
			panel[0].setState(false, true, 400, 300, true, 75, 1, false);
			chooser.setAccessory(panel[0]);
		});
		RatioPanel p = panel[0];
		// The file filter is an ArchiveFileFilter once the accessory is in place.
		assertTrue(chooser.getFileFilter() instanceof ArchiveFileFilter);
		int[] answer = { -1 };
		// showSaveDialog is modal, so it runs on another thread while this one edits the fields.
		Thread shown = Dialogs.start(() -> answer[0] = chooser.showSaveDialog(null));
		Dialogs.waitFor("the chooser", chooser::isShowing);

		// With the 4:3 ratio kept, width 800 gives height 600. Width 4000 is refused and the field
		// goes back to 800. Height 150 gives width 200, and height 0 is refused, so the field goes
		// back to 150.
		ResizeDialogTest.type(p.firstField, "800");
		assertEquals("600", ResizeDialogTest.text(p.secondField));
		ResizeDialogTest.type(p.firstField, "4000");
		assertEquals("800", ResizeDialogTest.text(p.firstField));
		ResizeDialogTest.type(p.secondField, "150");
		assertEquals("200", ResizeDialogTest.text(p.firstField));
		ResizeDialogTest.type(p.secondField, "0");
		assertEquals("150", ResizeDialogTest.text(p.secondField));

		// the chooser's own approve button takes the file
		File file = new File(System.getProperty("java.io.tmpdir"), "spin");
		Dialogs.onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		shown.join(10000);
		assertEquals(JFileChooser.APPROVE_OPTION, answer[0]);
		// The panel's getters in the order configure takes them; the assertions that follow show
		// each one mapped to its export setting.
		ExportSettings.configure(chooser.getSelectedFile(), p.isFirstRadioSelected(), p.isFirstCheckSelected(), p.getFirstValue(), p.getSecondValue(),
			p.isFlagChecked(), p.getSliderValue(), p.getComboIndex(), p.isExtraChecked());
		assertFalse(ExportSettings.isKeepOriginal());
		assertTrue(ExportSettings.isCompress());
		// 200x150 are the last accepted edits above.
		assertEquals(200, ExportSettings.getWidth());
		assertEquals(150, ExportSettings.getHeight());
		assertTrue(ExportSettings.isFitToWidth());
		assertEquals(75, ExportSettings.getQuality());
		assertEquals(1, ExportSettings.getFormat());
		assertFalse(ExportSettings.isProgressive());
		assertEquals(file, ExportSettings.getFile());
	}

	@Test(timeout = 30000)
	public void firstRadioLocksTheSizeFields() throws Exception
	{
		RatioPanel p = new RatioPanel(new JFileChooser());
		// The first radio selected disables both size fields and the first check box.
		Dialogs.onEdt(() -> p.setState(true, false, 400, 300, false, 50, 0, true));
		assertFalse(p.firstField.isEnabled() || p.secondField.isEnabled() || p.firstCheckBox.isEnabled());
		Dialogs.onEdt(p.radioSecond::doClick);
		assertTrue(p.firstField.isEnabled() && p.secondField.isEnabled() && p.firstCheckBox.isEnabled());
		// without the ratio kept, the other field stays
		ResizeDialogTest.type(p.firstField, "100");
		assertEquals("300", ResizeDialogTest.text(p.secondField));
	}
}
