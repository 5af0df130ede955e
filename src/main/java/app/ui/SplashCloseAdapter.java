package app.ui;

/**
 * Close the splash window when the parent frame is shown
 */
class SplashCloseAdapter extends java.awt.event.ComponentAdapter {
    private final SplashWindow splashWindow;

    SplashCloseAdapter(SplashWindow sw) {
        splashWindow = sw;
    }

    @Override
    public void componentShown(java.awt.event.ComponentEvent e) {
        splashWindow.setVisible(false);
        splashWindow.dispose();
        e.getComponent().removeComponentListener(this);
    }
}
