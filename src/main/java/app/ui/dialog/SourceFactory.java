package app.ui.dialog;

import app.image.text.TextImagePainter;

import java.io.File;

public class SourceFactory {

    public static TextImagePainter create (String text) {
      return new TextImagePainter(text);
    }

    public static TextImagePainter create (File file) {
      return new TextImagePainter(file);
    }
}
