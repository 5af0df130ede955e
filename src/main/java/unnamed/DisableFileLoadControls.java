/*
 * Disables the open, save, save-as and close buttons of the frame held by the given
 * FileLoadThread.
 */
package unnamed;

class DisableFileLoadControls implements Runnable {

  private final FileLoadThread thread;

  DisableFileLoadControls(FileLoadThread p) {

    thread = p;
  }

  public void run() {
    thread.frame.openButton.setEnabled(false);
    thread.frame.saveButton.setEnabled(false);
    thread.frame.saveAsButton.setEnabled(false);
    thread.frame.closeButton.setEnabled(false);
  }
}
