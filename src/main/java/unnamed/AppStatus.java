/*
 * Holds the application's shared UI state in static fields and pushes it into the main frame's
 * controls. The fields cover the connection flag, the view mode and sub-mode, a point, two offsets
 * and the frame itself. Setters only record state. updateButtons then reads the connection flag,
 * the image count from ImageList and both modes to enable, disable and select the frame's buttons.
 * When Flags.flag is zero, every path through updateButtons ends by refreshing the memory labels.
 * setFrame must run before updateButtons or updateMemoryLabels, since both dereference frame
 * without a check.
 */
package unnamed;

import app.filechooser.Resources;

import java.awt.Point;

public class AppStatus {
    // program constants
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    /**
     * Read only by updateButtons; while false, the upload, download and disconnect buttons stay
     * disabled.
     */
    private static boolean connected = false;

    /**
     * Starts at MODE_0, so a first updateButtons call with images loaded takes the MODE_0 branch.
     */
    private static int viewMode = MODE_0;
    /**
     * Has no initializer, so it starts at 0, which matches none of MODE_3 to MODE_5 until
     * setSubMode runs.
     */
    private static int subMode;
    private static boolean ready;
    /**
     * Null until setFrame is called.
     */
    private static JFrmPrj frame;
    /**
     * Starts at the origin rather than null; setPoint stores the caller's Point object itself, so
     * later changes to that object show through getPoint.
     */
    private static Point point = new Point(0, 0);
    private static int offsetX;
    private static int offsetY;

    // memory messages
    private static String totalMemoryPrefix = null;
    private static String freeMemoryPrefix = null;

    static {
        // Runs once when the class is first initialised, so both prefixes are looked up before
        // updateMemoryLabels can read them; an exception thrown in here makes initialisation of
        // AppStatus fail.
        initStrings();
    }

    /**
     * Fetches both memory prefixes through Resources.getString, using keys produced by xorDecode.
     */
    private static void initStrings() {
        // memory messages
        totalMemoryPrefix = Resources.getString(AppStatus.xorDecode(""));
        freeMemoryPrefix = Resources.getString(AppStatus.xorDecode(""));
    }

    /**
     * XORs each character with one of five fixed keys chosen by its index modulo 5 and returns the
     * result as a new String.
     */
    private static String xorDecode(java.lang.String str) {
        // The do-while body runs before its test, so without this check an empty string would
        // index position 0 and throw.
        if (str.length() == 0) return str;
        char[] charArray = str.toCharArray();

        int i = 0;
        do {
            // The key cycles every five characters; for example, index 7 gives 7 % 5 = 2 and uses
            // the third key.
            switch (i % 5) {
                case 0:
                    charArray[i] ^= 54;
                    break;
                case 1:
                    charArray[i] ^= 37;
                    break;
                case 2:
                    charArray[i] ^= 109;
                    break;
                case 3:
                    charArray[i] ^= 114;
                    break;
                default:
                    charArray[i] ^= 13;
                    break;
            }
            i++;
        } while (i < charArray.length);

        return new String(charArray);
    }

    /**
     * Must be called before updateButtons or updateMemoryLabels.
     */
    public static void setFrame(JFrmPrj f) {
        frame = f;
    }

    // set the connection state
    public static void setConnected(boolean c) {
        connected = c;
    }

    /**
     * When Flags.flag is zero, only MODE_0, MODE_1 or MODE_2 is stored; any other value throws
     * IllegalArgumentException and leaves viewMode unchanged. When the flag is set, MODE_2 is
     * stored and the method then throws whatever the argument was. The buttons are not refreshed
     * here; updateButtons must be called for the frame to show the change.
     */
    public static void setViewMode(int m) {
        if (Flags.flag == 0) {
            switch (m) {
                case AppStatus.MODE_0:
                    m = MODE_0;
                    break;
                case AppStatus.MODE_1:
                    m = MODE_1;
                    break;
                case AppStatus.MODE_2:
                    m = MODE_2;
                    break;
                default:
                    throw new IllegalArgumentException(xorDecode(""));
            }
            viewMode = m;
            return;
        }
        viewMode = MODE_2;
        throw new IllegalArgumentException(xorDecode(""));
    }

    public static int getViewMode() {
        return viewMode;
    }

    public static int getSubMode() {
        return subMode;
    }

    /**
     * Mirrors setViewMode for the sub-modes: with Flags.flag zero, only MODE_3, MODE_4 or MODE_5
     * is stored and anything else throws without a change; with the flag set, MODE_3 is stored and
     * it throws.
     */
    public static void setSubMode(int m) {
        if (Flags.flag == 0) {
            switch (m) {
                case AppStatus.MODE_3:
                    m = MODE_3;
                    break;
                case AppStatus.MODE_4:
                    m = MODE_4;
                    break;
                case AppStatus.MODE_5:
                    m = MODE_5;
                    break;
                default:
                    throw new IllegalArgumentException(xorDecode(""));
            }

            subMode = m;
            return;
        }
        subMode = MODE_3;
        throw new IllegalArgumentException(xorDecode(""));
    }

