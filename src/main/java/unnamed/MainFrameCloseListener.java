package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * {@code MainFrameCloseListener} forwards close requests for the main
 * window to the owning {@link JFrmPrj}.
 */
class MainFrameCloseListener extends WindowAdapter {
    private final JFrmPrj frame;

    MainFrameCloseListener(JFrmPrj frame) {
        this.frame = frame;
    }

    public void windowClosing(WindowEvent e) {
        JFrmPrj.handleClose(frame);
    }
}
