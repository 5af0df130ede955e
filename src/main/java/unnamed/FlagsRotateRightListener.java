package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Utility class converting an action event into an internal invocation on
* a {@link Flags} instance.
*/
class FlagsRotateRightListener implements ActionListener {
    /**
    * The receiving of action events being relayed to an {@link Flags}
    * instance.
    */
    private final Flags target;

    /**
    * Creates a new callback listener capable of converting an action event into an
    * internal invocation on the {@link Flags} instance.
    * 
    * @param target
    *            the receiving of action events being relayed to an
    *            {@link Flags} instance.
    */
    FlagsRotateRightListener(final Flags target) {
        this.target = target;
    }

    /**
    * Converts the given action event into an internal invocation on an
    * {@link Flags} instance.
    * 
    * @param e
    *            the received action event.
    */
    @Override
	public void actionPerformed(final ActionEvent e) {
        // Only onRotateRight is called; turning left goes through FlagsRotateLeftListener, so each
        // direction needs its own listener.
        this.target.onRotateRight(e);
    }
}
