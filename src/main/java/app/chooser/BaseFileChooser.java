/*
 * Builds a JFileChooser with a fixed preferred size and, depending on an OS-name system property
 * and the look and feel, hides some nested controls of the standard dialog. The constructor
 * reaches controls by fixed child indices and swallows failures, so the chooser still opens. The
 * static guard flag switches between alternative branches.
 */
package app.chooser;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.JTextComponent;

/**
 * Base functionality for file choosers.
 */
public
class BaseFileChooser
extends JFileChooser
{
   String osName;
   public static int guard;

   public
   BaseFileChooser()
   {
      super();
      // getProperty can throw IllegalArgumentException for an unacceptable key; osName then stays
      // null and the next line supplies a fallback.
      try { osName = System.getProperty(decode("")); } catch (IllegalArgumentException e) { }
      if(guard==0 && osName==null)
         osName=decode("");
      if(osName.indexOf(decode(""))!=-1)
      {
         // Set the size of the file chooser
         setPreferredSize(new Dimension(425, 290) );

         // Child indices depend on the look and feel's layout; a wrong index or cast throws and
         // lands in the catch below.
         try
         {
            // Hide two nested controls of the dialog
            ((JPanel) ((JPanel) ((JPanel) getComponent(2)).getComponent(2)).getComponent(2)).getComponent(0).
               setVisible(false);
            ((JPanel) ((JPanel) ((JPanel) getComponent(2)).getComponent(2)).getComponent(0)).getComponent(0).
               setVisible(false);
            return;
         }
         catch (Exception e)
         {
            // With guard zero, a failure also returns, so the block below runs only when the OS
            // name does not match.
            if(guard==0)
               return;
         }
      }

      // Set the size of the file chooser
      setPreferredSize(new Dimension(425, 290) );

      try
      {
         Component focusCandidate=((JPanel) ((JPanel) getComponent(5)).getComponent(1)).getComponent(0);
         if(guard==0 && focusCandidate instanceof JLabel)
            focusCandidate.setVisible(false);
         // Pick the text field candidate depending on the look and feel
         Component textFldCandidate;
         if(guard!=0 ? focusCandidate instanceof JLabel
                     : UIManager.getLookAndFeel() instanceof MetalLookAndFeel)
         {
            textFldCandidate=((JPanel) ((JPanel) getComponent(5)).getComponent(3)).getComponent(1);
            // A nonzero guard overrides the index just chosen, so index 1 is used only with guard
            // zero.
            if(guard!=0)
               textFldCandidate=((JPanel) ((JPanel) getComponent(5)).getComponent(3)).getComponent(0);
         }
         else
            textFldCandidate=((JPanel) ((JPanel) getComponent(5)).getComponent(3)).getComponent(0);
         if(guard!=0 || textFldCandidate instanceof JTextComponent)
            textFldCandidate.setVisible(false);
      }
      catch (Exception e)
      {
      }
   }

   private static String decode(String s)
   {
      // The do-while touches chars[0] before testing the length, so an empty string would throw
      // without this return.
      if(s.length() == 0) return s;
      char[] chars=s.toCharArray();
      // XOR each character with a repeating five-value key
      int i=0;
      do
      {
         chars[i]=(char)(chars[i]^(i%5==0?44:
                                   i%5==1?3 :
                                   i%5==2?5 :
                                   i%5==3?72 :
                                   78));
         i++;
      }
      while(i<chars.length);
      return new String(chars);
   }
}
