/*
 * Paints up to three images in one panel, layered in a fixed order. First comes a scaled image
 * fitted to the panel, then a tile image repeated across it, then a center image at natural size
 * on top. Each layer has setters taking an Image, a file name or a File. Each setter stores an
 * ImageIcon, or null to clear that layer, and requests a repaint. paintComponent reads the three
 * icons and works out positions from the current panel size on every paint.
 */
package app.ui;

import java.awt.Graphics;
import java.awt.Image;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class ImagePanel extends JPanel {

    /** Set a scaled image. Scaled images will be fit to the panel. */
    public void setScaledImage(Image scaledImage) {
        if((scaledImage != null)){
            this.scaledIcon = new ImageIcon(scaledImage);
        } else {
            this.scaledIcon = null;
        }

        repaint();
    }

    /**
     * A null or blank name clears the layer; any other name is loaded through ImageIcon.
     */
    public void setScaledImage(String scaledImageFilename) {
        if(scaledImageFilename == null) {
            this.scaledIcon = null;
            repaint();
            return;
        }

        if(!scaledImageFilename.trim().equals("")) {
            this.scaledIcon = new ImageIcon(scaledImageFilename);
        } else {
            this.scaledIcon = null;
        }

        repaint();
    }

    public void setScaledImage(File scaledImageFile) {
        if(scaledImageFile == null) {
            this.scaledIcon = null;
            repaint();
            return;
        }

        // Only an existing regular file is loaded, through the file-name overload; a missing path
        // or a directory clears the layer.
        if(scaledImageFile.isFile()) {
            setScaledImage(scaledImageFile.getPath());
        } else {
            this.scaledIcon = null;
        }

        repaint();
    }

    /**
     * Returns the image held by the icon, not a scaled copy.
     */
    public Image getScaledImage() { return scaledIcon == null ? null : scaledIcon.getImage(); }

    /** Set a tile image. Tile images will be displayed according to the bounds of the panel. */
    public void setTileImage(Image tileImage) {
        if((tileImage != null)){
            this.tileIcon = new ImageIcon(tileImage);
        } else {
            this.tileIcon = null;
        }

        repaint();
    }

    public void setTileImage(String tileImageFilename) {
        if(tileImageFilename == null) {
            this.tileIcon = null;
            repaint();
            return;
        }

        if(!tileImageFilename.trim().equals("")) {
            this.tileIcon = new ImageIcon(tileImageFilename);
        } else {
            this.tileIcon = null;
        }

        repaint();
    }

    public void setTileImage(File tileImageFile) {
        if(tileImageFile == null) {
            this.tileIcon = null;
            repaint();
            return;
        }

        if(tileImageFile.isFile()) {
            setTileImage(tileImageFile.getPath());
        } else {
            this.tileIcon = null;
        }

        repaint();
    }

    public Image getTileImage() { return tileIcon == null ? null : tileIcon.getImage(); }

    /** Set a center image. Center images will always be vertically and horizontally center-aligned. */
    public void setCenterImage(Image centerImage) {
        if((centerImage != null)){
            this.centerIcon = new ImageIcon(centerImage);
        } else {
            this.centerIcon = null;
        }

        repaint();
    }

    public void setCenterImage(String centerImageFilename) {
        if(centerImageFilename == null) {
            this.centerIcon = null;
            repaint();
            return;
        }

        if(!centerImageFilename.trim().equals("")) {
            this.centerIcon = new ImageIcon(centerImageFilename);
        } else {
            this.centerIcon = null;
        }

        repaint();
    }

    public void setCenterImage(File centerImageFile) {
        if(centerImageFile == null) {
            this.centerIcon = null;
            repaint();
            return;
        }

        if(centerImageFile.isFile()) {
            setCenterImage(centerImageFile.getPath());
        } else {
            this.centerIcon = null;
        }

        repaint();
    }


    public Image getCenterImage() { return centerIcon == null ? null : centerIcon.getImage(); }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);

        if((scaledIcon != null)) {
            // An image smaller than the panel in both directions is drawn at its own size.
            // Otherwise it is shrunk to 90% of the limiting side, keeping its aspect ratio.
            if((scaledIcon.getIconWidth() < getWidth()) && (scaledIcon.getIconHeight() < getHeight())) {
                scaledWidth = scaledIcon.getIconWidth();
                scaledHeight = scaledIcon.getIconHeight();
            } else {
                panelAspectRatio = getWidth()/(float)getHeight();
                aspectRatio = scaledIcon.getIconWidth()/(float)scaledIcon.getIconHeight();

                // If the panel is wider (proportionally) than the image, base scale on panel height, otherwise, base scale on panel width
                if(panelAspectRatio > aspectRatio) {
                    // Example: a 400x200 panel (ratio 2.0) with an 800x600 image (ratio 1.33) is
                    // proportionally wider, so height = 180 and width = (int)(180*1.33) = 240.
                    scaledHeight = (int)(getHeight()*0.9);
                    scaledWidth = (int)(scaledHeight*aspectRatio);
                } else {
                    scaledWidth = (int)(getWidth()*0.9);
                    scaledHeight = (int)(scaledWidth/aspectRatio);
                }
            }

            // Keeps drawImage from receiving a zero size when the panel is very small.
            if(scaledWidth < 1) scaledWidth = 1; if(scaledHeight < 1) scaledHeight = 1;

            // For the example above the image is placed at (80, 10).
            offsetX = (getWidth() - scaledWidth)/2;
            offsetY = (getHeight() - scaledHeight)/2;
            g.drawImage(getScaledImage(), offsetX, offsetY, scaledWidth, scaledHeight, this);
        }

        // Icons with a zero or negative size are skipped.
        if((tileIcon != null) && (tileIcon.getIconWidth() > 0) && (tileIcon.getIconHeight() > 0)) {
            int curX=0, curY=0;
            int lineTilesX = getWidth()/tileIcon.getIconWidth();
            int lineTilesY = getHeight()/tileIcon.getIconHeight();

            // The <= bounds paint one more column and row than fit whole, so a partial tile covers
            // the right and bottom remainder. For example, a 100 px panel with 30 px tiles paints
            // 4 tiles per row, reaching 120 px with the last tile clipped.
            for(int i=0; i<=lineTilesY; i++) {
                for(int j=0; j<=lineTilesX; j++) {
                    tileIcon.paintIcon(this, g, curX, curY);
                    curX += tileIcon.getIconWidth();
                }
                curX = 0;
                curY += tileIcon.getIconHeight();
            }
        }

        // The center image is painted last and at natural size. If it is larger than the panel,
        // centerX or centerY goes negative and the image overhangs both edges.
        if((centerIcon == null) || (centerIcon.getIconWidth() <= 0) || (centerIcon.getIconHeight() <= 0)) return;
        int centerX = (getWidth() - centerIcon.getIconWidth())/2;
        int centerY = (getHeight() - centerIcon.getIconHeight())/2;
        centerIcon.paintIcon(this, g, centerX, centerY);
    }

    public void update(Graphics g) { paint(g); }

    /**
     * A null icon means that layer is not painted.
     */
    private ImageIcon scaledIcon, tileIcon, centerIcon;

    /**
     * Scratch results of the latest paintComponent, recomputed on every paint.
     */
    private int scaledWidth, scaledHeight, offsetX, offsetY;
    private float aspectRatio, panelAspectRatio;
}
