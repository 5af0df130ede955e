/*
 * Routes each action event to exitActionPerformed on the JFrmPrj passed to its constructor, adding
 * no logic of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrjExitActionHandler implements ActionListener {
  private final JFrmPrj frame;

  PrjExitActionHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    frame.exitActionPerformed(e);
  }
}
