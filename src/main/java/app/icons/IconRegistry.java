/*
 * Builds a fixed set of 110 Swing icons exactly once, while the class is initialized, and makes
 * sure each one ends up holding an image. The static initializer builds each path from two strings
 * passed through decodeString and joins them with File.separator. It hands that path to the
 * ImageIcon constructor. It then walks the class's public fields by reflection and swaps in a
 * transparent 16x16 image wherever loading did not reach COMPLETE. Since this all runs in class
 * initialization, the first access to any member loads every image, and later readers only see
 * icons that have already been patched.
 */
package app.icons;

import java.io.File;

import javax.swing.ImageIcon;

/**
 * Shared {@link ImageIcon} instances, each loaded from a path built from an
 * encoded directory name, the platform file separator and an encoded file name.
 */
public class IconRegistry {

    /**
     * The icon fields are static final, so Java requires each to be assigned exactly once in the
     * static block below. Dropping or duplicating an assignment there is a compile error, not a
     * runtime surprise. Being final also means the fields are always non-null by the time other
     * code reads them, which the reflective pass relies on.
     */
    public static final ImageIcon icon001;
    public static final ImageIcon icon002;
    public static final ImageIcon icon003;
    public static final ImageIcon icon004;
    public static final ImageIcon icon005;
    public static final ImageIcon icon006;
    public static final ImageIcon icon007;
    public static final ImageIcon icon008;
    public static final ImageIcon icon009;
    public static final ImageIcon icon010;
    public static final ImageIcon icon011;
    public static final ImageIcon icon012;
    public static final ImageIcon icon013;
    public static final ImageIcon icon014;
    public static final ImageIcon icon015;
    public static final ImageIcon icon016;
    public static final ImageIcon icon017;
    public static final ImageIcon icon018;
    public static final ImageIcon icon019;
    public static final ImageIcon icon020;
    public static final ImageIcon icon021;
    public static final ImageIcon icon022;
    public static final ImageIcon icon023;
    public static final ImageIcon icon024;
    public static final ImageIcon icon025;
    public static final ImageIcon icon026;
    public static final ImageIcon icon027;
    public static final ImageIcon icon028;
    public static final ImageIcon icon029;
    public static final ImageIcon icon030;
    public static final ImageIcon icon031;
    public static final ImageIcon icon032;
    public static final ImageIcon icon033;
    public static final ImageIcon icon034;
    public static final ImageIcon icon035;
    public static final ImageIcon icon036;
    public static final ImageIcon icon037;
    public static final ImageIcon icon038;
    public static final ImageIcon icon039;
    public static final ImageIcon icon040;
    public static final ImageIcon icon041;
    public static final ImageIcon icon042;
    public static final ImageIcon icon043;
    public static final ImageIcon icon044;
    public static final ImageIcon icon045;
    public static final ImageIcon icon046;
    public static final ImageIcon icon047;
    public static final ImageIcon icon048;
    public static final ImageIcon icon049;
    public static final ImageIcon icon050;
    public static final ImageIcon icon051;
    public static final ImageIcon icon052;
    public static final ImageIcon icon053;
    public static final ImageIcon icon054;
    public static final ImageIcon icon055;
    public static final ImageIcon icon056;
    public static final ImageIcon icon057;
    public static final ImageIcon icon058;
    public static final ImageIcon icon059;
    public static final ImageIcon icon060;
    public static final ImageIcon icon061;
    public static final ImageIcon icon062;
    public static final ImageIcon icon063;
    public static final ImageIcon icon064;
    public static final ImageIcon icon065;
    public static final ImageIcon icon066;
    public static final ImageIcon icon067;
    public static final ImageIcon icon068;
    public static final ImageIcon icon069;
    public static final ImageIcon icon070;
    public static final ImageIcon icon071;
    public static final ImageIcon icon072;
    public static final ImageIcon icon073;
    public static final ImageIcon icon074;
    public static final ImageIcon icon075;
    public static final ImageIcon icon076;
    public static final ImageIcon icon077;
    public static final ImageIcon icon078;
    public static final ImageIcon icon079;
    public static final ImageIcon icon080;
    public static final ImageIcon icon081;
    public static final ImageIcon icon082;
    public static final ImageIcon icon083;
    public static final ImageIcon icon084;
    public static final ImageIcon icon085;
    public static final ImageIcon icon086;
    public static final ImageIcon icon087;
    public static final ImageIcon icon088;
    public static final ImageIcon icon089;
    public static final ImageIcon icon090;
    public static final ImageIcon icon091;
    public static final ImageIcon icon092;
    public static final ImageIcon icon093;
    public static final ImageIcon icon094;
    public static final ImageIcon icon095;
    public static final ImageIcon icon096;
    public static final ImageIcon icon097;
    public static final ImageIcon icon098;
    public static final ImageIcon icon099;
    public static final ImageIcon icon100;
    public static final ImageIcon icon101;
    public static final ImageIcon icon102;
    public static final ImageIcon icon103;
    public static final ImageIcon icon104;
    public static final ImageIcon icon105;
    public static final ImageIcon icon106;
    public static final ImageIcon icon107;
    public static final ImageIcon icon108;
    public static final ImageIcon icon109;
    /**
     * logoIcon is assigned last, after icon109, and goes through the same fallback check as the
     * numbered icons. This is because the check looks at the field's type, not its name.
     */
    public static final ImageIcon logoIcon;

