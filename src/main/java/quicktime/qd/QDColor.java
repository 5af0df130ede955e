/*
 * Represents a color as six bytes of 16 bit red, green and blue components in the inherited byte
 * buffer, with a 16 bit alpha kept apart in an int field. Constructors, fromArray and
 * fromARGBColor fill the buffer through the private setters. The getters read it back as unsigned
 * ints, as fractions of kMaximumValue, as 8 bit values, or repacked into the RGBColor, ARGBColor
 * and TQ3 float layouts. Native array helpers do the byte level reads and writes, and
 * serialization writes the RGB shorts and alpha by hand because alpha is transient.
 */
package quicktime.qd;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import quicktime.QTSession;
import quicktime.jdirect.JDirectLinker;
import quicktime.jdirect.QuickTimeLib;
import quicktime.util.EndianDescriptor;
import quicktime.util.EndianOrder;
import quicktime.util.QTByteObject;
import quicktime.util.QTUtils;

/**
 * QuickTime's implementation of Color.&nbsp;&nbsp;
 * It holds 16 bit red, green and blue components together with a
 * 16 bit alpha value, and converts to and from the RGBColor, ARGBColor,
 * TQ3ColorRGB and TQ3ColorARGB byte layouts as well as java.awt.Color.
 */

public final class QDColor extends QTByteObject implements QuickTimeLib, Cloneable {
    // 3 shorts: red, green and blue
    private static final int kNativeSize = 6;
    /**
     * Fixes the serialization identity of the class; changing it makes streams written with the
     * current value fail to deserialize.
     */
    static final long serialVersionUID = -6088195721752787215L;

    /**
     * Extremum for integer color components.
     */
    public static final int kMaximumValue = 65535;

    /**
     * Number of bytes in a color when represented by RGBBytes.
     */
    public static final int kIsRGBColor = 6;
    /**
     * Number of bytes in a color when represented by ARGBBytes.
     */
    public static final int kIsARGBColor = 8;
    /**
     * Number of bytes in a color when represented by TQ3Color.
     */
    public static final int kIsTQ3ColorRGB = 3 * 4;
    /**
     * Number of bytes in a color when represented by TQ3ColorARGB.
     */
    public static final int kIsTQ3ColorARGB = 4 * 4;

    /**
     * Cached Class object, filled on first use by the static initializer so classForName runs only
     * once.
     */
    static Class qdColorClass;

    // natives are linked before any color constant is created
    static {
        // Native linking happens only when QTSession.isCurrentOS(2) is true; otherwise this class
        // links nothing.
        if (QTSession.isCurrentOS(2)) {
            JDirectLinker.linkNativeMethods(qdColorClass != null ? qdColorClass : (qdColorClass = classForName("quicktime.qd.QDColor")));
        }
    }

    /**
     * Static fields initialize in source order, so these constants are built after the linking
     * block; the three-argument integer constructor gives each of them alpha kMaximumValue.
     */
    public static final QDColor black = new QDColor(0,0,0);
    public static final QDColor white = new QDColor(kMaximumValue, kMaximumValue, kMaximumValue);
    public static final QDColor red =  new QDColor(kMaximumValue, 0, 0);
    public static final QDColor green = new QDColor(0, kMaximumValue, 0);
    public static final QDColor blue = new QDColor(0, 0, kMaximumValue);
    public static final QDColor yellow = new QDColor(kMaximumValue, kMaximumValue, 0);
    public static final QDColor magenta = new QDColor(kMaximumValue, 0, kMaximumValue);
    public static final QDColor cyan = new QDColor(0, kMaximumValue, kMaximumValue);
    /**
     * The AWT based constants widen each 8 bit channel with convert8to16, e.g. a channel of 128
     * (0x80) becomes 0x8080 = 32896.
     */
    public static final QDColor darkGray = new QDColor(Color.darkGray);
    public static final QDColor gray = new QDColor(Color.gray);
    public static final QDColor lightGray = new QDColor(Color.lightGray);
    public static final QDColor pink = new QDColor(Color.pink);
    public static final QDColor orange = new QDColor(Color.orange);
    /**
     * Integer division gives kMaximumValue / 2 = 32767 and kMaximumValue / 4 = 16383.
     */
    public static final QDColor brown = new QDColor(kMaximumValue / 2, kMaximumValue / 4, 0);

