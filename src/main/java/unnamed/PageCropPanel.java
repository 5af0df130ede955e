/*
 * Shows one page image scaled to fit 400 by 300 and centered in the panel, inside a crop rectangle
 * framed by handle strips, and reports that rectangle as fractions of the displayed page. setPages
 * fixes the display size from the first page, centers it and resets the selection to the whole
 * page; selection, origin and pageSize stay null until it gets a non-empty array. mouseMoved picks
 * the hit area and cursor, a press records the start point, and mouseDragged either moves one edge
 * through moveSelectionEdge, clamped to the page and the opposite edge, or steps the page.
 */
package unnamed;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The crop panel shows a preview of the current page and lets the user
 * drag the handles on all four sides to choose the crop area.  Dragging
 * inside the selection flips through the pages.
 */
class PageCropPanel extends JPanel implements MouseListener, MouseMotionListener
{
	/**
	 * Hit-area codes: mouseMoved stores one in hitArea and mouseDragged switches on it, and the
	 * four edge codes also tell moveSelectionEdge which rectangle newSize replaces. FRAME_MODE
	 * marks a pointer outside every region, where drags change nothing.
	 */
	private static final int FRAME_MODE = 0;
	private static final int TOP_EDGE_MODE = 1;
	private static final int LEFT_EDGE_MODE = 2;
	private static final int BOTTOM_EDGE_MODE = 3;
	private static final int RIGHT_EDGE_MODE = 4;
	private static final int MOVE_MODE = 5;
	private Cursor defaultCursor, leftCursor, rightCursor,
		topCursor, bottomCursor;
	/**
	 * Hit strips handleSize thick lying just outside each side of the selection and spanning only
	 * its length, so the outer corners belong to none of them.
	 */
	private Rectangle topHandle = new Rectangle();
	private Rectangle leftHandle = new Rectangle();
	private Rectangle bottomHandle = new Rectangle();
	private Rectangle rightHandle = new Rectangle();
	/**
	 * Recomputed by every drawBorders call; drawHandleImages centers its images on them, so
	 * borders must be drawn first.
	 */
	private Rectangle topBar = new Rectangle();
	private Rectangle leftBar = new Rectangle();
	private Rectangle bottomBar = new Rectangle();
	private Rectangle rightBar = new Rectangle();
	private Point imagePoint = new Point();
	private Color borderColor = new Color(0xe2,0xd5,0x01);
	/**
	 * Crop rectangle in panel pixels, lying between the four handles.
	 */
	private Rectangle selection;
	private Image[] pages = null;
	private int currentPage = 0;
	/**
	 * Displayed page size and its top-left corner in the panel; only setPages sets them.
	 */
	private Dimension pageSize = null;
	private Point origin = null;
	private int barThickness = 2;
	private int handleSize = 5;
	/**
	 * Region under the pointer at the last mouseMoved; AWT sends drags instead of moves while a
	 * button is down, so it stays fixed for a whole drag.
	 */
	private int hitArea;
	/**
	 * Point the next drag step is measured from; set on press, and advanced only after an
	 * unclamped edge step or a page step.
	 */
	private Point pressPoint = null;
	private float cropRatioX, cropRatioY, cropRatioWidth, cropRatioHeight;
	private JLabel pageLabel;
	private Image leftHandleImage = null;
	private Image rightHandleImage = null;
	private Image topHandleImage = null;
	private Image bottomHandleImage = null;
	/**
	 * Stay zero-sized for a null image; otherwise read once in the constructor, where
	 * Image.getWidth and getHeight return -1 if the size is not yet known.
	 */
	private Dimension leftHandleSize = new Dimension();
	private Dimension rightHandleSize = new Dimension();
	private Dimension topHandleSize = new Dimension();
	private Dimension bottomHandleSize = new Dimension();

