package app.ui;

/**
 * Makes divider lines.
 *  - Dividers cannot be grabbed and resized
 *  - Can be of a fixed or flexible length, depending on the constructor used
 *       - flexible dividers take the parent's entire vertical height
 *         (minus its insets)
 *       - fixed dividers use the given width and height
 */
public class Divider extends java.awt.Component {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
    private int width;
    private int height;
    private int orientation = HORIZONTAL;
    private int lineWidth=1;
    private int position;
    private boolean fixedLength=false;
    
    
    /*****************************************************************************
     * Returns a default flexible length horizontal divider, 2 pixels wide
     * (height is calculated from parent)
     *****************************************************************************/
    public Divider() {
        // defaults
        this.width = 2;
        this.orientation = HORIZONTAL;
        this.fixedLength = false;
    }
    
    
    
    /*****************************************************************************
     * Returns a default flexible length divider, 2 pixels wide
     * (height is calculated from parent). Unknown orientations fall back
     * to HORIZONTAL.
     *****************************************************************************/
    public Divider(int orientation) {
        // defaults
        this.width = 2;
        this.orientation = (orientation == VERTICAL) || (orientation == HORIZONTAL)
                         ? orientation : HORIZONTAL;
        this.fixedLength = false;
    }
    
    
    
    /*****************************************************************************
     * Returns a default flexible length (height is calculated from parent)
     * @param width this is the width of the component
     *****************************************************************************/
    public Divider(int width, int orientation) {
        // defaults
        this.width = width;
        this.orientation = (orientation == VERTICAL) || (orientation == HORIZONTAL)
                         ? orientation : HORIZONTAL;
        this.fixedLength = false;
    }
    
    
    /***********************************************************************
     * Returns a default fixed length (size is determined by width
     * and height)
     ***********************************************************************/
    public Divider(int width, int height, int orientation) {
        // defaults
        this.width = width;
        this.height = height;
        this.orientation = (orientation == VERTICAL) || (orientation == HORIZONTAL)
                         ? orientation : HORIZONTAL;
        this.fixedLength = true;
    }
    
   /***********************************************************************
    * Re-applies the current size once the peer has been created
    ***********************************************************************/
    @Override
    public void addNotify() {
        super.addNotify();
        java.awt.Dimension size = getSize();
        setSize(size.width, size.height);
    }


    /***********************************************************************
    * Paint the component. Only the horizontal orientation is drawn:
    * a line across the width when the line width is 0, otherwise a
    * line down the height.
    ***********************************************************************/
    @Override
    public void paint(java.awt.Graphics g) {

        switch(orientation) {

        case HORIZONTAL:
            if (this.lineWidth == 0) {
                position = (height / 2) - 1;
                g.setColor(java.awt.SystemColor.controlShadow);
                g.drawLine(0, position, width, position);
                g.setColor(java.awt.SystemColor.controlLtHighlight);
                g.drawLine(0, position + 1, width, position + 1);
            } else {
                position = (width / 2) - 1;
                g.setColor(java.awt.SystemColor.controlShadow);
                g.drawLine(position, 0, position, height);
                g.setColor(java.awt.SystemColor.controlLtHighlight);
                g.drawLine(position + 1, 0, position + 1, height);
            }
            break;

        default:
            break;
        }
    }


    /***********************************************************************
    * Paint the component
    ***********************************************************************/
    @Override
    public void update(java.awt.Graphics g) {
        paint(g);
    }


    /*****************************************************************************
     * getPreferredSize() Overrides Component method<BR>
     * Returns the preferred size for this object used by the Layout Manager
     * @return preferred size
     * @see #getMinimumSize
     * @see #getMaximumSize
     *****************************************************************************/
    @Override
    public java.awt.Dimension getPreferredSize() {
        java.awt.Dimension p;

        p = new java.awt.Dimension();
        p.width = width;
        if (!fixedLength) {
            height = getParent().getSize().height - getParent().getInsets().bottom -  getParent().getInsets().top;
        }
        p.height = height;
        return p;
    }


    
    /*****************************************************************************
     * getMinimumSize() Overrides Component method<BR>
     * Returns the minimum size for this object
     * @return minimum size
     * @see #getPreferredSize
     * @see #getMaximumSize
     *****************************************************************************/
    @Override
    public java.awt.Dimension getMinimumSize() {
        java.awt.Dimension p;

        p = new java.awt.Dimension();
        p.width = width;
        if (!fixedLength) {
            height = getParent().getSize().height - getParent().getInsets().bottom - getParent().getInsets().top;
        }
        p.height = height;
        return p;
    }

    
    
    
    /*****************************************************************************
     * getMaximumSize() Overrides Component method<BR>
     * Returns the maximum size for this object
     * @return maximum size
     * @see #getPreferredSize
     * @see #getMinimumSize
     *****************************************************************************/
    @Override
    public java.awt.Dimension getMaximumSize() {
        java.awt.Dimension p;

        p = new java.awt.Dimension();
        p.width = width;
        if (!fixedLength) {
            height = getParent().getSize().height - getParent().getInsets().bottom - getParent().getInsets().top;
        }
        p.height = height;
        return p;
    }


    
    public void setLineWidth(int pixels) {
        this.lineWidth = pixels;
    }


    
    public int getLineWidth() {
        return lineWidth;
    }


}
