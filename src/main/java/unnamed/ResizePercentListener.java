package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
* Utility class converting a change event into an internal invocation on
* a {@link ResizeDialog} instance.
*/
class ResizePercentListener implements ChangeListener {
    /**
    * The receiving of change events being relayed to an {@link ResizeDialog}
    * instance.
    */
    private final ResizeDialog target;

    /**
    * Creates a new callback listener capable of converting a change event into an
    * internal invocation on the {@link ResizeDialog} instance.
    * 
    * @param target
    *            the receiving of change events being relayed to an
    *            {@link ResizeDialog} instance.
    */
    ResizePercentListener(final ResizeDialog target) {
        this.target = target;
    }

    /**
    * Converts the given change event into an internal invocation on an
    * {@link ResizeDialog} instance.
    * 
    * @param e
    *            the received change event.
    */
    @Override
    public void stateChanged(final ChangeEvent e) {
        this.target.onPercentChanged(e);
    }
}
