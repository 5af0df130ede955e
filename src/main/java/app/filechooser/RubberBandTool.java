package app.filechooser;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Provides a rubber banding tool to a {@link Component}.
 */
public abstract class RubberBandTool {

   /**
    Stores the beginning point (x,y) of a drawn rubber band.
    */
   protected Point startPoint = new Point(0, 0);

   /**
    * Stores the ending point (x,y) of a drawn rubber band.
    */
   protected Point endPoint = new Point(0, 0);

   /**
    * Stores the previously drawn ending point.
    */
   protected Point previousEnd = new Point(0, 0);

   /**
    * Stores the point last passed to {@link #moveTo(Point)}.
    */
   protected Point previousStart = new Point(0, 0);

   /**
    * The component on which rubber bands are drawn.
    */
   private Component component = null;

   /**
    * A boolean indicating if this is the first time the rubber band is being drawn for the component.
    */
   private boolean firstDraw = true;

   /**
    * A boolean indicating if a selection is currently being made.
    */
   private boolean selecting = false;

   public void setSelecting(boolean b) {
      selecting = b;
   }

   public void setComponent(Component component) {
      if (this.component == null || ! this.component.equals(component)) {
         this.component = component;
         this.component.addMouseListener(new MousePressListener(this));
         this.component.addMouseMotionListener(new MouseDragListener(this));
      }
   }

   public RubberBandTool() {
   }

   public RubberBandTool(Component c) {
      setComponent(c);
   }

   public abstract void drawRubberBand(Graphics g);

   /**
    * Implementing classes draw overlays over the rubber band here;
    * it is called in XOR mode after each drag.
    */
   public abstract void drawOverlay(Graphics g);

   public boolean isSelecting() {
      return selecting;
   }

   /**
    * Returns the starting point of the rubber band.
    */
   public Point getStartPoint() {
      return startPoint;
   }

   /**
    * Returns the ending point of the rubber band.
    */
   public Point getEndPoint() {
      return endPoint;
   }

   public Point getPreviousEnd() {
      return previousEnd;
   }

   public Point getPreviousStart() {
      return previousStart;
   }

   /**
    * Sets the beginning point of the rubber band.
    */
   public void beginAt(Point point) {
      firstDraw = true;
      startPoint.x = point.x;
      startPoint.y = point.y;
      previousEnd.x = startPoint.x;
      previousEnd.y = startPoint.y;
      endPoint.x = previousEnd.x;
      endPoint.y = previousEnd.y;
   }

   /**
    * Draws the rubberband.
    */
   public void dragTo(Point point) {
      previousEnd.x = endPoint.x;
      previousEnd.y = endPoint.y;

      endPoint.x = point.x;
      endPoint.y = point.y;

      Graphics g = component.getGraphics();

      if (g != null) {
         try {
            g.setXORMode(component.getBackground());
            if (firstDraw) {
               firstDraw = false;
            } else {
               drawRubberBand(g);
            }

            drawOverlay(g);
         } finally {
            g.dispose();
         }
      }
   }

   public void moveTo(Point point) {
      previousEnd.y = point.y;
      previousEnd.x = point.x;

      previousStart.y = point.y;
      previousStart.x = point.x;

      Graphics g = component.getGraphics();

      if (g != null) {
         try {
            g.setXORMode(component.getBackground());
            drawRubberBand(g);
         } finally {
            g.dispose();
         }
      }
   }

   /**
    * @return the bounds of the currently drawn rubber band <code>Rectangle</code>.
    */
   public Rectangle getSelectionBounds() {
      return new Rectangle(endPoint.x < startPoint.x ? endPoint.x : startPoint.x,
              endPoint.y < startPoint.y ? endPoint.y : startPoint.y,
              Math.abs(endPoint.x - startPoint.x),
              Math.abs(endPoint.y - startPoint.y));
   }

   public Rectangle getPreviousBounds() {
      return new Rectangle(previousEnd.x < startPoint.x ? previousEnd.x : startPoint.x,
              previousEnd.y < startPoint.y ? previousEnd.y : startPoint.y,
              Math.abs(previousEnd.x - startPoint.x),
              Math.abs(previousEnd.y - startPoint.y));
   }
}
