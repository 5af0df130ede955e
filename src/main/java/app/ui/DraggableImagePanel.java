/*
 * Displays an image scaled into the area inside a fixed 4-pixel inset and lets the user pan it,
 * mark a point, or in direct mode move the whole component. The view is kept both as a pixel
 * offset and point in image coordinates and as fractions of the image size; drags and arrow keys
 * work on the fractions in content pixels and write the result back into the offset. paint copies
 * the source image, shifted by the offset, into an image-sized buffer, XORs a small crosshair at
 * the point and scales the buffer into the content area, while direct mode draws the image
 * prepared by setOpaque or setSize instead. The static skipChecks flag, when set, bypasses image
 * loading, painting and most mouse handling.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.FilteredImageSource;
import java.awt.image.PixelGrabber;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/*
 * A component that shows an image inside a 4 pixel border.
 * The view of the image can be panned by dragging or with the arrow
 * keys (ten steps with the control key down), a point in the image
 * can be marked by clicking, and the border changes with the focus.
 */
public class DraggableImagePanel extends JComponent {
/**
 * Values for setMode; setMode ignores any other value.
 */
public static final int MODE_POINT = 1;
public static final int MODE_DRAG = 2;
private CompoundBorder focusBorder = BorderFactory.createCompoundBorder(new EtchedBorder(
	EtchedBorder.RAISED, new Color(255, 200, 200), new Color(180, 0, 0)
), BorderFactory.createLineBorder(Color.white, 2));
private EmptyBorder blurBorder = new EmptyBorder(4, 4, 4, 4);
// the original image
private Image sourceImage = null;
// the image drawn by paint: the buffer, or the dimmed image in direct mode
private Image image;
/**
 * Image-sized offscreen image that paint composes into; it is set to null whenever the image
 * changes, so paint reallocates it at the new size.
 */
private Image buffer;
/**
 * Image drawn in direct mode: the source itself when opaque, otherwise a copy passed through
 * AlphaFilter with 150.
 */
private Image dimmedImage;
// component size minus the border, set by setSize()
private int contentWidth = 0;
private int contentHeight = 0;
/**
 * Natural size of the source image; it stays 0 while there is none, and the fraction divisions
 * then give NaN or infinity.
 */
private int imageWidth = 0;
private int imageHeight = 0;
/**
 * Top-left source pixel shown in the view. setOffset stores the caller's Point itself and drags
 * and keys change it with setLocation, so that Point and getOffset's result see every change.
 */
private Point offset = new Point(0, 0);
/**
 * Marked point in buffer pixels; also held by reference and changed in place by onMousePressed.
 */
private Point point = new Point(0, 0);
/**
 * offset divided by the image size, e.g. offset.x 50 on a 200-pixel-wide image gives 0.25; the pan
 * handlers work on these and derive offset from them.
 */
private float fractionX = 0;
private float fractionY = 0;
private float pointFractionX = 0;
private float pointFractionY = 0;
/**
 * Where the last press landed, in component coordinates; later drags pan only if it was inside the
 * content area.
 */
private CloneablePoint pressPoint = new CloneablePoint(0, 0);
/**
 * Mouse position of the previous pan step, so each drag event pans by the movement since the last
 * one.
 */
private Point dragStart;
/**
 * Component location at the current drag event, the base for moving the component in direct mode.
 */
private Point dragOrigin;
private boolean directDraw = false;
private boolean movable = false;
private boolean opaque = true;
private int mode = MODE_DRAG;
/**
 * Shared by all instances; when true the constructor loads nothing, paint draws nothing, presses
 * only request focus and buffered panning stops.
 */
public static boolean skipChecks;

/**
 * With no image all sizes stay 0 and the component is 8 by 8, only the border.
 */
public DraggableImagePanel() {
	this((Image)null, false, new Point(0, 0), new Point(0, 0));
}

/**
 * Toolkit.getImage loads lazily; the chained constructor waits for the load before reading the
 * size.
 */
public DraggableImagePanel(String imagePath) {
	this(Toolkit.getDefaultToolkit().getImage(imagePath), false, new Point(0, 0), new Point(0, 0));
}

public DraggableImagePanel(String imagePath, boolean directDraw) {
	this(Toolkit.getDefaultToolkit().getImage(imagePath), directDraw, new Point(0, 0), new Point(0, 0));
}

public DraggableImagePanel(String imagePath, boolean directDraw, Point offset) {
	this(Toolkit.getDefaultToolkit().getImage(imagePath), directDraw, offset, new Point(0, 0));
}

public DraggableImagePanel(
	String imagePath, boolean directDraw,
	Point offset, Point point
) {
	this(Toolkit.getDefaultToolkit().getImage(imagePath), directDraw, offset, point);
}

public DraggableImagePanel(Image image) {
	this(image, false, new Point(0, 0));
}

public DraggableImagePanel(Image image, boolean directDraw) {
	this(image, directDraw, new Point(0, 0));
}

public DraggableImagePanel(Image image, boolean directDraw, Point offset) {
	this(image, directDraw, offset, new Point(0, 0));
}


/*
 * The background is set to the average color of the
 * image's four corner pixels.
 */
public DraggableImagePanel(
	Image image, boolean directDraw,
	Point offset, Point point
) {
	// The loop runs at most once as a breakable block: a null image or skipChecks leaves it early,
	// so the sizes stay 0 and the background is not set.
	while (!skipChecks) {
		if (image != null) {
			MediaTracker tracker = new MediaTracker(this);

			tracker.addImage(image, 0);
			try {
				// waitForID blocks until the image is loaded, so getWidth and getHeight return
				// real sizes rather than -1.
				tracker.waitForID(0);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		else {
			break;
		}
		sourceImage = image;
		contentWidth = image.getWidth(this);
		contentHeight = image.getHeight(this);
		contentWidth = image.getWidth(this);
		contentHeight = image.getHeight(this);
		imageWidth = contentWidth;
		imageHeight = contentHeight;
		try {
			// The buffer may still be null if the component cannot create images yet; paint
			// creates one when it finds null.
			buffer = this.createImage(contentWidth, contentHeight);
		}
		catch (java.lang.OutOfMemoryError ex) {
			ex.printStackTrace();
			(new javax.swing.JOptionPane())
			.showMessageDialog(
				null,
				unscramble(
					""
				),
				unscramble(
					""
				),
				javax.swing.JOptionPane.OK_OPTION
				);
		}
		try {
			int red = 0;
			int green = 0;
			int blue = 0;
			// The grabs read the bottom-right, bottom-left, top-right and top-left pixels in that
			// order; a failed grab adds nothing, but the sum is still divided by 4.
			PixelGrabber pixelGrabber = new PixelGrabber(
				image,
				contentWidth - 1, contentHeight - 1, 1, 1, true
				);
			boolean result = pixelGrabber.grabPixels();

			if (skipChecks) {
				break;
			}
			if (result) {
				Color color = new Color(((int[])(pixelGrabber.getPixels()))[0]);
				red = color.getRed();
				blue = color.getBlue();
				green = color.getGreen();
			}
			pixelGrabber = new PixelGrabber(
				image,
				0, contentHeight - 1, 1, 1, true
				);
			result = pixelGrabber.grabPixels();
			if (skipChecks) {
				break;
			}
			if (result) {
				Color color = new Color(((int[])(pixelGrabber.getPixels()))[0]);
				red += color.getRed();
				blue += color.getBlue();
				green += color.getGreen();
			}
			pixelGrabber = new PixelGrabber(image, contentWidth - 1, 0, 1, 1, true);
			result = pixelGrabber.grabPixels();
			if (skipChecks) {
				break;
			}
			if (result) {
				Color color = new Color(((int[])(pixelGrabber.getPixels()))[0]);
				red += color.getRed();
				blue += color.getBlue();
				green += color.getGreen();
			}
			pixelGrabber = new PixelGrabber(image, 0, 0, 1, 1, true);
			if (skipChecks) {
				break;
			}
			result = pixelGrabber.grabPixels();
			if (skipChecks) {
				break;
			}
			if (result) {
				Color color = new Color(((int[])(pixelGrabber.getPixels()))[0]);
				red += color.getRed();
				blue += color.getBlue();
				green += color.getGreen();
			}
			// Example: red channels 255, 255, 0 and 0 sum to 510, and 510 / 4 gives 127.
			setBackground(new Color(red / 4, green / 4, blue / 4));
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		break;
	}
	this.directDraw = directDraw;
	this.offset = offset;
	this.point = point;
	fractionX = (float)this.offset.x / imageWidth;
	fractionY = (float)this.offset.y / imageHeight;
	pointFractionX = (float)point.x / imageWidth;
	pointFractionY = (float)point.y / imageHeight;
	// Sizes the component to the image plus 4 pixels per side; setSize then derives contentWidth
	// back as the image width.
	setSize(contentWidth + 8, contentHeight + 8);
	setLocation(0, 0);
	// Goes through the overriding setOpaque, which with an image loaded makes dimmedImage the
	// source itself.
	setOpaque(true);
	setForeground(new Color(255, 0, 0));
	try {
		installListeners();
	}
	catch (Exception ex) {
		ex.printStackTrace();
	}
}

/**
 * Keeps contentWidth and contentHeight at the component size minus 8. Only a non-opaque component
 * with an image rebuilds its dimmed image, scaled to the new content size; the labeled block lets
 * each failure leave early.
 */
public void setSize(int width, int height) {
outerBlock: {
		super.setSize(width, height);
		contentWidth = width - 8;
		contentHeight = height - 8;
		while (!skipChecks) {
			if (opaque || sourceImage == null) {
				break;
			}
			try {
				dimmedImage = this.createImage(
					new FilteredImageSource(
					sourceImage.getScaledInstance(contentWidth, contentHeight,
					Image.SCALE_DEFAULT).getSource(),
					new AlphaFilter(this, 150))
				);
			}
			catch (IllegalArgumentException ex) {
				// getScaledInstance rejects a zero width or height, as when the component is only
				// as big as its border; dimmedImage then keeps its old value.
				break outerBlock;
			}
			catch (java.lang.OutOfMemoryError ex1) {
				ex1.printStackTrace();
				(new javax.swing.JOptionPane())
				.showMessageDialog(
					null,
					unscramble(
						""
					),
					unscramble(
						""
					),
					javax.swing.JOptionPane.OK_OPTION
				);
				break outerBlock;
			}
			MediaTracker tracker = new MediaTracker(this);

			tracker.addImage(dimmedImage, 0);
			try {
				tracker.waitForID(0);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			break outerBlock;
		}
	}
}

public void setSize(Dimension size) {
	setSize((int)size.getWidth(), (int)size.getHeight());
}

/**
 * Makes the content area match the image, so one buffer pixel maps to one screen pixel.
 */
public void fitToImage() {
	setSize(imageWidth + 8, imageHeight + 8);
}

public int getContentWidth() {
	return contentWidth;
}

public int getContentHeight() {
	return contentHeight;
}

public int getImageWidth() {
	return imageWidth;
}

public int getImageHeight() {
	return imageHeight;
}

// replaces the image and waits for it to load
public void setImage(Image image) {
	if (image != null) {
		MediaTracker tracker = new MediaTracker(this);

		tracker.addImage(image, 0);
		try {
			tracker.waitForID(0);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	sourceImage = image;
	// Clearing the buffer makes paint allocate one at the new image size; the component size is
	// unchanged, and fitToImage matches it.
	buffer = null;
	if (image == null) {
		return;
	}
	imageWidth = image.getWidth(this);
	imageHeight = image.getHeight(this);
	imageWidth = image.getWidth(this);
	imageHeight = image.getHeight(this);
	// The offset stays in pixels, so its fractions are recomputed against the new size; setOpaque
	// rebuilds the direct-mode image from the new source.
	setOffset(offset);
	setOpaque(opaque);
}

// replaces the image with the one at the given path and waits for it to load
public void loadImage(String imagePath) {
	// A null path clears the image, and paint then shows only the background.
	if (imagePath == null) {
		sourceImage = null;
	}
	else {
		sourceImage = Toolkit.getDefaultToolkit().getImage(imagePath);
		MediaTracker tracker = new MediaTracker(this);

		tracker.addImage(sourceImage, 0);
		try {
			tracker.waitForID(0);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	buffer = null;
	if (sourceImage == null) {
		return;
	}
	imageWidth = sourceImage.getWidth(this);
	imageHeight = sourceImage.getHeight(this);
	imageWidth = sourceImage.getWidth(this);
	imageHeight = sourceImage.getHeight(this);
	setOffset(offset);
	setOpaque(opaque);
}

public Image getSourceImage() {
	return sourceImage;
}

// sets the offset of the image within the view
public void setOffset(Point offset) {
	// Stores the given Point itself, not a copy.
	this.offset = offset;
	fractionX = (float)this.offset.x / imageWidth;
	fractionY = (float)this.offset.y / imageHeight;
}

public Point getOffset() {
	return offset;
}

public float getFractionX() {
	return fractionX;
}

public float getFractionY() {
	return fractionY;
}

// sets the marked point
public void setPoint(Point point) {
	this.point = point;
	pointFractionX = (float)this.point.x / imageWidth;
	pointFractionY = (float)this.point.y / imageHeight;
}

public Point getPoint() {
	return point;
}

// when set, paint skips the buffer and the crosshair
public void setDirectDraw(boolean directDraw) {
	this.directDraw = directDraw;
}

public boolean isDirectDraw() {
	return directDraw;
}

// in direct mode the component itself is moved only while this is false
public void setMovable(boolean movable) {
	this.movable = movable;
}

public boolean isMovable() {
	return movable;
}

/**
 * With an image, an opaque component uses the source as its direct-mode image and a non-opaque one
 * a full-size filtered copy, which a later setSize replaces with one scaled to the content size.
 * Without an image only the flag changes.
 */
public void setOpaque(boolean opaque) {
outerBlock:
	{
		super.setOpaque(opaque);
		this.opaque = opaque;
		while (sourceImage != null) {
			if (opaque) {
				dimmedImage = sourceImage;
			}
			else {
				try {
					dimmedImage = this.createImage(
						new FilteredImageSource(
						sourceImage.getSource(), new AlphaFilter(this, 150)));
				}
				catch (java.lang.OutOfMemoryError ex) {
					ex.printStackTrace();
					(new javax.swing.JOptionPane())
					.showMessageDialog(
						null,
						unscramble(
							""
						),
						unscramble(
							""
						),
						javax.swing.JOptionPane.OK_OPTION
					);
					break outerBlock;
				}
				MediaTracker tracker = new MediaTracker(this);

				tracker.addImage(dimmedImage, 0);
				try {
					tracker.waitForID(0);
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			break;
		}
	}
}

// MODE_POINT marks the point by clicking, MODE_DRAG pans the image by dragging
public void setMode(int mode) {
	// Unknown values fall to default and leave the mode unchanged.
	switch (mode) {
	case MODE_POINT: {
		this.mode = MODE_POINT;
		break;
	}
	case MODE_DRAG: {
		this.mode = MODE_DRAG;
		break;
	}
	default: {
		break;
	}
	}
}

public int getMode() {
	return mode;
}

public void paint(Graphics g) {
	while (!skipChecks) {
		if (!isVisible()) {
			return;
		}
		super.paint(g);
		if (sourceImage == null) {
			return;
		}
		if (!directDraw) {
			if (buffer == null) {
				try {
					buffer = this.createImage(imageWidth, imageHeight);
				}
				catch (IllegalArgumentException ex) {
					// A rejected size, such as 0 when the image reports none, falls back to a 1 by
					// 1 buffer.
					buffer = this.createImage(1, 1);
					ex.printStackTrace();
				}
				catch (Throwable t) {
					t.printStackTrace();
					(new javax.swing.JOptionPane())
					.showMessageDialog(
						null,
						unscramble(
							""
						),
						unscramble(
							""
						),
						javax.swing.JOptionPane.OK_OPTION
					);
					return;
				}
			}
			Graphics g1 = buffer.getGraphics();

			try {
				g1.setColor(getBackground());
				g1.fillRect(0, 0, imageWidth, imageHeight);
				// Drawing at minus the offset makes offset the top-left source pixel shown;
				// uncovered areas keep the background fill.
				g1.drawImage(sourceImage, -offset.x, -offset.y, this);
				if (!directDraw) {
					g1.setColor(getForeground());
					// XOR with white makes the crosshair contrast with whatever pixels lie under
					// it.
					g1.setXORMode(java.awt.Color.white);
					int startX = 0;
					int endX = imageWidth;

					// don't draw off edges
					while (true) {
						// Each arm reaches 5 pixels either side, clipped to the buffer: point (3,
						// 50) in a 100-pixel-wide image gives a line from 0 to 8 at y 50.
						if (point.x - 5 > 0) {
							startX = point.x - 5;
						}
						if (point.x + 5 < imageWidth) {
							endX = point.x + 5;
						}
						g1.drawLine(startX, point.y, endX, point.y);
						startX = 0;
						endX = imageHeight;

						// The vertical arm reuses startX and endX as y limits, clipped to 0 and
						// imageHeight.
						while (true) {
							if (point.y - 5 > 0) {
								startX = point.y - 5;
							}
							if (point.y + 5 < imageHeight) {
								endX = point.y + 5;
							}
							g1.drawLine(point.x, startX, point.x, endX);
							image = buffer;
							break;
						}
						break;
					}
				}
			}
			finally {
				g1.dispose();
			}
		}
		if (directDraw) {
			image = dimmedImage;
		}
		// Scales the chosen image into the content area, so buffer pixels map to content pixels
		// only when both sizes match.
		g.drawImage(image, 4, 4, contentWidth, contentHeight, this);
		break;
	}
}

public java.awt.Dimension getPreferredSize() {
	return new Dimension(contentWidth + 8, contentHeight + 8);
}

public boolean isFocusTraversable() {
	return true;
}

private void installListeners() throws Exception {
	this.addKeyListener(new DraggableImageKeyAdapter(this));
	this.addMouseMotionListener(new DraggableImageMotionAdapter(this));
	this.addFocusListener(new DraggableImageFocusLostAdapter(this));
	this.addFocusListener(new DraggableImageFocusGainedAdapter(this));
	this.addMouseListener(new DraggableImageMouseAdapter(this));
}

/**
 * Records the press for later drags; in point mode, when already focused and buffered, it moves
 * the point there. The press must lie strictly inside the content area, e.g. x from 5 to 103 for
 * contentWidth 100.
 */
void onMousePressed(MouseEvent e) {
	while (!skipChecks) {
		pressPoint = new CloneablePoint(e.getPoint());
		dragStart = (Point)pressPoint.clone();
		if (mode == MODE_POINT) {
			if (hasFocus()) {
				if (!directDraw) {
					if (pressPoint.x > 4) {
						if (pressPoint.x < contentWidth + 4) {
							if (pressPoint.y > 4) {
								if (pressPoint.y < contentHeight + 4) {
									// Subtracting the 4-pixel inset gives content coordinates,
									// which equal buffer pixels only when content and image size
									// match.
									point.setLocation(pressPoint.x - 4,
										pressPoint.y - 4);
									getParent().repaint();
								}
							}
						}
					}
				}
			}
		}
		break;
	}
	// Runs even under skipChecks, so a first click focuses the panel and a second one marks the
	// point.
	this.requestFocus();
}

void onFocusGained(FocusEvent ev) {
	this.setBorder(focusBorder);
}

/**
 * Swapping back to the empty border and repainting the parent erases the etched focus border.
 */
void onFocusLost(FocusEvent ev) {
	this.setBorder(blurBorder);
	this.revalidate();
	Component c = getParent();

	if (c == null) {
		return;
	}
	c = getParent();
	c.repaint();
}

void onMouseDragged(MouseEvent e) {
	while (!skipChecks) {
		dragOrigin = getLocation();
		if (directDraw == false) {
			if (pressPoint.x > 4) {
				if (pressPoint.x < contentWidth + 4) {
					if (pressPoint.y > 4) {
						if (pressPoint.y < contentHeight + 4) {
							if (mode == MODE_DRAG) {
								// Pans in content pixels: with contentWidth 200, imageWidth 400
								// and fractionX 0.1, a drag from x 50 to 60 gives (20 - 60 + 50) /
								// 200 = 0.05, so offset.x falls from 40 to 20 and the image
								// follows the mouse.
								this.fractionX = this.fractionX * contentWidth;
								this.fractionX = (this.fractionX - e.getX() + dragStart.x) / contentWidth;
								this.fractionY = this.fractionY * contentHeight;
								this.fractionY = (this.fractionY - e.getY() + dragStart.y) / contentHeight;
								// Resetting dragStart makes the next event pan only by its own
								// movement.
								dragStart = e.getPoint();
								offset.setLocation((int)(this.fractionX * imageWidth), (int)(this.fractionY * imageHeight));
								getParent().repaint();
							}
						}
					}
				}
			}
		}
		break;
	}
	if (!directDraw || movable) {
		return;
	}
	while (true) {
		// Mouse coordinates are relative to the moving component: at location (10, 10) with the
		// press at (20, 20), a drag to (25, 20) moves it to (15, 10), after which the same mouse
		// position reads 20 again and gives no further move.
		int newX = dragOrigin.x + e.getX() - pressPoint.x;
		int newY = dragOrigin.y + e.getY() - pressPoint.y;

		// Unlike buffered panning, these fractions shift by the whole distance from the press
		// point rather than since the last event.
		fractionX = fractionX * contentWidth;
		fractionX = (fractionX - e.getX() + pressPoint.x) / contentWidth;
		fractionY = fractionY * contentHeight;
		fractionY = (fractionY - e.getY() + pressPoint.y) / contentHeight;
		offset.setLocation((int)(fractionX * imageWidth), (int)(fractionY * imageHeight));
		setLocation(newX, newY);
		return;
	}
}

/**
 * Arrows move the image, or in direct mode the component, in their own direction by 1 content
 * pixel, or 10 with control held.
 */
void onKeyPressed(KeyEvent e) {
	while (true) {
		int magnitude = 1;

		if (!skipChecks) {
			if (!directDraw) {
				magnitude = e.isControlDown() ? 10 : 1;
				loop1:
				{
					loop2:
					{
						while (true) {
							switch (e.getKeyCode()) {
							case KeyEvent.VK_UP: {
								// Example: contentHeight 100, imageHeight 200, fractionY 0.1 and
								// control held give (10 + 10) / 100 = 0.2, so offset.y becomes 40.
								fractionY = fractionY * contentHeight + magnitude;
								fractionY = fractionY / contentHeight;
								offset.setLocation(offset.x, (int)(fractionY * imageHeight));
								// Every case leaves both labeled blocks, so each key, arrow or
								// not, reaches the repaint.
								break loop2;
							}
							case KeyEvent.VK_DOWN: {
								fractionY = fractionY * contentHeight - magnitude;
								fractionY = fractionY / contentHeight;
								offset.setLocation(offset.x, (int)(fractionY * imageHeight));
								break loop1;
							}
							case KeyEvent.VK_LEFT: {
								fractionX = fractionX * contentWidth + magnitude;
								fractionX = fractionX / contentWidth;
								offset.setLocation((int)(fractionX * imageWidth), offset.y);
								break loop1;
							}
							case KeyEvent.VK_RIGHT: {
								fractionX = fractionX * contentWidth - magnitude;
								fractionX = fractionX / contentWidth;
								offset.setLocation((int)(fractionX * imageWidth), offset.y);
								break loop1;
							}
							default: {
								break loop1;
							}
							}
						}
					}
				}
				getParent().repaint();
			}
		}
		// This block does not depend on skipChecks; it moves the component by the step and shifts
		// the fractions by the same formulas as buffered panning.
		if (directDraw && !movable) {
			magnitude = e.isControlDown() ? 10 : 1;
			int newX = 0;
			int newY = 0;

			switch (e.getKeyCode()) {
			case KeyEvent.VK_UP: {
				newY = getLocation().y - magnitude;
				fractionY = fractionY * contentHeight + magnitude;
				fractionY = fractionY / contentHeight;
				offset.setLocation(offset.x, (int)(fractionY * imageHeight));
				setLocation(getLocation().x, newY);
				break;
			}
			case KeyEvent.VK_DOWN: {
				newY = getLocation().y + magnitude;
				fractionY = fractionY * contentHeight - magnitude;
				fractionY = fractionY / contentHeight;
				offset.setLocation(offset.x, (int)(fractionY * imageHeight));
				setLocation(getLocation().x, newY);
				break;
			}
			case KeyEvent.VK_LEFT: {
				newX = getLocation().x - magnitude;
				fractionX = fractionX * contentWidth + magnitude;
				fractionX = fractionX / contentWidth;
				offset.setLocation((int)(fractionX * imageWidth), offset.y);
				setLocation(newX, getLocation().y);
				break;
			}
			case KeyEvent.VK_RIGHT: {
				newX = getLocation().x + magnitude;
				fractionX = fractionX * contentWidth - magnitude;
				fractionX = fractionX / contentWidth;
				offset.setLocation((int)(fractionX * imageWidth), offset.y);
				setLocation(newX, getLocation().y);
				break;
			}
			}
		}
		break;
	}
}

// XORs each character with a repeating five-value key
private static String unscramble(String obfuscation) {
	if (obfuscation.length() == 0) return obfuscation;
	char[] chars = obfuscation.toCharArray();
	int limit = chars.length;
	int index = 0;

	do {
		int key;

		// Position i uses the key chosen by i % 5, so the sixth character reuses the first key;
		// applying the method twice returns the input.
		switch (index % 5) {
		case 0:
			key = 99;
			break;
		case 1:
			key = 84;
			break;
		case 2:
			key = 44;
			break;
		case 3:
			key = 45;
			break;
		default:
			key = 124;
			break;
		}
		chars[index] = (char)(chars[index] ^ key);
		index++;
	} while (index < limit);
	return new String(chars);
}
}
