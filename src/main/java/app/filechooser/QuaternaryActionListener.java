package app.filechooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QuaternaryActionListener implements ActionListener {
   private final FileListPanel fileListPanel;

   QuaternaryActionListener(FileListPanel flp) {
      this.fileListPanel = flp;
   }

   public void actionPerformed(ActionEvent event) {
      fileListPanel.handleClear(event);
   }
}
