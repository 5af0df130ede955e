package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
* Utility class converting a change event into an internal invocation on
* a {@link ProgressDialog} instance.
*/
class ProgressCompletionListener implements ChangeListener {
    /**
    * The receiving of change events being relayed to an {@link ProgressDialog}
    * instance.
    */
    private final ProgressDialog target;

    /**
    * Creates a new callback listener capable of converting a change event into an
    * internal invocation on the {@link ProgressDialog} instance.
    * 
    * @param target
    *            the receiving of change events being relayed to an
    *            {@link ProgressDialog} instance.
    */
    ProgressCompletionListener(ProgressDialog target) {
        this.target = target;
    }

    /**
    * Closes the {@link ProgressDialog} once its progress bar reaches the maximum.
    * 
    * @param e
    *            the received change event.
    */
    @Override
	public void stateChanged(final ChangeEvent e) {
        if (Flags.flag == 0) {
        if (this.target.progressBar.getValue() != this.target.progressBar
                .getMaximum()) {
            return;
        }
        }

        target.hideAndDispose();
    }
}
