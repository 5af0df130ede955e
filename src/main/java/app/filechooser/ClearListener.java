package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearListener implements ActionListener {
   private final FileListPanel fileListPanel;

   ClearListener(FileListPanel flp) {
      this.fileListPanel = flp;
   }

   public void actionPerformed(ActionEvent event) {
      fileListPanel.handleClear(event);
   }
}