    /**
     * The RGBColor and ARGBColor layouts are made of 16 bit fields, so every field is flipped as a
     * 16 bit unit.
     */
    public static final EndianDescriptor getEndianDescriptorRGBColor() {
        return EndianDescriptor.flipAll16;
    }
    public static final EndianDescriptor getEndianDescriptorARGBColor() {
        return EndianDescriptor.flipAll16;
    }
    /**
     * The TQ3 layouts are made of 32 bit floats, so every field is flipped as a 32 bit unit.
     */
    public static final EndianDescriptor getEndianDescriptorTQ3Color() {
        return EndianDescriptor.flipAll32;
    }
    public static final EndianDescriptor getEndianDescriptorTQ3ColorARGB() {
        return EndianDescriptor.flipAll32;
    }

    /**
     * Repeats the low byte in both halves, so 0x00 maps to 0, 0xFF to 0xFFFF and 0x3C to 0x3C3C;
     * bits above the low byte are ignored.
     */
    public static int convert8to16(int c) {
        return ((0xff&c)<<8 | (0xff&c));
    }
    /**
     * Keeps only the high byte, e.g. 0x3CFF gives 0x3C, so convert16to8(convert8to16(b)) returns b
     * for any b in 0..255.
     */
    public static int convert16to8(int c) {
        return (c&0xff00)>>8;
    }

    /**
     * The flag doubles as the byte count of its layout, which lets one length check cover all four
     * formats.
     */
    public static QDColor fromArray(byte[] colorBytes, int flag) {
        // Rejects arrays shorter than the layout, e.g. flag 8 with a 6 byte array; an unknown flag
        // such as 7 with a longer array passes here and reaches the default branch.
        if (flag > colorBytes.length) throw new IllegalArgumentException("Mismatch between flag and supplied colorBytes");
		switch (flag) {
			case kIsRGBColor:
                {
                    // The six bytes are copied unchanged, and alpha keeps the int field's default
                    // of 0 because the no-argument constructor never sets it.
                    QDColor c= new QDColor();
                    System.arraycopy(colorBytes,0,c.bytes,0,6);
                    return c;
                }
			case kIsARGBColor:
                {
                    QDColor c= new QDColor();
                    // ARGBColor puts the 16 bit alpha first, so the RGB shorts start at offset 2
                    // and the alpha short at offset 0 is read as unsigned.
                    System.arraycopy(colorBytes,2,c.bytes,0,6);
                    c.setAlpha(QTUtils.UShort2Int(getShortFromArray(colorBytes,0)));
                    return c;
                }
			case kIsTQ3ColorRGB:
                // The float constructor clamps each component to 0..1, rounds it, and sets alpha
                // to 1.0, which becomes kMaximumValue.
                float red = getFloatFromArray(colorBytes,0*4);
                float green = getFloatFromArray(colorBytes,1*4);
                float blue = getFloatFromArray(colorBytes,2*4);
                return new QDColor(red, green, blue);
			case kIsTQ3ColorARGB:
                // Alpha comes first in the TQ3 ARGB layout, followed by red, green and blue at 4
                // byte steps.
                float alpha = getFloatFromArray(colorBytes,0*4);
                red = getFloatFromArray(colorBytes,1*4);
                green = getFloatFromArray(colorBytes,2*4);
                blue = getFloatFromArray(colorBytes,3*4);
                return new QDColor(red, green, blue, alpha);
			default: throw new IllegalArgumentException("Unknown color format");
        }
    }

    public static QDColor fromARGBColor(int c) {
         // Shifting moves each channel into the low byte, which convert8to16 masks, and >>> keeps
         // the alpha byte positive; e.g. 0x80FF0000 gives red 0xFFFF, green 0, blue 0 and alpha
         // 0x8080.
         return new QDColor(convert8to16(c>>16),convert8to16(c>>8),convert8to16(c),convert8to16(c>>>24)); 
    }
        
    public QDColor() {
        // Passes kNativeSize to the superclass, whose buffer the setters index at offsets 0, 2 and
        // 4.
        super(kNativeSize);
    }

