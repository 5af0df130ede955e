/*
 * A Swing button look that paints a flat fill, the usual text and icon, and a one-pixel bevel
 * whose light and dark edges follow the button's state. installUI swaps the button's border for
 * empty padding, remembers the old border, background and rollover flag, and switches rollover on;
 * uninstallUI restores them. Each paint call first classifies the model into rollover, pressed or
 * normal with getState, then fills, lets the basic UI draw the label, and draws the border last.
 * The fill color and edge colors live in fields that carry over from one paint to the next.
 */
package app.button.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicButtonUI;

import unnamed.JFrmPrj;

/**
 * 半円錐形ボタンUI
 */
public class BevelButtonUI extends BasicButtonUI {
  /**
   * Internal paint states produced by getState and consumed by paintFill and paintBorder; they are
   * separate from the public style values 11 and 12.
   */
  private static final int STATE_ROLLOVER = 1;
  private static final int STATE_PRESSED = 2;
  private static final int STATE_NORMAL = 3;
  /**
   * 凸形状
   */
  public static final int RAISED_STYLE = 11;
  /**
   * 凹形状
   */
  public static final int SUNKEN_STYLE = 12;
  /**
   * 背景色情報
   */
  private Color savedBackground = null;
  /**
   * Per-state fill colors; any may be null, in which case rollover and pressed keep whatever
   * fillColor was last used and normal falls back to the background saved at install.
   */
  private Color normalFill = null;
  private Color pressedFill = null;
  private Color rolloverFill = null;
  /**
   * 影色
   */
  private Color shadowColor = SystemColor.controlShadow;
  /**
   * ハイライト色
   */
  private Color highlightColor = Color.white;
  /**
   * 形状<br>
   * 規定値：SUNKEN
   */
  private int style;
  /**
   * Consulted only in the normal state: together with RAISED_STYLE, a true value keeps the border
   * visible while the button is idle.
   */
  private boolean raised;
  private boolean focusable = false;
  /**
   * Rollover setting the button had before installUI forced it on, put back by uninstallUI.
   */
  private boolean savedRolloverEnabled;
  /**
   * Last state computed in paint; the helpers receive the state as an argument, so this only
   * records the most recent frame.
   */
  private int state;
  /**
   * 充てんの色
   */
  private Color fillColor;
  /**
   * 枠の左上の色（状態によって決まる）
   */
  Color topLeftColor;
  /**
   * 枠の右下の色（状態によって決まる）
   */
  Color bottomRightColor;

  public static int initCount;

  /**
   * ボタンのスタイルを凹形状で、色は規定値にして<code>BevelButtonUI</code>オブジェクトを生成します。
   */
  public BevelButtonUI() {
    // Null colors keep the field defaults, the system control shadow and white.
    this(null, null, null, null, null, SUNKEN_STYLE, false);
  }

  /**
   * ボタンのスタイルを、引数<code>style</code>
   * で、色を規定値にして<code>BevelButtonUI</code>オブジェクトを生成します。
   */
  public BevelButtonUI(int style) {
    this(null, null, null, null, null, style, false);
  }

  /**
   * 押下、反転ボタン処理の充てんの色を規定値で、ボタンのスタイルを引数<code>style</code>
   * で、色を引数<code>shadowColor,highlightColor</code>設定して<code>BevelButtonUI</code>オブジェクト
   * を生成します。
   *
   * @param shadowColor の影色
   * @param highlightColor のハイライト色
   * @param style の形状
   */
  public BevelButtonUI(Color shadowColor, Color highlightColor, int style) {
    this(null, null, null, shadowColor, highlightColor, style, false);
  }

  /**
   * 押下、反転ボタン処理の充てんの色を規定値で、ボタンのスタイルを引数<code>style</code>
   * で、ボタンの半円錐形状を引数<code>raised</code>で、色を引数<code>shadowColor,highlightColor</code>で
   * 設定して<code>BevelButtonUI</code>オブジェクトを生成します。
   *
   * @param shadowColor の影色
   * @param highlightColor のハイライト色
   * @param style の形状
   * @param raised の半円錐形状
   */
  public BevelButtonUI(Color shadowColor, Color highlightColor, int style,
      boolean raised) {
    this(null, null, null, shadowColor, highlightColor, style, raised);
  }

