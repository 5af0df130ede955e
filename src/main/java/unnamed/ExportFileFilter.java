/*
 * File-chooser filter that accepts directories and any file whose lower-cased name ends with a
 * single suffix from decodeString. The description concatenates a localized Resources string with
 * another decoded string. This class's decodeString uses its own five key values.
 */
package unnamed;

import app.filechooser.Resources;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class ExportFileFilter extends FileFilter
{
  public boolean accept(File file)
  {
    int flowState = Flags.flag;
    boolean accepted = file.isDirectory();
    if (flowState == 0) {
      if (!accepted)
      {
        // Lower-casing the name means upper-case and mixed-case spellings of the same file name
        // are tested identically.
        String name = file.getName().toLowerCase();
        accepted = name.endsWith(decodeString(""));
        if (flowState != 0) return accepted;
        if (!accepted)
          return false;
      }
      accepted = true;
    }
    return accepted;
  }

  public String getDescription()
  {
    return Resources.getString(decodeString("")) + decodeString("");
  }

  // XORs each character with a five-value rotating key
  private static String decodeString(String paramString)
  {
    // An empty string returns immediately; the do-while would otherwise touch index 0 before
    // checking the length.
    if (paramString.length() == 0) return paramString;
    char[] arrayOfChar = paramString.toCharArray();
    int i = 0;
    do {
      int j;
      switch (i % 5)
      {
      case 0:
        j = 40;
        break;
      case 1:
        j = 7;
        break;
      case 2:
        j = 110;
        break;
      case 3:
        j = 61;
        break;
      default:
        j = 122;
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ j);
      i++;
    } while (i < arrayOfChar.length);
    return new String(arrayOfChar);
  }
}
