/*
 * Loads an image file and wraps it in a DraggableImagePanel for display. With ImageSettings, the
 * source is cropped by fractions of its size and fitted into 640 by 480 by the private
 * rotateImage, which only scales. FileImageUtil then turns it a quarter, a half or three quarters
 * according to the rotation. The crop fractions are given in the turned image's frame and are
 * mapped back onto the unturned source before cropping. Without settings, the image is shown as
 * loaded.
 */
package unnamed;

import app.ui.DraggableImagePanel;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Label;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.File;

class ImageHolder {

    private static final Dimension MAX_SIZE = new Dimension(640, 480);
    private File file = null;
    private DraggableImagePanel image = null;
    /**
     * Set by rotateImage to the cropped image's size in display orientation, before fitting. It
     * stays null when no ImageSettings were given.
     */
    private Dimension scaledSize = null;

    public ImageHolder(File file) {
        this(file, null);
    }

    public ImageHolder(File file, ImageSettings imageSettings) {
        loadImage(file, imageSettings);
    }

    public void loadImage(File file) {
        loadImage(file, null);
    }

    /**
     * Loads the file, cropped and rotated by the given ImageSettings when there are any
     */
    public void loadImage(File file, ImageSettings imageSettings) {
        this.file = file;
        // A throwaway AWT component that serves as the image observer for the waits and size
        // queries during cropping and scaling.
        Label label = new Label();
        Image sourceImage = FileImageUtil.loadImage(JFrmPrj.frame, file.getAbsolutePath());
        Image image = null;

        // Waiting for the full load is needed because getWidth and getHeight return -1 until the
        // size is known.
        FileImageUtil.waitForImage(JFrmPrj.frame, sourceImage);
        Image croppedImage;
        Image rotatedImage;
        if (imageSettings != null) {
            switch (imageSettings.getRotation()) {
                case 1:
                    // For a quarter turn right, the source x comes from offsetY and the source y
                    // mirrors the x range, with width and height swapped. Example: offsetX 0.1 and
                    // scaleX 0.5 give source y = 1 - 0.1 - 0.5 = 0.4.
                    croppedImage = cropImage(label, sourceImage, imageSettings.getOffsetY(),
                            1 - imageSettings.getOffsetX() - imageSettings.getScaleX(),
                            imageSettings.getScaleY(), imageSettings.getScaleX());
                    rotatedImage = rotateImage(label, croppedImage, 1);
                    image = FileImageUtil.rotateImage(label, rotatedImage, FileImageUtil.ROTATE_RIGHT);
                    break;
                case 2:
                    // A half turn mirrors both axes. With offsetX 0.1 and scaleX 0.5, the source
                    // range runs from 1 - 0.5 - 0.1 = 0.4 to 0.9, the mirror of 0.1 to 0.6.
                    croppedImage = cropImage(label, sourceImage,
                            1 - imageSettings.getScaleX() - imageSettings.getOffsetX(),
                            1 - imageSettings.getScaleY() - imageSettings.getOffsetY(),
                            imageSettings.getScaleX(), imageSettings.getScaleY());
                    rotatedImage = rotateImage(label, croppedImage, 2);
                    image = FileImageUtil.rotateImage(label, rotatedImage, FileImageUtil.ROTATE_HALF);
                    break;
                case 3:
                    croppedImage = cropImage(label, sourceImage,
                            1 - imageSettings.getOffsetY() - imageSettings.getScaleY(),
                            imageSettings.getOffsetX(),
                            imageSettings.getScaleY(), imageSettings.getScaleX());
                    rotatedImage = rotateImage(label, croppedImage, 3);
                    image = FileImageUtil.rotateImage(label, rotatedImage, FileImageUtil.ROTATE_LEFT);
                    break;
                default:
                    // Any exception while cropping, scaling or copying pixels falls back to the
                    // uncropped, unscaled source image.
                    try {
                        croppedImage = cropImage(label, sourceImage,
                                imageSettings.getOffsetX(),
                                imageSettings.getOffsetY(),
                                imageSettings.getScaleX(),
                                imageSettings.getScaleY());
                        image = rotateImage(label, croppedImage, 0);
                        FileImageUtil.waitForImage(label, image);
                        int w = image.getWidth(label);
                        int h = image.getHeight(label);
                        int pix[] = new int[w * h];
                        PixelGrabber pg = new PixelGrabber(
                                image, 0, 0, w, h, pix, 0, w);
                        try {
                            pg.grabPixels();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        image = Toolkit.getDefaultToolkit()
                                .createImage(new MemoryImageSource(w, h, pix, 0, w));

                    } catch (Exception e) {
                        e.printStackTrace();
                        image = sourceImage;
                    }
                    break;
            }
            FileImageUtil.waitForImage(JFrmPrj.frame, image);
        } else {
            image = sourceImage;
        }
        try {
            this.image = new DraggableImagePanel(image, false, new Point(0, 0), new Point(0, 0));
            // a new frame takes the sub-mode the window is in
            if (AppStatus.getSubMode() == AppStatus.MODE_4)
                this.image.setMode(DraggableImagePanel.MODE_POINT);
        } catch (OutOfMemoryError error) {
            throw error;
        }
    }

    /**
     * Turns fractional offsets and sizes into pixels by truncation. For an 800-pixel-wide image,
     * offsetX 0.25 and scaleX 0.5 give a 400-pixel-wide region starting at x 200. If grabPixels
     * fails, the array stays all zero and the result is a blank image of the same size.
     */
    private Image cropImage(Component component, Image image, float offsetX, float offsetY,
                            float scaleX, float scaleY) {
        FileImageUtil.waitForImage(component, image);
        int offsetXpixels = (int) (image.getWidth(component) * offsetX);
        int offsetYPixels = (int) (image.getHeight(component) * offsetY);
        int scaleXPixels = (int) (image.getWidth(component) * scaleX);
        int scaleYPixels = (int) (image.getHeight(component) * scaleY);

        int pix[] = new int[scaleXPixels * scaleYPixels];
        PixelGrabber pg = new PixelGrabber(image, offsetXpixels, offsetYPixels, scaleXPixels, scaleYPixels, pix, 0, scaleXPixels);
        try {
            pg.grabPixels();
        } catch (Exception e) {
            e.printStackTrace();
        }
        image = Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(scaleXPixels, scaleYPixels, pix, 0, scaleXPixels));
        return image;
    }

