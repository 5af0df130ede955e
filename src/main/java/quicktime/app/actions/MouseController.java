/*
 * Listens to an AWT component's mouse events and turns them into calls on one MouseResponder,
 * choosing which member object the responder acts on. Subclasses supply getSelected, which finds
 * the object under the pointer, along with the space hooks. A press or click activates the
 * responder only when the selected object is appropriate; drags and the release then go to that
 * same target. Moves drive rollover enter/exit tracking through mouseMoveCurrentTarget. The
 * responder's activation and the fields originalDragTarget, currentTargetInDrag and
 * mouseMoveCurrentTarget are shared across the handlers, so the order of events decides the
 * outcome.
 */
package quicktime.app.actions;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

import quicktime.QTException;
import quicktime.QTRuntimeException;
import quicktime.app.spaces.Collection;
import quicktime.app.spaces.ListenerController;
import quicktime.app.spaces.Space;
import quicktime.std.StdQTConstants;

public abstract class MouseController implements ListenerController, Collection, StdQTConstants, MouseListener, MouseMotionListener {
	private boolean wholespace;
	private Vector table;
	private MouseResponder responder;
	private Object mouseMoveCurrentTarget;
	private Object originalDragTarget;
	private Object currentTargetInDrag;


	protected MouseController(MouseResponder resp, boolean wholespace) {
		// The responder is assigned before the null check, but a null one throws before the back
		// link below is set, so no controller is created.
		this.responder=resp;
		if (resp==null)
			throw new NullPointerException("Responder must NOT be null");
		this.wholespace=wholespace;
		table=new Vector();
		// Links the responder back to this controller through its package-private field, which
		// getMouseController returns.
		resp.controller = this;
	}
	public abstract Space getSpace();
	/**
	 * Final, so the controller and its responder are always told of the same space.
	 */
	public final void addedToSpace(Space space) {
		setTargetSpace(space);
		responder.setTargetSpace(space);
	}
	
	public void removedFromSpace() {
		setTargetSpace(null);
		responder.setTargetSpace(null);
	}

	protected MouseResponder getResponder() {
		return responder;
	}

	protected abstract void setTargetSpace(Space s);
	

	public void addedTo(Object o) {
		// Listeners are added only to AWT Components; other objects are ignored.
		if (o instanceof Component) {
			if (responder.isInterested(MouseResponder.kMouseEvents))
				((Component)o).addMouseListener(this);
			// A single combined test: motion listening is added if move, drag or target move
			// (rollover) is of interest.
			if (responder.isInterested(MouseResponder.kMoveEvents|MouseResponder.kDragEvents|MouseResponder.kTargetMoveEvents))
				((Component)o).addMouseMotionListener(this);
		}
	}
	public void removedFrom(Object o) {
		if (o instanceof Component) {
			((Component)o).removeMouseListener(this);
			((Component)o).removeMouseMotionListener(this);
		}
	}
	protected abstract Object getSelected(MouseEvent e) throws QTException;
	
	public boolean isWholespace() {
	   return wholespace;
  }
	public void setWholespace(boolean v) {
	   wholespace = v;
  }
  
	/**
	 * Returns true for an appropriate object that is already a member, without adding it twice.
	 */
	public boolean addMember(Object o) {
		if (!isAppropriate(o)) return false;
		if (!hasMember(o)) table.addElement(o);
		return true;
	}

	public boolean isAppropriate(Object o) {
		return responder.isAppropriate(o);
	}

	public void removeMember(Object o) {
		table.removeElement(o);
	}

	public Enumeration members() {
		return table.elements();
	}

	public boolean isEmpty() {
		return table.isEmpty();
	}

	public int size() {
		return table.size();
	}

	public boolean hasMember(Object o) {
		if (o==null) return false;
    return table.contains(o);
	}

