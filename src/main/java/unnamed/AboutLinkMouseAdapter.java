package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AboutLinkMouseAdapter extends MouseAdapter
{
	private final AboutDialog thumbnailPanel;
	AboutLinkMouseAdapter(AboutDialog adaptee)
	{
		thumbnailPanel = adaptee;
	}
	/**
	 * The link label's enter, exit and click events go to the matching AboutDialog handlers, so
	 * hover and click can each react.
	 */
	public void mouseEntered(MouseEvent event)
	{
		thumbnailPanel.onLinkEnter(event);
	}
	public void mouseExited(MouseEvent event)
	{
		thumbnailPanel.onLinkExit(event);
	}
	public void mouseClicked(MouseEvent event)
	{
		thumbnailPanel.onLinkClick(event);
	}
}
