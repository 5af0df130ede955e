/*
 * Thread that turns the frame's project settings into an object through
 * SettingsStore.saveSettings. It writes that object with FileImageUtil.writeObjectToFile to a path
 * returned by decodeString. Any exception from saving or writing is caught and dropped, so a
 * failed save gives no message.
 */
package unnamed;

class SettingsSaveThread extends Thread
{
  private final JFrmPrj frame;

  SettingsSaveThread(JFrmPrj frame)
  {
    this.frame = frame;
  }

  public void run() {
    try {
      FileImageUtil.writeObjectToFile(SettingsStore.saveSettings(this.frame.projectSettings), decodeString(""));
    } catch (Exception e) {
    }
  }

  // XORs each character with a five-value rotating key
  static String decodeString(String paramString)
  {
    // Unlike the private copies in other classes, this decodeString is package-visible, so other
    // classes in the package can call it. Empty input returns first because the do-while would
    // otherwise read index 0.
    if(paramString.length() == 0) return paramString;
    char[] arrayOfChar = paramString.toCharArray();
    int i = 0;
    do {
      int j;
      switch (i % 5)
      {
      case 0:
        j = 79;
        break;
      case 1:
        j = 68;
        break;
      case 2:
        j = 87;
        break;
      case 3:
        j = 3;
        break;
      default:
        j = 18;
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ j);
      i++;
    } while (i < arrayOfChar.length);
    return new String(arrayOfChar);
  }
}
