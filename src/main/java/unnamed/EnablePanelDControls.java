package unnamed;

class EnablePanelDControls implements Runnable {

  private final ImageLoadThread panel;

  EnablePanelDControls(ImageLoadThread p) {
    panel = p;
  }

  public void run() {
    panel.frame.openButton.setEnabled(true);
    panel.frame.saveButton.setEnabled(true);
    panel.frame.saveAsButton.setEnabled(true);
    panel.frame.closeButton.setEnabled(true);
  }
}
