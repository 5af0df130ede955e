package app.ui.dialog;

import app.image.text.TextImagePainter;

import java.io.File;

public class SourceFactory {

    public static TextImagePainter create (String path) {
      return new TextImagePainter(path);
    }

    public static TextImagePainter create (File file) {
      return new TextImagePainter(file);
    }
}
