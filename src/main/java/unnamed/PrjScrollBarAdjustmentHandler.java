/*
 * Routes each scroll bar adjustment event to scrollBarAdjusted on the JFrmPrj passed to its
 * constructor, adding no logic of its own.
 */
package unnamed;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class PrjScrollBarAdjustmentHandler implements AdjustmentListener {
  private final JFrmPrj frame;

  PrjScrollBarAdjustmentHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  public void adjustmentValueChanged(AdjustmentEvent e) {
    frame.scrollBarAdjusted(e);
  }
}
