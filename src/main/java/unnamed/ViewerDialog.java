package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.URL;

import javax.swing.JDialog;

/**
 * Defines a viewer dialog that implements <code>PanelHost</code> and
 * holds a <code>SpinPanel</code>
 */
public class ViewerDialog
	extends JDialog
	implements PanelHost
{
	/**
	 * Constructs the viewer dialog
	 * @param parentFrame  the parent <code>JFrmPrj</code> object
	 * @param title        the viewer dialog box title
	 */
	public ViewerDialog(JFrmPrj parentFrame, String title)
	{
		super(parentFrame, title, true);
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		
		// Creates the panel
		canvas = new SpinPanel();
		
		// Centers the dialog on the screen
		Dimension size = toolkit.getScreenSize();
		Dimension dimension = new Dimension(300, 300);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(this.canvas, BorderLayout.CENTER);
		setBounds((size.width - dimension.width) /2, (size.height - dimension.height) / 2, dimension.width, dimension.height);
		addWindowListener(new ViewerCloseListener(this));
		try { initialize(); } catch (Exception e) {	e.printStackTrace(); }
	}

	/**
	 * Further initialization; currently empty
	 */
	private void initialize() throws Exception
	{
	}

	// PanelHost implementation
	public Dimension getViewSize()
	{
		Dimension dim = getSize();
		return new Dimension(dim.width, dim.height - 30);
	}
	public Image getImage(String what)
	{
		return Toolkit.getDefaultToolkit().getImage(what);
	}
	public void paintFrame(Graphics g)
	{
	}
	public void paintOverlay(Graphics g)
	{
	}
	public void setStatus(String what)
	{
		System.out.println(what);
	}
	public void setViewPoint(Point p)
	{
	}
	public void setOrigin(Point p)
	{
	}
	public void setCodeBase(URL url)
	{
		try { Runtime.getRuntime().exec(decodeString("") + url.toString()); }
		catch (IOException ex) { ex.printStackTrace(); }
	}
	public void moveTo(Point pt, boolean allowBreak)
	{
	}
	public SpinPanel getCanvas()
	{
		return canvas;
	}
	public void setVisible(boolean b)
	{
		super.setVisible(b);
		if (!b)
			return;

		// Gives the panel focus once the dialog is shown
		canvas.requestFocus();
	}
	
	/**
	 * @return  the encased <code>SpinPanel</code> object
	 */
	static SpinPanel canvasOf(ViewerDialog instance)
	{
		return instance.canvas;
	}

	private SpinPanel canvas;

	/**
	 * Decodes an obfuscated string literal
	 */
	private static String decodeString(String str) {
		char[] buf = str.toCharArray() ;
		for (int n = 0, len = buf.length ; n < len ; n++) {
			buf[n] ^= n % 5 == 0 ?  127 :
			          n % 5 == 1 ?  65  :
			          n % 5 == 2 ?  55  :
			          n % 5 == 3 ?  37  :
			                        112 ;
		}
		return new String(buf) ;
	}

}
