/*
 * Builds a CenteredImagePainter from either a path string or a File. ConfigDialog uses the string
 * form to create its background image layer.
 */
package app.ui.dialog;

import app.image.text.CenteredImagePainter;

import java.io.File;

public class SourceFactory {

    public static CenteredImagePainter create (String path) {
      return new CenteredImagePainter(path);
    }

    public static CenteredImagePainter create (File file) {
      return new CenteredImagePainter(file);
    }
}
