package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrjExportActionHandler implements ActionListener {
  // field
  private final JFrmPrj frame;

  // ctor
  PrjExportActionHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  // dispatch action events
  public void actionPerformed(ActionEvent e) {
    frame.exportActionPerformed(e);
  }
}
