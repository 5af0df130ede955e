/*
 * Lets the user pick a new width and height in pixels or percent, with an option to keep the
 * aspect ratio. A caller seeds it with setValues, which also fixes the aspect ratio. It shows the
 * dialog, then reads getResult and the value getters. While the dialog is open, each key press in
 * a size field runs syncFields. That check keeps a field within 0 to 2048 and, when the ratio is
 * kept, rewrites the other field. OK and Cancel only record a result and send WINDOW_CLOSING, so
 * every way of closing ends in closeDialog. Percent mode disables both size fields and the ratio
 * box.
 */
package unnamed;

import app.filechooser.Resources;

import app.button.ui.BevelButtonUI;

import ui.Theme;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;

public class ResizeDialog extends JDialog {

    
    public static final int RESULT_OK = 1;
    public static final int RESULT_CANCEL = 2;
    /**
     * Starts as cancel and is changed only by the buttons, so closing with the window's close
     * button reports cancel.
     */
    int result = RESULT_CANCEL;

    
    /**
     * Baseline texts restored when an edit is rejected; set by setValues and after each accepted
     * edit in syncFields.
     */
    String lastWidthText = "";
    String lastHeightText = "";
    /**
     * Height divided by width as given to setValues, e.g. 800x600 gives 0.75. It is multiplied by
     * a width to get a height and divided into a height to get a width.
     */
    float aspectRatio;

    ButtonGroup group = new ButtonGroup();
    BorderLayout borderLayout = new BorderLayout();
    /**
     * The gaps given here are replaced in initComponents by 10 and 7.
     */
    FlowLayout buttonFlowLayout = new FlowLayout(FlowLayout.TRAILING, 20, 10);
    
    JPanel mainPanel = new JPanel();
    JPanel buttonPanel = new JPanel();
    JPanel optionsPanel = new JPanel();
    JRadioButton pixelsRadio = new JRadioButton();
    JRadioButton percentRadio = new JRadioButton();
    JTextField heightField = new JTextField();
    JTextField widthField = new JTextField();
    JLabel heightLabel = new JLabel();
    JLabel widthLabel = new JLabel();
    JButton okButton = new JButton();
    JButton cancelButton = new JButton();
    JCheckBox keepRatioBox = new JCheckBox();
    
    
    
