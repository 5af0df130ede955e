/*
 * Fills a shared ExtensionFileView with seven icon registrations as soon as the class is
 * initialized. Each icon is registered under a decoded key. Its ImageIcon is loaded from a path
 * joined from a decoded directory, the platform's File.separator and a decoded file name. decode
 * applies a positional XOR to each character.
 */
package app.icons;

import app.filechooser.ExtensionFileView;

import java.io.File;

import javax.swing.ImageIcon;

/**
 * A class to load standard icons
 */
public
class IconLoader
{
   /**
    * Public, static and non-final, so callers read the registry directly and other code may
    * reassign it.
    */
   public static ExtensionFileView iconRegistry;
   /**
    * Runs once, when the class is first initialized, for example on the first read of
    * iconRegistry.
    */
   static
   {
      iconRegistry = new ExtensionFileView();
      
      {
         // Load standard icons
         iconRegistry.registerIcon
            (decode(""),
             new ImageIcon(
            new StringBuffer(decode(""))
               .append(File.separator)
               .append(decode("")).toString()));
         // Same pattern as above; each call builds a new StringBuffer only to join the three path
         // parts.
         iconRegistry.registerIcon
            (decode(""),
             new ImageIcon(
            new StringBuffer(decode(""))
               .append(File.separator)
               .append(decode("")).toString()));
         iconRegistry.registerIcon
            (decode(""),
             new ImageIcon(
            new StringBuffer(decode(""))
               .append(File.separator)
               .append(decode("")).toString()));
         iconRegistry.registerIcon
            (decode(""),
             new ImageIcon(
            new StringBuffer(decode(""))
               .append(File.separator)
               .append(decode("")).toString()));
         iconRegistry.registerIcon
            (decode(""),
             new ImageIcon(
            new StringBuffer(decode(""))
               .append(File.separator)
               .append(decode("")).toString()));
         iconRegistry.registerIcon
            (decode(""),
             new ImageIcon(
            new StringBuffer(decode(""))
               .append(File.separator)
               .append(decode("")).toString()));
         iconRegistry.registerIcon
            (decode(""),
             new ImageIcon(
            new StringBuffer(decode(""))
               .append(File.separator)
               .append(decode("")).toString()));
      }
   }

   private static String decode(String s)
   {
      // Guards the do-while, which would otherwise read chars[0] of an empty array and throw.
      if(s.length() == 0) return s;
      char[] chars=s.toCharArray();
      // XOR each character with a repeating five-value key
      int i=0;
      do
      {
         chars[i]=(char)(chars[i]^(i%5==0?12:
                                   i%5==1?24 :
                                   i%5==2?51 :
                                   i%5==3?40 :
                                   97));
         i++;
      }
      while(i<chars.length);
      return new String(chars);
   }
}
