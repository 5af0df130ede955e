/*
 * Routes mouse presses, clicks and releases to the field's showPopup, which opens the menu only
 * when isPopupTrigger holds.
 */
package app.ui;

/**
 * This is the mouse listener for our popup textfields
 */
class PopupMouseAdapter extends java.awt.event.MouseAdapter {
    private final PopupTextField popupTextField;

    PopupMouseAdapter(PopupTextField tf) {
        this.popupTextField = tf;
    }

    /**
     * All three events are forwarded because which one counts as the popup trigger depends on the
     * platform.
     */
    @Override
    public void mousePressed(java.awt.event.MouseEvent e) {
        popupTextField.showPopup(e);
    }

    @Override
    public void mouseClicked(java.awt.event.MouseEvent e) {
        popupTextField.showPopup(e);
    }

    @Override
    public void mouseReleased(java.awt.event.MouseEvent e) {
        popupTextField.showPopup(e);
    }
}
