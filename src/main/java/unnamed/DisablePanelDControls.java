package unnamed;

class DisablePanelDControls implements Runnable {

  private final ImageLoadThread panel;

  // ctor
  DisablePanelDControls(ImageLoadThread p) {

    panel = p;
  }

  // run
  public void run() {
    // disable controls
    panel.frame.openButton.setEnabled(false);
    panel.frame.saveButton.setEnabled(false);
    panel.frame.saveAsButton.setEnabled(false);
    panel.frame.closeButton.setEnabled(false);
  }
}
