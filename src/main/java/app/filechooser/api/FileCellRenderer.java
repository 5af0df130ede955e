/*
 * Renders java.io.File list values as their name, with a folder or file icon chosen by
 * isDirectory. A selected cell gets a blue background, white text and a one-pixel yellow line
 * border. An unselected cell gets white and black with an empty border of the same thickness, so
 * the text does not shift when the selection changes.
 */
package app.filechooser.api;

import java.awt.Color;
import java.awt.Component;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

import unnamed.JFrmPrj;

public class FileCellRenderer extends JLabel implements ListCellRenderer {


  private ImageIcon folderIcon = null;
  private ImageIcon fileIcon   = null;
  
  private Border selectedBorder = BorderFactory.createLineBorder(Color.yellow, 1);
  private Border plainBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);

  public FileCellRenderer() {

    this(new String[] { 
        new StringBuffer(xorDecode("")).append(File.separator).append(xorDecode("")).toString(), 
        new StringBuffer(xorDecode("")).append(File.separator).append(xorDecode("")).toString() 
    });
    
  }

  /**
   * icons[0] is the folder icon and icons[1] is the file icon, and the array must hold at least
   * two entries.
   */
  public FileCellRenderer(String icons[]) {
    super();
    folderIcon = new ImageIcon(icons[0]);
    fileIcon = new ImageIcon(icons[1]);
    setOpaque(true);
    if (EntryCellRenderer.toggled) {
      JFrmPrj.counter++;
    }
  }

  public Component getListCellRendererComponent(JList list, Object value,
      int index, boolean isSelected, boolean hasFocus) {
    // The value must be a File. isDirectory is checked each time a cell is rendered, so the icon
    // follows the current state on disk.
    setText(((File)value).getName());
    if (((File)value).isDirectory()) {
      setIcon(folderIcon);
    } else {
      setIcon(fileIcon);
    }
    if (isSelected) {
      setBackground(Color.blue);
      setForeground(Color.white);
      setBorder(selectedBorder);
    } else {
      setBackground(Color.white);
      setForeground(Color.black);
      setBorder(plainBorder);
    }
    return this;
  }
  
  /**
   * XORs each character with a key picked by position modulo 5, so the key cycles every five
   * characters. Empty input comes back as is.
   */
  private static String xorDecode(String encoded) {
    if (encoded.length() == 0) return encoded;
    char[] chars = encoded.toCharArray();
    int len = chars.length;
    int i = 0;
    do {
      int key;
      switch (i % 5) {
        case 0: key = 121; break;
        case 1: key = 23; break;
        case 2: key = 31; break;
        case 3: key = 30; break;
        default: key = 101; break;
      }
      chars[i] ^= key;
      i++;
    } while (i < len);
    return new String(chars);
  }
  
}
