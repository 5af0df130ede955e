/*
 * Moves a Transformable target by dragging it inside a QTDrawable space, and either clamps it at
 * each edge or keeps a few pixels of it visible there. On press, it stores the inverse of the
 * space's matrix, the press point and the space bounds (both in space coordinates), and the
 * target's matrix. Each drag then translates a copy of that stored matrix by the pointer's offset
 * from the press point, corrects the result against the edges and sets it on the target.
 * mousePressed must run before mouseDragged, and setTargetSpace and setTarget must already have
 * been called. When any edge correction is applied, the attached Actionable, if set, is triggered.
 */
package quicktime.app.actions;

import java.awt.Dimension;
import java.awt.event.MouseEvent;

import quicktime.QTException;
import quicktime.QTRuntimeException;
import quicktime.app.display.QTDrawable;
import quicktime.app.image.Transformable;
import quicktime.qd.QDPoint;
import quicktime.qd.QDRect;
import quicktime.std.StdQTConstants;
import quicktime.std.image.Matrix;

public class Dragger extends MouseResponder implements StdQTConstants  {
	/**
	 * Each edge flag is a separate bit, so the sums below equal bitwise ORs; kConstrainAll is
	 * 1+16+256+4096 = 4369, and setConstrained accepts any mix of the flags.
	 */
	public static final int kConstrainNone = 0;
	public static final int kConstrainLeft = 1;
	public static final int kConstrainRight = 16;
	public static final int kConstrainTop = 256;
	public static final int kConstrainBottom = 4096;
	public static final int kConstrainHorizontal = kConstrainLeft+kConstrainRight;
	public static final int kConstrainVertical = kConstrainTop+kConstrainBottom;
	public static final int kConstrainAll = kConstrainHorizontal+kConstrainVertical;

	/**
	 * The default clamps all four edges, so the target cannot be dragged past any side of the
	 * space.
	 */
	private int constrained = Dragger.kConstrainAll;
	// if not fully constrained, leave this many pixels of the target inside the space
	protected int xBufferIfUnConstrained = 1;
	protected int yBufferIfUnConstrained = 1;
	/**
	 * These are one-element arrays because Matrix.transformPoints works on an array; origPt holds
	 * the press point in space coordinates.
	 */
	private QDPoint[] origPt;
	private QDPoint[] lastPt;
	private QDRect spaceRect;
	/**
	 * Maps display pixels back into space coordinates, so drag offsets and space bounds are
	 * measured in the same units.
	 */
	private Matrix invSpaceMatrix;
	/**
	 * Each drag starts from a copy of this matrix, so it applies the total offset since the press
	 * rather than adding up small steps.
	 */
	private Matrix origTargetMatrix;
	protected Actionable actor;
	protected Transformable target;
	protected QTDrawable space;


	/** Interested in press and drag events with exactly the given modifiers.
	*/
	public Dragger(int modifiers)
	{
		this(modifiers, kModifiersExactMatch);
	}


	/** Interested in press and drag events, using the given modifier test.
	*/
	public Dragger(int modifiers, int test)
	{
		this(modifiers, test, 0);
	}


	/** Interested in press and drag events plus the given additional interests.
	*/
	public Dragger(int modifiers, int test, int interests)
	{
		// Press/release and drag interests are always included, so MouseController activates this
		// responder on press and forwards drags to it; any extra bits are ORed in.
		super(modifiers, test, MouseResponder.kPressReleaseEvents|MouseResponder.kDragEvents|interests);
	}


 	protected void setTargetSpace(Object space)
  {
  	// The cast throws ClassCastException if the space is not a QTDrawable.
  	this.space = (QTDrawable) space;
  }

 	protected void setTarget(Object target)
  {
   	this.target = (Transformable) target;
  }

 	protected void removeTarget()
  {
   	this.target = null;
  }

	public void setActionable(Actionable a)
	{
		actor = a;
	}

	public Actionable getActionable()
	{
		return actor;
	}


 	public boolean isAppropriate(Object target)
  {
		return (target instanceof Transformable);
  }


	public void setConstrained(int constrained)
	{
		this.constrained = constrained;
	}

	public int getConstrained()
	{
		return constrained;
	}


	public void mousePressed(MouseEvent m)
	{
		try {
   		// transformRect changes its argument in place, so it is run on a copy of the display
   		// bounds.
   		QDRect spaceDim = space.getDisplayBounds();
   		invSpaceMatrix = new Matrix();
   		space.getMatrix().inverse(invSpaceMatrix);
			origPt = new QDPoint[1];
			origPt[0] = new QDPoint(m.getX(),m.getY());
			invSpaceMatrix.transformPoints(origPt);
			origTargetMatrix = target.getMatrix();
			spaceRect = spaceDim.copy();
			invSpaceMatrix.transformRect(spaceRect);
		}
		catch (QTException e)
		{
			// Errors from QuickTime are wrapped as runtime exceptions, and handleOrThrow decides
			// whether they are reported or rethrown.
			QTRuntimeException.handleOrThrow(new QTRuntimeException(e), this, "mousePressed");
		}
	}


