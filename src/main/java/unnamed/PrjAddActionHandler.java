package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrjAddActionHandler implements ActionListener {
  // field
  private final JFrmPrj frame;

  // ctor
  PrjAddActionHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  // dispatch action events
  public void actionPerformed(ActionEvent e) {
    frame.addActionPerformed(e);
  }
}
