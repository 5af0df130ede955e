/*
 * Shifts each incoming pixel by offsetX and offsetY into a buffer pre-filled with fillColor, and
 * drops pixels that land outside the image. setDimensions must run before setPixels, because it
 * allocates the buffer and sets width and height. Pixels are only collected as they arrive. When
 * the image completes, the whole buffer goes downstream in one call in the default RGB model.
 * setProperties also records the offsets in the property table, appending to any earlier values.
 */
package app.image.crop;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.ColorModel;
import java.awt.image.ImageFilter;
import java.util.Hashtable;

/**
 * Moves the pixels of an image by a fixed offset and fills the uncovered area with a colour
 */
public class CropFilter extends ImageFilter {

    /**
     * Colour model for everything sent downstream, since the buffer holds default RGB values.
     */
    ColorModel colorModel = ColorModel.getRGBdefault();
    int offsetX = 0;
    int offsetY = 0;
    int fillColor = Color.white.getRGB();
    int width = 0;
    int height = 0;
    Rectangle bounds = new Rectangle();
    /**
     * Row-major buffer of width*height RGB values, null until setDimensions allocates it.
     */
    int[] pixels;

    public CropFilter() {
        this(0, 0, Color.white);
    }

    public CropFilter(int offsetX, int offsetY, Color fillColor) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.fillColor = fillColor.getRGB();
    }

    public void setDimensions(int cw, int ch) {
        // Every entry starts as fillColor, so any area no shifted pixel reaches keeps that colour;
        // for example, a 3x2 image gives 6 filled entries.
        pixels = new int[cw * ch];
        for (int y = 0, i = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                pixels[i + x] = fillColor;
            }

            i += cw;
        }

        width = cw;
        height = ch;

        if(offsetX>0){
            bounds.x = 0;
        }else{
            // A negative offset moves the start right by its size plus one, for example offsetX -2
            // gives bounds.x 3.
            bounds.x = (-offsetX + 1);
        }
        bounds.width=cw-Math.abs(offsetX);

        if(offsetY>0){
            bounds.y = 0;
        }else{
            bounds.y = (-offsetY + 1);
        }
        bounds.height=ch-Math.abs(offsetY);

        consumer.setDimensions(cw, ch);
    }

    public void setProperties(Hashtable hashtable) {

        final String cropX = decodeString("");
        final String cropY = decodeString("");

        String strOffsetX = Integer.toString(offsetX);
        String strOffsetY = Integer.toString(offsetY);

        Object previousOffsetX = hashtable.get(cropX);
        Object previousOffsetY = hashtable.get(cropY);

        //accumulate offsets
        if (previousOffsetX != null) {
            if (previousOffsetX instanceof String) {
                strOffsetX = String.valueOf(previousOffsetX) + decodeString("") + strOffsetX;
            }

            previousOffsetY = hashtable.get(cropY);
        }

        if (previousOffsetY != null) {
            if (previousOffsetY instanceof String) {
                strOffsetY = String.valueOf(previousOffsetY) + decodeString("") + strOffsetY;
            }

        }

            hashtable.put(cropX, strOffsetX);
            hashtable.put(cropY, strOffsetY);

        consumer.setProperties(hashtable);
    }

    public void setColorModel(ColorModel cm) {

        consumer.setColorModel(colorModel);
    }

    public void setHints(int hints) {
        // The buffer is sent in one top-down call of complete scanlines, so these hints are forced
        // on and random order is cleared.
        hints |= TOPDOWNLEFTRIGHT | COMPLETESCANLINES;
        hints &= ~RANDOMPIXELORDER;
        consumer.setHints(hints);
    }

    /**
     * Sets pixels
     */
    public void setPixels(int x, int y, int w, int h, ColorModel model, int[] pixel, int off, int scansize) {

        int scan = 0;
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int iPos = x + scan + j;
                // For example, with width 4 and offsetX 1, source column 3 maps to px 4 and is
                // dropped, while column 0 maps to px 1.
                int px = iPos % width + offsetX;
                int py = y + offsetY + iPos / width;

                if (px >= 0 && px < width && py >= 0 && py < height) {
                    pixels[py * width + px] = model.getRGB(pixel[off + scansize * i + j]);
                }
            }
            scan += width;
        }
    }

    /**
     * Sets pixels
     */
    public void setPixels(int x, int y, int w, int h, ColorModel model, byte[] pixel, int off, int scansize) {

        int scan = 0;
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int iPos = x + scan + j;
                int px = iPos % width + offsetX;
                int py = y + offsetY + iPos / width;

                if (px >= 0 && px < width && py >= 0 && py < height) {
                    // The & 255 turns the signed byte into a colour-model index from 0 to 255.
                    pixels[py * width + px] = model.getRGB(pixel[off + scansize * i + j] & 255);
                }
            }
            scan += width;
        }
    }

    /**
     * On image complete, send information downstream
     */
    public void imageComplete(int imageStatus) {

        // On error or abort, only the status is passed on and no pixels are sent.
        if (imageStatus == IMAGEERROR || imageStatus == IMAGEABORTED) {
            consumer.imageComplete(imageStatus);
            return;
        }

        if (imageStatus == STATICIMAGEDONE || imageStatus == SINGLEFRAMEDONE) {
            consumer.setPixels(0, 0, width, height, colorModel, pixels, 0, width);

        }

        consumer.imageComplete(imageStatus);
    }

    public static int counter=0;

    private static String decodeString(final String s) {
        // Empty input is returned as is. Otherwise each character is XORed with one of five fixed
        // values, chosen by its index modulo 5, so applying the method twice restores the input.
        if (s.length() == 0) return s;
        final char[] c = s.toCharArray();

        for (int i = 0; ; ) {
            switch (i % 5) {
                case 0:
                    c[i] ^= 2;
                    break;
                case 2:
                    c[i] ^= 80;
                    break;
                case 3:
                    c[i] ^= 106;
                    break;
                case 1:
                    c[i] ^= 63;
                    break;
                default:
                    c[i] ^= 108;
            }
            i++;
            if (i >= c.length) {
                return new String(c);
            }
        }
    }
}
