package unnamed;

import app.FileChooserFactory;
import app.filechooser.FileListPanel;
import app.filechooser.ImagePreview;
import app.icons.IconLoader;
import app.icons.IconRegistry;
import app.ui.DragReorderList;
import app.ui.DraggableImagePanel;
import app.ui.FileList;
import app.ui.dialog.ImagePanel;
import imaging.PageImages;
import imaging.ReportBuilder;
import movie.QtUtil;
import ui.Theme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Locale;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.filechooser.FileFilter;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoManager;

/**
* The main window: the frame list, the frame editor, the preview and the
* tools that act on them; its main method starts the program.
*/
public class JFrmPrj extends JFrame {
	/* Always-0 guards read across the tree */
	public static int counter;
	public static int flowCounter;
	public static int flags;
	public static int cF;
	static int openCount;

	/* The one main window */
	static JFrmPrj frame;

	JProgressBar progressBar = new JProgressBar();
	JLabel totalMemoryLabel = new JLabel();
	JLabel freeMemoryLabel = new JLabel();
	FileList imageListBox = new FileList();
	InputCanvas previewPanel;
	DefaultSettings projectSettings;
	boolean modified;
	/* The worker that builds the object movie, null when none runs */
	volatile Thread movieThread;

	JButton openButton = new JButton();
	JButton saveButton = new JButton();
	JButton saveAsButton = new JButton();
	JButton closeButton = new JButton();
	JButton uploadButton = new JButton();
	JButton downloadButton = new JButton();
	JButton disconnectButton = new JButton();
	JButton removeButton = new JButton();
	JButton clearButton = new JButton();
	JButton sortButton = new JButton();
	JButton exportButton = new JButton();
	JButton selectAllButton = new JButton();
	JButton deselectAllButton = new JButton();
	JButton zoomInButton = new JButton();
	JButton zoomOutButton = new JButton();
	JButton rotateLeftButton = new JButton();
	JButton rotateRightButton = new JButton();
	JButton cropButton = new JButton();
	JButton previewButton = new JButton();
	JButton moveUpButton = new JButton();
	JButton moveDownButton = new JButton();
	JButton renameButton = new JButton();
	JButton printButton = new JButton();
	JButton propertiesButton = new JButton();
	JButton infoButton = new JButton();
	JButton resetButton = new JButton();
	JButton flipHorizontalButton = new JButton();
	JButton flipVerticalButton = new JButton();
	JToggleButton gridButton = new JToggleButton();
	JToggleButton modeOneButton = new JToggleButton();
	JToggleButton modeTwoButton = new JToggleButton();
	JToggleButton subModeFourButton = new JToggleButton();
	JToggleButton subModeFiveButton = new JToggleButton();
	JRadioButtonMenuItem modeOneItem = new JRadioButtonMenuItem();
	JRadioButtonMenuItem modeTwoItem = new JRadioButtonMenuItem();
	JCheckBoxMenuItem gridItem = new JCheckBoxMenuItem();
	JCheckBoxMenuItem previewItem = new JCheckBoxMenuItem();

	/* The frame editor (its view is the selected frame's panel) and the frame scroll bar */
	JScrollPane editorPane = new JScrollPane();
	/**
	 * Starts with the single position 0 until refreshView sets the maximum to the frame count.
	 */
	JScrollBar frameScrollBar = new JScrollBar(JScrollBar.VERTICAL, 0, 1, 0, 1);
	FrameKeyReleaseAdapter frameKeyAdapter = new FrameKeyReleaseAdapter(this);

	/* The crop and turn settings of the loaded images, the project file, the list edits */
	ImageSettings imageSettings;
	File projectFile;
	UndoManager undoManager = new UndoManager();
	/* The grid over the editor, made when first shown */
	ImagePanel gridPane;

	public static void main(String[] args) {
		// The window is built and shown on the event thread, not on the main thread.
		SwingUtilities.invokeLater(() -> new JFrmPrj().setVisible(true));
	}

