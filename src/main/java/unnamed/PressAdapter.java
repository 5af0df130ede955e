/*
 * Relays mouse presses to onMousePressed of the InputCanvas given at construction; clicks and
 * releases are ignored.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PressAdapter extends MouseAdapter
{
	private final InputCanvas toolPanel;
	PressAdapter(InputCanvas adaptee)
	{
		toolPanel = adaptee;
	}
	public void mousePressed(MouseEvent event)
	{
		toolPanel.onMousePressed(event);
	}

}
