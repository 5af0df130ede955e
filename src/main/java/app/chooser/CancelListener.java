/*
 * Forwards a click on the owner's own cancel button to JFileChooser's standard cancelSelection.
 */
package app.chooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class
CancelListener implements ActionListener
{
   private final LocalizedFileChooser owner;
   CancelListener(LocalizedFileChooser aOwner) { owner = aOwner; }
   public void actionPerformed(ActionEvent e) { owner.cancelSelection(); }
}
