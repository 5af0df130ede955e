package app.ui;

/**
 * Point objects that implement java.lang.Cloneable
 */
public class CloneablePoint extends java.awt.Point implements Cloneable {

    /**
     * Initialize a new point at x and y
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public CloneablePoint(int x, int y) {
        super(x, y);
    }

    /**
     * Initialize a new point using the given point as a prototype
     * @param prototype the point to use
     */
    public CloneablePoint(java.awt.Point prototype) {
        super(prototype);
    }

    /**
     * @return a clone of this Point
     */
    @Override
    public Object clone() {
        return super.clone();
    }

}
