/*
 * Relays component-resized events to refreshFrame of the JFrmPrj given at construction, leaving
 * the other component events as ComponentAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FrameResizeRefreshListener extends ComponentAdapter
{
	private final JFrmPrj projectFrame;
	FrameResizeRefreshListener(JFrmPrj adaptee)
	{
		projectFrame = adaptee;
	}
	public void componentResized(ComponentEvent event)
	{
		projectFrame.refreshFrame(event);
	}

}
