/*
 * Gives access to an object's property table and to the object it describes.
 */
package unnamed;

import java.util.Hashtable;

public interface StateHolder {
    public Hashtable getProperties();

    public Object getState();
}
