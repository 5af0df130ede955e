package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelKeyReleaseAdapter extends KeyAdapter
{
	private final RatioPanel listPanel;
	PanelKeyReleaseAdapter(RatioPanel adaptee)
	{
		listPanel = adaptee;
	}
	/**
	 * Sends key releases to RatioPanel.onFirstKey, the partner of onSecondKey.
	 */
	public void keyReleased(KeyEvent e)
	{
		listPanel.onFirstKey(e);
	}
}
