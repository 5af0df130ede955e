/*
 * A JLabel that draws optional lines over its painted text: underline, double underline,
 * strikethrough and an outline box, chosen by OR-ing bit flags. paint lets JLabel draw first, then
 * adds each requested decoration with the Graphics colour in effect. Line lengths are measured
 * from the label's font and text.
 */
package app.ui;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JLabel;

/**
 * This subclass of JLabel adds support for styled text, as set by the STYLE_ constants.
 * If no style is set, this component will perform the same as a regular
 * JLabel.
 */
public class StyledLabel extends JLabel {

    /**
     * Each flag is a single bit, so STYLE_UNDERLINE | STYLE_STRIKETHROUGH (0x05) draws both;
     * STYLE_PLAIN, which is zero, draws none.
     */
    public static final int
        STYLE_PLAIN             = 0x00,
        STYLE_UNDERLINE         = 0x01,
        STYLE_DOUBLE_UNDERLINE  = 0x02,
        STYLE_STRIKETHROUGH     = 0x04,
        STYLE_BOX               = 0x08;

    public StyledLabel() { this(""); }

    public StyledLabel(String label) {
        super(label);
        style = STYLE_PLAIN;
    }

    public StyledLabel(String label, int style) {
        super(label);
        this.style = style;
    }

    /** Returns the style constants for this label. */
    public int getStyle() { return this.style; }

    /** Set the style constants for this label. */
    public void setStyle(int style) { this.style = style; }

    public void paint(Graphics g) {
        super.paint(g);

        // setStyle does not call repaint, so a new style appears on the next paint.
        if(style != STYLE_PLAIN) {
            Point p1 = null, p2 = null;
            Rectangle r = new Rectangle(getSize());

            if((style & STYLE_UNDERLINE) == STYLE_UNDERLINE) {
                // Lines start at x = 0 and span the text's string width. Example: with height 20
                // and descent 4, the underline sits at y = 16 and a strikethrough at y = 10.
                p1 = new Point(0, r.height - getFontMetrics(getFont()).getDescent());
                p2 = new Point(getFontMetrics(getFont()).stringWidth(getText()), r.height - getFontMetrics(getFont()).getDescent());
                g.drawLine(p1.x, p1.y, p2.x, p2.y);
            }
            if((style & STYLE_DOUBLE_UNDERLINE) == STYLE_DOUBLE_UNDERLINE) {
                p1 = new Point(0, r.height - getFontMetrics(getFont()).getDescent());
                p2 = new Point(getFontMetrics(getFont()).stringWidth(getText()), r.height - getFontMetrics(getFont()).getDescent());
                g.drawLine(p1.x, p1.y, p2.x, p2.y);
                // The second line is drawn at the full component height, below the first.
                p1 = new Point(0, r.height);
                p2 = new Point(getFontMetrics(getFont()).stringWidth(getText()), r.height);
                g.drawLine(p1.x, p1.y, p2.x, p2.y);
            }
            if((style & STYLE_STRIKETHROUGH) == STYLE_STRIKETHROUGH) {
                p1 = new Point(0, r.height/2);
                p2 = new Point(getFontMetrics(getFont()).stringWidth(getText()), r.height/2);
                g.drawLine(p1.x, p1.y, p2.x, p2.y);
            }
            if((style & STYLE_BOX) == STYLE_BOX) {
                // Outlines the whole component bounds, independent of the text width.
                g.drawRect(r.x, r.y, r.width, r.height);
            }
        }
    }

    public void update(Graphics g) { paint(g); }

    private int style;
}
