/*
 * Forwards key presses and releases to the panel's onKeyPressed and onKeyReleased, so it sees both
 * edges of each keystroke; key-typed events are ignored.
 */
package app.ui;

class SelectablePanelKeyAdapter extends java.awt.event.KeyAdapter {
    private final SelectablePanel selectablePanel;


    SelectablePanelKeyAdapter(SelectablePanel sp) {
        this.selectablePanel = sp;
    }


    /** {@inheritDoc} **/
    @Override
    public void keyPressed(java.awt.event.KeyEvent e) {
        selectablePanel.onKeyPressed(e);
    }


    /** {@inheritDoc} **/
    @Override
    public void keyReleased(java.awt.event.KeyEvent e) {
        selectablePanel.onKeyReleased(e);
    }
}