	public void mouseDragged(MouseEvent m)
	{
		try {
			boolean activate = false;
		  QDPoint[] currentPoint = new QDPoint[1];
		  currentPoint[0] = new QDPoint(m.getX(),m.getY());
			invSpaceMatrix.transformPoints(currentPoint);
			// Example: a press at (10,10) and a drag to (25,4), both after mapping, give dx = 15
			// and dy = -6.
			int dx = currentPoint[0].getX()-origPt[0].getX();
			int dy = currentPoint[0].getY()-origPt[0].getY();
			Matrix targetMatrix = origTargetMatrix.copy();
			targetMatrix.translate(dx,dy);
			// For identity or translation-only matrices, this unscaled size is used as the size on
			// screen.
			Dimension targetDim = target.getInitialSize();

			float  tx = targetMatrix.getTx(),
						 ty = targetMatrix.getTy();
			// The edges are the tx/ty values that put the target flush with a side. For a space at
			// x 0 that is 400 wide and a target 100 wide, leftEdge is 0 and rightEdge is 300.
			int    leftEdge = spaceRect.getX(),
						 rightEdge = spaceRect.getWidth()-targetDim.width,
						 topEdge = spaceRect.getY(),
						 bottomEdge = spaceRect.getHeight()-targetDim.height;
			switch (targetMatrix.getType())
			{
			  case 0 :
			  case 1 :
			  	break; // identity or translation only: initial size is the visible size
			  default : 
			  	// scaled or rotated: use the bounds of the transformed target
			  	QDRect targetRect = new QDRect(0,0,targetDim.width,targetDim.height);
			  	targetMatrix.transformRect(targetRect);
			  	targetDim.width = targetRect.getWidth();
			  	targetDim.height = targetRect.getHeight();
			  	// With a scaled or rotated matrix, the transformed rectangle need not start at tx.
			  	// leftEdge holds that offset, rounded. For example, tx 120 with a rect starting at
			  	// 80 gives leftEdge 40, and tx becomes 80, the rect's left side, for the tests
			  	// below.
			  	leftEdge = (int) (targetMatrix.getTx()-targetRect.getX()+0.5F);
			  	tx -= leftEdge;
			  	topEdge = (int) (targetMatrix.getTy()-targetRect.getY()+0.5F);
			  	ty -= topEdge;
			  	rightEdge = spaceRect.getWidth()-targetDim.width+leftEdge;
			  	bottomEdge = spaceRect.getHeight()-targetDim.height+topEdge;
			}		
			  	
			// The left overrun is tested first, so a target that overruns both sides is corrected
			// on the left only.
			if (tx < spaceRect.getX())
			{
				if ((constrained & kConstrainLeft) != 0)
				{
					targetMatrix.setTx(leftEdge);
					activate = true;
				}
				else if (tx <= -targetDim.width)
				{
					// When the left edge is not constrained, the target is pulled back only once
					// it is wholly past the edge. With width 100, buffer 1 and leftEdge 0, tx
					// becomes -99, leaving one column visible.
					targetMatrix.setTx(leftEdge-targetDim.width+xBufferIfUnConstrained);
					activate = true;
				}
			}
			else if (tx+targetDim.width > spaceRect.getWidth())
			{
				if ((constrained & kConstrainRight) != 0)
				{
					targetMatrix.setTx(rightEdge);
					activate = true;
				}
				else if (tx >= spaceRect.getWidth())
				{
					// For a space 400 wide and a target 100 wide, tx becomes 300+100-1 = 399,
					// keeping one column inside the right edge.
					targetMatrix.setTx(rightEdge+targetDim.width-xBufferIfUnConstrained);
					activate = true;
				}
			}
			
		  // The vertical checks are independent of the horizontal ones, so one drag can correct
		  // both axes.
		  if (ty < spaceRect.getY())
			{
				if ((constrained & kConstrainTop) != 0)
				{
					targetMatrix.setTy(topEdge);
					activate = true;
				}
				else if (ty <= -targetDim.height)
				{
				  targetMatrix.setTy(topEdge-targetDim.height+yBufferIfUnConstrained);
				  activate = true;
				}
			}
			else if (ty+targetDim.height > spaceRect.getHeight())
			{
				if ((constrained & kConstrainBottom) != 0)
				{
					targetMatrix.setTy(bottomEdge);
					activate = true;
				}
				else if (ty >= spaceRect.getHeight())
				{
					targetMatrix.setTy(bottomEdge+targetDim.height-yBufferIfUnConstrained);
					activate = true;
				}
			}
			
			// The matrix is set on every drag; activate only records that an edge correction
			// happened.
			target.setMatrix(targetMatrix);
			// This can fire on every drag event while the pointer stays past a constrained edge,
			// not just once.
			if (activate && (actor != null))
				actor.trigger();
		}
		catch (QTException e)
		{
			QTRuntimeException.handleOrThrow(new QTRuntimeException(e), this, "mouseDragged");
		}
	}
}
