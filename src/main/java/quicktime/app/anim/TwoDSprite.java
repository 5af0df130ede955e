package quicktime.app.anim;

import java.awt.Dimension;

import quicktime.Errors;
import quicktime.QTException;
import quicktime.QTObject;
import quicktime.QTRuntimeException;
import quicktime.QTSession;
import quicktime.app.QTAppException;
import quicktime.app.actions.Notifier;
import quicktime.app.actions.NotifyListener;
import quicktime.app.display.Layerable;
import quicktime.app.image.Compositable;
import quicktime.app.image.ImageDataSequence;
import quicktime.app.image.ImageSettable;
import quicktime.app.image.ImageSpec;
import quicktime.app.image.Transformable;
import quicktime.qd.QDConstants;
import quicktime.qd.QDGraphics;
import quicktime.qd.QDPoint;
import quicktime.std.StdQTConstants;
import quicktime.std.anim.Sprite;
import quicktime.std.anim.SpriteWorld;
import quicktime.std.clocks.TimeBase;
import quicktime.std.image.GraphicsMode;
import quicktime.std.image.ImageDescription;
import quicktime.std.image.Matrix;
import quicktime.util.EncodedImage;
import quicktime.util.RawEncodedImage;

/**
 * A class which wraps a QTJ Sprite.
 * <BR>A TwoDSprite can be created with without an associated picture
 * <BR>TwoDSprite implements Transformable and thus can hook up with an ExtendedImageQTCanvas.
 * <BR>A TwoDSprite implements Layerable, so it can be added to a LayeredQTCompositor.
 * <BR>A TwoDSprite implements Compositable, it can be added to an instance of SWCompositor
 * <BR>TwoDSprite can be configured to accept an ImageSpec as an image source.
*/

public class TwoDSprite implements NotifyListener, Transformable, Layerable, ImageSettable, Compositable, Errors, StdQTConstants, QDConstants {

    // helper for getting a dummy ei; each sprite w/o a picture points to the same object
    private static EncodedImage ei = null;
    /**
     * Lazily creates one shared 4-byte placeholder image. Every sprite without a picture holds
     * this same instance, so the rest of the class detects the no-picture case by reference
     * comparison (== getDummyEI()). Replacing it with a fresh object per call would break those
     * checks.
     */
    private static EncodedImage getDummyEI() throws QTException {
        if (ei == null)
            ei = new RawEncodedImage(4, true);
        return ei;
    }

    // helper for getting a dummy id; each sprite w/o a picture points to the same object
    private static ImageDescription id = null;
    /**
     * Lazily creates one shared 1x1 placeholder description. Like the placeholder image, it is
     * compared by reference in createSprite, so it must stay a single instance.
     */
    private static ImageDescription getDummyID() throws QTException {
        if (id == null) {
            // the description and depth used depend on the current OS
            if (QTSession.isCurrentOS(2)) {
                id = new ImageDescription(k32ARGBPixelFormat);
                id.setDepth(0);
            } else {
                id = new ImageDescription(kRawCodecType);
                id.setDepth(32);
            }
            // The sizes match the placeholder image: 1 x 1 pixel at 4 bytes per pixel gives a data
            // size of 4.
            id.setSpatialQuality(512);
            id.setWidth(1);
            id.setHeight(1);
            id.setHRes(72);
            id.setVRes(72);
            id.setDataSize(4);
            id.setFrameCount(1);
            id.setClutID(-1);
        }
        return id;
    }

    /**
     * Null whenever no sprite exists on a SpriteWorld. Each accessor then falls back to info, so
     * info is always the state that survives remove() and a later createSprite().
     */
    private transient Sprite sprite;
    private TwoDSpriteInfo info;

