/*
 * Relays key-release events to onWidthKey of the ResizeDialog given at construction; presses are
 * ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ResizeWidthKeyAdapter extends KeyAdapter
{
	private final ResizeDialog controlPanel;
	ResizeWidthKeyAdapter(ResizeDialog adaptee)
	{
		controlPanel = adaptee;
	}
	public void keyReleased(KeyEvent event)
	{
		controlPanel.onWidthKey(event);
	}
}
