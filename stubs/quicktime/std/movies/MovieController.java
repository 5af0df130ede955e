// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.movies;

import quicktime.QTException;

/** A movie's controller; the stand-in shows and plays nothing. */
public class MovieController
{
	public MovieController(Movie movie) throws QTException
	{
	}

	/** No movie has a native reference here. */
	protected static Object mm(int movieRef, Object owner)
	{
		return null;
	}
}
