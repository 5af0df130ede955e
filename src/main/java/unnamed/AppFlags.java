/*
 * Holds shared integer constants for modes and image formats, plus one process-wide debug flag
 * that starts false.
 */
package unnamed;

public class AppFlags {
    public static final int MODE_19 = 19;
    public static final int MODE_18 = 18;
    public static final int MODE_17 = 17;
    public static final int MODE_16 = 16;
    public static final int MODE_15 = 15;
    public static final int MODE_14 = 14;
    public static final int MODE_9 = 9;
    public static final int IMAGE_FORMAT_DESKTOP = 8;
    public static final int IAC_PROJECT_EXTENSION_MAX = 7;
    public static final int MODE_OTHER = 3;
    public static final int MODE_TRANSPARENT = 2;
    public static final int MODE_NORMAL = 1;
    public static final int IMAGE_FORMAT_HTML_WIDTH = 5000;
    public static final int IMAGE_FORMAT_DEFAULT_WIDTH = 10000;

    private static boolean debugMode = false;

    /**
     * Synchronized on the AppFlags class, so concurrent calls to this setter run one at a time.
     */
    public static synchronized void setDebugMode(boolean newDebugMode) {
        debugMode = newDebugMode;
    }
    public static boolean isDebugMode() {
        return debugMode;
    }
}
