/*
 * Forwards each mouse-pressed event to the panel's onMousePressed; clicks, releases, enters and
 * exits keep MouseAdapter's empty handlers.
 */
package app.ui;

/**
 * Mouse pressed
 */
class DraggableImageMouseAdapter extends java.awt.event.MouseAdapter {
    private final DraggableImagePanel draggableImage;

    DraggableImageMouseAdapter(DraggableImagePanel draggableImage) {
        this.draggableImage = draggableImage;
    }


    @Override
    public void mousePressed(java.awt.event.MouseEvent e) {
        draggableImage.onMousePressed(e);
    }
}