    public ResizeDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
        try {
            initComponents();
            // Runs after initComponents because it replaces the texts set there, and it measures
            // the buttons only after their final texts are in place.
            updateButtonSizes();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public ResizeDialog(Frame owner, String title) {
        this(owner, title, true);
    }


    public ResizeDialog() {
        this(null, "", false);
    }


    void initComponents() throws Exception {
        // A fixed size rather than pack, since the options panel uses absolute bounds and has no
        // layout to report a preferred size.
        this.setSize(335, 235);
        
        
        mainPanel.setLayout(borderLayout);
        okButton.setMargin(new Insets(0, 5, 0, 5));
        okButton.setText(decodeString(""));
        okButton.setMnemonic('O');
        okButton.setBorder(null);
        okButton.addActionListener(new ResizeOkListener(this));
        // Makes Enter trigger OK while the dialog has focus.
        getRootPane().setDefaultButton(okButton);
        cancelButton.setMargin(new Insets(0, 5, 0, 5));
        cancelButton.setText(decodeString(""));
        cancelButton.setMnemonic('C');
        cancelButton.setBorder(null);
        cancelButton.addActionListener(new ResizeCancelListener(this));
        optionsPanel.setBorder(BorderFactory.createEtchedBorder());
        // With no layout manager, each control below is placed only by its setBounds rectangle.
        optionsPanel.setLayout(null);
        pixelsRadio.setText(decodeString(""));
        pixelsRadio.setBounds(new Rectangle(38, 34, 265, 24));
        pixelsRadio.addChangeListener(new ResizePixelsListener(this));
        percentRadio.setText(decodeString(""));
        percentRadio.setBounds(new Rectangle(39, 10, 265, 26));
        percentRadio.addChangeListener(new ResizePercentListener(this));
        heightField.setBounds(new Rectangle(135, 95, 77, 23));
        heightField.addKeyListener(new ResizeHeightKeyAdapter(this));
        widthField.setBounds(new Rectangle(136, 66, 76, 23));
        widthField.addKeyListener(new ResizeWidthKeyAdapter(this));
        heightLabel.setToolTipText("");
        heightLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        heightLabel.setText(decodeString(""));
        heightLabel.setBounds(new Rectangle(18, 97, 99, 22));
        widthLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        widthLabel.setText(decodeString(""));
        widthLabel.setBounds(new Rectangle(17, 65, 100, 23));
        buttonPanel.setLayout(buttonFlowLayout);
        keepRatioBox.setText(decodeString(""));
        keepRatioBox.setBounds(new Rectangle(42, 127, 268, 26));
        keepRatioBox.addChangeListener(new ResizeKeepRatioListener(this));
        
        this.addWindowListener(new ResizeDialogCloseAdapter(this));
        
        buttonPanel.addMouseListener(new ResizeDialogClickAdapter(this));
        // Overrides the constructor's gaps: buttons sit 10 pixels apart horizontally and 7
        // vertically.
        buttonFlowLayout.setHgap(10);
        buttonFlowLayout.setVgap(7);
        
        
        getContentPane().add(mainPanel);
        mainPanel.add(buttonPanel,  BorderLayout.SOUTH);
        buttonPanel.add(okButton, null);
        buttonPanel.add(cancelButton, null);
        mainPanel.add(optionsPanel,  BorderLayout.CENTER);
        optionsPanel.add(widthField, null);
        optionsPanel.add(heightField, null);
        optionsPanel.add(keepRatioBox, null);
        optionsPanel.add(percentRadio, null);
        optionsPanel.add(pixelsRadio, null);
        optionsPanel.add(widthLabel, null);
        optionsPanel.add(heightLabel, null);
        
        
        // The group makes the two radio buttons mutually exclusive.
        group.add(percentRadio);
        group.add(pixelsRadio);
    }

    
    // Applies themed button UIs for OS types 2 to 4, localizes the texts and gives both buttons the same width.
    private void updateButtonSizes() {
        // Only OS types 2, 3 and 4 get the bevel UI; any other value keeps the look-and-feel
        // default.
        switch (LocaleSettings.getOsType()) {
            case 2:
            case 3:
            case 4:
                okButton.setUI(new BevelButtonUI(
                        Theme.LIGHT, Theme.MID_BLUE, Theme.SOFT_BLUE, Theme.DARK_BLUE, Theme.DARK_BLUE, BevelButtonUI.RAISED_STYLE, true));
                okButton.setFocusPainted(false);
                cancelButton.setUI(new BevelButtonUI(
                        Theme.LIGHT, Theme.MID_BLUE, Theme.SOFT_BLUE, Theme.DARK_BLUE, Theme.DARK_BLUE, BevelButtonUI.RAISED_STYLE, true));
                cancelButton.setFocusPainted(false);
        }
        okButton.setText(Resources.getString(decodeString("")));
        cancelButton.setText(Resources.getString(decodeString("")));
        
        pixelsRadio.setText(Resources.getString(decodeString("")));
        percentRadio.setText(Resources.getString(decodeString("")));
        heightLabel.setText(Resources.getString(decodeString("")));
        widthLabel.setText(Resources.getString(decodeString("")));
        keepRatioBox.setText(Resources.getString(decodeString("")));
        
        
        // Gives both buttons the wider preferred size, e.g. OK 60 and Cancel 80 wide both become
        // 80. On a tie, OK takes Cancel's size.
        if(okButton.getPreferredSize().width > cancelButton.getPreferredSize().width) {
            cancelButton.setPreferredSize(okButton.getPreferredSize());
        }
        else {
            okButton.setPreferredSize(cancelButton.getPreferredSize());
        }
    }


    public void setValues(boolean perCent, int width, int height, boolean keepRatio) {
        percentRadio.setSelected(perCent);
        pixelsRadio.setSelected(!perCent);
        widthField.setText(String.valueOf(width));
        heightField.setText(String.valueOf(height));
        // Float division, so 600 / 800 gives 0.75 and not the integer 0.
        this.aspectRatio = (float) height / (float) width;
        // Records the seeded texts as the baseline that syncFields falls back to.
        lastWidthText = widthField.getText();
        lastHeightText = heightField.getText();
        keepRatioBox.setSelected(keepRatio);
    }


    private void updateEnabledState() {
        // Percent mode locks both size fields and the ratio box; pixel mode unlocks them.
        if (percentRadio.isSelected()) {
            widthField.setEnabled(false);
            heightField.setEnabled(false);
            keepRatioBox.setEnabled(false);
        }
        else {
            widthField.setEnabled(true);
            heightField.setEnabled(true);
            keepRatioBox.setEnabled(true);
        }
    }


    public boolean isPercentChecked() {
        return percentRadio.isSelected();
    }


    public boolean isKeepRatio() {
        return keepRatioBox.isSelected();
    }


    /**
     * Returns -1 when the text does not parse, e.g. an empty field; the exception is only printed.
     */
    public int getWidthValue() {
        int width = -1;
        try {
            width = Integer.parseInt(widthField.getText());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return width;
    }


    /**
     * Same as getWidthValue: -1 when the height text does not parse.
     */
    public int getHeightValue() {
        int height = -1;
        try {
            height = Integer.parseInt(heightField.getText());
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return height;
    }


    public int getResult() {
        return result;
    }


    /**
     * Hides, then releases the window's resources; reached through onWindowClosing.
     */
    private void closeDialog() {
        this.setVisible(false);
        this.dispose();
    }


    // Validates the edited field (0..2048) and, with the ratio kept, updates the other one;
    // on invalid input the last valid texts are restored.
    private void syncFields(JTextField changedField) {
        try {
            int width = -1;
            int height = -1;
            
            // Compared by identity, so only the two size fields are acted on; any other field just
            // resets the baseline.
            if (changedField == widthField) {
                width = Integer.parseInt(widthField.getText());
                // Out-of-range values throw the same exception as unparsable text, so both end in
                // the restore below.
                if (width < 0) { throw new NumberFormatException(decodeString("")); }
                if (width > 2048) { throw new NumberFormatException(decodeString("")); }
                if (keepRatioBox.isSelected()) {
                    // Truncates: width 333 at ratio 0.75 gives 249.75, stored as 249.
                    height = (int) (width * aspectRatio);
                    heightField.setText(String.valueOf(height));
                }
            }
            
            else if (changedField == heightField) {
                height = Integer.parseInt(heightField.getText());
                if (height < 0) { throw new NumberFormatException(decodeString("")); }
                if (height > 2048) { throw new NumberFormatException(decodeString("")); }
                if (keepRatioBox.isSelected()) {
                    // Inverse of the width case: height 300 at ratio 0.75 gives width 400.
                    width = (int) (height / aspectRatio);
                    widthField.setText(String.valueOf(width));
                }
            }

            // Reached only when the edit was accepted; both texts, including a derived one, become
            // the new baseline.
            lastWidthText = widthField.getText();
            lastHeightText = heightField.getText();
        }
        catch (NumberFormatException ex) {
            // Both fields are reset, so clearing a field or typing a letter puts back the last
            // accepted pair.
            widthField.setText(lastWidthText);
            System.out.println(decodeString(""));
            heightField.setText(lastHeightText);
        }
    }


    
    void onHeightKey(KeyEvent e) {
        syncFields(heightField);
    }


    void onWidthKey(KeyEvent e) {
        syncFields(widthField);
    }

    
    
    
    void onKeepRatioChanged(ChangeEvent e) {
        // Only checking the box recalculates; unchecking leaves the fields as they are.
        if (!keepRatioBox.isSelected()) { return; }
        try {
            String width = widthField.getText();
            // An empty width makes the width derive from the height; if both fields are empty
            // there is nothing to derive from.
            if (width.equals("")) {
                String height = heightField.getText();
                if (height.equals("")) {
                    return;
                }
                int h = Integer.parseInt(height);
                int w = (int) (h / aspectRatio);
                widthField.setText(String.valueOf(w));
            }
            else {
                int w = Integer.parseInt(width);
                // Unlike syncFields, no 0..2048 range check runs here, and the baseline texts are
                // left unchanged.
                int h = (int) (w * aspectRatio);
                heightField.setText(String.valueOf(h));
            }
        }
        catch (NumberFormatException ignore) {
        }
    }


    void onPixelsChanged(ChangeEvent e) {
        updateEnabledState();
    }


    void onPercentChanged(ChangeEvent e) {
        updateEnabledState();
    }


    void onOkClicked(ActionEvent e) {
        // The result is set before the close event, because the close path itself never touches
        // it.
        result = RESULT_OK;
        // dispatchEvent delivers synchronously to the window listeners added in initComponents, so
        // the close runs before this method returns.
        dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
    }


    void onCancelClicked(ActionEvent e) {
        result = RESULT_CANCEL;
        dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
    }


    /**
     * Shared end of OK, Cancel and the window's close button.
     */
    void onWindowClosing(WindowEvent e) {
        closeDialog();
    }


    void onPanelClicked(MouseEvent e) {
        System.out.println(this.getSize());
    }


    // Decodes an obfuscated string literal by XOR with a repeating five-value key.
    private static String decodeString(String source) {
        // Without this guard, the do-while would index an empty array and throw.
        if (source.length() == 0) return source;
        char[] chars = source.toCharArray();
        int len = chars.length;
        int i = 0;
        do {
            // Same scheme as ProgressDialog's decoder: i mod 5 picks one of five key values.
            chars[i] ^= (char) ((i % 5 == 0) ? 66 : (i % 5 == 1) ? 45 : 
                (i % 5 == 2) ? 104 : (i % 5 == 3) ? 11 : 105);
            i++;
        }
        while (i < len);
        return new String(chars);
    }

}
