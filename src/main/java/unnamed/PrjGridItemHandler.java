package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PrjGridItemHandler implements ItemListener {
  // field
  private final JFrmPrj frame;

  // ctor
  PrjGridItemHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  // dispatch item events
  public void itemStateChanged(ItemEvent e) {
    frame.gridItemStateChanged(e);
  }
}
