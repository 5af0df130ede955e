/*
 * Gives a Swing button a one-pixel bevel that is drawn only while the pointer is over it or while
 * it is pressed or selected. The colours and a light or dark style are chosen when the object is
 * built. installUI swaps the button's border for a 2-pixel side gap, stores the old border as a
 * client property and turns rollover on. uninstallUI undoes those steps, using the same key and
 * the saved rollover flag. paint lets BasicButtonUI draw the content first, then getState picks
 * which bevel, if any, goes over the edges.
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

public class BevelButtonUI extends BasicButtonUI {
    private static final int STATE_ROLLOVER = 1;
    private static final int STATE_PRESSED=2;
    private static final int STATE_NORMAL=3;
    public static final int STYLE_LIGHT=11;
    public static final int STYLE_DARK=12;
    private Color shadowColor = SystemColor.controlShadow;
    private Color lightColor=Color.white;
    /**
     * Expected to be STYLE_LIGHT or STYLE_DARK. With any other value the inner switches leave the
     * top/left colour set, so all four sides come out in that one colour.
     */
    private int style;

    private boolean inside = false;


    /**
     * Holds the rollover setting the button had before installUI, for uninstallUI to restore. It
     * holds only one value, so an instance serves one button at a time.
     */
    private boolean rolloverWasEnabled;

    public BevelButtonUI()
    {
        // Null colours keep the field defaults, control shadow and white.
        this(null, null, STYLE_DARK);
    }

    public BevelButtonUI(Color dark,Color light, int style)
    {
        // A null argument leaves the matching default in place, so a caller can override just one
        // colour.
        if(dark!=null)this.shadowColor = dark;
        if(light!=null)this.lightColor = light;
        this.style = style;
    }

    public void installUI(final JComponent component) {
        final AbstractButton button = (AbstractButton) component;
        final Border orig = button.getBorder();
        // uninstallUI builds the key with the same xorDecode call, so the store and the later
        // lookup use the same key.
        component.putClientProperty(xorDecode(""), orig);
        component.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));

        this.rolloverWasEnabled = button.isRolloverEnabled();
        // The model only reports hover while rollover is enabled, and getState needs that flag for
        // the rollover bevel.
        button.setRolloverEnabled(true);

        installListeners(button);
        installKeyboardActions(button);
    }

    public void uninstallUI(final JComponent component) {
        // Reads the border stored by installUI, clears the property, then puts that border back.
        final Border orig = (Border) component.getClientProperty(xorDecode(""));
        component.putClientProperty(xorDecode(""), null);
        component.setBorder(orig);

        ((AbstractButton) component).setRolloverEnabled(this.rolloverWasEnabled);
        uninstallKeyboardActions((AbstractButton) component);
        uninstallListeners((AbstractButton) component);
    }

    public void paint(final Graphics g, final JComponent component) {
        // The content is painted first, so the bevel lines sit on top of the button's outermost
        // pixels.
        super.paint(g, component);

        final AbstractButton b = (AbstractButton) component;
        final Dimension d = b.getSize();

        switch (getState(component, b.getModel())) {

            case STATE_ROLLOVER -> {
                // Top and left stop one pixel short, so the right and bottom lines own the far
                // corners. On an 80x24 button, left runs (0,0)-(0,22), top (0,0)-(78,0), right
                // (79,0)-(79,23) and bottom (0,23)-(79,23).
                g.setColor(this.lightColor);
                g.drawLine(0, 0, 0, d.height - 2);
                g.drawLine(0, 0, d.width - 2, 0);
                // STYLE_DARK puts shadow on the right and bottom for a raised edge, while
                // STYLE_LIGHT keeps the light colour, so all four sides are light.
                switch (this.style) {
                    case STYLE_LIGHT -> g.setColor(this.lightColor);
                    case STYLE_DARK -> g.setColor(this.shadowColor);
                    default -> { }
                }
                g.drawLine(d.width - 1, 0, d.width - 1, d.height - 1);           // sağ dikey
                g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);           // alt yatay
            }
            case STATE_PRESSED -> {
                g.setColor(this.shadowColor);
                g.drawLine(0, 0, 0, d.height - 2);
                g.drawLine(0, 0, d.width - 2, 0);
                // STYLE_DARK puts light on the right and bottom for a sunken edge, while
                // STYLE_LIGHT leaves every side in shadow.
                switch (this.style) {
                    case STYLE_LIGHT -> g.setColor(this.shadowColor);
                    case STYLE_DARK -> g.setColor(this.lightColor);
                    default -> { }
                }
                g.drawLine(d.width - 1, 0, d.width - 1, d.height - 1);           // sağ dikey
                g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);           // alt yatay
            }
            default -> { }
        }
    }

    /**
     * A disabled button stays normal and gets no bevel. Pressed or selected wins over rollover, so
     * a selected toggle keeps the pressed bevel even while the pointer is over it.
     */
    private int getState(final JComponent c, final ButtonModel m) {
        int state = STATE_NORMAL;

        if (c.isEnabled())
            if (m.isPressed() || m.isSelected())
                state = STATE_PRESSED;
            else
                state =   m.isRollover()
                        ? STATE_ROLLOVER
                        : STATE_NORMAL;


        return state;
    }

    public boolean contains(final JComponent component, final int x, final int y) {
        // Rectangle.contains leaves out the far edges: with width 80, x=79 is inside and x=80 is
        // not, and negative coordinates are outside. The answer is also kept in inside.
        this.inside = new Rectangle(0, 0, component.getWidth(), component.getHeight()).contains(x, y);
        return this.inside;
    }

    /**
     * Each char is XORed with one of five key values, chosen by its index mod 5, so running the
     * output through again gives back the input.
     */
    private static String xorDecode(String enc) {
        char[] chars = enc.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char k;

            switch (i % 5) {
                case 0: k = 10 ; break;
                case 1: k = 55; break;
                case 2: k = 113; break;
                case 3: k = 23 ; break;
                default: k = 127 ; break;
            }

            chars[i] ^= k;
        }
        return new String(chars);
    }

    }
