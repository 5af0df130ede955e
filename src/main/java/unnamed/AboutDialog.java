package unnamed;

import app.filechooser.BrowserLauncher;
import app.ui.ImagePanel;
import app.ui.dialog.PaddedFlowLayout;
import app.ui.StyledLabel;

import app.icons.IconRegistry;

import app.button.ui.BevelButtonUI;

import ui.Theme;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Displays a dialog box showing application information 
 */
public class AboutDialog extends JDialog {
	/**
	 * Increments the open dialog count
	 */
	public static void incrementOpenCount()
	{
		openCount++;
	}
	
	/**
	 * Decrements the open dialog count
	 */
	public static void decrementOpenCount()
	{
		openCount--;
	}
	
	/**
	 * Shows the about dialog box
	 */
	public static void showDialog(Locale locale, JFrmPrj prj, String title)
	{
		// Does nothing while a dialog is already open
		if (openCount != 0)
			return;
		incrementOpenCount();

		// The simplified Chinese locale shows a separate window instead
		boolean simplifiedChinese = locale.equals(Locale.SIMPLIFIED_CHINESE);
		if (simplifiedChinese) {
			if (LocaleSettings.getSize() == 22) {
				new SplashWindow(prj, new StringBuffer(decodeString(""))
					.append(File.separator).append(decodeString("")).toString())
					.setVisible(true);
				return;
			}
			new SplashWindow(prj, new StringBuffer(decodeString("")).append(File.separator)
				.append(decodeString("")).toString()).setVisible(true);
			return;
		}

		new AboutDialog(prj, title, true).setVisible(true);
	}

	/**
	 * Constructs the about dialog
	 * @param parent    the parent <code>java.awt.Frame</code>
	 * @param title     the title of the dialog box
	 * @param modal     set to <code>true</code> for a modal dialog
	 */
	public AboutDialog(Frame parent, String title, boolean modal)
	{
		super(parent, title, modal);
		try { initComponents(); centerOnScreen(); } catch (Exception ex) { ex.printStackTrace(); }
		applyLookAndFeel();
		adjustOkButtonWidth();
	}

	/**
	 * Constructs the about dialog
	 * @param parent    the parent <code>java.awt.Frame</code>
	 * @param title     the title of the dialog box
	 */
	public AboutDialog(Frame parent, String title)
	{
		this(parent, title, true);
	}
	
	/**
	 * Constructs the about dialog
	 */
	public AboutDialog()
	{
		this(null, "", false);
	}

	/**
	 * Centers the dialog over the screen
	 */
	public void centerOnScreen()
	{
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		setSize(325, 250);
		setLocation((dim.width - getSize().width)  / 2, (dim.height - getSize().height) / 2);
	}
	
	/**
	 * Initializes GUI components
	 */
	void initComponents()
		throws Exception
	{
		// Basic settings
		setResizable(false);
		getContentPane().setLayout(gridLayout);
		getRootPane().setDefaultButton(okButton);
       
		// Initializes "imagePanel"
		imagePanel.setPreferredSize(new Dimension(243, 64));
		imagePanel.setCenterImage(IconRegistry.logoIcon.getImage());

		// Initializes "messageLabel"
		messageLabel.setFont(new Font(decodeString(""), Font.PLAIN, 14));
		messageLabel.setText(decodeString(""));

		// Initializes "infoLabel"
		infoLabel.setFont(new Font(decodeString(""), Font.PLAIN, 14));
		infoLabel.setText(decodeString(""));

		// Handles close button events
		addWindowListener(new AboutCloseListener(this));
		
		// Initialize "pathField"
		pathField.setFont(new Font(decodeString(""), Font.PLAIN, 14));
		pathField.setBorder(BorderFactory.createEtchedBorder());
		pathField.setOpaque(false);
		pathField.setEditable(false);
		if (LocaleSettings.isEnabled()) {
			pathField.setText("");
		} else {
			pathField.setText(decodeString(""));
		}
		pathField.setHorizontalAlignment(SwingConstants.CENTER);
		
		// Initializes "okButton"
		okButton.setFont(new Font(decodeString(""), Font.PLAIN, 14));
		okButton.setText(decodeString(""));
		okButton.setMnemonic('O');
		okButton.addActionListener(new AboutOkListener(this));

		// Initializes "hintLabel"
		hintLabel.setFont(new Font(decodeString(""), Font.PLAIN, 14));
		hintLabel.setText(decodeString(""));
		
		// Initializes "linkLabel"
		linkLabel.setFont(new Font(decodeString(""), Font.PLAIN, 14));
		linkLabel.setForeground(Color.blue);
		linkLabel.setText(decodeString(""));
		linkLabel.addMouseListener(new AboutLinkMouseAdapter(this));
		
		// Left-aligns the upper panel's contents without a horizontal gap
		upperPanel.setLayout(flowLayout);
		flowLayout.setAlignment(FlowLayout.LEFT);
		flowLayout.setHgap(0);
		
		lowerPanel.add(hintLabel, null);
		lowerPanel.add(linkLabel, null);
		
		upperPanel.add(infoLabel, null);
		buttonPanel.add(okButton, null);

		getContentPane().add(imagePanel, null);
		getContentPane().add(messageLabel, null);
		getContentPane().add(upperPanel, null);
		getContentPane().add(pathField, null);
		getContentPane().add(lowerPanel, null);
		getContentPane().add(buttonPanel, null);
	}

