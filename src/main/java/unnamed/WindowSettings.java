/*
 * Keeps the window settings in public static fields. The static initializer sets the defaults:
 * active, 400 by 300, resizable. configure sets all of them in one call. When the window is active
 * and Flags.flag is zero, configure takes the size from the first image in ImageList, so at least
 * one image must be loaded first.
 */
package unnamed;

public class WindowSettings {

  public static boolean active;
  public static int width;
  public static int height;
  public static boolean resizable;

  // default values
  static {
    active = true;
    width = 400;
    height = 300;
    resizable = true;
  }

  // when active, the size is taken from the first image
  public static void configure(boolean a, int w, int h, boolean r) {

    active = a;

    // The width and height arguments are used only when a is false and Flags.flag is zero. With
    // the flag set, width is left as it was and height becomes 1 or 0, following active.
    if (Flags.flag == 0) {
      if (!active) {
        width = w;
        height = h;

        if (Flags.flag != 0) {
          width = ImageList.getImageObject(0).getWidth();
          height = ImageList.getImageObject(0).getHeight();
        }
      } else {
        width = ImageList.getImageObject(0).getWidth();
        height = ImageList.getImageObject(0).getHeight();

      }
    } else {
      height = active ? 1 : 0;
    }

    resizable = r;
  }

  public static void setActive(boolean a) {
    active = a;
  }

  public static boolean isActive() {
    return active;
  }

  public static void setWidth(int w) {
    width = w;
  }

  public static int getWidth() {
    return width;
  }

  public static void setHeight(int h) {
    height = h;
  }

  public static int getHeight() {
    return height;
  }

  public static void setResizable(boolean r) {
    resizable = r;
  }

  public static boolean isResizable() {
    return resizable;
  }
}
