package app.ui;

/**
 * Passes focus events to the {@link SelectablePanel} instance.
 */
class SelectablePanelFocusAdapter extends java.awt.event.FocusAdapter {
    private final SelectablePanel panel;


    SelectablePanelFocusAdapter(SelectablePanel panel) {
        this.panel = panel;
    }


    @Override
    public void focusGained(java.awt.event.FocusEvent e) {
        // Only gained focus is forwarded; losing focus never calls onFocusChanged.
        panel.onFocusChanged(e);
    }
}
