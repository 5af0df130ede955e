package quicktime.app.image;

import java.awt.Dimension;
import java.util.Vector;

import quicktime.QTException;
import quicktime.app.actions.Invalidator;
import quicktime.app.anim.SWCompositor;
import quicktime.app.anim.TwoDSprite;
import quicktime.app.display.QTDrawable;
import quicktime.app.spaces.Sequencer;
import quicktime.qd.QDGraphics;
import quicktime.qd.QDRect;
import quicktime.qd.Region;
import quicktime.std.StdQTConstants;
import quicktime.std.StdQTException;
import quicktime.std.image.CodecComponent;
import quicktime.std.image.DSequence;
import quicktime.std.image.GraphicsImporter;
import quicktime.std.image.GraphicsMode;
import quicktime.std.image.ImageDescription;
import quicktime.std.image.Matrix;
import quicktime.util.EncodedImage;
import quicktime.util.RawEncodedImage;

/**
 * A convenience class for creating and displaying a {@link
 * quicktime.std.image.DSequence}.
 * <p>
 * A <code>DSequenceFromMemory</code> is initialised with usually
 * a single frame accompanied with a {@link
 * quicktime.std.image.ImageDescription} - though it may have more if so desired.  
 * The image is thereby scalable and implements {@link QTDrawable}.
 */
public class DSequenceFromMemory extends Sequencer implements QTDrawable, DynamicImage, StdQTConstants
{
	private DSequence seq;
	private Vector frames;
	private int initialNumElements;
	
	/**
	 * Redraws the sequence and invalidates its sprite only when the current frame differs from the
	 * one last seen.
	 */
	class SeqInvalidator extends Invalidator
	{
		private int lastFrame;
		
		SeqInvalidator(TwoDSprite s, int lastFrame)
		{
			super(s);
			this.lastFrame = lastFrame;
		}
		
		public boolean tickle(float offsetTime, int tickleFlags) 
		throws QTException
		{
			// Frame numbers are 1-based, as used by getImage.
			if (lastFrame != getCurrentFrame())
			{
				// just going to invalidate again anyway.
				redraw(null);
				s.invalidate();
				lastFrame = getCurrentFrame();
			}
			return true;
		}
	}
	
	/**
	 * Reads the image data from the GraphicsImporter into a new {@link quicktime.util.RawEncodedImage}.
	 * @throws QTException See {@link quicktime.std.image.GraphicsImporter#getDataOffset}, {@link
	 * quicktime.std.image.GraphicsImporter#getDataSize}, {@link quicktime.std.image.GraphicsImporter#readData}.
	 */
	private static RawEncodedImage privateGetData(GraphicsImporter gi) throws QTException
	{
		int size = gi.getDataSize();
		// The buffer is sized exactly to the importer's data size and filled from its data offset.
		RawEncodedImage image = new RawEncodedImage(size, true);
		gi.readData(image, gi.getDataOffset(), size);
		return image;	
	}
	
	/**
	 * Create a <code>DSequenceFromMemory</code> from the ouput of a {@link
	 * quicktime.std.image.GraphicsImporter}.
	 * @param gi The GraphicsImporter
	 * @throws QTException See {@link #privateGetData}, {@link
	 * quicktime.std.image.GraphicsImporter#getImageDescription}
	 */	
	public DSequenceFromMemory(GraphicsImporter gi) throws QTException
	{
		this(privateGetData(gi), gi.getImageDescription());
	}
	
	/**
	 * Create a <code>DSequenceFromMemory</code> from a single {@link quicktime.util.EncodedImage} and a
	 * {@link quicktime.std.image.ImageDescription}.
	 * @see #DSequenceFromMemory(CSequenceToMemory)
	 * @see #DSequenceFromMemory(ImageSpec)
	 */	
	public DSequenceFromMemory(EncodedImage ei, ImageDescription id) 
	throws QTException
	{
		// Holds the single given frame; the vector grows by one element at a time.
		initialNumElements = 1;
		frames = new Vector(initialNumElements,initialNumElements);
		frames.addElement(ei);
		mDesc = id;
		bnds = new QDRect(mDesc.getWidth(), mDesc.getHeight());
	}
	
	/**
	 * Create a <code>DSequenceFromMemory</code> from the frames and the {@link
	 * quicktime.std.image.ImageDescription} held by a {@link CSequenceToMemory}.
	 */
	public DSequenceFromMemory(CSequenceToMemory sequence) 
	throws QTException
	{
		mDesc = sequence.getDescription();
		// The frame vector is taken from the sequence, so frames added there later are seen here
		// too.
		frames = sequence.getFrames();
		bnds = new QDRect(mDesc.getWidth(), mDesc.getHeight());
	}
	
