/*
 * Builds an info node from a QuickTime user data set. The value is the count of 'ctyp' entries.
 * Each text entry of each type becomes a property keyed by its type number in decimal. An entry
 * that cannot be read as text is recorded under a label plus its index, with the type number as
 * the value.
 */
package unnamed;

import quicktime.QTException;
import quicktime.std.movies.media.UserData;

class UserDataItem extends QtInfoNode {

    public UserDataItem(UserData userData) {
        state = userData;
        title = decode("");

        try {
            // user data type 'ctyp'
            value = userData.countType(1668577648) + "";

            int udtaType = 0;
            // getNextType(0) returns the first type, and it returns 0 after the last type, which
            // ends the loop.
            for (; (udtaType = userData.getNextType(udtaType)) != 0; ) {
                int userDataCount = userData.countType(udtaType);
                for (int udtaDataIndex = 0; udtaDataIndex < userDataCount; udtaDataIndex++) {
                    String udtaValue;
                    try {
                        udtaValue = userData.getTextAsString(udtaType, udtaDataIndex, 0);
                    } catch (QTException error) {
                        addProperty(decode("") + udtaDataIndex, udtaType + "");
                        continue;
                    }
                    addProperty(udtaType + "", udtaValue);
                }
            }
        } catch (QTException error) {
            value = error.getMessage();
            addProperty(decode(""), error);
        }
    }

    // XOR-decodes a string constant with a five-value repeating key
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 5;
                    break;
                case 1:
                    key = 48;
                    break;
                case 2:
                    key = 86;
                    break;
                case 3:
                    key = 85;
                    break;
                default:
                    key = 2;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars);
    }

}
