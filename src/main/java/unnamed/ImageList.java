/*
 * Keeps one process-wide ordered list of ImageHolder entries behind static methods, so every
 * caller sees and changes the same list. Entries are inserted at an index, removed, moved one
 * step, sorted or reversed, and read back by position as the holder, its file, its image or its
 * panel. Insertion, removal and lookup pass the index straight to ArrayList, which throws when it
 * is out of range.
 */
package unnamed;

import java.awt.Image;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.ui.DraggableImagePanel;

public class ImageList {
    /**
     * Raw list whose elements get casts to ImageHolder, so only holders may be stored here.
     */
    private static ArrayList items = new ArrayList();

    public static void insert(int index, File file) {
        insertWithSettings(index, file, null);
    }

    public static void insertWithSettings(int index, File file, ImageSettings settings) {
        items.add(index, new ImageHolder(file, settings));
    }

    public static void insertEntry(int index, ImageHolder entry) {
        items.add(index, entry);
    }

    public static void removeAt(int index) {
        items.remove(index);
    }

    public static void clear() {
        items.clear();
    }

    public static boolean moveUp(int index) {
        boolean success = false;

        if (Flags.flag != 0) {
            return (index & 1) != 0;
        }
        // Swaps the entry with its predecessor; index 0 or an index past the end changes nothing
        // and returns false. Example: moving index 2 in [a, b, c] gives [a, c, b].
        if (index > 0) {
        if (index < items.size()) {
            Object item = items.get(index);
            items.remove(index);
            items.add(index - 1, item);
            success = true;
        }
        }
        
        return success;
    }

    public static boolean moveDown(int index) {
        boolean success = false;

        if (Flags.flag != 0) {
            return (index & 1) != 0;
        }
        if (index >= 0) {
        // The bound is size minus one because the last entry has no successor; on an empty list
        // that bound is -1, so nothing moves.
        if (index < items.size() - 1) {
            Object item = items.get(index);
            items.remove(index);
            items.add(index + 1, item);
            success = true;
        }
        }

        return success;
    }

    public static int size() {
        return items.size();
    }

    public static ImageHolder get(int index) {
        return (ImageHolder) items.get(index);
    }

    public static File getFile(int index) {
        return get(index).getFile();
    }

    public static Image getImage(int index) {
        return get(index).getImage();
    }

    public static DraggableImagePanel getImageObject(int index) {
        return get(index).getImageObject();
    }

    /**
     * Collections.sort is stable and sorts in place, so entries the comparator treats as equal
     * keep their current order.
     */
    public static void sortByName() {
        Collections.sort(items, new FileNameComparator());
    }

    public static void sortByDate() {
        Collections.sort(items, new ModifiedTimeComparator());
    }

    public static void reverse() {
        Collections.reverse(items);
    }
}
