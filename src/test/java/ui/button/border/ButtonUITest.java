/*
 * Checks that each of five button UI delegates installs key bindings under which pressing and
 * releasing space fires the button's action exactly once.
 */
package ui.button.border;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ButtonUI;

import org.junit.Test;

public class ButtonUITest
{
	@Test
	public void eachUiLetsTheSpaceKeyPressTheButton() throws Exception
	{
		// The buttons are built and driven on the event thread, and invokeAndWait holds the test
		// until the whole loop has run.
		SwingUtilities.invokeAndWait(() -> {
			for (ButtonUI ui : new ButtonUI[] { new BevelButtonUI(), new EtchedButtonUI(), new FlatButtonUI(), new ShadowButtonUI(), new app.button.ui.BevelButtonUI() }) {
				JButton button = new JButton();
				button.setUI(ui);
				int[] pressed = { 0 };
				button.addActionListener(e -> pressed[0]++);
				// the key bindings that a focused button's key events go through
				SwingUtilities.processKeyBindings(new KeyEvent(button, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_SPACE, ' '));
				SwingUtilities.processKeyBindings(new KeyEvent(button, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_SPACE, ' '));
				// The message names the delegate class, so a failure shows which of the five lacks
				// the binding.
				assertEquals(ui.getClass().getName(), 1, pressed[0]);
			}
		});
	}
}
