package app.ui;

class KeyPressedReleasedAdapter extends java.awt.event.KeyAdapter {
    private final SelectablePanel selectablePanel;


    KeyPressedReleasedAdapter(SelectablePanel sp) {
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
