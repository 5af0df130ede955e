/*
 * Shows a non-modal progress window with a message label above a progress bar, padded by empty
 * side panels. Each full constructor builds the components, applies the message and any bounds,
 * then packs and shows the dialog, so the dialog is on screen as soon as it is created. Showing
 * always recenters it on its owner, the owner's owner or the screen. runWorker stores a task count
 * and queues the shared worker on the event thread, and hideAndDispose closes the dialog from any
 * thread by moving the close onto that thread.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class ProgressDialog extends JDialog {


    /**
     * Written by runWorker just before the worker is queued, so it is set by the time the queued
     * worker runs on the event thread.
     */
    int taskCount = 0;
    String message;
    int minimumValue;
    int maximumValue;

    JPanel contentPanel = new JPanel();
    JLabel messageLabel = new JLabel();
    JProgressBar progressBar = new JProgressBar();

    /**
     * Owner passed to the constructor, or null when there is none; centerOnOwner measures against
     * it and its own owner.
     */
    Window owner = null;

    /**
     * Built once, with this dialog, and shared: every runWorker call queues this same instance.
     */
    Runnable worker = 
        new ProgressUpdater(this);
    
    

    public ProgressDialog(Frame owner, String title, String message, int minimum, int maximum) {
        super(owner, title, false);
        this.message = message;
        this.owner = owner;

        // A failure while building the components is only printed, and construction goes on to
        // pack and show the dialog.
        try {
            initComponents();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        updateMessage();
        // -1 means "keep the bar's default", 0 for the minimum and 100 for the maximum. The
        // minimum is set before the maximum, and the bar's model keeps minimum <= maximum by
        // moving the other bound if needed.
        if (minimum != -1) {
            this.setMinimum(minimum);
        }
        if (maximum != -1) {
            this.setMaximum(maximum);
        }

        // Packing first gives the dialog its real size, which the overridden setVisible needs to
        // compute the centered location.
        pack();
        setVisible(true);
    }


    public ProgressDialog(Frame owner, String title, String message) {
        this(owner, title, message, -1, -1);
    }


    /**
     * The cast picks the Frame constructor, since a bare null would fit both the Frame and the
     * JDialog overloads.
     */
    public ProgressDialog(String title, String message) {
        this((Frame) null, title, message);
    }


    /**
     * Same steps as the Frame constructor, for a dialog owned by another dialog.
     */
    public ProgressDialog(JDialog owner, String title, String message, int minimum, int maximum) {
        super(owner, title, false);
        this.message = message;
        this.owner = owner;

        try {
            initComponents();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }

        updateMessage();
        if (minimum != -1) {
            this.setMinimum(minimum);
        }
        if (maximum != -1) {
            this.setMaximum(maximum);
        }

        pack();
        setVisible(true);
    }


    public ProgressDialog(JDialog owner, String title, String message) {
        this(owner, title, message, -1, -1);
    }


    public ProgressDialog() {
        this((Frame) null, "", "", -1, -1);
    }


    
    void initComponents() throws Exception {
        // The window's close button does nothing, so only hideAndDispose or code holding the
        // dialog can close it.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        // The 30-pixel gaps, together with the empty panels added west, east and south, give the
        // bar a margin on three sides.
        contentPanel.setLayout(new BorderLayout(30, 30));

        getContentPane().add(contentPanel);

        progressBar.setPreferredSize(new Dimension(150, 25));
        progressBar.addChangeListener(new ProgressCompletionListener(this));

        contentPanel.add(messageLabel,  BorderLayout.NORTH);
        contentPanel.add(progressBar,  BorderLayout.CENTER);

        contentPanel.add(new JPanel(),  BorderLayout.WEST);
        contentPanel.add(new JPanel(),  BorderLayout.EAST);
        contentPanel.add(new JPanel(),  BorderLayout.SOUTH);
    }


    public void updateMessage() {
        messageLabel.setText(message);
    }


    public void setMinimum(int minimum) {
        progressBar.setMinimum(minimum);
    }


    public void setMaximum(int maximum) {
        progressBar.setMaximum(maximum);
    }


    public void setStringPainted(boolean paintBar) {
        progressBar.setStringPainted(paintBar);
    }


    public void setBorderPainted(boolean paintProgressBar) {
        progressBar.setBorderPainted(paintProgressBar);
    }


    /**
     * The parameter hides the field of the same name, so the explicit this is needed for the
     * store.
     */
    public void runWorker(int taskCount) {
        this.taskCount = taskCount;
        SwingUtilities.invokeLater(worker);
    }


    // The bar's listener closes it on the event thread, and a close from the owner's thread is
    // handed to the event thread too: a dispose off it while the event thread disposes the same
    // dialog may wait for ever.
    public void hideAndDispose() {
        if (!SwingUtilities.isEventDispatchThread()) {
            // Requeues this same method; on the event thread the check passes and the close runs.
            SwingUtilities.invokeLater(this::hideAndDispose);
            return;
        }
        setVisible(false);
        dispose();
    }


    @Override
    public void setVisible(boolean isVisible) {
        // Every show recenters, so a dialog that is hidden and shown again follows its owner's
        // current position.
        if (isVisible) {
            centerOnOwner();
        }
        super.setVisible(isVisible);
    }


    // Centers on the owner, else on the owner's owner if large enough, else on the screen.
    private void centerOnOwner() {
        Point location = null;

        // Example: owner 800x600 at (100,50) and dialog 200x100 give ((800-200)/2+100,
        // (600-100)/2+50) = (400,300). The comparison is strict, so an owner exactly the dialog's
        // size falls through to the other cases.
        if (owner != null && owner.getWidth() > getWidth() && owner.getHeight() > getHeight()) {
            location = new Point(
                    (owner.getWidth() - getWidth()) / 2 + owner.getX(),
                    (owner.getHeight() - getHeight()) / 2 + owner.getY());
        }
        else {
            Component possibleFrame = (owner == null) ? null : owner.getOwner();
            if (possibleFrame == null ||
                    possibleFrame.getWidth() <= getWidth() ||
                    possibleFrame.getHeight() <= getHeight()) {
                location = new Point(
                        (Toolkit.getDefaultToolkit().getScreenSize().width - getWidth()) / 2,
                        (Toolkit.getDefaultToolkit().getScreenSize().height - getHeight()) / 2);
            }
            else {
                location = new Point(
                        (possibleFrame.getWidth() - getWidth()) / 2 + possibleFrame.getX(),
                        (possibleFrame.getHeight() - getHeight()) / 2 + possibleFrame.getY());
            }
        }
        setLocation(location);
    }


    // Decodes an obfuscated string literal by XOR with a repeating five-value key.
    private static String decodeString(String source) {
        // Without this guard, the do-while would touch chars[0] of an empty array and throw.
        if (source.length() == 0) return source;
        char[] chars = source.toCharArray();
        int len = chars.length;
        int i = 0;
        do {
            // i mod 5 picks one of five key values, so the key repeats every five characters. XOR
            // undoes itself, so the same key applied twice returns the input.
            chars[i] ^= (char) ((i % 5 == 0) ? 13 : (i % 5 == 1) ? 44 : 
                (i % 5 == 2) ? 26 : (i % 5 == 3) ? 94 : 78);
            i++;
        }
        while (i < len);
        return new String(chars);
    }

}
