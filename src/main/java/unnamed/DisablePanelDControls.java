package unnamed;

class DisablePanelDControls implements Runnable {

  private final ImageLoadThread panel;

  DisablePanelDControls(ImageLoadThread p) {

    panel = p;
  }

  public void run() {
    panel.frame.openButton.setEnabled(false);
    panel.frame.saveButton.setEnabled(false);
    panel.frame.saveAsButton.setEnabled(false);
    panel.frame.closeButton.setEnabled(false);
  }
}
