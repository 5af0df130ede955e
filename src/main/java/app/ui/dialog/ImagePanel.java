/*
 * Paints a stack of ImagePainter layers in insertion order on top of the panel's normal
 * background. Each layer is drawn into the rectangle set by setRegion, or over the whole panel
 * when no region is set.
 */
package app.ui.dialog;

import app.image.ImagePainter;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JPanel;

public class ImagePanel extends JPanel {
    Vector layers = new Vector (1, 1);
    Rectangle bounds = null;

    public void addLayer (ImagePainter layer) {
      layers.addElement (layer);
    }

    public void setRegion (Rectangle bounds) {
      // The rectangle is copied, so later changes to the caller's Rectangle do not move the
      // region.
      this.bounds = new Rectangle (bounds);
    }

    public void setRegion (int X, int Y, int Width, int Height) {
      this.bounds = new Rectangle (X, Y, Width, Height);
    }

    public void paintComponent (Graphics g) {
      super.paintComponent (g);
      // An exception from any layer ends painting for that pass, so the remaining layers are
      // skipped with no error shown.
      try {
        for (int i = 0; i < layers.size (); i ++)
          if (bounds == null) ((ImagePainter)layers.elementAt (i)).draw (g, 0, 0,
              this.getWidth(),
              this.getHeight(),
              this);
          else ((ImagePainter)layers.elementAt (i)).draw (g,
                  bounds.x, bounds.y,
                  bounds.width, bounds.height,
                  this);
      } catch (Exception e) {
        // painting errors are ignored
      }
    }
  }
