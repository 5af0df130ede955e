package unnamed;

class DisablePanelCControls implements Runnable {

  private final ModeSwitchThread panel;

  DisablePanelCControls(ModeSwitchThread p) {
    panel = p;
  }

  public void run() {
    panel.frame.closeButton.setEnabled(false);
    panel.frame.openButton.setEnabled(false);
    panel.frame.saveButton.setEnabled(false);
    panel.frame.saveAsButton.setEnabled(false);
    panel.frame.uploadButton.setEnabled(false);
    panel.frame.removeButton.setEnabled(false);
    panel.frame.clearButton.setEnabled(false);
    panel.frame.sortButton.setEnabled(false);
    panel.frame.exportButton.setEnabled(false);
    panel.frame.modeTwoItem.setEnabled(false);
    panel.frame.modeOneItem.setEnabled(false);
    panel.frame.previewButton.setEnabled(false);
    panel.frame.infoButton.setEnabled(false);
    panel.frame.propertiesButton.setEnabled(false);
    panel.frame.deselectAllButton.setEnabled(false);
    panel.frame.selectAllButton.setEnabled(false);
  }
}
