/*
 * Runs Flags.rotateFrom for the owning Flags window with the given mode on a worker thread.
 * Buttons are disabled on the EDT before the rotation and re-enabled after it, and memory labels
 * are refreshed at the end. Exceptions from either EDT task are ignored, so the rotation and later
 * steps still run.
 */
package unnamed;

import javax.swing.SwingUtilities;

class RotationThread extends Thread
{
  int mode;
  Runnable afterTask;
  Runnable beforeTask;

  private final Flags flags;

  public RotationThread(Flags flags, int mode)
  {
    this.flags = flags;

    this.afterTask = new EnableButtonsTask(this);
    this.beforeTask = new DisableButtonsTask(this);

    this.mode = mode;
  }

  public void run() {
    try {
      SwingUtilities.invokeAndWait(this.beforeTask);
    } catch (Exception e) {
    }
    Flags.rotateFrom(this.flags, this.mode);
    try {
      SwingUtilities.invokeAndWait(this.afterTask);
    } catch (Exception e) {
    }
    AppStatus.updateMemoryLabels();
  }

  static Flags getOwner(RotationThread thread)
  {
    return thread.flags;
  }
}
