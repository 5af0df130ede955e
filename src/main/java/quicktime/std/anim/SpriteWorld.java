package quicktime.std.anim;

import quicktime.QTException;
import quicktime.QTObject;
import quicktime.QTSession;
import quicktime.jdirect.JDirectLinker;
import quicktime.jdirect.QuickTimeLib;
import quicktime.qd.QDColor;
import quicktime.qd.QDConstants;
import quicktime.qd.QDException;
import quicktime.qd.QDGraphics;
import quicktime.qd.QDPoint;
import quicktime.qd.QDRect;
import quicktime.qd.Region;
import quicktime.qd.SetGWorld;
import quicktime.std.StdQTException;
import quicktime.std.image.GraphicsMode;
import quicktime.std.image.Matrix;

/**
 * A sprite world coordinates a set of sprites placed on
 * a background graphics world (<code>QDGraphics</code>), 
 * controlling how they are composited.
 * The front end of a <code>SpriteWorld</code> can be any
 * <code>QDGraphics</code>, such as a window port
 * or a graphics world.
 * Once created, sprites are added individually
 * via the <code>Sprite</code> class.  
 * <code>SpriteWorld</code> functions also allow setting and getting the 
 * spatial characteristics (position, scaling, orientation) of all 
 * sprites linked to the world simultaneously 
 * and updating the sprite world and its set of sprites to draw back into
 * the sprite world's destination graphics world.
 */
public class SpriteWorld extends QTObject implements QDConstants, QuickTimeLib
{
	/**
	 * A cached copy of the last matrix sent to the native world. getMatrix and getBounds read it
	 * without asking the native side.
	 */
	private Matrix mMatrix = new Matrix();
	/**
	 * The port size when the world was created, used as the unscaled size for bounds scaling.
	 */
	private int mWidth, mHeight;
							
	/**
	 * NewSpriteWorld creates a sprite world for the specified GWorld.
	 * @param gWorld a GWorld in which to create the sprite world
	 * @param port a QDGraphics object representing the GWorld
	 * @param bgColor a QDColor specifying the background color
	 * @param bgImage an image to draw in the background.
	 */
	private static int allocate(QDGraphics gWorld, QDGraphics port, QDColor bgColor, 
													QDGraphics bgImage) 
													throws StdQTException, QDException {
		int[] id = new int[1];
		// The world is created with gWorld as the current graphics port. The previous port is
		// restored before the error check, so a failure still leaves the port unchanged.
		SetGWorld g = new SetGWorld(gWorld);
		short error = NewSpriteWorld(id, QTObject.ID(gWorld), QTObject.ID(port), 
						(bgColor == null) ? null : bgColor.getRGBColor(), QTObject.ID(bgImage));
		g.reset();
		StdQTException.checkError( error );
		return id[0];
	}
	public SpriteWorld(QDGraphics gWorld, QDGraphics port, QDColor bgColor, QDGraphics bgImage) throws QTException {
		super(allocate(gWorld,port,bgColor,bgImage));
		// The size must be captured before setBounds is used; a zero width or height would make
		// the scale in setBounds infinite or NaN.
		setWidthHeight(port);
		// Sends the default matrix, so the native world and the mMatrix cache start out matching.
		setMatrix(mMatrix);
	}
	
	private void setWidthHeight(QDGraphics port) {
		QDRect r = port.getPortRect();
		mWidth = r.getWidth();
		mHeight = r.getHeight();
	}
	
	/**
	 * Sets the spatial limits of the world.
	 * @param r rectangle containing the new bounds
	 */
	public final void setBounds(QDRect r) throws StdQTException {
		// The scale maps the original port size onto r. For example, a 200x100 port with r 400
		// wide and 50 tall gives sx 2.0 and sy 0.5.
		Matrix m = new Matrix();
		m.setTx(r.getX());
		m.setTy(r.getY());
		m.setSx(r.getWidth()/(float)mWidth);
		m.setSy(r.getHeight()/(float)mHeight);
		setMatrix(m);
	}
	
	/**
	 * Gets the spatial limits of the world.
	 * 
	 * @return rectangle containing the current bounds
	 */
	public final QDRect getBounds() throws StdQTException {
		// The inverse of setBounds, truncated to ints. Rotation or skew in a matrix set through
		// setMatrix is not reflected.
		return new QDRect((int)mMatrix.getTx(), (int)mMatrix.getTy(), (int)(mWidth * mMatrix.getSx()), (int)(mHeight * mMatrix.getSy()));
	}
	
	/**
	 * SetSpriteWorldClip sets the clipping region for the specified sprite world.
	 * You can only use this to restrict the current clipping; you can not increase the clip beyond
	 * what the current clip is.
	 * You can change the clipping region for the destination port in the normal way
	 * (setting the port clip)
	 * @param r the clipping region
	 */
	public final void setClip(Region r) throws StdQTException {
		StdQTException.checkError( SetSpriteWorldClip(_ID(), QTObject.ID(r)) );
	}
	
