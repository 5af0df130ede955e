/*
 * Routes each action event to addActionPerformed on the JFrmPrj passed to its constructor, adding
 * no logic of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrjAddActionHandler implements ActionListener {
  private final JFrmPrj frame;

  PrjAddActionHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    frame.addActionPerformed(e);
  }
}
