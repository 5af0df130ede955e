// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.movies.media;

/** A reference to media data elsewhere; the stand-in follows none. */
public class DataRef
{
}
