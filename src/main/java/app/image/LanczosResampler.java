/*
 * Samples an image stored as packed 0xRRGGBB ints in row-major order (index y * width + x) at
 * fractional coordinates, by nearest pixel, bilinear blend, or windowed-sinc kernels of 2, 4, 8 or
 * 16 taps per axis. sampleWithMode picks a method from a mode code. The kernel samplers look up
 * precomputed weights by sub-pixel offset and hand off to bilinear when their window would leave
 * the image. All weight tables are filled once by the static initializer, so a sample costs only a
 * lookup and multiply-adds.
 */
package app.image;

public class LanczosResampler {

    /**
     * Mode codes read by sampleWithMode; MODE_DEFAULT has the same value as MODE_BICUBIC, so it
     * selects the 4x4 path.
     */
    static final int MODE_NEAREST = 0,
            MODE_BILINEAR = 1,
            MODE_BICUBIC = 2,
            MODE_LANCZOS4 = 3,
            MODE_LANCZOS8 = 4,
            MODE_DEFAULT = MODE_BICUBIC;

    /**
     * Any mode outside 0..4 falls through and returns 0, which is black with zero alpha, not the
     * opaque black the samplers return on failure. No case here reaches sampleKernel2.
     */
    public static int sampleWithMode(int[] pixels, int width, int height, double x, double y, int mode) {
        switch(mode){
        case MODE_NEAREST:
            return sampleNearest(pixels, width, height, x, y);
        case MODE_LANCZOS4:
            return sampleLanczos4(pixels, width, height, x, y);
        case MODE_LANCZOS8:
            return sampleLanczos8(pixels, width, height, x, y);
        case MODE_BILINEAR:
            return sampleBilinear(pixels, width, height, x, y);
        case MODE_BICUBIC:
            return sampleBicubic(pixels, width, height, x, y);
        }
        return 0;
    }

    // Out-of-range coordinates yield opaque black.
    public static int sampleNearest(int[] pixels, int width, int height, double x, double y) {
        int r = 0, g = 0, b = 0;
        try {
            // Rounds by adding 0.5 and truncating, e.g. (3.6, 2.4) reads column 4, row 2, index 2
            // * width + 4. The stored pixel keeps its own alpha. An index outside the array
            // throws, and the catch leaves r, g, b at 0.
            return pixels[((int)(y + 0.5)) * width + ((int)(x + 0.5))];
        } catch (Exception e){}
        return (r << 16) + (g << 8) + b | 0xff000000;
    }

    public static int sampleBilinear(int[] pixels, int width, int height, double x, double y) {
        int r = 0, g = 0, b = 0;
        try {
            // right and bottom are clamped to the last column and row, so a point on the far edge
            // reuses its own pixel instead of reading past the row. An index outside the array
            // throws before any channel is set, so the catch yields opaque black.
            int left = (int)x, top = (int)y, right = Math.min(left + 1, width - 1), bottom = Math.min(top + 1, height - 1);
            int p00 = pixels[top * width + left], p10 = pixels[top * width + right],
                    p01 = pixels[bottom * width + left], p11 = pixels[bottom * width + right];
            double dx = x - left, dy = y - top;
            int r00 = (p00 & 0x00FF0000) >> 16, r01 = (p01 & 0x00FF0000) >> 16, r10 = (p10 & 0x00FF0000) >> 16, r11= (p11 & 0x00FF0000) >> 16,
                    g00 = (p00 & 0x0000FF00) >> 8, g01 = (p01 & 0x0000FF00) >> 8, g10 = (p10 & 0x0000FF00) >> 8, g11= (p11 & 0x0000FF00) >> 8,
                    b00 = (p00 & 0x000000FF), b01 = (p01 & 0x000000FF), b10 = (p10 & 0x000000FF), b11= (p11 & 0x000000FF);
            // Expanded form of (1-dx)(1-dy)p00 + dx(1-dy)p10 + (1-dx)dy p01 + dx dy p11. Example:
            // r00 = 0, r10 = 100, r01 = 0, r11 = 100, dx = 0.25, dy = 0.5 gives 25 + 0 + 0 + 0 =
            // 25. The cast truncates rather than rounds.
            r = (int)((r10 - r00) * dx + (r01 - r00) * dy + (r11 + r00 - r10 - r01) * dx * dy + r00);
            g = (int)((g10 - g00) * dx + (g01 - g00) * dy + (g11 + g00 - g10 - g01) * dx * dy + g00);
            b = (int)((b10 - b00) * dx + (b01 - b00) * dy + (b11 + b00 - b10 - b01) * dx * dy + b00);
        } catch (Exception e){
        }
        // Alpha is forced to 0xff; the source pixels' alpha is dropped.
        return (r << 16) + (g << 8) + b | 0xff000000;
    }

