/*
 * Builds an info node for a QuickTime track whose value is a label followed by the track's ID. If
 * reading the ID throws, the value becomes the error message and the exception is stored as a
 * property.
 */
package unnamed;

import quicktime.QTException;
import quicktime.std.movies.Track;

class TrackItem extends QtInfoNode {

    public TrackItem(Track track) {
        state = track;
        title = decode("");
        // Called before the ID lookup, so getters are collected even when getID fails.
        collectGetters();
        try {
            value = decode("") + track.getID();
            String idLine = decode("") + track.getID() + "\n";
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
            // The key is chosen by the index modulo 5.
            switch (index % 5) {
                case 0:
                    key = 77;
                    break;
                case 1:
                    key = 92;
                    break;
                case 2:
                    key = 9;
                    break;
                case 3:
                    key = 104;
                    break;
                default:
                    key = 80;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars);
    }

}
