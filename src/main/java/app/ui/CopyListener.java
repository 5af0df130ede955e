/*
 * Forwards an action to the PopupTextField it was built with by calling copy, ignoring the event
 * itself.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyListener implements ActionListener {
    private final PopupTextField textField;

    CopyListener(PopupTextField textField) {
        this.textField = textField;
    }

    public void actionPerformed(ActionEvent e) {
        textField.copy();
    }
}
