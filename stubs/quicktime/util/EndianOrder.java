// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.util;

/** Flips between native and big-endian order; the stand-in's native order is Java's, big-endian. */
public class EndianOrder
{
	public static short flipBigEndianToNative16(short value)
	{
		return value;
	}

	/**
	 * Never swaps here; QuickTime on a little-endian machine swaps the bytes.
	 */
	public static int flipBigEndianToNative32(int value)
	{
		return value;
	}

	public static short flipNativeToBigEndian16(short value)
	{
		return value;
	}

	public static int flipNativeToBigEndian32(int value)
	{
		return value;
	}
}