    public static int sampleBicubic(int[] pixels, int width, int height, double x, double y) {
        // The 4x4 window spans floor(x) - 1 to floor(x) + 2, so it needs x >= 1 and x < width - 2,
        // and likewise for y; nearer the border the bilinear result is returned instead.
        if(x < 1 || x >= width - 2 || y < 1 || y >= height - 2) return sampleBilinear(pixels, width, height, x, y);
        // Quantizes each fractional offset into one of 50 buckets of 0.02. Example: x = 10.37, y =
        // 5.5 gives column bucket 18 and row bucket 25, entry 25 * 50 + 18 = 1268, whose weights
        // were built for offsets 0.37 and 0.51. This table comes from the sinc kernel with a = 2.
        float[] current = weights4x4[(int)((y - (int)y) / 0.02) * 50 + (int)((x - (int)x) / 0.02)];
        double r = 0, g = 0, b = 0;
        int count = 0;
        // Rows outer, columns inner, with count advancing once per tap, which matches the row * 4
        // + column layout the static initializer writes.
        for(int j = (int)(y - 1); j < (int)(y - 1) + 4; j++) {
            for(int i = (int)(x - 1); i < (int)(x - 1) + 4; i++) {
                int p = pixels[j * width + i];
                int pr = (p & 0x00FF0000) >> 16,
                        pg = (p & 0x0000FF00) >> 8,
                        pb = (p & 0x000000FF);
                r += pr * current[count];
                g += pg * current[count];
                b += pb * current[count];
                count++;
            }
        }
        // The 0.1 floor removes negative sums from the kernel's negative lobes, and it still
        // truncates to 0 after adding 0.5. Sums above 255 clamp to 255, so each channel fits its 8
        // bits before packing.
        r = Math.max(r, 0.1);
        g = Math.max(g, 0.1);
        b = Math.max(b, 0.1);
        r = (int)(Math.min(r, 255) + 0.5);
        g = (int)(Math.min(g, 255) + 0.5);
        b = (int)(Math.min(b, 255) + 0.5);
        return ((int)r << 16) + ((int)g << 8) + (int)b | 0xff000000;
    }

    public static int sampleLanczos8(int[] pixels, int width, int height, double x, double y) {
        // The 16x16 window spans floor(x) - 7 to floor(x) + 8, hence the limits x >= 7 and x <
        // width - 8.
        if(x < 7 || x >= width - 8 || y < 7 || y >= height - 8) return sampleBilinear(pixels, width, height, x, y);
        // Same bucket lookup as sampleBicubic, into the table built with a = 8.
        float[] current = weights16x16[(int)((y - (int)y) / 0.02) * 50 + (int)((x - (int)x) / 0.02)];
        double r = 0, g = 0, b = 0;
        int count = 0;
        for(int j = (int)(y - 7); j < (int)(y - 7) + 16; j++) {
            for(int i = (int)(x - 7); i < (int)(x - 7) + 16; i++) {
                int p = pixels[j * width + i];
                int pr = (p & 0x00FF0000) >> 16,
                        pg = (p & 0x0000FF00) >> 8,
                        pb = (p & 0x000000FF);
                r += pr * current[count];
                g += pg * current[count];
                b += pb * current[count];
                count++;
            }
        }
        r = Math.max(r, 0.1);
        g = Math.max(g, 0.1);
        b = Math.max(b, 0.1);
        r = (int)(Math.min(r, 255) + 0.5);
        g = (int)(Math.min(g, 255) + 0.5);
        b = (int)(Math.min(b, 255) + 0.5);
        return ((int)r << 16) + ((int)g << 8) + (int)b | 0xff000000;
    }

