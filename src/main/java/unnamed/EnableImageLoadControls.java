/*
 * Re-enables the open, save, save-as and close buttons of the frame that the given ImageLoadThread
 * holds, looked up when run.
 */
package unnamed;

class EnableImageLoadControls implements Runnable {

  private final ImageLoadThread thread;

  EnableImageLoadControls(ImageLoadThread p) {
    thread = p;
  }

  public void run() {
    thread.frame.openButton.setEnabled(true);
    thread.frame.saveButton.setEnabled(true);
    thread.frame.saveAsButton.setEnabled(true);
    thread.frame.closeButton.setEnabled(true);
  }
}