    public QDColor(Color color) {
        // The AWT color's alpha is not read, so the result gets alpha kMaximumValue.
        this(convert8to16(color.getRed()),
             convert8to16(color.getGreen()),
             convert8to16(color.getBlue()));
    }
    
    public QDColor(int red, int green, int blue) {
        this(red, green, blue, kMaximumValue);
    }

    /**
     * Values are cut to 16 bits: the colour setters cast to short, so 65536 stores 0, and setAlpha
     * masks, so -1 stores 65535.
     */
    public QDColor(int red, int green, int blue, int alpha) {
        this();
        setRed(red);
        setGreen(green);
        setBlue(blue);
        setAlpha(alpha);
    }

    public QDColor(float red, float green, float blue) {
        this(red, green, blue, 1.0f);
    }

    public QDColor(float red, float green, float blue, float alpha) {
        this();
        // Clamping keeps the scaled values within 0..kMaximumValue; a NaN passes through
        // unchanged, and the later int cast turns it into 0.
        red = checkRange(red);
        green = checkRange(green);
        blue = checkRange(blue);
        alpha = checkRange(alpha);
        // Adding 0.5 before truncating rounds to the nearest value, e.g. 0.5f gives 32767.5 + 0.5,
        // which stores 32768, and 1.0f gives 65535.
        setRed((int)(red*kMaximumValue + 0.5f));
        setGreen((int)(green*kMaximumValue + 0.5f));
        setBlue((int)(blue*kMaximumValue + 0.5f));
        setAlpha((int)(alpha*kMaximumValue + 0.5f));
    }
    
    private static float checkRange(float v) {
        if (v < 0.0f) return 0.0f;
        if (v > 1.0f) return 1.0f;
        return v;
    }
    
    /**
     * Used by clone to build a color from an RGB buffer and an already masked alpha without going
     * through the setters.
     */
    private QDColor(byte[] rgbBytes, int alpha) {
        super(rgbBytes);
        this.alpha = alpha;
    }

    /**
     * Keeping alpha outside the six byte buffer leaves the RGBColor layout exactly six bytes;
     * since it is transient, readObject and writeObject carry it.
     */
    private transient int alpha;

    // serialized form: 3 big endian shorts (RGB) followed by a big endian int (alpha)
    private void readObject(ObjectInputStream in) throws IOException {
        // The buffer is allocated here because the component shorts are stored into it directly
        // below.
        bytes = new byte[kNativeSize];
        // The ten bytes are three shorts at offsets 0, 2 and 4 and then the int alpha at offset 6,
        // mirroring writeObject; defaultReadObject is not called, so both methods must keep
        // exactly this layout.
        byte[] argbBytes = new byte[6 + 4];
        // readFully waits for all ten bytes, and fails if the stream ends before them.
        in.readFully(argbBytes);
        for (int i=0;i<kNativeSize;i+=2)
            setShortInArray(getBytes(),i,EndianOrder.flipBigEndianToNative16(getShortFromArray(argbBytes,i)));
        // setAlpha masks the int read back to 16 bits.
        setAlpha(EndianOrder.flipBigEndianToNative32(getIntFromArray(argbBytes,6)));
    }
    private void writeObject(ObjectOutputStream out) throws IOException {
        byte[] argbBytes = new byte[6 + 4];
        for (int i=0;i<kNativeSize;i+=2)
            setShortInArray(argbBytes,i,EndianOrder.flipNativeToBigEndian16(getShortFromArray(getBytes(),i)));
        // Alpha is written as a full 32 bit int although only its low 16 bits are ever set.
        setIntInArray(argbBytes,6,EndianOrder.flipNativeToBigEndian32(alpha));
        out.write(argbBytes);
    }
    
    // cross platform stuff

    public byte[] getRGBColor() {
        // Returns the internal buffer itself, so writing into the returned array changes this
        // color.
        return bytes;
    }

    public byte[] getARGBColor() {
        // The 8 byte result holds alpha at offset 0 and the RGB shorts at 2..7, the inverse of the
        // kIsARGBColor branch of fromArray; the short cast loses nothing because alpha is at most
        // 0xFFFF.
        byte[] result = new byte[kIsARGBColor];
        setShortInArray(result,0,(short)alpha);
        System.arraycopy(bytes,0,result,2,6);
        return result;
    }

