/*
 * Passes each key press and release to static forwarding methods on SpinPanel, along with the
 * SpinPanel given at construction.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CanvasKeyAdapter extends KeyAdapter
{
	private final SpinPanel canvas;
	CanvasKeyAdapter(SpinPanel adaptee)
	{
		canvas = adaptee;
	}
	public void keyPressed(KeyEvent event)
	{
		SpinPanel.forwardKeyPressed(canvas, event);
	}
	public void keyReleased(KeyEvent event)
	{
		SpinPanel.forwardKeyReleased(canvas, event);
	}

}
