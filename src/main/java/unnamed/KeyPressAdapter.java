/*
 * Relays key-press events to onKeyPressed of the InputCanvas given at construction; releases are
 * ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyPressAdapter extends KeyAdapter
{
	private final InputCanvas toolPanel;
	KeyPressAdapter(InputCanvas adaptee)
	{
		toolPanel = adaptee;
	}
	public void keyPressed(KeyEvent event)
	{
		toolPanel.onKeyPressed(event);
	}

}
