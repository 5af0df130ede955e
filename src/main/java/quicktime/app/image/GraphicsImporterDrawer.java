package quicktime.app.image;

import java.awt.Dimension;

import quicktime.QTException;
import quicktime.app.display.QTDrawable;
import quicktime.io.QTFile;
import quicktime.qd.QDGraphics;
import quicktime.qd.QDRect;
import quicktime.qd.Region;
import quicktime.std.StdQTConstants;
import quicktime.std.StdQTException;
import quicktime.std.image.GraphicsImporter;
import quicktime.std.image.GraphicsMode;
import quicktime.std.image.ImageDescription;
import quicktime.std.image.Matrix;
import quicktime.std.movies.media.DataRef;
import quicktime.util.EncodedImage;
import quicktime.util.RawEncodedImage;

/**
 * Presents a {@link quicktime.std.image.GraphicsImporter} as a {@link QTDrawable}.  It can then be scaled using
 * matrices.
 */
public class GraphicsImporterDrawer implements QTDrawable, Compositable, StdQTConstants
{
	private GraphicsImporter mGraphicsImporter;
	
	public GraphicsImporterDrawer(GraphicsImporter gi)
	{
		mGraphicsImporter = gi;
	}
	
	/**
	 * Initialise a GraphicsImporter from a {@link quicktime.io.QTFile}
	 * 
	 * @throws QTException See {@link quicktime.std.image.GraphicsImporter#GraphicsImporter(QTFile)}.
	 */
	public GraphicsImporterDrawer(QTFile f) throws QTException
	{
		this.mGraphicsImporter = new GraphicsImporter(f);
	}
	
	/**
	 * Initialise a GraphicsImporter from a {@link quicktime.std.movies.media.DataRef}
	 * 
	 * @throws QTException See {@link quicktime.std.image.GraphicsImporter#GraphicsImporter(DataRef)}.
	 */
	public GraphicsImporterDrawer(DataRef r) throws QTException
	{
		mGraphicsImporter = new GraphicsImporter(r);
	}
	
	public GraphicsImporter getImporter()
	{
		return mGraphicsImporter;
	}
	
	/**
	 * Accesses the Quicktime mask that was set with {@link #setClip}.
	 *
	 * @throws QTException See {@link quicktime.std.image.GraphicsImporter#getClip}.
	 */
	public Region getClip()
	throws QTException
	{
		return mGraphicsImporter.getClip();
	}
	
	/**
	 * Sets a mask for the GraphicsImporter.
	 *
	 * @param clip The region describing the mask
	 * @throws StdQTException See {@link quicktime.std.image.GraphicsImporter#setClip}.
	 */
	public void setClip(Region clip) 
	throws StdQTException
	{
		mGraphicsImporter.setClip(clip);
	}

	/**
	 * Accesses the image description associated with the current loaded
	 * image.  This is implemented by cloning the Importer's image description.
	 * @return A new clone of the Importer's image description
	 * @throws StdQTException See {@link quicktime.std.image.GraphicsImporter#getImageDescription}.
	 */
	public ImageDescription getDescription() throws StdQTException
	{
		// A clone is returned, so changes to it do not reach the importer.
		return (ImageDescription)mGraphicsImporter.getImageDescription().clone();
	}
	
	/**
	 * Get the raw image data read from the importer as an encoded image.
	 * @return The {@link quicktime.util.EncodedImage}.
	 * @throws QTException See {@link quicktime.std.image.GraphicsImporter#getDataSize} etc
	 */
	public EncodedImage getImage() throws QTException
	{
		// Each call reads the data afresh into a new buffer sized to the importer's data size.
		int offset = mGraphicsImporter.getDataOffset();
		int size = mGraphicsImporter.getDataSize();
		RawEncodedImage image = new RawEncodedImage(size, true);
		mGraphicsImporter.readData(image, offset, size);
		return image;
	}

	/**
	 * Informs the <code>GraphicsImporterDrawer</code> that it is being added to a container.  Does nothing.
	 */
	public void addedTo(Object container)
	{
	}

	/**
	 * Informs the <code>GraphicsImporterDrawer</code> that it is being removed from a container.  Does nothing.
	 */
	public void removedFrom(Object container)
	{
	}
	
	/**
	 * Gets the current GWorld, as retrieved from the {@link quicktime.std.image.GraphicsImporter}.  
	 * @return The current {@link quicktime.qd.QDGraphics} object.
	 * @throws StdQTException See {@link quicktime.std.image.GraphicsImporter#getGWorld}.
	 */
	public QDGraphics getGWorld()
	throws StdQTException
	{
		return mGraphicsImporter.getGWorld();
	}
	
