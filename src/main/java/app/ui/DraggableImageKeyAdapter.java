/*
 * Forwards each key-pressed event to the panel's onKeyPressed; key-released and key-typed events
 * fall to KeyAdapter's empty methods.
 */
package app.ui;

/**
 * Handle key pressed events
 */
class DraggableImageKeyAdapter extends java.awt.event.KeyAdapter {
    private final DraggableImagePanel draggableImage;


    DraggableImageKeyAdapter(DraggableImagePanel draggableImage) {
        this.draggableImage = draggableImage;
    }


    @Override
    public void keyPressed(java.awt.event.KeyEvent e) {
        draggableImage.onKeyPressed(e);
    }
}
