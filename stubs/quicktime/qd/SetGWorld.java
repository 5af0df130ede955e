// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.qd;

import quicktime.std.StdQTException;

/** Makes a port current and restores the previous one; there are no ports to switch here. */
public class SetGWorld
{
	public SetGWorld(QDGraphics port) throws StdQTException
	{
	}

	public void reset() throws StdQTException
	{
	}
}
