package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Only clicks are forwarded to Flags; presses and releases alone do nothing.
 */
class CropPanelClickAdapter extends MouseAdapter
{
	private final Flags mainWindow;
	CropPanelClickAdapter(Flags adaptee)
	{
		mainWindow = adaptee;
	}
	/**
	 * Mouse clicks go to Flags.printCropSize, next to FlagsClickAdapter.
	 */
	public void mouseClicked(MouseEvent event)
	{
		mainWindow.printCropSize(event);
	}
}