    private transient ImageSpec is;  // image spec from which we are deriving
    /**
     * While set, createSprite, removeNotify and setMatrix forward GWorld and matrix changes to
     * this compositor.
     */
    transient SWCompositor spriteIsCompositor;
    // ============== needed to get redraw for parent
    private transient SWCompositor parentCompositor;  // my parent
    /**
     * Cached from the parent's timer in setParent. doParentRedraw only forces an idle when this
     * base's effective rate is 0.
     */
    private transient TimeBase parentsTimeBase; // time base to be called in case of a redraw call

    /**
     * Create a TwoDSprite based on a TwoDSpriteInfo. A TwoDSprite will not be attached
     * to a SpriteWorld so you better use this constructor only
     */
    public TwoDSprite(TwoDSpriteInfo spriteInfo) throws QTException {
        // Only stores the info. No sprite exists until createSprite is called.
        info = spriteInfo;
    }

    // create a sprite which has no picture associated but default matrix
    // layer is set to 1, visible is false and graphics mode is null
    public TwoDSprite() throws QTException {
        this(new Matrix(), 1, null);
    }

    // create a sprite which has no picture associated, visible is false
    public TwoDSprite(Matrix matrix, int layer, GraphicsMode mode) throws QTException {
        // Starts with the shared placeholders, so visible is false no matter what is requested
        // here.
        info = new TwoDSpriteInfo(getDummyEI(), getDummyID(), matrix, false, layer, mode);
    }

    // create a sprite from an in memory ImageSpec
    public TwoDSprite(ImageSpec spec, Matrix matrix, boolean visible, int layer) throws QTException {
        info = new TwoDSpriteInfo(spec.getImage(), spec.getDescription(), matrix, visible, layer);
    }

    // create a sprite from an in memory ImageSpec
    public TwoDSprite(ImageSpec spec, Matrix matrix, boolean visible, int layer, GraphicsMode mode) throws QTException {
        info = new TwoDSpriteInfo(spec.getImage(), spec.getDescription(), matrix, visible, layer, mode);
    }

    // create a sprite from an image of an ImageDataSequence
    public TwoDSprite(ImageDataSequence is, int idx, Matrix matrix, boolean visible, int layer) throws QTException {
        info = new TwoDSpriteInfo(is.getImage(idx), is.getDescription(), matrix, visible, layer);
    }

    // create a sprite from an image of an ImageDataSequence
    public TwoDSprite(ImageDataSequence is, int idx, Matrix matrix, boolean visible, int layer, GraphicsMode mode) throws QTException {
        info = new TwoDSpriteInfo(is.getImage(idx), is.getDescription(), matrix, visible, layer, mode);
    }

    // helper for API
    TwoDSprite(Sprite theSprite) throws QTException {
        sprite = theSprite;
        // Snapshots the sprite's current state into a new info. The graphics mode is not copied,
        // so info.graphicsMode stays null.
        info = new TwoDSpriteInfo(sprite.getImageData(), sprite.getImageDescription(), sprite.getMatrix(), sprite.getVisible(), sprite.getLayer());
    }

    /**
     * Make this TwoDSprite dependent on another Notifier
     * @param notifier - the new notifier from which we derive our state
     * @returns true if we can handle our being notifier's NotifyListener, else false
     */
    public boolean setNotifier(Notifier notifier)  {
        // Only an ImageSpec can feed notifyComplete. Any other notifier clears the source, so
        // later notifications do nothing.
        if (notifier instanceof ImageSpec) {
            is = (ImageSpec) notifier;
            return true;
        } else {
            is = null;
            return false;
        }
    }

    /**
     * A notification that our source has completed its work, which in case of
     * QTJs image concept, means we can get the data out and use it to set as our own.
     */
    public void notifyComplete() {
        if (is == null) // if there is no state we cant set anything...
            return;

        // in case of a serious error, raise it up
        try {
            // Locks the source while its image and description are read together, so both come
            // from the same update.
            synchronized (is) {
                setImageData(is.getImage(), is.getDescription());
            }
        } catch (QTException e) {
            QTRuntimeException.handleOrThrow(new QTRuntimeException(e), this, "setImageData");
        }
    }

