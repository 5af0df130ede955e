package unnamed;

class EnablePanelDControls implements Runnable {

  private final ImageLoadThread panel;

  // ctor
  EnablePanelDControls(ImageLoadThread p) {
    panel = p;
  }

  // run
  public void run() {
    // enable controls
    panel.frame.openButton.setEnabled(true);
    panel.frame.saveButton.setEnabled(true);
    panel.frame.saveAsButton.setEnabled(true);
    panel.frame.closeButton.setEnabled(true);
  }
}
