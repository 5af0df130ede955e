package app.ui;

/**
 * A default focus adapter to pass down focus gained events
 */
class DraggableImageFocusGainedAdapter extends java.awt.event.FocusAdapter {
    private final DraggableImagePanel panel;


    DraggableImageFocusGainedAdapter(DraggableImagePanel panel) {
        this.panel = panel;
    }


    @Override
    public void focusGained(java.awt.event.FocusEvent e) {
        // Only gained focus is forwarded; lost focus goes through DraggableImageFocusLostAdapter.
        panel.onFocusGained(e);
    }
}
