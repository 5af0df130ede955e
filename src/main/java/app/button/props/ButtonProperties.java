/*
 * Declares a read-only view of a button's name, text, selection, tooltip, mnemonic and UI
 * delegate, plus fixed pixel constants for a 320 by 250 layout with a text region and a 50 by 26
 * button.
 */
package app.button.props;

import javax.swing.plaf.ButtonUI;

public interface ButtonProperties {
  static final int WIDTH = 320;
  static final int HEIGHT = 250;
  static final int TEXT_X = 35;
  static final int TEXT_Y = 80;
  static final int TEXT_WIDTH = 240;
  static final int TEXT_HEIGHT = 105;
  static final int BUTTON_X = 126;
  static final int BUTTON_Y = 192;
  static final int BUTTON_WIDTH = 50;
  static final int BUTTON_HEIGHT = 26;

  public String getName();

  public String getText();

  public boolean isSelected();

  public String getTooltip();

  public char getMnemonic();

  public ButtonUI getUI();
}
