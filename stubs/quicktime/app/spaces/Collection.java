// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.app.spaces;

public interface Collection
{
}
