package unnamed;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
* Utility class converting an adjustment event into an internal
* invocation on a {@link JFrmPrj} instance.
*/
class FrmPrjScrollRelay implements AdjustmentListener {
    /**
    * The receiving of adjustment events being relayed to an {@link JFrmPrj}
    * instance.
    */
    private final JFrmPrj target;

    /**
    * Creates a new callback listener capable of converting an adjustment event into
    * an internal invocation on the {@link JFrmPrj} instance.
    * 
    * @param target
    *            the receiving of adjustment events being relayed to an
    *            {@link JFrmPrj} instance.
    */
    FrmPrjScrollRelay(final JFrmPrj target) {
        this.target = target;
    }

    /**
    * Converts the given adjustment event into an internal invocation on an
    * {@link JFrmPrj} instance.
    * 
    * @param e
    *            the received adjustment event.
    */
    @Override
	public void adjustmentValueChanged(final AdjustmentEvent e) {
        this.target.onScrollChanged(e);
    }
}
