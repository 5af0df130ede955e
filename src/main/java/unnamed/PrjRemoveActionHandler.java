/*
 * Routes each action event to removeActionPerformed on the JFrmPrj passed to its constructor,
 * adding no logic of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrjRemoveActionHandler implements ActionListener {
  private final JFrmPrj frame;

  PrjRemoveActionHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    frame.removeActionPerformed(e);
  }
}
