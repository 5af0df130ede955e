package unnamed;

class DisablePanelCControls implements Runnable {

  private final ModeSwitchThread panel;

  // ctor
  DisablePanelCControls(ModeSwitchThread p) {
    panel = p;
  }

  // run
  public void run() {
    // disable buttons
    panel.mode.closeButton.setEnabled(false);
    panel.mode.openButton.setEnabled(false);
    panel.mode.saveButton.setEnabled(false);
    panel.mode.saveAsButton.setEnabled(false);
    panel.mode.uploadButton.setEnabled(false);
    panel.mode.removeButton.setEnabled(false);
    panel.mode.clearButton.setEnabled(false);
    panel.mode.sortButton.setEnabled(false);
    panel.mode.exportButton.setEnabled(false);
    panel.mode.modeTwoItem.setEnabled(false);
    panel.mode.modeOneItem.setEnabled(false);
    panel.mode.previewButton.setEnabled(false);
    panel.mode.infoButton.setEnabled(false);
    panel.mode.propertiesButton.setEnabled(false);
    panel.mode.deselectAllButton.setEnabled(false);
    panel.mode.selectAllButton.setEnabled(false);
  }
}
