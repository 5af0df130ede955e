package unnamed;

class DisablePanelBControls implements Runnable {

  private final CleanupThread panel;

  DisablePanelBControls(CleanupThread p) {

    panel = p;
  }

  public void run() {
    panel.frame.uploadButton.setEnabled(false);
    panel.frame.removeButton.setEnabled(false);
    panel.frame.sortButton.setEnabled(false);
    panel.frame.clearButton.setEnabled(false);
    panel.frame.downloadButton.setEnabled(false);
    panel.frame.moveUpButton.setEnabled(false);
    panel.frame.renameButton.setEnabled(false);
    panel.frame.moveDownButton.setEnabled(false);
  }
}
