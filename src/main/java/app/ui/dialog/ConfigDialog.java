/*
 * A dialog, modal by default, whose null-layout ImagePanel holds a hidden OK button and a
 * transparent, read-only, wrapping text area, placed by the ButtonProperties constants.
 * applySettings fills it from a ButtonProperties: a background image layer built from the name,
 * the text, and the button's visibility, label, mnemonic and UI, with a bevel UI used when none is
 * given. Pressing the button posts WINDOW_CLOSING, which the window listener turns into hide and
 * dispose, so both ways of closing share one path. Components must exist before applySettings
 * runs, which is why the constructor calls initComponents first.
 */
package app.ui.dialog;

import app.button.ui.BevelButtonUI;
import app.button.props.ButtonProperties;
import app.button.props.DefaultButtonProperties;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import unnamed.JFrmPrj;

public class ConfigDialog extends JDialog {

  ImagePanel contentPanel = new ImagePanel();
  ButtonProperties settings = null;

  JButton okButton = new JButton();
  public static boolean enabled;

  JScrollPane scrollPane = new JScrollPane();

  JTextArea textArea = new JTextArea();

  public ConfigDialog(Frame owner, String title, boolean modal,
      ButtonProperties properties) {
    super(owner, title, modal);
    // Setup exceptions are printed rather than thrown, so the caller can still get a partly built
    // dialog.
    try {
      initComponents();
      applySettings(properties);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public ConfigDialog(Frame owner, String title, ButtonProperties properties) {
    this(owner, title, true, properties);
  }

  public ConfigDialog(Frame owner, String title) {
    this(owner, title, true, null);

  }

  public ConfigDialog() {
    this(null, "", true, null);
  }

  void initComponents() throws Exception {
    setSize(ButtonProperties.WIDTH, ButtonProperties.HEIGHT);
    getRootPane().setDefaultButton(okButton);
    // A null layout means the setBounds calls below alone decide where the button and the scroll
    // pane sit.
    contentPanel.setLayout(null);
    okButton.setBounds(new Rectangle(ButtonProperties.BUTTON_X, ButtonProperties.BUTTON_Y, ButtonProperties.BUTTON_WIDTH, ButtonProperties.BUTTON_HEIGHT));
    okButton.setContentAreaFilled(false);
    okButton.setFocusPainted(false);
    okButton.addActionListener(new DispatchActionListener(this));
    // The button stays hidden unless applySettings finds isSelected true.
    okButton.setVisible(false);

    setResizable(false);
    addWindowListener(new WindowCloseListener(this));

    // The viewport, the scroll pane and the text area are all made non-opaque so the ImagePanel's
    // image layers show through behind the text.
    scrollPane.getViewport().setOpaque(false);
    scrollPane.setBorder(BorderFactory.createEmptyBorder());
    scrollPane.setOpaque(false);
    scrollPane.setBounds(new Rectangle(ButtonProperties.TEXT_X, ButtonProperties.TEXT_Y, ButtonProperties.TEXT_WIDTH, ButtonProperties.TEXT_HEIGHT));

    textArea.setOpaque(false);
    textArea.setEditable(false);
    textArea.setLineWrap(true);
    textArea.setWrapStyleWord(true);
    getContentPane().add(contentPanel);
    contentPanel.add(okButton, null);
    contentPanel.add(scrollPane, null);
    scrollPane.getViewport().add(textArea, null);
    if (enabled) {
      JFrmPrj.counter++;
    }
  }

  /**
   * The properties are stored before the null check. A null argument leaves the dialog with no
   * image, text or visible button.
   */
  public void applySettings(ButtonProperties properties) {
    settings = properties;
    if (properties == null) {
      return;
    }
    try {
      // Each call adds another layer, so applying settings twice stacks two background images.
      contentPanel.addLayer(SourceFactory.create(properties.getName()));

      this.textArea.setText(properties.getText());

      okButton.setVisible(properties.isSelected());
      okButton.setText(properties.getTooltip());
      okButton.setMnemonic(properties.getMnemonic());

      if (properties.getUI() == null) {
        okButton.setUI (
          new BevelButtonUI (
            new Color(0xd0ddfb), 
            new Color(0x8f9dbc), 
            new Color(0xbecbe7), 
            new Color(0x4e5d81),
            new Color(0x4e5d81),
            BevelButtonUI.RAISED_STYLE, 
            true
          )
        );
        // Returning here keeps the setUI call below from replacing the default bevel UI with null.
        return;
      }
      okButton.setUI(properties.getUI());

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  // Test
  public static void main(String[] args) {

    DefaultButtonProperties properties = new DefaultButtonProperties();
    properties.setName(
      new StringBuffer(xorDecode("")).append(File.separator).append(xorDecode("")).toString()
    );
    properties.setText(xorDecode(""));
    properties.setTooltip(xorDecode(""));
    properties.setMnemonic('O');
    properties.setSelected(true);

    ConfigDialog dialog = new ConfigDialog(null, 
        xorDecode(""), properties);

    dialog.setLocationRelativeTo(new Frame());

    dialog.setVisible(true);

    // Because the dialog is modal, setVisible blocks until it closes, and only then does the
    // process exit.
    System.exit(0);
  }

  private void closeDialog() {
    setVisible(false);
    dispose();
  }

  void onWindowClosing(WindowEvent e) {
    closeDialog();
  }

  /**
   * Posting WINDOW_CLOSING instead of closing directly sends the button through the same listener
   * and closeDialog path as the window's close control.
   */
  void onButtonAction(ActionEvent e) {
    dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
  }

  /**
   * XORs each character with a key picked by position modulo 5, cycling every five characters.
   * Empty input is returned unchanged.
   */
  private static String xorDecode(String encoded) {
    if (encoded.length() == 0) return encoded;
    char[] chars = encoded.toCharArray();
    int len = chars.length;
    int i = 0;
    do {
      int key;
      switch (i % 5) {
        case 0: key = 47; break;
        case 1: key = 66; break;
        case 2: key = 82; break;
        case 3: key = 18; break;
        default: key = 18; break;
      }
      chars[i] ^= key;
      i++;
    } while (i < len);
    return new String(chars);
  }

}
