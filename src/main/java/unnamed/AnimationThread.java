/*
 * Background daemon thread that steps a SpinPanel animation about every 100 ms for as long as
 * SpinPanel.isRunning reports true. Callers set step to 1 (previous) or 2 (next) through
 * synchronized methods that first clear the panel's lock. On each tick, run() reads step, moves
 * the frame, wraps the index back into range and repaints. reset() locks the panel and zeroes
 * step, so later ticks only repaint.
 */
package unnamed;

class AnimationThread extends Thread
{
  int step;
  private SpinPanel panel;

  AnimationThread(SpinPanel panel)
  {
    this.panel = panel;
    this.step = 0;
    setDaemon(true);
  }

  AnimationThread(SpinPanel panel, int step) {
    this(panel);
    this.panel = panel;
    this.step = step;
  }

  synchronized void showNext() {
    setPaused(false);
    this.step = 2;
    notify();
  }

  synchronized void showPrevious()
  {
    setPaused(false);
    this.step = 1;
    notify();
  }

  void reset()
  {
    setPaused(true);
    this.step = 0;
  }

  public void run() {
    int flowState = Flags.flag;
    while (SpinPanel.isRunning(this.panel)) {
      try {
        sleep(100);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }

      int currentStep = this.step;
      if (flowState == 0) {
        switch (currentStep)
        {
        case 1:
          SpinPanel.previousFrame(this.panel);

          if (flowState != 0) {
            SpinPanel.nextFrame(this.panel);
          }
          break;
        case 2:
          SpinPanel.nextFrame(this.panel);
          break;
        default:
          break;
        }
        // Adding the frame count before the modulo keeps the index non-negative: with 8 frames, -1
        // becomes (-1+8)%8 = 7 and 8 becomes 0.
        SpinPanel.setFrame(this.panel, (
          SpinPanel.getFrame(this.panel) + 
          SpinPanel.getFrameCount(this.panel)) % 
          SpinPanel.getFrameCount(this.panel));
      }
      this.panel.repaint();

      if (flowState != 0)
        return;
    }
  }

  boolean isReady() {
    return SpinPanel.isLocked(this.panel);
  }

  /**
   * The panel's locked flag serves as the pause state; isReady reads it back.
   */
  void setPaused(boolean paused) {
    SpinPanel.setLocked(this.panel, paused);
  }
}
