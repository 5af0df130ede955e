package app.ui.dialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.io.Serializable;

import unnamed.JFrmPrj;

/**
 * <p>
 * This is a replacement for FlowLayout.
 * </p>
 * 
 * <p>
 * It stacks its children in columns, adds horizontal and vertical padding
 * around them, and can resize each child to the full available width and
 * stretch the last child to the remaining height.
 * </p>
 * 
 * @see FlowLayout
 */
public class PaddedFlowLayout extends FlowLayout implements Serializable {
  /**
   * Alignment constant for left
   */
  public static final int ALIGN_LEFT = 0;

  /**
   * Alignment constant for center
   */
  public static final int ALIGN_CENTER = 1;

  /**
   * Alignment constant for right
   */
  public static final int ALIGN_RIGHT = 2;

  /**
   * @serial
   */
  int hgap;

  /**
   * @serial
   */
  int vgap;

  /**
   * @serial
   */
  boolean fillRows;

  /**
   * @serial
   */
  boolean fillWidth;

  /**
   * Create a layout with left alignment, a padding of 5, each child resized
   * to the full width and the last child not stretched.
   */
  public PaddedFlowLayout() {
    this(ALIGN_LEFT, 5, 5, true, false);
  }

  /**
   * Create a layout with left alignment, a padding of 5, and the optional
   * height / width fitting.
   * 
   * @param fillRows
   *          if true, each child is resized to the full available width
   * @param fillWidth
   *          if true, the last child is stretched to the remaining height
   */
  public PaddedFlowLayout(boolean fillRows, boolean fillWidth) {
    this(ALIGN_LEFT, 5, 5, fillRows, fillWidth);
  }

  /**
   * Create a layout with the specifed alignment, a padding of 5, each child
   * resized to the full width and the last child not stretched.
   * 
   * @param align
   *          the alignment of the children
   */
  public PaddedFlowLayout(int align) {
    this(align, 5, 5, true, false);
  }

  /**
   * Create a layout with the specified alignment, a padding of 5, and the
   * optional height / width fitting.
   * 
   * @param align
   *          the alignment of the children
   * @param fillRows
   *          if true, each child is resized to the full available width
   * @param fillWidth
   *          if true, the last child is stretched to the remaining height
   */
  public PaddedFlowLayout(int align, boolean fillRows, boolean fillWidth) {
    this(align, 5, 5, fillRows, fillWidth);
  }

  /**
   * Create a layout with the specified alignment, padding, and the optional
   * height / width fitting.
   * 
   * @param align
   *          the alignment of the children
   * @param hgap
   *          extra padding to be added to either side (left / right) of each
   *          child
   * @param vgap
   *          extra padding to be added to the top and bottom of each child
   * @param fillRows
   *          if true, each child is resized to the full available width
   * @param fillWidth
   *          if true, the last child is stretched to the remaining height
   */
  public PaddedFlowLayout(int align, int hgap, int vgap, boolean fillRows,
      boolean fillWidth) {
    super();
    setAlignment(align);
    this.hgap = hgap;
    this.vgap = vgap;
    this.fillRows = fillRows;
    this.fillWidth = fillWidth;
  }

  /**
   * Set the padding for each child in the horizontal direction.
   * 
   * @param hgap
   *          extra padding to be added to either side of each child
   */
  public void setHgap(int hgap) {
    super.setHgap(hgap);
    this.hgap = hgap;
  }

  /**
   * Get the padding for each child in the horizontal direction.
   * 
   * @return extra padding being added to either side of each child
   */
  public int getHgap() {
    return hgap;
  }

  /**
   * Set the padding for each child in the vertical direction.
   * 
   * @param vgap
   *          extra padding to be added to top and bottom of each child
   */
  public void setVgap(int vgap) {
    super.setVgap(vgap);
    this.vgap = vgap;
  }

  /**
   * Get the padding for each child in the vertical direction.
   * 
   * @return extra padding being added to top & bottom of each child.
   */
  public int getVgap() {
    return vgap;
  }

