package imaging;

import app.filechooser.Resources;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.File;

import javax.swing.JOptionPane;

import app.image.ColorKeyFilter;
import app.image.LanczosResampler;
import app.image.crop.CropFilter;
import unnamed.JFrmPrj;
import unnamed.ImageList;
import unnamed.ImageSettings;
import unnamed.AppStatus;
import unnamed.WindowSettings;
import unnamed.ExportSettings;
import unnamed.LocaleSettings;
import unnamed.FileImageUtil;

/**
 *  Methods for building a single full-document image.  Each
 *  page is composited from the corresponding source file,
 *  image settings, and an optional text overlay.  This
 *  causes an entire document to occupy memory for a short
 *  time.
 */
public class PageImages {
  private static JFrmPrj frame = null;
  public static boolean busyFlag;

  /**
   *  Sets the frame to be used by the PageImages class
   *  when any components or resources are needed.
   */
  public static void setFrame(JFrmPrj frame) {
    PageImages.frame = frame;
  }

  /**
   *  Iterates through all the images and returns a single
   *	scrolling image.  Uses the display size or full size,
   *	depending on the iScreen flag.
   */
  public static Image captureFullImage(boolean iScreen, Dimension size) {
    Dimension dim = new Dimension(10, 10);
    Image iTempImage = null;

    System.gc();

    if (ImageList.size() > 0) {
      if (iScreen)
        dim = new Dimension(WindowSettings.getWidth(), WindowSettings.getHeight());
      else
        dim = new Dimension(ExportSettings.getWidth(), ExportSettings.getHeight());

      int wd = dim.width;
      int ht = dim.height * ImageList.size();

      try {
        int iArray[] = new int[wd * ht];
        float progressMax = 100.0f / (ImageList.size() + 1);
        float progressSum = 0.0f;

        for (int loop = 0; loop < ImageList.size(); loop++) {
          Image iImage;

          if (iScreen || LocaleSettings.isEnabled())
            iImage = renderPage(loop, null);
          else
            iImage = renderPage(loop, decodeString(""));

          iImage = iImage.getScaledInstance(dim.width, dim.height, Image.SCALE_FAST);

          System.arraycopy(grabPixels(iImage, dim.width, dim.height),
                           0,
                           iArray,
                           (loop * dim.width * dim.height),
                           (dim.width * dim.height));

          progressSum += progressMax;
          frame.setProgress(progressSum);
          AppStatus.updateMemoryLabels();
        }

        iTempImage = frame.createImage(new MemoryImageSource(wd, ht, iArray, 0, wd));
        FileImageUtil.waitForImage(frame, iTempImage);

        frame.setProgress(100.0f);
        iArray = null;
        System.gc();
        frame.setProgress(0.0f);
        AppStatus.updateMemoryLabels();
      }

      catch (OutOfMemoryError e) {
        e.printStackTrace();
        JOptionPane.showMessageDialog(frame,
                                      Resources.getString(decodeString("")),
                                      Resources.getString(decodeString("")),
                                      JOptionPane.ERROR_MESSAGE);
      }
    }

    else {
      JOptionPane.showMessageDialog(frame,
                                    Resources.getString(decodeString("")),
                                    Resources.getString(decodeString("")),
                                    JOptionPane.ERROR_MESSAGE);
    }

    size.setSize(dim);
    return iTempImage;
  }

  /**
   *  Renders a page image, with offset and background color
   *  taken into account.  The optional label text is rendered
   *  on top.  The image to render should be passed in the
   *  index parameter.
   */
  public static Image renderPage(int iIndex, String sLabel) {
    Image iLabelSource;
    Image iPageTarget = null;
    ColorKeyFilter iColorFilter;
    FilteredImageSource iFilteredSource;

    if (ImageList.size() > 0) {
      int wd = ImageList.getImageObject(0).getImageWidth();
      int ht = ImageList.getImageObject(0).getImageHeight();

      // Abstracted image offset method
      iPageTarget = Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(ImageList.getImage(iIndex).getSource(),
                                                                                    new CropFilter( -ImageList.getImageObject(iIndex).getPoint().x,
                                                                                                     -ImageList.getImageObject(iIndex).getPoint().y,
                                                                                                     ImageList.getImageObject(iIndex).getBackground())));
      FileImageUtil.waitForImage(frame, iPageTarget);

      if (sLabel != null) {
        // Make an image for the label text
        iLabelSource = createTextImage(sLabel, wd, ht, Color.white);

        iColorFilter = new ColorKeyFilter(iLabelSource, Color.white);
        iFilteredSource = new FilteredImageSource(iPageTarget.getSource(), iColorFilter);
        iPageTarget = Toolkit.getDefaultToolkit().createImage(iFilteredSource);
        FileImageUtil.waitForImage(frame, iPageTarget);
      }
    }

