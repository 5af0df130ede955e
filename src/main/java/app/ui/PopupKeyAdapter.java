package app.ui;

/**
 * Handles key pressed events coming from PopupTextField instances
 */
class PopupKeyAdapter extends java.awt.event.KeyAdapter {
    private final PopupTextField popupTextField;

    PopupKeyAdapter(PopupTextField tf) {
        this.popupTextField = tf;
    }

    @Override
    public void keyPressed(java.awt.event.KeyEvent e) {
        // Hide the popup menu as soon as a key is pressed
        PopupTextField.getPopupMenu(popupTextField).setVisible(false);
    }
}
