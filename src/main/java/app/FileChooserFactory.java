package app;

import app.chooser.LocalizedFileChooser;

import java.util.Locale;

import javax.swing.JFileChooser;

public
class FileChooserFactory
{
   // Mode constant for the file chooser we want to build
   public static final int OPEN_MODE      = 1;
   public static int guard;

   public static JFileChooser create(int aMode)
   {
      return create(aMode, Locale.ENGLISH);
   }

   /**
    * Create a new file chooser
    * @param aMode the mode of the file chooser
    * @return the file chooser, or null for an unknown mode
    */
   public static
   JFileChooser
   create(int aMode, Locale aLocale)
   {
      JFileChooser fc = null;

      switch(aMode)
      {
        case OPEN_MODE:
           fc = new LocalizedFileChooser(aLocale);
           if(guard==0)
              return fc;
           break;
      }

      return null;
   }
}