    /**
     * The 8x8 window spans floor(x) - 3 to floor(x) + 4, hence the limits x >= 3 and x < width -
     * 4.
     */
    public static int sampleLanczos4(int[] pixels, int width, int height, double x, double y) {
        if(x < 3 || x >= width - 4 || y < 3 || y >= height - 4) return sampleBilinear(pixels, width, height, x, y);
        // Table built with a = 4, indexed the same way as the other kernels.
        float[] current = weights8x8[(int)((y - (int)y) / 0.02) * 50 + (int)((x - (int)x) / 0.02)];
        double r = 0, g = 0, b = 0;
        int count = 0;
        for(int j = (int)(y - 3); j < (int)(y - 3) + 8; j++) {
            for(int i = (int)(x - 3); i < (int)(x - 3) + 8; i++) {
                int p = pixels[j * width + i];
                int pr = (p & 0x00FF0000) >> 16,
                        pg = (p & 0x0000FF00) >> 8,
                        pb = (p & 0x000000FF);
                r += pr * current[count];
                g += pg * current[count];
                b += pb * current[count];
                count++;
            }
        }
        r = Math.max(r, 0.1);
        g = Math.max(g, 0.1);
        b = Math.max(b, 0.1);
        r = (int)(Math.min(r, 255) + 0.5);
        g = (int)(Math.min(g, 255) + 0.5);
        b = (int)(Math.min(b, 255) + 0.5);
        return ((int)r << 16) + ((int)g << 8) + (int)b | 0xff000000;
    }

    public static int sampleKernel2(int[] pixels, int width, int height, double x, double y) {
        // The window is only floor(x) and floor(x) + 1, so just the last column and row need the
        // bilinear path, whose clamping handles them.
        if(x < 0 || x >= width - 1 || y < 0 || y >= height - 1) return sampleBilinear(pixels, width, height, x, y);
        // weights2x2 holds sinc(d) squared, which is the Lanczos form with a = 1.
        float[] current = weights2x2[(int)((y - (int)y) / 0.02) * 50 + (int)((x - (int)x) / 0.02)];
        double r = 0, g = 0, b = 0;
        int count = 0;
        // Unlike the wider kernels, the window starts at floor(x) itself, not to its left.
        for(int j = (int)y; j < (int)y + 2; j++) {
            for(int i = (int)x; i < (int)x + 2; i++) {
                int p = pixels[j * width + i];
                int pr = (p & 0x00FF0000) >> 16,
                        pg = (p & 0x0000FF00) >> 8,
                        pb = (p & 0x000000FF);
                r += pr * current[count];
                g += pg * current[count];
                b += pb * current[count];
                count++;
            }

        }
        r = Math.max(r, 0.1);
        g = Math.max(g, 0.1);
        b = Math.max(b, 0.1);
        r = (int)(Math.min(r, 255) + 0.5);
        g = (int)(Math.min(g, 255) + 0.5);
        b = (int)(Math.min(b, 255) + 0.5);
        return ((int)r << 16) + ((int)g << 8) + (int)b | 0xff000000;
    }

    // Normalized kernel weights for 50 x 50 sub-pixel offsets (steps of 0.02), indexed by row offset * 50 + column offset.
    private static float[][] weights2x2 = new float[2500][4], weights4x4 = new float[2500][16], weights8x8 = new float[2500][64],
            weights16x16 = new float[2500][256];

