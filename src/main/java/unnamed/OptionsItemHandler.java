package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class OptionsItemHandler implements ItemListener {

  // field
  private final RatioPanel panel;

  // ctor
  OptionsItemHandler(RatioPanel p) {
    panel = p;
  }

  // dispatch item events
  public void itemStateChanged(ItemEvent e) {
    panel.onRadioItemChanged(e);
  }
}
