/*
 * ExtensionFilter that accepts a name only when it resolves to a regular file inside dir. Its
 * label comes from getExtension, which FileFilterComboBox shows as the item text. The combo box
 * passed to the constructor is not kept.
 */
package app.ui;

import app.filechooser.api.ExtensionFilter;

import java.io.File;

class FileOnlyFilter implements ExtensionFilter {
    FileOnlyFilter(FileFilterComboBox fileFilterComboBox) {}

    public boolean accept(File dir, String name) {
        return (new File(dir, name)).isFile();
    }

    public String getExtension() {
        return (decodeString(""));
    }
    
    // XORs each character with a five-byte repeating key
    private static String decodeString(String s) {
        // Same position-keyed XOR as elsewhere but with its own key values; XORing twice restores
        // the input.
        char chars[] = s.toCharArray();
        
        for(int j = 0; j < chars.length; j++) {
            int k;
            
            switch(j % 5) {
                case 0:
                    k = 112;
                    break;

                case 1:
                    k = 95;
                    break;

                case 2:
                    k = 92;
                    break;

                case 3:
                    k = 25;
                    break;

                default:
                    k = 59;
                    break;
            }
            
            chars[j] = (char) (chars[j] ^ k);
        }
        
        return (new String(chars));
    }
}