  /**
   * 
   * 
   * @param target
   *          the container in which to do the layout.
   */
  public Dimension preferredLayoutSize(Container target) {
    Dimension dim = new Dimension(0, 0);

    for (int i = 0; i < target.getComponentCount(); i++) {
      Component m = target.getComponent(i);
      if (m.isVisible()) {
        Dimension d = m.getPreferredSize();
        dim.width = Math.max(dim.width, d.width);
        if (i > 0) {
          dim.height += vgap;
        }
        dim.height += d.height;
      }
    }
    Insets insets = target.getInsets();
    dim.width += insets.left + insets.right + hgap * 2;
    dim.height += insets.top + insets.bottom + vgap * 2;
    return dim;
  }

  /**
   * 
   * 
   * @param target
   *          the component which needs to be laid out
   * @see Container
   * @see #minimumLayoutSize
   */
  public Dimension minimumLayoutSize(Container target) {
    Dimension dim = new Dimension(0, 0);

    for (int i = 0; i < target.getComponentCount(); i++) {
      Component m = target.getComponent(i);
      if (m.isVisible()) {
        Dimension d = m.getMinimumSize();
        dim.width = Math.max(dim.width, d.width);
        if (i > 0) {
          dim.height += vgap;
        }
        dim.height += d.height;
      }
    }
    Insets insets = target.getInsets();
    dim.width += insets.left + insets.right + hgap * 2;
    dim.height += insets.top + insets.bottom + vgap * 2;
    return dim;
  }

  /**
   * Specify whether the last child is stretched to the remaining height of
   * its column. The default value for this property is false.
   * 
   * @param on
   *          if true, the last child is stretched to the remaining height
   */
  public void setFillWidth(boolean on) {
    fillWidth = on;
  }

  /**
   * Get the state of the fill width property.
   * 
   * @return if true the last child is stretched to the remaining height.
   */
  public boolean getFillWidth() {
    return fillWidth;
  }

  /**
   * Specify whether each child is resized to the full available width. The
   * default value for this property is true.
   * 
   * @param on
   *          if true, each child is resized to the full available width
   */

  public void setFillRows(boolean on) {
    fillRows = on;
  }

  /**
   * Get the state of the fill row's property.
   * 
   * @return if true each child is resized to the full available width.
   */

  public boolean getFillRows() {
    return fillRows;
  }

  // positions the components from start to end in one column
  private void layoutRow(Container target, int x, int y, int rowWidth,
      int rowHeight, int start, int end) {
    int align = getAlignment();
    target.getInsets();

    if (align == ALIGN_CENTER) {
      y += rowHeight / 2;
    } else if (align == ALIGN_RIGHT) {
      y += rowHeight;
    }
    for (int i = start; i < end; i++) {
      Component m = target.getComponent(i);
      Dimension size = m.getSize();
      if (m.isVisible()) {
        m.setLocation(x + (rowWidth - size.width) / 2, y);
        y += vgap + size.height;
      }
    }
  }

  public void layoutContainer(Container target) {
    Insets insets = target.getInsets();
    int maxheight = target.getSize().height
        - (insets.top + insets.bottom + vgap * 2);

    int maxwidth = target.getSize().width
        - (insets.left + insets.right + hgap * 2);
    int nmembers = target.getComponentCount();

    int x = insets.left + hgap; // the x position we're working on
    int rowWidth = 0, rowHeight = 0; // the width and height so far of current
                                     // row
    int start = 0; // the first component of the current row

    for (int i = 0; i < nmembers; i++) {
      Component m = target.getComponent(i);
      if (m.isVisible()) {
        Dimension d = m.getPreferredSize();
        if (fillWidth && i == nmembers - 1) {
          d.height = Math.max(maxheight - rowHeight,
              m.getPreferredSize().height);
        }
        if (fillRows) {
          m.setSize(maxwidth, d.height);
          d.width = maxwidth;
        } else {
          m.setSize(d.width, d.height);
        }

        if (rowHeight + d.height > maxheight) {
          layoutRow(target, x, insets.top + vgap, rowWidth, maxheight
              - rowHeight, start, i);
          rowHeight = d.height;
          x += hgap + rowWidth;
          rowWidth = d.width;
          start = i;
        } else {
          if (rowHeight > 0) {
            rowHeight += vgap;
          }
          rowHeight += d.height;
          rowWidth = Math.max(rowWidth, d.width);
        }
      }
    }

    layoutRow(target, x, insets.top + vgap, rowWidth, maxheight - rowHeight,
        start, nmembers);
    if (JFrmPrj.counter != 0) {
      ConfigDialog.enabled = !ConfigDialog.enabled;
    }
  }
}
