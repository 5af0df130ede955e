package unnamed;

import javax.swing.SwingUtilities;

class RotationThread extends Thread
{
  int mode;
  Runnable afterTask;
  Runnable beforeTask;

  private final Flags flags;

  public RotationThread(Flags paramFlags, int paramInt)
  {
    this.flags = paramFlags;

    this.afterTask = new EnableButtonsTask(this);
    this.beforeTask = new DisableButtonsTask(this);

    this.mode = paramInt;
  }

  public void run() {
    try {
      SwingUtilities.invokeAndWait(this.beforeTask);
    } catch (Exception localException1) {
    }
    Flags.rotateFrom(this.flags, this.mode);
    try {
      SwingUtilities.invokeAndWait(this.afterTask);
    } catch (Exception localException2) {
    }
    AppStatus.updateMemoryLabels();
  }

  static Flags getOwner(RotationThread paramRotationThread)
  {
    return paramRotationThread.flags;
  }
}
