package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * {@code OwnerCloseListener} forwards window-closing events to the
 * owning {@link AboutDialog}.
 */
class OwnerCloseListener extends WindowAdapter {
    private final AboutDialog owner;

    OwnerCloseListener(AboutDialog owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent e) {
        AboutDialog.closeFrom(owner);
    }
}
