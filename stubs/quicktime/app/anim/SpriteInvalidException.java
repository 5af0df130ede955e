// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.app.anim;

import quicktime.QTRuntimeException;

public class SpriteInvalidException extends QTRuntimeException
{
	public SpriteInvalidException(String message)
	{
		super(message);
	}
}
