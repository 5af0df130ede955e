package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddDirectoryListener implements ActionListener {
    private final PopupTextField textField;

    AddDirectoryListener(PopupTextField textField) {
        this.textField = textField;
    }

    public void actionPerformed(ActionEvent e) {
        textField.copy();
    }
}
