/*
 * Reports a container's preferred and minimum size from where its visible children already sit,
 * without ever moving them. Both size methods union the visible children's bounds, then add the
 * container's right and bottom insets and this layout's right and bottom padding. Because
 * layoutContainer does nothing, other code must place the children before these sizes mean
 * anything.
 */
package app.filechooser;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

/**
 * A layout that sizes the container to the union of its visible components' bounds
 * plus padding; the components keep their own bounds.
 */
public class PaddingLayout implements LayoutManager {

   private Insets padding;

   public PaddingLayout() {
      this(0, 0, 0, 0);
   }

   public PaddingLayout(int top, int left, int bottom, int right) {
      this(new Insets(top, left, bottom, right));
   }

   public PaddingLayout(Insets p) {
      // The insets are cloned, so later changes to the caller's Insets object do not alter this
      // layout's padding.
      padding = (Insets) (p.clone());
   }

   public void addLayoutComponent(String name, Component comp) {
   }

   public void removeLayoutComponent(Component comp) {
   }

   public void layoutContainer(Container parent) {
      return;
   }

   public Dimension preferredLayoutSize(Container parent) {
      final Insets insets = parent.getInsets();
      Dimension dim = new Dimension(0, 0);
      Component component;
      // Starting the union from an empty rectangle at 0,0 keeps the origin inside the result, so
      // the width runs from x=0 to the farthest child's right edge; one child at (10,20) sized
      // 30x40 gives a 40x60 union.
      Rectangle compbounds = new Rectangle(0, 0);

      for (int compI = 0, compC = parent.getComponentCount(); compI < compC; compI++) {
         component = parent.getComponent(compI);

         // Hidden children add nothing, even if they still have bounds.
         if (component.isVisible()) {
            compbounds = compbounds.union(component.getBounds());
         }
      }

      // add parent's insets and this layout's padding
      dim.width += compbounds.width + insets.right + padding.right;
      // For that 40x60 union, zero insets and padding of bottom 5 and right 8, the result is 48
      // wide and 65 high.
      dim.height += compbounds.height + insets.bottom + padding.bottom;

      return dim;
   }

   /**
    * Computed exactly as the preferred size, so the minimum always equals the preferred size.
    */
   public Dimension minimumLayoutSize(Container parent) {
      final Insets insets = parent.getInsets();
      Dimension dim = new Dimension(0, 0);
      Component component;
      Rectangle compbounds = new Rectangle(0, 0);

      for (int compI = 0, compC = parent.getComponentCount(); compI < compC; compI++) {
         component = parent.getComponent(compI);

         if (component.isVisible()) {
            compbounds = compbounds.union(component.getBounds());
         }
      }

      // add parent's insets and this layout's padding
      dim.width += compbounds.width + insets.right + padding.right;
      dim.height += compbounds.height + insets.bottom + padding.bottom;

      return dim;
   }
}
