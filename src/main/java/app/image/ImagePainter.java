/*
 * Declares one operation: drawing an image into a given rectangle with an ImageObserver.
 */
package app.image;

import java.awt.Graphics;
import java.awt.image.ImageObserver;

public interface ImagePainter {
  /**
   * 指定された矩形の描画領域へ画像を描画します。
   */
  public void draw(Graphics graphics, int x, int y, int width, int height,
      ImageObserver observer);
}
