package app.button.props;

import javax.swing.plaf.ButtonUI;

public interface ButtonProperties {
  static final int WIDTH = 320;
  static final int HEIGHT = 250;
  static final int MARGIN = 35;
  static final int ICON_SIZE = 80;
  static final int PANEL_WIDTH = 240;
  static final int ICON_TEXT_GAP = 105;
  static final int PANEL_HEIGHT = 126;
  static final int BORDER_SIZE = 192;
  static final int HALF_ICON_SIZE = 50;
  static final int LABEL_HEIGHT = 26;

  public String getName();

  public String getText();

  public boolean isSelected();

  public String getTooltip();

  public char getMnemonic();

  public ButtonUI getUI();
}
