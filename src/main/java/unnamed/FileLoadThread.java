/*
 * Worker thread that rebuilds the image list from the files held in an ImageSettings. After
 * disabling controls on the EDT, it clears ImageList and the preview. It then inserts each file
 * with the shared settings, advancing the progress bar and memory labels, sorts by name and
 * refreshes the list box. If the list ends up non-empty, it selects the first entry and copies
 * that image's width and height into ExportSettings and WindowSettings. Finally the frame is
 * refreshed and marked unmodified, and controls are re-enabled on the EDT.
 */
package unnamed;

import java.io.File;

import javax.swing.SwingUtilities;

class FileLoadThread extends Thread
{
  public ImageSettings settings;
  private Runnable prepareTask;
  private Runnable finishTask;
  final JFrmPrj frame;

  public FileLoadThread(JFrmPrj frame, ImageSettings settings)
  {
    this.frame = frame;

    this.settings = null;
    this.prepareTask = new DisableFileLoadControls(this);
    this.finishTask = new EnableFileLoadControls(this);
    this.settings = settings;
  }

  public void run() {
    int flowState = Flags.flag;
    try {
      SwingUtilities.invokeAndWait(this.prepareTask);
    } catch (Exception e) {
      e.printStackTrace();
    }
    File[] files = this.settings.getFiles();
    ImageList.clear();

    this.frame.previewPanel.setImage(null);

    int i = files.length;
    if (flowState == 0) {
      loading: {
        if (i > 0)
        {
          // Each file adds 100/count as a float. With 3 files the progress goes 33.3, 66.6, 99.9,
          // which the int cast shows as 33, 66, 99; the bar is then reset to 0.
          float step = 100.0F / files.length;
          float progress = 0.0F;
          this.frame.progressBar.setValue((int)progress);
          for (int j = 0; j < files.length; j++) {
            ImageList.insertWithSettings(j, files[j], this.settings);
            progress += step;
            this.frame.progressBar.setValue((int)progress);
            AppStatus.updateMemoryLabels();

            if (flowState != 0) break loading;
            if (flowState != 0) break;
          }
          this.frame.progressBar.setValue(0);
        }
        // Sorting happens after every insert, so the list box shows name order rather than the
        // order of the file array.
        ImageList.sortByName();
        this.frame.updateImageList();
      }
      i = this.frame.imageListBox.getModel().getSize();
    }

    if (flowState == 0)
    {
      if (i > 0) {
        this.frame.imageListBox.setSelectedIndex(0);
        ExportSettings.setWidth(ImageList.getImageObject(0).getWidth());
        ExportSettings.setHeight(ImageList.getImageObject(0).getHeight());
        WindowSettings.setWidth(ExportSettings.getWidth());
      }
      // When the list is empty, the export height keeps its previous value and is still copied
      // into the window height.
      i = ExportSettings.getHeight();
    }

    WindowSettings.setHeight(i);

    JFrmPrj.refreshView(this.frame);
    JFrmPrj.setModified(this.frame, false);

    System.gc();
    try {
      SwingUtilities.invokeAndWait(this.finishTask);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  static JFrmPrj getFrame(FileLoadThread thread)
  {
    return thread.frame;
  }
}