    // ============== ImageSettable ==================

    /**
     * Set image data and description.
     * (only one STD-Sequence can be displayed at the same time on a SpriteWorld)
     */
    public void setImageData(EncodedImage data, ImageDescription desc) throws QTException {
        // A null image or description falls back to the shared placeholder.
        EncodedImage newData = (data != null) ? data : getDummyEI();
        ImageDescription newDesc = (desc != null) ? desc : getDummyID();
        info.desc = newDesc;
        if (sprite != null) {
            sprite.setImageDescription(newDesc);
            // if we had no image up to now, set graphicsMode and Visibility
            if (newData != getDummyEI() && info.image == getDummyEI()) {
                sprite.setGraphicsMode(info.graphicsMode);
                sprite.setVisible(true);
                info.visible = true;
            }
            setImage(newData);
        } else {
            setImage(newData);
        }
    }

    /**
     * Set just some image, not changing the description (must have the same size as the source, or
     * the description must be set before setting the image).
     * This method is best for video work: one sequence with highly synchronized images
     */
    public void setImage(EncodedImage data) throws QTException {
        // Null becomes the placeholder, and a sprite holding the placeholder is always forced
        // invisible.
        EncodedImage newData = data != null ? data : getDummyEI();
        if (sprite != null) {
            // The native ID is captured before the change and compared afterward. A redraw happens
            // only if the sprite actually received different image data.
            int oldImageData = QTObject.ID(sprite.getImageData());
            sprite.setImageData(newData);
            if (newData == getDummyEI())
                sprite.setVisible(false); // empty sprites never on
            // check if we need a redraw
            if (oldImageData != QTObject.ID(sprite.getImageData()))
                doParentRedraw(true);
        }
        info.image = newData;
    }

    // does a redraw call to the parent of this sprite
    private final void doParentRedraw(boolean doRedraw) throws QTException {
        // do a redraw call through the parent's idle only if its time base is stopped
        if (doRedraw && parentsTimeBase != null && parentsTimeBase.getEffectiveRate() == 0f)
            parentCompositor.idle();
    }

    // ============== Compositable ==================
    // methods dealing with being added to a SW-Compositor

    /**
     * Return the parent of this sprite, it returns an instance of SWCompositor.
     * @return the SWCompositor which was supplied with setParent(parent)
     */
    public SWCompositor getParent() {
        return parentCompositor;
    }

    /**
     * Set the parent of this sprite. Should only be called by SWCompositor.
     * The time base of the parent's timer is kept to decide whether a redraw-call is needed.
     * @param parent The SWCompositor, which holds this ImageContributor during its lifetime.
     */
    void setParent(SWCompositor parent) {
        // Passing null detaches the sprite and clears the cached time base, which turns off the
        // forced redraws.
        parentCompositor = parent;
        if (parentCompositor != null) {
            parentsTimeBase = parentCompositor.getTimer().getTimeBase();
        } else {
            parentsTimeBase = null;
        }
    }

    // accesses the underlying sprite
    Sprite getSprite () {
        return sprite;
    }

    // ============== Transformable ==================
    /**
     * Check if this TwoDSprite is valid
     * A valid sprite is a sprite which was created by a call of the createSprite method and
     * was not removed since
     * @returns true if it's possible to work with the underlying sprite, false in every other case
     */
    public boolean isValid() {
        return sprite != null ? true : false;
    }

    /**
     * Remove any connections to an underlying sprite.
     * This method may be called if a TwoDSprite is
     * redistributed, e.g. when a new picture is assigned to a stage, all sprites must be redistributed on this
     * stage.
     */
    public void remove() throws QTException {
        if (sprite != null) {
            // Visibility must be read before removal. Afterwards getVisible would ask a removed
            // sprite. A redraw is needed only if the sprite was visible.
            boolean wasVisible = getVisible();
            sprite.remove();
            doParentRedraw(wasVisible);
            sprite = null;
        }
    }

