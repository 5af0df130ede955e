// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.util;

import java.nio.charset.StandardCharsets;

/** Conversions: 16.16 and 8.8 fixed-point numbers, unsigned shorts, Pascal strings. */
public class QTUtils
{
	public static float Fix2X(int fixed)
	{
		return fixed / 65536f;
	}

	public static int X2Fix(float value)
	{
		return Math.round(value * 65536f);
	}

	public static float ShortFix2X(short fixed)
	{
		return fixed / 256f;
	}

	public static short X2ShortFix(float value)
	{
		return (short) Math.round(value * 256f);
	}

	public static int UShort2Int(short value)
	{
		return value & 0xFFFF;
	}

	/** A length byte, then at most <code>size</code> (and 255) characters. */
	public static byte[] String2PString(String s, int size)
	{
		byte[] chars = s.getBytes(StandardCharsets.ISO_8859_1);
		int length = Math.min(chars.length, Math.min(size, 255));
		byte[] p = new byte[length + 1];
		p[0] = (byte) length;
		System.arraycopy(chars, 0, p, 1, length);
		return p;
	}

	/** The Pascal string at <code>offset</code>. */
	public static String PString2String(byte[] p, int offset)
	{
		return new String(p, offset + 1, p[offset] & 0xFF, StandardCharsets.ISO_8859_1);
	}

	/** The stand-in holds no memory outside Java's. */
	public static void reclaimMemory()
	{
	}
}
