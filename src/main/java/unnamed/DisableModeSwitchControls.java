/*
 * Disables sixteen controls of the frame held by the given ModeSwitchThread: the file, list,
 * export, preview, info, properties and selection buttons, plus both mode menu items.
 * EnableModeSwitchControls re-enables exactly these sixteen.
 */
package unnamed;

class DisableModeSwitchControls implements Runnable {

  private final ModeSwitchThread thread;

  DisableModeSwitchControls(ModeSwitchThread p) {
    thread = p;
  }

  public void run() {
    thread.frame.closeButton.setEnabled(false);
    thread.frame.openButton.setEnabled(false);
    thread.frame.saveButton.setEnabled(false);
    thread.frame.saveAsButton.setEnabled(false);
    thread.frame.uploadButton.setEnabled(false);
    thread.frame.removeButton.setEnabled(false);
    thread.frame.clearButton.setEnabled(false);
    thread.frame.sortButton.setEnabled(false);
    thread.frame.exportButton.setEnabled(false);
    // The mode menu items are disabled too, so the menu cannot start another mode switch.
    thread.frame.modeTwoItem.setEnabled(false);
    thread.frame.modeOneItem.setEnabled(false);
    thread.frame.previewButton.setEnabled(false);
    thread.frame.infoButton.setEnabled(false);
    thread.frame.propertiesButton.setEnabled(false);
    thread.frame.deselectAllButton.setEnabled(false);
    thread.frame.selectAllButton.setEnabled(false);
  }
}
