package unnamed;

class EnablePanelAControls implements Runnable {

  private final FileLoadThread panel;

  EnablePanelAControls(FileLoadThread p) {
    panel = p;
  }

  public void run() {
    panel.frame.openButton.setEnabled(true);
    panel.frame.saveButton.setEnabled(true);
    panel.frame.saveAsButton.setEnabled(true);
    panel.frame.closeButton.setEnabled(true);
  }
}
