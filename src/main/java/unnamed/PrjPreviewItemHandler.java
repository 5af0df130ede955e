/*
 * Routes each item event to previewItemStateChanged on the JFrmPrj passed to its constructor,
 * adding no logic of its own.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PrjPreviewItemHandler implements ItemListener {
  private final JFrmPrj frame;

  PrjPreviewItemHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  public void itemStateChanged(ItemEvent e) {
    frame.previewItemStateChanged(e);
  }
}
