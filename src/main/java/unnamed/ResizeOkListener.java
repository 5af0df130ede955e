package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Utility class converting an action event into an internal invocation on
* a {@link ResizeDialog} instance.
*/
class ResizeOkListener implements ActionListener {
    /**
    * The receiving of action events being relayed to an {@link ResizeDialog}
    * instance.
    */
    private final ResizeDialog target;

    /**
    * Creates a new callback listener capable of converting an action event into an
    * internal invocation on the {@link ResizeDialog} instance.
    * 
    * @param target
    *            the receiving of action events being relayed to an
    *            {@link ResizeDialog} instance.
    */
    ResizeOkListener(final ResizeDialog target) {
        this.target = target;
    }

    /**
    * Converts the given action event into an internal invocation on an
    * {@link ResizeDialog} instance.
    * 
    * @param e
    *            the received action event.
    */
    @Override
    public void actionPerformed(final ActionEvent e) {
        this.target.onOkClicked(e);
    }
}
