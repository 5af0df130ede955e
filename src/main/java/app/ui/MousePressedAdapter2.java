package app.ui;

class MousePressedAdapter2 extends java.awt.event.MouseAdapter {
    private final SelectablePanel selectablePanel;

    MousePressedAdapter2(SelectablePanel sp) {
        this.selectablePanel = sp;
    }


    @Override
    public void mousePressed(java.awt.event.MouseEvent e) {
        selectablePanel.onMousePressed(e);
    }
}
