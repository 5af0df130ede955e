/*
 * Worker thread that loads a set of files as images and scales each one to fit 400 by 300 through
 * FileImageUtil. It then opens a Flags window built from the frame, an ImageSettings, a localized
 * Resources string and the images. The constructor creates the ImageSettings for the frame and
 * stores the file array in it. run() disables controls on the EDT, loads the images with progress
 * updates, shows the window and re-enables controls.
 */
package unnamed;

import app.filechooser.Resources;

import java.awt.Dimension;
import java.awt.Image;
import java.io.File;

import javax.swing.SwingUtilities;

class ImageLoadThread extends Thread
{
  ImageSettings settings;
  private Runnable doneTask;
  private Runnable startTask;
  final JFrmPrj frame;

  public ImageLoadThread(JFrmPrj frame, File[] files)
  {
    this.frame = frame;

    this.settings = null;
    try {
      this.settings = new ImageSettings(frame);
    } catch (Exception e) {
    }
    this.settings.setFiles(files);

    this.startTask = new DisableImageLoadControls(this);
    this.doneTask = new EnableImageLoadControls(this);
  }

  public void run() {
    int flowState = Flags.flag;
    try {
      SwingUtilities.invokeAndWait(this.startTask);
    } catch (Exception e) {
      e.printStackTrace();
    }

    Image[] images = new Image[this.settings.getFiles().length];
    // With an empty file array, float division gives 100/0 = Infinity without throwing. The loop
    // body never runs, so the bar is simply set to 0 and the window opens with no images.
    float step = 100.0F / images.length;
    float progress = 0.0F;
    for (int i = 0; i < images.length; i++) {
      // Images are loaded and scaled in getFiles order, so images[i] always belongs to the i-th
      // file.
      images[i] = FileImageUtil.scaleImageToFit(this.frame, FileImageUtil.loadImage(this.frame, this.settings.getFiles()[i].getPath()), new Dimension(400, 300));
      progress += step;
      this.frame.progressBar.setValue((int)progress);

      if (flowState != 0) return;
    }
    this.frame.progressBar.setValue(0);

    new Flags(this.frame, this.settings, Resources.getString(decodeString("")), images)
      .setVisible(true);

    try
    {
      SwingUtilities.invokeAndWait(this.doneTask);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  static JFrmPrj getFrame(ImageLoadThread thread)
  {
    return thread.frame;
  }

  // XORs each character with a five-value rotating key
  private static String decodeString(String paramString)
  {
    // Empty input comes straight back, because the do-while body would otherwise index an empty
    // array.
    if (paramString.length() == 0) return paramString;
    char[] arrayOfChar = paramString.toCharArray();
    int i = 0;
    do {
      int j;
      switch (i % 5)
      {
      case 0:
        j = 122;
        break;
      case 1:
        j = 38;
        break;
      case 2:
        j = 30;
        break;
      case 3:
        j = 27;
        break;
      default:
        j = 98;
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ j);
      i++;
    } while (i < arrayOfChar.length);
    return new String(arrayOfChar);
  }
}
