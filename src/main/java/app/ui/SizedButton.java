/*
 * JButton whose preferred size is fixed when it is built, whatever its content; the no-argument
 * form gives 25 by 25 pixels.
 */
package app.ui;

import java.awt.Dimension;

import javax.swing.JButton;

public class SizedButton extends JButton {
    private int width,
                height;

    public SizedButton() {
        this(25, 25);
    }

    public SizedButton(Dimension size) {
        this(size.width, size.height);
    }
    
    public SizedButton(int w, int h) {
        width = w;
        height = h;
    }

    /**
     * Because this is an override, a later setPreferredSize call doesn't change the size reported
     * here.
     */
    public Dimension getPreferredSize() {
        return new Dimension(width, height);
    }
}
