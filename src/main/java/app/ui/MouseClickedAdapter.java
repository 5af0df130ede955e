package app.ui;

/**
 * Mouse clicked
 */
class MouseClickedAdapter extends java.awt.event.MouseAdapter {
    private final FileBrowser fileBrowser;

    MouseClickedAdapter(FileBrowser fb) {
        this.fileBrowser = fb;
    }

    @Override
    public void mouseClicked(java.awt.event.MouseEvent e) {
        fileBrowser.handleMouseClick(e);
    }
}
