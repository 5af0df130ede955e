/*
 * Passes each mouse-clicked event to the browser's handleMouseClick; presses, releases and drags
 * alone are not forwarded.
 */
package app.ui;

/**
 * Mouse clicked
 */
class FileBrowserMouseAdapter extends java.awt.event.MouseAdapter {
    private final FileBrowser fileBrowser;

    FileBrowserMouseAdapter(FileBrowser fb) {
        this.fileBrowser = fb;
    }

    @Override
    public void mouseClicked(java.awt.event.MouseEvent e) {
        fileBrowser.handleMouseClick(e);
    }
}
