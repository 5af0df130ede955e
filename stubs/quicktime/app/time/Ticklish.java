// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.app.time;

public interface Ticklish
{
}
