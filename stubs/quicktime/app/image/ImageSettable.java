// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.app.image;

public interface ImageSettable
{
}
