/*
 * Passes each item event to the stored RatioPanel's onRadioItemChanged method and keeps no state
 * of its own.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OptionsItemHandler implements ItemListener {

  private final RatioPanel panel;

  OptionsItemHandler(RatioPanel p) {
    panel = p;
  }

  public void itemStateChanged(ItemEvent e) {
    panel.onRadioItemChanged(e);
  }
}
