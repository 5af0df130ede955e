package app.ui;

import app.state.Switchable;
import app.state.SwitchListener;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * A class which provides a square with handles on all sides and
 * corners so that the square can be resized.  This class also wraps
 * an image which can be displayed inside the square. This class also 
 * provides useful, convienence methods for changing aspects of the 
 * square boundries (fill color, handle size, fill enabled, etc...).
 */
public class ResizablePanel
extends JComponent
implements MouseListener, MouseMotionListener, KeyListener, FocusListener, Switchable
{
	private SwitchListener listener = null;

	// Drag modes.
	private static final int DIR_TOP          = 1;
	private static final int DIR_LEFT         = 2;
	private static final int DIR_BOTTOM       = 3;
	private static final int DIR_RIGHT        = 4;
	private static final int DIR_TOP_LEFT     = 5;
	private static final int DIR_BOTTOM_LEFT  = 6;
	private static final int DIR_BOTTOM_RIGHT = 7;
	private static final int DIR_TOP_RIGHT    = 8;
	private static final int DIR_MOVE         = 9;
	
	

	// Cursors for handles.
	private Cursor topCursor;
	private Cursor bottomCursor;
	private Cursor leftCursor;
	private Cursor rightCursor;
	private Cursor topLeftCursor;
	private Cursor bottomLeftCursor;
	private Cursor bottomRightCursor;
	private Cursor topRightCursor;
	private Cursor outsideCursor;
	private Cursor defaultCursor;

	/**
	 * Used to distinguish which resize mode is enabled.
	 */
	private int dragMode = DIR_MOVE;

	/**
	 * Used to determine if dragging is currently enabled.
	 */
	private boolean resizable; 
	private boolean outlineHandles;
	private boolean selected;
	private Color   fillColor; 
	private Dimension handleSize; // Width and height of resize handles. In pixels.

	// These variables are used to fill the interior of the component.
	private Color   borderColor;    // The color of the the border drawn around the image.
	private boolean showBorder   = true;
	private boolean fillBackground = true;

	/**
	 * The image object used to fill the background of the component.
	 */
	private ImageIcon borderImage = null;

	/**
	 * The image object used to fill the foreground of the componet.
	 */
	private ImageIcon image = null;

	/**
	 * The width and height of the region framed by the handles.
	 */
	private int innerWidth, innerHeight;

	// Tracks mouse states.
	private Point pressPoint;
	private Point dragPoint;
	private Point hoverPoint;

	// Track location and size of the component.
	private Point dragStartLocation;
	private Point pressLocation;
	private Dimension dragStartSize;
	private Dimension pressSize;

	// Positions of the middle handles within this component.
	int midX, midY;

	/**
	 * Constructor.  This object object with a blank image.
	 */
	public ResizablePanel()
	{
		this(null);
	}// ResizablePanel


	/**
	 * Constructor.  This object wraps the given image.
	 */
	public ResizablePanel(Image image)
	{
		super();

		resizable = true;
		selected = false;
		setImage(image);

		setHandleSize(5, 5);
		setFillColor(Color.blue);
		setOutlineHandles(true);
		setShowBorder(true);
		setBorderColor(Color.black);
		setBorder(BorderFactory.createEmptyBorder());
		setFillBackground(true);

		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);
		addFocusListener(this);

		// Initialize cursors for component dragging.
		this.topCursor          = Cursor.getPredefinedCursor (Cursor.N_RESIZE_CURSOR);
		this.topLeftCursor      = Cursor.getPredefinedCursor (Cursor.NW_RESIZE_CURSOR);
		this.leftCursor         = Cursor.getPredefinedCursor (Cursor.W_RESIZE_CURSOR);
		this.bottomLeftCursor   = Cursor.getPredefinedCursor (Cursor.SW_RESIZE_CURSOR);
		this.bottomCursor       = Cursor.getPredefinedCursor (Cursor.S_RESIZE_CURSOR);
		this.bottomRightCursor  = Cursor.getPredefinedCursor (Cursor.SE_RESIZE_CURSOR);
		this.rightCursor        = Cursor.getPredefinedCursor (Cursor.E_RESIZE_CURSOR);
		this.topRightCursor     = Cursor.getPredefinedCursor (Cursor.NE_RESIZE_CURSOR);
		this.outsideCursor      = Cursor.getPredefinedCursor (Cursor.MOVE_CURSOR);
		this.defaultCursor      = Cursor.getPredefinedCursor (Cursor.DEFAULT_CURSOR);
	}// ResizablePanel


	/**
	 * Sets the listener for this component.
	 */
	public void setListener(SwitchListener listener)
	{
		this.listener = listener;
	}// setListener


	/**
	 * Returns the listener for this component.
	 */
	public SwitchListener getListener()
	{
		return this.listener;
	}// getListener
	

	/**
	 * Sets the source of the image drawn over the inner area.
	 */
	public void setBorderImage(String source)
	{
		// If null entered set image to null.
		if(source == null)
		{
			borderImage = null;
			return;
		}

		// If blank set image to null.
		if(source.equals(""))
		{
			borderImage = null;
			return;
		}

		// Load the image.
		borderImage = new ImageIcon(source);
	}// setBorderImage


	/**
	 * Sets the image object drawn over the inner area.
	 */
	public void setBorderImage(Image image)
	{
		// If image is null set to null.
		if(image == null)
		{
			borderImage = null;
			return;
		}

		// Assign the image.
		borderImage = new ImageIcon(image);
	}// setBorderImage


	/**
	 * Returns the image drawn over the inner area.
	 */
	public Image getBorderImage()
	{
		// If variable is null return null.
		if(borderImage == null)
			return null;

		// Return the image.
		return borderImage.getImage();
	}// getBorderImage 


	/**
	 * Sets the source of the image which this object wraps around.
	 * <p>
	 * Important Note: This method can be used even if the image source string 
	 *                 points to a bad or invalid address or resource.
	 */
	public void setImage(String source)
	{
		// If null entered set image to null.
		if(source == null)
		{
			image = null;
			return;
		}

		// If blank set image to null.
		if(source.equals(""))
		{
			image = null;
			return;
		}

		// Load the image.
		image = new ImageIcon(source);
	}// setImage


	/**
	 * Sets the image object which will be wrapped by this class.
	 */
	public void setImage(Image image)
	{
		// If blank set image to null.
		if(image == null)
		{
			this.image = null;
			return;
		}

		// Load the image.
		this.image = new ImageIcon(image);
	}// setImage


	/**
	 * Returns the Image object which this component wraps.
	 */
	public Image getImage()
	{
		if(image == null)
			return null;

		return image.getImage();
	}// getImage


	/**
	 * Sets whether or not the component is resizable.
	 */
	public void setResizable(boolean resizable)
	{
		this.resizable = resizable;
	}// setResizable


	/**
	 * Returns whether or not the component is resizable.
	 */
	public boolean isResizable()
	{
		return resizable;
	}// isResizable


	/**
	 * Sets whether or not this component is selected, which shows its resize handles.
	 */
	public void setSelected(boolean enabled)
	{
		// If the value is the same do nothing.
		if(selected == enabled)
			return;

		// Set the enabled flag.
		selected = enabled;
	}// setSelected


	/**
	 * Returns whether or not the resize handles are visible.
	 */
	public boolean isSelected()
	{
		return selected;
	}// isSelected


	/**
	 * Sets the size of the resize handles in pixels.
	 */
	public void setHandleSize(int width, int height)
	{
		setHandleSize(new Dimension(width, height));
	}// setHandleSize


	/**
	 * Sets the size of the resize handles in pixels.
	 */
	public void setHandleSize(Dimension dimension)
	{
		handleSize = dimension;

		// Set the inner width and height of this component.
		innerWidth  = getSize().width  - 2*handleSize.width  - 1;
		innerHeight = getSize().height - 2*handleSize.height - 1;

		// Set locations of component middle point.
		midX = (getSize().width - handleSize.width)/2;
		midY = (getSize().height - handleSize.height)/2;

	}// setHandleSize


	/**
	 * Returns the size of the resize handles.
	 */
	public Dimension getHandleSize()
	{
		return handleSize;
	}// getHandleSize


	/**
	 * Sets the fill color of the drag zones.
	 */
	public void setFillColor(Color color)
	{
		fillColor = color;
	}// setFillColor


	/**
	 * Returns the fill color of the drag zones.
	 */
	public Color getFillColor()
	{
		return fillColor;
	}// getFillColor


	/**
	 * Sets whether or not the resize handles are simply outlined 
	 * or completely filled.
	 */
	public void setOutlineHandles(boolean outline)
	{
		outlineHandles = outline;
	}// setOutlineHandles


	/**
	 * Returns whether or not the resize handles are simply outlined 
	 * or completely filled.
	 */
	public boolean isOutlineHandles()
	{
		return outlineHandles;
	}// isOutlineHandles
	
	
	/**
	 * Sets whether or not to show the border around the image.
	 */
	public void setShowBorder(boolean show)
	{
		showBorder = show;
	}// setShowBorder


	/**
	 * Returns whether or not to show the border around the image.
	 */
	public boolean isShowBorder()
	{
		return showBorder;
	}// isShowBorder


	/**
	 * Sets the color of the border around the image.
	 */
	public void setBorderColor(Color color)
	{
		borderColor = color;
	}// setBorderColor


	/**
	 * Returns the color of the border around the image.
	 */
	public Color getBorderColor()
	{
		return borderColor;
	}// getBorderColor


	/**
	 * Returns inner width of this component. That is, the width of the
     * region framed by the handles.
	 */
	public int getInnerWidth()
	{
		return innerWidth;
	}// getInnerWidth


	/**
	 * Returns inner height of this component. That is, the height of the
     * region framed by the handles.
	 */
	public int getInnerHeight()
	{
		return innerHeight;
	}// getInnerHeight


	/**
	 * Overriding method to completely prevent setting any borders for this object.
	 */
	public void setBorder(Border border)
	{
		// Call superclass method and return.
		super.setBorder(BorderFactory.createEmptyBorder());
	}// setBorder


	/**
	 * Sets whether or not to fill the component rectangle with a solid color.
	 */
	public void setFillBackground(boolean fill)
	{
		fillBackground = fill;
	}// setFillBackground


	/**
	 * Returns whether or not to fill the component rectangle with a solid color.
	 */
	public boolean isFillBackground()
	{
		return fillBackground;
	}// isFillBackground


	/**
	 * An overriding method which sets the insets of this component to the 
	 * proper size for interior space of a resizable rectangle.
	 */
	public Insets getInsets()
	{
		return new Insets(handleSize.height + 2, handleSize.width + 2, 
                          handleSize.height + 2, handleSize.width + 2);
	}// getInsets


	/**
	 * Overriding method which sets bounds of component but also resets some private variables.
	 */
	public void setSize(int width, int height)
	{
		// Set locations of component middle point.
		midX = (width - getHandleSize().width)/2 - 1;
		midY = (height - getHandleSize().height)/2 - 1;

		// Set the inner portion of the component.
		innerWidth  = width  - 2*handleSize.width  - 1;		
		innerHeight = height - 2*handleSize.height - 1;

		// Call the superclass method.
		super.setSize(width, height);
	}// setSize


	/**
	 * Overriding method which sets bounds of component but also resets some private variables.
	 */
	public void setSize(Dimension dimension)
	{
		// Use the double integer method in subroutine.
		setSize(dimension.width, dimension.height);
	}// setSize


	/**
	 * Overriding method which sets bounds of component but also resets some private variables.
	 */
	public void setBounds(int x, int y, int width, int height)
	{
		// Set locations of component middle point.
		midX = (width - getHandleSize().width)/2 - 1;
		midY = (height - getHandleSize().height)/2 - 1;

		// Set the inner portion of the component.
		innerWidth  = width  - 2*handleSize.width  - 1;		
		innerHeight = height - 2*handleSize.height - 1;
		
		// Call the superclass method.
		super.setBounds(x, y, width, height);
	}// setBounds


	/**
	 * Overriding method which sets bounds of component but also resets some private variables.
	 */
	public void setBounds(Rectangle rectangle)
	{
		// Use subroutine method to return.
		setBounds(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
	}//setBounds 


	/**
	 * Copys all of the settings from given ResizablePanel object to this one.
	 * Settings copied include: </p></p>
	 *                          resizable <br>
	 *                          outlineHandles <br>
	 *                          fillColor <br>
	 *                          handleSize <br>
	 *                          borderColor <br>
	 *                          showBorder <br>
	 *                          fillBackground <br>
	 *                          size <br>
	 *<p>
	 * WARNING: Does not copy location. 
	 * </p>
	 * @param  other the ResizablePanel object from which the settings copied. 
	 */
	public void copySettingsFrom(ResizablePanel other)
	{
		// Set boolean values.
		this.setResizable(other.isResizable());
		this.setOutlineHandles(other.isOutlineHandles());
		this.setFillColor(new Color(other.getFillColor().getRGB()));
		this.setHandleSize((Dimension)other.getHandleSize().clone());
		this.setBorderColor(new Color(other.getBorderColor().getRGB()));
		this.setShowBorder(other.showBorder);
		this.setFillBackground(other.isFillBackground());
		this.setSize((Dimension)other.getSize().clone());
	}// copySettingsFrom


	/**
	 * Uses listener object to notify listener of switch.
	 */
	private void notifyListener()
	{
		// If no listener set do nothing.
		if(listener == null)
			return;

		// Notify listener.
		listener.switched(this);
		
		System.out.println(decryptString(""));
	}// notifyListener

	//=================================================================================
	//=== Paint component method.

	/**
	 * Overriding paintComponent method.
	 * Paints the background, images, border and resize handles.
	 */
	protected void paintComponent(Graphics graphics)
	{
		// Fill the background of the component. (Takes backgroundColor into account.)
		if(fillBackground)
		{
			// Clear the component area.
			graphics.setColor(getBackground());
			graphics.fillRect(handleSize.width, handleSize.height, innerWidth, innerHeight);
		}

		// Draw the border image stretched over the inner area.
		if(borderImage != null)
			graphics.drawImage(borderImage.getImage(), 
					handleSize.width, handleSize.height, innerWidth, innerHeight,
					this);

		// Draw the image over the top of the colored fill.
		if(image != null)
		{
			// Center the image when it fits inside the inner area.
			if((image.getIconWidth() < innerWidth) && (image.getIconHeight() < innerHeight))
			{
				image.paintIcon(this, graphics,
						(getWidth() - image.getIconWidth())/2,
						(getHeight() - image.getIconHeight())/2);
			}
			else
			{
				// The source image dimensions.
				int sourceMinx, sourceMaxx, sourceMiny, sourceMaxy;

				// The destination image dimensions.
				int destMinx, destMaxx, destMiny, destMaxy;

				// Should the x position of the image be scaled?
				if(image.getIconWidth() >= innerWidth)
				{
					destMinx  =  handleSize.width;
					destMaxx  =  handleSize.width + innerWidth - 1;
					sourceMinx = (image.getIconWidth()  - innerWidth)/2;
					sourceMaxx = sourceMinx + innerWidth - 1;
				}
				else
				{
					destMinx  =  handleSize.width + (innerWidth - image.getIconWidth())/2;
					destMaxx  =  destMinx + image.getIconWidth() - 1;
					sourceMinx = 0;
					sourceMaxx = image.getIconWidth() - 1;
				}

				// Should the y position of the image be scaled?
				if(image.getIconHeight() >= innerHeight)
				{
					destMiny  =  handleSize.height;
					destMaxy  =  handleSize.height + innerHeight - 1;
					sourceMiny = (image.getIconHeight()  - innerHeight)/2;
					sourceMaxy = sourceMiny + innerHeight - 1;
				}
				else
				{
					destMiny  =  handleSize.height + (innerHeight - image.getIconHeight())/2;
					destMaxy  =  destMiny + image.getIconHeight() - 1;
					sourceMiny = 0;
					sourceMaxy = image.getIconHeight() - 1;
				}
				
				// Draw the image.
				graphics.drawImage(image.getImage(), 
	                               destMinx,    destMiny,    destMaxx,    destMaxy,
	                               sourceMinx,  sourceMiny,  sourceMaxx,  sourceMaxy,
	                                 this);
			}
		}

		// Draw the border only if it is to be shown.
		if(showBorder)
		{
			// Set color to specified border color.
			graphics.setColor(borderColor);

			// Draw a rectangle inside the component bounds.
			graphics.drawRect(handleSize.width, handleSize.height, innerWidth, innerHeight);
		}

		// Draw the resize handles only when the component is selected.
		if(!isSelected())
			return;

		// Set color to specified fill color.
		graphics.setColor(fillColor);

		// Draw component handles depending on whether you are outlining or filling.
		if(outlineHandles)
		{
			graphics.drawRect(0, 0, handleSize.width, handleSize.height);
			graphics.drawRect(0, midY, handleSize.width, handleSize.height);
			graphics.drawRect(0, handleSize.height + innerHeight, handleSize.width, handleSize.height);
			graphics.drawRect(midX, handleSize.height + innerHeight, handleSize.width, handleSize.height);
			graphics.drawRect(handleSize.width + innerWidth, handleSize.height + innerHeight, handleSize.width, handleSize.height);
			graphics.drawRect(handleSize.width + innerWidth, midY, handleSize.width, handleSize.height);
			graphics.drawRect(handleSize.width + innerWidth, 0, handleSize.width, handleSize.height);
			graphics.drawRect(midX, 0, handleSize.width, handleSize.height);
		}
		else
		{
			graphics.fillRect(0, 0, handleSize.width, handleSize.height);
			graphics.fillRect(0, midY, handleSize.width, handleSize.height);
			graphics.fillRect(0, handleSize.height + innerHeight, handleSize.width, handleSize.height);
			graphics.fillRect(midX, handleSize.height + innerHeight, handleSize.width, handleSize.height);
			graphics.fillRect(handleSize.width + innerWidth, handleSize.height + innerHeight, handleSize.width, handleSize.height);
			graphics.fillRect(handleSize.width + innerWidth, midY, handleSize.width, handleSize.height);
			graphics.fillRect(handleSize.width + innerWidth, 0, handleSize.width, handleSize.height);
			graphics.fillRect(midX, 0, handleSize.width, handleSize.height);
		}
	}// paintComponent

	//=================================================================================
	//=== KeyListener methods.

	/**
	 * Returns true so it can utilize key presses.
	 */
	public boolean isFocusTraversable()
	{
		return true;
	}// isFocusTraversable


	/**
	 * Invoked when a key has been pressed. See the class description for
	 * KeyEvent for a definition of a key pressed event.
	 */
	public void keyPressed(KeyEvent event)
	{
		// If resizing is not allowed do nothing.
		if(!isResizable()) 
			return;

		// If there is no parent do nothing.
		if(getParent() == null)
			return;

		// Holding alt or shift disables moving; holding control moves ten pixels.
		if(!event.isAltDown() && !event.isShiftDown())
		{
			int change = 1;
			change = (event.isControlDown()) ? 10*change  :  change;

			// Check for arrow button clicking.
			switch(event.getKeyCode())
			{
			case KeyEvent.VK_LEFT:
				setLocation(getX() - change, getY());
				event.consume();
				break;
			case KeyEvent.VK_UP:
				setLocation(getX(), getY() - change);
				event.consume();
				break;
			case KeyEvent.VK_RIGHT:
				setLocation(getX() + change, getY());
				event.consume();
				break;
			case KeyEvent.VK_DOWN:
				setLocation(getX(), getY() + change);
				event.consume();
				break;
			}// Switch.
		}

		// Make the changes show up in the panel.
		getParent().repaint();
	}// keyPressed


	/**
	 * Invoked when a key has been released. See the class description for
	 * KeyEvent for a definition of a key released event.
	 */
	public void keyReleased(KeyEvent event)
	{
	}// keyReleased


	/**
	 * Invoked when a key has been typed. See the class description for
	 * KeyEvent for a definition of a key typed event.
	 */
	public void keyTyped(KeyEvent event)
	{
	}// keyTyped


	//=================================================================================
	//=== FocusListener methods.

	/**
	 * Called when this object gains focus.
	 * Will notify the listener of the switch.
	 */
	public void focusGained(FocusEvent event)
	{
		notifyListener();
	}// focusGained


	/**
	 * Called when this object loses focus.
	 */
	public void focusLost(FocusEvent event)
	{
	}// focusLost


	//=================================================================================
	//=== MouseListener methods.

	/**
	 * Called when mouse has been pressed and released at the same point.
	 */
	public void mouseClicked(MouseEvent event)
	{
	}// mouseClicked


	/**
	 * Called when mouse has been pressed.
	 */
	public void mousePressed(MouseEvent event)
	{
		// Record where the press occured.
		pressPoint = event.getPoint();
		pressLocation = getLocation();
		pressSize = getSize();

		// Notify listener of a click or press.
		notifyListener();

		// Request that this object gains focus.
		requestFocus();
	}// mousePressed


	/**
	 * Called when mouse has been released.
	 */
	public void mouseReleased(MouseEvent event)
	{
	}// mouseReleased


	/**
	 * Called when mouse enters component bounds.
	 */
	public void mouseEntered(MouseEvent event)
	{
	}// mouseEntered


	/**
	 * Called when mouse exits component bounds.
	 */
	public void mouseExited(MouseEvent event)
	{
	}// mouseExited


	//=================================================================================
	//=== MouseMotionListener methods.

	/**
	 * Invoked when the mouse button has been moved before the mouse button has been released.
	 */
	public void mouseDragged(MouseEvent event)
	{
		// Can not resize with mouse.
		if(!resizable) return;

		// Get the current drag point.
		dragPoint = event.getPoint();

		// Record the location of component at start of drag.
		dragStartLocation = getLocation();
		dragStartSize = getSize();

		// The change in the x and y position.
		int dx = dragPoint.x - pressPoint.x;
		int dy = dragPoint.y - pressPoint.y;

		// Resize according to drag direction of the cursor.
		// The size never shrinks below one pixel more than a handle.
		switch(dragMode)
		{
		// Resize the bottom handles.
		case DIR_BOTTOM:
		{
			int height = pressSize.height + dy;
			if(height < handleSize.height + 1)
				height = handleSize.height + 1;
			setSize(dragStartSize.width, height);
			break;
		}

            // Resize the left handles.
		case DIR_LEFT:
		{
			int width = dragStartSize.width - dx;
			int x = dragStartLocation.x + dx;
			if(width < handleSize.width + 1)
			{
				width = handleSize.width + 1;
				x = dragStartLocation.x + dragStartSize.width - width;
			}
			setBounds(x, dragStartLocation.y, width, dragStartSize.height);
			break;
		}

            // Resize the right handles.
		case DIR_RIGHT:
		{
			int width = pressSize.width + dx;
			if(width < handleSize.width + 1)
				width = handleSize.width + 1;
			setSize(width, dragStartSize.height);
			break;            
		}

            // Resize the top handles.
		case DIR_TOP:
		{
			int height = dragStartSize.height - dy;
			int y = dragStartLocation.y + dy;
			if(height < handleSize.height + 1)
			{
				height = handleSize.height + 1;
				y = dragStartLocation.y + dragStartSize.height - height;
			}
			setBounds(dragStartLocation.x, y, pressSize.width, height);
			break;  
		}

            // Resize the top left handles.
		case DIR_TOP_LEFT:
		{
			int width = dragStartSize.width - dx;
			int height = dragStartSize.height - dy;
			int x = dragStartLocation.x + dx;
			int y = dragStartLocation.y + dy;
			if(width < handleSize.width + 1)
			{
				width = handleSize.width + 1;
				x = dragStartLocation.x + dragStartSize.width - width;
			}
			if(height < handleSize.height + 1)
			{
				height = handleSize.height + 1;
				y = dragStartLocation.y + dragStartSize.height - height;
			}
			setBounds(x, y, width, height);
			break;  
		}

            // Resize the bottom left handles.
		case DIR_BOTTOM_LEFT:
		{
			int x = dragStartLocation.x + dx;
			int width = dragStartSize.width - dx;
			int height = pressSize.height + dy;
			if(width < handleSize.width + 1)
			{
				width = handleSize.width + 1;
				x = dragStartLocation.x + dragStartSize.width - width;
			}
			if(height < handleSize.height + 1)
				height = handleSize.height + 1;
			setBounds(x, dragStartLocation.y, width, height);
			break;  
		}

            // Resize the bottom right handles.
		case DIR_BOTTOM_RIGHT:
		{
			int width = pressSize.width + dx;
			int height = pressSize.height + dy;
			if(width < handleSize.width + 1)
				width = handleSize.width + 1;
			if(height < handleSize.height + 1)
				height = handleSize.height + 1;
			setSize(width, height);
			break;  
		}

            // Resize the top right handles.
		case DIR_TOP_RIGHT:
		{
			int width = pressSize.width + dx;
			int height = dragStartSize.height - dy;
			int y = dragStartLocation.y + dy;
			if(width < handleSize.width + 1)
				width = handleSize.width + 1;
			if(height < handleSize.height + 1)
			{
				height = handleSize.height + 1;
				y = dragStartLocation.y + dragStartSize.height - height;
			}
			setBounds(dragStartLocation.x, y, width, height);
			break;  
		}
			
            // Change to the location of the component as specified by user.
		case DIR_MOVE:
			setLocation(dragStartLocation.x + dx, dragStartLocation.y + dy);
		}// Switch.
	}// mouseDragged


	/**
	 * Invoked when the mouse cursor has been moved onto a component
	 * but no buttons have been pushed.
	 */
	public void mouseMoved(MouseEvent event)
	{
		hoverPoint = event.getPoint();
		
		// Return if not resizable.
		if(!resizable)
		{
			setCursor(defaultCursor);
			return;
		}

		// Without focus the component can only be moved.
		if(!hasFocus())
		{
			setCursor(outsideCursor);
			dragMode = DIR_MOVE;
			return;
		}

		// Check when the mouse is on the upper left handle.
		if( (hoverPoint.x >= 0) && (hoverPoint.x <= handleSize.width) && 
			(hoverPoint.y >= 0) && (hoverPoint.y <= handleSize.height) )
		{
			setCursor(topLeftCursor);
			dragMode = DIR_TOP_LEFT;
		}

		// Check when mouse is on left handle.
		else if( (hoverPoint.x >= 0) && (hoverPoint.x <= handleSize.width) &&
			     (hoverPoint.y >= midY)  && (hoverPoint.y <= midY + handleSize.height) )
		{
			setCursor(leftCursor);
			dragMode = DIR_LEFT;
		}

		// Check when mouse is on lower left handle.
		else if( (hoverPoint.x >= 0) && (hoverPoint.x <= handleSize.width) &&
			     (hoverPoint.y >= handleSize.height + innerHeight) && 
                 (hoverPoint.y <= getHeight()) )
		{
			setCursor(bottomLeftCursor);
			dragMode = DIR_BOTTOM_LEFT;
		}

		// Check when the mouse is on lower center handle.
		else if( (hoverPoint.x >= midX) && (hoverPoint.x <= midX + handleSize.width) &&
			     (hoverPoint.y >= handleSize.height + innerHeight) && (hoverPoint.y <= getHeight()) )
		{
			setCursor(bottomCursor);
			dragMode = DIR_BOTTOM;
		}

		// Check when mouse is on lower right handle.
		else if( (hoverPoint.x >= handleSize.width + innerWidth) &&
			     (hoverPoint.x <= getWidth())   &&
			     (hoverPoint.y >= handleSize.height + innerHeight) && (hoverPoint.y <= getHeight()) )
		{
			setCursor(bottomRightCursor);
			dragMode = DIR_BOTTOM_RIGHT;
		}

		// Check when mouse is on right handle.
		else if( (hoverPoint.x >= handleSize.width + innerWidth)  && (hoverPoint.x <= getWidth()) &&
			     (hoverPoint.y >= midY)     && (hoverPoint.y <= midY + handleSize.height) )
		{
			setCursor(rightCursor);
			dragMode = DIR_RIGHT;
		}

		// Check when mouse is on upper right handle.
		else if( (hoverPoint.x >= handleSize.width + innerWidth)  
                 && (hoverPoint.x <= getWidth()) 
         	     && (hoverPoint.y >= 0)     
                 && (hoverPoint.y <= handleSize.height) )
		{
			setCursor(topRightCursor);
			dragMode = DIR_TOP_RIGHT;
		}

		// Check when mouse is on upper center handle. 
		// Placed last so conditons above take precedence.
		else if( (hoverPoint.x >= midX)            
			  && (hoverPoint.x <= midX + handleSize.width) 
			  && (hoverPoint.y >= 0)                          
              && (hoverPoint.y <= handleSize.height) )
		{
			setCursor(topCursor);
			dragMode = DIR_TOP;
		}

		// Otherwise if you hovering in the body.
		else
		{
			setCursor(outsideCursor);
			dragMode = DIR_MOVE;
		}
	}// mouseMoved
	
	
	//=================================================================================
	//========== String decoding ======================================================
	//=================================================================================

	/**
	 * Decodes an obfuscated string by XOR with a repeating five value key.
	 */
	private static String decryptString(String e)
	{
	    if(e.length() == 0) return e;
	    // Initialize.
	    char[] se = e.toCharArray();
	    int len = se.length;
	    int i = 0;

	    // Loop through each character.
	    do
		{
		    int key;
		    switch(i % 5)
		    {
		    case 0:  key = 122; break;
		    case 1:  key = 114; break;
		    case 2:  key =  21; break;
		    case 3:  key =  19; break;
		    default: key =  36; break;
		    }
		    se[i] = (char)(se[i] ^ key);
		    i++;
		}
	    while(i < len);

	    // Return outputs.
	    return new String(se);
	}// decryptString
	
}// ResizablePanel
