/*
 * Holds default directories, language, remembered directories and window size behind the Settings
 * interface. The constructor builds five directory Files and then picks a language string from the
 * locale that LocaleSettings reports. English gets one value, simplified Chinese gets another, and
 * any other locale keeps the initial one. All other members are plain getters and setters with no
 * checks, so a null passed in is stored and returned as given.
 */
package unnamed;

import java.awt.Dimension;
import java.io.File;
import java.util.Locale;

public class DefaultSettings implements Settings
{
  private File baseDir;
  private File projectDir;
  private File imageDir;
  private File cacheDir;
  private File exportDir;
  private String language;
  private File selectedDir;
  private File lastSaveDir;
  private Dimension windowSize;

  public DefaultSettings()
  {
    int flowState = Flags.flag;
    String separator = File.separator;

    // Each parent path starts with File.separator, so it is rooted at the file-system root (or the
    // current drive's root) rather than at the working directory; the child name is resolved under
    // that parent.
    this.baseDir = new File(String.valueOf(new StringBuffer("").append(separator).append(decodeString(""))), decodeString(""));
    this.projectDir = new File(String.valueOf(new StringBuffer("").append(separator).append(decodeString(""))), decodeString(""));
    this.imageDir = new File(String.valueOf(new StringBuffer("").append(separator).append(decodeString(""))), decodeString(""));
    this.cacheDir = new File(String.valueOf(new StringBuffer("").append(separator).append(decodeString(""))), decodeString(""));
    this.exportDir = new File(String.valueOf(new StringBuffer("").append(separator).append(decodeString(""))), decodeString(""));
    // This language value stays in effect only when the locale matches neither English nor
    // simplified Chinese.
    this.language = decodeString("");

    this.selectedDir = null;
    this.lastSaveDir = null;
    // The window size stays 400 by 300 until setWindowSize or setAll replaces it.
    this.windowSize = new Dimension(400, 300);

    // Locale.equals compares language, country and variant. A locale such as en_US therefore does
    // not equal Locale.ENGLISH and falls through to the Chinese test.
    boolean bool = LocaleSettings.getLocale().equals(Locale.ENGLISH);
    if (flowState == 0) {
      if (bool) {
        this.language = decodeString("");
        if (flowState == 0) {
          // When Flags.flag is zero, an English match returns here and the simplified-Chinese test
          // is never reached.
          return;
        }
      }
      bool = LocaleSettings.getLocale().equals(Locale.SIMPLIFIED_CHINESE);
    }
    if (bool)
      this.language = decodeString("");
  }

  /**
   * The four values are applied through the individual setters in this order; the five directory
   * fields are left untouched.
   */
  public void setAll(String language, File selectedDir, File lastSaveDir, Dimension windowSize)
  {
    setLanguage(language);
    setSelectedDir(selectedDir);
    setLastSaveDir(lastSaveDir);
    setWindowSize(windowSize);
  }

  public void setSelectedDir(File selectedDir)
  {
    this.selectedDir = selectedDir;
  }

  public File getSelectedDir() {
    return this.selectedDir;
  }

  public void setBaseDir(File baseDir)
  {
    this.baseDir = baseDir;
  }

  public File getBaseDir() {
    return this.baseDir;
  }

  public void setProjectDir(File projectDir)
  {
    this.projectDir = projectDir;
  }

  public File getProjectDir() {
    return this.projectDir;
  }

  public void setImageDir(File imageDir)
  {
    this.imageDir = imageDir;
  }

  public File getImageDir() {
    return this.imageDir;
  }

  public void setCacheDir(File cacheDir)
  {
    this.cacheDir = cacheDir;
  }

  public File getCacheDir() {
    return this.cacheDir;
  }

  public void setExportDir(File exportDir)
  {
    this.exportDir = exportDir;
  }

  public File getExportDir() {
    return this.exportDir;
  }

  public void setLanguage(String language)
  {
    this.language = language;
  }

  public String getLanguage() {
    return this.language;
  }

  public void setLastSaveDir(File lastSaveDir)
  {
    this.lastSaveDir = lastSaveDir;
  }

  public File getLastSaveDir() {
    return this.lastSaveDir;
  }

  public void setWindowSize(Dimension windowSize)
  {
    this.windowSize = windowSize;
  }

  public Dimension getWindowSize() {
    return this.windowSize;
  }

  // XORs each character with a five-value rotating key
  private static String decodeString(String paramString)
  {
    if (paramString.length() == 0) return paramString;
    char[] arrayOfChar = paramString.toCharArray();
    int i = 0;
    do {
      int j;
      switch (i % 5)
      {
      case 0:
        j = 119;
        break;
      case 1:
        j = 73;
        break;
      case 2:
        j = 71;
        break;
      case 3:
        j = 65;
        break;
      default:
        j = 10;
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ j);
      i++;
    } while (i < arrayOfChar.length);
    return new String(arrayOfChar);
  }
}
