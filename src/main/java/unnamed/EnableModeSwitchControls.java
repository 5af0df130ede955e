/*
 * Re-enables the sixteen controls that DisableModeSwitchControls turns off, in the same order, on
 * the frame held by the given ModeSwitchThread, both mode menu items included.
 */
package unnamed;

class EnableModeSwitchControls implements Runnable {

  private final ModeSwitchThread thread;

  EnableModeSwitchControls(ModeSwitchThread p) {
    thread = p;
  }

  public void run() {
    thread.frame.closeButton.setEnabled(true);
    thread.frame.openButton.setEnabled(true);
    thread.frame.saveButton.setEnabled(true);
    thread.frame.saveAsButton.setEnabled(true);
    thread.frame.uploadButton.setEnabled(true);
    thread.frame.removeButton.setEnabled(true);
    thread.frame.clearButton.setEnabled(true);
    thread.frame.sortButton.setEnabled(true);
    thread.frame.exportButton.setEnabled(true);
    // With the mode menu items back on, the menu can start a view-mode switch again.
    thread.frame.modeTwoItem.setEnabled(true);
    thread.frame.modeOneItem.setEnabled(true);
    thread.frame.previewButton.setEnabled(true);
    thread.frame.infoButton.setEnabled(true);
    thread.frame.propertiesButton.setEnabled(true);
    thread.frame.deselectAllButton.setEnabled(true);
    thread.frame.selectAllButton.setEnabled(true);
  }
}
