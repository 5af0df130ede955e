/*
 * Callback interface for receiving an array of files, implemented by ImageSettings.
 */
package unnamed;

import java.io.File;

public interface FilesListener {
    public void setFiles(File[] files);
}
