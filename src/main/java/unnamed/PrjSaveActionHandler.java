package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrjSaveActionHandler implements ActionListener {
  // field
  private final JFrmPrj frame;

  // ctor
  PrjSaveActionHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  // dispatch action events
  public void actionPerformed(ActionEvent e) {
    frame.saveActionPerformed(e);
  }
}
