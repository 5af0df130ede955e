/*
 * Worker thread that runs JFrmPrj.runCleanup off the event dispatch thread. A task that disables
 * controls runs on the EDT before it, and a state-update task runs on the EDT after it. If either
 * EDT task fails, the failure is printed and the thread carries on.
 */
package unnamed;

import javax.swing.SwingUtilities;

class CleanupThread extends Thread
{
  private Runnable finishTask;
  private Runnable prepareTask;
  final JFrmPrj frame;

  public CleanupThread(JFrmPrj frame)
  {
    this.frame = frame;
    this.finishTask = new UpdateStateTask();
    this.prepareTask = new DisableCleanupControls(this);
  }

  public void run() {
    try {
      SwingUtilities.invokeAndWait(this.prepareTask);
    } catch (Exception e) {
      e.printStackTrace();
    }
    JFrmPrj.runCleanup(this.frame);
    try
    {
      SwingUtilities.invokeAndWait(this.finishTask);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  static JFrmPrj getFrame(CleanupThread thread)
  {
    return thread.frame;
  }
}
