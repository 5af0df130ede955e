/*
 * Renders list entries given as Object arrays of a kind Integer and a path String. Files show the
 * file icon and the path text as given. Links and directories show only their base name, with the
 * icon wrapped in an IndentedIcon whose width grows with the path's depth, so deeper entries are
 * pushed further right. The three icons are loaded once in the constructor and reused, and the
 * same label is reconfigured and returned for every cell.
 */
package app.filechooser.api;

import java.awt.Color;
import java.awt.Component;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import unnamed.JFrmPrj;

public class EntryCellRenderer extends JLabel implements ListCellRenderer {

  /**
   * Kinds are compared with equals, so any Integer holding 1, 2 or 3 matches, not only these
   * instances.
   */
  public static final Integer KIND_FILE = new Integer(1);
  public static final Integer KIND_LINK = new Integer(2);
  public static final Integer KIND_DIR = new Integer(3);


  private File baseDir;
  private File currentDir;

  private ImageIcon fileIcon = null;
  private ImageIcon dirIcon = null;
  private ImageIcon linkIcon = null;

  public static boolean toggled;

  public EntryCellRenderer() {

    this(new String[] { 
        new StringBuffer(xorDecode("")).append(File.separator).append(xorDecode("")).toString(), 
        new StringBuffer(xorDecode("")).append(File.separator).append(xorDecode("")).toString(),
        new StringBuffer(xorDecode("")).append(File.separator).append(xorDecode("")).toString()
    });
  }

  /**
   * The icons array needs at least three paths, in the order file, link, directory; note that the
   * directory icon is read from index 2.
   */
  public EntryCellRenderer(String icons[]) {
    super();

    fileIcon = new ImageIcon(icons[0]);
    linkIcon = new ImageIcon(icons[1]);
    dirIcon  = new ImageIcon(icons[2]);

    setOpaque(true);
    if (JFrmPrj.counter != 0) {
      toggled = !toggled;
    }
  }

  public Component getListCellRendererComponent(JList list, Object value,
      int index, boolean isSelected, boolean hasFocus) {

    // The value must be an Object[] with an Integer at index 0 and a String at index 1, or the
    // casts throw ClassCastException.
    Object data []= (Object [])value;
    if (((Integer)data[0]).equals(KIND_FILE)) {
      setIcon(fileIcon);
      setText((String)data[1]);
    } else {

      // Each level of depth adds 8 pixels to a 16-pixel base. For example, /home/a/b has three
      // parents up to the root, so the width is 16 + 8 * 3 = 40.
      int width = 16 + 8 * depth((String)data[1]);

      int height = 16;
      setText(baseName((String)data[1]));
      if (((Integer)data[0]).equals(KIND_LINK)) {
        setIcon(new IndentedIcon(this, linkIcon.getImage(), width, height));

      } else {
        setIcon(new IndentedIcon(this, dirIcon.getImage(), width, height));
      }

    }
    if (isSelected) {
      setBackground(Color.blue);
      setForeground(Color.white);
    } else {
      setBackground(Color.white);
      setForeground(Color.black);
    }
    return this;
  }




  /**
   * Counts getParent steps until none is left, after trying to canonicalize the path. If
   * canonicalization fails, the path is used as given, so a relative path counts only its own
   * components.
   */
  private int depth(String file) {
    
    int result = 0;
    
    File f = new File(file);
    try {
      f = new File(f.getCanonicalPath());
    } catch (Exception e) {
      // the path is used as given
    }
    
    
    String parent;
    while ( (parent = f.getParent()) != null) {
      f = new File(parent);
      result ++;
    }

    return result;
  }


  private String baseName(String fullName) {
    return new File(fullName).getName();
  }
  
  /**
   * XORs each character with a key picked by position modulo 5, so the key repeats every five
   * characters. Empty input is returned unchanged.
   */
  private static String xorDecode(String encoded) {
    if (encoded.length() == 0) return encoded;
    char[] chars = encoded.toCharArray();
    int len = chars.length;
    int i = 0;
    do {
      int key;
      switch (i % 5) {
        case 0: key = 55; break;
        case 1: key = 64; break;
        case 2: key = 38; break;
        case 3: key = 8; break;
        default: key = 50; break;
      }
      chars[i] ^= key;
      i++;
    } while (i < len);
    return new String(chars);
  }

}
