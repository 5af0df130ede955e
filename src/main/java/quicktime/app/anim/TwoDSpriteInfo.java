package quicktime.app.anim;

import java.io.Serializable;

import quicktime.app.image.ImageSpec;
import quicktime.std.image.GraphicsMode;
import quicktime.std.image.ImageDescription;
import quicktime.std.image.Matrix;
import quicktime.util.EncodedImage;

/**
 * A class which encaspulates all information about a two-dimensional sprite.
 * It can be used together with a TwoDSprite, which keeps its state in it
 * and can be retrieved this way.
 */
public final class TwoDSpriteInfo implements ImageSpec, Serializable {

    // serialization version
    private static final long serialVersionUID = 3807095621519970448L;

    // everything from the image we need for sprite creation
    // package visibility so TwoDSprite can access the fields directly
    transient EncodedImage image;
    /**
     * image and desc are transient. After deserialization they are null, and createSprite then
     * replaces them with the placeholders.
     */
    transient ImageDescription desc;
    Matrix matrix;
    int layer;
    boolean visible;
    /**
     * Null unless the six-argument constructor was used. TwoDSprite passes this value to the
     * sprite unchanged.
     */
    GraphicsMode graphicsMode;

    /**
     * Construct an instance of this class.
     * @param desc ImageDescription - the image description
     * @param matrix Matrix - the Graphics Matrix to display the image with
     * @param layer int - the layer to display
     */
    public TwoDSpriteInfo(EncodedImage image, ImageDescription desc, Matrix matrix, boolean visible, int layer) {
        // All arguments are stored by reference. Later changes to the passed objects show up in
        // this info.
        this.image = image;
        this.desc = desc;
        this.matrix = matrix;
        this.layer = layer;
        this.visible = visible;
    }

    /**
     * Construct an instance of this class.
     * @param desc ImageDescription - the image description
     * @param matrix Matrix - the Graphics Matrix to display the image with
     * @param layer int - the layer to display
     */
    public TwoDSpriteInfo(EncodedImage image, ImageDescription desc, Matrix matrix, boolean visible, int layer, GraphicsMode gm) {
        this.image = image;
        this.desc = desc;
        this.matrix = matrix;
        this.layer = layer;
        this.visible = visible;
        graphicsMode = gm;
    }

    public EncodedImage getImage() {
        return image;
    }

    public ImageDescription getDescription() {
        return desc;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public int getLayer() {
        return layer;
    }

    public boolean getVisible() {
        return visible;
    }

    public GraphicsMode getGraphicsMode() {
        return graphicsMode;
    }

}
