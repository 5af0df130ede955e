package quicktime.std.anim;

import quicktime.Errors;
import quicktime.QTException;
import quicktime.QTObject;
import quicktime.QTSession;
import quicktime.jdirect.JDirectLinker;
import quicktime.jdirect.QuickTimeLib;
import quicktime.qd.QDPoint;
import quicktime.std.StdQTConstants;
import quicktime.std.StdQTException;
import quicktime.std.image.GraphicsMode;
import quicktime.std.image.ImageDescription;
import quicktime.std.image.Matrix;
import quicktime.util.ByteEncodedImage;
import quicktime.util.EncodedImage;
import quicktime.util.IntEncodedImage;
import quicktime.util.RawEncodedImage;

/**
 *  A <code>Sprite</code> object represents a collection of
 *  data associated with a single appearance of a single sprite,
 *  much like a frame is to a movie. The data include:
 *  
 *  <ul>
 *  <li> a reference to the <code>SpriteWorld</code> containing the sprite
 *  <li> a reference to the <code>ImageDescription</code> 
 *       containing information about the image data
 *  <li> a reference to an <code>EncodedImage</code> containing 
 *       the image data
 *  <li> a matrix management structure (<code>Matrix</code>)
 *  <li> a boolean value specifying whether the sprite is visible
 *  <li> an integer specifying the sprite's layer
 *  <li> a reference to a <code>GraphicsMode</code> object 
 *       specifying how the image data is to be composited
 *  </ul>
 */
