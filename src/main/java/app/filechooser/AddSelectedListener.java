package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddSelectedListener implements ActionListener {
   private final FileListPanel fileListPanel;

   AddSelectedListener(FileListPanel flp) {
      this.fileListPanel = flp;
   }

   public void actionPerformed(ActionEvent event) {
      fileListPanel.handleAddSelected(event);
   }
}
