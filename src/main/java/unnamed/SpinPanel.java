package unnamed;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public class SpinPanel extends Panel {

    private final String text = decodeString("");
    private static final String sharedText = decodeString("");
    private static final int MODE_STILL = 0;
    private static final int MODE_FORWARD = 1;
    private static final int MODE_LOOP = 2;

    /**** member variables ****/
    private boolean locked = false;
    private boolean running = true; // Cleared by stop().
    private String status = "";
    private AnimationThread ticker; // Handles rotation thread.
    private PanelHost renderer; // Host that supplies images and size.
    private String source; // Name of the image source.
    private Image image; // Complete spinning object image.
    private int frameCount; // Number of frames.
    private int imageWidth; // Width of one frame.
    private int frameHeight; // Height of one frame.
    private int drawWidth; // Width of area image is drawn into.
    private int drawHeight; // Height of area image is drawn into.
    private Rectangle bounds = new Rectangle(); // Bounds for image.
    private int frame; // Current frame.
    private int dragStartFrame;
    private Point dragStart; // Position when drag starts.
    private MediaTracker tracker; // Tracks image.
    private Image buffer; // Used for double buffering.

    /**** methods ****/

    public SpinPanel() {
        addListeners();
        tracker = new MediaTracker(this);
    }

    public SpinPanel(PanelHost renderer, Image image, int frameCount) {
        this();
        setup(renderer, image, frameCount);
    }

    public SpinPanel(PanelHost renderer, String source, int frameCount) {
        this();
        this.source = source;
        this.image = renderer.getImage(source);
        setup(renderer, image, frameCount);
    }

    /**
     * Waits for an image to finish loading.
     */
    void waitForImage(Image image) {
        tracker.addImage(image, 0);
        try {
            tracker.waitForAll();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            tracker.removeImage(image);
        }
    } // waitForImage

    public void stop() {
        running = false;
    } // stop

    /**
     * Sets positions and sizes.
     */
    private void layoutImage() {
        imageWidth = image.getWidth(this);
        frameHeight = image.getHeight(this) / frameCount;

        // Calculate size of drawing area by comparing aspect ratios.
        if (imageWidth * renderer.getViewSize().height
                > renderer.getViewSize().width * frameHeight) {
            drawWidth = renderer.getViewSize().width;
            drawHeight = drawWidth * frameHeight / imageWidth;
        } else {
            drawHeight = renderer.getViewSize().height;
            drawWidth = drawHeight * imageWidth / frameHeight;
        }

        // Center drawing area.
        bounds.setLocation(
                (renderer.getViewSize().width - drawWidth) / 2,
                (renderer.getViewSize().height - drawHeight) / 2);
        bounds.setSize(drawWidth, drawHeight);
    } // layoutImage

    public void setup(PanelHost renderer, Image image, int frameCount) {
        // Get image and image parameters.
        this.renderer = renderer;

        // Wait until the image is fully loaded.
        this.renderer.setStatus(decodeString(""));
        waitForImage(image);
        this.image = image;
        this.frameCount = frameCount;

        // Continue initializing.
        layoutImage();
        this.renderer.setStatus("");
        frame = 0;
        startTimer();

        // Take focus so key events reach this panel.
        requestFocus();
    } // setup

    /**
     * Invoked when this component has been made displayable.
     */
    public void addNotify() {
        super.addNotify();
    } // addNotify

    private void addListeners() {
        addKeyListener(new CanvasKeyAdapter(this));
        addMouseListener(new PanelMouseAdapter(this));
        addMouseMotionListener(new PanelMotionAdapter(this));
        addComponentListener(new ImageResizeListener(this));
    }

    private void handleKeyPressed(KeyEvent e) {
        // Start animation.
        ticker.reset();
        ticker.setPaused(false);

        renderer.moveTo(new Point(), locked);

        // Handle arrow keys.
        switch (e.getKeyCode()) {
            case KeyEvent.VK_LEFT:
                stepForward();
                break;
            case KeyEvent.VK_RIGHT:
                stepBackward();
                break;
            default:
                // Unhandled, so don't repaint.
                return;
        } // switch
    } // keyPressed

    private void handleKeyReleased(KeyEvent e) {

        // Stop animation.
        ticker.setPaused(true);

        renderer.moveTo(new Point(), locked);

        // Repaint.
        repaint();
    } // keyReleased

    private void handleMousePressed(MouseEvent e) {
        ticker.reset();
        dragStart = e.getPoint();
        getSize();
        dragStartFrame = frame;

        renderer.moveTo(dragStart, locked);
    } // mousePressed

    private void handleMouseReleased(MouseEvent e) {
        ticker.setPaused(true);
        repaint();
    }

    private void handleMouseClicked(MouseEvent e) {
        Point p = e.getPoint();

        // Send clicks to renderer.
        renderer.setOrigin(p);

        // Repaint immediately.
        repaint();
    }

    private void handleMouseDragged(MouseEvent e) {
        ticker.setPaused(false);
        // Every 20 pixels of horizontal drag moves one frame.
        Point p = e.getPoint();
        int delta = dragStart.x - p.x;
        frame = ((dragStartFrame + delta / 20) % frameCount + frameCount)
                % frameCount;

        // Redraw in new position.
        repaint();
    }

    private void handleMouseMoved(MouseEvent e) {
        Point p = e.getPoint();
        renderer.moveTo(p, locked);
        renderer.setViewPoint(p);
    }

    /**
     * Draws a frame of the source image into the drawing bounds.
     */
    void drawFrame(Graphics g, int frame) {
        g.drawImage(
                image, // image
                bounds.x, bounds.y, // dstX1, dstY1
                bounds.x + bounds.width, bounds.y + bounds.height, // dstX2, dstY2
                0, frame * frameHeight, // srcX1, srcY1
                imageWidth, (frame + 1) * frameHeight, // srcX2, srcY2
                this); // observer
    }

    public void stepForward() {
        frame = ++frame % frameCount;
        repaint();
    } // stepForward

    public void stepBackward() {
        frame = (frame + frameCount - 1) % frameCount;
        repaint();
    } // stepBackward

    public void startAnimation() {
        ticker.showNext();
    } // startAnimation

    public void pauseAnimation() {
        ticker.showPrevious();
    } // pauseAnimation

    public void stopAnimation() {
        ticker.reset();
    } // stopAnimation

    /**
     * Renders the host's content and the current frame.
     */
    public void paint(Graphics g) {
        // Handle anything not drawn by spinner.
        renderer.paintFrame(g);

        // Display current frame of animation within the drawing bounds.
        drawFrame(g, frame);

        // Handle anything not drawn by spinner.
        renderer.paintOverlay(g);
    } // paint

    /**
     * Paints through the offscreen buffer instead of clearing the
     * background first.
     */
    public void update(Graphics g) {
        // Draw everything onto the offscreen image.
        Graphics gOff = buffer.getGraphics();
        try {
            paint(gOff);

            // Copy the offscreen image onto the screen.
            g.drawImage(buffer, 0, 0, this);
        } finally {
            // Dispose of the offscreen graphics whether or not
            // an error occurred.
            gOff.dispose();
        } // finally
    } // update

    /**
     * Starts the animation thread.
     */
    public void startTimer() {
        ticker = new AnimationThread(this, MODE_LOOP);
        ticker.start();
    } // startTimer

    static void forwardMouseMoved(SpinPanel panel, MouseEvent evt) {
        panel.handleMouseMoved(evt);
    }

    static void forwardMouseDragged(SpinPanel panel, MouseEvent e) {
        panel.handleMouseDragged(e);
    }

    static void forwardMouseClicked(SpinPanel panel, MouseEvent e) {
        panel.handleMouseClicked(e);
    }

    static void forwardMouseReleased(SpinPanel panel, MouseEvent e) {
        panel.handleMouseReleased(e);
    }

    static void forwardMousePressed(SpinPanel panel, MouseEvent evt) {
        panel.handleMousePressed(evt);
    }

    static void forwardKeyReleased(SpinPanel panel, KeyEvent e) {
        panel.handleKeyReleased(e);
    }

    static void forwardKeyPressed(SpinPanel panel, KeyEvent e) {
        panel.handleKeyPressed(e);
    }

    static void relayout(SpinPanel panel) {
        panel.layoutImage();
    }

    static Image setBuffer(SpinPanel panel, Image buffer) {
        return panel.buffer = buffer;
    }

    static Image getBuffer(SpinPanel panel) {
        return panel.buffer;
    }

    static int setFrame(SpinPanel panel, int frame) {
        return panel.frame = frame;
    }

    static int getFrame(SpinPanel panel) {
        return panel.frame;
    }

    static int nextFrame(SpinPanel panel) {
        return ++panel.frame;
    }

    static int previousFrame(SpinPanel panel) {
        return --panel.frame;
    }

    static int getFrameCount(SpinPanel panel) {
        return panel.frameCount;
    }

    static boolean isRunning(SpinPanel panel) {
        return panel.running;
    }

    static boolean setLocked(SpinPanel panel, boolean locked) {
        return panel.locked = locked;
    }

    static boolean isLocked(SpinPanel panel) {
        return panel.locked;
    }

    private static String decodeString(String text) {
        char[] chars = text.toCharArray();
        int length = chars.length;
        int index = 0;
        boolean done = length <= 1;
        for (;;) {
            if (!done) {
                done = true;
                continue;
            }
            if (index >= length) {
                break;
            }
            done = false;
            int col = index % 5;
            char[] buffer = chars;
            int offset = index;
            for (;;) {
                char current = buffer[offset];
                int key;
                switch (col) {
                    case 0:
                        key = 84;
                        break;
                    case 1:
                        key = 67;
                        break;
                    case 2:
                        key = 24;
                        break;
                    case 3:
                        key = 118;
                        break;
                    default:
                        key = 93;
                        break;
                }
                buffer[offset] = (char) (current ^ key);
                ++index;
                if (length != 0) {
                    done = true;
                    break;
                }
                buffer = chars;
                offset = length;
            }
        }
        return new String(chars);
    }
}
