package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * {@code PanelMotionAdapter} forwards mouse dragged/moved events for
 * a {@link SpinPanel} to named handler methods.
 */
class PanelMotionAdapter extends MouseMotionAdapter {
    private final SpinPanel panel;

    PanelMotionAdapter(SpinPanel panel) {
        this.panel = panel;
    }

    public void mouseDragged(MouseEvent e) {
        SpinPanel.forwardMouseDragged(panel, e);
    }

    public void mouseMoved(MouseEvent evt) {
        SpinPanel.forwardMouseMoved(panel, evt);
    }
}
