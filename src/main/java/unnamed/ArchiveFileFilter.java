package unnamed;

import app.filechooser.Resources;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class ArchiveFileFilter extends FileFilter
{
  public boolean accept(File paramFile)
  {
    int flowState = Flags.flag;
    boolean bool = paramFile.isDirectory();
    if (flowState == 0) {
      if (!bool) {
        bool = paramFile.getName().toLowerCase().endsWith(decodeString(""));
        if (flowState != 0) return bool;
        if (!bool) {
          bool = paramFile.getName().toLowerCase().endsWith(decodeString(""));
          if (flowState != 0) return bool;
          if (!bool)
            return false;
        }
      }
      bool = true;
    }
    return bool;
  }

  public String getDescription()
  {
    String str1 = Resources.getString(decodeString(""));
    String str2 = decodeString("");
    return 
      str1 + str2;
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
        j = 60;
        break;
      case 1:
        j = 88;
        break;
      case 2:
        j = 106;
        break;
      case 3:
        j = 24;
        break;
      default:
        j = 3;
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ j);
      i++;
    } while (i < arrayOfChar.length);
    return new String(arrayOfChar);
  }
}
