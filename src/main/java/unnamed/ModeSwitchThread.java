/*
 * Worker thread that switches the frame's mode off the EDT. When Flags.flag is zero, mode 1 calls
 * JFrmPrj.applyViewMode and any other mode calls applyEditMode; a nonzero flag always applies edit
 * mode. Controls are disabled before the switch and re-enabled after it on the EDT, and the memory
 * labels are refreshed last.
 */
package unnamed;

import javax.swing.SwingUtilities;

class ModeSwitchThread extends Thread
{
  private Runnable beforeTask;
  private Runnable afterTask;
  int mode;
  final JFrmPrj frame;

  public ModeSwitchThread(JFrmPrj frame, int mode)
  {
    this.frame = frame;

    this.mode = mode;
    this.beforeTask = new DisableModeSwitchControls(this);
    this.afterTask = new EnableModeSwitchControls(this);
  }

  public void run() {
    int flowState = Flags.flag;
    try {
      SwingUtilities.invokeAndWait(this.beforeTask);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (flowState == 0) {
      switch (this.mode)
      {
      case 1:
        JFrmPrj.applyViewMode(this.frame);

        if (flowState != 0) {
          JFrmPrj.applyEditMode(this.frame);
        }
        break;
      default:
        JFrmPrj.applyEditMode(this.frame);
      }
    }
    else {
      JFrmPrj.applyEditMode(this.frame);
    }

    try
    {
      SwingUtilities.invokeAndWait(this.afterTask);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // This runs only after the re-enable task has finished, because invokeAndWait blocks until the
    // EDT has run it.
    AppStatus.updateMemoryLabels();
  }

  static JFrmPrj getFrame(ModeSwitchThread thread)
  {
    return thread.frame;
  }
}
