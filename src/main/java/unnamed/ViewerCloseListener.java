package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * {@code ViewerCloseListener} notifies the dialog's canvas and then
 * disposes of the owning dialog when it is closed.
 */
class ViewerCloseListener extends WindowAdapter {
    private final ViewerDialog frame;

    ViewerCloseListener(ViewerDialog frame) {
        this.frame = frame;
    }

    public void windowClosing(WindowEvent e) {
        final SpinPanel canvas = ViewerDialog.canvasOf(frame);
        // Stops the canvas first, then releases the dialog's window.
        canvas.stop();
        frame.dispose();
    } // windowClosing
}