	public void mouseClicked(MouseEvent e) {
		// A click activates the responder only for that event and deactivates it right after,
		// which also clears its target and originalDragTarget.
		if (_activateResponder(e, MouseResponder.kClickEvents))
		{
			responder.mouseClicked(e);
			deactivateResponder();
		}
	}

	public void mouseEntered(MouseEvent e) {
		if (responder.isInterested(MouseResponder.kEnterEvents, e.getModifiers()))
		{
			// Entering the component does not select a target. If a press or rollover already
			// activated the responder, that activation is left as it was.
			boolean alreadyActive = responder.isActive();
			if (!alreadyActive)
			{
 				responder.activate(MouseResponder.kEnterEvents);
 				responderActivated();
			}
			responder.mouseEntered(e);
			if (!alreadyActive) deactivateResponder();
		}
	}

	public void mouseExited(MouseEvent e) {
		if (responder.isInterested(MouseResponder.kExitEvents, e.getModifiers()))
		{
			boolean alreadyActive = responder.isActive();
			if (!alreadyActive)
			{
 				responder.activate(MouseResponder.kExitEvents);
 				responderActivated();
			}
			responder.mouseExited(e);
			// Leaving the component also ends any rollover in progress.
			if (mouseMoveCurrentTarget != null)
			{
				responder.mouseExitedTarget(e);
				mouseMoveCurrentTarget = null;
			}
			// Deactivates unless a press holds the responder until release: this ends the
			// activation made here and a rollover's, while a press or drag keeps its target.
			if (originalDragTarget == null) deactivateResponder();
		}
	}

	public void mouseMoved(MouseEvent e) {
		// Target-move interest is checked first. Plain move handling runs only if the target-move
		// check fails, either because the interest is absent or because the modifiers do not
		// match.
		if (responder.isInterested(MouseResponder.kTargetMoveEvents, e.getModifiers()))
		{
			try {
				Object foundTarget = getSelected(e);
				// Nothing is under the pointer, so the previous rollover target, if any, is
				// exited.
				if (foundTarget == null)
				{
					if (mouseMoveCurrentTarget != null)
					{
						responder.mouseExitedTarget(e);
						deactivateResponder();
						mouseMoveCurrentTarget = null;
					}
					return;
				}
				// here only if found target
				if (!responder.isAppropriate(foundTarget)) // not appropriate
				{
					if (mouseMoveCurrentTarget == null)
						return;
					// old target, need to exit it and deactivate
					responder.mouseExitedTarget(e);
					deactivateResponder();
					mouseMoveCurrentTarget = null;
					return;
				}
				// here if appropriate
				if (mouseMoveCurrentTarget == null)
				{
					// First entry: the target is set, the responder is activated, and only then is
					// the enter call made, so the subclass sees the target in mouseEnteredTarget.
					responder.setTarget(foundTarget);
					responder.activate(MouseResponder.kTargetMoveEvents);
					responderActivated();
					responder.mouseEnteredTarget(e);
					mouseMoveCurrentTarget = foundTarget;
					return;
				}
				// Compared by identity, so an equal but distinct object still counts as a new
				// target.
				if (mouseMoveCurrentTarget != foundTarget)
				// leaving one target, entering new one
				{
					responder.mouseExitedTarget(e);
					deactivateResponder();
					responder.setTarget(foundTarget);
					responder.activate(MouseResponder.kTargetMoveEvents);
					responderActivated();
					responder.mouseEnteredTarget(e);
					mouseMoveCurrentTarget = foundTarget;
					return;
				}
				// mouseEnteredTarget was already sent, and target is same
				responder.mouseMoved(e);
			}
			catch (QTException err) {
				QTRuntimeException.handleOrThrow(new QTRuntimeException(err), this, "getSelected");
			}

		}
		else if (responder.isInterested(MouseResponder.kMoveEvents, e.getModifiers()))
		{
			// Plain moves activate the responder temporarily only when nothing else holds it.
			boolean alreadyActive = responder.isActive();
			if (!alreadyActive)
			{
 				responder.activate(MouseResponder.kMoveEvents);
 				responderActivated();
			}
			responder.mouseMoved(e);
			if (!alreadyActive) deactivateResponder();
		}

	}

