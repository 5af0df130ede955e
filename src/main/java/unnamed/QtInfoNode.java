package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.Hashtable;

import quicktime.std.movies.Atom;
import quicktime.std.movies.AtomContainer;
import quicktime.std.movies.Movie;
import quicktime.std.movies.Track;
import quicktime.std.movies.media.Media;
import quicktime.std.movies.media.UserData;
import quicktime.vr.QTVRInstance;

/**
 * Generic bridge between QuickTime for Java objects relevant to VR and model
 * classes for GUI components.
 */
class QtInfoNode implements StateHolder {
    String title; // shown in gui as node label

    String value; // shown in gui as node label

    Object state; // data that is represented

    /** Info in addition to "state"; shown as children in gui. */
    Hashtable properties = new Hashtable();

    public QtInfoNode(Object state) {
        this.state = state;
        this.title = "";
        this.value = decodeString("");
        addProperty(decodeString(""), state + "");
    }

    public QtInfoNode() {
        this(null);
    } // constructor

    /** Returns state. */
    public Object getState() {
        return state;
    }

    /** Returns properties. */
    public Hashtable getProperties() {
        return properties;
    }

    /** Sets local copy of property for display in GUI. */
    protected void addProperty(String key, Object value) {
        properties.put(key, value);
    }

    /** Sets local copy of property for display in GUI. */
    protected void addProperty(String key, boolean value) {
        properties.put(key, "" + value);
    }

    /** Sets local copy of property for display in GUI. */
    protected void addProperty(String key, long value) {
        properties.put(key, "" + value);
    }

    /**
     * Records, via reflection, the results of the state's public
     * no-argument methods whose names start with a fixed prefix.
     */
    protected void collectGetters() {
        Class stateClass = state.getClass();
        Method[] methods = stateClass.getMethods();
        for (int m = 0; m < methods.length; ++m) {
            boolean qualifies = methods[m].getParameterTypes().length == 0;
            if (qualifies)
                qualifies = methods[m].getName().startsWith(decodeString(""));
            if (qualifies) {
                qualifies = Modifier.isPublic(methods[m].getModifiers());
                if (qualifies) {
                    try {
                        Object result = methods[m].invoke(state, null);
                        // Set local copy of property
                        // for display in GUI.
                        addProperty(methods[m].getName().substring(3), result + "");
                    } catch (IllegalAccessException e) {
                        addProperty(methods[m].getName().substring(3), e.toString());
                    } catch (InvocationTargetException e) {
                        addProperty(methods[m].getName().substring(3), e.toString());
                    }
                } // if
            }
            if (Flags.flag != 0) {
                break;
            }
        }
    } // collectGetters

    public String toString() {
        return String.valueOf(new StringBuffer(String.valueOf(title)).append("").append(value).append(""));
    } // toString

    static QtInfoNode wrap(String name, Object o) {
        // Special handling for important types of objects.
        boolean match = o instanceof Movie;
        if (match)
            return new MovieVrItem((Movie) o);

        match = o instanceof Track;
        if (match)
            return new TrackItem((Track) o);

        match = o instanceof Media;
        if (match)
            return new MediaHandlerItem((Media) o);

        match = o instanceof UserData;
        if (match)
            return new UserDataItem((UserData) o);

        match = o instanceof QTVRInstance;
        if (match)
            return new VrInstanceItem((QTVRInstance) o);

        match = o instanceof AtomContainer;
        if (match)
            return new AtomContainerInfo((AtomContainer) o);

        match = o instanceof Atom;
        if (match)
            return new AtomInfo((Atom) o);

        // Fall back to generic wrapper.
        return new QtInfoNode(o);
    }

    public String dump() {
        String result = "";
        for (Enumeration keys = properties.keys(); keys.hasMoreElements();) {
            Object key = keys.nextElement();
            result += key;

            result += "";

            Object value = properties.get(key);
            result += value;

            result += "\n";
        } // for
        return result;
    } // dump

    private static String decodeString(String text) {
        char[] chars = text.toCharArray();
        int length = chars.length;
        int index = 0;
        boolean done = length <= 1;
        for (;;) {
            if (!done) {
                done = true;
                continue;
            }
            if (index >= length) {
                break;
            }
            done = false;
            int col = index % 5;
            char[] buffer = chars;
            int offset = index;
            for (;;) {
                char current = buffer[offset];
                int key;
                switch (col) {
                    case 0:
                        key = 121;
                        break;
                    case 1:
                        key = 122;
                        break;
                    case 2:
                        key = 11;
                        break;
                    case 3:
                        key = 103;
                        break;
                    default:
                        key = 94;
                        break;
                }
                buffer[offset] = (char) (current ^ key);
                ++index;
                if (length != 0) {
                    done = true;
                    break;
                }
                buffer = chars;
                offset = length;
            }
        }
        return new String(chars);
    }
} // QtInfoNode