    public static boolean iconsReady;

    // XOR with a 5-entry key cycled by character position.
    private static String decodeString(String encoded) {
        // The loop below is a do-while, so without this guard a zero-length input would reach
        // chars[0] and throw ArrayIndexOutOfBoundsException. Returning the input unchanged keeps
        // an empty path segment legal. A null argument still fails here with NullPointerException,
        // because length() is called on it.
        if(encoded.length() == 0) return encoded;
        // toCharArray gives a fresh array, so XORing in place never alters the caller's String.
        // The result is built as a new String from the modified copy.
        final char[] chars = encoded.toCharArray();
        final int len = chars.length;

        // The loop runs once per character, and i serves both as the array index and as the
        // position that selects the key entry. The guard above ensures len is at least 1 when the
        // body first runs, so the first iteration's index 0 is always in range.
        int i = 0;
        do {
            // The key entry depends only on the character's position modulo 5. For example, index
            // 0 uses 90, index 3 uses 53, and index 7 uses entry 7 % 5 = 2, which is 117. The
            // pattern repeats every five characters, so index 5 uses 90 again. The result is the
            // same for any input string, with no state kept between calls.
            final int kb = switch (i % 5) {
                case 0 -> 90;
                case 1 -> 82;
                case 2 -> 117;
                case 3 -> 53;
                default -> 31;
            };
            // XOR is its own inverse, so applying this method twice to the same string gives back
            // the original characters. The key values all fit in the low byte, so only the low
            // bits of each char change and the result is always a valid char without overflow.
            chars[i] = (char) (chars[i] ^ kb);
            i++;
        } while (i < len);

        // The result has the same length as the input, since each character is mapped one-to-one
        // and none are added or removed.
        return new String(chars);
    }

    static {
        // Each path is the decoded directory segment, the platform separator ("/" on Unix-like
        // systems, "\" on Windows) and the decoded file segment. ImageIcon(String) treats this as
        // a file name and loads it synchronously with a MediaTracker before returning. A relative
        // path resolves against the process working directory, so the same call can succeed or
        // fail depending on where the program was started. A missing or unreadable file does not
        // throw; it only leaves the load status at something other than COMPLETE.
        icon001 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon002 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon003 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon004 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon005 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon006 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon007 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon008 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon009 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon010 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon011 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon012 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon013 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon014 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon015 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon016 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon017 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon018 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon019 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon020 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon021 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon022 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon023 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon024 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon025 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon026 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon027 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon028 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon029 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon030 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon031 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon032 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon033 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon034 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon035 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon036 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon037 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon038 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon039 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon040 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon041 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon042 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon043 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon044 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon045 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon046 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon047 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon048 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon049 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon050 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon051 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon052 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon053 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon054 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon055 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon056 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon057 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon058 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon059 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon060 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon061 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon062 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon063 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon064 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon065 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon066 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon067 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon068 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon069 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon070 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon071 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon072 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon073 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon074 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon075 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon076 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon077 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon078 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon079 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon080 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon081 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon082 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon083 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon084 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon085 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon086 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon087 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon088 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon089 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon090 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon091 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon092 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon093 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon094 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon095 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon096 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon097 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon098 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon099 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon100 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon101 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon102 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon103 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon104 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon105 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon106 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon107 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon108 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        icon109 = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        // The fallback loop after this line must stay below the last assignment. If it ran
        // earlier, field.get would return null for icons not yet assigned, instanceof would reject
        // them, and any that later failed to load would keep their broken image.
        logoIcon = new ImageIcon(decodeString("") + File.separator + decodeString(""));
        // an icon whose file cannot be loaded is drawn as a blank placeholder
        for (java.lang.reflect.Field field : IconRegistry.class.getFields()) {
            // getFields returns only public fields, which includes iconsReady as well as the 110
            // icon fields. The instanceof test below is what keeps the non-icon field, boxed as a
            // Boolean, out of the fallback.
            try {
                // The null receiver works because every field here is static. Reading an instance
                // field this way would throw NullPointerException instead.
                Object icon = field.get(null);
                // getImageLoadStatus reports the MediaTracker result of the synchronous load, so
                // anything other than COMPLETE (ERRORED or ABORTED) means the file could not be
                // used. The replacement BufferedImage starts with all pixels zero, which in
                // TYPE_INT_ARGB is fully transparent. Callers therefore get a 16x16 invisible
                // image rather than a zero-size one, and components keep a predictable layout. The
                // field itself still refers to the same ImageIcon object; only its image is
                // swapped.
                if (icon instanceof ImageIcon && ((ImageIcon) icon).getImageLoadStatus() != java.awt.MediaTracker.COMPLETE)
                    ((ImageIcon) icon).setImage(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_ARGB));
            } catch (IllegalAccessException e) {
            }
        }
    }
}