    private Image rotateImage(Component component, Image image, int rotate) {
        FileImageUtil.waitForImage(component, image);
        switch (rotate) {
            case 1:
            case 3:
                // For quarter turns, width and height are swapped, so the checks test the size
                // after FileImageUtil turns the image. A width of 480 set here becomes a height of
                // 480 once the image is turned.
                scaledSize = new Dimension(image.getHeight(component), image.getWidth(component));
                if (scaledSize.width > MAX_SIZE.width
                        || scaledSize.height > MAX_SIZE.height) {
                    // A ratio above 0.75 means taller than 4:3, so height is the limiting side.
                    // The -1 keeps the aspect ratio.
                    if ((float) scaledSize.height / scaledSize.width > 0.75) {
                        return image.getScaledInstance(480, -1, Image.SCALE_FAST);
                    } else {
                        return image.getScaledInstance(-1, 640, Image.SCALE_FAST);
                    }
                }
                return image;
            default:
                scaledSize = new Dimension(image.getWidth(component), image.getHeight(component));
                // Example: an image of 1000 by 600 has ratio 0.6, so it is scaled to 640 wide and
                // 600 * 640 / 1000 = 384 high.
                if (scaledSize.width > MAX_SIZE.width
                        || scaledSize.height > MAX_SIZE.height) {
                    if ((float) scaledSize.height / scaledSize.width > 0.75) {
                        return image.getScaledInstance(-1, 480, Image.SCALE_FAST);
                    } else {
                        return image.getScaledInstance(640, -1, Image.SCALE_FAST);
                    }
                }
                return image;
        }
    }

    public File getFile() {
        return file;
    }

    public Image getImage() {
        if (image == null) {
            return null;
        }
        return image.getSourceImage();
    }

    public Dimension getScaledSize() {
        return scaledSize;
    }

    public DraggableImagePanel getImageObject() {
        return image;
    }
}