    /**
     * Allows to get a TwoDSpriteInfo object, which describes this sprite completely.
     * This info can now be used to map the sprite onto different stages
     */
    public TwoDSpriteInfo getSpriteInfo() throws QTException {
        return info;
    }

    // callback from SWCompositor - has been removed from its parent. Best to release any resources here
    protected void removeNotify() throws QTException {
        // Moves the sprite's own compositor to a scratch GWorld before the sprite is dropped.
        if (spriteIsCompositor != null)
            spriteIsCompositor.setGWorld(QDGraphics.scratch); // this will cause spriteIsCompositor to remove any associated sprites
        sprite = null;
    }

    /**
     * Create the underlying sprite of this TwoDSprite on a SpriteWorld.
     * <br>A sprite that was created before is removed first.
     * @param sw SpriteWorld the reference for the sprite to move to.
     */
    public void createSprite(SpriteWorld sw) throws QTException {
        // Removes any earlier native sprite first, so this object never owns two.
        if (sprite != null) {
            // dispose a previously used sprite
            sprite.remove();
        }
        if (info == null)
            throw new QTAppException("Can't create sprite with no information");
        else if (info.image == null || info.desc == null) {
            info.image = getDummyEI();
            info.desc = getDummyID();
        }
        // no image up to now, set visibility false
        if (info.image == getDummyEI() || info.desc == getDummyID())
            info.visible = false;

        sprite = new Sprite(sw, info.desc, info.image, info.matrix, info.visible, info.layer);
        // we must set graphics mode also once we create the sprite
        sprite.setGraphicsMode(info.graphicsMode);
        // we might allow the isCompositor to set the GWorld as a virtual one now
        if (spriteIsCompositor != null)
            spriteIsCompositor.setGWorld(QDGraphics.validScratch);
    }

    /**
     * Return the latest Matrix (should be the one on a stage, if the sprite is present there).
     */
    public Matrix getMatrix() throws QTException {
        if (sprite != null)
            return sprite.getMatrix();
        else
            return info.matrix;
    }

    /**
     * Set a new matrix, changes will be visible immediately on a sprite world
     */
    public void setMatrix(Matrix matrix) throws QTException {
        if (sprite != null)
            sprite.setMatrix(matrix);
        // info is updated even when there is no sprite, so the matrix carries over to the next
        // createSprite.
        info.matrix = matrix;
        // update sprites of ImageComp also
        if (spriteIsCompositor != null)
            spriteIsCompositor.setMatrix(matrix);
        // check if we need to redraw
        if (sprite != null)
            doParentRedraw(getVisible());
    }

    /**
     * This is the initial size of the sprite, taken from its image description
     * @return the initial sprite size
     */
    public Dimension getInitialSize() throws QTException {
        ImageDescription theId = null;
        if (sprite != null)
            theId = sprite.getImageDescription();
        else
            theId = info.desc;
        return new Dimension(theId.getWidth(), theId.getHeight());
    }

    /**
     * Invalidate supposes that a sprite has new picture data, which is the same as old data.
     * QT will invalidate parts that relate to that sprite and notify it of an impending redraw request.
     */
    public final void invalidate() throws QTException {
        if (sprite != null) {
            // For image data that is not a RawEncodedImage, the data is assigned again so the
            // sprite picks up content that changed in place.
            sprite.invalidate();
            // if the picture is vitual - the picture might have changed,
            // but i don't know, assign it again (only needed once per update)
            if (!(info.image instanceof RawEncodedImage))
                sprite.setImageData(info.image);
            // check if we need to do a redraw
            doParentRedraw(getVisible());
        } else {
            // sprite is invalid, raise an exception
            QTRuntimeException.handleOrThrow(new SpriteInvalidException(toString()), this, "invalidate");
        }
    }

