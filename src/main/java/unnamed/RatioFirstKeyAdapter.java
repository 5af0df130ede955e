/*
 * Relays key-release events to onFirstKey of the RatioPanel given at construction; presses are
 * ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RatioFirstKeyAdapter extends KeyAdapter
{
	private final RatioPanel listPanel;
	RatioFirstKeyAdapter(RatioPanel adaptee)
	{
		listPanel = adaptee;
	}
	public void keyReleased(KeyEvent e)
	{
		listPanel.onFirstKey(e);
	}
}
