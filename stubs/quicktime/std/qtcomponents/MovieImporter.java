// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.qtcomponents;

/** Imports movies; the stand-in imports none. */
public class MovieImporter
{
}
