// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.io;

import quicktime.QTException;

/** A movie file opened for writing; the movie writes to the file it was created with. */
public class OpenMovieFile
{
	public static OpenMovieFile asWrite(QTFile file) throws QTException
	{
		return new OpenMovieFile();
	}

	public void close() throws QTException
	{
	}
}
