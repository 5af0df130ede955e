package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * {@code PanelMouseAdapter} forwards mouse press/release/click events for
 * a {@link SpinPanel} to named handler methods.
 */
class PanelMouseAdapter extends MouseAdapter {
    private final SpinPanel panel;

    PanelMouseAdapter(SpinPanel panel) {
        this.panel = panel;
    }

    public void mousePressed(MouseEvent evt) {
        SpinPanel.forwardMousePressed(panel, evt);
    }

    public void mouseReleased(MouseEvent e) {
        SpinPanel.forwardMouseReleased(panel, e);
    }

    public void mouseClicked(MouseEvent e) {
        SpinPanel.forwardMouseClicked(panel, e);
    } // mouseClicked
}
