/*
 * Routes each action event to settingsActionPerformed on the JFrmPrj passed to its constructor,
 * adding no logic of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrjSettingsActionHandler implements ActionListener {

  private final JFrmPrj frame;

  PrjSettingsActionHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    frame.settingsActionPerformed(e);
  }
}
