/*
 * Modal dialog that shows a set of page images as a column of thumbnail toggle buttons beside a
 * crop panel, lets the user rotate every page left or right, and on OK writes the crop ratios and
 * the net rotation count into an ImageSettings object. Images either come from the caller or, when
 * none are passed, are loaded from the settings' file list and scaled down to fit 400x300. The
 * constructor builds the layout, styles the buttons, sizes the label, builds the thumbnails and
 * then places the window, in that order. The static flag changes several branches: button sizing,
 * window placement, a second thumbnail pass and an open counter.
 */
package unnamed;

import app.ui.dialog.PaddedFlowLayout;
import app.filechooser.Resources;

import app.button.ui.BevelButtonUI;

import app.icons.IconRegistry;

import ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class Flags extends JDialog {
	
	/**
	 * Page images shown in the thumbnails and the crop panel; rotation replaces the entries in
	 * place, and clearImages sets the field to null.
	 */
	Image[] images=null;
	/**
	 * Number of images the last buildThumbnails call expected; zero or less makes that call return
	 * early.
	 */
	int imageCount;
	/**
	 * Net rotation steps: plus one for each right turn and minus one for each left turn. For
	 * example, two right turns and one left turn give 1, which confirmOk stores as the rotation.
	 */
	int count=0;
	Frame owner;
	ImageSettings settings=null;
	BorderLayout mainLayout = new BorderLayout();
	BorderLayout sideLayout = new BorderLayout(10,0);
	BorderLayout middleLayout = new BorderLayout();
	BorderLayout bottomLayout = new BorderLayout();
	PaddedFlowLayout thumbnailLayout = new PaddedFlowLayout(false, false);
	PaddedFlowLayout buttonLayout = new PaddedFlowLayout(1,30,5,true,false);
	FlowLayout buttonFlow = new FlowLayout(FlowLayout.TRAILING, 20, 10);
	JPanel contentPanel = new JPanel();
	JPanel buttonPanel = new JPanel();
	JButton okButton = new JButton();
	JButton cancelButton = new JButton();
	JPanel framePanel = new JPanel();
	JPanel centerPanel = new JPanel();
	JButton nextButton = new JButton();
	JButton prevButton = new JButton();
	JPanel leftPanel = new JPanel();
	JPanel rightPanel = new JPanel();
	JScrollPane scrollPane = new JScrollPane();
	JPanel thumbnailPanel = new JPanel();
	JPanel previewPanel = new JPanel();
	JLabel infoLabel = new JLabel();
	JLabel sizeLabel = new JLabel();
	/**
	 * Crop view for the current page; it receives sizeLabel, and confirmOk reads its four crop
	 * ratios back into the settings.
	 */
	PageCropPanel cropPanel= new PageCropPanel(sizeLabel,IconRegistry.icon101.getImage(),IconRegistry.icon101.getImage(),IconRegistry.icon102.getImage(),IconRegistry.icon102.getImage());
	FlowLayout previewFlow = new FlowLayout();
	/**
	 * Shared by every instance: when it is non-zero, the dialog centres on the screen, the OK
	 * button's own size is used for both buttons, thumbnails are built a second time and
	 * JFrmPrj.openCount is incremented.
	 */
	public static int flag;

	/**
	* Basic constructor.
	* @param newOwner the Frame that called this dialog
	* @param newSettings the current settings for this dialog
	* @param title the String for the dialog window title
	*/
	public Flags(Frame newOwner, ImageSettings newSettings, String title) {
		// Passes null images, so the constructor below loads them from the settings' files.
		this(newOwner, newSettings, title, null);
	}

	/**
	* Basic constructor.
	* @param newOwner the Frame that called this dialog
	* @param newSettings the current settings for this dialog
	* @param title the String for the dialog window title
	*/
	public Flags(Frame newOwner, ImageSettings newSettings, String title,
														Image[] newImages) {
		super(newOwner, title, true);

		this.images = newImages;
		this.owner = newOwner;
		this.settings = newSettings;

		// A failure in any of the three setup steps is only printed, and construction goes on with
		// whatever was built so far. setupButtons must follow buildLayout because it measures
		// button text set there.
		try {
			buildLayout();
			setupButtons();
			measureLabel();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// With no images passed, ZERO loads them from the settings' files. ONE only rebuilds the
		// buttons from the images array that is already filled.
		if(images == null) {
			buildThumbnails(ZERO);
			if(flag!= 0)
				buildThumbnails(ONE);
		} else {
			buildThumbnails(ONE);
		}
		positionWindow();
		AppStatus.updateMemoryLabels();
		System.gc();
	}

	/**
	* Lays out all components for this dialog.
	* @throws java.lang.Exception if there are any errors
	*/
	void buildLayout() throws Exception {
		setResizable(false);
		setSize(new Dimension(640, 440));

		/* OK button is default */
		getRootPane().setDefaultButton(okButton);

		/* Add basic listeners */
		addComponentListener(new FrameShownListener(this));
		addWindowListener(new FlagsCloseAdapter(this));

		/* MainPanel with most components */
		contentPanel.setLayout(mainLayout);

		addMouseListener(new FlagsClickAdapter(this));
		/* Setup up main panel contents */
		okButton.setMargin(new Insets(0, 5, 0, 5));
		okButton.setContentAreaFilled(false);
		okButton.setText(decodeString(""));
		okButton.setMnemonic('O');
		okButton.addActionListener( new FlagsOkListener(this));
		cancelButton.setMargin(new Insets(0, 5, 0, 5));
		cancelButton.setContentAreaFilled(false);
		cancelButton.setText(decodeString(""));
		cancelButton.setMnemonic('C');
		cancelButton.addActionListener( new FlagsCancelListener(this));

		buttonPanel.setLayout(buttonFlow);

		framePanel.setLayout(sideLayout);

		prevButton.setMargin(new Insets(2, 5, 2, 5));
		prevButton.setBorder(BorderFactory.createEmptyBorder(2, 2, 5, 2));
		prevButton.setToolTipText(decodeString(""));
		prevButton.setFocusPainted(false);
		prevButton.setContentAreaFilled(false);
		prevButton.setIcon(IconRegistry.icon075);
		prevButton.setPressedIcon(IconRegistry.icon077);
		prevButton.setRolloverIcon(IconRegistry.icon076);
		prevButton.addActionListener(new FlagsRotateLeftListener(this));
		nextButton.setMargin(new Insets(2, 3, 2, 3));
		nextButton.setBorder(BorderFactory.createEmptyBorder(2, 2, 5, 2));
		nextButton.setToolTipText(decodeString(""));
		nextButton.setFocusPainted(false);
		nextButton.setContentAreaFilled(false);
		nextButton.setIcon(IconRegistry.icon072);
		nextButton.setPressedIcon(IconRegistry.icon074);
		nextButton.setRolloverIcon(IconRegistry.icon073);
		nextButton.addActionListener(new FlagsRotateRightListener(this));
		centerPanel.setLayout(middleLayout);
		rightPanel.setLayout(bottomLayout);

		scrollPane.setHorizontalScrollBarPolicy(
									ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollPane.getViewport().setBackground(new Color(174, 189, 223));
		scrollPane.setOpaque(false);
		infoLabel.setText(decodeString(""));
		previewPanel.setLayout(previewFlow);
 		previewPanel.setBackground(Color.lightGray);
		previewPanel.setOpaque(false);
		thumbnailPanel.setBackground(Color.lightGray);
		thumbnailPanel.setOpaque(false);
		thumbnailPanel.setLayout(thumbnailLayout);

		/* Setup up main panel borders */
		framePanel.setBorder(BorderFactory.createEtchedBorder());

		/* Set main panel color scheme */
		cropPanel.addMouseListener(new CropPanelClickAdapter(this));
		centerPanel.setBackground(new Color(174, 189, 223));
		leftPanel.setBackground(new Color(174, 189, 223));
		rightPanel.setBackground(new Color(174, 189, 223));
		buttonPanel.setOpaque(false);

		/* Setup up main panel layouts */
		buttonFlow.setHgap(10);

		/* Assemble main panel */
		this.getContentPane().add(contentPanel);
		buttonPanel.add(okButton, null);
		buttonPanel.add(cancelButton, null);
		contentPanel.add(framePanel, BorderLayout.CENTER);
		framePanel.add(centerPanel, BorderLayout.EAST);
		centerPanel.add(leftPanel, BorderLayout.CENTER);
		leftPanel.add(previewPanel, null);
		leftPanel.add(prevButton, null);
		leftPanel.add(nextButton, null);
		centerPanel.add(rightPanel, BorderLayout.EAST);
		centerPanel.add(buttonPanel, BorderLayout.SOUTH);
		rightPanel.add(scrollPane, BorderLayout.CENTER);
		previewPanel.add(infoLabel, null);
		previewPanel.add(sizeLabel, null);
		framePanel.add(cropPanel, BorderLayout.CENTER);
		scrollPane.getViewport().add(thumbnailPanel, null);
		if(flag!=0)
			JFrmPrj.openCount++;
	}

	/**
	* Positions this dialog relative to its owner or center of the screen.
	*/
	private void positionWindow() {
		// Centring on the owner: an owner 1024 wide at x 100 with this 640-wide dialog gives x =
		// (1024 - 640) / 2 + 100 = 292.
		if(flag==0&&(owner != null))
			setLocation((owner.getWidth() - getWidth()) / 2 + owner.getX(),
						(owner.getHeight() - getHeight()) / 2 + owner.getY());
		else
			setLocation((Toolkit.getDefaultToolkit().getScreenSize().width - getWidth()) / 2,
						(Toolkit.getDefaultToolkit().getScreenSize().height - getHeight()) / 2);
	}

	/**
	* Sets up the buttons based on what operating system we are running under.
	*/
	private void setupButtons() {
		// OS type 1 uses the padded flow layout. If flag is non-zero it also falls through to the
		// bevel styling that types 2 to 4 get; other types keep the default look.
		switch (LocaleSettings.getOsType()) {
			case 1:
				buttonPanel.setLayout(buttonLayout);
				if (flag == 0)
					break;
			case 2:
			case 3:
			case 4:
				okButton.setUI(
					new BevelButtonUI(Theme.LIGHT, Theme.MID_BLUE, Theme.SOFT_BLUE, Theme.DARK_BLUE, Theme.DARK_BLUE, BevelButtonUI.RAISED_STYLE, true));
				cancelButton.setUI(
					new BevelButtonUI(Theme.LIGHT, Theme.MID_BLUE, Theme.SOFT_BLUE, Theme.DARK_BLUE, Theme.DARK_BLUE, BevelButtonUI.RAISED_STYLE, true));
				okButton.setFocusPainted(false);
				cancelButton.setFocusPainted(false);
				break;
			default:
				break;
		}
		/* both buttons take the wider of the two preferred sizes */
		okButton.setPreferredSize(flag != 0 || okButton.getPreferredSize().width >
									cancelButton.getPreferredSize().width ?
									okButton.getPreferredSize() :
									cancelButton.getPreferredSize());
		cancelButton.setPreferredSize(
										okButton.getPreferredSize());
		okButton.setText(Resources.getString(decodeString("")));
		cancelButton.setText(Resources.getString(decodeString("")));
		prevButton.setToolTipText(Resources.getString(decodeString("")));
		nextButton.setToolTipText(Resources.getString(decodeString("")));
		infoLabel.setText(Resources.getString(decodeString("")));
	}

	/**
	 * Fixes sizeLabel's preferred size to the width of one measured string and the height of one
	 * line of its font, so the layout reserves that space whatever text the label later shows.
	 */
	private void measureLabel() {
		FontMetrics metrics = sizeLabel.getFontMetrics(sizeLabel.getFont());
		int width =metrics.stringWidth(decodeString(""));
		int height=metrics.getHeight();

		sizeLabel.setPreferredSize(new Dimension(width,height));
	}
/**
* Builds all the thumbnail buttons and creates an array of images.
*/
private void buildThumbnails(int control) {
	// ONE counts the images already held, and ZERO counts the settings' files before loading them.
	if (control ==ONE) imageCount = (images == null) ? 0 : images.length;
	else if (control ==ZERO) imageCount = settings.getFiles().length;
	if (imageCount <= 0) return;

	switch (control) {
		case ZERO: loadImages(); break;
	}

	// Waits until the first image is loaded. AWT reports -1 for a width or height that is not yet
	// known.
	FileImageUtil.waitForImage(this,images[0]);
	int width = images[0].getWidth(this);
	int height = images[0].getHeight(this);

	/* thumbnails keep the aspect ratio of the first image inside the button */
	int buttonSize = 80;
	// Thumbnails fit a 70-pixel square inside an 80-pixel button, with the first image's
	// proportions. A 400x300 image gives 70x52 (70*300/400), and a 300x400 image gives 52x70.
	int thumbWidth = buttonSize - 10;
	int thumbHeight = thumbWidth;
	if (width > height)
		thumbHeight = thumbWidth * height / width;
	else
		thumbWidth = thumbHeight * width / height;

	PageToggleButton thumbButton;
	JScrollBar scrollBar;
	ButtonGroup group;
	Image thumbnail;

	// The group lets only one thumbnail stay selected at a time.
	group = new ButtonGroup();

	// The scroll position is saved before the panel is emptied and restored after refilling, so
	// rebuilding after a rotation keeps the list where the user left it.
	Point p = scrollPane.getViewport().getViewPosition();

	thumbnailPanel.removeAll();

	for (int i = 0; i < images.length; i++) {
		FileImageUtil.waitForImage(this, images[i]);
		thumbnail = images[i].getScaledInstance(thumbWidth,thumbHeight,Image.SCALE_DEFAULT);
		FileImageUtil.waitForImage(this, thumbnail);
    // Each button carries its index i into images.
    thumbButton = new PageToggleButton(this, new ImageIcon(thumbnail), i);
		thumbButton.setPreferredSize(
				new Dimension(buttonSize, buttonSize));

		thumbButton.addActionListener(new SelectionActionListener(this));
		thumbButton.setUI(
			new ui.button.border.BevelButtonUI(new Color(255), Color.yellow, ui.button.border.BevelButtonUI.STYLE_LIGHT));
		group.add(thumbButton);
		thumbnailPanel.add(thumbButton);
	}
	// Fixes the column at one button wide plus 25 pixels for the scroll bar and border, which is
	// 105 in total; the height is left as it was.
	scrollPane.setPreferredSize(new Dimension(buttonSize+25,
										scrollPane.getPreferredSize().height));
	scrollBar = scrollPane.getVerticalScrollBar();
	scrollBar.setMinimum(buttonSize);

	scrollPane.setVerticalScrollBar(scrollBar);
	scrollPane.getViewport().setViewPosition(p);
	System.gc();
}

/**
* Loads all images found in the file array of the settings object.
*/
private void loadImages() {
	File[] files = settings.getFiles();
	imageCount = files.length;
	if(imageCount <= 0) return;
	images = new Image[imageCount];

	// Only the first file sets the target size. If it needs scaling, every later image is scaled
	// to the same width and height whatever its own size; if not, no later image is scaled.
	Image tempImg = FileImageUtil.loadImage(this, files[0].getAbsolutePath());
	boolean scaled=false;
	int width = tempImg.getWidth(this);
	int height= tempImg.getHeight(this);
	// Height over width is compared with 0.75, the ratio of the 400x300 box.
	float ratio = (float) height/width;

	/* images larger than 400x300 are scaled down to fit */
	if(width<400 && height<300) {
		images[0]=tempImg;
	} else {
		// Taller than 3:4 fits the height, otherwise it fits the width. For example, 600x1000 has
		// ratio 1.67 and becomes 180x300, while 800x600 has ratio 0.75 and becomes 400x300.
		if(ratio>0.75) {
			height=300;
			width=(int) (height/ratio);
		} else {
			width=400;
			height=(int) (width*ratio);
		}
		scaled=true;
		images[0] = tempImg.getScaledInstance(width,height,Image.SCALE_DEFAULT);
		FileImageUtil.waitForImage(this, images[0]);
	}

	for (int i = 1; i < imageCount; i++) {
		tempImg = Toolkit.getDefaultToolkit().getImage(files[i].getAbsolutePath());
		images[i]=scaled ? tempImg.getScaledInstance(width,height,Image.SCALE_DEFAULT)
			:tempImg;
		FileImageUtil.waitForImage(this, images[i]);
	}
tempImg = null;
System.gc();		//try to run the garbage collector
}

	/**
	 * Gives the crop panel the current images and resets it to the first page. The component
	 * listener calls this through onResize.
	 */
	private void refreshCropPanel() {
		cropPanel.setPages(images);
		cropPanel.setCurrentPage(0);
	}

	/**
	 * Rotates all the images and calls rotateImage on each one of them.
	 *
	 * Adds a value to the count of the rotations.
	 *
	 * @param rotation
	 *            - 1 increments the rotation count, any other value
	 *            decrements it; passed on to rotateImage.
	 */
	private void rotateAll(int rotation) {
		if (rotation == 1) {
			count++;
		} else
			count--;

		// Each image adds 100 / length percent to the bar. With 4 images it reports 0, 25, 50, 75
		// and 100.
		ProgressDialog prgr = new ProgressDialog(this, Resources.getString(decodeString("")), Resources.getString(decodeString("")));
		float x = 0.0F;
		float loc = 100.0F / images.length;
		prgr.runWorker((int)x);

		for (int i = 0; i < images.length; i++) {
 			// The rotated image replaces the original in the shared array, so the thumbnails and
 			// the crop panel must be rebuilt from it afterwards.
 			images[i] = FileImageUtil.rotateImage(this, images[i], rotation);
 			x+=loc;
			prgr.runWorker((int)x);
			System.gc();
		}

		prgr.hideAndDispose();
	}

	/**
	 * Returns the array of images.
	 *
	 * @return the image array
	 */
	public Image[] getImages() {
		return images;
	}

	/**
	 * Disposes all references to the loaded images to allow built-in garbage
	 * collector to clear memory use resources.
	 */
	public void clearImages() {
		// Also drops the settings reference, so a call to confirmOk or cancel after this one has
		// no settings to work with.
		images = null;
		settings = null;
	}

	/**
	 * Hides and disposes this dialog.
	 */
	private void closeWindow() {
		setVisible(false);
		dispose();
	}

	/**
	 * Rotates every page, rebuilds the thumbnails from the rotated array, then hands that array to
	 * the crop panel.
	 */
	private void rotateAndRefresh(int rotation) {
		rotateAll(rotation);
		buildThumbnails(ONE);
		cropPanel.setPages(images);
	}

	/**
	 * Runs the code for activating when the ok button is pressed.
	 */
	private void confirmOk() {
		// The crop ratios and rotation count must be stored before settings.apply runs, and
		// clearImages must come last because it sets settings to null.
		AppDirectories.cycleState();
		settings.setOffsetX(cropPanel.getCropRatioX());
		settings.setOffsetY(cropPanel.getCropRatioY());
		settings.setScaleX(cropPanel.getCropRatioWidth());
		settings.setScaleY(cropPanel.getCropRatioHeight());
		settings.setRotation(count);
		// Sends the closing event through the window listeners synchronously, so the close
		// handling runs before apply.
		dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
		settings.apply();
		clearImages();
		}

	/**
	 * Runs the code for activating when the cancel button is pressed.
	 */
	private void cancel() {
		dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
		clearImages();
	}

/** listeners **/
	void printSize(MouseEvent e) {
		System.err.println(this.getSize());
	}

	void onOk(ActionEvent actionEvent) {
		confirmOk();
	}

	void onCancel(ActionEvent actionEvent) {
		cancel();
	}

	void onClose(WindowEvent windowEvent) {
		closeWindow();
	}

	void printCropSize(MouseEvent e) {
		System.err.println(cropPanel.getSize());
	}

	void onResize(ComponentEvent e) {
		refreshCropPanel();
	}

	void onRotateLeft(ActionEvent e) {
		// Left passes 2 and right passes ONE, so rotateAll decrements count for left and
		// increments it for right.
		new RotationThread(this, 2).start();
	}

	void onRotateRight(ActionEvent e) {
		new RotationThread(this, ONE).start();
	}

	/**
	 * Static entry point that lets code outside an instance reach the private rotateAndRefresh of
	 * the given dialog.
	 */
	static void rotateFrom(Flags main, int rotation) {
		main.rotateAndRefresh(rotation);
	}

	/**
	 * Control values for buildThumbnails: ZERO loads images from the settings' files, and ONE
	 * reuses the images array.
	 */
	private static final int ZERO				=0x0;
	private static final int ONE			=0x1;

	/* reverses the XOR encoding of the string constants */
	private static String decodeString (String toDecode) {
	  // Returns at once on empty input, because the do-while below would otherwise read chars[0]
	  // of an empty array.
	  if (toDecode.length() == 0) return toDecode;
	  char chars[] = toDecode.toCharArray();
	  int i=ZERO;
	  do {
              // The five-value key repeats by position modulo 5. XOR is its own inverse, so
              // applying the method twice returns the input.
              switch (i%5)
              {
                      case 0 : chars[i]= (char) (chars[i]^8);break;
                      case 1 : chars[i]= (char) (chars[i]^115);break;
                      case 2 : chars[i]= (char) (chars[i]^82);break;
                      case 3 : chars[i]= (char) (chars[i]^118);break;
                      default : chars[i]= (char) (chars[i]^33);break;
            		}
		i++;
	  } while (i<chars.length);
	return new String(chars);}
}
