package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
* Utility class converting a list selection event into an internal
* invocation on a {@link JFrmPrj} instance.
*/
class FrmPrjListSelectionRelay implements ListSelectionListener {
    /**
    * The receiving of list selection events being relayed to an
    * {@link JFrmPrj} instance.
    */
    private final JFrmPrj target;

    /**
    * Creates a new callback listener capable of converting a list selection event
    * into an internal invocation on the {@link JFrmPrj} instance.
    * 
    * @param target
    *            the receiving of list selection events being relayed to an
    *            {@link JFrmPrj} instance.
    */
    FrmPrjListSelectionRelay(final JFrmPrj target) {
        this.target = target;
    }

    /**
    * Converts the given list selection event into an internal invocation on an
    * {@link JFrmPrj} instance.
    * 
    * @param e
    *            the received list selection event.
    */
    @Override
	public void valueChanged(final ListSelectionEvent e) {
        this.target.onSelectionChanged(e);
    }
}
