/*
 * Orders ImageHolder objects by their file's last-modified time, oldest first.
 */
package unnamed;

import java.util.Comparator;

class ModifiedTimeComparator implements Comparator {
    public int compare(Object a, Object b) {
        ImageHolder first = (ImageHolder)a;
        ImageHolder second = (ImageHolder)b;
        long diff = first.getFile().lastModified() - second.getFile().lastModified();
        // Reduces the long difference to its sign, which a cast to int could lose.
        return (diff < 0 ? -1 : (diff == 0 ? 0 : 1));
    }
}
