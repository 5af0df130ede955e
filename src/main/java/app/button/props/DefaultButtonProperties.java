package app.button.props;

import javax.swing.Icon;
import javax.swing.plaf.ButtonUI;

import unnamed.JFrmPrj;

public class DefaultButtonProperties implements ButtonProperties {
  protected Icon normalIcon = null;
  protected Icon pressedIcon = null;
  protected Icon rolloverIcon = null;
  protected String text = "";
  protected String name = "";
  protected boolean selected = false;
  protected String tooltip = "";
  protected char mnemonic = 'O';
  protected ButtonUI buttonUI = null;

  /**
   * get name of properties
   */
  public String getName() {
    return name;
  }

  /**
   * set name of properties
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * get text of properties
   */
  public String getText() {
    return text;
  }

  /**
   * set text of properties
   */
  public void setText(String text) {
    this.text = text;
  }

  /**
   * get selected of properties
   */
  public boolean isSelected() {
    return selected;
  }

  /**
   * set selected of properties
   */
  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  /**
   * get tooltip of properties
   */
  public String getTooltip() {
    return tooltip;
  }

  /**
   * set tooltip of properties
   */
  public void setTooltip(String tooltip) {
    this.tooltip = tooltip;
  }

  /**
   * get mnemonic of properties
   */
  public char getMnemonic() {
    return mnemonic;
  }

  /**
   * set mnemonic of properties
   */
  public void setMnemonic(char mnemonic) {
    this.mnemonic = mnemonic;
  }

  /**
   * @return ボタンUI
   */
  public ButtonUI getUI() {
    return buttonUI;
  }

  /**
   * @param buttonUI ボタンUI
   */
  public void setUI(ButtonUI buttonUI) {
    this.buttonUI = buttonUI;
  }

  public DefaultButtonProperties() {
    if (initCount)
      JFrmPrj.counter++;
  }

  public static boolean initCount = false;

}
