/*
 * An Icon that reports a caller-chosen width and height but draws its image at the right end of
 * that width, so the unused left part acts as indentation. The EntryCellRenderer that created it
 * is passed to drawImage as the image observer.
 */
package app.filechooser.api;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.Icon;

class IndentedIcon implements Icon {
  
  private Image image;
  private int width;
  private int height;

  private final EntryCellRenderer owner;

  public IndentedIcon(EntryCellRenderer owner, Image image, int width, int height) {
    this.owner = owner;
    this.image = image;
    this.width = width;
    this.height = height;
  }

  public void paintIcon(Component c, Graphics g, int x, int y) {
    // The image is placed 16 pixels in from the right edge. With a width of 40 it is drawn at x +
    // 24, and with the minimum width of 16 it is drawn at x.
    g.drawImage(image, x + width - 16 , y, owner);
  }

  public Image getImage () {
    return image;
  }

  public int getIconWidth() {
    return width;
  }

  public int getIconHeight() {
    return height;
  }
}
