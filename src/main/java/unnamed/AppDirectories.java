/*
 * Resolves a numeric directory kind to a path, creates that directory when it is missing and
 * returns it as a File, or null when it cannot be created. Kinds 1 and 3 each pick one of two
 * paths from the private toggles mode and previousMode, which cycleState flips between 0 and 1.
 * Both toggles start at 1 and change only together, so they always hold the same value. A kind
 * without its own case maps to a base path with the kind number appended.
 */
package unnamed;

import java.io.File;

public class AppDirectories {
    public static final int KIND_1 = 1;
    public static final int KIND_3 = 3;
    public static final int KIND_2 = 2;
    public static final int KIND_4 = 4;
    public static final int KIND_5 = 5;
    public static final int KIND_6 = 6;

    private static int mode = KIND_1;
    private static int previousMode = KIND_1;

    /**
     * An unknown kind such as 7 falls to the default case and yields a subdirectory named 7 under
     * a shared base path.
     */
    public static File getDirectory(int kind) {
        String dirName = null;
        switch (kind) {
            case KIND_3:
                // previousMode is always 0 or 1 here, because cycleState only moves it between
                // those values, so one of the two cases always sets dirName.
                switch (previousMode) {
                    case 0:
                        dirName = decode("") + File.separator + decode("");
                        break;
                    case 1:
                        dirName = decode("") + File.separator + decode("");
                        break;
                }
                break;
            case KIND_2:
                dirName = decode("") + File.separator + decode("");
                break;
            case KIND_6:
                dirName = decode("");
                break;
            case KIND_5:
                dirName = decode("") + File.separator + decode("");
                break;
            case KIND_1:
                switch (mode) {
                    case 0:
                        dirName = decode("") + File.separator + decode("");
                        break;
                    case 1:
                        dirName = decode("") + File.separator + decode("");
                        break;
                }
                break;
            case KIND_4:
                dirName = decode("") + File.separator + decode("");
                break;
            default:
                dirName = decode("") + File.separator + kind;
        }
        return ensureDirectory(dirName);
    }

    /**
     * Flips each toggle between 0 and 1: starting from 1, one call gives 0 and a second call gives
     * 1 again. A value other than 0 or 1 would be left as it is.
     */
    public static void cycleState() {
        switch (mode) {
            case 0:
                mode = KIND_1;
                break;
            case KIND_1:
                mode = 0;
                break;
        }

        switch (previousMode) {
            case 0:
                previousMode = KIND_1;
                break;
            case KIND_1:
                previousMode = 0;
                break;
        }
    }

    private static File ensureDirectory(String path) {
        File dirFile = new File("", path);
        // mkdirs also fails when a plain file already sits at the path, because isDirectory is
        // then false, so that case returns null too.
        if (!dirFile.isDirectory()) {
            if (!dirFile.mkdirs())
                return null;
        }
        return dirFile;
    }

    // XOR-decodes a string constant with a five-value repeating key
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            // The key is chosen by the character index modulo 5, so index 5 reuses the key of
            // index 0. XOR undoes itself, so decoding the output again gives back the input.
            switch (index % 5) {
                case 0:
                    key = 49;
                    break;
                case 1:
                    key = 87;
                    break;
                case 2:
                    key = 118;
                    break;
                case 3:
                    key = 27;
                    break;
                default:
                    key = 46;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars);
    }

}
