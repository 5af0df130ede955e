package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrjExitActionHandler implements ActionListener {
  // field
  private final JFrmPrj frame;

  // ctor
  PrjExitActionHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  // dispatch action events
  public void actionPerformed(ActionEvent e) {
    frame.exitActionPerformed(e);
  }
}