    /**
     * Locate a point in a Sprite World. These points are in the same space as pan and crop (the same space
     * on to which the sprite world is mapped). When there is no underlying sprite false is returned
     * @param options e.g. QT.kSpriteHitTestAll (@see quicktime.anim.AnimConstants)
     * @param where QDPoint which was obtained at the Stage/canvas
     * @return true if found at given point, false otherwhise (sprite must be visible for this to return true)
     */
    public boolean hitTest(int options, QDPoint where) throws QTException {
        if (sprite != null)
            return sprite.hitTest(options, where);
        else {
            // sprite is invalid, raise an exception
            QTRuntimeException.handleOrThrow(new SpriteInvalidException(toString()), this, "hitTest");
            // Reached only if handleOrThrow did not throw.
            return false;
        }
    }

    /**
     * Returns the image description of this sprite
     * (only one STD-Sequence can be displayed at the same time on a SpriteWorld)
     */
    public ImageDescription getDescription() throws QTException {
        if (sprite != null)
            return sprite.getImageDescription();
        else
            return info.desc;
    }

    /**
     * sets the image description
     * (only one STD-Sequence can be displayed at the same time on a SpriteWorld)
     */
    public void setDescription(ImageDescription desc) throws QTException {
        if (sprite != null)
            sprite.setImageDescription(desc);
        info.desc = desc;
    }

    /**
     * Returns the image data belonging to this sprite.
     */
    public EncodedImage getImage() throws QTException {
        if (sprite != null)
            return sprite.getImageData();
        else
            return info.image;
    }

    /**
     * Return the current setting for this sprite.
     * @return true if state is visible, false if invisible
     */
    public boolean getVisible() throws QTException {
        if (sprite != null)
            return sprite.getVisible();
        else
            return info.visible;
    }

    /**
     * change the visibility of a sprite on a sprite world.
     * @param visible the new visibility
     */
    public void setVisible(boolean visible) throws QTException {
        if (sprite != null) {
            sprite.setVisible(visible);
            // Redraws when becoming visible and when hidden, so a hidden sprite leaves the screen.
            doParentRedraw(true);
        }
        info.visible = visible;
    }

    /**
     * Return the current set layer value
     */
    // ================ layerable =============
    public int getLayer() throws QTException {
        if (sprite != null)
            return sprite.getLayer();
        else
            return info.layer;
    }

    // ================ layerable =============
    /**
     * Change the layer of this layerable
     */
    public void setLayer(int layer) throws QTException {
        if (sprite != null) {
            sprite.setLayer(layer);
            doParentRedraw(getVisible());
        }
        info.layer = layer;
    }

    /**
     * Return the graphics mode
     */
    public GraphicsMode getGraphicsMode() throws QTException {
        if (sprite != null)
            return sprite.getGraphicsMode();
        else
            return info.graphicsMode;
    }

    /**
     * Set graphics mode
     */
    public void setGraphicsMode(GraphicsMode gm) throws QTException {
        if (sprite != null) {
            sprite.setGraphicsMode(gm);
            doParentRedraw(getVisible());
        }
        info.graphicsMode = gm;
    }

    // @see Object
    public boolean equals(Object o) {
    	// Two distinct wrappers are equal only when the other one has a live sprite equal to this
    	// one's. An unattached wrapper equals only itself. hashCode below matches this.
    	if (this == o)
            return true;

        if (o instanceof TwoDSprite) {
            TwoDSprite other = (TwoDSprite)o;
            if (other.sprite == null) // no sprite, no reality
			    return false;
            return other.sprite.equals(sprite);
        } else
            return false;
    }

    // @see Object
    public int hashCode() {
        return (sprite != null) ? sprite.hashCode() : super.hashCode();
    }

    // @see Object
    public String toString() {
        try {
            // getMatrix may throw. In that case only the class name is returned.
            return new StringBuffer(getClass().getName()).append("[sprite= ").append(sprite).append(",matrix=").append(getMatrix()).append("]").toString();
        } catch (QTException e) {
        }
        return getClass().getName();
    }
}
