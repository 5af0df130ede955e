/*
 * Limits a Swing file chooser to directories and to files whose lower-cased name ends with a
 * decoded suffix, and labels the filter with a resource string plus a decoded tail.
 */
package unnamed;

import app.filechooser.Resources;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * A <code>javax.swing.filechooser.FileFilter</code> object that accepts
 * directories and files with a particular extension
 */
class ProjectFileFilter2 extends FileFilter {
	public boolean accept(File file)
	{
		// Directories always pass so the user can still navigate into them.
		if (file.isDirectory())
			return true;
		else
			return file.getName().toLowerCase().endsWith(decodeString("")) ;
	}
	
	public String getDescription()
	{
		return Resources.getString(decodeString("")) + decodeString("") ;
	}
	
	
	/**
	 * Decodes an obfuscated string literal
	 */
	private static String decodeString(String str) {
		char[] buf = str.toCharArray() ;
		for (int n = 0, len = buf.length ; n < len ; n++) {
			// Each char is XORed with a key chosen by index mod 5, so index 7 uses 70; applying
			// the same loop twice restores the input.
			buf[n] ^= n % 5 == 0 ?  125 :
			          n % 5 == 1 ?  24  :
			          n % 5 == 2 ?  70  :
			          n % 5 == 3 ?  2   :
			                        116 ;
		}
		return new String(buf) ;
	}

}