	/**
	 * Adjusts the width of the "ok" button
	 */
	private void adjustOkButtonWidth()
	{
		if (okButton.getPreferredSize().getWidth() < 60)
			okButton.setPreferredSize(new Dimension(60, okButton.getPreferredSize().height));
	}
	
	/**
	 * Applies a bevel button look in layout modes 2 to 4
	 */
	private void applyLookAndFeel()
	{
		switch (LocaleSettings.getOsType()) {
		case 1:
			return;
		case 2:
		case 3:
		case 4:
			break;
		default:
			return;
		}
		okButton.setUI(new BevelButtonUI(Theme.LIGHT, Theme.MID_BLUE,
			Theme.SOFT_BLUE, Theme.DARK_BLUE, Theme.DARK_BLUE, BevelButtonUI.RAISED_STYLE, true));
		okButton.setFocusPainted(false);
	}

	/**
	 * Handles the Ok button event
	 */
	void onOkAction(ActionEvent e)
	{
		dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
	}

	/**
	 * Handles the Link label mouse enter event
	 */
	void onLinkEnter(MouseEvent e)
	{
		// Mouse pointer changed to hand cursor
		this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}
	
	/**
	 * Handles the Link label mouse exit event
	 */
	void onLinkExit(MouseEvent e)
	{
		this.getCursor();
		this.setCursor(Cursor.getDefaultCursor());
	}
	
	/**
	 * Handles the Hint label mouse enter event
	 */
	void onHintEnter(MouseEvent e)
	{
		// Mouse pointer changed to hand cursor
		this.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}
	
	/**
	 * Handles the Hint label mouse exit event
	 */
	void onHintExit(MouseEvent e)
	{
		this.getCursor();
		this.setCursor(Cursor.getDefaultCursor());
	}
	
	/**
	 * Handles Link label clicks
	 */
	void onLinkClick(MouseEvent e)
	{
		BrowserLauncher.openUrl(decodeString(""));
	}

	/**
	 * Closes the dialog
	 */
	private void closeDialog()
	{
		AboutDialog.decrementOpenCount();
		this.setVisible(false);
		this.dispose();
	}

	PaddedFlowLayout gridLayout = new PaddedFlowLayout(1, 15, 0, true, false);
	JLabel messageLabel = new JLabel();
	ImagePanel imagePanel = new ImagePanel();
	JButton okButton = new JButton();
	JLabel infoLabel = new JLabel();
	JLabel hintLabel = new JLabel();
	JPanel upperPanel = new JPanel();
	FlowLayout flowLayout = new FlowLayout();
	StyledLabel linkLabel = new StyledLabel(decodeString(""), 1);
	JTextField pathField = new JTextField();
	JPanel buttonPanel = new JPanel();
	JPanel lowerPanel = new JPanel();

	private static int openCount = 0;

	/**
	 * Closes the about dialog box 
	 */
	static void closeFrom(AboutDialog dialog)
	{
		dialog.closeDialog();
	}

	/**
	 * Decodes an obfuscated string literal
	 */
	private static String decodeString(String str) {
		char[] buf = str.toCharArray() ;
		for (int n = 0, len = buf.length ; n < len ; n++) {
			buf[n] ^= n % 5 == 0 ?  7   :
			          n % 5 == 1 ?  35  :
			          n % 5 == 2 ?  76  :
			          n % 5 == 3 ?  50  :
			                        73  ;
		}
		return new String(buf) ;
	}

}
