package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PrjPreviewItemHandler implements ItemListener {
  // field
  private final JFrmPrj frame;

  // ctor
  PrjPreviewItemHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  // dispatch item events
  public void itemStateChanged(ItemEvent e) {
    frame.previewItemStateChanged(e);
  }
}