	/**
	 * Create a <code>DSequenceFromMemory</code> from a suitable {@link ImageSpec}.
	 */
	public DSequenceFromMemory(ImageSpec spec) 
	throws QTException
	{
		if (spec instanceof ImageDataSequence)
		{
			ImageDataSequence seq = (ImageDataSequence)spec;
			initialNumElements = seq.size();
			frames = new Vector(initialNumElements, initialNumElements);
		
			// Images in the spec are indexed from 1 to size inclusive.
			for (int i=1; i <= seq.size(); i++)
				frames.addElement(seq.getImage(i));
			
			mDesc = seq.getDescription();
			bnds = new QDRect(mDesc.getWidth(), mDesc.getHeight());		
		}
		else
		{
			initialNumElements = 1;
			frames = new Vector();
			frames.addElement(spec.getImage());
			
			mDesc = spec.getDescription();
			bnds = new QDRect(mDesc.getWidth(), mDesc.getHeight());
		}
	}
	
	private int					currentFrame = 1;
	private QDGraphics			port = QDGraphics.scratch;
	private int 				mWidth, mHeight;
	private ImageDescription 	mDesc;
	private Matrix 				mat = new Matrix();
	private QDRect				bnds;
	private Region				clip;
	private GraphicsMode		gMode;
	public  int					flags;


	/**
	 * Informs the <code>DSequenceFromMemory</code> that it is being added to a container.  Does nothing.
	 */
	public void addedTo(Object container)
	{
	}

	/**
	 * Informs the <code>DSequenceFromMemory</code> that it is being removed from a container.  Does nothing.
	 */
	public void removedFrom(Object container)
	{
	}
	

	/**
	 * Gets the current GWorld.
	 * 
	 * @return The current {@link quicktime.qd.QDGraphics} object.
	 */
	public QDGraphics getGWorld() {
		return port;
	}
	
	/**
	 * Set the current graphics destination.
	 * @param newPort The {@link quicktime.qd.QDGraphics}
	 */
	public void setGWorld(QDGraphics newPort)
	 throws QTException {

		port = newPort;
		
		// no decompression sequence is built for the scratch port
		if (!QDGraphics.scratch.equals(port))
		{
			// The sequence is rebuilt for each new port using the stored matrix, flags, graphics
			// mode and clip, so changes made while on the scratch port take effect here.
			seq = new DSequence(mDesc, port, null, getMatrix(), null, flags, codecNormalQuality, CodecComponent.bestSpeedCodec);
		
			if (gMode != null) setGraphicsMode(gMode);
			if (clip != null) setClip(clip);
		}
		else
			seq = null;
	}	
	
	/**
	 * Apply a matrix transformation to this <code>DSequenceFromMemory</code>.
	 *
	 * @param matrix The {@link quicktime.std.image.Matrix} to use
	 */
	public void setMatrix(Matrix matrix) throws StdQTException
	{
		// The matrix is stored even without a sequence so the next setGWorld applies it.
		if (seq != null)
			seq.setMatrix(matrix);
		mat = matrix;
	}

	/**
	 * Get a reference to the matrix controlling the rendering of this <CODE>DSequenceFromMemory</CODE>.
	 * @return The {@link quicktime.std.image.Matrix}
	 */
	public Matrix getMatrix()
	 throws StdQTException {

		return mat;
	}
	
	/**
	 * Gets the default size, as given by the format of this <code>DSequenceFromMemory</code>.
	 * @return A new Java AWT {@link java.awt.Dimension}.
	 */
	public Dimension getInitialSize() throws QTException {
		return new Dimension(mDesc.getWidth(), mDesc.getHeight());
	}
	
	/**
	 * Set the bounds rectangle of this <code>DSequenceFromMemory</code>, scaling and translating the image to fit it.
	 *
	 * @param bnds The bounds rectangle as a {@link quicktime.qd.QDRect}
	 * @see #getDisplayBounds
	 */
	public void setDisplayBounds (QDRect bnds)
	 throws StdQTException
	{
		// Scales the natural image size to the bounds; a 100 by 50 image in a 200 by 200 rectangle
		// at 10,20 gets Sx 2, Sy 4, Tx 10, Ty 20.
		Matrix m = new Matrix();
		m.setTx(bnds.getX());
		m.setTy(bnds.getY());
		m.setSx(((float)bnds.getWidth())/mDesc.getWidth());
		m.setSy(((float)bnds.getHeight())/mDesc.getHeight());
		mWidth = bnds.getWidth();
		mHeight = bnds.getHeight();
		// Stored through setMatrix, so a later setGWorld rebuilds the sequence with this matrix.
		setMatrix(m);
		this.bnds = bnds;
	}
	