    public byte[] getTQ3ColorRGB() {
        byte[] result = new byte[kIsTQ3ColorRGB];
        // Each component is scaled to 0..1, e.g. 32768 gives about 0.50001.
        setFloatInArray(result,0*4,getRed()/(float)kMaximumValue);
        setFloatInArray(result,1*4,getGreen()/(float)kMaximumValue);
        setFloatInArray(result,2*4,getBlue()/(float)kMaximumValue);
        return result;		
    }

    public byte[] getTQ3ColorARGB() {
        byte[] result = new byte[kIsTQ3ColorARGB];
        // Alpha leads, matching the order in which fromArray reads kIsTQ3ColorARGB.
        setFloatInArray(result,0*4,getAlpha()/(float)kMaximumValue);
        setFloatInArray(result,1*4,getRed()/(float)kMaximumValue);
        setFloatInArray(result,2*4,getGreen()/(float)kMaximumValue);
        setFloatInArray(result,3*4,getBlue()/(float)kMaximumValue);
        return result;		
    }

    public int getRed() {
        // Red occupies bytes 0 and 1 of the buffer, green 2 and 3, blue 4 and 5.
        return QTUtils.UShort2Int(getShortAt(0));
    }

    public float getRedF() {
        return QTUtils.UShort2Int(getShortAt(0))/(float)kMaximumValue;
    }

    public int getGreen() {
        return QTUtils.UShort2Int(getShortAt(2));
    }

    public float getGreenF() {
        return QTUtils.UShort2Int(getShortAt(2)) / (float)kMaximumValue;
    }

    public int getBlue() {
        return QTUtils.UShort2Int(getShortAt(4));
    }

    public float getBlueF() {
        return QTUtils.UShort2Int(getShortAt(4)) / (float)kMaximumValue;
    }

    public int getAlpha() {
        return alpha;
    }

    public float getAlphaF() {
        // Alpha is already masked to 0..65535, so the result falls in 0..1.
        return alpha / (float)kMaximumValue;
    }

    public String toString() {
        // Components print in hex without padding, so zero shows as 0x0.
        return super.toString()+"[red=0x"+Integer.toHexString(getRed())+
				",green=0x"+Integer.toHexString(getGreen())+
				",blue=0x"+Integer.toHexString(getBlue())+
                ",alpha=0x"+Integer.toHexString(getAlpha())+
				"]";
    }
    
    public Object clone() {
        // Goes through the private constructor so alpha is copied as is, without the setters.
        return new QDColor(getRGBColor(),getAlpha());
    }
    
    // 8 bit per component interface

    public Color toColor() {
        // Each component keeps only its high byte and alpha is dropped, so the AWT color is
        // opaque.
        return new Color(convert16to8(getRed()),convert16to8(getGreen()),convert16to8(getBlue()));
    }
    
    public int getARGB() { // an alpha byte of 0xff means opaque
        // convert16to8 gives 0..255 per channel, so the shifts place alpha, red, green and blue in
        // separate bytes; an alpha byte of 0x80 or more makes the int negative.
        return (convert16to8(getAlpha()) << 24 | 
                convert16to8(getRed()) << 16 |
                convert16to8(getGreen()) << 8 |
                convert16to8(getBlue()));
    }
    
    public int getRGB() {
        // Same packing as getARGB with the top byte left 0.
        return (convert16to8(getRed()) << 16 |
                convert16to8(getGreen()) << 8 |
                convert16to8(getBlue()));
    }

    // private interface

    private void setRed(int s) {
        // The cast keeps only the low 16 bits of s.
        setShortAt(0, (short)s);
    }

    private void setGreen(int s) {
        setShortAt(2, (short)s);
    }

    private void setBlue(int s) {
        setShortAt(4, (short)s);
    }

    private void setAlpha(int a) {
        // Masking confines alpha to 0..65535 whatever int is passed.
        alpha = 0xffff & a;
    }

    // native

    private static native short getShortFromArray(byte[] a, int off);
    private static native float getFloatFromArray(byte[] a, int off);
    private static native int getIntFromArray(byte[] a, int off);
    private static native void setShortInArray(byte[] a, int off, short s);
    private static native void setFloatInArray(byte[] a, int off, float f);
    private static native void setIntInArray(byte[] a, int off, int i);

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
