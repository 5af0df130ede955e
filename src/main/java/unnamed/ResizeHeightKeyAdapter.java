/*
 * Relays key-release events to onHeightKey of the ResizeDialog given at construction; presses are
 * ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ResizeHeightKeyAdapter extends KeyAdapter
{
	private final ResizeDialog controlPanel;
	ResizeHeightKeyAdapter(ResizeDialog adaptee)
	{
		controlPanel = adaptee;
	}
	public void keyReleased(KeyEvent event)
	{
		controlPanel.onHeightKey(event);
	}

}
