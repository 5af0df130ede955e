package app.ui;

import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.RGBImageFilter;

/**
 * The AlphaFilter modifies the image alpha channel.
 */
class AlphaFilter extends RGBImageFilter {

    private int alpha;

    /**
     * Default filter constructor
     * @param panel reference to the owning panel (not used)
     */
    public AlphaFilter(DraggableImagePanel panel) {
        this(panel, 0);
    }


    /**
     * Default filter constructor
     * @param panel reference to the owning panel (not used)
     * @param alpha the alpha value to filter to
     */
    public AlphaFilter(DraggableImagePanel panel, int alpha) {
        super();
        canFilterIndexColorModel = true;

        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException(unscramble(""));
        }

        this.alpha = alpha;
    }


    /*****************************************************************************
     * Replaces the alpha of every non-transparent pixel with the filter's alpha
     * Overrides method in RGBImageFilter
     * @param rgb The RGB color/alpha
     * @return Returns modified RGB
     *****************************************************************************/
    @Override
    public int filterRGB(int x, int y, int rgb) {
        DirectColorModel rgbModel = (DirectColorModel) ColorModel.getRGBdefault();

        int alpha = rgbModel.getAlpha(rgb);
        int red   = rgbModel.getRed(rgb);
        int green = rgbModel.getGreen(rgb);
        int blue  = rgbModel.getBlue(rgb);

        int localAlpha = (alpha == 0) ? 0 : this.alpha;

        return localAlpha << 24 | red << 16 | green << 8 | blue;
    }


    /**
     * Decodes a string by XOR-ing each character with a repeating five-value key.
     */
    private static String unscramble(final String input) {
        if (input.length() == 0) return input;
        final char[] chars = input.toCharArray();
        int i = 0;

        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 2;
                    break;
                case 1:
                    key = 56;
                    break;
                case 2:
                    key = 29;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 126;
                    break;
            }
            chars[i] ^= key;
            i++;
        } while (i < chars.length);

        return new String(chars);
    }

}
