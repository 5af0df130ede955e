/*
 * Builds a button-properties object for a configuration dialog and shows that dialog over the
 * given frame. Every label, tooltip and path segment comes from decodeString, and the text,
 * tooltip and title are then used as keys for Resources lookups.
 */
package unnamed;

import app.filechooser.Resources;
import app.ui.dialog.ConfigDialog;
import app.button.props.DefaultButtonProperties;

import java.awt.Frame;
import java.io.File;

public class ConfigDialogLauncher
{
    public static void showConfigDialog(Frame p_dialogParent)
    {
        DefaultButtonProperties oconfig = new DefaultButtonProperties();
        // The name joins two decoded parts with the platform's file separator, so it has the form
        // of a relative path.
        oconfig.setName(decodeString("") + File.separator + decodeString(""));
        oconfig.setText(Resources.getString(decodeString("")));
        oconfig.setSelected(true);
        oconfig.setTooltip(Resources.getString(decodeString("")));
        oconfig.setMnemonic('O');
        
        ConfigDialog dlg = new ConfigDialog(p_dialogParent, Resources.getString(decodeString("")), oconfig);
        // Placement has to come before setVisible so the dialog appears already positioned; a null
        // parent centres it on the screen instead.
        dlg.setLocationRelativeTo(p_dialogParent);
        dlg.setVisible(true);
    }
    
    // Decodes an XOR-obfuscated string constant.
    private static String decodeString(String string) {
        char chars[] = ((String) string).toCharArray();             
        for (int i = 0; i < chars.length; i++) {
            // Each character is XORed with one of five fixed keys picked by its position modulo 5,
            // so positions 0 and 5 share a key, and running the result through again gives back
            // the input.
            switch (i%5) {
                case 0: chars[i] = ((char) (chars[i] ^ 'Z'));
                        break;
                case 1: chars[i] = ((char) (chars[i] ^ 'e'));
                        break;
                case 2: chars[i] = ((char) (chars[i] ^ '*'));
                        break;
                case 3: chars[i] = ((char) (chars[i] ^ '|'));
                        break;
                default: chars[i] = ((char) (chars[i] ^ 'F'));
                        break;
            }
        }
        return (new String(chars));
    }
}
