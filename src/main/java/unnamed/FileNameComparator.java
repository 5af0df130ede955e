/*
 * Orders ImageHolder objects by file name compared in lower case; any other argument type throws
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

class FileNameComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        String s1 = ((ImageHolder) o1).getFile().getName().toLowerCase();
        String s2 = ((ImageHolder) o2).getFile().getName().toLowerCase();
        return s1.compareTo(s2);
    }
}
