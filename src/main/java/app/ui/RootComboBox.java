/*
 * Combo box listing file-system roots from a private JFileChooser's FileSystemView. Each item is a
 * two-slot Object array of an EntryCellRenderer kind and an absolute path, drawn by
 * EntryCellRenderer. getSelectedPath reads the path back from slot 1, so any model passed in must
 * hold items of that shape.
 */
package app.ui;

import app.filechooser.api.EntryCellRenderer;

import java.io.File;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;

public class RootComboBox extends JComboBox {
    JFileChooser fileChooser = new JFileChooser();
    
    File roots[];

    public RootComboBox() {
        this(null);
    }

    public RootComboBox(ComboBoxModel model) {
        boolean flag = DraggableImagePanel.skipChecks;
        
        if(!flag) {
            roots = fileChooser.getFileSystemView().getRoots();

            // A default model of all roots is built only when the caller gives none; a supplied
            // model is used unchanged.
            if(flag || model == null) {
                DefaultComboBoxModel dcbm = new DefaultComboBoxModel();

                for(int i = 0; flag || i < roots.length; i++) {
                    dcbm.addElement(new Object[] { EntryCellRenderer.KIND_FILE, roots[i].getAbsolutePath() });

                    if(flag)
                        break;
                }

                model = dcbm;
            }
        }
        
        setModel(model);

        setRenderer(new EntryCellRenderer());
        setEditable(false);
        
        try {
            initComponents();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void initComponents() throws Exception { }

    public File getSelectedFile() {
        return new File(getSelectedPath());
    }
    
    public String getSelectedPath() {
        // Casts the selection to an array and returns its second slot, the absolute path.
        Object o[] = (Object[]) getSelectedItem();

        return (String) o[1];
    }
}
