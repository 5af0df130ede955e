// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.app.spaces;

/** Steps through frames; frame numbers start at 1. */
public class Sequencer
{
	protected int currentFrame = 1;

	public int getCurrentFrame()
	{
		return currentFrame;
	}
}
