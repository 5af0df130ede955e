package unnamed;

class EnablePanelAControls implements Runnable {

  private final FileLoadThread panel;

  // ctor
  EnablePanelAControls(FileLoadThread p) {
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