    return iPageTarget;
  }

  /**
   *  Renders text to an image.  The image has the given width
   *  and height and the specified background color.
   */
  public static Image createTextImage(String sMessage, int x1, int y1, Color bgColor) {
    Image iTextImage = frame.createImage(x1, y1);
    Graphics g = iTextImage.getGraphics();

    try {
      g.setColor(bgColor);
      g.fillRect(0, 0, x1, y1);

      //-- Draw the text in the image --//
      if (sMessage != null)
        drawFittedText(g, sMessage, x1, y1);
    }

    finally {
      g.dispose();
    }

    System.out.println(decodeString(""));
    return iTextImage;
  }

  /**
   *  Renders fitted text on a Graphics object.  The text
   *  is drawn in black in XOR mode against white, centered
   *  in the area given by the width x1 and height y1.  The
   *  font shrinks until the text fits the width.
   */
  private static void drawFittedText(Graphics g, String sText, int x1, int y1) {
    final int maxFontSize = 28;

    int fontSize = maxFontSize;
    g.setColor(Color.black);
    g.setXORMode(Color.white);
    g.setFont(new Font(decodeString(""), Font.BOLD, fontSize));

    while ((x1 < g.getFontMetrics().stringWidth(sText)) && (fontSize > 1)) {
      g.setFont(new Font(decodeString(""), Font.BOLD, --fontSize));
    }

    int textWidth = g.getFontMetrics().stringWidth(sText);
    int textHeight = g.getFontMetrics().getHeight();
    int xCenter = (x1 - textWidth) / 2;
    int yCenter = ((y1 - textHeight) / 2) + textHeight;

    g.drawString(sText, xCenter, yCenter);
  }

  /**
  *  Grabs an array of pixel data from the Image.  The Image
  *  parameter is a rendered image, and the data returned is
  *  the pixel data for that image.  The width and height must
  *  also be supplied.
  */
  public static int[] grabPixels(Image image, int x1, int y1) {
    int[] iPixelArray = new int[x1 * y1];
    PixelGrabber iGrabber = new PixelGrabber(image, 0, 0, x1, y1, iPixelArray, 0, x1);

    try {
      iGrabber.grabPixels();
    }

    catch (InterruptedException e) {
      e.printStackTrace();
    }

    return iPixelArray;
  }

  /**
  *  Grabs an array of pixel data from the Image.  The Image
  *  parameter is a rendered image, x0 and y0 give the upper left
  *  corner of the rectangle that you are grabbing from, and x1
  *  and y1 give its width and height.  The scansize parameter is
  *  the number of pixels per row in the returned array.
  */
  public static int[] grabRegionPixels(Image image, int x0, int y0, int x1, int y1, int scansize) {
    int[] iPixelArray = new int[x1 * y1];
    PixelGrabber iGrabber = new PixelGrabber(image, x0, y0, x1, y1, iPixelArray, 0, scansize);

    try {
      iGrabber.grabPixels();
    }

    catch (InterruptedException e) {
      e.printStackTrace();
    }

    return iPixelArray;
  }

  /**
   *  Iterates through all the images and returns a single
   *	scrolling image.  Uses the display size or full size,
   *	depending on the iScreen flag.
   */
  public static Image captureWithOverlay(boolean iScreen, Dimension size, ImageSettings iSettings) {
    Dimension dim = new Dimension(10, 10);
    Image iTempImage = null;
    Image iLabelSource;

    System.gc();

    if (ImageList.size() > 0) {
      if (iScreen)
        dim = new Dimension(WindowSettings.getWidth(), WindowSettings.getHeight());
      else
        dim = new Dimension(ExportSettings.getWidth(), ExportSettings.getHeight());

      int wd = dim.width;
      int ht = dim.height * ImageList.size();

      try {
        int iArray[] = new int[wd * ht];
        float progressMax = 100.0f / (ImageList.size() + 1);
        float progressSum = 0.0f;

        iLabelSource = (LocaleSettings.isEnabled()) ? null :
                       createTextImage(decodeString(""), dim.width, dim.height, Color.white);

        for (int loop = 0; loop < ImageList.size(); loop++) {
          Image iPageImage = renderPageWithOverlay(frame, loop, iSettings, dim.width, dim.height,
                                                   iLabelSource, Color.white);
          System.arraycopy(grabPixels(iPageImage, dim.width, dim.height),
                           0,
                           iArray,
                          (loop * dim.width * dim.height),
                          (dim.width * dim.height));

          progressSum += progressMax;
          frame.setProgress(progressSum);
          AppStatus.updateMemoryLabels();
        }

        iTempImage = frame.createImage(new MemoryImageSource(wd, ht, iArray, 0, wd));
        FileImageUtil.waitForImage(frame, iTempImage);

        frame.setProgress(100.0f);
        iArray = null;
        System.gc();
        frame.setProgress(0.0f);
        AppStatus.updateMemoryLabels();
      }

      catch (OutOfMemoryError e) {
        e.printStackTrace();
        JOptionPane.showMessageDialog(frame,
                                      Resources.getString(decodeString("")),
                                      Resources.getString(decodeString("")),
                                      JOptionPane.ERROR_MESSAGE);
      }
    }

    else {
      JOptionPane.showMessageDialog(frame,
                                    Resources.getString(decodeString("")),
                                    Resources.getString(decodeString("")),
                                    JOptionPane.ERROR_MESSAGE);
    }

    size.setSize(dim);
    return iTempImage;
  }

  /**
  *  Renders all the elements of a page to a single image, which is
  *  returned by this method.  The source file is loaded, cropped,
  *  resized and rotated according to the settings, then offset
  *  and given its background color.  The label image, if any, is
  *  placed over the result.
  */
  public static Image renderPageWithOverlay(Component iComponent, int iIndex, ImageSettings iSettings,
           int wd, int ht, Image iLabelImage, Color bgColor) {

    Image iPageTarget = null;
    File iSourceFile = null;

    Rectangle boundRect = new Rectangle();
    int iPageArray[];
    int iMaskArray[];

    iSourceFile = ImageList.getFile(iIndex);

    //-- Note that offsets to be passed to loadImagePixels are relative
    //-- to the original image, not the relocated/resized image.

    switch (iSettings.getRotation()) {
      case 1:
        iMaskArray = loadImagePixels(iComponent, iSourceFile, iSettings.getOffsetY(),
                                     1 - iSettings.getOffsetX() - iSettings.getScaleX(),
                                     iSettings.getScaleY(), iSettings.getScaleX(), boundRect);
        iPageArray = resizePixels(boundRect.width, boundRect.height, iMaskArray, ht, wd);
        iPageArray = FileImageUtil.rotatePixels(iPageArray, ht, wd, 1);
        break;

      case 2:
        iMaskArray = loadImagePixels(iComponent, iSourceFile, 1 - iSettings.getScaleX() - iSettings.getOffsetX(),
                                     1 - iSettings.getScaleY() - iSettings.getOffsetY(),
                                     iSettings.getScaleX(), iSettings.getScaleY(), boundRect);
        iPageArray = resizePixels(boundRect.width, boundRect.height, iMaskArray, wd, ht);
        iPageArray = FileImageUtil.rotatePixels(iPageArray, wd, ht, 3);
        break;

      case 3:
        iMaskArray = loadImagePixels(iComponent, iSourceFile, 1 - iSettings.getOffsetY() - iSettings.getScaleY(),
                                     iSettings.getOffsetX(), iSettings.getScaleY(), iSettings.getScaleX(), boundRect);
        iPageArray = resizePixels(boundRect.width, boundRect.height, iMaskArray, ht, wd);
        iPageArray = FileImageUtil.rotatePixels(iPageArray, ht, wd, 2);
        break;

      default:
        iMaskArray = loadImagePixels(iComponent, iSourceFile, iSettings.getOffsetX(), iSettings.getOffsetY(),
                                     iSettings.getScaleX(), iSettings.getScaleY(), boundRect);
        iPageArray = resizePixels(boundRect.width, boundRect.height, iMaskArray, wd, ht);
        break;
    }

    iPageTarget = Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(wd, ht, iPageArray, 0, wd));
    FileImageUtil.waitForImage(frame, iPageTarget);

    // Abstracted image offset method
    iPageTarget = offsetImage(iPageTarget, wd, ht, -(int) (ImageList.getImageObject(iIndex).getFractionX() * wd),
                                                   -(int) (ImageList.getImageObject(iIndex).getFractionY() * ht),
                                                   ImageList.getImageObject(iIndex).getBackground());

    // Apply the label text, placed over the image
    if (iLabelImage != null)
      iPageTarget = overlayImage(iPageTarget, iLabelImage, bgColor);

    return iPageTarget;
  }

  /**
  *  A subroutine of the renderPageWithOverlay routine that loads
  *  a pixel value array from an image.  The fractional offset
  *  within the image (x and y), the fractional width and height
  *  to be returned, and a pre-constructed rectangle where the
  *  resulting pixel bounds will be placed are the specified
  *  parameters.
  *
  *  The Component param should be the frame or anything else that
  *  is displayed when the method is being called.
  */
  private static int[] loadImagePixels(Component iComponent, File iFile,
                                       float x, float y, float scaleX, float scaleY,
                                       Rectangle boundRect) {
    Image iPageSource = FileImageUtil.loadImage(iComponent, iFile.getAbsolutePath());

    int dx = (int) (iPageSource.getWidth(iComponent) * x);
    int dy = (int) (iPageSource.getHeight(iComponent) * y);
    int dw = (int) (iPageSource.getWidth(iComponent) * scaleX);
    int dh = (int) (iPageSource.getHeight(iComponent) * scaleY);

    boundRect.setBounds(dx, dy, dw, dh);

    return grabRegionPixels(iPageSource, dx, dy, dw, dh, dw);
  }

  /**
  *  A subroutine of the renderPageWithOverlay routine that resamples
  *  a pixel value array from the source width and height to the
  *  target width x1 and height y1.  The source array is returned
  *  unchanged when the sizes already match.
  */
  private static int[] resizePixels(int sourceX, int sourceY,
                                    int[] sourceArray, int x1, int y1) {
    int[] iResultArray = null;

    // Make scaling calculations
    if ((sourceX != x1) || (sourceY != y1)) {
      iResultArray = new int[x1 * y1];
      int rtnx = 0;

      double x = 0.0;
      double y = 0.0;
      double xinc = (double) (sourceX - 1) / x1;
      double yinc = (double) (sourceY - 1) / y1;

      for (int row = 0; row < y1; row++) {
        for (int col = 0; col < x1; col++) {
          iResultArray[rtnx + col] = LanczosResampler.sampleBicubic(sourceArray, sourceX, sourceY, x, y);
          x += xinc;
        }

        rtnx += x1;
        y += yinc;
        x = 0.0;
      }
    }

    // Scaling not needed, just grab image as is
    else {
      iResultArray = sourceArray;
    }

    return iResultArray;
  }

  /**
   *  Offsets an image, filling the uncovered area with the
   *  background color, and returns the offset image once it
   *  has been loaded.
   */
  public static Image offsetImage(Image iImage, int wd, int ht,
                                  int offsetX, int offsetY, Color bgColor) {
    FilteredImageSource iColorSource = new FilteredImageSource(iImage.getSource(),
                                                               new CropFilter(offsetX, offsetY, bgColor));
    iImage = Toolkit.getDefaultToolkit().createImage(iColorSource);

    FileImageUtil.waitForImage(frame, iImage);
    return iImage;
  }

  /**
  *  This is a special image combining method.  The source image
  *  and overlay image must be passed.  The overlay image is keyed
  *  on the given background color and rendered over the source
  *  image.
  */
  public static Image overlayImage(Image iImage1, Image iImage2, Color iBackGround) {
    FilteredImageSource iColorSource;

    // Make sure image2 exists (was actually created)
    if (iImage2 != null) {
      iColorSource = new FilteredImageSource(iImage1.getSource(), new ColorKeyFilter(iImage2, iBackGround));
      iImage1 = Toolkit.getDefaultToolkit().createImage(iColorSource);
      FileImageUtil.waitForImage(frame, iImage1);
    }

    return iImage1;
  }

  /**
   *  Performs a decode operation on the text string, XOR-ing
   *  each character with a key chosen by its position.
   */
  private static String decodeString(String codeString) {
    if (codeString.length() == 0) return codeString;
    char[] finishedText = codeString.toCharArray();

    int length = finishedText.length;
    int counter = 0;

    do {
      char cur = finishedText[counter];
      char rot;

      switch (counter % 5) {
        case 0: rot = (char) 35; break;
        case 1: rot = (char) 113; break;
        case 2: rot = (char) 53; break;
        case 3: rot = (char) 89; break;
        default: rot = (char) 124; break;
      }

      finishedText[counter] = (char)(cur ^ rot);
      counter++;
    }
    while (counter < length);

    return new String(finishedText);
  }
}
