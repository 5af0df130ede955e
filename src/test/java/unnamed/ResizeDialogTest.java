/*
 * Checks that ResizeDialog keeps the aspect ratio when asked, refuses widths over 2048 and
 * non-numeric input, and disables its pixel fields in percent mode. It also checks that the OK or
 * Cancel button sets the result. The type and text helpers are shared with RatioPanelTest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

public class ResizeDialogTest
{
	@After
	public void closeWindows() throws Exception
	{
		Dialogs.closeAll();
	}

	/** Types the text into the field, as its key listeners see it. */
	static void type(JTextField field, String text) throws Exception
	{
		Dialogs.onEdt(() -> {
			field.setText(text);
			// The text is set first; the listeners then get one key-release event and react to the
			// field's new text.
			KeyEvent release = new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0');
			for (KeyListener listener : field.getKeyListeners())
				listener.keyReleased(release);
		});
	}

	/** Reads the field on the event thread, where a listener may be setting it anew. */
	static String text(JTextField field) throws Exception
	{
		String[] text = new String[1];
		// The array carries the text out of the event-thread lambda.
		Dialogs.onEdt(() -> text[0] = field.getText());
		return text[0];
	}

	@Test(timeout = 30000)
	public void keepsTheRatioAndRefusesWidthsAbove2048() throws Exception
	{
		ResizeDialog dialog = new ResizeDialog(null, "");
		dialog.setValues(false, 400, 300, true);
		Thread shown = Dialogs.start(() -> dialog.setVisible(true));
		Dialogs.await(ResizeDialog.class);

		type(dialog.widthField, "800");
		// 400x300 with the ratio kept: width 800 gives 800 × 300 / 400 = 600.
		assertEquals("600", text(dialog.heightField));
		// 3000 is over 2048, so it is refused and both fields stay at 800x600.
		type(dialog.widthField, "3000");
		assertEquals("800", text(dialog.widthField));
		assertEquals("600", text(dialog.heightField));
		type(dialog.heightField, "150");
		// Height 150 gives width 150 × 400 / 300 = 200.
		assertEquals("200", text(dialog.widthField));

		Dialogs.onEdt(dialog.okButton::doClick);
		shown.join(10000);
		assertFalse(dialog.isShowing());
		assertEquals(ResizeDialog.RESULT_OK, dialog.getResult());
		assertEquals(200, dialog.getWidthValue());
		assertEquals(150, dialog.getHeightValue());
	}

	@Test(timeout = 30000)
	public void freeRatioAndPercentModeAndCancel() throws Exception
	{
		ResizeDialog dialog = new ResizeDialog(null, "");
		dialog.setValues(false, 400, 300, false);
		// Without the ratio kept, the width stays at 400, and the non-numeric "x" is refused, so
		// the height goes back to 100. The dialog is never shown in this test.
		type(dialog.heightField, "100");
		assertEquals("400", text(dialog.widthField));
		type(dialog.heightField, "x");
		assertEquals("100", text(dialog.heightField));

		Dialogs.onEdt(dialog.percentRadio::doClick);
		// Percent mode disables both pixel fields and the keep-ratio box.
		assertFalse(dialog.widthField.isEnabled() || dialog.heightField.isEnabled() || dialog.keepRatioBox.isEnabled());
		Dialogs.onEdt(dialog.cancelButton::doClick);
		assertEquals(ResizeDialog.RESULT_CANCEL, dialog.getResult());
	}
}
