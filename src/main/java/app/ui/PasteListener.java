package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action on to PopupTextField.paste; the event itself is ignored.
 */
class PasteListener implements ActionListener {
    private final PopupTextField textField;

    PasteListener(PopupTextField textField) {
        this.textField = textField;
    }

    public void actionPerformed(ActionEvent e) {
        textField.paste();
    }
}
