/*
 * Accepts a listed name only when dir plus name is an existing regular file, so directories are
 * rejected.
 */
package app.ui;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accept only regular files
 */
class FileOnlyNameFilter implements FilenameFilter {
    FileOnlyNameFilter(FileBrowser fileBrowser) {}

    @Override
    public boolean accept(File dir, String name) {
        return new File(dir, name).isFile();
    }
}
