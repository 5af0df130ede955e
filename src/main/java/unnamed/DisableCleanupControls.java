/*
 * Disables eight buttons of the frame held by the given CleanupThread: upload, download, remove,
 * sort, clear, rename and both move buttons.
 */
package unnamed;

class DisableCleanupControls implements Runnable {

  private final CleanupThread thread;

  DisableCleanupControls(CleanupThread p) {

    thread = p;
  }

  /**
   * The frame is looked up through the thread each time run is called, not when this object is
   * built.
   */
  public void run() {
    thread.frame.uploadButton.setEnabled(false);
    thread.frame.removeButton.setEnabled(false);
    thread.frame.sortButton.setEnabled(false);
    thread.frame.clearButton.setEnabled(false);
    thread.frame.downloadButton.setEnabled(false);
    thread.frame.moveUpButton.setEnabled(false);
    thread.frame.renameButton.setEnabled(false);
    thread.frame.moveDownButton.setEnabled(false);
  }
}
