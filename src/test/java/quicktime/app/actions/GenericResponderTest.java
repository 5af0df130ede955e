/*
 * Checks that removing the middle of three QTMouseMotionListeners from a GenericResponder leaves
 * the first and last still registered, in their original order.
 */
package quicktime.app.actions;

import static org.junit.Assert.assertEquals;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import org.junit.Test;

public class GenericResponderTest
{
	@Test
	public void removingTheMiddleQTListenerKeepsTheOthers()
	{
		StringBuilder entered = new StringBuilder();
		GenericResponder responder = GenericResponder.asQTMouseMotionListener(0, MouseResponder.kModifiersDisregarded);
		QTMouseMotionListener[] listeners = new QTMouseMotionListener[3];
		for (int i = 0; i < 3; i++) {
			// The listeners are named a, b and c, so the appended string records which ones were
			// called and in what order.
			String name = "abc".substring(i, i + 1);
			listeners[i] = new QTMouseMotionListener() {
				public void mouseEnteredTarget(MouseEvent e) { entered.append(name); }
				public void mouseExitedTarget(MouseEvent e) {}
				public void mouseMoved(MouseEvent e) {}
				public void mouseDragged(MouseEvent e) {}
			};
			responder.addQTMouseMotionListener(listeners[i]);
		}
		responder.removeQTMouseMotionListener(listeners[1]);
		JPanel panel = new JPanel();
		// Calls the entry method directly; with b removed, the string must be ac.
		responder.mouseEnteredTarget(new MouseEvent(panel, MouseEvent.MOUSE_MOVED, 0, 0, 1, 1, 0, false));
		assertEquals("ac", entered.toString());
	}
}
