/*
 * Holds one shared resource bundle for localized text, plus a small static lookup table filled
 * once when the class loads. loadBundle trims one leading and one trailing file separator from the
 * base directory, joins it to the locale text to form the bundle name, and reports OK or ERROR.
 * getString reads from that bundle, returning the key itself while no bundle is loaded.
 */
package app.filechooser;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Resource utilities, for performing internationalized localizations.
 */
public class Resources {

   /**
    * Static, so each successful loadBundle replaces the bundle for every caller; it stays null
    * until a load succeeds.
    */
   private static ResourceBundle bundle = null;
   private static HashMap lookup = new HashMap();

   /**
    * Public flag; read by FileListPanel.
    */
   public static boolean enabled;

   static {
      lookup.put(decodeString(""), decodeString(""));
   }

   public static String getSetting(String name) {
      return (String) lookup.get(decodeString(""));
   }

   public static final int OK = 0;
   public static final int ERROR = 1;

   /**
    * Loads a resource bundle.
    */
   public static int loadBundle(String baseDir, String locale, Locale l) {
      // baseDir must hold at least one character besides the separators, or substring throws;
      // "/res/" becomes "res", and only one separator is removed at each end.
      if (baseDir.substring(0, 1).equals(File.separator)) {
         baseDir = baseDir.substring(1, baseDir.length());
      }
      if (baseDir.substring(baseDir.length() - 1).equals(File.separator)) {
         baseDir = baseDir.substring(0, baseDir.length() - 1);
      }

      try {
         // The bundle name is the trimmed base directory directly followed by the locale text, so
         // "res" and "_fr" give "res_fr", looked up for Locale l.
         bundle = ResourceBundle.getBundle(String.valueOf(new StringBuffer(String.valueOf(baseDir)).append("").append(locale)), l);
         return OK;
      } catch (MissingResourceException mrx) {
         // A failed load leaves any previously loaded bundle in place.
         return ERROR;
      }
   }

   public static String getString(String key) {
      try {
         if (bundle != null) {
            return (String) bundle.getObject(key);
         }
      } catch (MissingResourceException mrx) {
         // An unknown key prints the trace and yields null, unlike the no-bundle case, which
         // returns the key.
         mrx.printStackTrace();
         return null;
      }
      // with no bundle loaded the key stands for its text
      return key;
   }

   /**
    * Rewrites each character by XOR with one of five fixed keys picked by its position modulo 5,
    * one character per pass of the outer loop, and returns a new string; empty input is returned
    * as is.
    */
   private static java.lang.String decodeString(java.lang.String value) {
      if (value.length() == 0) return value;
      char[] c = value.toCharArray();
      boolean cont = c.length > 1 ? true : false;
      int pos = 0;

      outer: while (true) {

         if (cont) {
            if (pos >= c.length) {
               break outer;
            } else {
               cont = false;
               continue;
            }
         } else {
            for (int i = pos; ; i++) {

               int key;
               switch (pos % 5) {
                  case 0:
                     key = 112;
                     break;
                  case 1:
                     key = 31;
                     break;
                  case 2:
                     key = 118;
                     break;
                  case 3:
                     key = 64;
                     break;
                  default:
                     key = 58;
                     break;
               }
               c[i] = (char) (c[i] ^ key);
               pos++;

               if (c.length != 0) {
                  cont = true;
                  break;
               } else {
                  i = c.length;
               }
            }
         }
      }
      return new String(c);
   }
}
