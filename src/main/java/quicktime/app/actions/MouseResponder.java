/*
 * Base for objects that act on mouse events for a MouseController. It holds the event kinds wanted
 * (as bit flags), a modifier-key rule and the current activation. The controller calls
 * isInterested before each dispatch, calls activate, setTarget and deactivate around a gesture,
 * and calls the event methods at the end of this class, which do nothing here and are overridden
 * by subclasses. isActive simply reports a non-zero activation mask, and deactivate also drops the
 * target.
 */
package quicktime.app.actions;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

public abstract class MouseResponder {
	public final static int kNoModifiersMask = 0;
	public final static int kAnyModifiersMask = 0;

	/**
	 * These negative selectors are values for modifierTestConditions, not key masks.
	 */
	public final static int kNoModifiers = -1;
	public final static int kAnyModifiers = -2;
	public final static int kAnyOneOfModifiers = -3;
	public final static int kModifiersDisregarded = -4;
	public final static int kModifiersExactMatch = -5;
	public final static int kSpecifiedModifiersOrNone = -6;

	/**
	 * One bit per event kind. The sets below are ORs of them; for example, kRolloverEvents is
	 * 4|8|32|64 = 108.
	 */
	public final static int kClickEvents = 1<<0;
	public final static int kPressReleaseEvents = 1<<1;
	public final static int kDragEvents = 1<<2;
	public final static int kMoveEvents = 1<<3;
	public final static int kEnterEvents = 1<<4;
	public final static int kExitEvents = 1<<5;
	public final static int kTargetMoveEvents = 1<<6;

	public final static int kMouseEvents =
		kClickEvents|kPressReleaseEvents|kEnterEvents|kExitEvents;
	public final static int kMouseMotionEvents =
		kDragEvents|kMoveEvents;
	public final static int kQTMouseMotionEvents =
		kMouseMotionEvents|kTargetMoveEvents;
	public final static int kRolloverEvents =
	    kMouseMotionEvents|kExitEvents|kTargetMoveEvents;
	public final static int kMouseOrMouseMotionEvents =
		 kMouseEvents|kMouseMotionEvents;
	public final static int kAnyMouseEvent =
		 kMouseEvents|kMouseMotionEvents|kTargetMoveEvents;

	private int activationEvent;
	public int modifierKeyMask;
	public int modifierTestConditions;
	private int eventInterests;

	/**
	 * Package-private; set by the MouseController constructor.
	 */
	MouseController controller;

	protected MouseResponder(int modifierKeyMask,
				 int modifierTestConditions, int eventInterests)
	{
		this.modifierKeyMask = modifierKeyMask;
		this.modifierTestConditions = modifierTestConditions;
		this.eventInterests = eventInterests;
	}

	protected abstract void setTargetSpace(Object space);

	public MouseController getMouseController()  { return controller; }

	public boolean isInterested(int eventItem)
	{
		// Any overlapping bit counts, so isInterested(kMouseMotionEvents) is true when only drag
		// is wanted.
		if ((eventInterests & eventItem) == 0) return false;
		return true;
	}

	public boolean isInterested(int eventItem, int test)
	{
		if (((eventInterests & eventItem) == 0) || !doModifiersTest(test))
			return false;
		return true;
	}

	private boolean doModifiersTest(int modifiersOfEvent)
	{
		// Only the Alt, Ctrl, Meta and Shift bits are kept; all other bits of the event's
		// modifiers are dropped before the comparison.
		modifiersOfEvent &= (InputEvent.ALT_MASK | InputEvent.CTRL_MASK | InputEvent.META_MASK | InputEvent.SHIFT_MASK);
		switch (modifierTestConditions)
		{
			case MouseResponder.kAnyModifiers :
				if (modifiersOfEvent == 0) return false;
				return true;
			case MouseResponder.kNoModifiers :
				if (modifiersOfEvent != 0) return false;
				return true;
			case MouseResponder.kAnyOneOfModifiers :
				// True when at least one of the keys in the mask is held.
				if ((modifiersOfEvent & modifierKeyMask) == 0) return false;
				return true;
			case MouseResponder.kModifiersExactMatch :
				// Example: with a mask of SHIFT_MASK, Shift passes but Shift+Ctrl fails.
				if (modifiersOfEvent != modifierKeyMask) return false;
				return true;
			case MouseResponder.kSpecifiedModifiersOrNone :
				// Example: with a mask of SHIFT_MASK, no keys or Shift alone pass, while Ctrl
				// fails.
				if ((modifiersOfEvent != 0) && (modifiersOfEvent != modifierKeyMask))
					return false;
				return true;
			case MouseResponder.kModifiersDisregarded :
				return true;
			default:
				// Any other selector value rejects every event.
				return false;
		}
	}

  /**
   * Package-private, so only classes in this package, such as the controller, set the activation;
   * any non-zero mask means active.
   */
  void activate(int eventTypes)
  {
   	// here is a bitmask of response types that apply to current event;
		// note that this allows for overlapping event types in same event
   	activationEvent = eventTypes;
  }

 	protected abstract void setTarget(Object target);

	protected abstract void removeTarget();

 	public abstract boolean isAppropriate(Object target);

 	/** activationEventType returns one Event type if one is active; if more than one type is active, they (or more)
 	can be found by 'MouseResponder.kClickEvents & responder.activationEventType()' to see if match exists. */
  public int activationEventType() { return activationEvent; }

  public boolean isActive()
  {
   	if (activationEvent == 0) return false;
		return true;
  }

  protected void deactivate()
  {
   	activationEvent = 0;
		// removeTarget runs on every deactivate, even if nothing was active.
		removeTarget();
  }


	/**
	 * These do nothing by default; subclasses override only the events they need.
	 */
	public void mouseClicked(MouseEvent e) {};
	public void mouseEntered(MouseEvent e) {};
	public void mouseExited(MouseEvent e) {};
	public void mouseEnteredTarget(MouseEvent e) {};
	public void mouseExitedTarget(MouseEvent e) {};
	public void mouseMoved(MouseEvent e) {};
	public void mousePressed(MouseEvent e) {};
	public void mouseDragged(MouseEvent e) {};
	public void mouseReleased(MouseEvent e) {};
}
