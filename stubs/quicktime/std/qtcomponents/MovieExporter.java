// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std.qtcomponents;

/** Exports movies; the stand-in exports none. */
public class MovieExporter
{
}
