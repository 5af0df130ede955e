package unnamed;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

class ProgressBarUpdater implements Runnable {

  float value = 0F;
  JProgressBar bar = new JProgressBar();

  // uses the given progress bar unless it is null
  public ProgressBarUpdater(JProgressBar p, float v) {

    if (Flags.flag == 0) {

      if (p != null) {
        bar = p;
      }

      value = v;
    }
  }

  public ProgressBarUpdater(JProgressBar p) {
    this(p, 0F);
  }

  public ProgressBarUpdater(float v) {

    this(null, v);
  }

  public void run() {

    bar.setValue((int) value);
    System.out.println(value);
  }

  public void setValueAndWait(float v) {

    value = v;

    try {
      SwingUtilities.invokeAndWait(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // set value and don't wait
  public void setValueLater(float v) {

    value = v;
    SwingUtilities.invokeLater(this);
  }

  // paint the given component, or the progress bar when none is given
  public void paintProgress(int value, JComponent c) {

    if (Flags.flag == 0) {

      bar.setValue(value);

      if (c != null) {
        c.paintImmediately(0, 0, c.getWidth(), c.getHeight()); // ensure changes are shown
        return;
      }

      value = 0;
    }

    bar.paintImmediately(value, 0, bar.getWidth(), bar.getHeight());
  }

  public void paintProgressValue(int value) {

    paintProgress(value, null);
  }
}
