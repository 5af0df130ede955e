package unnamed;

import javax.swing.SwingUtilities;

class CleanupThread extends Thread
{
  private Runnable finishTask;
  private Runnable prepareTask;
  final JFrmPrj frame;

  public CleanupThread(JFrmPrj paramJFrmPrj)
  {
    this.frame = paramJFrmPrj;
    this.finishTask = new UpdateStateTask();
    this.prepareTask = new DisableCleanupControls(this);
  }

  public void run() {
    try {
      SwingUtilities.invokeAndWait(this.prepareTask);
    } catch (Exception localException1) {
      localException1.printStackTrace();
    }
    JFrmPrj.runCleanup(this.frame);
    try
    {
      SwingUtilities.invokeAndWait(this.finishTask);
    } catch (Exception localException2) {
      localException2.printStackTrace();
    }
  }

  static JFrmPrj getFrame(CleanupThread paramCleanupThread)
  {
    return paramCleanupThread.frame;
  }
}
