/*
 * Relays key-release events to onKeyReleased of the JFrmPrj given at construction; presses and
 * typed keys are ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FrameKeyReleaseAdapter extends KeyAdapter
{
	private final JFrmPrj projectFrame;
	FrameKeyReleaseAdapter(JFrmPrj adaptee)
	{
		projectFrame = adaptee;
	}
	public void keyReleased(KeyEvent e)
	{
		projectFrame.onKeyReleased(e);
	}
}
