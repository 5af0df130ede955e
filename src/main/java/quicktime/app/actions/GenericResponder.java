/*
 * Passes the mouse events that MouseController delivers on to listeners registered here, so client
 * code can react to activity on a space's targets without subclassing MouseResponder. The static
 * factories choose the interest bits. Each add method registers its listener only if a matching
 * interest bit is set; otherwise the call has no effect. Each listener kind is held in a single
 * field, which a multicaster turns into a chain once a second listener is added. Target and space
 * are stored without checks, because isAppropriate accepts any object. QT motion listeners use the
 * nested multicaster, which also forwards the enter-target and exit-target calls.
 */
package quicktime.app.actions;

import java.awt.AWTEventMulticaster;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.EventListener;

public class GenericResponder extends MouseResponder
{
  /**
   * Example: asRolloverListener gets drag, move, exit and target-move interests, so it can accept
   * QT motion and plain motion listeners; a mouse listener is also accepted, because exit is one
   * of its bits.
   */
  public static GenericResponder asMouseListener(int modifiers, int test)
  { return new GenericResponder(modifiers, test, MouseResponder.kMouseEvents); }

  public static GenericResponder asMouseMotionListener(int modifiers, int test)
  { return new GenericResponder(modifiers, test, MouseResponder.kMouseMotionEvents); }

  public static GenericResponder asMouseOrMouseMotionListener(int modifiers, int test)
  { return new GenericResponder(modifiers, test, MouseResponder.kMouseOrMouseMotionEvents); }

  public static GenericResponder asQTMouseMotionListener(int modifiers, int test)
  { return new GenericResponder(modifiers, test, MouseResponder.kQTMouseMotionEvents); }

  public static GenericResponder asRolloverListener(int modifiers, int test)
  { return new GenericResponder(modifiers, test, MouseResponder.kRolloverEvents); }

  public static GenericResponder asAnyMouseListener(int modifiers, int test)
  { return new GenericResponder(modifiers, test, MouseResponder.kAnyMouseEvent); }

	protected Object target;
	protected Object space;
  private QTMouseMotionListener qtMouseListener;
  private MouseListener mouseListener;
  private MouseMotionListener mouseMotionListener;

  public GenericResponder(int modifiers, int test, int interests)
  {
    super(modifiers, test, interests);
  }

	protected void setTargetSpace(Object space)
  {
    this.space = space; 
  }

 	protected void setTarget(Object target)
  {
   	this.target = target;
  }

  protected void removeTarget()
  {
  	this.target = null;
  }

  public Object getSpace() { return space; }

  public Object getTarget() { return target; }


 	/**
 	 * Accepts every object, so any non-null selection can become the target.
 	 */
 	public boolean isAppropriate(Object o)
  { return true; }

	public void mouseClicked(MouseEvent e)
  { if (mouseListener != null) mouseListener.mouseClicked(e); }

	public void mouseEntered(MouseEvent e)
  { if (mouseListener != null) mouseListener.mouseEntered(e); }

	public void mouseExited(MouseEvent e)
  { if (mouseListener != null) mouseListener.mouseExited(e); }

  public void mouseEnteredTarget(MouseEvent e)
  { if (qtMouseListener != null) qtMouseListener.mouseEnteredTarget(e); }

  public void mouseExitedTarget(MouseEvent e)
  { if (qtMouseListener != null) qtMouseListener.mouseExitedTarget(e); }

	public void mouseMoved(MouseEvent e)
	{
		// A move goes to the QT listener first and then to the plain motion listener.
		if (qtMouseListener != null) qtMouseListener.mouseMoved(e);
		if (mouseMotionListener != null) mouseMotionListener.mouseMoved(e);
	}

	public void mousePressed(MouseEvent e)
  { if (mouseListener != null) mouseListener.mousePressed(e); }

