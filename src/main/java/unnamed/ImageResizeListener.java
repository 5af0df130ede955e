/*
 * On each resize of the watched component, replaces the SpinPanel's buffer with a fresh image of
 * that component's size and waits for it.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ImageResizeListener extends ComponentAdapter
{
	private final SpinPanel canvas;
	ImageResizeListener(SpinPanel adaptee)
	{
		canvas = adaptee;
	}
	public void componentResized(ComponentEvent event)
	{
		Component c = (Component)event.getSource();
		SpinPanel.relayout(canvas);
		SpinPanel.setBuffer(canvas, null);
		System.gc();
		int width = c.getSize().width,
			height = c.getSize().height;
		// A zero width or height leaves the buffer null from the line above.
		if ((width>0)&&(height>0))
		{
			SpinPanel.setBuffer(canvas, canvas.createImage(width,height));
		}
		// createImage can also return null, for example when the canvas is not displayable, so
		// this check guards the wait.
		if (SpinPanel.getBuffer(canvas)==null) return;
		canvas.waitForImage(SpinPanel.getBuffer(canvas));
	}
}
