/*
 * Forwards windowClosing to ConfigDialog.onWindowClosing, which hides and disposes the dialog.
 * Other window events fall to WindowAdapter's empty methods.
 */
package app.ui.dialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {

  private final ConfigDialog owner;
  
  WindowCloseListener(ConfigDialog owner) {
    this.owner = owner;
  }
  
  public void windowClosing(WindowEvent e) {
    owner.onWindowClosing(e);
  }
}
