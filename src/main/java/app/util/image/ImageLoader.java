package app.util.image;

import java.awt.Component;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Toolkit;

import unnamed.JFrmPrj;

/**
 * Loads images and waits with a MediaTracker until they are fully loaded.
 */
public class ImageLoader {
  protected static Component trackingComponent = null;
  public static int mode;

  /**
   * Uses a MediaTracker to return a loaded Image from the specified file, or
   * null if it could not be loaded or waiting for it was interrupted.
   */
  public static Image loadImage(Component component, String filename) {
    Image image = Toolkit.getDefaultToolkit().getImage(filename);
    if (!waitForImage(component, image))
      image = null;
    if (mode != 0) {
      JFrmPrj.counter++;
    }
    return image;
  }

 
  public static boolean waitForImage(Component component, Image image) {
    if (component == null) {
      if (trackingComponent == null)
        trackingComponent = new Label();
      component = trackingComponent;
    }
    MediaTracker tracker = new MediaTracker(component);
    tracker.addImage(image, 0);
    try {
      tracker.waitForID(0);
    } catch (InterruptedException ie) {
      return false;
    }
    return !tracker.isErrorID(0);
  }

}
