package unnamed;

import app.ui.DraggableImagePanel;

import java.awt.Image;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * A subclass of <code>app.ui.DraggableImagePanel</code> that has keyboard and
 * mouse support
 */
public class InputCanvas extends DraggableImagePanel {
	/**
	 * Constructs the canvas from an image
	 */
	public InputCanvas(Image image, boolean referenceCenter, Point screenCenter, Point imageCenter)
	{
		super(image, referenceCenter, screenCenter, imageCenter);
		try { initListeners(); } catch (Exception ex) { ex.printStackTrace(); }
	}
	
	/**
	 * Constructs the canvas from an image file name
	 */
	public InputCanvas(String imageFileName, boolean referenceCenter, Point screenCenter, Point imageCenter)
	{
		super(imageFileName, referenceCenter, screenCenter, imageCenter);
		try { initListeners(); } catch (Exception ex) { ex.printStackTrace(); }
	}
	
	/**
	 * Initializes listeners
	 */
	private void initListeners()
		throws Exception
	{
		addKeyListener(new KeyPressAdapter(this));
		addMouseListener(new PressAdapter(this));
		addMouseMotionListener(new DragAdapter(this));
	}
	
	/**
	 * Handles a mouse event; does nothing
	 */
	void onMousePressed(MouseEvent e)
	{
	}
	
	/**
	 * Handles a mouse event; does nothing
	 */
	void onMouseDragged(MouseEvent e)
	{
	}
	
	/**
	 * Is called when a key has been pressed on the canvas; arrow keys are ignored
	 */
	void onKeyPressed(KeyEvent e)
	{
		if (e.getKeyCode() == KeyEvent.VK_LEFT) {
			return;
		}
		if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
			return;
		}
		if (e.getKeyCode() == KeyEvent.VK_UP) {
			return;
		}
		if (e.getKeyCode() == KeyEvent.VK_DOWN) {
			return;
		}
	}
}
