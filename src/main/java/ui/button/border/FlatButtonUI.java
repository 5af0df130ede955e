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

public class FlatButtonUI extends BasicButtonUI {

    private static final int STATE_NORMAL   = 1;
    private static final int STATE_PRESSED  = 2;
    private static final int STATE_DISABLED = 3;

    /** result of the last contains check */
    private boolean inside = false;

    public void installUI(final JComponent component) {
        final AbstractButton  button = (AbstractButton) component;
        final Border          orig   = button.getBorder();

        // stash original border so it can be restored on uninstall
        component.putClientProperty(xorDecode(""), orig);

        // leave a 2-px gap at left/right
        component.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));

        installListeners(button);
        installKeyboardActions(button);
    }

    public void uninstallUI(final JComponent component) {
        final Border orig = (Border) component.getClientProperty(xorDecode(""));
        component.putClientProperty(xorDecode(""), null);
        component.setBorder(orig);

        uninstallKeyboardActions((AbstractButton) component);
        uninstallListeners((AbstractButton) component);
    }

    /**
     * Paint logic (state-based):
     *
     *  NORMAL   → white highlight on top/left, grey shadow on bottom/right  (standard 3-D bevel)
     *  PRESSED  → grey shadow on top/left, white highlight on bottom/right  (pressed-in look)
     *  DISABLED → single-colour flat border using the button's own background colour
     */
    public void paint(final Graphics g, final JComponent component) {
        super.paint(g, component);

        final AbstractButton b  = (AbstractButton) component;
        final Dimension      d  = b.getSize();

        switch (getState(component, b.getModel())) {

            case STATE_NORMAL -> {
                // white top-left  →  raised / idle appearance
                g.setColor(Color.white);
                g.drawLine(0, 0, 0, d.height - 2);           // left, inset 1px at bottom
                g.drawLine(0, 0, d.width - 2, 0);            // top,  inset 1px at right
                // darker bottom-right  (drop shadow)
                g.setColor(SystemColor.controlShadow);
                g.drawLine(d.width - 1, 0, d.width - 1, d.height - 1);  // right  (full height)
                g.drawLine(0, d.height - 1, d.width - 1, d.height - 1); // bottom (full width)
            }

            case STATE_PRESSED -> {
                // dark top-left  →  inset / pushed appearance
                g.setColor(SystemColor.controlShadow);
                g.drawLine(0, 0, 0, d.height - 2);
                g.drawLine(0, 0, d.width - 2, 0);
                // white bottom-right  (highlight)
                g.setColor(Color.white);
                g.drawLine(d.width - 1, 0, d.width - 1, d.height - 1);
                g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
            }

            case STATE_DISABLED -> {
                // each side drawn in the button's own background colour →
                // makes the border "disappear" for a disabled button
                g.setColor(b.getBackground());
                g.drawLine(0, 0, 0, d.height - 2);           // left,   inset bottom
                g.drawLine(0, 0, d.width - 2, 0);            // top,    inset right
                g.drawLine(d.width - 1, 0, d.width - 1, d.height - 1);   // right,  full
                g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);  // bottom, full
            }

            default -> { /* unreachable */ }
        }
    }

    private int getState(final JComponent c, final ButtonModel m) {
        int state = STATE_DISABLED;

        if (c.isEnabled()) {
            if (m.isPressed() || m.isSelected())
                state = STATE_PRESSED;
            else
                state = STATE_NORMAL;
        }

        return state;
    }

    public boolean contains(final JComponent component, final int x, final int y) {
        this.inside = new Rectangle(0, 0, component.getWidth(), component.getHeight())
                .contains(x, y);
        return this.inside;
    }

    private static String xorDecode(String enc) {
        char[] chars = enc.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char k;

            switch (i % 5) {
                case 0: k = 53 ; break;
                case 1: k = 26 ; break;
                case 2: k = 40; break;
                case 3: k = 13 ; break;
                default: k = 21 ; break;
            }

            chars[i] ^= k;
        }
        return new String(chars);
    }
}