	public JFrmPrj() {
		// Set first, so code that reaches JFrmPrj.frame while the window is being built already
		// sees this one.
		frame = this;
		AppStatus.setFrame(this);
		PageImages.setFrame(this);
		Theme.applyLookAndFeel(getRootPane());
		projectSettings = new DefaultSettings();
		// This must follow the DefaultSettings above, because the restored values are written into
		// projectSettings.
		loadSettings(null);
		try {
			buildWindow();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after buildWindow, so the buttons it enables or disables already exist.
		AppStatus.updateButtons();
	}

	/**
	* Lays out the toolbar, the menus, the frame list, the editor, the preview
	* and the status bar, and joins each to its handler.
	*/
	private void buildWindow() throws Exception {
		// Closing is left to the listener; handleClose can keep the window open when the user
		// cancels or a save does not complete.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new MainFrameCloseListener(this));
		addComponentListener(new FrameResizeRefreshListener(this));

		JToolBar toolBar = new JToolBar();
		addTool(toolBar, openButton, "openButton", IconRegistry.icon001, new FrmPrjOpenRelay(this));
		addTool(toolBar, saveButton, "saveButton", IconRegistry.icon002, new FrmPrjSaveRelay(this));
		addTool(toolBar, saveAsButton, "saveAsButton", IconRegistry.icon003, new FrmPrjSaveProjectRelay(this));
		addTool(toolBar, closeButton, "closeButton", IconRegistry.icon004, new PrjExitActionHandler(this));
		toolBar.addSeparator();
		addTool(toolBar, removeButton, "removeButton", IconRegistry.icon005, new FrmPrjRemoveSelectedRelay(this));
		addTool(toolBar, clearButton, "clearButton", IconRegistry.icon006, new FrmPrjClearListRelay(this));
		addTool(toolBar, sortButton, "sortButton", IconRegistry.icon007, new FrmPrjSortByNameRelay(this));
		addTool(toolBar, moveUpButton, "moveUpButton", IconRegistry.icon008, new FrmPrjMoveUpRelay(this));
		addTool(toolBar, moveDownButton, "moveDownButton", IconRegistry.icon009, new FrmPrjMoveDownRelay(this));
		addTool(toolBar, selectAllButton, "selectAllButton", IconRegistry.icon010, new FrmPrjSelectAllRelay(this));
		addTool(toolBar, deselectAllButton, "deselectAllButton", IconRegistry.icon011, new FrmPrjDeselectAllRelay(this));
		toolBar.addSeparator();
		addTool(toolBar, modeOneButton, "modeOneButton", IconRegistry.icon012, e -> setViewMode(AppStatus.MODE_1));
		addTool(toolBar, modeTwoButton, "modeTwoButton", IconRegistry.icon013, e -> setViewMode(AppStatus.MODE_2));
		addTool(toolBar, subModeFourButton, "subModeFourButton", IconRegistry.icon014, e -> setSubMode(AppStatus.MODE_4));
		addTool(toolBar, subModeFiveButton, "subModeFiveButton", IconRegistry.icon015, e -> setSubMode(AppStatus.MODE_5));
		toolBar.addSeparator();
		addTool(toolBar, zoomInButton, "zoomInButton", IconRegistry.icon016, new FrmPrjZoomInRelay(this));
		addTool(toolBar, zoomOutButton, "zoomOutButton", IconRegistry.icon017, new FrmPrjZoomOutRelay(this));
		addTool(toolBar, resetButton, "resetButton", IconRegistry.icon018, new FrmPrjResetZoomRelay(this));
		// Five buttons share one relay. rotateImages tells them apart by event source, and any
		// other source counts as a vertical flip.
		addTool(toolBar, rotateLeftButton, "rotateLeftButton", IconRegistry.icon019, new FrmPrjRotateImagesRelay(this));
		addTool(toolBar, rotateRightButton, "rotateRightButton", IconRegistry.icon020, new FrmPrjRotateImagesRelay(this));
		addTool(toolBar, flipHorizontalButton, "flipHorizontalButton", IconRegistry.icon021, new FrmPrjRotateImagesRelay(this));
		addTool(toolBar, flipVerticalButton, "flipVerticalButton", IconRegistry.icon022, new FrmPrjRotateImagesRelay(this));
		addTool(toolBar, cropButton, "cropButton", IconRegistry.icon023, new FrmPrjRotateImagesRelay(this));
		addTool(toolBar, gridButton, "gridButton", IconRegistry.icon024, new FrmPrjToggleGridRelay(this));
		toolBar.addSeparator();
		addTool(toolBar, previewButton, "previewButton", IconRegistry.icon025, new FrmPrjPreviewImageRelay(this));
		addTool(toolBar, exportButton, "exportButton", IconRegistry.icon026, new FrmPrjExportImagesRelay(this));
		addTool(toolBar, propertiesButton, "propertiesButton", IconRegistry.icon027, new FrmPrjShowPropertiesRelay(this));
		addTool(toolBar, infoButton, "infoButton", IconRegistry.icon028, new FrmPrjShowAboutRelay(this));

		JMenuBar menuBar = new JMenuBar();
		JMenu fileMenu = addMenu(menuBar, "fileMenu", IconRegistry.icon029);
		addItem(fileMenu, new JMenuItem(), "openItem", IconRegistry.icon001, new PrjOpenActionHandler(this));
		addItem(fileMenu, new JMenuItem(), "addItem", IconRegistry.icon030, new PrjAddActionHandler(this));
		addItem(fileMenu, new JMenuItem(), "reloadItem", IconRegistry.icon031, new FrmPrjReloadFilesRelay(this));
		addItem(fileMenu, new JMenuItem(), "openProjectItem", IconRegistry.icon032, new FrmPrjOpenProjectRelay(this));
		addItem(fileMenu, new JMenuItem(), "saveItem", IconRegistry.icon002, new PrjSaveActionHandler(this));
		fileMenu.addSeparator();
		addItem(fileMenu, new JMenuItem(), "chooseOutputItem", IconRegistry.icon033, new FrmPrjChooseOutputRelay(this));
		addItem(fileMenu, new JMenuItem(), "exportItem", IconRegistry.icon026, new PrjExportActionHandler(this));
		addItem(fileMenu, new JMenuItem(), "startProcessingItem", IconRegistry.icon034, new FrmPrjStartProcessingRelay(this));
		addItem(fileMenu, new JMenuItem(), "cancelProcessingItem", IconRegistry.icon035, new FrmPrjCancelProcessingRelay(this));
		fileMenu.addSeparator();
		addItem(fileMenu, new JMenuItem(), "settingsItem", IconRegistry.icon036, new PrjSettingsActionHandler(this));
		addItem(fileMenu, new JMenuItem(), "exitItem", IconRegistry.icon004, new PrjExitActionHandler(this));
		JMenu editMenu = addMenu(menuBar, "editMenu", IconRegistry.icon037);
		addItem(editMenu, new JMenuItem(), "undoItem", IconRegistry.icon038, new FrmPrjUndoLastRelay(this));
		addItem(editMenu, new JMenuItem(), "redoItem", IconRegistry.icon039, new FrmPrjRedoLastRelay(this));
		editMenu.addSeparator();
		addItem(editMenu, new JMenuItem(), "addImagesItem", IconRegistry.icon030, new FrmPrjAddImagesRelay(this));
		addItem(editMenu, new JMenuItem(), "removeItem", IconRegistry.icon005, new PrjRemoveActionHandler(this));
		addItem(editMenu, new JMenuItem(), "invertSelectionItem", IconRegistry.icon040, new FrmPrjInvertSelectionRelay(this));
		addItem(editMenu, new JMenuItem(), "toggleLockItem", IconRegistry.icon041, new FrmPrjToggleLockRelay(this));
		addItem(editMenu, new JMenuItem(), "resizeItem", IconRegistry.icon042, new FrmPrjResizeImagesRelay(this));
		JMenu viewMenu = addMenu(menuBar, "viewMenu", IconRegistry.icon043);
		addItem(viewMenu, modeOneItem, "modeOneItem", IconRegistry.icon012, e -> setViewMode(AppStatus.MODE_1));
		addItem(viewMenu, modeTwoItem, "modeTwoItem", IconRegistry.icon013, e -> setViewMode(AppStatus.MODE_2));
		viewMenu.addSeparator();
		addItem(viewMenu, gridItem, "gridItem", IconRegistry.icon024, null);
		// State changes arrive here, including gridButton's through toggleGrid. setSelected with
		// an unchanged state fires nothing, so the two never loop.
		gridItem.addItemListener(new PrjGridItemHandler(this));
		// Selected before its listener is added, so start-up fires no event and the preview starts
		// visible.
		previewItem.setSelected(true);
		addItem(viewMenu, previewItem, "previewItem", IconRegistry.icon025, null);
		previewItem.addItemListener(new PrjPreviewItemHandler(this));
		JMenu toolsMenu = addMenu(menuBar, "toolsMenu", IconRegistry.icon044);
		addItem(toolsMenu, new JMenuItem(), "editSettingsItem", IconRegistry.icon036, new FrmPrjEditSettingsRelay(this));
		addItem(toolsMenu, new JMenuItem(), "loadSettingsItem", IconRegistry.icon045, new FrmPrjLoadSettingsRelay(this));
		addItem(toolsMenu, new JMenuItem(), "showHelpItem", IconRegistry.icon046, new FrmPrjShowHelpRelay(this));
		addItem(toolsMenu, new JMenuItem(), "showAboutItem", IconRegistry.icon028, new FrmPrjShowAboutRelay(this));
		setJMenuBar(menuBar);

		imageListBox.setName("imageListBox");
		imageListBox.addListSelectionListener(new FrmPrjListSelectionRelay(this));
		// onPropertyChanged reads the old and new values as Integer list indices.
		imageListBox.addPropertyChangeListener(DragReorderList.PROPERTY_ORDER, new FrmPrjPropertyChangeRelay(this));
		frameScrollBar.setName("frameScrollBar");
		frameScrollBar.addAdjustmentListener(new FrmPrjScrollRelay(this));
		JPanel listPanel = new JPanel(new BorderLayout());
		listPanel.add(new JScrollPane(imageListBox), BorderLayout.CENTER);
		listPanel.add(frameScrollBar, BorderLayout.EAST);

		editorPane.setName("editorPane");
		// the frame keeps its own (zoomed) size in the editor rather than being stretched over it
		editorPane.getViewport().setLayout(null);
		editorPane.getHorizontalScrollBar().addAdjustmentListener(new PrjScrollBarAdjustmentHandler(this));
		editorPane.getVerticalScrollBar().addAdjustmentListener(new PrjScrollBarAdjustmentHandler(this));
		editorPane.addComponentListener(new FrameResizeListener(this));

		previewPanel = new InputCanvas((Image) null, false, new Point(0, 0), new Point(0, 0));
		previewPanel.setName("previewPanel");
		previewPanel.setDirectDraw(true);
		previewPanel.setMovable(true);

		JPanel statusPanel = new JPanel(new GridLayout(1, 3));
		statusPanel.add(progressBar);
		statusPanel.add(totalMemoryLabel);
		statusPanel.add(freeMemoryLabel);

		getContentPane().add(toolBar, BorderLayout.NORTH);
		getContentPane().add(listPanel, BorderLayout.WEST);
		getContentPane().add(editorPane, BorderLayout.CENTER);
		JPanel previewHolder = new JPanel(new BorderLayout());
		previewHolder.add(previewPanel, BorderLayout.NORTH);
		getContentPane().add(previewHolder, BorderLayout.EAST);
		getContentPane().add(statusPanel, BorderLayout.SOUTH);
		// Sized before centring, so centerWindow works from the final size.
		setSize(1000, 700);
		FileImageUtil.centerWindow(this);
	}

	/* Names the button, gives it its icon and handler and puts it on the toolbar */
	private static void addTool(JToolBar bar, AbstractButton button, String name, Icon icon, ActionListener listener) {
		button.setName(name);
		button.setIcon(icon);
		button.addActionListener(listener);
		bar.add(button);
	}

	/* A menu, named and with its icon, on the menu bar */
	private static JMenu addMenu(JMenuBar bar, String name, Icon icon) {
		JMenu menu = new JMenu();
		menu.setName(name);
		menu.setIcon(icon);
		return bar.add(menu);
	}

	/* Names the menu item, gives it its icon and handler and adds it to the menu */
	private static void addItem(JMenu menu, JMenuItem item, String name, Icon icon, ActionListener listener) {
		item.setName(name);
		item.setIcon(icon);
		if (listener != null) {
			item.addActionListener(listener);
		}
		menu.add(item);
	}

	/** The progress bar's value, 0 to 100 */
	public void setProgress(float value) {
		// The value is truncated, so 99.9 shows as 99.
		progressBar.setValue((int) value);
	}

	/** Fills the list with the frames' files, on the event thread */
	void updateImageList() {
		onEdt(() -> {
			Object[] files = new Object[ImageList.size()];
			for (int i = 0; i < files.length; i++) {
				files[i] = ImageList.getFile(i);
			}
			imageListBox.setListData(files);
		});
	}

	/** The crop dialog's OK: keeps the settings and loads the list anew with them */
	void applySettings(ImageSettings settings) {
		// Clearing projectFile makes the next save ask for a file. The list is about to be
		// replaced, so older undo edits are dropped.
		imageSettings = settings;
		projectFile = null;
		undoManager.discardAllEdits();
		new FileLoadThread(this, settings).start();
	}

	/** After a key nudge of the frame: the project is modified and the preview follows */
	void onKeyReleased(KeyEvent e) {
		setModified(this, true);
		previewPanel.repaint();
	}

	/** Re-lays the editor after a resize */
	void onFrameResized(ComponentEvent e) {
		editorPane.revalidate();
		showGrid();
	}

	void refreshFrame(ComponentEvent e) {
		repaint();
		AppStatus.updateMemoryLabels();
	}

	/** The list's selection changed: the editor and the preview show the selected frame */
	void onSelectionChanged(ListSelectionEvent e) {
		onEdt(this::showFrame);
	}

	/** A frame was dragged in the list from the old index to the new one */
	void onPropertyChanged(PropertyChangeEvent e) {
		// The holder is removed before it is inserted, so "to" counts in the shortened list:
		// moving 0 to 2 in A, B, C gives B, C, A.
		int from = ((Integer) e.getOldValue()).intValue();
		int to = ((Integer) e.getNewValue()).intValue();
		ImageHolder[] before = listItems();
		ImageHolder holder = ImageList.get(from);
		ImageList.removeAt(from);
		ImageList.insertEntry(to, holder);
		listChanged(before, to);
	}

	/** The frame scroll bar moved: the list selects that frame */
	void onScrollChanged(AdjustmentEvent e) {
		int i = e.getValue();
		// The bar's range can exceed the list. The index check also stops a loop, because
		// showFrame sets the bar back from the selection.
		if (i < ImageList.size() && imageListBox.getSelectedIndex() != i) {
			imageListBox.setSelectedIndex(i);
			imageListBox.ensureIndexIsVisible(i);
		}
	}

	/** The editor scrolled: the grid over it is painted again */
	void scrollBarAdjusted(AdjustmentEvent e) {
		showGrid();
	}

	void gridItemStateChanged(ItemEvent e) {
		gridButton.setSelected(gridItem.isSelected());
		showGrid();
	}

	void previewItemStateChanged(ItemEvent e) {
		previewPanel.setVisible(previewItem.isSelected());
		getContentPane().validate();
	}

	/** Adds images at the end of the list, as they are, without the crop dialog */
	void addImages(ActionEvent e) {
		JFileChooser chooser = createChooser(new ImageFileFilter(), projectSettings.getSelectedDir());
		chooser.setMultiSelectionEnabled(true);
		if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		projectSettings.setSelectedDir(chooser.getCurrentDirectory());
		File[] files = chooser.getSelectedFiles();
		ImageHolder[] before = listItems();
		for (int i = 0; i < files.length; i++) {
			// Files are appended in chooser order; listChanged then selects the first new one, at
			// index before.length.
			ImageList.insert(ImageList.size(), files[i]);
		}
		listChanged(before, before.length);
	}

	/** Stops the movie worker before its next frame */
	void cancelProcessing(ActionEvent e) {
		// buildMovie compares movieThread with its own thread before each frame, so the frame in
		// progress still finishes.
		movieThread = null;
	}

	/** Chooses the export file and the output settings */
	void chooseOutput(ActionEvent e) {
		JFileChooser chooser = FileChooserFactory.create(FileChooserFactory.OPEN_MODE, LocaleSettings.getLocale());
		RatioPanel panel = new RatioPanel(chooser);
		panel.setState(ExportSettings.isKeepOriginal(), ExportSettings.isCompress(), ExportSettings.getWidth(), ExportSettings.getHeight(),
			ExportSettings.isFitToWidth(), ExportSettings.getQuality(), ExportSettings.getFormat(), ExportSettings.isProgressive());
		chooser.setAccessory(panel);
		// The arguments follow configure's order; a cancelled dialog leaves the export settings
		// unchanged.
		if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
			ExportSettings.configure(chooser.getSelectedFile(), panel.isFirstRadioSelected(), panel.isFirstCheckSelected(), panel.getFirstValue(), panel.getSecondValue(),
				panel.isFlagChecked(), panel.getSliderValue(), panel.getComboIndex(), panel.isExtraChecked());
	}

	/** Empties the list, the editor and the preview */
	void clearList(ActionEvent e) {
		ImageHolder[] before = listItems();
		ImageList.clear();
		// An index of -1 selects nothing.
		listChanged(before, -1);
	}

	/** Selects no frame */
	void deselectAll(ActionEvent e) {
		imageListBox.clearSelection();
	}

	/** Edits the grid size, the zoom step and the language, and saves them */
	void editSettings(ActionEvent e) {
		JComboBox grid = new JComboBox(new Integer[] {DisplaySettings.VALUE_12, DisplaySettings.VALUE_16, DisplaySettings.VALUE_24});
		grid.setSelectedItem(DisplaySettings.getGridSize());
		// The zoom step is a percentage from 1 to 100, read by zoomIn and zoomOut.
		JSpinner zoom = new JSpinner(new SpinnerNumberModel(DisplaySettings.getZoom(), 1.0, 100.0, 1.0));
		JComboBox language = new JComboBox(new Locale[] {Locale.ENGLISH, Locale.SIMPLIFIED_CHINESE});
		language.setSelectedItem(LocaleSettings.getLocale());
		if (JOptionPane.showConfirmDialog(this, new Object[] {grid, zoom, language}, "", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION)
			return;
		DisplaySettings.setGridSize(((Integer) grid.getSelectedItem()).intValue());
		DisplaySettings.setZoom(((Number) zoom.getValue()).doubleValue());
		LocaleSettings.setLocale((Locale) language.getSelectedItem());
		// a new DefaultSettings names the language of the locale
		projectSettings.setLanguage(new DefaultSettings().getLanguage());
		new SettingsSaveThread(this).start();
		repaint();
	}

	/** Writes the page and the strip image, choosing the output first when there is none */
	void exportImages(ActionEvent e) {
		// chooseOutput may be cancelled, so the file is checked again before anything is written.
		if (ExportSettings.getFile() == null)
			chooseOutput(e);
		if (ExportSettings.getFile() != null)
			new Thread(this::writeExport).start();
	}

	/**
	 * Runs off the event thread. The page goes to the chosen file and names the image by
	 * getOutputName; the image is written beside it.
	 */
	private void writeExport() {
		Dimension size = new Dimension();
		Image strip = PageImages.captureWithOverlay(false, size, imageSettings);
		// Without a captured image, neither the page nor the image is written.
		if (strip == null)
			return;
		try {
			FileWriter page = new FileWriter(ExportSettings.getFile());
			page.write(ReportBuilder.buildSizedReport(ExportSettings.getOutputName(), size, ExportSettings.getFormat() == ExportSettings.FORMAT_PNG));
			page.close();
			writeImage(strip, ExportSettings.getOutputFile(), ExportSettings.getFormat());
		}
		catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/** Writes the image as JPEG (format 0, at the output quality) or PNG */
	private static void writeImage(Image image, File file, int format) throws IOException {
		// The image must be loaded, since getWidth(null) is -1 otherwise and BufferedImage rejects
		// it. RGB has no alpha, so transparent areas come out black.
		BufferedImage buffered = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_RGB);
		Graphics g = buffered.getGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		ImageWriter writer = ImageIO.getImageWritersByFormatName(format == ExportSettings.FORMAT_JPEG ? "jpeg" : "png").next();
		ImageWriteParam param = writer.getDefaultWriteParam();
		if (format == ExportSettings.FORMAT_JPEG) {
			param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
			// Quality is a percentage, so 75 becomes 0.75.
			param.setCompressionQuality(ExportSettings.getQuality() / 100f);
			// Progressive mode is set only for JPEG; PNG output ignores the setting.
			if (ExportSettings.isProgressive())
				param.setProgressiveMode(ImageWriteParam.MODE_DEFAULT);
		}
		// The image stream writes over an existing file without truncating it, so an older, longer
		// file would keep its tail.
		file.delete();
		ImageOutputStream out = ImageIO.createImageOutputStream(file);
		writer.setOutput(out);
		writer.write(null, new IIOImage(buffered, null, null), param);
		out.close();
		writer.dispose();
	}

	/** Selects the frames that are not selected, and only those */
	void invertSelection(ActionEvent e) {
		int size = imageListBox.getModel().getSize();
		// For example, 10 frames with 3 selected gives 7 slots, filled in ascending order.
		int[] inverted = new int[size - imageListBox.getSelectedIndices().length];
		for (int i = 0, j = 0; i < size; i++) {
			if (!imageListBox.isSelectedIndex(i)) {
				inverted[j++] = i;
			}
		}
		imageListBox.setSelectedIndices(inverted);
	}

	/** Reads back the settings that SettingsSaveThread saves; without them the defaults stay */
	void loadSettings(ActionEvent e) {
		try {
			// Called from the constructor with a null event; any read or cast failure leaves the
			// defaults in place.
			SettingsStore.restoreSettings((Hashtable) FileImageUtil.readObjectFromFile(SettingsSaveThread.decodeString("")), projectSettings);
		}
		catch (Exception ex) {
		}
	}

	/** Moves the selected frame one place down; the selection follows */
	void moveDown(ActionEvent e) {
		int i = imageListBox.getSelectedIndex();
		ImageHolder[] before = listItems();
		// When ImageList.moveDown returns false, the list, selection and undo history stay as they
		// are.
		if (ImageList.moveDown(i)) {
			listChanged(before, i + 1);
		}
	}

	/** Moves the selected frame one place up; the selection follows */
	void moveUp(ActionEvent e) {
		int i = imageListBox.getSelectedIndex();
		ImageHolder[] before = listItems();
		if (ImageList.moveUp(i)) {
			listChanged(before, i - 1);
		}
	}

	/**
	* Reads a project that saveProject wrote: the images are loaded again with
	* their crop and turn, then the frames get back their order, points and offsets.
	*/
	void openProject(ActionEvent e) {
		JFileChooser chooser = createChooser(new ProjectFileFilter(), projectSettings.getLastSaveDir());
		if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File file = chooser.getSelectedFile();
		Object[] project;
		ImageSettings settings;
		try {
			project = (Object[]) FileImageUtil.readObjectFromFile(file.getPath());
			settings = new ImageSettings(this);
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
		// The array layout is the one handleSave writes: 0 loaded files; 1 offsetX, offsetY,
		// scaleX, scaleY; 2 rotation; 3 frame files in order; 4 points; 5 offsets. Change both
		// together.
		float[] crop = (float[]) project[1];
		settings.setFiles((File[]) project[0]);
		settings.setOffsetX(crop[0]);
		settings.setOffsetY(crop[1]);
		settings.setScaleX(crop[2]);
		settings.setScaleY(crop[3]);
		settings.setRotation(((Integer) project[2]).intValue());
		projectSettings.setLastSaveDir(chooser.getCurrentDirectory());
		imageSettings = settings;
		projectFile = file;
		undoManager.discardAllEdits();
		// With no loaded files, a plain empty thread is used, so the join below returns at once.
		Thread load = settings.getFiles().length > 0 ? new FileLoadThread(this, settings) : new Thread();
		// The wait runs on its own thread, so the event thread is not blocked while FileLoadThread
		// loads.
		new Thread(() -> {
			load.start();
			try {
				load.join();
			} catch (InterruptedException ex) {
				return;
			}
			File[] files = (File[]) project[3];
			Point[] points = (Point[]) project[4];
			Point[] offsets = (Point[]) project[5];
			ImageHolder[] loaded = listItems();
			ImageList.clear();
			for (int i = 0; i < files.length; i++) {
				ImageHolder holder = null;
				// Each loaded holder is used at most once and then nulled; a file listed twice
				// gets the loaded holder first, then a new ImageHolder.
				for (int j = 0; holder == null && j < loaded.length; j++) {
					if (loaded[j] != null && loaded[j].getFile().equals(files[i])) {
						holder = loaded[j];
						loaded[j] = null;
					}
				}
				if (holder == null) {
					holder = new ImageHolder(files[i]);
				}
				holder.getImageObject().setPoint(points[i]);
				holder.getImageObject().setOffset(offsets[i]);
				ImageList.insertEntry(i, holder);
			}
			onEdt(() -> {
				// No undo entry is recorded, since the edits were discarded. setModified must
				// follow, because listChanged marks the project modified.
				listChanged(null, 0);
				setModified(this, false);
			});
		}).start();
	}

	/** Chooses images and opens them in the crop dialog, which then loads them */
	void handleOpen(ActionEvent e) {
		JFileChooser chooser = createChooser(new SupportedFileFilter(), projectSettings.getSelectedDir());
		chooser.setMultiSelectionEnabled(true);
		chooser.setFileView(IconLoader.iconRegistry);
		FileListPanel filesPanel = new FileListPanel(chooser);
		JPanel accessory = new JPanel(new BorderLayout());
		accessory.add(new ImagePreview(chooser), BorderLayout.WEST);
		accessory.add(filesPanel, BorderLayout.CENTER);
		chooser.setAccessory(accessory);
		Dimension size = chooser.getPreferredSize();
		// Widened by the accessory's width so the file list keeps its full size.
		chooser.setPreferredSize(new Dimension(size.width + accessory.getPreferredSize().width, size.height));
		if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		projectSettings.setSelectedDir(chooser.getCurrentDirectory());
		// Files collected in the panel take precedence over the chooser's own selection.
		File[] files = filesPanel.getFileCount() > 0 ? filesPanel.getFiles() : chooser.getSelectedFiles();
		if (files.length > 0) {
			new ImageLoadThread(this, files).start();
		}
	}

	/** Shows the frames, at the viewer size, as a 360 degree spin */
	void previewImage(ActionEvent e) {
		Dimension size = new Dimension();
		Image image = PageImages.captureFullImage(true, size);
		if (image == null)
			return;
		ViewerDialog viewer = new ViewerDialog(this, "");
		viewer.setSize(size.width, size.height + 30);
		viewer.setLocationRelativeTo(this);
		viewer.getCanvas().setup(viewer, image, ImageList.size());
		viewer.setVisible(true);
	}

	/** Redoes the last undone list edit */
	void redoLast(ActionEvent e) {
		if (undoManager.canRedo()) {
			undoManager.redo();
		}
	}

	/** Loads the kept files again with the kept crop and turn */
	void reloadFiles(ActionEvent e) {
		if (imageSettings != null && imageSettings.getFiles().length > 0) {
			undoManager.discardAllEdits();
			new FileLoadThread(this, imageSettings).start();
		}
	}

	/** Removes the selected frames, on a worker thread */
	void removeSelected(ActionEvent e) {
		new CleanupThread(this).start();
	}

	void resetZoom(ActionEvent e) {
		DraggableImagePanel panel = (DraggableImagePanel) editorPane.getViewport().getView();
		if (panel != null) {
			panel.fitToImage();
			editorPane.getViewport().setViewSize(panel.getSize());
		}
	}

	/** Sets the viewer size */
	void resizeImages(ActionEvent e) {
		ResizeDialog dialog = new ResizeDialog(this, "");
		dialog.setValues(WindowSettings.isActive(), WindowSettings.getWidth(), WindowSettings.getHeight(), WindowSettings.isResizable());
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
		if (dialog.getResult() == ResizeDialog.RESULT_OK)
			WindowSettings.configure(dialog.isPercentChecked(), dialog.getWidthValue(), dialog.getHeightValue(), dialog.isKeepRatio());
	}

	/**
	* Turns the selected frames right or left, or flips them horizontally or
	* vertically, by the button that fired; the crop button reopens the crop
	* dialog on the kept files.
	*/
	void rotateImages(ActionEvent e) {
		Object source = e.getSource();
		if (source == cropButton) {
			if (imageSettings != null) {
				new ImageLoadThread(this, imageSettings.getFiles()).start();
			}
			return;
		}
		int rotation = source == rotateRightButton ? FileImageUtil.ROTATE_RIGHT
			: source == rotateLeftButton ? FileImageUtil.ROTATE_LEFT
			: source == flipHorizontalButton ? FileImageUtil.FLIP_HORIZONTAL : FileImageUtil.FLIP_VERTICAL;
		int[] selected = imageListBox.getSelectedIndices();
		if (selected.length == 0) {
			return;
		}
		// Turns are not recorded in undoManager; only list edits can be undone.
		for (int i = 0; i < selected.length; i++) {
			DraggableImagePanel panel = ImageList.getImageObject(selected[i]);
			panel.setImage(FileImageUtil.rotateImage(panel, panel.getSourceImage(), rotation));
			panel.fitToImage();
		}
		refreshView(this);
		setModified(this, true);
	}

	/**
	* Asks for a project file and writes the project to it: the files, crop and
	* turn of the loaded images and, in list order, each frame's file, point and offset.
	*/
	void saveProject(ActionEvent e) {
		JFileChooser chooser = createChooser(new ProjectFileFilter(), projectSettings.getLastSaveDir());
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		projectSettings.setLastSaveDir(chooser.getCurrentDirectory());
		// handleSave calls back here while projectFile is null. A cancelled chooser returns above,
		// so the two cannot loop.
		projectFile = chooser.getSelectedFile();
		handleSave(e);
	}

	/** Writes the project to its file, asking for one the first time */
	void handleSave(ActionEvent e) {
		if (projectFile == null) {
			saveProject(e);
			return;
		}
		int size = ImageList.size();
		File[] files = new File[size];
		Point[] points = new Point[size];
		Point[] offsets = new Point[size];
		for (int i = 0; i < size; i++) {
			files[i] = ImageList.getFile(i);
			points[i] = ImageList.getImageObject(i).getPoint();
			offsets[i] = ImageList.getImageObject(i).getOffset();
		}
		ImageSettings settings = imageSettings;
		// Without imageSettings, no files, a zero offset, scale 1 and no rotation are saved.
		Object[] project = {
			settings == null ? new File[0] : settings.getFiles(),
			settings == null ? new float[] {0, 0, 1, 1} : new float[] {settings.getOffsetX(), settings.getOffsetY(), settings.getScaleX(), settings.getScaleY()},
			Integer.valueOf(settings == null ? 0 : settings.getRotation()),
			files, points, offsets};
		try {
			FileImageUtil.writeObjectToFile(project, projectFile.getPath());
			// modified is cleared only after a successful write; handleClose relies on this to
			// detect a save that failed.
			setModified(this, false);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	/** Selects every frame */
	void selectAll(ActionEvent e) {
		// On an empty list the interval is 0 to -1, which the default selection model ignores.
		imageListBox.setSelectionInterval(0, ImageList.size() - 1);
	}

	void showAbout(ActionEvent e) {
		AboutDialog.showDialog(LocaleSettings.getLocale(), this, "");
	}

	void showHelp(ActionEvent e) {
		ConfigDialogLauncher.showConfigDialog(this);
	}

	/** Shows the properties of the selected frame */
	void showProperties(ActionEvent e) {
		int i = imageListBox.getSelectedIndex();
		if (i < 0)
			return;
		JTextArea text = new JTextArea(QtInfoNode.wrap(ImageList.getFile(i).getName(), ImageList.getImageObject(i)).dump());
		text.setEditable(false);
		JOptionPane.showMessageDialog(this, text, "", JOptionPane.PLAIN_MESSAGE);
	}

	/** Sorts the frames by file name */
	void sortByName(ActionEvent e) {
		ImageHolder[] before = listItems();
		ImageList.sortByName();
		listChanged(before, 0);
	}

	/** Builds the object movie from the frames on a worker thread */
	void startProcessing(ActionEvent e) {
		JFileChooser chooser = createChooser(new ExportFileFilter(), projectSettings.getLastSaveDir());
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
			return;
		File movie = chooser.getSelectedFile();
		// Starting again replaces movieThread, so an earlier worker stops at its next frame check.
		movieThread = new Thread(() -> buildMovie(movie));
		movieThread.start();
	}

	/**
	* Writes the frames as numbered images into a temporary folder and builds
	* the movie from them; the progress goes through the event thread.
	*/
	private void buildMovie(File movie) {
		File folder = null;
		try {
			folder = Files.createTempDirectory(null).toFile();
			File[] frames = new File[ImageList.size()];
			for (int i = 0; i < frames.length; i++) {
				if (movieThread != Thread.currentThread())
					return;
				frames[i] = new File(folder, NumberFormatter.formatPadded(i) + ".png");
				writeImage(PageImages.renderPage(i, null), frames[i], ExportSettings.FORMAT_PNG);
				// Progress is reported after each frame: with 4 frames, 25, 50, 75, then 100.
				float done = 100f * (i + 1) / frames.length;
				// onEdt waits, so the worker pauses until the bar is set.
				onEdt(() -> setProgress(done));
			}
			// Checked again so that a cancel during the last frame skips the movie.
			if (movieThread == Thread.currentThread())
				QtUtil.buildMovie(movie, frames, new File(folder, movie.getName()));
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		finally {
			// Runs on success, cancel and failure; only the folder's direct files are deleted,
			// then the folder itself.
			onEdt(() -> setProgress(0));
			if (folder != null) {
				for (File f : folder.listFiles())
					f.delete();
				folder.delete();
			}
		}
	}

	void toggleGrid(ActionEvent e) {
		gridItem.setSelected(gridButton.isSelected());
	}

	/** Locks or unlocks the alignment of the selected frame */
	void toggleLock(ActionEvent e) {
		int i = imageListBox.getSelectedIndex();
		if (i >= 0) {
			DraggableImagePanel panel = ImageList.getImageObject(i);
			panel.setMovable(!panel.isMovable());
		}
	}

	/** Undoes the last list edit */
	void undoLast(ActionEvent e) {
		if (undoManager.canUndo()) {
			undoManager.undo();
		}
	}

	void zoomIn(ActionEvent e) {
		// A zoom step of 10 gives a factor of 1.1 here and 0.9 in zoomOut; a step of 100 shrinks
		// the frame to the border alone.
		zoom(1 + DisplaySettings.getZoom() / 100);
	}

	void zoomOut(ActionEvent e) {
		zoom(1 - DisplaySettings.getZoom() / 100);
	}

	/* Sizes the editor's frame by the factor */
	private void zoom(double factor) {
		DraggableImagePanel panel = (DraggableImagePanel) editorPane.getViewport().getView();
		if (panel != null) {
			// For example, content 200 wide at factor 1.1 gives 220, plus 8 makes 228.
			panel.setSize((int) (panel.getContentWidth() * factor) + 8, (int) (panel.getContentHeight() * factor) + 8);
			editorPane.getViewport().setViewSize(panel.getSize());
			panel.repaint();
		}
	}

	/* Shows or hides the grid of DisplaySettings.getGridSize() pixels over the editor, on the glass pane */
	private void showGrid() {
		// The grid pane is created the first time the grid is turned on; until then, turning it
		// off does nothing.
		if (gridPane == null) {
			if (!gridItem.isSelected()) {
				return;
			}
			gridPane = new ImagePanel();
			gridPane.setOpaque(false);
			gridPane.addLayer((g, x, y, width, height, observer) -> {
				int step = DisplaySettings.getGridSize();
				g.setColor(Color.lightGray);
				// Lines start at the region's edge and repeat every step pixels: step 16 over 100
				// pixels draws at offsets 0, 16, ..., 96.
				for (int i = x; i < x + width; i += step) {
					g.drawLine(i, y, i, y + height - 1);
				}
				for (int j = y; j < y + height; j += step) {
					g.drawLine(x, j, x + width - 1, j);
				}
			});
			setGlassPane(gridPane);
		}
		// Recomputed on each call, in root pane coordinates, because the glass pane covers the
		// whole root pane while the editor scrolls and resizes.
		gridPane.setRegion(SwingUtilities.convertRectangle(editorPane, editorPane.getViewport().getBounds(), getRootPane()));
		gridPane.setVisible(gridItem.isSelected());
		gridPane.repaint();
	}

	/* The menu items' Prj*Handler classes reach the same bodies as the relays */
	void addActionPerformed(ActionEvent e) {
		addImages(e);
	}

	void exitActionPerformed(ActionEvent e) {
		handleClose(this);
	}

	void exportActionPerformed(ActionEvent e) {
		exportImages(e);
	}

	void openActionPerformed(ActionEvent e) {
		handleOpen(e);
	}

	void removeActionPerformed(ActionEvent e) {
		removeSelected(e);
	}

	void saveActionPerformed(ActionEvent e) {
		handleSave(e);
	}

	void settingsActionPerformed(ActionEvent e) {
		editSettings(e);
	}

	/** Brings the frame scroll bar, the editor, the preview and the buttons up to date with the list */
	static void refreshView(JFrmPrj f) {
		onEdt(() -> {
			// Extent 1 with a maximum equal to the frame count gives positions 0 to count - 1: 5
			// frames give 0 to 4, an empty list gives only 0.
			f.frameScrollBar.setValues(Math.max(f.frameScrollBar.getValue(), 0), 1, 0, Math.max(ImageList.size(), 1));
			f.showFrame();
			AppStatus.updateButtons();
		});
	}

	/** Marks the project as changed since it was last saved or loaded, or not */
	static void setModified(JFrmPrj f, boolean value) {
		f.modified = value;
	}

	/** Closing or exit: offers to save a changed project, saves the settings and ends the program */
	static void handleClose(JFrmPrj f) {
		if (f.modified) {
			// Yes saves. Cancel, closing the dialog, or a save that leaves the project modified
			// (chooser cancelled or write failed) keeps the window open.
			int answer = JOptionPane.showConfirmDialog(f, null);
			if (answer == JOptionPane.YES_OPTION) {
				f.handleSave(null);
			}
			if (answer != JOptionPane.NO_OPTION && f.modified) {
				return;
			}
		}
		// Joined so that System.exit cannot cut the settings write short.
		Thread save = new SettingsSaveThread(f);
		save.start();
		try {
			save.join();
		} catch (InterruptedException e) {
		}
		f.dispose();
		System.exit(0);
	}

	/** Removes the selected frames, the highest index first, as one list edit */
	static void runCleanup(JFrmPrj f) {
		onEdt(() -> {
			int[] selected = f.imageListBox.getSelectedIndices();
			if (selected.length == 0) {
				return;
			}
			ImageHolder[] before = f.listItems();
			// Removes the highest index first, so removals do not shift the indices still to
			// remove: for 1 and 3, 3 goes before 1.
			for (int i = selected.length - 1; i >= 0; i--) {
				ImageList.removeAt(selected[i]);
			}
			// The selection moves to the first removed position, or to the new last frame; an
			// empty list gives -1, selecting nothing.
			f.listChanged(before, Math.min(selected[0], ImageList.size() - 1));
		});
	}

	/** View mode: the frames are not movable */
	static void applyViewMode(JFrmPrj f) {
		setFramesMovable(false);
	}

	/** Edit mode: the frames are movable */
	static void applyEditMode(JFrmPrj f) {
		setFramesMovable(true);
	}

	private static void setFramesMovable(boolean movable) {
		for (int i = 0; i < ImageList.size(); i++) {
			ImageList.getImageObject(i).setMovable(movable);
		}
		// Buttons are updated on the event thread; the loop itself runs on the caller's thread.
		onEdt(AppStatus::updateButtons);
	}

	/**
	* Shows the selected frame's own panel in the editor and its image in the
	* preview; the frame scroll bar follows.
	*/
	private void showFrame() {
		int i = imageListBox.getSelectedIndex();
		DraggableImagePanel panel = i < 0 || i >= ImageList.size() ? null : ImageList.getImageObject(i);
		editorPane.setViewportView(panel);
		previewPanel.setImage(panel == null ? null : panel.getSourceImage());
		if (panel != null) {
			// Removing first keeps a single key adapter on a frame that is shown many times.
			panel.removeKeyListener(frameKeyAdapter);
			panel.addKeyListener(frameKeyAdapter);
			frameScrollBar.setValue(i);
			// Fits the preview into 200 by 150 without enlarging: 400 by 300 scales by 0.5 to 208
			// by 158 with the border.
			float scale = Math.min(1, Math.min(200f / panel.getImageWidth(), 150f / panel.getImageHeight()));
			previewPanel.setSize((int) (panel.getImageWidth() * scale) + 8, (int) (panel.getImageHeight() * scale) + 8);
		}
		previewPanel.revalidate();
		repaint();
	}

	/* The frames in list order */
	private ImageHolder[] listItems() {
		ImageHolder[] items = new ImageHolder[ImageList.size()];
		for (int i = 0; i < items.length; i++) {
			items[i] = ImageList.get(i);
		}
		return items;
	}

	/**
	* After a list edit: keeps the edit for undo (unless before is null),
	* refreshes the list, selects a frame and marks the project modified.
	*/
	private void listChanged(ImageHolder[] before, int selected) {
		if (before != null) {
			final ImageHolder[] after = listItems();
			// The snapshots hold the same holders, not copies, so later changes to a frame also
			// show in restored lists.
			undoManager.addEdit(new AbstractUndoableEdit() {
				public void undo() {
					super.undo();
					restoreList(before);
				}

				public void redo() {
					super.redo();
					restoreList(after);
				}
			});
		}
		updateImageList();
		if (selected >= 0 && selected < ImageList.size()) {
			imageListBox.setSelectedIndex(selected);
			imageListBox.ensureIndexIsVisible(selected);
		}
		refreshView(this);
		setModified(this, true);
	}

	private void restoreList(ImageHolder[] items) {
		ImageList.clear();
		for (int i = 0; i < items.length; i++) {
			ImageList.insertEntry(i, items[i]);
		}
		// Passing null keeps an undo or redo from being recorded as a new edit; the selection
		// returns to the first frame.
		listChanged(null, 0);
	}

	private JFileChooser createChooser(FileFilter filter, File dir) {
		JFileChooser chooser = FileChooserFactory.create(FileChooserFactory.OPEN_MODE, LocaleSettings.getLocale());
		chooser.setFileFilter(filter);
		chooser.setCurrentDirectory(dir);
		return chooser;
	}

	/* Runs the task on the event thread and waits for it */
	private static void onEdt(Runnable task) {
		// invokeAndWait throws when called on the event thread itself, so the task runs directly
		// there.
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
			return;
		}
		try {
			// Task failures and interruption are printed, not rethrown, and the caller continues.
			SwingUtilities.invokeAndWait(task);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** View mode (MODE_1) or edit mode (MODE_2) */
	void setViewMode(int mode) {
		AppStatus.setViewMode(mode);
		new ModeSwitchThread(this, mode).start();
	}

	/** Marks the frames' centre points (MODE_4) or pans them (MODE_5) */
	void setSubMode(int mode) {
		AppStatus.setSubMode(mode);
		for (int i = 0; i < ImageList.size(); i++) {
			// MODE_4 marks points; every other mode, not only MODE_5, drags.
			ImageList.getImageObject(i).setMode(mode == AppStatus.MODE_4 ? DraggableImagePanel.MODE_POINT : DraggableImagePanel.MODE_DRAG);
		}
		AppStatus.updateButtons();
	}

}
