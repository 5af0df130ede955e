package app.ui;

/**
 * A default focus adapter to pass down focus lost events
 */
class DraggableImageFocusLostAdapter extends java.awt.event.FocusAdapter {
    private final DraggableImagePanel panel;


    DraggableImageFocusLostAdapter(DraggableImagePanel panel) {
        this.panel = panel;
    }


    @Override
    public void focusLost(java.awt.event.FocusEvent e) {
        // Only lost focus is forwarded; gained focus goes through
        // DraggableImageFocusGainedAdapter.
        panel.onFocusLost(e);
    }
}
