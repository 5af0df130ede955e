/*
 * Wraps one Component so it can be put on a Clipboard and read back under a single custom
 * DataFlavor, which is built in the static initializer. The flavor array is fixed at construction,
 * and both flavor checks compare against the static FLAVOR. getTransferData hands back the held
 * Component object itself. Losing clipboard ownership only prints a decoded message.
 */
package app.clipboard;

import java.awt.Component;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import unnamed.JFrmPrj;

/**
 * A Transferable that holds a Component.
 */

public class ComponentTransferable
     implements Transferable, ClipboardOwner {

 public static DataFlavor FLAVOR;
 static {
     // If the class lookup or DataFlavor creation fails, the trace is printed and FLAVOR stays
     // null. Every flavor check then returns false, and getTransferData throws
     // UnsupportedFlavorException.
     try {
         FLAVOR = new DataFlavor(Class.forName(xorDecode("")), xorDecode(""));
     } catch (ClassNotFoundException e) {
         e.printStackTrace();
     } catch (Exception e) {
         e.printStackTrace();
     }
 }

 private DataFlavor[] flavors;
 private Component    component;
 public static int flowFlag;

public ComponentTransferable(Component component) {
    // Captures FLAVOR at construction. Reassigning the public static later changes the equality
    // checks but not this array.
    flavors = new DataFlavor[] {FLAVOR};
    this.component = component;
    // Counts constructions only while flowFlag is nonzero.
    if (flowFlag != 0)
        JFrmPrj.flowCounter++;
}

public synchronized DataFlavor[] getTransferDataFlavors() {
    return flavors;
}

public boolean isDataFlavorSupported(DataFlavor flavor) {
    return flavor.equals(FLAVOR);
}

public synchronized Object getTransferData(DataFlavor flavor)
  throws IOException, UnsupportedFlavorException {
    // Returns the held component, possibly null, only for a flavor equal to FLAVOR.
    // DataFlavor.stringFlavor, for example, raises UnsupportedFlavorException.
    if (flavor.equals(FLAVOR))
        return component;
    else
        throw new UnsupportedFlavorException(flavor);
}

public void lostOwnership(Clipboard clp, Transferable tr) {
    System.out.println(xorDecode(""));
}



/** XORs every character with a repeating five-value key; at least one character is always read */
private static String xorDecode(String t) {
 // Returns early because the do-while would otherwise read s[0] of an empty array.
 if (t.length() == 0) return t;
 int p;

 char[] s = t.toCharArray();
 int i=0;

 do {
  // The key position cycles with i%5, so characters 0 and 5 use the same key value.
  switch(i%5) {
   case 0 : p = 57; break;
   case 1 : p = 117; break;
   case 2 : p = 11; break;
   case 3 : p = 110; break;
   default : p = 47; break;
  }
  // XOR with the same value twice restores a character, so applying this method to its own output
  // gives back the input.
  s[i] = (char)(s[i]^p);
  i++;
 } while (i < s.length);

 return new String(s);
}


}
