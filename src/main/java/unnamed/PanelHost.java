/*
 * Declares what a host must supply: the view size, images looked up by string, a status line, a
 * code base, two painting hooks and point positioning.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.net.URL;

public interface PanelHost {

  Dimension getViewSize();

  Image getImage(String s);

  void setStatus(String s);

  void setCodeBase(URL url);

  void paintFrame(Graphics g);

  void paintOverlay(Graphics g);

  void setViewPoint(Point p);

  void setOrigin(Point p);

  void moveTo(Point p, boolean constraint);
}
