/*
 * Routes each item event to gridItemStateChanged on the JFrmPrj passed to its constructor, adding
 * no logic of its own.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PrjGridItemHandler implements ItemListener {
  private final JFrmPrj frame;

  PrjGridItemHandler(JFrmPrj frame) {
    this.frame = frame;
  }

  public void itemStateChanged(ItemEvent e) {
    frame.gridItemStateChanged(e);
  }
}
