package app.filechooser;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

public class ImagePreview extends JComponent
        implements PropertyChangeListener {

   ImageIcon previewIcon = null;
   File selectedFile = null;
   float aspectRatio;

   public ImagePreview(JFileChooser fc) {
      this(fc, 160, 110); //handle the default case
   }

   /**
    * Constructor.
    *
    * @param fc  the file chooser to preview files for
    * @param dim The width/height of the preview area.
    */
   public ImagePreview(JFileChooser fc, Dimension dim) {
      this(fc, dim.width, dim.height);
   }

   /**
    * Constructor.
    *
    * @param fc  the file chooser to preview files for
    * @param w   the width of the preview area.
    * @param h   the height of the preview area
    */
   public ImagePreview(JFileChooser fc, int w, int h) {
      setPreferredSize(new Dimension(w, h));
      fc.addPropertyChangeListener(this);
   }

   public void loadPreview() {
      if (selectedFile != null) {
         ImageIcon icon = new ImageIcon(selectedFile.getPath());

         //If the image doesn't need scaling, don't scale it.
         if (icon.getIconWidth() <= 150 && icon.getIconHeight() <= 100) {
            previewIcon = icon;
            return;
         }

         aspectRatio = (float) icon.getIconWidth() /
                 (float) icon.getIconHeight();

         if (aspectRatio >= 1.5) {
            /*
             * The preview image is a wide image, so scale it
             * based on its width.
             */
            previewIcon = new ImageIcon(icon.getImage().getScaledInstance(150, -1, Image.SCALE_DEFAULT));
         } else {
            /*
             * The preview image is a tall image, so scale it
             * based on its height.
             */
            previewIcon = new ImageIcon(icon.getImage().getScaledInstance(-1, 100, Image.SCALE_DEFAULT));
         }
      }
   }

   public void propertyChange(PropertyChangeEvent e) {
      String prop = e.getPropertyName();

      if (! JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(prop)) {
         return;
      }
      selectedFile = (File) e.getNewValue();
      previewIcon = null;

      if (isShowing()) {
         //Update the preview accordingly.
         loadPreview();
         repaint();
      }
   }

   public void paint(Graphics g) {
      if (previewIcon == null) {
         loadPreview();
      }

      if (previewIcon != null) {
         //Center it in the preview area.
         int x = getWidth() / 2 - previewIcon.getIconWidth() / 2;
         int y = getHeight() / 2 - previewIcon.getIconHeight() / 2;

         previewIcon.paintIcon(this, g, x, y);
      }

   }

   private static String unscramble(String value) {
      if (value.length() == 0) return value;
      char[] c = value.toCharArray();
      boolean cont = c.length > 1 ? true : false;
      int pos = 0;

      outer: while (true) {

         if (cont) {
            if (pos >= c.length) {
               break outer;
            } else {
               cont = false;
               continue;
            }
         } else {
            for (int i = pos; ; i++) {

               int key;
               switch (pos % 5) {
                  case 0:
                     key = 109;
                     break;
                  case 1:
                     key = 54;
                     break;
                  case 2:
                     key = 32;
                     break;
                  case 3:
                     key = 117;
                     break;
                  default:
                     key = 19;
                     break;
               }
               c[i] = (char) (c[i] ^ key);
               pos++;

               if (c.length != 0) {
                  cont = true;
                  break;
               } else {
                  i = c.length;
               }
            }
         }
      }
      return new String(c);
   }
}
