package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards an action to the PopupTextField it was built with by calling selectAllText, ignoring
 * the event.
 */
class SelectAllListener implements ActionListener {
    private final PopupTextField textField;

    SelectAllListener(PopupTextField textField) {
        this.textField = textField;
    }
    
    public void actionPerformed(ActionEvent e) {
        textField.selectAllText();
    }
}
