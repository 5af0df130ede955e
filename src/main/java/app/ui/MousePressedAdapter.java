package app.ui;

/**
 * Mouse pressed
 */
class MousePressedAdapter extends java.awt.event.MouseAdapter {
    private final DraggableImagePanel draggableImage;

    MousePressedAdapter(DraggableImagePanel draggableImage) {
        this.draggableImage = draggableImage;
    }


    @Override
    public void mousePressed(java.awt.event.MouseEvent e) {
        draggableImage.onMousePressed(e);
    }
}
