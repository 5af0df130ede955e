package unnamed;

class DisablePanelAControls implements Runnable {

  private final FileLoadThread panel;

  DisablePanelAControls(FileLoadThread p) {

    panel = p;
  }

  public void run() {
    panel.frame.openButton.setEnabled(false);
    panel.frame.saveButton.setEnabled(false);
    panel.frame.saveAsButton.setEnabled(false);
    panel.frame.closeButton.setEnabled(false);
  }
}
