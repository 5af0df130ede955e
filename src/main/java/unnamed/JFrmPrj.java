package unnamed;

import app.ui.FileList;

import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToggleButton;
import javax.swing.event.ListSelectionEvent;

/**
* The main window: the frame list, the frame editor, the preview and the
* tools that act on them. SKELETON: members only, bodies to be written.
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

	public static void main(String[] args) {
	}

	public JFrmPrj() {
		frame = this;
	}

	public void setProgress(float value) {
	}

	void updateImageList() {
	}

	void applySettings(ImageSettings settings) {
	}

	void onKeyReleased(KeyEvent e) {
	}

	void onFrameResized(ComponentEvent e) {
	}

	void refreshFrame(ComponentEvent e) {
	}

	void onSelectionChanged(ListSelectionEvent e) {
	}

	void onPropertyChanged(PropertyChangeEvent e) {
	}

	void onScrollChanged(AdjustmentEvent e) {
	}

	void scrollBarAdjusted(AdjustmentEvent e) {
	}

	void gridItemStateChanged(ItemEvent e) {
	}

	void previewItemStateChanged(ItemEvent e) {
	}

	void addImages(ActionEvent e) {
	}

	void cancelProcessing(ActionEvent e) {
	}

	void chooseOutput(ActionEvent e) {
	}

	void clearList(ActionEvent e) {
	}

	void deselectAll(ActionEvent e) {
	}

	void editSettings(ActionEvent e) {
	}

	void exportImages(ActionEvent e) {
	}

	void invertSelection(ActionEvent e) {
	}

	void loadSettings(ActionEvent e) {
	}

	void moveDown(ActionEvent e) {
	}

	void moveUp(ActionEvent e) {
	}

	void openProject(ActionEvent e) {
	}

	void handleOpen(ActionEvent e) {
	}

	void previewImage(ActionEvent e) {
	}

	void redoLast(ActionEvent e) {
	}

	void reloadFiles(ActionEvent e) {
	}

	void removeSelected(ActionEvent e) {
	}

	void resetZoom(ActionEvent e) {
	}

	void resizeImages(ActionEvent e) {
	}

	void rotateImages(ActionEvent e) {
	}

	void saveProject(ActionEvent e) {
	}

	void handleSave(ActionEvent e) {
	}

	void selectAll(ActionEvent e) {
	}

	void showAbout(ActionEvent e) {
	}

	void showHelp(ActionEvent e) {
	}

	void showProperties(ActionEvent e) {
	}

	void sortByName(ActionEvent e) {
	}

	void startProcessing(ActionEvent e) {
	}

	void toggleGrid(ActionEvent e) {
	}

	void toggleLock(ActionEvent e) {
	}

	void undoLast(ActionEvent e) {
	}

	void zoomIn(ActionEvent e) {
	}

	void zoomOut(ActionEvent e) {
	}

	void addActionPerformed(ActionEvent e) {
	}

	void exitActionPerformed(ActionEvent e) {
	}

	void exportActionPerformed(ActionEvent e) {
	}

	void openActionPerformed(ActionEvent e) {
	}

	void removeActionPerformed(ActionEvent e) {
	}

	void saveActionPerformed(ActionEvent e) {
	}

	void settingsActionPerformed(ActionEvent e) {
	}

	static void refreshView(JFrmPrj f) {
	}

	static void setModified(JFrmPrj f, boolean value) {
		f.modified = value;
	}

	static void handleClose(JFrmPrj f) {
	}

	static void runCleanup(JFrmPrj f) {
	}

	static void applySpecialMode(JFrmPrj f) {
	}

	static void applyDefaultMode(JFrmPrj f) {
	}

}
