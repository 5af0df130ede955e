/*
 * Routes each action event to saveActionPerformed on the JFrmPrj passed to its constructor, adding
 * no logic of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrjSaveActionHandler implements ActionListener {
  private final JFrmPrj frame;

  PrjSaveActionHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    frame.saveActionPerformed(e);
  }
}
