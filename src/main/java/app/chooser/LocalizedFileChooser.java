package app.chooser;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JPanel;

import app.ui.dialog.PaddedFlowLayout;

/**
 * A file chooser that can be localized.
 */
public
class LocalizedFileChooser
extends BaseFileChooser
{
   boolean      approved     = false;
   Locale       locale       = Locale.ENGLISH;
   JPanel       buttonPanel  = null;
   JButton      okButton     = new JButton();
   JButton      cancelButton = new JButton();
   PaddedFlowLayout layout = new PaddedFlowLayout(1, 5, 5, true, false);
   String osVersion             = null;
   String javaVendor            = null;

   public
   LocalizedFileChooser()
   {
      this(Locale.ENGLISH);
   }

   public
   LocalizedFileChooser(Locale loc)
   {
      super();
      locale = loc;

      // Set button's event listener
      okButton.addActionListener(
            new ApproveListener(this));
      cancelButton.addActionListener(
            new CancelListener(this));

      try
      {
      this.osVersion = System.getProperty(decode2(""));
      this.javaVendor = System.getProperty(decode2(""));
      if(javaVendor==null)
         javaVendor=decode2("");
      // Set the button texts for the locale

      applyLocale();
      // Modify appearance
      if (osVersion.startsWith(decode2("")))
      {
         // Obtain reference to original button panel
         buttonPanel = (JPanel) ((JPanel) getComponent(5)).getComponent(3);

         // Hide all original components except the last one
         for (int x = 0; x < buttonPanel.getComponentCount() - 1; x++)
         {
            buttonPanel.getComponent(x).setVisible(false);
         }
         // and add ours
         buttonPanel.add(okButton, 7);
         buttonPanel.add(cancelButton, 8);
      }
      else
      {
         buttonPanel = new JPanel();

         // Set layout of new button panel
         buttonPanel.setLayout(layout);

         // Add approve and cancel buttons
         buttonPanel.add(okButton);
         buttonPanel.add(cancelButton);

         if (javaVendor.indexOf(decode2("")) != -1)
         {

            // Remove gaps between buttons
            layout.setHgap(0);
            layout.setVgap(0);

            // Put our button panel in place of an inner component

            ((JPanel) ((JPanel) getComponent(2)).getComponent(2)).remove(4);
            ((JPanel) ((JPanel) getComponent(2)).getComponent(2)).add(buttonPanel, 4);
        }
            // Modify appearance
         else
         {
            ((JPanel) getComponent(5)).remove(5);
            ((JPanel) getComponent(5)).add(buttonPanel, 5);
         }
         resizeButtons();
      }
      }
      catch (Exception e)
      {
         // our buttons are not in place, so the chooser's own ones approve
         approved = true;
      }
   }

   private
   void
   applyLocale()
   {
      if(locale.equals(Locale.ENGLISH))
      {
         okButton.setText(decode2(""));
         cancelButton.setText(decode2(""));
      }
      else if (locale.equals(Locale.SIMPLIFIED_CHINESE))
      {
         okButton.setText(decode2(""));
         cancelButton.setText(decode2(""));
      }
      // Set mnemonics for the buttons
      okButton.setMnemonic("".toCharArray()[0]);
      cancelButton.setMnemonic("".toCharArray()[0]);
   }

   private
   void resizeButtons()
   {
      // Set to largest size buttons
      if (guard==0 && okButton.getPreferredSize().width
           > cancelButton.getPreferredSize().width)
      {
         cancelButton.setPreferredSize(
               okButton.getPreferredSize());
      }
      else
      {
         okButton.setPreferredSize(
               cancelButton.getPreferredSize());
      }

      // Change new panel's size
      buttonPanel.setPreferredSize(
         new Dimension(okButton.getPreferredSize().width + layout.getHgap() * 2,
                       okButton.getPreferredSize().height + cancelButton.getPreferredSize().height + layout.getVgap()*3));
      buttonPanel.setMaximumSize(buttonPanel.getPreferredSize());
   }

   public
   void
   approveSelection()
   {
      if(guard!=0 ||approved )
         super.approveSelection();
   }

   void
   onApprove(ActionEvent e)
   {
      approved = true;
      approveSelection();
   }

   private static String decode2(String s)
   {
      if (s.length() == 0) return s;
      char[] chars=s.toCharArray();
      // XOR each character with a repeating five-value key
      int i=0;
      do
      {
         chars[i]=(char)(chars[i]^(i%5==0?127:
                                   i%5==1?89 :
                                   i%5==2?92 :
                                   i%5==3?44 :
                                   66));
         i++;
      }
      while(i<chars.length);
      return new String(chars);
   }
}
