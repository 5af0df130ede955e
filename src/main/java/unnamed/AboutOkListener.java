package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Utility class converting an action event into an internal invocation on
* a {@link AboutDialog} instance.
*/
class AboutOkListener implements ActionListener {
    /**
    * The receiving of action events being relayed to an {@link AboutDialog}
    * instance.
    */
    private final AboutDialog target;

    /**
    * Creates a new callback listener capable of converting an action event into an
    * internal invocation on the {@link AboutDialog} instance.
    * 
    * @param target
    *            the receiving of action events being relayed to an
    *            {@link AboutDialog} instance.
    */
    AboutOkListener(final AboutDialog target) {
        this.target = target;
    }

    /**
    * Converts the given action event into an internal invocation on an
    * {@link AboutDialog} instance.
    * 
    * @param e
    *            the received action event.
    */
    @Override
    public void actionPerformed(final ActionEvent e) {
        this.target.onOkAction(e);
    }
}
