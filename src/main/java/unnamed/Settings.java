/*
 * Contract for application settings. The project, image and cache directories and the language can
 * be read and written. The last-save directory, the selected directory and the window size are
 * only readable through this interface. The three default methods forward to the image directory,
 * the project directory and the language.
 */
package unnamed;

import java.awt.Dimension;
import java.io.File;

public abstract interface Settings
{
  public abstract void setProjectDir(File projectDir);

  public abstract File getProjectDir();

  public abstract void setImageDir(File imageDir);

  public abstract File getImageDir();

  public abstract void setCacheDir(File cacheDir);

  public abstract File getCacheDir();

  public abstract void setLanguage(String language);

  public abstract String getLanguage();

  public abstract File getLastSaveDir();

  public abstract File getSelectedDir();

  public abstract Dimension getWindowSize();

  /* the two folders and the value that a report names */
  public default File getFirst() { return getImageDir(); }

  public default File getSecond() { return getProjectDir(); }

  public default String getValue() { return getLanguage(); }
}
