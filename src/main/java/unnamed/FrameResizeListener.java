/*
 * Relays component-resized events to onFrameResized of the JFrmPrj given at construction; shown,
 * hidden and moved events are ignored.
 */
package unnamed;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FrameResizeListener extends ComponentAdapter
{
	private final JFrmPrj projectFrame;
	FrameResizeListener(JFrmPrj adaptee)
	{
		projectFrame = adaptee;
	}
	public void componentResized(ComponentEvent event)
	{
		projectFrame.onFrameResized(event);
	}

}
