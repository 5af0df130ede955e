package unnamed;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class PrjScrollBarAdjustmentHandler implements AdjustmentListener {
  // field
  private final JFrmPrj frame;

  // ctor
  PrjScrollBarAdjustmentHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  // dispatch adjustment events
  public void adjustmentValueChanged(AdjustmentEvent e) {
    frame.scrollBarAdjusted(e);
  }
}
