package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrjOpenActionHandler implements ActionListener {
  // field
  private final JFrmPrj frame;

  // ctor
  PrjOpenActionHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  // dispatch action events
  public void actionPerformed(ActionEvent e) {
    frame.openActionPerformed(e);
  }
}
