// Stand-in for QuickTime, which cannot run here (see README): the session, without native code.
package quicktime;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Opens and closes the session: while it is open QTObject's IDs are usable. It also hands out
 * those IDs, distinct and non-zero, and keeps the set of registered ones.
 */
public final class QTSession
{
	private static final Object lock = new Object();
	private static final Set<Integer> members = Collections.synchronizedSet(new HashSet<Integer>());
	private static int lastID;

	private QTSession()
	{
	}

	public static void open(int flags) throws QTException
	{
		// Ignores flags and starts nothing native, whereas QuickTime's own open initializes the
		// QuickTime library.
		QTObject.qtIsNOTInitialized = false;
	}

	public static void close()
	{
		synchronized (lock) {
			QTObject.qtIsNOTInitialized = true;
			members.clear();
		}
	}

	public static boolean isInitialized()
	{
		return !QTObject.qtIsNOTInitialized;
	}

	public static Object terminationLock()
	{
		return lock;
	}

	/** No QuickTime is installed: version 0. */
	public static int getQTVersion()
	{
		return 0;
	}

	/** None of QuickTime's own systems runs here, so no native code is linked. */
	public static boolean isCurrentOS(int os)
	{
		return false;
	}

	/** The stand-in's own: the native ID of a new object. */
	public static synchronized int nextID()
	{
		return ++lastID;
	}

	public static void add(QTObject object, int id)
	{
		members.add(id);
	}

	public static boolean isMember(int id)
	{
		return members.contains(id);
	}

	public static void remove(int id)
	{
		members.remove(id);
	}
}
