/*
 * Routes each action event to exportActionPerformed on the JFrmPrj passed to its constructor,
 * adding no logic of its own.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrjExportActionHandler implements ActionListener {
  private final JFrmPrj frame;

  PrjExportActionHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  public void actionPerformed(ActionEvent e) {
    frame.exportActionPerformed(e);
  }
}
