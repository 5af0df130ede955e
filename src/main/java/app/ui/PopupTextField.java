package app.ui;

import java.awt.Component;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * A class that adds popup menus to regular text fields.
 */
public class PopupTextField extends JTextField implements ClipboardOwner {
    private Clipboard clipboard;

    private String copiedText = "";

    private JPopupMenu popupMenu;

    private JMenuItem copyItem;
    private JMenuItem pasteItem;
    private JMenuItem deleteItem;
    private JMenuItem cutItem;
    private JMenuItem selectAllItem;

    /**
     * Initialize a default, empty popup text field
     */
    public PopupTextField() {
        super();
        initialize();
    }

    /**
     * Initialize a popup text field
     * @param doc the document to use
     * @param txt the text to show
     * @param columns the number of columns to show
     */
    public PopupTextField(Document doc, String txt, int columns) {
        super(doc, txt, columns);
        initialize();
    }

    /**
     * Initialize a popup text field
     * @param columns the number of columns to show
     */
    public PopupTextField(int columns) {
        super(columns);
        initialize();
    }

    /**
     * Initialize a popup text field
     * @param text the text to show
     * @param columns the number of columns to show
     */
    public PopupTextField(String text, int columns) {
        super(text, columns);
        initialize();
    }

    /**
     * Initialize a popup text field
     * @param text the text to show
     */
    public PopupTextField(String text) {
        super(text);
        initialize();
    }
    
    /**
     * Initialize this instance
     */
    private void initialize() {
        popupMenu = new JPopupMenu();

        cutItem = new JMenuItem(unscramble(""), 'T');
        copyItem = new JMenuItem(unscramble(""), 'C');
        pasteItem = new JMenuItem(unscramble(""), 'P');
        deleteItem = new JMenuItem(unscramble(""), 'D');
        selectAllItem = new JMenuItem(unscramble(""), 'A');

        addMouseListener(new PopupMouseAdapter(this));
        addKeyListener(new PopupKeyAdapter(this));

        this.setName(unscramble(""));

        clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        cutItem.setFont(new Font(unscramble(""), Font.PLAIN, 14));
        cutItem.addActionListener(new CutListener(this));

        copyItem.setFont(new Font(unscramble(""), Font.PLAIN, 14));
        copyItem.addActionListener(new CopyListener(this));

        pasteItem.setFont(new Font(unscramble(""), Font.PLAIN, 14));
        pasteItem.addActionListener(new PasteListener(this));

        deleteItem.setFont(new Font(unscramble(""), Font.PLAIN, 14));
        deleteItem.addActionListener(new DeleteListener(this));

        selectAllItem.setFont(new Font(unscramble(""), Font.PLAIN, 14));
        selectAllItem.addActionListener(new SelectAllListener(this));

        popupMenu.add(cutItem);
        popupMenu.add(copyItem);
        popupMenu.add(pasteItem);
        popupMenu.add(deleteItem);
        popupMenu.addSeparator();
        popupMenu.add(selectAllItem);
    }

    
    @SuppressWarnings("unused")
    private Window getAncestorWindow(Component comp) {

        Window ancestorWindow = null;

        while (comp != null) {
            if (comp instanceof Window) {
                break;
            }

            comp = comp.getParent();

            if (comp instanceof Window) {
                ancestorWindow = (Window) comp;
                break;
            }
        }

        return ancestorWindow;
    }
    

    /**
     * Reads the clipboard text and keeps it for pasting.
     * @return true if clipboard text was read successfully, false otherwise
     */
    public boolean hasClipboardText() {
        Transferable contents = clipboard.getContents(this);

        if (contents == null) {
            return false;
        }

        boolean hasTransferableText = contents.isDataFlavorSupported(DataFlavor.stringFlavor);

        if (hasTransferableText) {
            try {
                copiedText = (String) contents.getTransferData(DataFlavor.stringFlavor);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    
    /**
     * @return true if the text field has the selection, false otherwise
     */
    public boolean hasSelection() {
        return getSelectedText() != null;
    }

    
    /**
     * @return true if the text field has a selection that cutting or deleting will work on
     */
    public boolean canCutOrDelete() {
        return getSelectedText() != null;
    }

    
    /**
     * @return true if the field contains text, false otherwise
     */
    public boolean hasText() {
        return !this.getText().equals("");
    }

    
    /**
     * Trigger the popup if clicked
     * @param e the mouse event
     */
    public void showPopup(MouseEvent e) {
        if(e.isPopupTrigger()) {
            requestFocus();

            cutItem.setEnabled(canCutOrDelete());
            copyItem.setEnabled(hasSelection());
            pasteItem.setEnabled(hasClipboardText());
            deleteItem.setEnabled(canCutOrDelete());

            selectAllItem.setEnabled(hasText());

            if(e.getX() > 0 && e.getX() < getSize().width &&
               e.getY() > 0 && e.getY() < getSize().height) {
                popupMenu.setInvoker(this);
                popupMenu.setVisible(true);
                popupMenu.setLocation(getLocationOnScreen().x + e.getX(), getLocationOnScreen().y + e.getY() - popupMenu.getSize().height);
            }
        }
    }

    
    /**
     * Copy the content of the selected text into the clipboard
     */
    public void copy() {
        StringSelection stringSelection = new StringSelection(this.getSelectedText());
        clipboard.setContents(stringSelection, this);
    }

    
    /**
     * Paste the content of the copied text into the text field
     */
    public void paste() {
        this.replaceSelection(copiedText);
    }

    
    /**
     * Remove the selected text from the text field
     */
    public void delete() {
        this.replaceSelection("");
    }

    
    /**
     * Copy and then remove the selected text from the text field
     */
    public void cut() {
        copy();
        delete();
    }

    
    /**
     * Select all
     */
    public void selectAllText() {
        this.selectAll();
    }

    /**
     * Handle when this component loses ownership of the clipboard.
     * @param clipboard the clipboard that it owns
     * @param contents the contents in the clipboard
     * @see ClipboardOwner
     */
    @Override
    public void lostOwnership(Clipboard clipboard, Transferable contents) { }


    /**
     * @param tf the text field to get the popup menu from
     * @return the popup menu attached to the given text field
     */
    static JPopupMenu getPopupMenu(PopupTextField tf) {
        return tf.popupMenu;
    }
    
    /**
     * Decodes a string by XOR-ing each character with a repeating five-value key.
     */
    private static String unscramble(final String input) {
        if (input.length() == 0) return input;
        final char[] chars = input.toCharArray();
        int i = 0;

        do {
            int key;
            switch (i % 5) {
                case 0:
                    key = 78;
                    break;
                case 1:
                    key = 55;
                    break;
                case 2:
                    key = 83;
                    break;
                case 3:
                    key = 29;
                    break;
                default:
                    key = 11;
                    break;
            }
            chars[i] ^= key;
            i++;
        } while (i < chars.length);

        return new String(chars);
    }

}
