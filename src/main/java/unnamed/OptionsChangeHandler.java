/*
 * Forwards each Swing change event to the onFirstCheckChanged method of the RatioPanel given at
 * construction, adding no logic.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class OptionsChangeHandler implements ChangeListener {

  private final RatioPanel panel;

  OptionsChangeHandler(RatioPanel p) {
    panel = p;
  }

  public void stateChanged(ChangeEvent e) {
    panel.onFirstCheckChanged(e);
  }
}