	/**
	 * Set the current graphics destination.
	 * @param newPort The {@link quicktime.qd.QDGraphics}
	 * @see #getGWorld
	 * @throws StdQTException See {@link quicktime.std.image.GraphicsImporter#setGWorld}.
	 */
	public void setGWorld(QDGraphics newPort)
	throws StdQTException
	{
		// The second argument, a graphics device, is passed as null.
		mGraphicsImporter.setGWorld(newPort, null);
	}	
	
	/**
	 * Gets the default size, as given by the natural bounds of the image.
	 * @return A new Java AWT {@link java.awt.Dimension}.
	 * @see #getDisplayBounds
	 */
	public Dimension getInitialSize()
	throws QTException
	{
		QDRect natural = mGraphicsImporter.getNaturalBounds();
		return new Dimension(natural.getWidth(), natural.getHeight());
	}
	
	/**
	 * Retrieve the {@link quicktime.std.image.Matrix} describing the current transformations in use
	 * in the GraphicsImporter.
	 *
	 * @throws StdQTException See {@link quicktime.std.image.GraphicsImporter#getMatrix}.
	 */
	public Matrix getMatrix()
	throws StdQTException
	{
		return mGraphicsImporter.getMatrix();
	}
	

	/**
	 * Transform the GraphicsImporter.
	 *
	 * @param matrix The {@link quicktime.std.image.Matrix} to assign to the GraphicsImporter.
	 * @throws QTException See {@link quicktime.std.image.GraphicsImporter#setMatrix}.
	 */
	public void setMatrix(Matrix matrix) 
	throws QTException
	{
		mGraphicsImporter.setMatrix(matrix);
	}
	
	/**
	 * Set the display bounds rectangle of the GraphicsImporterDrawer.
	 *
	 * @param bnds The bounds rectangle as a {@link quicktime.qd.QDRect}
	 * @throws StdQTException See {@link quicktime.std.image.GraphicsImporter#setBoundsRect}.
	 * @see #getDisplayBounds
	 */
	public void setDisplayBounds (QDRect bnds)
	throws StdQTException
	{
		mGraphicsImporter.setBoundsRect(bnds);
	}
	
	/**
	 * Set the location of this GraphicsImporterDrawer
	 * @param x The number of pixels from the left
	 * @param y The number of pixels from the top
	 * @see #setDisplayBounds
	 */
	public void setLocation(int x, int y)
	throws QTException
	{
		// Works on the rectangle reported by the importer and then hands it back, so the width and
		// height stay as they were.
		QDRect bnds = getDisplayBounds();
		bnds.setX(x);
		bnds.setY(y);
		setDisplayBounds(bnds);
	}

	/**
	 * Get the bounds rectangle of this GraphicsImporterDrawer
	 * @throws StdQTException See {@link quicktime.std.image.GraphicsImporter#getBoundsRect}.
	 * @return The bounds rectangle reported by the GraphicsImporter
	 */
	public QDRect getDisplayBounds()
	throws StdQTException
	{
		return mGraphicsImporter.getBoundsRect();
	}
	
	/**
	 * Paint the image to the current {@link quicktime.qd.QDGraphics}.
	 * @param dirty Clip or mask information, as a {@link quicktime.qd.Region}
	 * @throws QTException See {@link quicktime.std.image.GraphicsImporter#getClip}, {@link
	 * quicktime.std.image.GraphicsImporter#setClip}, {@link
	 * quicktime.std.image.GraphicsImporter#draw}
	 */
	public final synchronized void redraw(Region dirty) 
	throws QTException
	{
		if (dirty != null)
		{
			// The importer's clip is saved and restored around the draw so the dirty region
			// applies to this draw only.
			Region oldClip = mGraphicsImporter.getClip();
			mGraphicsImporter.setClip(dirty);
			mGraphicsImporter.draw();
			mGraphicsImporter.setClip(oldClip);
		}
		else
			mGraphicsImporter.draw();
	}

	/**
	 * Sets the <code>GraphicsMode</code> describing the copy mode of this <code>GraphicsImporterDrawer</code>.
	 *
	 * @param gMode The GraphicsMode.
	 * @throws StdQTException See {@link quicktime.std.image.GraphicsImporter#setGraphicsMode}.
	 * @see quicktime.std.image.GraphicsMode
	 */
	public void setGraphicsMode(GraphicsMode gMode)
	throws StdQTException
	{
		mGraphicsImporter.setGraphicsMode(gMode);
	}

	/**
	 * Accesses the <code>GraphicsMode</code> describing the copy mode of this <code>GraphicsImporterDrawer</code>.
	 *
	 * @throws StdQTException See {@link quicktime.std.image.GraphicsImporter#getGraphicsMode}.
	 * @return The GraphicsMode
	 * @see quicktime.std.image.GraphicsMode
	 */
	public GraphicsMode getGraphicsMode()
	throws StdQTException
	{
		return mGraphicsImporter.getGraphicsMode();
	}
	
	public String toString()
	{
		return this.getClass().getName()+"["+mGraphicsImporter+"]";
	}
}