public final class Sprite extends QTObject 
									implements StdQTConstants, Errors, QuickTimeLib 
{
	
	/**
	 * Kept so a sprite can report its world; remove() clears it to null, after which
	 * getSpriteWorld() returns null.
	 */
	private SpriteWorld sw;
	
	/**
	 * Constructs a <code>Sprite</code> object based on a pre-allocated 
	 * Sprite ID. 
	 *
	 * @param id a pre-allocated Sprite ID value
	 * @param sw the SpriteWorld that contains this sprite
	 * @see quicktime.std.anim.Sprite#allocate
	 */
	Sprite(int id, SpriteWorld sw) throws QTException 
	{
		// Wraps an ID the native side already allocated, so no native sprite is created here;
		// SpriteWorld.hitTest builds sprites this way.
		super(id);
		this.sw = sw;
	}
	
	/**
	 * Constructs a <code>Sprite</code> object from 
	 * the supplied <code>SpriteWorld</code>,  
	 * <code>ImageDescription</code> and <code>EncodedImage</code> objects, 
	 * and specified <code>Matrix</code> structure, Boolean visibility flag, and integer layer number.
	 * @param sw the <code>SpriteWorld</code> that will contain this sprite
	 * @param id the <code>ImageDescription</code> object describing the 
	 *           encoded image data
	 * @param ei the <code>EncodedImage</code> object containing image data
	 * @param m the <code>Matrix</code> defining the sprite's geometry
	 * @param v a visibility flag
	 * @param l the layer in which to place the sprite
	 */
	public Sprite(SpriteWorld sw, ImageDescription id, 
					EncodedImage ei, Matrix m, boolean v, 
					int l) throws QTException {
		super(allocate(sw, id, ei, m, v, l));
		this.sw = sw;
	}
	
	/**
	 * Picks the NewSprite overload by the concrete EncodedImage type. If ei is none of the three
	 * handled types, no native call is made and error stays -50, so checkError throws instead of
	 * returning an empty ID.
	 */
	private static int allocate(SpriteWorld sw,  
				ImageDescription id, EncodedImage ei,  Matrix m, boolean v,  
				int l) throws StdQTException {
		// The native side takes visibility as a byte, 1 for true and 0 for false.
		byte visible = (byte)(v?1:0);
		// The layer is narrowed to 16 bits, so values outside the short range wrap; for example
		// 40000 becomes -25536.
		short layer = (short)l;
		short error = -50;
		int[] sprID = new int[1];
		
		if (ei instanceof ByteEncodedImage)
			error = NewSprite(sprID, QTObject.ID(sw), QTObject.ID(id), 
									((ByteEncodedImage)ei).getBytes(),
									m.getBytes(), visible, layer);
		else if (ei instanceof IntEncodedImage)
			error = NewSprite(sprID, QTObject.ID(sw), QTObject.ID(id), 
									((IntEncodedImage)ei).getInts(),
									m.getBytes(), visible, layer);
		else if (ei instanceof RawEncodedImage)
			error = NewSprite(sprID, QTObject.ID(sw), QTObject.ID(id), 
									QTObject.ID((RawEncodedImage)ei),
									m.getBytes(), visible, layer);
									
		// Checked before sprID[0] is read, so a failed allocation never yields a Sprite with a
		// zero ID.
		StdQTException.checkError( error );
		return sprID[0];
	}
	
	/**
	 * Gets the <code>SpriteWorld</code> that contains the sprite.
	 * @return the <code>SpriteWorld</code> object that contains the sprite
	 */
	public SpriteWorld getSpriteWorld() {
		return sw;
	}
	
	/**
	 * Tells the sprite world that this sprite may need to be redrawn.
	 */
	public void invalidate() throws StdQTException {
		// InvalidateSprite returns nothing, so the status comes from GetMoviesError right after
		// the call.
		InvalidateSprite(_ID());
		StdQTException.checkError( GetMoviesError() );
	}
	
	/**
	 * Tests the image associated with a sprite for an intersection 
	 * with the supplied point.
	 * @param itd an ImageToDraw structure
	 * @param pt point to test for intersection
	 * @return true if the point falls within the sprite image, otherwise false
	 */
	public boolean hitTest(int itd, QDPoint pt) throws StdQTException {
		byte[] hits = new byte[1];
		StdQTException.checkError( SpriteHitTest(_ID(), itd, 
												pt.getPoint(), hits) );
		// Any nonzero byte written by the native hit test counts as a hit.
		return (hits[0] != 0) ? true : false;
	}
	
	/**
	 * Returns the matrix of a sprite.
	 * @return the <code>Matrix</code> for this sprite
	 */
	public Matrix getMatrix() throws StdQTException {
		Matrix m = new Matrix();
		// Property 1 is the matrix. The native call fills the new Matrix's byte array in place, so
		// the status is read from GetMoviesError rather than the returned short.
		GetSpriteProperty(_ID(), 1, m.getBytes());
		StdQTException.checkError( GetMoviesError() );
		return m;
	}
	
	/**
	 * Sets the matrix of a sprite.
	 * @param m the <code>Matrix</code> to use for this sprite
	 */
	public void setMatrix(Matrix m) throws StdQTException {
		SetSpriteProperty(_ID(), 1, m.getBytes());
		StdQTException.checkError( GetMoviesError() );
	}

	/**
	 * Gets the <code>ImageDescription</code> of a sprite.
	 * @return the image description object for this sprite
	 */
	public ImageDescription getImageDescription() throws StdQTException {
		return ImageDescription.fromSprite(this);
	}
	
	/**
	 * Sets the <code>ImageDescription</code> of a sprite.
	 * @param i image description object for this sprite
	 */
	public void setImageDescription(ImageDescription i) throws StdQTException {
		// Property 2 is the image description, passed by its native ID.
		SetSpriteProperty(_ID(), 2, QTObject.ID(i));
		StdQTException.checkError( GetMoviesError() );
	}
	
	/**
	 * Gets the raw image data of a sprite.
	 * @return the raw encoded image data for this sprite
	 */
	public RawEncodedImage getImageData() throws StdQTException {
		return RawEncodedImage.fromSprite(this);
	}

	/**
	 * Sets the image data of a sprite.
	 * @param ei encoded image data to use for this sprite
	 */
	public void setImageData(EncodedImage ei) throws StdQTException {
		// As in allocate, an unhandled EncodedImage subtype leaves error at -50 so checkError
		// throws, and the size update below is skipped.
		short error = -50;
		if (ei instanceof ByteEncodedImage)
			error = SetSpriteProperty(_ID(), 3, 
									((ByteEncodedImage)ei).getBytes());
		else if (ei instanceof IntEncodedImage)
			error = SetSpriteProperty(_ID(), 3, 
									((IntEncodedImage)ei).getInts());
		else if (ei instanceof RawEncodedImage)
			error = SetSpriteProperty(_ID(), 3, 
									QTObject.ID((RawEncodedImage)ei));
									
		StdQTException.checkError( error );
		// The data size is kept in step with the new image data (property 7). It runs only after
		// the data was set without error.
		setImageDataSize(ei.getSize());
	}

	/**
	 * Gets the visibility setting of a sprite.
	 * @return true if the sprite is visible, otherwise false
	 */
	public boolean getVisible() throws StdQTException {
		byte[] b = new byte[1];
		// Property 4 is visibility, read as a single byte where nonzero means visible.
		GetSpriteProperty(_ID(), 4, b);
		StdQTException.checkError( GetMoviesError() );
		return (b[0] != 0) ? true : false;
	}
	
	/**
	 * Sets the visibility of a sprite.
	 * @param b boolean indicating visibility for a sprite
	 */
	public void setVisible(boolean b) throws StdQTException {
		// Visibility is cast to byte and then to short to select the short overload, so true is
		// sent as 1 and false as 0.
		SetSpriteProperty(_ID(), 4, 
										(short)(byte)(b?1:0));
		StdQTException.checkError( GetMoviesError() );
	}
	
	/**
	 * Gets the layer setting of a sprite.
	 * @return the layer number for a sprite
	 */
	public int getLayer() throws StdQTException {
		short[] s = new short[1];
		// Property 5 is the layer, stored natively as a 16-bit value.
		GetSpriteProperty(_ID(), 5, s);
		StdQTException.checkError( GetMoviesError() );
		return s[0];
	}
	
	/**
	 * Sets the layer of a sprite.
	 * @param s the layer number for a sprite
	 */
	public void setLayer(int s) throws StdQTException {
		// Narrowed to short like the layer in allocate, so out-of-range values wrap.
		SetSpriteProperty(_ID(), 5, (short)s);
		StdQTException.checkError( GetMoviesError() );
	}
	
	/**
	 * Gets the graphics mode of a sprite.
	 * @return the graphics mode for a sprite
	 */
	public GraphicsMode getGraphicsMode() throws StdQTException {
		GraphicsMode gm = new GraphicsMode();
		// Property 6 is the graphics mode, filled into the new object's byte array.
		GetSpriteProperty(_ID(), 6, gm.getBytes());
		StdQTException.checkError( GetMoviesError() );
		return gm;
	}
	
	/**
	 * Sets the graphics mode of a sprite.
	 * @param gm the graphics mode for a sprite
	 */
	public void setGraphicsMode(GraphicsMode gm) throws StdQTException {
		// A null mode is ignored rather than replaced with a default, unlike
		// SpriteWorld.setGraphicsMode.
		if (gm != null) {
			SetSpriteProperty(_ID(), 6, gm.getBytes());
			StdQTException.checkError( GetMoviesError() );
		}
	
	}
	
	/**
	 * Gets the size of the image of a sprite.
	 * @return the size of the image of a sprite
	 */
	public int getImageDataSize() throws StdQTException {
		int[] i = new int[1];
		// Property 7 is the image data size.
		GetSpriteProperty(_ID(), 7, i);
		StdQTException.checkError( GetMoviesError() );
		return i[0];
	}
	
	/**
	 * Sets the image size of a sprite.
	 * @param s the image size of a sprite
	 */
	public void setImageDataSize(int s) throws StdQTException {
		SetSpriteProperty(_ID(), 7, s);
		StdQTException.checkError( GetMoviesError() );
	}

	/** removes sprite and disposes of its resources */
	public void remove() throws StdQTException {
		// The native sprite is disposed before the world reference is dropped. GetMoviesError is
		// used because DisposeSprite returns nothing.
		DisposeSprite(_ID());
		StdQTException.checkError( GetMoviesError() );
		sw = null;
		try {
			// Anything finalize throws is swallowed, so remove() reports only the dispose error.
			finalize();
		} catch (Throwable t) {}
	}
	
	private static native short NewSprite(int[]  sprID, int sw, int id, 
													byte[] ei, byte[] m, byte v, 
									  				short l);
	private static native short NewSprite(int[]  sprID, int sw, int id, 
													int[] ei, byte[]  m, byte  v, 
									  				short l);
	private static native short NewSprite(int[]  sprID, int sw, int id, int ei, 
													byte[] m, byte v,
									  				short l);
	private static native void   InvalidateSprite(int s);
	private static native short  SpriteHitTest(int s, int itd, 
														int pt, byte[] hits);
	private static native short  GetSpriteProperty(int s, int pid, 
														short[] value);
	private static native short  GetSpriteProperty(int s, int pid, 
														int[] value);
	private static native short  GetSpriteProperty(int s, int pid, 
														byte[] value);
	private static native short  SetSpriteProperty(int s, int pid, 
														short[] value);
	private static native short  SetSpriteProperty(int s, int pid, 
														short value);
	private static native short  SetSpriteProperty(int s, int pid, 
														int[] value);
	private static native short  SetSpriteProperty(int s, int pid, 
														int value);
	private static native short  SetSpriteProperty(int s, int pid, 
														byte[] value);
	private static native void	 DisposeSprite(int s);
	private static native short	 GetMoviesError();
	
	static Class spriteClass;
	static {
		// Native methods are bound explicitly only when isCurrentOS(2) holds. The Class object is
		// cached in spriteClass.
		if (QTSession.isCurrentOS(2))
			JDirectLinker.linkNativeMethods(spriteClass != null ? 
					spriteClass : (spriteClass = loadClass("quicktime.std.anim.Sprite")));
	}
	 
	static Class loadClass(String name) {
		try{
			return Class.forName(name);
		} catch(ClassNotFoundException e) {
			// The checked lookup failure is rethrown as an Error so a static initializer can use
			// this method.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
