package app.filechooser;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Starts a {@link RubberBandTool}'s band where the mouse is pressed.
 */
class MousePressListener extends MouseAdapter {

   private final RubberBandTool tool;

   MousePressListener(RubberBandTool tool) {
      this.tool = tool;
   }

   public void mousePressed(MouseEvent e) {
      // Any button starts the band; only the press point is passed on.
      tool.beginAt(e.getPoint());
   }
}
