package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * {@code AboutCloseListener} forwards window-closing events to the
 * owning {@link AboutDialog}.
 */
class AboutCloseListener extends WindowAdapter {
    private final AboutDialog owner;

    AboutCloseListener(AboutDialog owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent e) {
        // The owner is passed to the static AboutDialog.closeFrom, which does the closing.
        AboutDialog.closeFrom(owner);
    }
}
