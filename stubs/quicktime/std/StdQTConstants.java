// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.std;

public interface StdQTConstants
{
	/** The stand-in sets no codec quality. */
	int codecNormalQuality = 0;
	/** The raw codec's type, 'raw '. */
	int kRawCodecType = 0x72617720;
}
