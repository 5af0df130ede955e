package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * {@code DragAdapter} forwards mouse-drag events to an
 * {@link InputCanvas}.
 */
class DragAdapter extends MouseMotionAdapter {
    private final InputCanvas view;

    DragAdapter(InputCanvas view) {
        this.view = view;
    }

    public void mouseDragged(final MouseEvent e) {
        view.onMouseDragged(e);
    }
}
