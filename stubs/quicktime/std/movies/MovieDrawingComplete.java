// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.movies;

public interface MovieDrawingComplete
{
	int execute(Movie movie);
}
