/*
 * Forwards mouse enter, exit and click events from the component it listens on to the matching
 * handlers of the AboutDialog given at construction.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AboutLinkMouseAdapter extends MouseAdapter
{
	private final AboutDialog dialog;
	AboutLinkMouseAdapter(AboutDialog adaptee)
	{
		dialog = adaptee;
	}
	public void mouseEntered(MouseEvent event)
	{
		dialog.onLinkEnter(event);
	}
	public void mouseExited(MouseEvent event)
	{
		dialog.onLinkExit(event);
	}
	public void mouseClicked(MouseEvent event)
	{
		dialog.onLinkClick(event);
	}
}
