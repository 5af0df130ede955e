/*
 * Draws a fixed white and control-shadow bevel over a Swing button while it is hovered or held
 * down, and nothing otherwise. installUI stores the old border under a client-property key built
 * by xorDecode, sets 2-pixel side insets, saves the rollover flag and turns rollover on.
 * uninstallUI restores the border and the flag using the same key. paint draws the content through
 * BasicButtonUI and then the bevel that getState chooses.
 */
package ui.button.border;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicButtonUI;

public class EtchedButtonUI extends BasicButtonUI {

    private static final int STATE_ROLLOVER = 1;
    private static final int STATE_PRESSED  = 2;
    private static final int STATE_NORMAL   = 3;

    private boolean inside = false;


    /**
     * Written by installUI and read back by uninstallUI, so it tracks one button at a time.
     */
    private boolean rolloverWasEnabled;

    public void installUI(final JComponent component) {
        final AbstractButton button = (AbstractButton) component;
        final Border orig = button.getBorder();
        // uninstallUI builds the same key, so the original border can be found and restored.
        component.putClientProperty(xorDecode(""), orig);
        component.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));

        this.rolloverWasEnabled = button.isRolloverEnabled();
        // The raised bevel depends on the model's rollover flag, which stays false unless rollover
        // is enabled.
        button.setRolloverEnabled(true);

        installListeners(button);
        installKeyboardActions(button);
    }

    public void uninstallUI(final JComponent component) {
        final Border orig = (Border) component.getClientProperty(xorDecode(""));
        component.putClientProperty(xorDecode(""), null);
        // The saved border goes back only after the property has been cleared.
        component.setBorder(orig);

        ((AbstractButton) component).setRolloverEnabled(this.rolloverWasEnabled);
        uninstallKeyboardActions((AbstractButton) component);
        uninstallListeners((AbstractButton) component);
    }

    public void paint(final Graphics g, final JComponent component) {
        super.paint(g, component);

        final AbstractButton b = (AbstractButton) component;
        final Dimension d = b.getSize();

        switch (getState(component, b.getModel())) {
            case STATE_ROLLOVER -> {
                // White top and left stop one pixel short, so the shadow lines on the right and
                // bottom own the corners. On a 60x20 button the top ends at (58,0) and the right
                // runs (59,0)-(59,19).
                g.setColor(Color.white);
                g.drawLine(0, 0, 0, d.height - 2);
                g.drawLine(0, 0, d.width - 2, 0);
                g.setColor(SystemColor.controlShadow);
                g.drawLine(d.width - 1, 0, d.width - 1, d.height - 1);
                g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
            }
            case STATE_PRESSED -> {
                // flipped: shadow on top/left, light on bottom/right
                g.setColor(SystemColor.controlShadow);
                g.drawLine(0, 0, 0, d.height - 2);
                g.drawLine(0, 0, d.width - 2, 0);
                g.setColor(Color.white);
                g.drawLine(d.width - 1, 0, d.width - 1, d.height - 1);
                g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
            }
            default -> { /* STATE_NORMAL → nothing */ }
        }
    }

    /**
     * Only isPressed counts, not selection, so a selected toggle shows the hover bevel or nothing.
     * A disabled button always gets STATE_NORMAL.
     */
    private int getState(final JComponent c, final ButtonModel m) {
        int state = STATE_NORMAL;

        if (c.isEnabled()) {
            if (m.isPressed()) {
                state = STATE_PRESSED;
            } else {
                state = m.isRollover()
                        ? STATE_ROLLOVER
                        : STATE_NORMAL;
            }
        }
        return state;
    }

    public boolean contains(final JComponent component, final int x, final int y) {
        // The right and bottom edges count as outside: with height 20, y=19 hits and y=20 misses.
        // The result is also stored in inside.
        this.inside = new Rectangle(0, 0, component.getWidth(), component.getHeight())
                .contains(x, y);
        return this.inside;
    }
    /**
     * XORs each char with one of five key values chosen by index mod 5, so a second pass over the
     * output returns the input.
     */
    private static String xorDecode(String enc) {
        char[] chars = enc.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char k;

            switch (i % 5) {
                case 0: k = 55 ; break;
                case 1: k = 35 ; break;
                case 2: k = 70; break;
                case 3: k = 69 ; break;
                default: k = 67 ; break;
            }

            chars[i] ^= k;
        }
        return new String(chars);
    }
}
