/*
 * Forwards an action to the PopupTextField it was built with by calling cut, ignoring the event
 * itself.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CutListener implements ActionListener {
    private final PopupTextField textField;

    CutListener(PopupTextField textField) {
        this.textField = textField;
    }

    public void actionPerformed(ActionEvent e) {
        textField.cut();
    }
}
