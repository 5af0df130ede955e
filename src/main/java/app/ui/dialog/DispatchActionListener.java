/*
 * Forwards each action event to its ConfigDialog's package-private onButtonAction, so the dialog
 * handles the button without implementing ActionListener itself.
 */
package app.ui.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DispatchActionListener implements ActionListener {
  
  private final ConfigDialog owner;
  
  DispatchActionListener(ConfigDialog owner) {
    this.owner = owner;
  }
  
  public void actionPerformed(ActionEvent e) {
    owner.onButtonAction(e);
  }
}