	/**
	 * SetSpriteWorldGraphicsMode sets the graphics mode that QuickTime uses to draw the sprite world in 
	 * the destination window. Note that in this case, copy mode means that QuickTime replaces 
	 * any pixel data with the sprite-world data. It does not mean that QuickTime copies the rectangle
	 * associated with the sprite world.
	 * @param gm the new graphics mode
	 */
	public final void setGraphicsMode(GraphicsMode gm) throws StdQTException {
		// A null mode is replaced by a default GraphicsMode, so a mode and colour are always sent.
		if (gm == null)
			gm = new GraphicsMode();
		StdQTException.checkError( SetSpriteWorldGraphicsMode(_ID(), 
									gm.getGraphicsMode(), 
									gm.getColor().getRGBColor()) );
	}
	
	/**
	 * Gets the matrix of the specified sprite world.
	 * @return the matrix
	 */
	public final Matrix getMatrix() {
		return mMatrix;
	}
	
	/**
	 * Sets the matrix of the specified sprite world that controls the world-wide spatial and scaling
	 * characteristics of sprites, overriding sprite-specific characteristics. 
	 * @param m the new matrix
	 */
	public final void setMatrix(Matrix m) throws StdQTException {
		// The cache is updated before the native call, so if the call fails, mMatrix no longer
		// matches the native world.
		mMatrix = (m != null ? m : new Matrix());
		StdQTException.checkError( SetSpriteWorldMatrix(_ID(), 
				mMatrix.getBytes()) );
	}

	/**
	 * SpriteWorldIdle performs checks
	 * to determine if it is time to recalculate the sprite world or change animation frames.
	 * Note: You must call the SpriteWorldIdle function repeatedly to update the sprite world's
	 * destination image.
	 * @param flags the new flags variable
	 * @return whether any of the sprites or the sprite world changed
	 */
	public final int idle(int flags) throws StdQTException {
		int[] b = new int[1];
		StdQTException.checkError( SpriteWorldIdle(_ID(), flags, b) );
		// A nonzero value means the native side reported that something changed.
		return b[0];
	}
	
	/**
	 * Notifies the sprite world that it needs to redraw its contents.
	 * @param r the rectangle to redraw, or null
	 */
	public final void invalidate(QDRect r) throws StdQTException {
		// A null rectangle is passed through as a null array.
		StdQTException.checkError( InvalidateSpriteWorld(_ID(), 
								(r == null) ? null : r.getRect()) );
	}
	
	/**
	 * SpriteWorldHitTest determines if a point intersects the area containing a sprite.
	 * 
	 * @param co a ClickImageOptions structure
	 * @param p the point to test
	 */
	public final Sprite hitTest(int co, QDPoint p) throws QTException {
		int[] id = new int[1];
		StdQTException.checkError( SpriteWorldHitTest(_ID(), co, 
									p.getPoint(), id) );
		// An ID of zero means no sprite was hit. Otherwise a new Sprite wrapper is created each
		// call around the existing native ID.
		return (id[0] == 0) ? null : new Sprite(id[0], this);
	}
	
	/**
	 * Sets flags for a sprite world.
	 * @param flags flags to modify
	 * @param flagsMask the mask to define which flags in the <code>flags</code> 
	 *                  data to try set
	 */
	public final void setFlags(int flags, int flagsMask) throws StdQTException {
		StdQTException.checkError( SetSpriteWorldFlags(_ID(), flags, flagsMask));
	}

	/**
	 * Disposes all resources associated with the sprites in the world.
	 */
	private void disposeAllSprites() throws StdQTException {
		DisposeAllSprites(_ID());
		StdQTException.checkError( GetMoviesError() );
	}
	
	// error return is an OSErr
	private static native short NewSpriteWorld(
		int[] 	id, 
		int 	gWorld, 
		int 	port, 
		byte[] 	bgColor, 
		int 	bgImage);
	private static native short SetSpriteWorldClip(int sw, int rgn);
	
	// error return is an OSErr
	private static native short SetSpriteWorldGraphicsMode(int sw, 
			int mode, byte[] color);

	// error return is an OSErr
	private static native short SetSpriteWorldMatrix(int sw, 
							byte[] matrix);
	
	// error return is an OSErr
	private static native short SpriteWorldIdle(int sw, int flags, int[] redraw);
	
	// error return is an OSErr
	private static native short InvalidateSpriteWorld(int sw, byte[] rect);

	// error return is an OSErr
	private static native short SpriteWorldHitTest(int sw, int co, 
									int ptr, int[] id);

	// error return is an OSErr
	private static native short SetSpriteWorldFlags(int sw, int f, int mask);
	
	// error return is none
	private static native void DisposeAllSprites(int sw);
	
	/**
	 * Used by the native calls that return void to get their status.
	 */
	private static native short GetMoviesError();
	
	static Class spriteWorldClass;
	static {
		if (QTSession.isCurrentOS(2))
			JDirectLinker.linkNativeMethods(spriteWorldClass != null ? 
					spriteWorldClass : (spriteWorldClass = loadClass("quicktime.std.anim.SpriteWorld")));
	}
	 
	static Class loadClass(String name) {
		try{
			return Class.forName(name);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
