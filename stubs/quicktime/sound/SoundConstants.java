// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.sound;

public interface SoundConstants
{
}
