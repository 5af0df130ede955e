/*
 * Forwards each mouse-dragged event to the panel's onMouseDragged; plain mouse moves keep
 * MouseMotionAdapter's empty handler and are ignored.
 */
package app.ui;

/**
 * Mouse dragged
 */
class DraggableImageMotionAdapter extends java.awt.event.MouseMotionAdapter {
    private final DraggableImagePanel draggableImage;

    DraggableImageMotionAdapter(DraggableImagePanel draggableImage) {
        this.draggableImage = draggableImage;
    }

    @Override
    public void mouseDragged(java.awt.event.MouseEvent e) {
        draggableImage.onMouseDragged(e);
    }
}
