/*
 * Holds a point as two 16 bit short coordinates, optionally backed by an eight byte array of two
 * 32 bit floats. The int setters write only the shorts until that array exists. The float setters
 * create it and write both views, and from then on every setter keeps both in step while the F
 * getters read the floats. fromArray and the getFixedPoint, getQ3Point2D and getQTVRFloatPoint
 * methods convert between this state and the fixed and float byte layouts through native array
 * helpers, and equals and hashCode compare the float views.
 */
package quicktime.qd;

import java.awt.Point;

import quicktime.QTSession;
import quicktime.jdirect.JDirectLinker;
import quicktime.jdirect.PrimitivesLib;
import quicktime.util.EndianDescriptor;
import quicktime.util.QTUtils;

/**
 * QuickTime's implementation of Point.
 * It stores its coordinates as shorts (16 bit) but is best accessed
 * via the float interface which works for all coordinate types used
 * by QuickTime.
 *
 */

public final class QDPoint implements PrimitivesLib, Cloneable {
    // two 32 bit values
    private static final int kNativeSize = 8;

    // JDirect loading

    static Class qdPointClass;

    static {
        if (QTSession.isCurrentOS(2)) {
            JDirectLinker.linkNativeMethods(qdPointClass != null ? qdPointClass : (qdPointClass = classForName("quicktime.qd.QDPoint")));
        }
    }

    /**
     * Decides which short goes in the high half in getPoint; it is true whenever QTSession does
     * not report OS 1.
     */
    private static boolean doEndianSwap = !QTSession.isCurrentOS(1);

    /**
     * kIsFixedPoint equals the eight byte size, and the two float flags are negative multiples of
     * it, so the three never collide.
     */
    public static final int kIsFixedPoint = kNativeSize;
    public static final int kIsQ3Point2D = -kIsFixedPoint;
    public static final int kIsQTVRFloatPoint = -2*kIsFixedPoint;

    public static final EndianDescriptor getEndianDescriptorFixedPoint() {
        return EndianDescriptor.flipAll32;
    }
    public static final EndianDescriptor getEndianDescriptorTQ3Point2D() {
        return EndianDescriptor.flipAll32;
    }
    public static final EndianDescriptor getEndianDescriptorQTVRFloatPoint() {
        return EndianDescriptor.flipAll32;
    }

    public static QDPoint fromArray(byte[] ptBytes, int flag) {
        // Every format needs eight bytes, so the length check ignores the flag.
        if (ptBytes.length < kNativeSize) throw new IllegalArgumentException("Mismatch between flag and supplied ptBytes");
        if (flag == kIsFixedPoint) {
            int fx = getIntFromArray(ptBytes, 0);
            int fy = getIntFromArray(ptBytes, 4);
            // The fixed values go through Fix2X and the float constructor, so the returned point
            // always has a float array.
            return new QDPoint(QTUtils.Fix2X(fx),QTUtils.Fix2X(fy));
        } else if (flag == kIsQ3Point2D || 
                   flag == kIsQTVRFloatPoint) {
            // Both float layouts hold the same two floats in the same order and are read
            // identically.
            float x = getFloatFromArray(ptBytes,0);
            float y = getFloatFromArray(ptBytes,4);
            return new QDPoint(x,y);			
        } else {
            throw new IllegalArgumentException("Unknown point bytes format");
        }
    }

    /**
     * With no float array yet, the coordinates are cast to short, so 70000 keeps its low 16 bits
     * and becomes 4464.
     */
    public QDPoint(int x, int y) {
        setX(x);
        setY(y);
    }
    
    /**
     * The float setters create the float array, and the shorts get the truncated value, e.g. 2.7f
     * stores 2 and -2.7f stores -2.
     */
    public QDPoint(float x, float y) {
        setX(x);
        setY(y);
    }
    
    public QDPoint(Point p) {
        this(p.x,p.y);
    }

    private QDPoint(short x, short y, byte[] floatBytes) {
        this.x = x;
        this.y = y;
        // The float bytes are copied into a new array, so the copy and the source never share
        // float storage.
        if (floatBytes != null) {
            this.floatPt = new byte[kNativeSize];
            System.arraycopy(floatBytes,0,floatPt,0,kNativeSize);
        }
    }
    
