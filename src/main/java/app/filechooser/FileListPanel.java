/*
 * Keeps a list of file paths beside a JFileChooser. Four buttons on the west side add the
 * chooser's selected files, add the entries of its current directory that pass its active filter,
 * remove the selected rows, or clear the list. Each button gets a listener object built with this
 * panel, and the package-visible handle methods pass work to private helpers that all edit the
 * shared DefaultListModel. Paths enter the model only through addFile, which skips exact
 * duplicates. getFiles turns the stored strings back into File objects, and most methods branch on
 * the static Resources.enabled flag, read fresh each time.
 */
package app.filechooser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileFilter;

import unnamed.JFrmPrj;

public class FileListPanel extends JPanel {
    /**
     * Filled from a system property in initComponents, or set to an empty string when that lookup
     * throws IllegalArgumentException; its prefix picks which icon arrangement the buttons get.
     */
    String userDir = null;
    
    /**
     * Each icon path joins two decoded parts with the platform File.separator; the two
     * String.valueOf wrappers leave the joined text as it is.
     */
    ImageIcon iconAddSelected = new ImageIcon(String.valueOf(String.valueOf((new StringBuffer(decodeString(""))).append(File.separator).append(decodeString("")))));
    
    ImageIcon iconAddDirectory = new ImageIcon(String.valueOf(String.valueOf((new StringBuffer(decodeString(""))).append(File.separator).append(decodeString(""))))),
              iconRemove = new ImageIcon(String.valueOf(String.valueOf((new StringBuffer(decodeString(""))).append(File.separator).append(decodeString(""))))),
              iconClear = new ImageIcon(String.valueOf(String.valueOf((new StringBuffer(decodeString(""))).append(File.separator).append(decodeString("")))));
    
    /**
     * Set by the constructor and read directly by initComponents, so it must be non-null before
     * initComponents runs; it supplies selections, the current directory, the active filter and
     * the panel's size.
     */
    JFileChooser fileChooser = null;
    
    /**
     * Holds paths as Strings; getFiles and addFile rely on every element being a String.
     */
    DefaultListModel listModel = new DefaultListModel();
    
    JScrollPane listScroll = new JScrollPane();
    
    /**
     * Shows listModel directly, so model edits appear at once, and its selected indices drive
     * removal.
     */
    JList fileList = new JList(listModel);
    
    JPanel buttonPanel = new JPanel();
    
    JButton addSelectedButton = new JButton(),
            addDirectoryButton = new JButton(),
            removeButton = new JButton(),
            clearButton = new JButton();

