/*
 * Forwards each mouse-pressed event to the panel's onMousePressed; every other mouse event keeps
 * MouseAdapter's empty handler.
 */
package app.ui;

class SelectablePanelMouseAdapter extends java.awt.event.MouseAdapter {
    private final SelectablePanel selectablePanel;

    SelectablePanelMouseAdapter(SelectablePanel sp) {
        this.selectablePanel = sp;
    }


    @Override
    public void mousePressed(java.awt.event.MouseEvent e) {
        selectablePanel.onMousePressed(e);
    }
}
