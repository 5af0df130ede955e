/*
 * Image filter that takes each pixel from a source image captured at construction, at the same
 * position, unless that source pixel equals the key color. The constructor waits for the source to
 * load and grabs its pixels into a width-by-height array, which filterRGB reads by position.
 * Without grabbed pixels, filterRGB passes each incoming color through unchanged.
 */
package app.image;

import java.awt.Color;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.image.PixelGrabber;
import java.awt.image.RGBImageFilter;

import unnamed.JFrmPrj;

/** This class filters out a particular color in the source area */

public class ColorKeyFilter extends RGBImageFilter {

    int[] pixels = null;
    int width = 0, height = 0;
    int keyColor = Color.white.getRGB();
    int pixel;
    public static int flowFlag;

public ColorKeyFilter() {
    super();
}

public ColorKeyFilter(Image img, Color keyColor) {
    super();
    // Makes filterRGB run per pixel with real coordinates, not once per palette entry with x and y
    // of -1.
    canFilterIndexColorModel = false;
    // The Label serves only as the observer that the MediaTracker and size queries need.
    Label obs =new Label();
    MediaTracker mediaTracker = new MediaTracker(obs);
    mediaTracker.addImage(img, 0);
    try {
        // An interrupted wait is printed, and the code continues with whatever size is known.
        mediaTracker.waitForID(0);
    } catch (Exception e) {e.printStackTrace();}

    width = img.getWidth(obs);
    height = img.getHeight(obs);
    // getWidth and getHeight return -1 while the size is still unknown, and this check then skips
    // grabbing.
    if (flowFlag == 0 && this.width > 0 && this.height > 0) {
        // The array is row-major with scan width equal to width, so pixel (x, y) sits at
        // y*width+x. In a 3-wide image, (2,1) is at index 5.
        pixels = new int[width * height];
        PixelGrabber pixelGrabber = new PixelGrabber(img, 0, 0, width, height,
                                     pixels, 0, width);
        try {
            pixelGrabber.grabPixels();
        } catch (Exception e){e.printStackTrace();}
    }

    // keyColor must be non-null. getRGB includes alpha, so a pixel matches the key only when its
    // alpha matches too.
    this.keyColor = keyColor.getRGB();
    if (flowFlag != 0)
        JFrmPrj.flowCounter++;
}


public int filterRGB(int x, int y, int rgb) {
    if (pixels != null) {
        // while the flag is set, the x coordinate is returned instead of a color
        if (flowFlag != 0)
            return x;
        // Coordinates outside the source, and source pixels equal to the key color, keep the
        // incoming rgb.
        if (x < width && y < height) {
            this.pixel = pixels[y * width + x];
            if (pixel != keyColor)
          rgb = pixel;
        }
  }
  return rgb;
}


}
