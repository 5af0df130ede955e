/*
 * Forwards a click on the owner's own approve button to its owner, which marks the selection
 * approved.
 */
package app.chooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class
ApproveListener implements ActionListener
{
   private final LocalizedFileChooser owner;
   ApproveListener(LocalizedFileChooser aOwner) { owner = aOwner; }
   public void actionPerformed(ActionEvent e) { owner.onApprove(e); }
}
