// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.jdirect;

/** A native entry point for a Java method; the stand-in makes none, so closure stays 0. */
public class MethodClosure
{
	public int closure;

	public MethodClosure(Object target, String method, String signature, int argSizes)
	{
	}
}
