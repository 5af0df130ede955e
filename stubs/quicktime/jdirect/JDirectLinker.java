// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.jdirect;

/** Links native methods; there are none to link in the stand-in. */
public class JDirectLinker
{
	public static void linkNativeMethods(Class c)
	{
	}
}
