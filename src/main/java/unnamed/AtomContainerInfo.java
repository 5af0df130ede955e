/*
 * Wraps a QuickTime atom container as an info node. The constructor stores the container's child
 * count, or the error text, as the node's value and adds reflected getter results as properties.
 * populateTree then walks the container depth-first and adds one tree node per atom.
 * QtInfoNode.wrap builds each node's user object, so atoms are shown through its type dispatch.
 */
package unnamed;

import javax.swing.tree.DefaultMutableTreeNode;

import quicktime.QTException;
import quicktime.std.movies.Atom;
import quicktime.std.movies.AtomContainer;

class AtomContainerInfo extends QtInfoNode {

    AtomContainer container;

    /**
     * On a QTException the count is not shown: the message becomes the value and the exception
     * itself is stored as a property.
     */
    public AtomContainerInfo(AtomContainer container) {
        this.container = container;
        this.state = container;
        this.title = decodeString2("");

        int count = 0;
        try {
            count = container.countChildrenOfType(null, 0);
            this.value = count + "";
        } catch (QTException e) {
            this.value = e.getMessage();
            addProperty(decodeString2(""), e);
        } // catch
        // This must run after state is assigned, because collectGetters reflects over state's
        // class.
        collectGetters();
    } // constructor

    /**
     * Appends a child node wrapping the given object.
     */
    private DefaultMutableTreeNode appendNode(DefaultMutableTreeNode parent, Object userObject) {
        // The child allows children so the recursive walk can hang grandchildren under it. The
        // label given here is replaced when setUserObject installs the wrapped node.
        DefaultMutableTreeNode child =
                new DefaultMutableTreeNode(decodeString2(""), true);
        child.setUserObject(
                QtInfoNode.wrap(decodeString2(""), userObject));
        parent.add(child);
        return child;
    }

    /**
     * A null parent atom starts the walk at the container's top level.
     */
    void populateTree(DefaultMutableTreeNode newRoot) {
        populateChildren(newRoot, null);
    } // populateTree

    void populateChildren(DefaultMutableTreeNode parent, Atom parentAtom) {
        Atom atom = null;
        try {
            // Siblings are fetched by passing the previous atom back in, starting from null, and a
            // null result ends the loop. Each atom is recursed into before its next sibling is
            // fetched, which gives a depth-first order.
            do {
                atom = container.nextChildAnyType(parentAtom, atom);
                System.out.println(decodeString2("").concat(String.valueOf(atom)));
                if (atom != null) {
                    DefaultMutableTreeNode newRoot = appendNode(parent, atom);
                    populateChildren(newRoot, atom);
                } // if
            } while (atom != null);
        } catch (QTException e) {
            e.printStackTrace();
        } // catch
    } // populateChildren

    /**
     * Returns a copy of the text with each character XORed against one of five fixed keys, chosen
     * by index modulo 5. Empty input returns an empty string. The inner loop handles exactly one
     * character per pass, because it is only reached when the length is nonzero.
     */
    private static String decodeString2(String text) {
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
                        key = 51;
                        break;
                    case 1:
                        key = 82;
                        break;
                    case 2:
                        key = 83;
                        break;
                    case 3:
                        key = 97;
                        break;
                    default:
                        key = 81;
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
} // AtomContainerInfo
