// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.movies;

public interface MovieProgress
{
	int execute(Movie movie, int message, int operation, float percentDone);
}
