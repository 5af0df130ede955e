package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrimaryActionListener implements ActionListener {
   private final FileListPanel fileListPanel;

   PrimaryActionListener(FileListPanel flp) {
      this.fileListPanel = flp;
   }

   public void actionPerformed(ActionEvent event) {
      fileListPanel.handleAddSelected(event);
   }
}
