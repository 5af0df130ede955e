// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.util;

/** Build information; the stand-in has none. */
public class QTBuild
{
	public static String info()
	{
		return "";
	}
}