    /**
     * Any exception from initComponents is printed and swallowed, so the constructor can return a
     * partly built panel.
     */
    public FileListPanel(JFileChooser fileChooser) {
        this.fileChooser = fileChooser;
        
        try {
            initComponents();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    
    void initComponents() throws Exception {
        // The flag is read once here and reused for both icon branches below.
        boolean flag = Resources.enabled;
        
        try {
            userDir = System.getProperty(decodeString(""));
        } catch(IllegalArgumentException e) {
            userDir = "";
        }
        setLayout(new BorderLayout());
        // Takes half the chooser's preferred width and its full height; for example, a 600x400
        // chooser gives a 300x400 panel.
        setPreferredSize(new Dimension(fileChooser.getPreferredSize().width / 2, fileChooser.getPreferredSize().height));
        
        buttonPanel.setLayout(new app.ui.dialog.PaddedFlowLayout(1, 5, 10, false, false));

        addSelectedButton.addActionListener(new AddSelectedListener(this));
        addDirectoryButton.addActionListener(new AddDirectoryListener(this));
        removeButton.addActionListener(new RemoveListener(this));
        clearButton.addActionListener(new ClearListener(this));
        
        listScroll.setViewportView(fileList);

        addSelectedButton.setToolTipText(decodeString(""));

        addDirectoryButton.setToolTipText(decodeString(""));

        removeButton.setToolTipText(decodeString(""));

        clearButton.setToolTipText(decodeString(""));

        buttonPanel.add(addSelectedButton);
        buttonPanel.add(addDirectoryButton);
        buttonPanel.add(removeButton);
        buttonPanel.add(clearButton);
        
        // With the flag false, buttons get icons: if userDir has the decoded prefix, each button
        // takes another button's icon (add-selected shows the remove icon, and so on) and the
        // method returns early. Otherwise each button takes its own icon. With the flag true, no
        // icons are set.
        if(!flag) {
            if(userDir.startsWith(decodeString(""))) {
                addSelectedButton.setIcon(iconRemove);
                // Button size is the icon size plus 10 pixels each way; a 16x16 icon gives a 26x26
                // button.
                addSelectedButton.setPreferredSize(new Dimension(iconRemove.getIconWidth() + 10, iconRemove.getIconHeight() + 10));

                addDirectoryButton.setIcon(iconClear);
                addDirectoryButton.setPreferredSize(new Dimension(iconClear.getIconWidth() + 10, iconClear.getIconHeight() + 10));

                removeButton.setIcon(iconAddSelected);
                removeButton.setPreferredSize(new Dimension(iconAddSelected.getIconWidth() + 10, iconAddSelected.getIconHeight() + 10));

                clearButton.setIcon(iconAddDirectory);
                clearButton.setPreferredSize(new Dimension(iconAddDirectory.getIconWidth() + 10, iconAddDirectory.getIconHeight() + 10));
            
                add(buttonPanel, BorderLayout.WEST);
            
                if(!flag) {
                    // Returning here skips the shared tail below, which would add the same two
                    // components again.
                    add(listScroll, BorderLayout.CENTER);
                    return;
                }
                
                JFrmPrj.counter++;
            }
            
            addSelectedButton.setIcon(iconAddSelected);
            addSelectedButton.setPreferredSize(new Dimension(iconAddSelected.getIconWidth() + 10, iconAddSelected.getIconHeight() + 10));

            addDirectoryButton.setIcon(iconAddDirectory);
            addDirectoryButton.setPreferredSize(new Dimension(iconAddDirectory.getIconWidth() + 10, iconAddDirectory.getIconHeight() + 10));

            removeButton.setIcon(iconRemove);
            removeButton.setPreferredSize(new Dimension(iconRemove.getIconWidth() + 10, iconRemove.getIconHeight() + 10));

            clearButton.setIcon(iconClear);
            clearButton.setPreferredSize(new Dimension(iconClear.getIconWidth() + 10, iconClear.getIconHeight() + 10));
        }
        
        // Button column on the west, scrolling list filling the remaining centre.
        add(buttonPanel, BorderLayout.WEST);
        add(listScroll, BorderLayout.CENTER);
    }
    
    /**
     * Returns null for an empty list when the flag is false; otherwise builds one File per stored
     * path, in list order.
     */
    public File[] getFiles() {
        boolean flag = Resources.enabled;
        
        int fc = listModel.size();
        
        File files[] = null;
        
        if(flag || fc > 0)
            fc = listModel.size();
        else
            return null;
        
        files = new File[fc];
        
        // For example, three stored paths give a File[3], each File made from the string at the
        // same index.
        for(int i = 0; !flag && i < files.length; i++)
            files[i] = new File((String) listModel.getElementAt(i));
        
        return files;
    }
    
    public int getFileCount() {
        return listModel.size();
    }
    
    /**
     * With the flag false, scans every element and appends the path only if no stored string
     * equals it. An empty model skips the loop and the path is added. Comparison is exact string
     * equality, so callers pass canonical paths to make different spellings of one file match.
     */
    private void addFile(String path) { 
        boolean flag = Resources.enabled,
                isNew = true;
        
        for(int i = 0; i < listModel.getSize(); i++) {
            boolean equal = path.equals(listModel.getElementAt(i));
            
            if(flag) {
                isNew = equal;
                break;
            }
            
            if(equal) {
                isNew = false;
                break;
            }
        }
        
        if(isNew)
            listModel.addElement(path);
    }
    
    private void addSelectedFiles() {
        // Only regular files are taken; directories in the selection are skipped.
        File selectedFiles[] = fileChooser.getSelectedFiles();
        
        for(int i = 0; i < selectedFiles.length; i++) {
            if(selectedFiles[i].isFile())
                try {
                    // A failing canonical-path lookup is printed and only that entry is dropped;
                    // the loop goes on.
                    addFile(selectedFiles[i].getCanonicalPath());
                } catch(Exception e) {
                    e.printStackTrace();
                }
            
            if(Resources.enabled)
                break;
        }
    }
    
    private void addDirectoryFiles() {
        File f = fileChooser.getCurrentDirectory();
        
        FileFilter filter = fileChooser.getFileFilter();
        
        // The Swing filter is wrapped so the chooser's active filter decides which entries come
        // back; listFiles yields null when the directory can't be read, which the loop guard
        // handles.
        File listed[] = f.listFiles(new SwingFileFilterAdapter(filter));
       
        for(int i = 0; listed != null && i < listed.length; i++) {
            try {
                addFile(listed[i].getCanonicalPath());
            } catch(Exception e) {
                e.printStackTrace();
            }
            
            if(Resources.enabled)
                break;
        }
    }
    
    private void removeSelectedFiles() {
        boolean flag = Resources.enabled;
        
        // getSelectedIndex returns -1 when no row is selected.
        if(flag || fileList.getSelectedIndex() != -1) {
            int indices[] = fileList.getSelectedIndices();
        
            // Removes from the highest selected index down, because each removal shifts later rows
            // up; with rows 1 and 3 selected, removing 3 first keeps 1 valid, while the other
            // order would remove what was row 4.
            for(int i = indices.length - 1; i >= 0; i--) {
                listModel.removeElementAt(indices[i]);
                
                if(flag)
                    break;
            }
        }
    }
    
    private void clearFiles() {
        listModel.removeAllElements();
    }
    
    /**
     * The four handle methods ignore the event and run the matching helper on the shared model.
     */
    void handleAddSelected(ActionEvent e) {
        addSelectedFiles();
    }
    
    void handleAddDirectory(ActionEvent e) {
        addDirectoryFiles();
    }
    
    void handleRemove(ActionEvent e) {
        removeSelectedFiles();
    }
    
    void handleClear(ActionEvent e) {
        clearFiles();
    }
    
    // XORs each character with a five-byte repeating key
    private static String decodeString(String s) {
        // Works on a copy of the characters, so the argument string is left as it is; applying the
        // same XOR twice gives back the input.
        char chars[] = s.toCharArray();
        
        for(int j = 0; j < chars.length; j++) {
            int k;
            
            // The key slot comes from the character's position modulo 5; position 7, for example,
            // uses the case 2 value.
            switch(j % 5) {
                case 0:
                    k = 46;
                    break;

                case 1:
                    k = 58;
                    break;

                case 2:
                    k = 116;
                    break;

                case 3:
                    k = 72;
                    break;

                default:
                    k = 35;
                    break;
            }
            
            // XOR with a value under 128 changes only the low seven bits of each char.
            chars[j] = (char) (chars[j] ^ k);
        }
        
        return (new String(chars));
    }
}