	/**
	 * Set the location of this <code>DSequenceFromMemory</code>.
	 * 
	 * @param x The number of pixels from the left
	 * @param y The number of pixels from the top
	 * @see #setDisplayBounds
	 */
	public void setLocation(int x, int y) throws QTException {
		// Changes the stored bounds rectangle in place before rescaling to it.
		bnds.setX(x);
		bnds.setY(y);
		setDisplayBounds(bnds);
	}

	/**
	 * Get the bounds rectangle of this <code>DSequenceFromMemory</code>
	 * @return The working copy of the bounds rectangle.
	 */
	public QDRect getDisplayBounds()
	{
		// The stored rectangle itself is returned, so changes to it alter this object's bounds.
		return bnds;
	}
	
	/**
	 * Paint the current frame of the sequence to the current {@link quicktime.qd.QDGraphics}.
	 */
	public final synchronized void redraw(quicktime.qd.Region dirty)
	 throws StdQTException {

		if (seq == null) return;
		// decompress the current frame into the current GWorld
		if (dirty != null)
		{
			// The dirty region replaces the mask only for this draw; the stored clip is restored
			// afterwards.
			seq.setMask(dirty);
			drawCurrentFrame(flags);
			seq.setMask(clip);
		}
		else
			drawCurrentFrame(flags);
	}
	
	public Region getClip() throws StdQTException
	{
		return clip;
	}
	
	public void setClip(Region rgn) throws StdQTException
	{
		// The clip is stored even without a sequence so the next setGWorld applies it.
		if (seq != null) seq.setMask(rgn);
		clip = rgn;
	}

	/**
	 * Get a {@link quicktime.std.image.ImageDescription} of this <code>DSequenceFromMemory</code>.
	 * @see quicktime.std.image.ImageDescription
	 */
	public ImageDescription getDescription()
	throws QTException
	{
		return mDesc;
	}
	
	/**
	 * Returns the raw data corresponding to the current frame as
	 * an {@link quicktime.util.EncodedImage}.
	 * @return The {@link quicktime.util.EncodedImage}, or null if there are no frames
	 */
	public EncodedImage getImage() throws StdQTException {
		if (frames != null)
			return (EncodedImage)frames.elementAt(getCurrentFrame()-1);
		return null;
	}
	
	/**
	 * Return the number of frames held.
	 * @see #getImage
	 */
	 public int size() {
		if (frames != null) return frames.size();
		return 0;
	 }

	/**
	 * Decompresses the current frame into the current GWorld.
	 * @param decompressFlags The flags passed to the decompression.
	 */
	public int drawCurrentFrame(int decompressFlags)
	 throws StdQTException {

		// Returns 0 without drawing when no sequence exists, as on the scratch port.
		if (seq == null) return 0;
		EncodedImage image = getImage();
		return seq.decompressFrameS(image, decompressFlags);
	}

	/**
	 * Sets the <code>GraphicsMode</code> describing the copy mode of this <code>DSequenceFromMemory</code>.
	 *
	 * @param gMode The GraphicsMode.
	 * @see quicktime.std.image.GraphicsMode
	 */
	public void setGraphicsMode(GraphicsMode gMode)
	throws QTException
	{
		// The mode is stored even without a sequence so the next setGWorld applies it.
		if (seq != null) seq.setGraphicsMode(gMode);
		this.gMode = gMode;
	}

	/**
	 * Accesses the <code>GraphicsMode</code> describing the copy mode of this <code>DSequenceFromMemory</code>.
	 *
	 * @return The GraphicsMode set earlier, or null
	 * @see quicktime.std.image.GraphicsMode
	 */
	public GraphicsMode getGraphicsMode()
	{
		return gMode;
	}

	/**
	 * Called when this <code>DSequenceFromMemory</code> is added to a {@link quicktime.app.anim.SWCompositor}
	 * as a {@link quicktime.app.anim.TwoDSprite}.
	 *
	 * @param s The compositor
	 * @param sprite The sprite presenting this image
	 * @return An invalidator that redraws the sprite whenever the current frame changes
	 */
	public Invalidator addedToCompositor(SWCompositor s, TwoDSprite sprite)
	{
		// Starts from the current frame so the first tickle does not redraw needlessly.
		return new SeqInvalidator(sprite, getCurrentFrame());
	}

	/**
	 * Called when this <code>DSequenceFromMemory</code> is removed from a {@link quicktime.app.anim.SWCompositor}.
	 * Does nothing.
	 * 
	 * @param s The disused {@link quicktime.app.anim.SWCompositor}.
	 */
	public void removedFromCompositor(SWCompositor s)
	{
	}
	
	/**
	 * @return The raw {@link quicktime.std.image.DSequence} instance, or null if none has been created.
	 */
	public DSequence getSequence()
	{
		return seq;
	}
	
	public String toString()
	{
		return getClass().getName()+"[size="+size()+"]";
	}
}
