package app.ui;

/**
 * Key pressed
 */
class KeyPressedAdapter extends java.awt.event.KeyAdapter {
    private final FileBrowser fileBrowser;

    KeyPressedAdapter(FileBrowser fb) {
        this.fileBrowser = fb;
    }

    @Override
    public void keyPressed(java.awt.event.KeyEvent e) {
        fileBrowser.handleKeyPress(e);
    }
}
