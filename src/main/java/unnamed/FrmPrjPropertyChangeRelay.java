package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
* Utility class converting a component property change into an internal
* invocation on a {@link JFrmPrj} instance.
*/
class FrmPrjPropertyChangeRelay implements PropertyChangeListener {
    /**
    * The receiving of property change events being relayed to an
    * {@link JFrmPrj} instance.
    */
    private final JFrmPrj target;

    /**
    * Creates a new callback listener capable of converting a property change event
    * into an internal invocation on the {@link JFrmPrj} instance.
    * 
    * @param target
    *            the receiving of property change events being relayed to an
    *            {@link JFrmPrj} instance.
    */
    FrmPrjPropertyChangeRelay(final JFrmPrj target) {
        this.target = target;
    }

    /**
    * Converts the given property change event into an internal invocation on an
    * {@link JFrmPrj} instance.
    * 
    * @param e
    *            the received property change event.
    */
    @Override
	public void propertyChange(final PropertyChangeEvent e) {
        this.target.onPropertyChanged(e);
    }
}
