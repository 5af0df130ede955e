package app.ui;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accept only regular files
 */
class FileOnlyFilter2 implements FilenameFilter {
    FileOnlyFilter2(FileBrowser fileBrowser) {}

    @Override
    public boolean accept(File dir, String name) {
        return new File(dir, name).isFile();
    }
}
