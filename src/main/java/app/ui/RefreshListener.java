package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {
    private final PopupTextField textField;

    RefreshListener(PopupTextField textField) {
        this.textField = textField;
    }
    
    public void actionPerformed(ActionEvent e) {
        textField.selectAll2();
    }
}
