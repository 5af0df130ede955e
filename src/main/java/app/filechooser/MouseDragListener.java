package app.filechooser;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Stretches a {@link RubberBandTool}'s band to where the mouse is dragged.
 */
class MouseDragListener extends MouseMotionAdapter {

   private final RubberBandTool tool;

   MouseDragListener(RubberBandTool tool) {
      this.tool = tool;
   }

   public void mouseDragged(MouseEvent e) {
      // Only the point is passed on; the drag's buttons and modifiers are ignored.
      tool.dragTo(e.getPoint());
   }
}
