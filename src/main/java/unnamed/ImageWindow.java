/*
 * Shows an image in an undecorated window that is sized to the image and centered on screen.
 * ImageWindowActivationListener hides and disposes the window the first time its owner frame is
 * activated.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;

public class ImageWindow extends Window {

    Image image = null;

    /**
     * The window starts hidden at a fixed 407 by 285 with no layout manager. The second
     * constructor replaces this size with the image's.
     */
    public ImageWindow(Frame owner) {
        super(owner);
        setLayout(null);
        setSize(407, 285);
        setVisible(false);
    } // constructor

    public ImageWindow(Frame owner, String pathName) {
        this(owner);
        owner.addWindowListener(new ImageWindowActivationListener(this));

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        // Load the image.
        try {
            image = toolkit.getImage(pathName);
            MediaTracker tracker = new MediaTracker(this);
            tracker.addImage(image, 0);
            // Blocks until the image finishes loading, so the width and height read below are
            // known.
            tracker.waitForID(0);
        } catch (Exception e) {
            e.printStackTrace();
        } // catch

        // Center window.
        Dimension screenSize = toolkit.getScreenSize();
        Dimension size =
                new Dimension(image.getWidth(this),
                        image.getHeight(this));
        setSize(size);
        // For example, a 400 by 300 image on a 1280 by 1024 screen is placed at (440, 362).
        setLocation(
                (screenSize.width - size.width) / 2,
                (screenSize.height - size.height) / 2);
        setVisible(true);
        toFront();
    } // constructor

    /**** methods ****/

    public void paint(Graphics g) {
        // The image is stretched to the window's current size.
        g.drawImage(
                image, // img
                0, 0, // dstx1, dsty1
                getSize().width, getSize().height, // dstx2, dsty2
                this); // observer
    }
}
