// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.image;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import quicktime.QTException;
import quicktime.QTObject;
import quicktime.QTSession;
import quicktime.io.QTFile;
import quicktime.qd.QDGraphics;
import quicktime.qd.QDRect;
import quicktime.qd.Region;
import quicktime.std.StdQTException;
import quicktime.std.movies.media.DataRef;
import quicktime.util.RawEncodedImage;

/**
 * Opens an image file with javax.imageio: its description (type from the format's name, width,
 * height, data size) and its bytes, which are the image data from offset 0. It draws nothing; the
 * drawing settings are only kept.
 */
public class GraphicsImporter extends QTObject
{
	private final QTFile file;
	private ImageDescription description;
	private QDRect bounds;
	private Region clip;
	private QDGraphics port;
	private GraphicsMode mode;
	private Matrix matrix = new Matrix();

	public GraphicsImporter(QTFile file) throws QTException
	{
		super(QTSession.nextID());
		this.file = file;
		try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
			ImageReader reader = ImageIO.getImageReaders(in).next();
			reader.setInput(in);
			String format = String.format("%-4.4s", reader.getFormatName().toLowerCase());
			description = new ImageDescription(ByteBuffer.wrap(format.getBytes()).getInt());
			description.setWidth(reader.getWidth(0));
			description.setHeight(reader.getHeight(0));
			description.setDataSize((int) file.length());
			reader.dispose();
		} catch (IOException | RuntimeException e) {
			throw new QTException(e.toString());
		}
	}

	/** A data reference names no file that the stand-in can read. */
	public GraphicsImporter(DataRef ref) throws QTException
	{
		super(QTSession.nextID());
		// Nothing sets the description after this constructor, so getImageDescription gives null
		// and getDataSize, getNaturalBounds and getBoundsRect throw NullPointerException in this
		// stub, whereas QuickTime opens the referenced image.
		file = null;
	}

	/** The stand-in holds nothing open. */
	public void disposeQTObject() throws QTException
	{
	}

	public ImageDescription getImageDescription() throws StdQTException
	{
		return description;
	}

	public int getDataOffset() throws QTException
	{
		return 0;
	}

	public int getDataSize() throws QTException
	{
		return description.getDataSize();
	}

	public void readData(RawEncodedImage image, int offset, int size) throws QTException
	{
		try {
			System.arraycopy(Files.readAllBytes(file.toPath()), offset, image.getBytes(), 0, size);
		} catch (IOException e) {
			throw new QTException(e.toString());
		}
	}

	public QDRect getNaturalBounds() throws QTException
	{
		return new QDRect(description.getWidth(), description.getHeight());
	}

	public QDRect getBoundsRect() throws StdQTException
	{
		return bounds != null ? bounds : new QDRect(description.getWidth(), description.getHeight());
	}

	public void setBoundsRect(QDRect bounds) throws StdQTException
	{
		this.bounds = bounds;
	}

	public Region getClip() throws QTException
	{
		return clip;
	}

	public void setClip(Region clip) throws StdQTException
	{
		this.clip = clip;
	}

	public QDGraphics getGWorld() throws StdQTException
	{
		return port;
	}

	public void setGWorld(QDGraphics port, Object device) throws StdQTException
	{
		// The device argument is ignored in this stub; QuickTime's importer keeps both the port
		// and the graphics device to draw on.
		this.port = port;
	}

	public GraphicsMode getGraphicsMode() throws StdQTException
	{
		return mode;
	}

	public void setGraphicsMode(GraphicsMode mode) throws StdQTException
	{
		this.mode = mode;
	}

	public Matrix getMatrix() throws StdQTException
	{
		return matrix;
	}

	public void setMatrix(Matrix matrix) throws QTException
	{
		this.matrix = matrix;
	}

	public void draw() throws QTException
	{
	}
}