  /**
   * 引数<code>normalfill, pressedfill, rolloverfill, shadowColor,higlight,style,raised &nbsp; </code>
   * で、色を引数<code>shadowColor,highlightColor</code>
   * 設定して<code>BevelButtonUI</code>オブジェクトを生成します。
   *
   * @param normalfill の<code>STATE_NORMAL</code>状態の充てん色
   * @param pressedfill の<code>STATE_PRESSED</code>状態の充てん色
   * @param rolloverfill の<code>STATE_ROLLOVER</code>状態の充てん色
   * @param shadowColor の影色
   * @param highlightColor のハイライト色
   * @param style の形状
   * @param raised の半円錐形状
   */
  public BevelButtonUI(Color normalfill, Color pressedfill,
      Color rolloverfill, Color shadowColor, Color highlightColor,
      int style, boolean raised) {
    // Fill colors are stored as given, null included, while a null shadow or highlight leaves the
    // default in place.
    normalFill = normalfill;
    pressedFill = pressedfill;
    rolloverFill = rolloverfill;
    if (shadowColor != null)
      this.shadowColor = shadowColor;
    if (highlightColor != null)
      this.highlightColor = highlightColor;
    this.style = style;
    this.raised = raised;
    if (initCount != 0)
      JFrmPrj.counter++;
  }

  public void installUI(JComponent c) {
    AbstractButton b = (AbstractButton) c;
    // The previous border is kept as a client property on the component so uninstallUI can put it
    // back.
    Border old = b.getBorder();
    c.putClientProperty(decodeString(""), old);
    // Empty padding replaces the border, 2 pixels top and bottom and 5 left and right; the visible
    // edge is drawn by paintBorder instead.
    c.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
    savedBackground = c.getBackground();
    savedRolloverEnabled = b.isRolloverEnabled();
    // Without rollover enabled the model never reports rollover, and getState could not return
    // STATE_ROLLOVER.
    b.setRolloverEnabled(true);
    // Listeners and keyboard actions are installed directly here, and uninstallUI removes them in
    // the reverse order.
    installListeners(b);
    installKeyboardActions(b);
    if (JFrmPrj.counter != 0)
      initCount++;
  }

  public void uninstallUI(JComponent c) {
    // Reads back the border saved by installUI and clears the property before restoring it.
    Border old = (Border) c.getClientProperty(decodeString(""));
    c.putClientProperty(decodeString(""), null);
    c.setBorder(old);
    c.setBackground(savedBackground);
    ((AbstractButton) c).setRolloverEnabled(savedRolloverEnabled);
    uninstallKeyboardActions((AbstractButton) c);
    uninstallListeners((AbstractButton) c);
  }

  public void paint(Graphics g, JComponent c) {
    AbstractButton b = (AbstractButton) c;
    ButtonModel model = b.getModel();
    // Order matters: fill first, then the basic UI's text and icon on top, then the border so
    // nothing overdraws the edge pixels.
    state = getState(c, model);
    paintFill(g, b.getSize(), state);
    super.paint(g, c);
    paintBorder(g, b.getSize(), state);
  }

  /**
   * ボタン内を描画します。
   * 充てん色が未設定の状態では前回の充てん色のまま描画します。
   *
   * @param g グラフィックス
   * @param size ボタンのサイズ
   * @param state ボタン状態
   */
  protected void paintFill(Graphics g, Dimension size, int state) {
    // The fill is inset one pixel on every side, leaving the outer ring for the border; a 50 by 26
    // button gets a 48 by 24 rectangle at (1,1).
    int x = 1;
    int y = 1;
    int w = size.width - 2;
    int h = size.height - 2;
    switch (state) {
      case STATE_ROLLOVER:
        if (rolloverFill != null) {
          fillColor = rolloverFill;
        }
        break;
      case STATE_PRESSED:
        if (pressedFill != null) {
          fillColor = pressedFill;
        }
        break;
      case STATE_NORMAL:
        if (normalFill != null) {
          fillColor = normalFill;
        } else {
          // With no normal fill the background saved in installUI is used, so the idle button
          // keeps its original color.
          fillColor = savedBackground;
        }
        break;
    }
    g.setColor(fillColor);
    g.fillRect(x, y, w, h);
  }

