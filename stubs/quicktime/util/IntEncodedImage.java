// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.util;

/** Image pixels held in a Java int array; the stand-in makes none. */
public class IntEncodedImage
{
	private int[] ints;

	public int[] getInts()
	{
		return ints;
	}
}
