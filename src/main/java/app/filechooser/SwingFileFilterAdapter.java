/*
 * Adapts a Swing file filter to the java.io.FileFilter interface, accepting a file only when the
 * wrapped filter accepts it and it is not a directory.
 */
package app.filechooser;

import java.io.File;
import java.io.FileFilter;

class SwingFileFilterAdapter implements FileFilter {
   private final javax.swing.filechooser.FileFilter delegate;

   SwingFileFilterAdapter(javax.swing.filechooser.FileFilter delegate) {
      this.delegate = delegate;
   }

   /**
    * Accepts files the delegate accepts, excluding directories.
    */
   public boolean accept(File file) {
      boolean result = delegate.accept(file);
      if (! result) {
         return false;
      }
      // A directory the delegate accepts is still rejected here.
      result = file.isDirectory();
      if (! result) {
         return true;
      }
      return false;
   }
}
