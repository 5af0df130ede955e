package quicktime;

import quicktime.std.clocks.QTCallBack;
import quicktime.std.movies.media.Media;

/** 
 * The base class for all QuickTime2Java classes.
 * QTObject is the base class for all QuickTime classes.  It is responsible
 * for tying Java objects to QuickTime objects, and assists the garbage collector
 * in determining the validity of a QuickTime object.  Classes like Movie
 * subclass QTObject and help users manipulate the QuickTime Object.
 */
public abstract class QTObject implements Errors
{
    private transient int nativeRep;
    private transient Object ref;
    // true when a security manager is installed
    private final static boolean doSecurityCheck = System.getSecurityManager() != null;
    
    /**
     * Stays true until the session sets it, and _ID refuses every object while it is true.
     */
    static boolean qtIsNOTInitialized = true;

    /**
     * Retrieve I.D. of QuickTime object.
     * This routine returns the ID for a QuickTime object.  Subclasses
     * encapulate QuickTime objects into their own classes.
     * @param tbl the QuickTime object
     * @return the ID of the QuickTime object, or 0 if it is null
     */
    public static final int ID(QTObject tbl)
    {
	return (tbl == null) ? 0 : tbl.nativeRep;
    }

    /**
     * @undocumented no public use. 
     */
    protected QTObject(int ID)
    {
	_doSC();
	nativeRep = ID;
	// The session tracks the object by its native ID so it can be found or removed later through
	// isMember and remove.
	QTSession.add(this, nativeRep);
    }

    /**
     * @undocumented Constructor for objects holding a reference to another object;
     * only registered with the session when that reference is null.
     */
    protected QTObject(int ID, Object MovieOrVideoMedia)
    {
	_doSC();
	nativeRep = ID;
	// An object holding a reference is not registered, and finalize never disposes it, so its
	// native data is left to whatever it refers to.
	ref = MovieOrVideoMedia;
	if (ref == null) 
		QTSession.add(this, nativeRep);
    }

    /**
     * Retrieve QuickTime ID
     * @return the native ID for the QuickTime object.
     */
    protected final int _ID()
    {
		// A zero ID or an uninitialized session throws here instead of passing an unusable ID on
		// to native calls.
		if (qtIsNOTInitialized || nativeRep == 0) {
			throw new QTNullPointerException(getClass().getName()+"QT initialized="+(!qtIsNOTInitialized));
		}
		return nativeRep; 
	}
	
    /**
     * Determine whether the reference is still valid.
     * @return result if item is a member of the QTSession
     * @see QTSession#isMember(int)
     */
	protected boolean stillValid()
	{
		return QTSession.isMember(nativeRep);
	}

    /**
     * determine if garbage collected and clean up.
     * Determine if garbage collected and if object is a member 
     * of the QTSession.  If so, then initiate dispose and
     * remove it from the session.
     */
    protected final void finalize() throws Throwable
    {
		try {
	    	// Holding the termination lock keeps the session from closing while this object is
	    	// disposed and removed.
	    	synchronized (QTSession.terminationLock()) {
				if (QTSession.isInitialized()) {
		    		if ((!(nativeRep == 0)) && ref==null) {
						// Registered objects are also removed from the session so the ID is not
						// seen as live afterwards; unregistered ones are only disposed.
						if (QTSession.isMember(nativeRep)) {
							_dispose();
			    			QTSession.remove(nativeRep);
						} else
							_dispose();
		    		}
				}
            }
		} finally {
	    	// Clearing the ID in finally makes any later use through _ID throw, even when disposal
	    	// failed.
	    	nativeRep = 0;
	    	super.finalize();
		}
	}

    /**
     * @undocumented dispose isn't doing anything for QTObject
     */
    protected void _dispose()throws QTException
    {}

    /**
	 * Determine if the objects are the same.  Returns true
	 * if the ID of both QuickTime objects is the same.
	 * @param o other QuickTime object.
	 * @return true if ID equals.
	 */
    public boolean equals(Object o)
    {
	if (this == o) return true;
	if (o != null && o instanceof QTObject) {
	    QTObject c = (QTObject)o;
	    // Equality depends only on the native ID, so two distinct wrappers of the same QuickTime
	    // object compare equal, and any QTObject with ID 0 equals another one with ID 0.
	    if (nativeRep != ID(c)) return false;
	    return true;
	}
	return false;
    }

    /**
	 * Matches equals: wrappers of the same QuickTime object hash alike.
	 */
    public int hashCode()
    {
	return nativeRep;
    }

    /**
	 * Retrieve textual formated representation of the QuickTime object.
	 * @return formated representation as a textual string
	 */
	public String toString()
	{
		return getClass().getName()+"@"+Integer.toHexString(nativeRep);
	}

    /**
	 * @undocumented
	 */
    private final void _doSC()
    {
	// Under a security manager only classes in the quicktime packages, QTCallBack and Media may be
	// constructed; any other subclass is refused before its ID is stored.
	if (doSecurityCheck && !(this instanceof QTCallBack) 
	&& !(this instanceof Media) 
	&& !getClass().getName().startsWith("quicktime.")) {
	    throw new SecurityException(getClass().getName()+" cannot be constructed with current Security settings");
	}
    }
}
