// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.clocks;

import quicktime.QTObject;
import quicktime.QTSession;

/** A call-back; subclasses say what it does. */
public abstract class QTCallBack extends QTObject
{
	protected QTCallBack()
	{
		super(QTSession.nextID());
	}

	public abstract void execute();
}
