package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class OptionsChangeHandler implements ChangeListener {

  // field
  private final RatioPanel panel;

  // ctor
  OptionsChangeHandler(RatioPanel p) {
    panel = p;
  }

  // dispatch change events
  public void stateChanged(ChangeEvent e) {
    panel.onFirstCheckChanged(e);
  }
}
