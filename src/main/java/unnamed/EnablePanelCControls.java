package unnamed;

class EnablePanelCControls implements Runnable {

  private final ModeSwitchThread panel;

  EnablePanelCControls(ModeSwitchThread p) {
    panel = p;
  }

  public void run() {
    panel.frame.closeButton.setEnabled(true);
    panel.frame.openButton.setEnabled(true);
    panel.frame.saveButton.setEnabled(true);
    panel.frame.saveAsButton.setEnabled(true);
    panel.frame.uploadButton.setEnabled(true);
    panel.frame.removeButton.setEnabled(true);
    panel.frame.clearButton.setEnabled(true);
    panel.frame.sortButton.setEnabled(true);
    panel.frame.exportButton.setEnabled(true);
    panel.frame.modeTwoItem.setEnabled(true);
    panel.frame.modeOneItem.setEnabled(true);
    panel.frame.previewButton.setEnabled(true);
    panel.frame.infoButton.setEnabled(true);
    panel.frame.propertiesButton.setEnabled(true);
    panel.frame.deselectAllButton.setEnabled(true);
    panel.frame.selectAllButton.setEnabled(true);
  }
}
