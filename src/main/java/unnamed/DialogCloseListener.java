package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * {@code DialogCloseListener} requests dismissal of the
 * owning {@link SplashWindow} when it is closed.
 */
class DialogCloseListener extends WindowAdapter {
    private final SplashWindow dialog;

    DialogCloseListener(SplashWindow dialog) {
        this.dialog = dialog;
    }

    public void windowClosing(WindowEvent e) {
        SplashWindow.dismiss(dialog);
    }
}
