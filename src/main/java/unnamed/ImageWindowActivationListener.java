package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * {@code ImageWindowActivationListener} dismisses an
 * {@link ImageWindow} as soon as its owner activates.
 */
class ImageWindowActivationListener extends WindowAdapter {
    private final ImageWindow window;

    ImageWindowActivationListener(ImageWindow window) {
        this.window = window;
    }

    public void windowActivated(WindowEvent evt) {
        evt.getWindow().removeWindowListener(this);
        window.setVisible(false);
        window.dispose();
    } // windowActivated
}
