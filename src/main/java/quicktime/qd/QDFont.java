package quicktime.qd;

import quicktime.QTSession;
import quicktime.jdirect.JDirectLinker;
import quicktime.jdirect.QuickTimeLib;
import quicktime.util.QTUtils;

/**
 * Static methods for getting manipulating QuickDraw fonts.
 *
 */

public final class QDFont implements QuickTimeLib {

	static Class qdFontClass;

    static {
        if (QTSession.isCurrentOS(2)) {
            JDirectLinker.linkNativeMethods(qdFontClass != null ? qdFontClass : (qdFontClass = classForName("quicktime.qd.QDFont")));
        }
    }

	/**
	 * Get the name of a font by ID.
	 * @param fontNum	font ID
	 */
	
	public static final String getFontName(int fontNum)
	{
		// The buffer is sized for a Pascal string, one length byte plus up to 255 characters.
		byte name[] = new byte[255+1];
		GetFontName((short)fontNum, name);
		return QTUtils.PString2String(name, 0);
	}
	
	private static native void GetFontName(short fontNum, byte name[]);

	/**
	 * Get the fnum of a font, given Macintosh font name.
	 * @param name	Macintosh font name
	 */

	public static final int getFNum(String name)
	{
		// Names are limited to 255 characters to fit the Pascal length byte.
		byte pascalName[] = QTUtils.String2PString(name, 255);
		// A one-element array acts as the out parameter for the native call.
		short fontNum[] = new short[1];
		GetFNum(pascalName, fontNum);
		return fontNum[0];
	}

	private static native void GetFNum(byte name[], short fontNum[]);
	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	
}
