/*
 * Keeps the process-wide zoom factor and grid size in static fields, starting at 15.0 and 16. The
 * setters store any value without checking its range.
 */
package unnamed;

public class DisplaySettings {
    public static final int VALUE_12 = 12;
    public static final int VALUE_16 = 16;
    public static final int VALUE_24 = 24;

    private static double zoom = 15.0;
    private static int gridSize = VALUE_16;

    public static void setZoom(double newZoom) {
        zoom = newZoom;
    }

    public static double getZoom() {
        return zoom;
    }

    public static void setGridSize(int newGridSize) {
        gridSize = newGridSize;
    }

    public static int getGridSize() {
        return gridSize;
    }
}
