/*
 * Shows the panel as selected by painting eight small markers on its corners and edge midpoints,
 * and controls which of its Switchable children are enabled. onMousePressed asks for focus.
 * onFocusChanged disables every Switchable child and marks the panel selected. When a child
 * reports a switch through switched, the panel clears its own selection. Depending on the
 * Ctrl-driven focusState, it then either toggles that child alone or enables it and disables the
 * others. The selected flag, focusState and the marker geometry are the state these paths share.
 */
package app.ui;

import app.state.Switchable;
import app.state.SwitchListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

public class SelectablePanel extends JPanel implements SwitchListener {

    public SelectablePanel() { 
        super();

        // If adding listeners fails, the stack trace is printed and construction continues without
        // them.
        try { addListeners(); } catch(Exception e) { e.printStackTrace(); }
        
        // This runs while the panel is still 0x0, so borderOffset starts at (-3, -3): (0-5)/2 is
        // -2 with Java's truncating division, minus 1. The next setSize call replaces it.
        setBorderSize(new Dimension(5,5));
    }

    private void addListeners() throws Exception {
        addMouseListener(new SelectablePanelMouseAdapter(this));
        addFocusListener(new SelectablePanelFocusAdapter(this));
        addKeyListener(new SelectablePanelKeyAdapter(this));
    }

    public void switched(Switchable selectedSwitch) {
        // The panel's own markers are cleared whenever a child switches.
        setState(false);

        switch(focusState) {
            case FOCUS_STATE_MULTIPLE:
                // In multiple mode only the chosen child changes, flipping its enabled state, so
                // several children can be enabled at once.
                if(selectedSwitch != null) {
                    selectedSwitch.setEnabled(!selectedSwitch.isEnabled());
                }
                break;
            case FOCUS_STATE_SINGLE:
                // In single mode the chosen child is skipped here so it is not turned off and on
                // again. With a null switch, every Switchable child ends up disabled.
                for(int i = 0; i < getComponentCount(); i++) {
                    if((!(getComponent(i) instanceof Switchable)) || (getComponent(i).equals(selectedSwitch))) continue;
                    ((Switchable)getComponent(i)).setEnabled(false);
                }

                if(selectedSwitch != null) {
                    selectedSwitch.setEnabled(true);
                }
                break;
        }
        repaint();
    }

    public void setState(boolean selectionState) {
        boolean oldState = this.selected;
        this.selected = selectionState;
        // Fires with the old and new flag; no event is fired when both are equal.
        firePropertyChange(toText(""), new Boolean(oldState), new Boolean(selected));
        repaint();
    }

    public boolean getState() { return selected; }

    public void setSize(int w, int h) {
        // Centers the edge markers: with w = 105 and a 5 px border, x = (105-5)/2 - 1 = 49.
        // borderOffset is recomputed only here and in setBorderSize.
        int xOffsetPos = (w-getBorderSize().width)/2  - 1;
        int yOffsetPos = (h-getBorderSize().height)/2 - 1;

        borderOffset = new Point(xOffsetPos, yOffsetPos);

        super.setSize(w, h);
    }
    public void setSize(Dimension d) { setSize(d.width, d.height); }

    public void setBorderSize(Dimension d) {
        if(d == null) {
            throw new NullPointerException(toText(""));
        }

        // The argument is copied, so later edits to the caller's Dimension do not move the
        // markers. getBorderSize returns this stored copy itself.
        borderSize = (Dimension)d.clone();

        int xOffsetPos = (getSize().width-d.width)/2  - 1;
        int yOffsetPos = (getSize().height-d.height)/2 - 1;

        borderOffset = new Point(xOffsetPos, yOffsetPos);
    }

    public Dimension getBorderSize() { return borderSize; }

    public void setFocusColor(Color c) { focusColor = c; }
    public Color getFocusColor() { return focusColor; }

    // gaps are not supported: setting one has no effect and getGap always returns -1
    public void setGap(int newGap)  { }
    public int getGap() { return -1; }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        paintFocusGrid(g);
    }

    protected void paintFocusGrid(Graphics g) {
        // Markers are drawn only while selected, in focusColor, each of size borderSize.
        if(!selected) return;

        g.setColor(focusColor);

        // top left
        g.fillRect(0, 0,
            borderSize.width, borderSize.height);
        // left
        g.fillRect(0, borderOffset.y,
            borderSize.width, borderSize.height);
        // bottom left
        g.fillRect(0, getHeight()-borderSize.height,
            borderSize.width, borderSize.height);
        // bottom
        g.fillRect(borderOffset.x, getHeight()-borderSize.height,
            borderSize.width, borderSize.height);
        // bottom right
        g.fillRect(getWidth()-borderSize.width, getHeight()-borderSize.height,
            borderSize.width, borderSize.height);
        // right
        g.fillRect(getWidth()-borderSize.width, borderOffset.y,
            borderSize.width, borderSize.height);
        // top right
        g.fillRect(getWidth()-borderSize.width, 0,
            borderSize.width, borderSize.height);
        // top
        g.fillRect(borderOffset.x, 0,
            borderSize.width, borderSize.height);
    }

    /**
     * A Ctrl press switches to multiple mode and its release switches back to single; other keys
     * are ignored.
     */
    void onKeyPressed(KeyEvent k) {
        switch(k.getKeyCode()) {
            case KeyEvent.VK_CONTROL: focusState = FOCUS_STATE_MULTIPLE; break;
        }
    }

    void onKeyReleased(KeyEvent k) {
        switch(k.getKeyCode()) {
            case KeyEvent.VK_CONTROL: focusState = FOCUS_STATE_SINGLE; break;
        }
    }

    /**
     * Every Switchable child is reset to disabled before the panel is marked selected, so a
     * freshly focused panel starts with no child enabled.
     */
    void onFocusChanged(FocusEvent f) {
        for(int i = 0; i < getComponentCount(); i++)
        {
            if(getComponent(i) instanceof Switchable) {
                ((Switchable)getComponent(i)).setEnabled(false);
            }
        }

        setState(true);

        repaint();
    }

    /**
     * A press selects the panel only indirectly, by asking for focus.
     */
    void onMousePressed(MouseEvent m) { requestFocus(); }

    /**
     * These values only need to differ; switched compares against them.
     */
    private static final int FOCUS_STATE_SINGLE = 2;
    private static final int FOCUS_STATE_MULTIPLE = 1;

    /**
     * Starts in single mode, which matches Ctrl not being held.
     */
    private int focusState = FOCUS_STATE_SINGLE;

    private boolean selected;
    private Dimension borderSize;
    private Point borderOffset;
    private Color focusColor;

    {
        // Instance initializers run after JPanel's constructor and before the constructor body, so
        // these defaults exist before setBorderSize is called.
        selected = false;
        focusColor = Color.blue;
    }
	// XOR-decodes a string constant
	private static String toText(String s) {
		// Same position-based XOR scheme as DragReorderList.toText, with its own five keys; empty
		// input is returned unchanged.
		if(s.length() == 0) return s;
		char cipher[] = s.toCharArray();
		int clen = cipher.length;
		boolean loop = ((clen > 1));
		for (int i=0;!loop || (i<clen);i++) {
			char key;
			loop = true;
			switch (i%5) {
				case 0: key = 115; break;
				case 1: key = 107; break;
				case 2: key = 22; break;
				case 3: key = 117; break;
				default: key = 77;
			}
			cipher[i] ^= key;
		}
		return (new String(cipher));
	}
}
