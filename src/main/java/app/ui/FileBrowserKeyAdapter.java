/*
 * Passes each key-pressed event to the browser's handleKeyPress; other key events hit KeyAdapter's
 * empty methods.
 */
package app.ui;

/**
 * Key pressed
 */
class FileBrowserKeyAdapter extends java.awt.event.KeyAdapter {
    private final FileBrowser fileBrowser;

    FileBrowserKeyAdapter(FileBrowser fb) {
        this.fileBrowser = fb;
    }

    @Override
    public void keyPressed(java.awt.event.KeyEvent e) {
        fileBrowser.handleKeyPress(e);
    }
}
