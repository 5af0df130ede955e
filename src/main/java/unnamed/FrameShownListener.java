package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Sends componentShown from the watched component to Flags.onResize.
 */
class FrameShownListener extends ComponentAdapter
{
	private final Flags mainWindow;
	FrameShownListener(Flags adaptee)
	{
		mainWindow = adaptee;
	}
	public void componentShown(ComponentEvent event)
	{
		mainWindow.onResize(event);
	}

}