  /**
   * ボタンの枠を描画します。
   *
   * @param g グラフィックス
   * @param size ボタンのサイズ
   * @param state ボタン状態
   */
  protected void paintBorder(Graphics g, Dimension size, int state) {
    switch (state) {
      // Rollover puts the highlight top-left for a raised look; pressed and normal swap the two
      // colors for a sunken look.
      case STATE_ROLLOVER:
        topLeftColor = highlightColor;
        bottomRightColor = shadowColor;
        break;
      case STATE_PRESSED:
      case STATE_NORMAL:
        topLeftColor = shadowColor;
        bottomRightColor = highlightColor;
        break;
    }
    // Rollover and pressed always reach the drawing code below; only the idle state can return
    // without a border.
    if (state == STATE_NORMAL) {
      // この状態では凸形状かつ半円錐形状のときだけ枠を描く
      if (style != RAISED_STYLE || !raised)
        return;
    }
    // Any style value other than SUNKEN_STYLE takes the raised branch.
    if (style == SUNKEN_STYLE) {
      // Sunken style border
      g.setColor(topLeftColor);
      // Top and left edges stop one pixel short, leaving the corners to the bottom and right
      // lines, which run the full length in the other color.
      g.drawLine(0, 0, 0, size.height - 2);
      g.drawLine(0, 0, size.width - 2, 0);
      g.setColor(bottomRightColor);
      g.drawLine(size.width - 1, 0, size.width - 1, size.height - 1);
      g.drawLine(0, size.height - 1, size.width - 1, size.height - 1);
    } else {
      // Raised style border
      g.setColor(topLeftColor);
      // This branch draws all four edges in the top-left color and skips the corner pixels: on a
      // 50-pixel-wide button the top line spans x=1 to 48.
      g.drawLine(0, 1, 0, size.height - 2);
      g.drawLine(1, 0, size.width - 2, 0);
      g.drawLine(size.width - 1, 1, size.width - 1, size.height - 2);
      g.drawLine(1, size.height - 1, size.width - 2, size.height - 1);
    }
  }

  /**
   * 
   * @param c コンポーネント
   * @param m ボタンモデル
   * @return ボタン状態
   */
  protected int getState(JComponent c, ButtonModel m) {
    // A disabled or hidden button always counts as normal.
    int state = STATE_NORMAL;
    if (c.isEnabled()) {
      if (c.isVisible()) {
        // Pressed also needs armed, so dragging the pointer off a held button stops showing it
        // pressed; a selected toggle button shows as pressed too.
        if (m.isPressed() && m.isArmed()) {
          state = STATE_PRESSED;
        } else if (m.isSelected()) {
          state = STATE_PRESSED;
        } else if (m.isRollover()) {
          state = STATE_ROLLOVER;
        } else
          state = STATE_NORMAL;
      }
    }
    return state;
  }

  private static String decodeString(String encoded) {
    // Each character is XORed with one of five values chosen by its index modulo 5; the early
    // return keeps the do-while loop from touching index 0 of an empty array.
    if (encoded.length() == 0) return encoded;
    char[] ca = encoded.toCharArray();
    int max = ca.length;
    int i = 0;
    do {
      int shift;
      switch (i % 5) {
        case 0:
          shift = 0x2b;
          break;
        case 1:
          shift = 0x44;
          break;
        case 2:
          shift = 0x39;
          break;
        case 3:
          shift = 0x64;
          break;
        default:
          shift = 0x1e;
          break;
      }
      ca[i] = (char) (ca[i] ^ shift);
      i++;
    } while (i < max);
    return (new String(ca));
  }

}
