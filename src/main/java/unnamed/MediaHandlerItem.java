/*
 * Builds an info node for a QuickTime media, setting the inherited state, title and value fields.
 * The value is the name from the media's handler description. If that lookup throws, the value
 * becomes the error message and the exception is stored as a property.
 */
package unnamed;

import quicktime.QTException;
import quicktime.std.movies.media.Media;

class MediaHandlerItem extends QtInfoNode {

    public MediaHandlerItem(Media media) {
        state = media;
        title = decode("");

        try {
            value = media.getHandlerDescription().name;
        } catch (QTException error) {
            value = error.getMessage();
            addProperty(decode(""), error);
        }
        // Runs after the try block, so it runs whether or not the handler lookup failed.
        collectGetters();
    }

    // XOR-decodes a string constant with a five-value repeating key
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            // Keys cycle with the index modulo 5, so index 5 reuses index 0's key.
            switch (index % 5) {
                case 0:
                    key = 7;
                    break;
                case 1:
                    key = 47;
                    break;
                case 2:
                    key = 30;
                    break;
                case 3:
                    key = 110;
                    break;
                default:
                    key = 23;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars);
    }

}
