/*
 * Builds an info node for a QTVR instance: it sets the state and a title, takes the instance's
 * toString text as the value, then runs collectGetters. The instance must not be null, since
 * toString is called on it directly.
 */
package unnamed;

import quicktime.vr.QTVRInstance;

class VrInstanceItem extends QtInfoNode {

    public VrInstanceItem(QTVRInstance vrInstance) {
        state = vrInstance;
        title = decode("");
        value = vrInstance.toString();
        collectGetters();
    }

    // XOR-decodes a string constant with a five-value repeating key
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            // Keys cycle by the index modulo 5, so index 5 takes the same key as index 0.
            switch (index % 5) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 102;
                    break;
                case 2:
                    key = 41;
                    break;
                case 3:
                    key = 21;
                    break;
                default:
                    key = 127;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars);
    }

}
