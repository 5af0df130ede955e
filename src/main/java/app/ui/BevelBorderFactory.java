package app.ui;

import app.border.LoweredBevelBorder;
import app.border.RaisedBevelBorder;

/**
 * A class which gives easy access to the bevel borders used here.
 */
public class BevelBorderFactory {
    /**
    * Creates a lowered bevel border with insets (1, 2, 1, 1).
    *
    * @return the beveled border
    */
    public static LoweredBevelBorder loweredBevel(){
        // Insets take top, left, bottom, right, so the default is one pixel on every side except
        // two on the left.
        return new LoweredBevelBorder(new java.awt.Insets(1,2,1,1));
    }



    /**
    * Creates a lowered bevel border with the specified insets.
    *
    * @param insets the inset width of the border
    * @return the beveled border
    */
    public static LoweredBevelBorder loweredBevel(java.awt.Insets insets) {
        // Every factory method returns a new border; none is cached or shared.
        return new LoweredBevelBorder(insets);
    }



    /**
    * Creates a lowered bevel border with the specified insets
    * and highlight and shadow colors.
    *
    * @param insets    the inset width of the border
    * @param highlight the color to use for the bevel highlight
    * @param shadow    the color to use for the bevel shadow
    * @return the beveled border
    */
    public static LoweredBevelBorder loweredBevel(java.awt.Insets insets, java.awt.Color highlight, java.awt.Color shadow) {
        return new LoweredBevelBorder(insets, highlight, shadow);
    }



    /**
    * Creates a border of type {@code RaisedBevelBorder} with insets (1, 2, 1, 1).
    *
    * @return the beveled border
    */
    public static RaisedBevelBorder raisedBevel() {
        // Same default insets as loweredBevel(); change both together to keep them matching.
        return new RaisedBevelBorder(new java.awt.Insets(1,2,1,1));
    }



    /**
    * Creates a border of type {@code RaisedBevelBorder} with the specified insets.
    *
    * @param insets the inset width of the border
    * @return the beveled border
    */
    public static RaisedBevelBorder raisedBevel(java.awt.Insets insets) {
        return new RaisedBevelBorder(insets);
    }



    /**
    * Creates a border of type {@code RaisedBevelBorder} with the specified inset and
    * highlight and shadow colors.
    *
    * @param insets    the inset width of the border
    * @param highlight the color to use for the bevel highlight
    * @param shadow    the color to use for the bevel shadow
    * @return the beveled border
    */
    public static RaisedBevelBorder raisedBevel(java.awt.Insets insets, java.awt.Color highlight, java.awt.Color shadow) {
        return new RaisedBevelBorder(insets, highlight, shadow);
    }
}
