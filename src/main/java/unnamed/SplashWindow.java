/*
 * Shows a picture in an undecorated window centered on screen. The picture comes from a path
 * joined with the platform separator, or from a location the caller gives. If loading has not
 * completed, a blank 325 by 250 image is used so the window still gets a size. Closing the window
 * goes through DialogCloseListener to closeWindow, which hides and disposes the window and lowers
 * AboutDialog's open count.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.MediaTracker;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.ImageIcon;

import app.ui.ImagePanel;

public class SplashWindow extends Window {

    /**
     * As a field initializer, this default path is resolved before any constructor body runs. A
     * non-null imageLocation then replaces it.
     */
    ImageIcon icon = new ImageIcon(String.valueOf(new StringBuffer(decodeString("")).append(File.separator).append(decodeString(""))));
    ImagePanel imagePanel = new ImagePanel();

    public SplashWindow() {
        this(null);
    }

    /**
     * Creates a splash window owned by the given frame.
     */
    public SplashWindow(Frame owner) {
        this(owner, null);
    }

    public SplashWindow(Frame owner, String imageLocation) {
        super(owner);
        // The UI is built only when Flags.flag is zero. Otherwise no layout, size, listeners or
        // picture are set.
        if (Flags.flag == 0) {
            if (imageLocation != null)
                icon = new ImageIcon(imageLocation);
            // Exceptions from building the UI are printed and swallowed, which can leave the
            // window partly built.
            try {
                buildUi();
            } catch (Exception e) {
                e.printStackTrace();
            } // catch
        } // if
    } // constructor

    void buildUi() {
        this.setLayout(new BorderLayout());
        // missing art: a blank picture the size of the about box this window stands for
        if (icon.getImageLoadStatus() != MediaTracker.COMPLETE)
            icon.setImage(new BufferedImage(325, 250, BufferedImage.TYPE_INT_ARGB));
        // The window size follows the icon, for example 325 by 250 when the blank fallback image
        // is used.
        this.setSize(icon.getIconWidth(), icon.getIconHeight());
        // Center window.
        FileImageUtil.centerWindow(this);
        // This listener routes window closing to dismiss and then to closeWindow.
        this.addWindowListener(new DialogCloseListener(this));
        // Set image icon.
        imagePanel.setTileImage(icon.getImage());
        imagePanel.addMouseListener(new WindowCloseMouseAdapter(this));
        add(imagePanel, BorderLayout.CENTER);
    }

    /**
     * The window is hidden before it is disposed. Each call decrements AboutDialog's open count
     * once and drops the icon reference.
     */
    private void closeWindow() {
        setVisible(false);
        AboutDialog.decrementOpenCount();
        icon = null;
        dispose();
    }

    /**
     * Static entry point for DialogCloseListener, since closeWindow is private.
     */
    static void dismiss(SplashWindow splash) {
        splash.closeWindow();
    }

    /**
     * Returns a copy of the text with each character XORed against one of five fixed keys, chosen
     * by index modulo 5. Empty input returns an empty string.
     */
    private static String decodeString(String text) {
        char[] chars = text.toCharArray();
        int length = chars.length;
        int index = 0;
        boolean done = length <= 1;
        for (;;) {
            if (!done) {
                done = true;
                continue;
            }
            if (index >= length) {
                break;
            }
            done = false;
            int col = index % 5;
            char[] buffer = chars;
            int offset = index;
            for (;;) {
                char current = buffer[offset];
                int key;
                switch (col) {
                    case 0:
                        key = 117;
                        break;
                    case 1:
                        key = 58;
                        break;
                    case 2:
                        key = 1;
                        break;
                    case 3:
                        key = 98;
                        break;
                    default:
                        key = 28;
                        break;
                }
                buffer[offset] = (char) (current ^ key);
                ++index;
                if (length != 0) {
                    done = true;
                    break;
                }
                buffer = chars;
                offset = length;
            }
        }
        return new String(chars);
    }
} // End class SplashWindow.
