// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.movies;

public interface MoviePrePreroll
{
	void execute(Movie movie, int error);
}