	/**
	 * Registers itself for mouse and motion events so presses, hovers and drags reach the handlers
	 * below; pageLabel receives the page number from setCurrentPage, and any handle image may be
	 * null, leaving that side as a bare bar.
	 */
	public PageCropPanel(JLabel pageLabel, Image leftHandleImage, Image rightHandleImage, Image topHandleImage, Image bottomHandleImage)
	{
		super();
		defaultCursor = Cursor.getDefaultCursor();
		leftCursor = Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR);
		rightCursor = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
		topCursor = Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR);
		bottomCursor = Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);
		this.leftHandleImage = leftHandleImage;
		this.rightHandleImage = rightHandleImage;
		this.topHandleImage = topHandleImage;
		this.bottomHandleImage = bottomHandleImage;
		if (leftHandleImage!=null)
			leftHandleSize = new Dimension(leftHandleImage.getWidth(this), leftHandleImage.getHeight(this));
		if (rightHandleImage!=null)
			rightHandleSize = new Dimension(rightHandleImage.getWidth(this), rightHandleImage.getHeight(this));
		if (topHandleImage!=null)
			topHandleSize = new Dimension(topHandleImage.getWidth(this), topHandleImage.getHeight(this));
		if (bottomHandleImage!=null)
			bottomHandleSize = new Dimension(bottomHandleImage.getWidth(this), bottomHandleImage.getHeight(this));
		this.pageLabel = pageLabel;
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	/**
	* Sets the array of images that this panel draws from.
	*/
	public void setPages(Image[] pages)
	{
		this.pages = pages;
		// A null array stops painting and mouse handling; the old selection, size and origin are
		// kept.
		if (pages==null) return;
		if (pages.length>0)
		{
			// a current page past the end of the new pages goes back to the first
			if (currentPage>=pages.length) setCurrentPage(0);
			// Only the first page sets the display size; every page is later drawn stretched into
			// it.
			pageSize = new Dimension(pages[0].getWidth(this), pages[0].getHeight(this));
			float ratio = (float)pageSize.height / (float)pageSize.width;
			// Pages within 400 by 300 keep their size; larger ones are fitted to that box by the
			// tighter side: 800x600 has ratio 0.75, not above it, giving 400x300; 600x1200 has
			// ratio 2 and gives 150x300; 800x200 gives 400x100.
			if (pageSize.width<=400 && pageSize.height <= 300)
			{
				// small pages are shown at their own size
			}
			else if (ratio>0.75) pageSize = new Dimension((int)(300/ratio),300);
			else pageSize = new Dimension(400,(int)(400*ratio));
			// Centers in the panel's size at this moment: a 500x400 panel and a 400x300 page give
			// origin (50,50); before layout the size is 0 and the origin goes negative.
			origin = new Point((getWidth()-pageSize.width)/2,(getHeight()-pageSize.height)/2);
			// Each call resets the selection to cover the whole displayed page.
			moveSelectionEdge(FRAME_MODE, new Rectangle(origin.x,origin.y,pageSize.width,pageSize.height));
			repaint();
		}
	}

	/**
	* Change the current crop window so that the given edge reflects its new size and position.
	*/
	private void moveSelectionEdge(int mode, Rectangle newSize)
	{
		// newSize replaces the named handle, or the selection itself for FRAME_MODE; the selection
		// is rederived from it and the two handles across the moved edge are rebuilt, while the
		// opposite handle keeps its place. Other codes change nothing.
		switch(mode)
		{
		case FRAME_MODE:
			selection = newSize;
			topHandle = new Rectangle(selection.x,selection.y-handleSize,
				selection.width,handleSize);
			leftHandle = new Rectangle(selection.x-handleSize,
				selection.y,handleSize,selection.height);
			bottomHandle = new Rectangle(selection.x,selection.y+
				selection.height,selection.width,handleSize);
			rightHandle = new Rectangle(selection.x+selection.width,
				selection.y,handleSize,selection.height);
			break;
		// Top and left handles lie outside the selection, so handleSize is added back: with
		// selection (50,50,400,300) and the top handle moved to y=75, the selection becomes y=80,
		// height 300+50-75-5=270, keeping its bottom at 350.
		case TOP_EDGE_MODE:
			topHandle = newSize;
			selection = new Rectangle(selection.x,topHandle.y+handleSize,
				selection.width,selection.height+selection.y-topHandle.y
				-handleSize);
			leftHandle = new Rectangle(selection.x-handleSize,
				selection.y,handleSize,selection.height);
			rightHandle = new Rectangle(selection.x+selection.width,
				selection.y,handleSize,selection.height);
			break;
		case LEFT_EDGE_MODE:
			leftHandle = newSize;
			selection = new Rectangle(leftHandle.x+handleSize,
				selection.y,selection.width+selection.x-leftHandle.x
				-handleSize,selection.height);
			topHandle = new Rectangle(selection.x,selection.y-handleSize,
				selection.width,handleSize);
			bottomHandle = new Rectangle(selection.x,
				selection.y+selection.height,
				selection.width,handleSize);
			break;
		// Bottom and right handles start exactly at the selection's far edge, so their position
		// minus the selection origin is the new height or width.
		case BOTTOM_EDGE_MODE:
			bottomHandle = newSize;
			selection = new Rectangle(selection.x,
				selection.y,selection.width,
				bottomHandle.y-selection.y);
			leftHandle = new Rectangle(selection.x-handleSize,
				selection.y,handleSize,selection.height);
			rightHandle = new Rectangle(selection.x+selection.width,
				selection.y,handleSize,selection.height);
			break;
		case RIGHT_EDGE_MODE:
			rightHandle = newSize;
			selection = new Rectangle(selection.x,
				selection.y,rightHandle.x-selection.x,selection.height);
			topHandle = new Rectangle(selection.x,selection.y-handleSize,
				selection.width,handleSize);
			bottomHandle = new Rectangle(selection.x,
				selection.y+selection.height,
				selection.width,handleSize);
			break;
		}
	}

	/**
	* Sets the current page shown in this panel. If the page is not
	* within the bounds of the array of page images, it wraps around:
	* the last page is used if below, the first page if above.
	*/
	public void setCurrentPage(int page)
	{
		// Without pages the call is ignored and the label keeps its text.
		if (pages!=null)
		{
			if (page>=pages.length) currentPage = 0;
			else if (page<0) currentPage = pages.length-1;
			else currentPage = page;
			// The label is one-based, so index 0 shows 1.
			pageLabel.setText(String.valueOf(currentPage+1));
			repaint();
		}
	}

	/**
	 * Fractions of the displayed page, so display scaling cancels out: origin (50,50), a 400x300
	 * page and selection (150,80,200,150) give x 0.25, y 0.1, width 0.5, height 0.5. All four need
	 * setPages to have run with pages.
	 */
	public float getCropRatioX() { return (float)(selection.x-origin.x)/pageSize.width; }
	public float getCropRatioY() { return (float)(selection.y-origin.y)/pageSize.height; }
	public float getCropRatioWidth() { return (float)(selection.width)/pageSize.width; }
	public float getCropRatioHeight() { return (float)(selection.height)/pageSize.height; }

	/**
	* Paints this panel (the border bars, the handle images,
	* and the current page clipped to the selection.)
	*/
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (pages==null) return;
		// Borders go first because they fill the bar rectangles that drawHandleImages centers on.
		drawBorders(g);
		drawHandleImages(g);
		// Only the chosen part of the page appears; the clip stays set for the rest of this call.
		g.setClip(selection.x,selection.y,selection.width,selection.height);
		g.drawImage(pages[currentPage],origin.x,origin.y,pageSize.width,pageSize.height,this);
		// Drawn again under the clip so the parts of the handle images reaching into the selection
		// sit above the page rather than under it.
		drawHandleImages(g);
	}

	/**
	* Draws the non-gray lines around the edge of the crop image.
	*/
	public void drawBorders(Graphics g)
	{
		g.setColor(borderColor);
		// The bars form a closed frame barThickness wide just outside the selection, each
		// stretched by barThickness at both ends to fill the corners: selection (50,50,400,300)
		// gives top (48,48,404,2), left (48,48,2,304), bottom (48,350,404,2), right
		// (450,48,2,304).
		topBar.setRect(topHandle.x-barThickness,topHandle.y+handleSize-barThickness,
			topHandle.width+barThickness+barThickness,barThickness);
		g.fillRect(topBar.x,topBar.y,topBar.width,topBar.height);
		leftBar.setRect(leftHandle.x+handleSize-barThickness,leftHandle.y-barThickness,
			barThickness,leftHandle.height+barThickness+barThickness);
		g.fillRect(leftBar.x,leftBar.y,leftBar.width,leftBar.height);
		bottomBar.setRect(bottomHandle.x-barThickness,bottomHandle.y,
			bottomHandle.width+barThickness+barThickness,barThickness);
		g.fillRect(bottomBar.x,bottomBar.y,bottomBar.width,bottomBar.height);
		rightBar.setRect(rightHandle.x,rightHandle.y-barThickness,
			barThickness,rightHandle.height+barThickness+barThickness);
		g.fillRect(rightBar.x,rightBar.y,rightBar.width,rightBar.height);
	}

	/**
	* Draw the images that are displayed in the handles that are used to resize the selection.
	*/
	public void drawHandleImages(Graphics g)
	{
		if (leftHandleImage!=null)
		{
			// Each image is centered on its bar and overhangs it: a 10x10 image on the left bar
			// (48,48,2,304) lands at (44,195).
			imagePoint.setLocation(leftBar.x+(leftBar.width-leftHandleSize.width)/2,leftBar.y+(leftBar.height-leftHandleSize.height)/2);
			g.drawImage(leftHandleImage,imagePoint.x,imagePoint.y,this);
		}
		if (rightHandleImage!=null)
		{
			imagePoint.setLocation(rightBar.x+(rightBar.width-rightHandleSize.width)/2,rightBar.y+(rightBar.height-rightHandleSize.height)/2);
			g.drawImage(rightHandleImage,imagePoint.x,imagePoint.y,this);
		}
		if (topHandleImage!=null)
		{
			imagePoint.setLocation(topBar.x+(topBar.width-topHandleSize.width)/2,topBar.y+(topBar.height-topHandleSize.height)/2);
			g.drawImage(topHandleImage,imagePoint.x,imagePoint.y,this);
		}
		if (bottomHandleImage==null) return;
		imagePoint.setLocation(bottomBar.x+(bottomBar.width-bottomHandleSize.width)/2,bottomBar.y+(bottomBar.height-bottomHandleSize.height)/2);
		g.drawImage(bottomHandleImage,imagePoint.x,imagePoint.y,this);
	}

	// MouseListener Implementation
	public void mousePressed(MouseEvent event) { pressPoint = event.getPoint(); }
	/**
	 * Release does nothing, so pressPoint keeps its value until the next press.
	 */
	public void mouseReleased(MouseEvent event) {}
	public void mouseClicked(MouseEvent event) { }
	public void mouseEntered(MouseEvent event) { }
	public void mouseExited(MouseEvent event) { }

	// MouseMotionListener Implementation
	public void mouseMoved(MouseEvent event)
	{
		if (pages==null) return;
		if (pages.length<=0) return;
		// The selection is tested before the handles; as the strips span only the selection's
		// length, a point just off a corner matches none and falls to FRAME_MODE.
		if (selection.contains(event.getPoint())) { setCursor(defaultCursor); hitArea = MOVE_MODE; }
		else if (topHandle.contains(event.getPoint())) { setCursor(topCursor); hitArea = TOP_EDGE_MODE; }
		else if (leftHandle.contains(event.getPoint())) { setCursor(leftCursor); hitArea = LEFT_EDGE_MODE; }
		else if (bottomHandle.contains(event.getPoint())) { setCursor(bottomCursor); hitArea = BOTTOM_EDGE_MODE; }
		else if (rightHandle.contains(event.getPoint())) { setCursor(rightCursor); hitArea = RIGHT_EDGE_MODE; }
		else { setCursor(defaultCursor); hitArea = FRAME_MODE; }
	}
	public void mouseDragged(MouseEvent event)
	{
		if (pages==null) return;
		if (pages.length<=0) return;
		switch(hitArea)
		{
		case TOP_EDGE_MODE:
			if (pressPoint==null) break;
			// Shifts the handle by how far the pointer moved vertically since pressPoint.
			int newTop = topHandle.y+event.getY()-pressPoint.y;
			// Keeps the top edge on the page: with origin.y 50 and handleSize 5, a handle dragged
			// to 40 is put at 45, so the selection starts at 50; pushing past the bottom edge
			// leaves a selection one pixel tall.
			if (newTop<origin.y-handleSize) moveSelectionEdge(TOP_EDGE_MODE,new Rectangle(selection.x,origin.y-handleSize,selection.width,handleSize));
			else if (newTop>bottomHandle.y-handleSize) moveSelectionEdge(TOP_EDGE_MODE,new Rectangle(selection.x,bottomHandle.y-handleSize-1,selection.width,handleSize));
			else {
				moveSelectionEdge(TOP_EDGE_MODE,new Rectangle(selection.x,newTop,selection.width,handleSize));
				// Clamped steps leave pressPoint alone, so the pointer must come back to it before
				// the edge follows again.
				pressPoint = event.getPoint(); }
			break;
		case LEFT_EDGE_MODE:
			if (pressPoint==null) break;
			// Same as the top edge, horizontally: the left edge stops at the page's left side, and
			// pushing past the right edge leaves a selection one pixel wide.
			int newLeft = leftHandle.x+event.getX()-pressPoint.x;
			if (newLeft<origin.x-handleSize) moveSelectionEdge(LEFT_EDGE_MODE,new Rectangle(origin.x-handleSize,selection.y,handleSize,selection.height));
			else if (newLeft>rightHandle.x-handleSize) moveSelectionEdge(LEFT_EDGE_MODE,new Rectangle(rightHandle.x-handleSize-1,selection.y,handleSize,selection.height));
			else {
				moveSelectionEdge(LEFT_EDGE_MODE,new Rectangle(newLeft,selection.y,handleSize,selection.height));
				pressPoint = event.getPoint(); }
			break;
		case BOTTOM_EDGE_MODE:
			if (pressPoint==null) break;
			// The bottom edge stops at origin.y plus the displayed height, and pulling it above
			// the top edge leaves a selection one pixel tall.
			int newBottom = bottomHandle.y+event.getY()-pressPoint.y;
			if (newBottom>origin.y+pageSize.height) moveSelectionEdge(BOTTOM_EDGE_MODE,new Rectangle(selection.x,origin.y+pageSize.height,selection.width,handleSize));
			else if (newBottom<topHandle.y+handleSize) moveSelectionEdge(BOTTOM_EDGE_MODE,new Rectangle(selection.x,topHandle.y+handleSize+1,selection.width,handleSize));
			else {
				moveSelectionEdge(BOTTOM_EDGE_MODE,new Rectangle(selection.x,newBottom,selection.width,handleSize));
				pressPoint = event.getPoint(); }
			break;
		case RIGHT_EDGE_MODE:
			if (pressPoint!=null)
			{
				int newRight = rightHandle.x+event.getX()-pressPoint.x;
				// The right edge stops at origin.x plus the displayed width; pulling it past the
				// left edge leaves a one-pixel-wide selection.
				if (newRight>origin.x+pageSize.width) moveSelectionEdge(RIGHT_EDGE_MODE,new Rectangle(origin.x+pageSize.width,selection.y,handleSize,selection.height));
				else if (newRight<leftHandle.x+handleSize) moveSelectionEdge(RIGHT_EDGE_MODE,new Rectangle(leftHandle.x+handleSize+1,selection.y,handleSize,selection.height));
				else {
					moveSelectionEdge(RIGHT_EDGE_MODE,new Rectangle(newRight,selection.y,handleSize,selection.height));
					pressPoint = event.getPoint(); }
			}
			break;
		case MOVE_MODE:
			if (pressPoint!=null)
			{
				// Moving over 10 pixels from pressPoint steps one page, wrapping through
				// setCurrentPage; pressPoint then jumps to the pointer, so the second test sees
				// zero and each event steps at most once. Press at x=100, drag to 112: next page;
				// then to 101: previous page.
				int x = currentPage;
				if (event.getX()-pressPoint.x>10) {
					setCurrentPage(++x); pressPoint = event.getPoint(); }
				if (event.getX()-pressPoint.x<-10) {
					setCurrentPage(--x); pressPoint = event.getPoint(); }
			}
			break;
		}
		// Repaints after every drag event, including those that changed nothing.
		repaint();
	}
}
