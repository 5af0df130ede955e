/*
 * Copies the grid size, the zoom and the language from DefaultSettings into a Hashtable, and
 * writes them back from one. The keys used by save and restore are paired by order and must stay
 * identical.
 */
package unnamed;

import java.io.Serializable;
import java.util.Hashtable;

public class SettingsStore implements Serializable {

    public static Hashtable saveSettings(DefaultSettings defaultSettings) {
        Hashtable drawSettings = new Hashtable();
        drawSettings.put(decode(""), new Integer(DisplaySettings.getGridSize()));
        // Zoom is stored as a Float, so the double zoom is narrowed to float precision and is
        // restored from that value.
        drawSettings.put(decode(""), new Float(DisplaySettings.getZoom()));
        drawSettings.put(decode(""), defaultSettings.getLanguage());
        return drawSettings;
    }

    public static void restoreSettings(Hashtable drawSettings, DefaultSettings defaultSettings) {
        // A missing key makes the unboxing throw NullPointerException, and a value of another type
        // throws ClassCastException, so the table must come from saveSettings.
        DisplaySettings.setGridSize(((Integer)drawSettings.get(decode(""))).intValue());
        DisplaySettings.setZoom(((Float)drawSettings.get(decode(""))).floatValue());
        defaultSettings.setLanguage((String)drawSettings.get(decode("")));
    }

    // XOR-decodes a string constant with a five-value repeating key
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 1;
                    break;
                case 2:
                    key = 52;
                    break;
                case 3:
                    key = 29;
                    break;
                default:
                    key = 7;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars);
    }

}
