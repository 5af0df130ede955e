package app.ui;

/**
 * Display a Splash screen over the parent frame until the parent is shown
 *   When the parent is shown, this Window hides itself automatically
 */
public class SplashWindow extends java.awt.Window {
    
    java.awt.Image image = null;



    /**
     * Initialize without an image
     * @param parent parent frame for this window to track and close with
     */
    public SplashWindow(java.awt.Frame parent) {
        super(parent);
        setLayout(null);
        setSize(407, 285);
        setVisible(false);
    }



    /**
     * Initialize with an image
     * @param parent parent frame for this window to track and close with
     * @param imageFileName the filename of the image to draw on the splash screen
     */
    public SplashWindow(java.awt.Frame parent, java.lang.String imageFileName) {
        this(parent);

        parent.addComponentListener(new SplashCloseAdapter(this));

        java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();

        try {
            image = toolkit.getImage(imageFileName);
            java.awt.MediaTracker m;
            m = new java.awt.MediaTracker(this);
            m.addImage(image,0);
            m.waitForID(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // calculate center
        java.awt.Dimension screenSize = toolkit.getScreenSize();
        java.awt.Dimension imageSize  = image.getWidth(this) < 0 || image.getHeight(this) < 0 ? getSize() : new java.awt.Dimension(image.getWidth(this), image.getHeight(this));
        setSize(imageSize);
        setLocation((screenSize.width-imageSize.width)/2,(screenSize.height-imageSize.height)/2);
    
        // show ourselves
        setVisible(true);
        toFront();
    }



    /**
     * Paint the image
     * @param g graphics context
     */
    @Override
    public void paint (java.awt.Graphics g) {
        g.drawImage(image, 0, 0, getSize().width, getSize().height, this);
    }


}
