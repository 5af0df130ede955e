package app.ui;

/**
 * Handle key pressed events
 */
class KeyPressedAdapter2 extends java.awt.event.KeyAdapter {
    private final DraggableImagePanel draggableImage;


    KeyPressedAdapter2(DraggableImagePanel draggableImage) {
        this.draggableImage = draggableImage;
    }


    @Override
    public void keyPressed(java.awt.event.KeyEvent e) {
        draggableImage.onKeyPressed(e);
    }
}
