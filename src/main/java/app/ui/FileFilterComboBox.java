/*
 * Combo box of ExtensionFilter objects that keeps a Vector in step with its displayed items, so
 * the selected index is also the index into the Vector. Adding or removing a filter, and any
 * action event on the box, pushes the currently selected filter to the FileBrowser listener. A
 * FileOnlyFilter is added at construction and can be dropped or restored through setFilterEnabled.
 * Most methods branch on the static DraggableImagePanel.skipChecks flag.
 */
package app.ui;

import app.filechooser.api.ExtensionFilter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;

public class FileFilterComboBox extends JComboBox implements ActionListener {
    /**
     * Must stay in the same order as the combo items; getSelectedFilter reads it by the box's
     * selected index.
     */
    private Vector filters = new Vector();
    
    private FileBrowser listener = null;
    
    private boolean filterEnabled = true;
    
    private ExtensionFilter defaultFilter = new FileOnlyFilter(this);
    
    public FileFilterComboBox() {
        this(null);
    }
    
    public FileFilterComboBox(FileBrowser l) {
        setListener(l);
        
        setEditable(false);
        addActionListener(this);
        
        boolean flag = DraggableImagePanel.skipChecks;
        
        if(flag || filterEnabled)
            addFilter(defaultFilter);
    }
    
    /**
     * Appends to both the Vector and the item list, then selects the new item by its extension
     * text, which also tells the listener.
     */
    public void addFilter(ExtensionFilter filter) {
        if(filter != null) {
            filters.addElement(filter);
            
            addItem(filter.getExtension());
            
            setSelectedItem(filter.getExtension());
            
            notifyListener();
        }
    }
    
    public void removeFilter(ExtensionFilter filter) {
        boolean flag = DraggableImagePanel.skipChecks;
        
        // The index is taken before removal so that removeItemAt drops the item at the same
        // position.
        int index = filters.indexOf(filter);
        
        if(!flag) {
            if(!filters.removeElement(filter))
                return;

            removeItemAt(index);
        }
        
        notifyListener();
    }

    /**
     * Returns null when nothing is selected (index -1).
     */
    public ExtensionFilter getSelectedFilter() {
        int i = getSelectedIndex();
        
        if(i != -1)
            return (ExtensionFilter) filters.elementAt(i);
        else
            return null;
    }
    
    public boolean isFilterEnabled() {
        return filterEnabled;
    }
    
    /**
     * With skipChecks false, enabling adds the default filter if it is missing, and disabling
     * removes it if present.
     */
    public void setFilterEnabled(boolean enabled) {
        boolean flag = DraggableImagePanel.skipChecks;
        
        filterEnabled = enabled;
        
        if(!flag) {
            if(filterEnabled) {
                if(flag || !filters.contains(defaultFilter))
                    addFilter(defaultFilter);
                
                if(!flag)
                    return;
            }

            if(flag || !filters.contains(defaultFilter))
                return;
        } else if(!filterEnabled)
            return;
        
        removeFilter(defaultFilter);
    }
    
    public void setListener(FileBrowser l) {
        listener = l;
    }
    
    private void notifyListener() {
        boolean flag = DraggableImagePanel.skipChecks;
        
        // With skipChecks false and no listener registered, the update is dropped.
        if(!flag && listener == null)
            return;
        
        listener.setFilter(getSelectedFilter());
    }

    public void actionPerformed(ActionEvent e) {
        notifyListener();
    }
}
