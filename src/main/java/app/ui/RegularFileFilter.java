/*
 * Accepts a name only when dir plus name is an existing regular file; directories are rejected.
 */
package app.ui;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Just look for regular files
 */
class RegularFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return new File(dir, name).isFile();
    }
}
