// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.jdirect;

public interface QuickTimeLib
{
}