	public void mousePressed(MouseEvent e) {
		if (_activateResponder(e, MouseResponder.kPressReleaseEvents))
			responder.mousePressed(e);
	}

	public void mouseDragged(MouseEvent e)
	{
		// The single-argument isInterested ignores modifiers, so changing keys mid-drag does not
		// stop it; a drag is forwarded only while the responder is active.
		if (responder.isInterested(MouseResponder.kDragEvents) && responder.isActive())
		{
			doDragTarget(e);
			responder.mouseDragged(e);
		}
	}

  protected void doDragTarget(MouseEvent e)
  {
		if (responder.isInterested(MouseResponder.kTargetMoveEvents, e.getModifiers()))
		{
			try {
				Object foundTarget = getSelected(e);
				// During a drag, the exit call is sent once the pointer is over nothing. Passing
				// over a different target changes nothing, and the enter call is sent again only
				// on returning to the pressed target.
				if ((foundTarget == null) && (currentTargetInDrag != null))
				{
					responder.mouseExitedTarget(e);
					currentTargetInDrag = null;
					return;
				}
				if (foundTarget == null) return;
				if (currentTargetInDrag != null) return;
				if (foundTarget !=  originalDragTarget) return;
				responder.mouseEnteredTarget(e);
				currentTargetInDrag = foundTarget;
			}
			catch (QTException err) {
				QTRuntimeException.handleOrThrow(new QTRuntimeException(err), this, "getSelected");
			}

		}
  }

	public void mouseReleased(MouseEvent e) {
		if (responder.isInterested(MouseResponder.kPressReleaseEvents, e.getModifiers()) && responder.isActive())
		{
			responder.mouseReleased(e);
			// After a press and release with no rollover, this deactivates. If a rollover holds
			// the target and the pointer is still on it, neither branch runs and the rollover
			// stays active.
			if (mouseMoveCurrentTarget == null)
			{
				deactivateResponder(); // otherwise mouse move will turn itself off
			}
			if (currentTargetInDrag == null)
			{
				deactivateResponder(); // if the target was left while dragging, turn it off
				mouseMoveCurrentTarget = null; // and forget where you were
			}
			// This is cleared in every case, so a later mouseExited can deactivate.
			originalDragTarget = null;
		}
	}


	 /**
   * _activateResponder() returns true if the currently selected object can be used as target for the MouseResponder.
   * It gets this object by calling the abstract method getSelected().
   */
	private boolean _activateResponder(MouseEvent e, int type) {
		try {
			// The modifier test runs first, so getSelected is not called for events that would be
			// rejected anyway.
			if (!responder.isInterested(type, e.getModifiers())) return false;
			Object foundTarget = getSelected(e);
			if ((foundTarget != null) && responder.isAppropriate(foundTarget))
			{
 				responder.activate(type);
				responder.setTarget(foundTarget); // used for all mouse motions until release
				originalDragTarget = foundTarget; // used for all mouse motions until release
				// The press starts inside the target, so the drag tracking begins as already
				// entered.
				currentTargetInDrag = foundTarget; // used for all mouse motions until release
				responderActivated();
				return true;
			}
			return false;
		}
		catch (QTException err) {
			QTRuntimeException.handleOrThrow(new QTRuntimeException(err), this, "activateResponder");
			// Reached only if handleOrThrow does not rethrow.
			return false;
		}
	}

	protected void deactivateResponder()
	{
		// This also clears the responder's target; currentTargetInDrag and mouseMoveCurrentTarget
		// are left for the callers to manage.
		responder.deactivate();
		originalDragTarget = null;
	}

	/**
	 * Called after each activation, once the responder's state is set.
	 */
	protected void responderActivated()
	{
		// default does nothing, but subclass may want to override
	}

	
}
