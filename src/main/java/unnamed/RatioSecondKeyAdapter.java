/*
 * Relays key-release events to onSecondKey of the RatioPanel given at construction; presses are
 * ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RatioSecondKeyAdapter extends KeyAdapter
{
	private final RatioPanel listPanel;
	RatioSecondKeyAdapter(RatioPanel adaptee)
	{
		listPanel = adaptee;
	}
	public void keyReleased(KeyEvent e)
	{
		listPanel.onSecondKey(e);
	}
}
