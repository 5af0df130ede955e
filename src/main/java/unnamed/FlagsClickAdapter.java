/*
 * Holds one Flags window from construction and relays clicks to it; presses, releases and motion
 * fall through to MouseAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FlagsClickAdapter extends MouseAdapter
{
	private final Flags mainWindow;
	FlagsClickAdapter(Flags adaptee)
	{
		mainWindow = adaptee;
	}
	/**
	 * Mouse clicks go to Flags.printSize.
	 */
	public void mouseClicked(MouseEvent event)
	{
		mainWindow.printSize(event);
	}
}
