/*
 * Tests how a MouseController passes mouse events on a panel to a GenericResponder, depending on
 * the responder's modifier keys, modifier test and event interests. Each test builds a controller
 * whose hit test selects target left of x 50. It then dispatches synthetic events on the panel at
 * y 10 and checks the responder's target, its active state or its listener calls.
 */
package quicktime.app.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import org.junit.Test;

import quicktime.app.spaces.Space;

public class MouseControllerTest
{
	private final JPanel panel = new JPanel();
	private final Object target = new Object();

	/** Adds a controller to the panel whose only member, target, lies left of x 50. */
	private GenericResponder control(int keys, int test, int interests)
	{
		// keys, test and interests go straight to GenericResponder; the anonymous controller
		// supplies only a hit test and a null space.
		GenericResponder responder = new GenericResponder(keys, test, interests);
		new MouseController(responder, false) {
			public Space getSpace() { return null; }
			protected void setTargetSpace(Space s) {}
			protected Object getSelected(MouseEvent e) { return (e.getX() < 50) ? target : null; }
		}.addedTo(panel);
		return responder;
	}

	private void mouse(int id, int x, int modifiers)
	{
		// Builds a single-click event at (x, 10) and sends it through the panel's normal event
		// dispatch.
		panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), modifiers, x, 10, 1, false));
	}

	@Test
	public void rolloverOnlyResponderGetsMoves()
	{
		// The responder wants only target move events, and a move at x 10 must still set its
		// target.
		GenericResponder responder = control(0, MouseResponder.kModifiersDisregarded, MouseResponder.kTargetMoveEvents);
		mouse(MouseEvent.MOUSE_MOVED, 10, 0);
		assertSame(target, responder.getTarget());
	}

	@Test
	public void exitDeactivatesOnlyWhatNoPressHolds()
	{
		GenericResponder responder = control(0, MouseResponder.kModifiersDisregarded, MouseResponder.kAnyMouseEvent);
		// An exit with no earlier press leaves the responder inactive.
		mouse(MouseEvent.MOUSE_EXITED, 100, 0);
		assertFalse(responder.isActive());

		// A press on the target at x 10 holds it, so the later exit at x 100 keeps the responder
		// active with the same target.
		mouse(MouseEvent.MOUSE_PRESSED, 10, 0);
		mouse(MouseEvent.MOUSE_EXITED, 100, 0);
		assertTrue(responder.isActive());
		assertSame(target, responder.getTarget());
	}

	@Test
	public void anyOneOfModifiersNeedsOneOfTheKeys()
	{
		GenericResponder responder = control(InputEvent.SHIFT_MASK, MouseResponder.kAnyOneOfModifiers, MouseResponder.kMouseEvents);
		int[] clicks = new int[1];
		responder.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(MouseEvent e) { clicks[0]++; }
		});
		// Without Shift the click is ignored. The responder was set up with SHIFT_MASK while the
		// second event carries SHIFT_DOWN_MASK, and the test expects that click to count.
		mouse(MouseEvent.MOUSE_CLICKED, 10, 0);
		assertEquals(0, clicks[0]);
		mouse(MouseEvent.MOUSE_CLICKED, 10, InputEvent.SHIFT_DOWN_MASK);
		assertEquals(1, clicks[0]);
	}
}
