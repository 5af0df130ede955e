package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * {@code FlagsCloseAdapter} forwards the {@code windowClosing} event for
 * a {@link Flags} to a named handler method.
 */
class FlagsCloseAdapter extends WindowAdapter {
    private final Flags owner;

    FlagsCloseAdapter(Flags owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent evt) {
        owner.onClose(evt);
    }
}
