/*
 * Relays mouse clicks to onPanelClicked of the ResizeDialog given at construction; presses,
 * releases and motion are ignored.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ResizeDialogClickAdapter extends MouseAdapter
{
	private final ResizeDialog controlPanel;
	ResizeDialogClickAdapter(ResizeDialog adaptee)
	{
		controlPanel = adaptee;
	}
	public void mouseClicked(MouseEvent event)
	{
		controlPanel.onPanelClicked(event);
	}

}