    // point position
    public static void setPoint(Point p) {
        point = p;
    }

    public static Point getPoint() {
        return point;
    }

    // offsets
    public static void setOffsetX(int o) {
        offsetX = o;
    }

    public static int getOffsetX() {
        return offsetX;
    }

    public static void setOffsetY(int o) {
        offsetY = o;
    }

    public static int getOffsetY() {
        return offsetY;
    }

    // memory labels
    public static void updateMemoryLabels() {
        // Runtime.totalMemory is the heap the JVM currently holds, not its maximum; freeMemory
        // below is the unused part of that heap, read by a separate call.
        frame.totalMemoryLabel
                .setText(String.valueOf(String.valueOf(new StringBuffer(" ")
                        .append(totalMemoryPrefix)
                        .append(String
                                .valueOf(((int) (Runtime.getRuntime()
                                        .totalMemory() / 1024))))
                        .append(xorDecode("")))));
        frame.freeMemoryLabel
                .setText(String.valueOf(String.valueOf(new StringBuffer(" ")
                        .append(freeMemoryPrefix)
                        .append(String
                                .valueOf(((int) (Runtime.getRuntime()
                                        .freeMemory() / 1024))))
                        .append(xorDecode("")))));
    }

    // button states
    public static void updateButtons() {
        int flag = Flags.flag;
        // The connection buttons end up enabled only when connected is true and Flags.flag is
        // zero; the inner check undoes the enabling just above it.
        if (connected) {
            frame.uploadButton.setEnabled(true);
            frame.downloadButton.setEnabled(true);
            frame.disconnectButton.setEnabled(true);
            if (flag != 0) {
                frame.uploadButton.setEnabled(false);
                frame.downloadButton.setEnabled(false);
                frame.disconnectButton.setEnabled(false);
            }
        } else {
            frame.uploadButton.setEnabled(false);
            frame.downloadButton.setEnabled(false);
            frame.disconnectButton.setEnabled(false);
        }

        // image count; replaced by the mode state when the flag is clear
        int mode = ImageList.size();
        // When Flags.flag is set, this block is skipped and the switch below runs on the image
        // count itself, so a count of 0, 1 or 2 picks the matching mode case.
        if (flag == 0) {
            // disable buttons if no images are loaded
            if (mode == 0) {
                frame.removeButton.setEnabled(false);
                frame.clearButton.setEnabled(false);
                frame.sortButton.setEnabled(false);
                frame.exportButton.setEnabled(false);
                frame.selectAllButton.setEnabled(false);
                frame.modeOneItem.setEnabled(false);
                frame.modeTwoItem.setEnabled(false);
                frame.deselectAllButton.setEnabled(false);
                frame.zoomInButton.setEnabled(false);
                frame.zoomOutButton.setEnabled(false);
                frame.rotateLeftButton.setEnabled(false);
                frame.rotateRightButton.setEnabled(false);
                frame.cropButton.setEnabled(false);
                frame.gridButton.setEnabled(false);
                frame.previewButton.setEnabled(false);
                frame.moveUpButton.setEnabled(false);
                frame.moveDownButton.setEnabled(false);
                frame.renameButton.setEnabled(false);
                frame.printButton.setEnabled(false);
                frame.propertiesButton.setEnabled(false);
                frame.modeOneButton.setEnabled(false);
                frame.modeTwoButton.setEnabled(false);
                frame.infoButton.setEnabled(false);
                updateMemoryLabels();
                return;
            }
            // With at least one image, everything the empty case disabled is re-enabled; the
            // view-mode switch then decides which view tools stay on.
            frame.removeButton.setEnabled(true);
            frame.clearButton.setEnabled(true);
            frame.sortButton.setEnabled(true);
            frame.exportButton.setEnabled(true);
            frame.selectAllButton.setEnabled(true);
            frame.modeOneItem.setEnabled(true);
            frame.modeTwoItem.setEnabled(true);
            frame.deselectAllButton.setEnabled(true);
            frame.zoomInButton.setEnabled(true);
            frame.zoomOutButton.setEnabled(true);
            frame.rotateLeftButton.setEnabled(true);
            frame.rotateRightButton.setEnabled(true);
            frame.cropButton.setEnabled(true);
            frame.gridButton.setEnabled(true);
            frame.previewButton.setEnabled(true);
            frame.moveUpButton.setEnabled(true);
            frame.moveDownButton.setEnabled(true);
            frame.renameButton.setEnabled(true);
            frame.printButton.setEnabled(true);
            frame.propertiesButton.setEnabled(true);
            frame.modeOneButton.setEnabled(true);
            frame.modeTwoButton.setEnabled(true);
            frame.infoButton.setEnabled(true);
            if (flag != 0) {
                return;
            }
            // From here on, mode holds the view mode rather than the image count.
            mode = viewMode;
        }

        // depending on the mode, enable or disable buttons
        switch (mode) {
            // Clears every mode selection and disables all view tools, including reset, both
            // sub-mode toggles and the flips.
            case MODE_0:
                frame.modeOneItem.setSelected(false);
                frame.modeTwoItem.setSelected(false);

                frame.zoomInButton.setEnabled(false);
                frame.zoomOutButton.setEnabled(false);
                frame.rotateLeftButton.setEnabled(false);
                frame.rotateRightButton.setEnabled(false);
                frame.cropButton.setEnabled(false);
                frame.gridButton.setEnabled(false);

                frame.modeTwoButton.setSelected(false);
                frame.modeOneButton.setSelected(false);

                frame.resetButton.setEnabled(false);
                frame.subModeFourButton.setSelected(false);
                frame.subModeFourButton.setEnabled(false);
                frame.subModeFiveButton.setSelected(false);
                frame.subModeFiveButton.setEnabled(false);
                frame.flipHorizontalButton.setEnabled(false);
                frame.flipVerticalButton.setEnabled(false);

                if (flag == 0) {
                    break;
                }
            // Marks mode one as selected in both the menu item and the button, while keeping the
            // view tools disabled as in MODE_0.
            case MODE_1: {
                frame.modeOneItem.setSelected(true);
                frame.modeTwoItem.setSelected(false);

                frame.zoomInButton.setEnabled(false);
                frame.zoomOutButton.setEnabled(false);
                frame.rotateLeftButton.setEnabled(false);
                frame.rotateRightButton.setEnabled(false);
                frame.cropButton.setEnabled(false);
                frame.gridButton.setEnabled(false);

                frame.modeOneButton.setSelected(true);
                frame.modeTwoButton.setSelected(false);

                frame.resetButton.setEnabled(false);
                frame.subModeFourButton.setSelected(false);
                frame.subModeFourButton.setEnabled(false);
                frame.subModeFiveButton.setSelected(false);
                frame.subModeFiveButton.setEnabled(false);
                frame.flipHorizontalButton.setEnabled(false);
                frame.flipVerticalButton.setEnabled(false);

                if (flag == 0) {
                    break;
                }
            }
            // Marks mode two as selected and enables every view tool; the sub-mode switch below
            // may then narrow that set.
            case MODE_2:
                frame.modeOneItem.setSelected(false);
                frame.modeTwoItem.setSelected(true);

                frame.zoomInButton.setEnabled(true);
                frame.zoomOutButton.setEnabled(true);
                frame.rotateLeftButton.setEnabled(true);
                frame.rotateRightButton.setEnabled(true);

                frame.flipHorizontalButton.setEnabled(true);
                frame.flipVerticalButton.setEnabled(true);

                frame.modeOneButton.setSelected(false);
                frame.modeTwoButton.setSelected(true);

                frame.resetButton.setEnabled(true);
                frame.subModeFourButton.setEnabled(true);
                frame.subModeFiveButton.setEnabled(true);

                frame.cropButton.setEnabled(true);
                frame.gridButton.setEnabled(true);

                if (flag != 0) {
                    return;
                }

                // MODE_3 disables zoom and rotate again and clears both toggles; MODE_4 and MODE_5
                // each select only their own toggle. Any other value, such as the initial 0,
                // leaves every tool enabled and the toggles as they were.
                switch (subMode) {
                    case AppStatus.MODE_3:
                        frame.zoomInButton.setEnabled(false);
                        frame.zoomOutButton.setEnabled(false);
                        frame.rotateLeftButton.setEnabled(false);
                        frame.rotateRightButton.setEnabled(false);

                        frame.subModeFourButton.setSelected(false);
                        frame.subModeFiveButton.setSelected(false);
                        break;
                    case AppStatus.MODE_4:
                        frame.subModeFourButton.setSelected(true);
                        frame.subModeFiveButton.setSelected(false);
                        break;
                    case AppStatus.MODE_5:
                        frame.subModeFourButton.setSelected(false);
                        frame.subModeFiveButton.setSelected(true);
                        break;
                }
                break;
        }

        // Also reached for a view mode outside MODE_0 to MODE_2, because no case matches and the
        // switch does nothing.
        updateMemoryLabels();
    }
}
