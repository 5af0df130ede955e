// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.image;

public class CodecComponent
{
	public static final CodecComponent bestSpeedCodec = new CodecComponent();

	private CodecComponent()
	{
	}
}
