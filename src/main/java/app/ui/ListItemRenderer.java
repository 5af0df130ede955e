/*
 * Renders every list cell with one reused label. Strings are shown as text and Files by their
 * name, and focus border and selection colours are applied on each call.
 */
package app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

class ListItemRenderer extends JLabel implements ListCellRenderer {

    Border emptyBorder, selectedBorder;

    public ListItemRenderer() {
        emptyBorder = BorderFactory.createEmptyBorder();
        selectedBorder = BorderFactory.createLineBorder(Color.yellow, 1);

        // JLabel is transparent by default; without this the cell backgrounds set below would not
        // be painted.
        setOpaque(true);
        // Plain 12-point font whose family name comes from toText.
        setFont(new Font(toText(""), Font.PLAIN, 12));
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        if (value instanceof String) {
            setText((String) value);
        } else if (value instanceof File) {
            // Only the last path element is shown. A value of any other type keeps the text of the
            // previously rendered cell, because this single label serves every cell.
            setText(((File) value).getName());
        }
        if (cellHasFocus) {
            setBorder(selectedBorder);
        } else {
            setBorder(emptyBorder);
        }
        if (isSelected) {
            setBackground(new Color(140, 180, 255));
            setForeground(Color.white);
        } else {
            // Same colour as FileList's background, so unselected cells blend into the list.
            setBackground(new Color(231, 237, 249));
            setForeground(Color.black);
        }
        return this;
    }

	// XOR-decodes a string constant
	private static String toText(String k) {
		// Same position-based XOR scheme as DragReorderList.toText, with its own five keys; empty
		// input is returned unchanged.
		if (k.length() == 0) return k;
		char chars[] = k.toCharArray();
		int len = chars.length;
        boolean loop = len > 1;
        for (int i = 0; !loop || (i < len); i++) {
            char key;
            loop = true;
            switch (i % 5) {
                case 0: key = 47; break;
                case 1: key = 46; break;
                case 2: key = 105; break;
                case 3: key = 108; break;
                default: key = 65; break;
            }
            chars[i] ^= key;
        }
		return new String(chars);
	}
}
