/*
 * Forwards an action to the PopupTextField it was built with by calling delete, ignoring the event
 * itself.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteListener implements ActionListener {
    private final PopupTextField textField;

    DeleteListener(PopupTextField textField) {
        this.textField = textField;
    }

    public void actionPerformed(ActionEvent e) {
        textField.delete();
    }
}
