package app.filechooser;

import java.io.File;
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.filechooser.FileView;

public class ExtensionFileView extends FileView {

   private HashMap iconsByExtension = new HashMap(3);

   public String getName(File f) {
      return null; //let the L&F FileView figure this out
   }

   public String getDescription(File f) {
      return null; //let the L&F FileView figure this out
   }

   public String getTypeDescription(File f) {
      return null; //let the L&F FileView figure this out
   }

   /**
    * Find the extension of a file.
    *
    * @return The lower-case extension of the file, or null if it couldn't be determined.
    */
   public String getExtension(File f) {
      String s = f.getName();
      if (s == null) {
         return null;
      }
      int i = s.lastIndexOf('.');

      if (i < 0) {
         return null;
      } else {
         return s.substring(i + 1).toLowerCase();
      }
   }

   /**
    * Registers an icon for an extension.
    */
   public void registerIcon(String extension, Icon icon) {
      iconsByExtension.put(extension, icon);
   }

   public Icon getIcon(File f) {
      Icon icon = null;
      String extension = getExtension(f);
      if (extension != null) {
         if (f.isFile()) {
            icon = (Icon) iconsByExtension.get(extension);
         }
      }
      return icon;
   }

   public Boolean isHiddenFile(File f) {
      String s = f.getName();
      if (s == null) {
         return Boolean.FALSE;
      }

      boolean hidden = s.equals("");
      if (hidden) {
         return Boolean.FALSE;
      }

      hidden = (s.charAt(0) == '.');
      return hidden ? Boolean.TRUE : Boolean.FALSE;
   }

   public Boolean isTraversable(File f) {
      return (f.isDirectory() ? Boolean.TRUE : Boolean.FALSE);
   }
}
