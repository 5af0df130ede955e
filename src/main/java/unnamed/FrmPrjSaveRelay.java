package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* Utility class converting an action event into an internal invocation on
* a {@link JFrmPrj} instance.
*/
class FrmPrjSaveRelay implements ActionListener {
    /**
    * The receiving of action events being relayed to an {@link JFrmPrj}
    * instance.
    */
    private final JFrmPrj target;

    /**
    * Creates a new callback listener capable of converting an action event into an
    * internal invocation on the {@link JFrmPrj} instance.
    * 
    * @param target
    *            the receiving of action events being relayed to an
    *            {@link JFrmPrj} instance.
    */
    FrmPrjSaveRelay(final JFrmPrj target) {
        this.target = target;
    }

    /**
    * Converts the given action event into an internal invocation on an
    * {@link JFrmPrj} instance.
    * 
    * @param e
    *            the received action event.
    */
    @Override
	public void actionPerformed(final ActionEvent e) {
        this.target.handleSave(e);
    }
}
