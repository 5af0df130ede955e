/*
 * On each mouse press, dispatches a WINDOW_CLOSING event to the SplashWindow given at
 * construction, so it runs the same close handling as a close request from the window system.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

class WindowCloseMouseAdapter extends MouseAdapter
{
	private final SplashWindow dialog;
	WindowCloseMouseAdapter(SplashWindow adaptee)
	{
		dialog = adaptee;
	}
	public void mousePressed(MouseEvent event)
	{
		dialog.dispatchEvent
			(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
	}
}
