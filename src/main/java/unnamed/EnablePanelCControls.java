package unnamed;

class EnablePanelCControls implements Runnable {

  private final ModeSwitchThread panel;

  // ctor
  EnablePanelCControls(ModeSwitchThread p) {
    panel = p;
  }

  // run
  public void run() {
    // enable buttons
    panel.mode.closeButton.setEnabled(true);
    panel.mode.openButton.setEnabled(true);
    panel.mode.saveButton.setEnabled(true);
    panel.mode.saveAsButton.setEnabled(true);
    panel.mode.uploadButton.setEnabled(true);
    panel.mode.removeButton.setEnabled(true);
    panel.mode.clearButton.setEnabled(true);
    panel.mode.sortButton.setEnabled(true);
    panel.mode.exportButton.setEnabled(true);
    panel.mode.modeTwoItem.setEnabled(true);
    panel.mode.modeOneItem.setEnabled(true);
    panel.mode.previewButton.setEnabled(true);
    panel.mode.infoButton.setEnabled(true);
    panel.mode.propertiesButton.setEnabled(true);
    panel.mode.deselectAllButton.setEnabled(true);
    panel.mode.selectAllButton.setEnabled(true);
  }
}
