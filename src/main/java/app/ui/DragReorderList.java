/*
 * Lets the user drag an item of the list to another position and reports the move as a property
 * change, without changing the model itself. A mouse press records the point. The gesture
 * recognizer then turns that point into the dragged index and starts a move drag. The list's own
 * drop target works out the drop position and fires PROPERTY_ORDER with the old and new index,
 * leaving listeners to reorder the model. While a drag hovers near the visible edges, the list
 * scrolls by one item.
 */
package app.ui;

import java.awt.Point;
import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JList;

public class DragReorderList extends JList implements MouseListener, DragGestureListener, DragSourceListener, DropTargetListener {

    /**
     * Listeners must register under this field, whose value is produced by toText when the class
     * loads.
     */
    public static String PROPERTY_ORDER = toText("");

    public DragReorderList() {
        super();
        addMouseListener(this);
    }

    public void mousePressed(MouseEvent e) {
    	// Saved because dragGestureRecognized needs the item under the press, not the item under
    	// the point where the gesture was recognized.
    	pressPoint = e.getPoint();
    }
    public void mouseReleased(MouseEvent e) { }
    public void mouseEntered(MouseEvent e) { }
    public void mouseExited(MouseEvent e) { }
    public void mouseClicked(MouseEvent e) { }

    public void dragGestureRecognized(DragGestureEvent e) {
        // JList.locationToIndex returns the closest cell, or -1 on an empty list; -1 later makes
        // drop reject the drop.
        dragIndex = locationToIndex(pressPoint);
        try {
            // The transferable carries no data; the drop handler reads dragIndex instead. If
            // startDrag throws, the drag does not begin and the exception is discarded.
            e.startDrag(DragSource.DefaultMoveDrop, new StringSelection(""), this);
        } catch (InvalidDnDOperationException ex) { }
    }
    
    public void dragDropEnd(DragSourceDropEvent e) { }
    public void dragEnter(DragSourceDragEvent e) { }
    public void dragExit(DragSourceEvent e) { }
    public void dragOver(DragSourceDragEvent e) { }
    public void dropActionChanged(DragSourceDragEvent e) { }

    public void dragEnter(DropTargetDragEvent e) {
    	// Both actions are accepted so the list shows as a valid target; drop itself accepts only
    	// a move.
    	e.acceptDrag(DnDConstants.ACTION_MOVE | DnDConstants.ACTION_COPY);
    }
    
    public void drop(DropTargetDropEvent e) {
        // -1 means no gesture has recorded an item to move.
        if (dragIndex == -1) {
            e.rejectDrop();
            return;
        }
        // The drop is completed before the index check, so a drop onto the dragged item itself
        // still ends the drag but fires nothing.
        e.acceptDrop(DnDConstants.ACTION_MOVE);
        e.dropComplete(true);

        int dropTargetIndex = locationToIndex(e.getLocation());

        if (dropTargetIndex == dragIndex) return;

        // dropping outside of any item moves to the end of the list
        int index = (dropTargetIndex == -1) ? getModel().getSize()-1 : dropTargetIndex;

        // Example: dragging item 2 onto item 5 fires old 2 and new 5. A target of -1 on a 4-item
        // list becomes index 3. If the dragged item is already 3, the equal int values fire no
        // event.
        firePropertyChange(PROPERTY_ORDER, dragIndex, index);
    }

    public void dragExit(DropTargetEvent e) { }

    public void dragOver(DropTargetDragEvent e) {
        int dropTargetIndex = locationToIndex(e.getLocation());

        if ((dropTargetIndex == -1)) return;

        // At either visible edge the list reveals one item beyond the hovered one, so a drag can
        // reach items off screen. With items 10 to 19 visible, hovering over 10 reveals 9 and
        // hovering over 19 reveals 20.
        if ((dropTargetIndex == getFirstVisibleIndex()) && (dropTargetIndex != 0))  {
            ensureIndexIsVisible(dropTargetIndex-1);
        } else if (dropTargetIndex == getLastVisibleIndex()) {
            // At the final item there is no next item, so the hovered item itself is kept visible.
            ensureIndexIsVisible((dropTargetIndex != getModel().getSize()-1) ? dropTargetIndex+1 : dropTargetIndex);
        } else {
            ensureIndexIsVisible(dropTargetIndex);
        }
    }

    public void dropActionChanged(DropTargetDragEvent e) { }

    /**
     * Index of the item being dragged; it is -1 until a gesture is recognized.
     */
    int dragIndex = -1;
    Point pressPoint = null;
    private DragSource dragSource = new DragSource();
    /**
     * Makes this list its own drop target, so drop events reach the DropTargetListener methods
     * above.
     */
    private DropTarget dropTarget = new DropTarget(this, DnDConstants.ACTION_MOVE | DnDConstants.ACTION_COPY, this);
    /**
     * Field initializers run after super() and before the constructor body, in declaration order,
     * so this must stay after dragSource, which it uses.
     */
    private DragGestureRecognizer dragRecognizer = dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_MOVE | DnDConstants.ACTION_COPY, this);

	// XOR-decodes a string constant
	private static String toText(String s) {
		// Empty input is returned unchanged. Otherwise each char is XORed with one of five keys
		// chosen by position mod 5, so the keys repeat every five chars.
		if (s.length() == 0) return s;
		char cipher[] = s.toCharArray();
		int clen = cipher.length;
		boolean loop = ((clen > 1));
		// The !loop test forces the first pass for a one-char string; loop is set to true inside,
		// so the loop still stops at clen.
		for (int i=0;!loop || (i<clen);i++) {
			char key;
			loop = true;
			switch (i%5) {
				case 0: key = 115; break;
				case 1: key = 100; break;
				case 2: key = 84; break;
				case 3: key = 36; break;
				default: key = 53;
			}
			cipher[i] ^= key;
		}
		return (new String(cipher));
	}
}
