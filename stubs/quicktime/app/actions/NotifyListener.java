// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.app.actions;

public interface NotifyListener
{
}
