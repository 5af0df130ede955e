package app.filechooser;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Reflective access to a method that opens a file and to a method that resolves folder paths.
 */
public class ShellBridge {

    /**
     * The class whose static methods are called.
     */
    private static Class shellClass;

    /**
     * The class whose instances identify a location for the reflected methods.
     */
    private static Class locationClass;

    /**
     * The method used to open files.
     */
    private static Method openMethod;

    /**
     * The method returning a file object for a given location.
     */
    private static Method fileMethod;

    /**
     * The constructor creating location objects from a single value.
     */
    private static Constructor locationConstructor;

    /**
     * The first parameter type of the open method, loaded lazily.
     */
    static Class argClass1;

    /**
     * The parameter type of the location constructor, loaded lazily.
     */
    static Class argClass2;

    static {
        try {
            shellClass = Class.forName(unmask(""));
            locationClass = Class.forName(unmask(""));

            openMethod = shellClass.getDeclaredMethod(unmask(""), new Class[]{
                    argClass1 == null ? (argClass1 = loadClass(unmask(""))) : argClass1,
                    locationClass,
                    locationClass});

            fileMethod = shellClass.getDeclaredMethod(unmask(""), new Class[]{
                    locationClass});

            locationConstructor = locationClass.getDeclaredConstructor(new Class[]{
                    argClass2 == null ? (argClass2 = loadClass(unmask(""))) : argClass2});
        } catch (Exception ex) {
        }
    }

    /**
     * Resolves a folder path, trying a second location if the first one fails.
     */
    public static String getFolderPath() {
        String path = null;

        try {
            Object f = locationConstructor.newInstance(new Object[]{unmask("")});
            path = ((File) fileMethod.invoke(shellClass, new Object[]{f})).toString();
        } catch (Exception ex) {
        }

        if (path == null) {
            try {
                Object f = locationConstructor.newInstance(new Object[]{unmask("")});
                path = ((File) fileMethod.invoke(shellClass, new Object[]{f})).toString();
            } catch (Exception ex) {
            }
        }
        return path;
    }

    public static void showFile(File path) {
        try {
            Object f = locationConstructor.newInstance(new Object[]{unmask("")});
            Object other = locationConstructor.newInstance(new Object[]{unmask("")});
            openMethod.invoke(shellClass, new Object[]{path, other, f});
        } catch (Exception ex) {
        }
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfx) {
            throw new NoClassDefFoundError(cnfx.getMessage());
        }
    }

    private static String unmask(String value) {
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
                            key = 22;
                            break;
                        case 1:
                            key = 54;
                            break;
                        case 2:
                            key = 121;
                            break;
                        case 3:
                            key = 32;
                            break;
                        default:
                            key = 78;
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
