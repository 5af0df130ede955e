/*
 * Wraps a single QuickTime atom as an info node. Its value is the result of getAtom as text, and
 * its properties come from reflecting over the atom's public getters.
 */
package unnamed;

import quicktime.std.movies.Atom;

class AtomInfo extends QtInfoNode {
    /**
     * state must be set before collectGetters, which reflects over it. A null atom fails at
     * getAtom before that point.
     */
    public AtomInfo(Atom atom) {
        this.state = atom;
        this.title = decodeString3("");
        this.value = atom.getAtom() + "";
        collectGetters();
    } // constructor

    /**
     * Returns a copy of the text with each character XORed against one of five fixed keys, chosen
     * by index modulo 5. Every character is changed exactly once, and empty input returns an empty
     * string.
     */
    private static String decodeString3(String text) {
        char[] chars = text.toCharArray();
        int length = chars.length;
        int index = 0;
        boolean done = length <= 1;
        for (;;) {
            if (!done) {
                done = true;
                continue;
            }
            if (index >= length) {
                break;
            }
            done = false;
            int col = index % 5;
            char[] buffer = chars;
            int offset = index;
            for (;;) {
                char current = buffer[offset];
                int key;
                switch (col) {
                    case 0:
                        key = 116;
                        break;
                    case 1:
                        key = 3;
                        break;
                    case 2:
                        key = 61;
                        break;
                    case 3:
                        key = 59;
                        break;
                    default:
                        key = 72;
                        break;
                }
                buffer[offset] = (char) (current ^ key);
                ++index;
                if (length != 0) {
                    done = true;
                    break;
                }
                buffer = chars;
                offset = length;
            }
        }
        return new String(chars);
    }
} // AtomInfo
