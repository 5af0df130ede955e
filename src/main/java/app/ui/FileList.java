/*
 * A drag-reorderable list drawn with ListItemRenderer cells on a matching light-blue background.
 */
package app.ui;

import java.awt.Color;

public class FileList extends DragReorderList {

    public FileList() {
        setCellRenderer(new ListItemRenderer());
        setBackground(new Color(231, 237, 249));
    }
}
