/*
 * Integer constants named as flags: FLAG_1 to FLAG_5 run from 1 to 5, while FLAG_1B, FLAG_2B,
 * FLAG_4B and FLAG_8 to FLAG_64 are powers of two, usable as single-bit masks.
 */
package movie;

/** Defines a set of values to handle bit-wise integer values. */
public interface FlagConstants
{
	public static final int FLAG_1 = 1;
	public static final int FLAG_2 = 2;
	public static final int FLAG_3 = 3;
	public static final int FLAG_4 = 4;
	public static final int FLAG_5 = 5;

	public static final int FLAG_1B = 1;
	public static final int FLAG_2B = 2;
	public static final int FLAG_4B = 4;
	public static final int FLAG_8 = 8;
	public static final int FLAG_16 = 16;
	public static final int FLAG_32 = 32;
	public static final int FLAG_64 = 64;
}
