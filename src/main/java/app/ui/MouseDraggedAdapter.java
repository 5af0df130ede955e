package app.ui;

/**
 * Mouse dragged
 */
class MouseDraggedAdapter extends java.awt.event.MouseMotionAdapter {
    private final DraggableImagePanel draggableImage;

    MouseDraggedAdapter(DraggableImagePanel draggableImage) {
        this.draggableImage = draggableImage;
    }

    @Override
    public void mouseDragged(java.awt.event.MouseEvent e) {
        draggableImage.onMouseDragged(e);
    }
}
