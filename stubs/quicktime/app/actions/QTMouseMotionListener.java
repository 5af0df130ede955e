// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.app.actions;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public interface QTMouseMotionListener extends MouseMotionListener
{
	void mouseEnteredTarget(MouseEvent e);

	void mouseExitedTarget(MouseEvent e);
}
