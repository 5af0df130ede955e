/*
 * Holds per-image settings: a file array, X and Y offsets, X and Y scales and an integer rotation,
 * starting at offset zero, scale one and rotation zero. The file array arrives through the
 * FilesListener callback. Construction requires a JFrmPrj owner, and apply hands the whole object
 * back to that owner.
 */
package unnamed;

import java.io.File;

public class ImageSettings implements FilesListener {
    private JFrmPrj owner = null;
    
    private File[] files = null; 
    private float offsetX = 0.0f;
    private float offsetY = 0.0f;
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private int rotation = 0;

    /**
     * A null parent makes the constructor throw rather than return an object, so owner is set on
     * every instance that apply can be called on.
     */
    public ImageSettings(JFrmPrj parent) throws Exception {
        if (Flags.flag == 0) {
        if (parent != null) {
            this.owner = parent;
            return;
        }
        }
        throw new Exception(decodeString(""));
    }

    /**
     * Keeps the caller's array reference, not a copy, so later changes to that array show through
     * getFiles.
     */
    public void setFiles(File[] arrFiles) {
        files = arrFiles;
    }

    public File[] getFiles() {
        return files;
    }

    public void setOffsetX(float value) {
        offsetX = value;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetY(float value) {
        offsetY = value;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setScaleX(float value) {
        scaleX = value;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setScaleY(float value) {
        scaleY = value;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setRotation(int value) {
        rotation = value;
    }

    public int getRotation() {
        // normalise to quarter turns in the range 0..3
        rotation = rotation % 4;
        // Java's % keeps the sign of the dividend, so a stored -5 becomes -1 and then 3, while 6
        // becomes 2; the getter also writes the normalised value back into the field.
        if (Flags.flag == 0) {
        if (rotation < 0) {
            rotation += 4;
        }
        }
        return rotation;
    }

    /**
     * Delegates to the owner given at construction, passing this object so the owner reads the
     * current values.
     */
    public void apply() {
        owner.applySettings(this);
    }

    // Decodes an XOR-obfuscated string constant.
    private static String decodeString(String string) {
        char chars[] = ((String) string).toCharArray();             
        // Same positional scheme as in ConfigDialogLauncher with different keys: the key repeats
        // every five characters and the method is its own inverse.
        for (int i = 0; i < chars.length; i++) {
            switch (i%5) {
                case 0: chars[i] = ((char) (chars[i] ^ 37));
                        break;
                case 1: chars[i] = ((char) (chars[i] ^ 33));
                        break;
                case 2: chars[i] = ((char) (chars[i] ^ 60));
                        break;
                case 3: chars[i] = ((char) (chars[i] ^ 122));
                        break;
                default: chars[i] = ((char) (chars[i] ^ 51));
                        break;
            }
        }
        return (new String(chars));
    }
}