    public int getPoint() {
        if (doEndianSwap) {
            // Masking y stops its sign extension from overwriting x; e.g. x=3 and y=-1 give
            // 0x0003FFFF.
            return (x<<16 | (0xffff & y));
        } else {
            return (y<<16 | (0xffff & x));
        }
    }
    // cross platform interface
    public byte[] getFixedPoint() {
        byte[] result = new byte[kNativeSize];
        // Reads the float views, so a point set by floats keeps its fractional parts here rather
        // than the truncated shorts.
        setIntInArray(result,0*4,QTUtils.X2Fix(getXF()));
        setIntInArray(result,1*4,QTUtils.X2Fix(getYF()));
        return result;
    }

    public byte[] getQ3Point2D() {
        if (floatPt == null) {
            // Creates the array on demand and fills it from the shorts; with floatPt now non-null,
            // setX(int) forwards to setX(float).
            floatPt = new byte[kNativeSize];
            setX(getX());
            setY(getY());
        }
        // Returns the internal array, so writes to it change getXF and getYF but not the shorts.
        return floatPt;
    }

    public byte[] getQTVRFloatPoint() {
        return getQ3Point2D();
    }
    
    public int getX() {
        return x;
    }

    public float getXF() {
        if (floatPt != null) {
            return getFloatFromArray(floatPt,0);
        } else {
            return getX();
        }
    }
    
    public void setX(int x) {
        // Until a float array exists, int writes touch only the short; afterwards they go through
        // setX(float) so both views stay in step.
        if (floatPt == null) {
            this.x = (short)x;
        } else {
            setX((float)x);
        }
    }

    public void setX(float x) {
        if (floatPt == null) {
            floatPt = new byte[kNativeSize];
        }
        setFloatInArray(floatPt,0,x);
        // A float narrows to short through int, so values beyond the short range wrap, e.g.
        // 40000.0f stores -25536.
        this.x = (short)x;
    }

    public int getY() {
        return y;
    }

    public float getYF() {
        if (floatPt != null) {
            return getFloatFromArray(floatPt,4);
        } else {
            return getY();
        }
    }
    
    public void setY(int y) {
        if (floatPt == null) {
            this.y = (short)y;
        } else {
            setY((float)y);
        }
    }

    public void setY(float y) {
        if (floatPt == null) {
            floatPt = new byte[kNativeSize];
        }
        setFloatInArray(floatPt,4,y);
        this.y = (short)y;
    }

    public void translate(int x, int y) {
        // Starts from the truncated shorts, so a fraction is dropped: x of 1.5 translated by 1
        // becomes 2.0.
        move(getX()+x,getY()+y);
    }
    
    public void translate(float x, float y) {
        // Starts from the float views, so fractional parts survive.
        move(getXF()+x,getYF()+y);
    }

    public void move(int x, int y) {
        setX(x);
        setY(y);
    }
    
    public void move(float x, float y) {
        setX(x);
        setY(y);
    }
    
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof QDPoint) {
            QDPoint that = (QDPoint)obj;
            // Points with equal shorts but different fractions compare unequal, because only the
            // float views are compared.
            return ((that.getXF() == this.getXF()) && 
                    (that.getYF() == this.getYF()));
        }
        return false;
    }

    // Equal float views give equal truncated values, so equal points hash alike.
    public int hashCode() {
        return 31*(int)getXF() + (int)getYF();
    }
    
    public String toString() {
        return getClass().getName()+"[x="+getXF()+",y="+getYF()+"]";
    }
    
    public Point toPoint() {
        // Built from the shorts, so fractions are truncated.
        return new Point(getX(),getY());
    }

    public Object clone() {
        return this.copy();
    }
    
    public QDPoint copy() {
        // The private constructor copies the current float array, if there is one.
        return new QDPoint(x,y,floatPt);
    }
    
    // private interface
    
    private short x;
    /**
     * The x and y shorts hold the truncated coordinates read by getX, getY, getPoint and toPoint.
     */
    private short y;
    
    /**
     * Null until a float setter or getQ3Point2D runs; holds x at offset 0 and y at offset 4.
     */
    private byte[] floatPt;
    
    private static native int getIntFromArray(byte[] a, int off);
    private static native float getFloatFromArray(byte[] a, int off);
    
    private static native void setIntInArray(byte[] a, int off, int f);
    private static native void setFloatInArray(byte[] a, int off, float f);
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked error so the static initializer
     * can call this.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

}
