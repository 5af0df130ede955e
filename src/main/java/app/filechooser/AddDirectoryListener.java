/*
 * Forwards each action event, unchanged, to the file list panel's add-directory handler, which
 * does all the work.
 */
package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddDirectoryListener implements ActionListener {
   private final FileListPanel fileListPanel;

   AddDirectoryListener(FileListPanel flp) {
      this.fileListPanel = flp;
   }

   public void actionPerformed(ActionEvent event) {
      fileListPanel.handleAddDirectory(event);
   }
}