	public void mouseDragged(MouseEvent e)
	{
		if (qtMouseListener != null) qtMouseListener.mouseDragged(e);
		if (mouseMotionListener != null) mouseMotionListener.mouseDragged(e);
	}

	public void mouseReleased(MouseEvent e)
  { if (mouseListener != null) mouseListener.mouseReleased(e); }


  // Event Listener Management

  public void addQTMouseMotionListener(QTMouseMotionListener l)
	{
		// isInterested counts any overlapping bit, so drag, move or target-move interest alone is
		// enough to register.
		if (isInterested(MouseResponder.kQTMouseMotionEvents))
			qtMouseListener = GREventMulticaster.add(qtMouseListener, l);
	}

  /**
   * Removal is not gated by interests, and removing from an empty (null) field leaves it null.
   */
  public void removeQTMouseMotionListener(QTMouseMotionListener l)
  { qtMouseListener = GREventMulticaster.remove(qtMouseListener, l); }


  public void addMouseListener(MouseListener l)
	{
		if (isInterested(MouseResponder.kMouseEvents))
			mouseListener = AWTEventMulticaster.add(mouseListener, l);
	}

  public void removeMouseListener(MouseListener l)
  { mouseListener = AWTEventMulticaster.remove(mouseListener, l); }


  public void addMouseMotionListener(MouseMotionListener l)
	{
		if (isInterested(MouseResponder.kMouseMotionEvents))
			mouseMotionListener = AWTEventMulticaster.add(mouseMotionListener, l);
	}

  public void removeMouseMotionListener(MouseMotionListener l)
  { mouseMotionListener = AWTEventMulticaster.remove(mouseMotionListener, l); }


/** GREventMulticaster is an event multicaster for QTMouseMotionListeners
*/
 	static class GREventMulticaster extends AWTEventMulticaster implements QTMouseMotionListener
	{
		GREventMulticaster(EventListener a, EventListener b)
		{ super(a,b); }
		
    public static QTMouseMotionListener add(QTMouseMotionListener a, QTMouseMotionListener b)
    {
      // When one side is null, the other is returned as is, so a single listener is stored
      // unwrapped and multicaster nodes exist only once there are two or more.
      if (a == null)  return b;
      if (b == null)  return a;
      return new GREventMulticaster(a, b);
    }
		
    public static QTMouseMotionListener remove(QTMouseMotionListener l, QTMouseMotionListener oldl)
    {
      // If the field is the removed listener itself, it becomes null. A single plain listener that
      // does not match is kept unchanged.
      if ((l == oldl) || (l == null))  return null;
      else if (l instanceof GREventMulticaster)
        return (QTMouseMotionListener)  ((GREventMulticaster)l).remove(oldl);
      return l;
    }

    /**
     * The inherited removal rebuilds the rest of the chain with plain AWT multicasters; this one
     * rebuilds it with QT multicasters, so the cast in remove above holds.
     */
    protected EventListener remove(EventListener oldl)
    {
      // If the removed listener is a direct child, the other child replaces this node.
      if (oldl == a)  return b;
      if (oldl == b)  return a;
      EventListener a2 = removeInternal(a, oldl);
      EventListener b2 = removeInternal(b, oldl);
      if (a2 == a && b2 == b)  return this;
      // add returns the remaining side when the other became null, so removing a nested listener
      // collapses its node.
      return add((QTMouseMotionListener) a2, (QTMouseMotionListener) b2);
    }
		
    /**
     * Calls go to a and then b, which follows the order in which listeners were added.
     */
    public void mouseEnteredTarget(MouseEvent e)
    {
			((QTMouseMotionListener) a).mouseEnteredTarget(e);
			((QTMouseMotionListener) b).mouseEnteredTarget(e);
		}
    public void mouseExitedTarget(MouseEvent e)
    { 
			((QTMouseMotionListener) a).mouseExitedTarget(e);
			((QTMouseMotionListener) b).mouseExitedTarget(e); 
		}
  }
}
