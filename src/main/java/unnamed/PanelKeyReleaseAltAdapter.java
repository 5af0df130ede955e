package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PanelKeyReleaseAltAdapter extends KeyAdapter
{
	private final RatioPanel listPanel;
	PanelKeyReleaseAltAdapter(RatioPanel adaptee)
	{
		listPanel = adaptee;
	}
	/**
	 * Sends key releases to RatioPanel.onSecondKey, the partner of onFirstKey.
	 */
	public void keyReleased(KeyEvent e)
	{
		listPanel.onSecondKey(e);
	}
}
