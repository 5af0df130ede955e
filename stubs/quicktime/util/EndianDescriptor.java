// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.util;

/** Says how a structure's fields are flipped between byte orders. */
public class EndianDescriptor
{
	public static final EndianDescriptor flipAll16 = new EndianDescriptor();
	public static final EndianDescriptor flipAll32 = new EndianDescriptor();

	private EndianDescriptor()
	{
	}
}
