package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * {@code ResizeDialogCloseAdapter} forwards the {@code windowClosing} event for
 * a {@link ResizeDialog} to a named handler method.
 */
class ResizeDialogCloseAdapter extends WindowAdapter {
    private final ResizeDialog owner;

    ResizeDialogCloseAdapter(ResizeDialog owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent evt) {
        owner.onWindowClosing(evt);
    }
}
