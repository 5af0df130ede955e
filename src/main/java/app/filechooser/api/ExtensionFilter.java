/*
 * Extends FilenameFilter with a getter that returns an extension string.
 */
package app.filechooser.api;

import java.io.FilenameFilter;

public interface ExtensionFilter extends FilenameFilter {
  String getExtension ();

}