    static {
        // Runs after the weight arrays above are allocated, since static initializers execute in
        // textual order. Each entry (i, j) is the product of a row weight and a column weight,
        // evaluated at the bucket centre offset 0.01 + 0.02 * bucket and then scaled to sum to 1,
        // so a flat region keeps its value.
        double[] weights_x_temp16x16 = new double[16], weights_y_temp16x16 = new double[16];
        double total16x16 = 0;
        for(int i = 0; i < 50; i++) {
            int i2 = i * 50;
            // The base 8 keeps every x + k - 7 positive so the int cast acts as floor; only the
            // fraction f = i * 0.02 + 0.01 matters. Because f stays between 0.01 and 0.99, no
            // distance is 0 and sin(xd) / xd never becomes 0 / 0.
            double y = 8 + i * 0.02 + 0.01;
            {
                for(int j = 0; j < 50; j++) {
                    double x = 8 + j * 0.02 + 0.01;
                    {
                        for(int k = 0; k < 8; k++) {
                            // Left taps: with x = 8 + f, (int)(x + k - 7) = k + 1, so the distance
                            // is 7 - k + f, running from 7 + f for offset -7 down to f for
                            // floor(x).
                            double xd = (x - (int)(x + k - (8 - 1))) * Math.PI;
                            // Lanczos weight sinc(d) * sinc(d / 8), with π already folded into xd.
                            weights_x_temp16x16[k] = Math.sin(xd) / xd * Math.sin(xd / 8) / (xd / 8);
                        }
                        for(int k = 0; k < 8; k++) {
                            // Right taps: (int)(x + k + 1) - x = 1 + k - f, the distances to
                            // floor(x) + 1 through floor(x) + 8; for f = 0.25 they run 0.75, 1.75,
                            // ..., 7.75.
                            double xd =  ((int)(x + k + 1) - x) * Math.PI;
                            weights_x_temp16x16[k + 8] =  Math.sin(xd) / xd * Math.sin(xd / 8) / (xd / 8);
                        }
                        for(int k = 0; k < 8; k++) {
                            double yd = (y - (int)(y + k - (8 - 1))) * Math.PI;
                            weights_y_temp16x16[k] =  Math.sin(yd) / yd * Math.sin(yd / 8) / (yd / 8);
                        }
                        for(int k = 0; k < 8; k++) {
                            double yd = ((int)(y + k + 1) - y) * Math.PI;
                            weights_y_temp16x16[k + 8] =  Math.sin(yd) / yd * Math.sin(yd / 8) / (yd / 8);
                        }
                        // Reset for each entry so sums from earlier buckets do not leak into this
                        // one.
                        total16x16 = 0;
                        for(int k = 0; k < 16; k++) {
                            for(int m = 0; m < 16; m++) {
                                // Row weight k times column weight m at k * 16 + m, the order the
                                // sampling loops consume.
                                weights16x16[i2 + j][k * 16 + m] = (float)(weights_y_temp16x16[k] * weights_x_temp16x16[m]);
                                total16x16 += weights16x16[i2 + j][k * 16 + m];
                            }
                        }
                        for(int k = 0; k < 16; k++) {
                            for(int m = 0; m < 16; m++) {
                                // Each entry is divided by its own total, so its weights add up to
                                // 1.
                                weights16x16[i2 + j][k * 16 + m] /= total16x16;
                            }
                        }
                    }
                }
            }
        }
        double[] weights_x_temp8x8 = new double[8], weights_y_temp8x8 = new double[8];
        double total8x8 = 0;
        for(int i = 0; i < 50; i++) {
            int i2 = i * 50;
            // Same scheme with a = 4: with x = 16 + f, the left distances are 3 - k + f and the
            // right ones 1 + k - f, covering offsets -3 through 4.
            double y = 16 + i * 0.02 + 0.01;
            {
                for(int j = 0; j < 50; j++) {
                    double x = 16 + j * 0.02 + 0.01;
                    {
                        for(int k = 0; k < 4; k++) {
                            double xd = (x - (int)(x + k - (4 - 1))) * Math.PI;
                            weights_x_temp8x8[k] = Math.sin(xd) / xd * Math.sin(xd / 4) / (xd / 4);
                        }
                        for(int k = 0; k < 4; k++) {
                            double xd =  ((int)(x + k + 1) - x) * Math.PI;
                            weights_x_temp8x8[k + 4] =  Math.sin(xd) / xd * Math.sin(xd / 4) / (xd / 4);
                        }
                        for(int k = 0; k < 4; k++) {
                            double yd = (y - (int)(y + k - (4 - 1))) * Math.PI;
                            weights_y_temp8x8[k] =  Math.sin(yd) / yd * Math.sin(yd / 4) / (yd / 4);
                        }
                        for(int k = 0; k < 4; k++) {
                            double yd = ((int)(y + k + 1) - y) * Math.PI;
                            weights_y_temp8x8[k + 4] =  Math.sin(yd) / yd * Math.sin(yd / 4) / (yd / 4);
                        }
                        total8x8 = 0;
                        for(int k = 0; k < 8; k++) {
                            for(int m = 0; m < 8; m++) {
                                weights8x8[i2 + j][k * 8 + m] = (float)(weights_y_temp8x8[k] * weights_x_temp8x8[m]);
                                // The sum uses the same float-rounded products that are stored.
                                total8x8 += (float)(weights_y_temp8x8[k] * weights_x_temp8x8[m]);
                            }
                        }
                        for(int k = 0; k < 8; k++) {
                            for(int m = 0; m < 8; m++) {
                                weights8x8[i2 + j][k * 8 + m] /= total8x8;
                            }
                        }
                    }
                }
            }
        }
        double[] weights_x_temp4x4 = new double[4], weights_y_temp4x4 = new double[4];
        double total4x4 = 0;
        for(int i = 0; i < 50; i++) {
            int i2 = i * 50;
            // a = 2 with two taps per side: distances 1 + f and f on the left, 1 - f and 2 - f on
            // the right, for offsets -1 through 2 as read by sampleBicubic.
            double y = 16 + i * 0.02+0.01;
            {
                for(int j = 0; j < 50; j++) {
                    double x = 16 + j * 0.02+0.01;
                    {
                        for(int k = 0; k < 2; k++) {
                            double xd = (x - (int)(x + k - 1)) * Math.PI;
                            weights_x_temp4x4[k] = Math.sin(xd) / xd * Math.sin(xd / 2) / (xd / 2);
                        }
                        for(int k = 0; k < 2; k++) {
                            double xd =  ((int)(x + k + 1) - x) * Math.PI;
                            weights_x_temp4x4[k + 2] = Math.sin(xd) / xd * Math.sin(xd / 2) / (xd / 2);
                        }
                        for(int k = 0; k < 2; k++) {
                            double yd = (y - (int)(y + k - 1)) * Math.PI;
                            weights_y_temp4x4[k] = Math.sin(yd) / yd * Math.sin(yd / 2) / (yd / 2);
                        }
                        for(int k = 0; k < 2; k++) {
                            double yd = ((int)(y + k + 1) - y) * Math.PI;
                            weights_y_temp4x4[k + 2] = Math.sin(yd) / yd * Math.sin(yd / 2) / (yd / 2);
                        }
                        total4x4 = 0;
                        for(int k = 0; k < 4; k++) {
                            for(int m = 0; m < 4; m++) {
                                weights4x4[i2 + j][k * 4 + m] = (float)(weights_y_temp4x4[k] * weights_x_temp4x4[m]);
                                total4x4 += weights4x4[i2 + j][k * 4 + m];
                            }
                        }
                        for(int k = 0; k < 4; k++) {
                            for(int m = 0; m < 4; m++) {
                                weights4x4[i2 + j][k * 4 + m] /= total4x4;
                            }
                        }
                    }
                }
            }
        }
        double[] weights_x_temp2x2 = new double[2], weights_y_temp2x2 = new double[2];
        for (int i = 0; i < 50; i++) {
            int i2 = i * 50;
            double y = 16 + i * 0.02 + 0.01;
            {
                for (int j = 0; j < 50; j++) {
                    double x = 16 + j * 0.02 + 0.01;
                    {
                        // Distances f and 1 - f to floor(x) and floor(x) + 1, each weighted by
                        // sinc squared.
                        double xd = (x - (int) (x)) * Math.PI;
                        weights_x_temp2x2[0] = Math.sin(xd) / xd * Math.sin(xd) / xd;
                        xd = ((int) (x + 1) - x) * Math.PI;
                        weights_x_temp2x2[1] = Math.sin(xd) / xd * Math.sin(xd) / xd;

                        double yd = (y - (int) (y)) * Math.PI;
                        weights_y_temp2x2[0] = Math.sin(yd) / yd * Math.sin(yd) / yd;
                        yd = ((int) (y + 1) - y) * Math.PI;
                        weights_y_temp2x2[1] = Math.sin(yd) / yd * Math.sin(yd) / yd;

                        double total = 0;
                        for (int k = 0; k < 2; k++) {
                            for (int m = 0; m < 2; m++) {
                                weights2x2[i2 + j][k * 2 + m] = (float) (weights_y_temp2x2[k] * weights_x_temp2x2[m]);
                                total += weights2x2[i2 + j][k * 2 + m];
                            }
                        }
                        for (int k = 0; k < 2; k++) {
                            for (int m = 0; m < 2; m++) {
                                // Example f = 0.25 per axis: the raw weights are about 0.811 and
                                // 0.090, which normalize to roughly 0.9 and 0.1, close to linear
                                // interpolation.
                                weights2x2[i2 + j][k * 2 + m] /= total;
                            }
                        }
                    }
                }
            }
        }
    }
}
