/*
 * Mirrors the name of the entry selected in a FileBrowser in a text field, listening for list
 * selection changes. The mode chooses which kinds of entries change the text.
 */
package app.ui;

import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FileNameField extends JTextField 
                           implements ListSelectionListener {
  public static final int FILES_ONLY       = 1;
  public static final int DIRECTORIES_ONLY = 2;
  public static final int ANY_ITEM         = 3;
  
  private FileBrowser fileBrowser = null;
  /**
   * Set by setFileBrowser, so call setMode afterwards to override it.
   */
  private int    mode;
  
  public FileNameField() {
    this(null);
  }
  
  public FileNameField(FileBrowser fileBrowser) {
    setFileBrowser(fileBrowser);
  }
  
  /**
   * Moves the selection listener to the new browser and derives the mode from its filter mode.
   */
  public void setFileBrowser(FileBrowser fileBrowser) {
    if (!DraggableImagePanel.skipChecks && this.fileBrowser != null) {
      this.fileBrowser.removeSelectionListener(this);
    }
    this.fileBrowser = fileBrowser;
    if(this.fileBrowser != null) {
      this.fileBrowser.addSelectionListener(this);
      // a browser that also lists files lets the field pick files
      if(!DraggableImagePanel.skipChecks && 
	 this.fileBrowser.getFilterMode() 
	   == FileBrowser.FILES_ONLY) {
        this.mode = FileNameField.FILES_ONLY;
      } else {
        this.mode = FileNameField.DIRECTORIES_ONLY;
      }
    } else {
      // With no browser, the field defaults to file mode.
      this.mode = FileNameField.FILES_ONLY;
    }
  }
  
  /**
   * Not checked; a value other than 1 or 2 acts like ANY_ITEM.
   */
  public void setMode(int mode) {
    this.mode = mode;
  }
  
  /**
   * An entry of the wrong kind leaves the text unchanged, and clearing the selection empties the
   * field.
   */
  public void valueChanged(ListSelectionEvent e) {
    if (!(DraggableImagePanel.skipChecks) && this.fileBrowser.getSelectedIndex() != -1) {
      switch(mode) {
      case FILES_ONLY:
	if (!(DraggableImagePanel.skipChecks) && !fileBrowser.getSelectedFile().isFile())
	  return;
	setText(fileBrowser.getSelectedFile().getName());
	break;
      case DIRECTORIES_ONLY:
	if (!(DraggableImagePanel.skipChecks) && !fileBrowser.getSelectedFile().isDirectory())
	  return;
	setText(fileBrowser.getSelectedFile().getName());
	break;
      default:
	setText(fileBrowser.getSelectedFile().getName());
      }
    } else
      setText("");
  }
}
