package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.image.IndexColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import javax.swing.JFileChooser;

/*====================================================================
FileImageUtil.java
---------------------------------------------------------------------
This class provides static utility methods for storing objects,
copying files and directories, loading, scaling and rotating images,
and other small helpers.
====================================================================*/
public class FileImageUtil
{
	/*===============================================================
	Rotation codes used by rotateImage and rotatePixels.
	===============================================================*/
	public static final int							ROTATE_RIGHT					= 1,
														ROTATE_LEFT						= 2,
														ROTATE_HALF						= 3,
														FLIP_VERTICAL					= 4,
														FLIP_HORIZONTAL					= 5;
	/*===============================================================
	static final void
	writeObjectToFile(Object object, String fileName)
			throws IOException
	---------------------------------------------------------------
	Uses an ObjectOutputStream to store an object into a file.
	Parameters:
	Object		the object to be stored
	String		the filename to write object to
	Returns:
	void
	Throws:
	IOException
	===============================================================*/
	public final static void writeObjectToFile(Object object, String fileName) throws IOException
	{
		try (FileOutputStream file = new FileOutputStream(fileName);
			ObjectOutputStream out = new ObjectOutputStream(file))
		{
			out.writeObject(object);
		}
	}
	/*===============================================================
	static final Object
	readObjectFromFile(String fileName)
			throws ClassNotFoundException, IOException
	---------------------------------------------------------------
	Retrieves an object that was stored in a file.
	Parameters:
	String		the filename to retrieve object from
	Returns:
	Object		the object that's in the file
	Throws:
	ClassNotFoundException, IOException
	===============================================================*/
	public final static Object readObjectFromFile(String fileName)
			throws ClassNotFoundException, IOException
	{
		Object object = null;
		try (FileInputStream file = new FileInputStream(fileName);
			ObjectInputStream in = new ObjectInputStream(file))
		{
			object = in.readObject();
		}
		return object;
	}
	/*===============================================================
	static void
	copyFileIfMissing(File fromFile, File toFile) throws Exception
	---------------------------------------------------------------
	Copies one file to another if destination doesn't already exist.
	Parameters:
	File		the source file
	File		the destination file
	Returns:
	void
	Throws:
	Exception
	===============================================================*/
	public static void copyFileIfMissing(File fromFile, File toFile) throws Exception
	{
		if (fromFile.getCanonicalPath().equalsIgnoreCase(toFile.getCanonicalPath()) || toFile.exists())
			return;

		try (InputStream in = new BufferedInputStream(new FileInputStream(fromFile));
			OutputStream out = new BufferedOutputStream(new FileOutputStream(toFile)))
		{
			int read;

			while ((read = in.read()) != -1)
				out.write(read);
		}
	}
	/*===============================================================
	static void
	copyFile(File fromFile, File toFile) throws Exception
	---------------------------------------------------------------
	Copies one file to another.
	Parameters:
	File		the source file
	File		the destination file
	Returns:
	void
	Throws:
	Exception
	===============================================================*/
	public static void copyFile(File fromFile, File toFile) throws Exception
	{
		if (fromFile.getCanonicalPath().equalsIgnoreCase(toFile.getCanonicalPath()))
			return;

		try (InputStream in = new BufferedInputStream(new FileInputStream(fromFile));
			OutputStream out = new BufferedOutputStream(new FileOutputStream(toFile)))
		{
			int read;

			while ((read = in.read()) != -1)
				out.write(read);
		}
	}
	/*===============================================================
	static void
	copyDirectory(File fromDir, File toDir) throws IOException
	---------------------------------------------------------------
	One-level deep copy of the files in one directory to another.
	Files that already exist at the destination are not copied.
	If the destination directory does not exist, it is created.
	Parameters:
	File		the source directory
	File		the destination directory
	Returns:
	void
	Throws:
	IOException
	===============================================================*/
	public static void copyDirectory(File fromDir, File toDir) throws IOException
	{
		if (!fromDir.exists())
			throw new IOException(decodeString("") + fromDir.getAbsolutePath() + decodeString(""));

		if (!fromDir.isDirectory())
			throw new IOException(decodeString("") + fromDir.getAbsolutePath() + decodeString(""));

		if (toDir.exists())
		{
			if (!toDir.isDirectory())
				throw new IOException(decodeString("") + toDir.getAbsolutePath() + decodeString(""));
		}
		if (!toDir.exists())
			toDir.mkdirs();

		String Files[] = fromDir.list();

		for (int j = 0; j < Files.length; j++)
		{
			File fromFile = new File(fromDir, Files[j]);
			File toFile = new File(toDir, Files[j]);

			try
			{
				// Don't copy an existing file over again.
				copyFileIfMissing(fromFile, toFile);
			} catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
	/*===============================================================
	static void
	copyDirectoryTree(File fromDir, File toDir) throws IOException
	---------------------------------------------------------------
	One-level deep copy of the files in one directory to another.
	If the destination directory does not exist, it is created. If
	a file in the source directory already exists in the destination
	directory, it is overwritten.
	Parameters:
	File		the source directory
	File		the destination directory
	Returns:
	void
	Throws:
	IOException
	===============================================================*/
	public static void copyDirectoryTree(File fromDir, File toDir)
													throws IOException
	{
		if (!fromDir.exists())
			throw new IOException(decodeString("")
																															+ fromDir.getAbsolutePath()
																															+ decodeString(""));

		if (!fromDir.isDirectory())
			throw new IOException(decodeString("")
																															+ fromDir.getAbsolutePath()
																															+ decodeString(""));

		if (toDir.exists())
		{
			if (!toDir.isDirectory())
				throw new IOException(decodeString("")
																																+ toDir.getAbsolutePath()
																																+ decodeString(""));
		}
		if (!toDir.exists())
			toDir.mkdirs();

		String Files[] = fromDir.list();

		for (int j = 0; j < Files.length; j++)
		{
			File fromFile = new File(fromDir, Files[j]);
			File toFile = new File(toDir, Files[j]);

			try
			{
				copyFile(fromFile, toFile);
			} catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
	/*===============================================================
	static void centerWindow(Window window)
	---------------------------------------------------------------
	Centers a Window on the default screen.
	===============================================================*/
	public static void centerWindow(Window window)
	{
		Dimension screenSize = Toolkit.getDefaultToolkit()
																																		.getScreenSize();

		window.setLocation((screenSize.width - window.getSize().width) / 2,
																											(screenSize.height - window.getSize().height) / 2);
	}
	/*===============================================================
	static void
	centerChooser(JFileChooser chooser)
	---------------------------------------------------------------
	Centers a JFileChooser on the default screen.
	===============================================================*/
	public static void centerChooser(JFileChooser chooser)
	{
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		chooser.setLocation((screenSize.width - chooser.getSize().width) / 2,
																											(screenSize.height - chooser.getSize().height) / 2);
	}
	/*===============================================================
	static Dimension
	getScreenSize()
	---------------------------------------------------------------
	Retrieves the size of the screen.
	Returns:
	Dimension	containing the width and height of the screen
	===============================================================*/
	public static Dimension getScreenSize()
	{
		return Toolkit.getDefaultToolkit().getScreenSize();
	}
	/*===============================================================
	static Image
	loadImage(Component c, String name)
	---------------------------------------------------------------
	Retrieves an image and blocks execution until it's loaded.
	Parameters:
	Component	the parent component
	String		the filename to load
	Returns:
	Image		representing the loaded image
	===============================================================*/
	public static Image loadImage(Component c, String name)
	{
		Image image = Toolkit.getDefaultToolkit().getImage(name);
		image.flush();
		waitForImage(c, image);
		return image;
	}
	/*===============================================================
	static void
	waitForImage(Component c, Image image)
	---------------------------------------------------------------
	Blocks execution until image is loaded.
	Parameters:
	Component	the parent component
	Image		the image to wait for
	Returns:
	void
	===============================================================*/
	public static void waitForImage(Component c, Image image)
	{
		MediaTracker tracker = new MediaTracker(c);
		tracker.addImage(image, 0);
		
		try
		{
			tracker.waitForID(0);
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		tracker = null;
	}
	/*===============================================================
	static boolean
	isInteger(String value)
	---------------------------------------------------------------
	Checks whether a String contains an Integer or not.
	Parameters:
	String		the value of the String being tested
	Returns:
	boolean		true if String contains an Integer, else false
	===============================================================*/
	public static boolean isInteger(String value)
	{
		boolean is = true;

		try
		{
			Integer.parseInt(value.trim());
		} catch (NumberFormatException ex)
		{
			is = false;
		}
		return is;
	}
	/*===============================================================
	static boolean
	isFloat(String value)
	---------------------------------------------------------------
	Checks whether a String contains a Float or not.
	Parameters:
	String		the value of the String being tested
	Returns:
	boolean		true if String contains a Float, else false
	===============================================================*/
	public static boolean isFloat(String value)
	{
		boolean is = true;

		try
		{
			Float.parseFloat(value.trim());
		} catch (NumberFormatException ex)
		{
			is = false;
		}
		return is;
	}
	/*===============================================================
	static String
	colorToHex(Color color)
	---------------------------------------------------------------
	Translate a color to a hexadecimal string.
	Parameters:
	Color		the color to translate
	Returns:
	String		containing the hexadecimal value of the color
	===============================================================*/
	public static String colorToHex(Color color)
	{
		int r = color.getRed(),
				g = color.getGreen(),
				b = color.getBlue();
		String rs = Integer.toHexString(r),
				gs = Integer.toHexString(g),
				bs = Integer.toHexString(b);

		if (rs.length() == 1)
			rs = "" + rs;
		if (gs.length() == 1)
			gs = "" + gs;
		if (bs.length() == 1)
			bs = "" + bs;
		return new String(rs + gs + bs);
	}
	/*===============================================================
	static Image
	createColorImage(Color color, byte alpha, Component c)
	---------------------------------------------------------------
	Create a small image of a color.
	===============================================================*/
	public static Image createColorImage(Color color, byte alpha,
																									Component c)
	{
		byte r[] = new byte[1];
		byte g[] = new byte[1];
		byte b[] = new byte[1];
		byte a[] = new byte[1];

		r[0] = (byte) color.getRed();
		g[0] = (byte) color.getGreen();
		b[0] = (byte) color.getBlue();
		a[0] = alpha;

		IndexColorModel colorModel = new IndexColorModel(8, 1, r, g, b, a);

		int width = 3;
		int height = 3;
		int size = width * height;
		int colorVals[] = new int[size];

		for (int j = 0; j < size; j++)
			colorVals[j] = 0;

		MemoryImageSource source = new MemoryImageSource(width,
																																								height,
																																								colorModel,
																																								colorVals,
																																								0,
																																								width);

		Image image = Toolkit.getDefaultToolkit().createImage(source);
		MediaTracker tracker = new MediaTracker(c);
		tracker.addImage(image, 0);

		try
		{
			// Block until image is loaded.
			tracker.waitForID(0);
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		tracker = null;
		return image;
	}
	/*===============================================================
	static String
	getRelativePath(File root, File other) throws IOException
	---------------------------------------------------------------
	Gets the path from root directory to another File object that is
	below the root directory in the file hierarchy.
	Parameters:
	File		the root directory
	File		the object below the root
	Returns:
	String		the relative path from root to the object
	Throws:
	IOException
	===============================================================*/
	public static String getRelativePath(File root, File other)
																								throws IOException
	{
		if (root == null || other == null)
			return null;
		if (!getRootPath(root).equalsIgnoreCase(getRootPath(other)))
			return null;
		if (!root.isDirectory())
			return null;
		root = root.getCanonicalFile();
		other = other.getCanonicalFile();

		String rootString = root.getPath(), p = other.getPath();
		String base = p;
		File basefile;

		while (base != null && !rootString.equalsIgnoreCase(base))
		{
			basefile = new File(base);
			base = basefile.getParent();
		}
		// Not below root: continue from the parent of root.
		if (base == null)
			return decodeString("") + File.separator + getRelativePath(root.getParentFile(),
																																				other);

		String relative = p.substring(rootString.length());
		String token = relative.isEmpty() ? relative : relative.substring(0, 1);

		if (token.equals(File.separator))
			relative = relative.substring(1);
		return relative;
	}
	/*===============================================================
	static String
	getRootPath(File file) throws IOException
	---------------------------------------------------------------
	Gets the path to the root of the filesystem relative to a file in
	a directory below the root.
	Parameters:
	File		a filesystem object in a directory below root
	Returns:
	String		the path to the root of the filesystem
	Throws:
	IOException
	===============================================================*/
	public static String getRootPath(File file) throws IOException
	{
		file = file.getCanonicalFile();

		File parent, root = file;

		while ((parent = root.getParentFile()) != null)
			root = parent;
		return root.getPath();
	}
	/*===============================================================
	static Image
	scaleImageToFit(Component c, Image image, Dimension bounds)
	---------------------------------------------------------------
	Scales the size of an Image, maintaining the height and width
	proportion, to fit within a box bounded by a Dimension object.
	Parameters:
	Component	the parent Component
	Image		the image to be resized
	Dimension	the dimension of the viewing area
	Returns:
	Image		the scaled image
	===============================================================*/
	public static Image scaleImageToFit(Component c, Image image,
																												Dimension bounds)
	{
		if (image == null)
			return null;
		waitForImage(c, image);
		// The scaled width and height keep the proportion
		// of the original image.
		int width = image.getWidth(c),
				height = image.getHeight(c);

		if (width <= bounds.width && height <= bounds.height)
			return image;
		float proportion = (float) width / (float) height;
		float frameProportion = (float) bounds.width / (float) bounds.height;

		if (proportion > frameProportion)
		{
			width = bounds.width;
			height = (int) ((float) width / proportion);
		} else
		{
			height = bounds.height;
			width = (int) ((float) height * proportion);
		}
		return image.getScaledInstance(width, height, Image.SCALE_DEFAULT);
	}
	/*===============================================================
	static Image rotateImage(Component c, Image image, int rotation)
	---------------------------------------------------------------
	Rotates an image by a given amount.
	Parameters:
	Component	the parent component
	Image		the image to be rotated
	int			the amount of rotation
	Returns:
	Image		the rotated image
	===============================================================*/
	public static Image rotateImage(Component c, Image image, int rotation)
	{
		// Rotation amounts: 1 = right, 2 = left, 3 = 180 degrees,
		// 4 = flip vertically, 5 = flip horizontally.
		if (rotation < 1 || rotation > 5)
		{
			try
			{
				throw (new Exception(decodeString("")));
			} catch (Exception ex)
			{
				ex.printStackTrace();
			}
			return image;
		}
		waitForImage(c, image);

		int width = image.getWidth(c),
				height = image.getHeight(c);

		if (width <= 0 || height <= 0)
			return null;
		int pixels[] = new int[width * height];
		PixelGrabber grabber = new PixelGrabber(image, 0, 0, width, height,
																																						pixels, 0, width);

		try
		{
			grabber.grabPixels();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		pixels = rotatePixels(pixels, width, height, rotation);

		// Quarter turns swap width and height.
		if (rotation == ROTATE_LEFT)
			return Toolkit.getDefaultToolkit()
																								.createImage(new MemoryImageSource(height,
																																																								width,
																																																								pixels,
																																																								0,
																																																								height));
		else if (rotation == ROTATE_RIGHT)
			return Toolkit.getDefaultToolkit()
																								.createImage(new MemoryImageSource(height,
																																																								width,
																																																								pixels,
																																																								0,
																																																								height));
		else if (rotation == ROTATE_HALF)
			return Toolkit.getDefaultToolkit()
																								.createImage(new MemoryImageSource(width,
																																																								height,
																																																								pixels,
																																																								0,
																																																								width));
		else if (rotation == FLIP_VERTICAL) // Vertical flip
			return Toolkit.getDefaultToolkit()
																								.createImage(new MemoryImageSource(width,
																																																								height,
																																																								pixels,
																																																								0,
																																																								width));
		else
			// Mirror
			return Toolkit.getDefaultToolkit()
																								.createImage(new MemoryImageSource(width,
																																																								height,
																																																								pixels,
																																																								0,
																																																								width));
	}
	/*===============================================================
	static int[] rotatePixels(int p[], int w, int h, int rotation)
	---------------------------------------------------------------
	Rotates the pixels of an Image by a given amount.
	Parameters:
	int[]		an array containing the pixels
	int			the image width
	int			the image height
	int			the amount of rotation
	Returns:
	int[]		an array containing new pixels
	===============================================================*/
	public static int[] rotatePixels(int p[], int w, int h, int rotation)
	{
		int result[] = new int[w * h];

		if (rotation == ROTATE_LEFT)
		{
			for (int y = 0, x = 0; y < h; x += w, y++)
			{
				int column = h * (w - 1);

				for (int k = 0; k < w; column -= h, k++)
					result[column + y] = p[x + k];
			}
			return result;
		} else if (rotation == ROTATE_RIGHT)
		{
			for (int y = 0, x = 0; y < h; x += w, y++)
			{
				int column = 0;

				for (int k = 0; k < w; column += h, k++)
					result[column + h - y - 1] = p[x + k];
			}
			return result;
		} else if (rotation == ROTATE_HALF)
		{
			for (int j = w * h - 1, y = 0, x = 0; y < h; x += w, y++)
				for (int k = 0; k < w; k++)
					result[j - x - k] = p[x + k];
			return result;
		} else if (rotation == FLIP_VERTICAL)
		{
			for (int j = w * (h - 1), y = 0, x = 0; y < h; x += w, y++)
				for (int k = 0; k < w; k++)
					result[j + k - x] = p[x + k];
			return result;
		} else
		{
			for (int y = 0, x = 0; y < h; x += w, y++)
				for (int k = 0; k < w; k++)
					result[w - 1 + x - k] = p[x + k];
		}
		return result;
	}
	/*===============================================================
	static String
	getFileExtension(File file)
	---------------------------------------------------------------
	Returns the part of the file name after the last separator, or
	an empty string if there is none.
	===============================================================*/
	public static String getFileExtension(File file)
	{
		String s = file.getName(), ext = "";
		int i = s.lastIndexOf('.');

		if (i != -1 && i < file.getName().length() - 1)
			ext = file.getName().substring(i + 1);

		return ext;
	}
	/*===============================================================
	static String
	decodeString(String s)
	---------------------------------------------------------------
	Decodes an encoded string by XOR-ing each character with a
	repeating five-value key.
	===============================================================*/
	private static String decodeString(String s)
	{
		if (s.length() == 0) return s;
		char chars[] = s.toCharArray();
		int i = 0;

		do
		{
			int key;

			switch (i % 5)
			{
				case 0:
					key = 111;
					break;
				case 1:
					key = 100;
					break;
				case 2:
					key = 71;
					break;
				case 3:
					key = 122;
					break;
				default:
					key = 61;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		} while (i < chars.length);

		return new String(chars);
	}
}
