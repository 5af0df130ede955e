package unnamed;

class DisablePanelAControls implements Runnable {

  private final FileLoadThread panel;

  // ctor
  DisablePanelAControls(FileLoadThread p) {

    panel = p;
  }

  // run
  public void run() {
    // disable buttons
    panel.frame.openButton.setEnabled(false);
    panel.frame.saveButton.setEnabled(false);
    panel.frame.saveAsButton.setEnabled(false);
    panel.frame.closeButton.setEnabled(false);
  }
}
