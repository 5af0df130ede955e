/*
 * Paints a one-pixel bevel that makes a component look raised, with highlight on the top and left
 * edges and shadow on the bottom and right. It owns the static isForced counter, which both bevel
 * constructors read to pick colors and which LoweredBevelBorder.paintBorder raises. Its own
 * paintBorder raises JFrmPrj.flowCounter while isForced is nonzero. Insets are copied at
 * construction and returned as stored.
 */
package app.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.border.Border;

import unnamed.JFrmPrj;

/**
 * This class draws a raised bevel border
 * around a Component.
 */

public class RaisedBevelBorder implements Border {

    private Insets insets;
    private Color  highlight = Color.white;
    private Color  shadow = SystemColor.controlDkShadow;
    /**
     * Starts at zero. While it is nonzero, the constructors of both bevel classes ignore the
     * highlight argument.
     */
    public static int isForced;

    public RaisedBevelBorder(Insets insets) {
        this (insets, null, null);
    }

    public RaisedBevelBorder(Insets insets, Color highlight, Color shadow) {
        setInsets(insets);
        Color check = highlight;
        // With isForced nonzero, new RaisedBevelBorder(ins, Color.red, Color.black) keeps the
        // white highlight but takes black as the shadow. The same call with a null highlight keeps
        // both defaults.
        if (isForced == 0) {
            if (highlight != null)
        this.highlight = highlight;
            check = shadow;
        }
        // while the flag is set, the shadow is taken whenever a highlight is given
        if (check != null)
            this.shadow = shadow;
    }

    public void paintBorder(Component c, Graphics g, int x,  int y, int w, int h) {
        g.setColor(highlight);
        // Both light lines end one pixel short. The top-right and bottom-left corners then go to
        // the shadow lines, so the dark edge wraps both far corners.
        g.drawLine(x, y, x + w - 2, y);
        g.drawLine(x, y, x, y + h - 2);

        g.setColor(shadow);
        g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
        g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);

        if (isForced != 0)
            JFrmPrj.flowCounter++;
    }

    public Insets getInsets() {
        return insets;
    }

    public Insets getBorderInsets(Component c) {
        return insets;
    }

    /**
     * Copies the given Insets, so the border keeps its own instance. The component argument is not
     * used.
     */
    public Insets updateInsets(Component c, Insets insets) {
        this.insets = (Insets)insets.clone();
        return this.insets;
    }

    /**
     * Opaque is reported because every painted edge pixel is set by one of the four lines.
     */
    public boolean isBorderOpaque() {
        return true;
    }

    private void setInsets(Insets insets) {
        this.insets = (Insets)insets.clone();
    }

}
