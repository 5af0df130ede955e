package quicktime;

import java.lang.reflect.Field;

import quicktime.util.QTBuild;

/**
*  QuickTime fault exception. Thrown by methods that detect errors
* and return a negative result code.
*/
public class QTException extends Exception implements Errors
{
    private int eCode;

    /**
     * Given an error code, return the texual representation of the error.
     * @param errorCd numeric error code
     * @return Textual representation of error.
     * @undocumented
     */
    public static String errorCodeToString(int errorCd)
    {
    	String out;
    	try {
    		if (errorCd == -108)
    			return "memFullErr";
    		else {
	    		// Reflection matches the code against each public field of Errors, so the first
	    		// constant with this value supplies the name; codes with no matching constant fall
	    		// through to "Unknown Error Code".
	    		Class errorsClass = Class.forName("quicktime.Errors");
				Field[] fields = errorsClass.getFields();
				int len = fields.length;
				for (int i = 0; i < len; i++) {
					if (fields[i].getInt(null) == errorCd) {
						return fields[i].getName();
					}
				}
		    	return "Unknown Error Code";
    		}
		}		
		catch (Exception e) {
			// A field that cannot be read as an int ends the lookup, and the exception's text is
			// returned in place of a name.
			out = "Exception generated: " + e.toString();
		}  		
    	return (out);
	}
    
    /**
     * Generate a QTException for Exception name
     * @param eName a name to call the Exception object
     * @see Exception
     */
    public QTException(String eName)
    {
	super(eName);
    }

    /**
     * Generate a QTException for Error code
     * @param errorCd a numeric Error code
     * @see Exception
     */
    public QTException(int errorCd)
    {
	// The message is the decimal code, so new QTException(-50).getMessage() gives "-50".
	this(new Integer(errorCd).toString());
	eCode = errorCd;
    }

    /**
     * Check for Error code. Throw exception if detected.
     * Convience routine that checks for possible throwing 
     * of fault.
     * @param errorCd a numeric Error code
     * @see #isDrawingError
     * @throws QTException Thrown if errorCd is negative and
     * isDrawingError returns a negative value, i.e. it is not a drawing error.
     */
    public static void checkError(int errorCd) throws QTException
    {
	if (errorCd < 0) {
	    // Negative codes listed in isDrawingError map to 0 and are treated as warnings, so only
	    // other negative codes throw; zero and positive codes never throw.
	    if (isDrawingError(errorCd) < 0) 
		throw new QTException(errorCd);
	    // otherwise, it is only a warning.
	}
    }

    /**
     * Check for numeric error code if the type is of Drawing.
     * @param errorCd a numeric Error code
     * @return 0 if a drawing error occurred, such as an invalid matrix,
     * but QT is still functional; otherwise the error code itself.
     */
	public static int isDrawingError(int errorCd)
	{
		// These drawing codes leave QuickTime usable, so they are reported as 0 rather than as
		// failures.
		switch (errorCd) {
			case -8988:
			case -8985:
			case -8984:
			case -8983:
			case -8982:
			case -8981:
			case -8980:
			case -8976:
				return 0;
	
			default:
				;
		}
		return errorCd;
	}

    /**
     * Retrieve the error code
     * @return numeric error code
     * @see #errorCodeToString()
     */
    public int errorCode()
    {
	return eCode;
    }

    /**
     * Retrieve the textual representation for the error code
     * @return textual representation for the error code
     * @see #errorCodeToString(int)
     */
    public String errorCodeToString() 
    { 
		return errorCodeToString(eCode); 
	}

    /**
	 * Generate a textual representation for the Exception.
	 * @return a string containing the textual representation for
	 * the exception.
	 * @see Exception
	*/
    public String toString() {
 		// An exception built from a name has eCode 0 and shows its message; one built from a code
 		// shows it as "code=name".
 		String msg = eCode==0 ? getMessage() : new StringBuffer(Integer.toString(eCode)).append("=").append(errorCodeToString()).toString();
		return (getClass().getName()+QTBuild.info()+","+msg+",QT.vers:"+Integer.toHexString(QTSession.getQTVersion()));
	}

}
