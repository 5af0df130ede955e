/*
 * Routes each action event to openActionPerformed on the JFrmPrj passed to its constructor, adding
 * no logic of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrjOpenActionHandler implements ActionListener {
  private final JFrmPrj frame;

  PrjOpenActionHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    frame.openActionPerformed(e);
  }
}
