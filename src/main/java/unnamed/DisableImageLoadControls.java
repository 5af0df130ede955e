/*
 * Disables the open, save, save-as and close buttons of the frame that the given ImageLoadThread
 * holds, looked up when run.
 */
package unnamed;

class DisableImageLoadControls implements Runnable {

  private final ImageLoadThread thread;

  DisableImageLoadControls(ImageLoadThread p) {

    thread = p;
  }

  public void run() {
    thread.frame.openButton.setEnabled(false);
    thread.frame.saveButton.setEnabled(false);
    thread.frame.saveAsButton.setEnabled(false);
    thread.frame.closeButton.setEnabled(false);
  }
}
