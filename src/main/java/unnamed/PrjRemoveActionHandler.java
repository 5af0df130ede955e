package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrjRemoveActionHandler implements ActionListener {
  // field
  private final JFrmPrj frame;

  // ctor
  PrjRemoveActionHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  // dispatch action events
  public void actionPerformed(ActionEvent e) {
    frame.removeActionPerformed(e);
  }
}
