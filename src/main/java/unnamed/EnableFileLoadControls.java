/*
 * Re-enables the open, save, save-as and close buttons of the frame held by the given
 * FileLoadThread.
 */
package unnamed;

class EnableFileLoadControls implements Runnable {

  private final FileLoadThread thread;

  EnableFileLoadControls(FileLoadThread p) {
    thread = p;
  }

  public void run() {
    thread.frame.openButton.setEnabled(true);
    thread.frame.saveButton.setEnabled(true);
    thread.frame.saveAsButton.setEnabled(true);
    thread.frame.closeButton.setEnabled(true);
  }
}
