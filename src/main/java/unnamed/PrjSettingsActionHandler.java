package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrjSettingsActionHandler implements ActionListener {

  // field
  private final JFrmPrj frame;

  // ctor
  PrjSettingsActionHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  // dispatch action events
  public void actionPerformed(ActionEvent e) {
    frame.settingsActionPerformed(e);
  }
}
