/*
 * Relays mouse clicks to printSize of the RatioPanel given at construction; all other mouse events
 * are ignored.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RatioPanelClickAdapter extends MouseAdapter
{
	private final RatioPanel listPanel;
	RatioPanelClickAdapter(RatioPanel adaptee)
	{
		listPanel = adaptee;
	}
	public void mouseClicked(MouseEvent e)
	{
		listPanel.printSize(e);
	}
}
