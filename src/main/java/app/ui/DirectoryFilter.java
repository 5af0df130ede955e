/*
 * FilenameFilter that accepts a name only when it names a directory inside dir.
 */
package app.ui;

import java.io.File;
import java.io.FilenameFilter;

class DirectoryFilter implements FilenameFilter {
    public boolean accept(File dir, String name) {
        return (new File(dir, name)).isDirectory();
    }
}
