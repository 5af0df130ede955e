/*
 * Holds process-wide language and display settings in static fields. A static initializer sets an
 * OS type and a platform code once, when the class loads, by testing system properties. The other
 * fields (mode, enabled flag, locale, size) keep their defaults until a setter changes them, and
 * every class in the program shares these values.
 */
package unnamed;

import java.util.Locale;

/**
 * Klasa przechowująca ustawienia językowe
 */
public class LocaleSettings
{
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int SUB_1 = 1;
    public static final int SUB_2 = 2;
    public static final int CODE_21 = 21;
    public static final int CODE_22 = 22;
    /**
     * osType and platformCode are written only by the static initializer; each stays 0 if the
     * lookups throw before it is assigned.
     */
    private static int osType = 0;
    private static int platformCode = 0;
    private static int mode = LocaleSettings.SUB_2;
    private static boolean enabled = true;
    private static Locale locale = Locale.SIMPLIFIED_CHINESE;
    private static int size = 22;
    
    static {
        // The outer catch swallows an IllegalArgumentException from any lookup, leaving the codes
        // as they were at that point.
        try {
        if(System.getProperty(decrypt("")).startsWith(decrypt(""))) {
            osType = CODE_1;
        }
        else if(System.getProperty(decrypt("")).startsWith(decrypt(""))) {
            osType = CODE_2;
        }
        else if(System.getProperty(decrypt("")).startsWith(decrypt(""))) {
            osType = CODE_3;
        }
        else {
            osType = CODE_4;
        }
        // The nested try lets a NullPointerException from these lookups fall back to the second
        // test below, instead of failing class loading.
        try {
            if(System.getProperty(decrypt("")).indexOf(decrypt("")) != -1) {
                platformCode = CODE_14;
            }
            else if(System.getProperty(decrypt("")).indexOf(decrypt("")) != -1) {
                platformCode = CODE_13;
            }
            else if(System.getProperty(decrypt("")).indexOf(decrypt("")) != -1) {
                platformCode = CODE_12;
            }
            else {
                platformCode = CODE_10;
            }
        }
        catch(NullPointerException ex) {
            // The fallback can only yield CODE_11 or CODE_10.
            if(System.getProperty(decrypt("")).indexOf(decrypt("")) != -1) {
                platformCode = CODE_11;
            }
            else {
                platformCode = CODE_10;
            }
        }
        }
        catch(IllegalArgumentException ex) {
        }
    }
    
    /**
     * @return system
     */
    public static int getOsType() {
        return osType;
    }
    
    public static int getPlatformCode() {
        return platformCode;
    }

    public static int getMode() {
        return mode;
    }

    public static void setMode(int mode) {
        // Only CODE_1 and CODE_2 are accepted; any other value, e.g. setMode(5), stores CODE_2
        // (2), which matches the initial SUB_2.
        switch (mode) {
            case CODE_1:
            case CODE_2:
                LocaleSettings.mode = mode;
                break;
            default:
                LocaleSettings.mode = CODE_2;
                break;
        }
    }

    public static void setEnabled(boolean enabled) {
        LocaleSettings.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setLocale(Locale locale) {
        LocaleSettings.locale = locale;
    }

    public static Locale getLocale() {
        return locale;
    }
    
    public static void setSize(int size) {
        LocaleSettings.size = size;
    }
    
    public static int getSize() {
        return size;
    }

    /**
     * odszyfrowuje zaszyfrowane stałe tekstowe (XOR z kluczem 5-znakowym)
     */
    private static String decrypt(String s) {
        // The early return keeps the do-while from reading chars[0] on an empty input.
        if(s.length() == 0) return s;
        char[] chars = s.toCharArray();
        int i = 0;
        do {
            int key;
            // The key repeats every five characters, so index 7 uses 7 % 5 = 2, which gives key
            // 84.
            switch (i % 5) {
                case 0:
                    key = 112;
                    break;
                case 1:
                    key = 74;
                    break;
                case 2:
                    key = 84;
                    break;
                case 3:
                    key = 86;
                    break;
                default:
                    key = 4;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        return new String(chars);
    }
    
}
