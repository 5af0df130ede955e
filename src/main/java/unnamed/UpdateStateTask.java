/*
 * Runnable that refreshes the frame's buttons and labels by calling AppStatus.updateButtons.
 */
package unnamed;

class UpdateStateTask implements Runnable {

  public void run() {
    AppStatus.updateButtons();
  }
}
