// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.util;

/** The bytes of an image. */
public interface EncodedImage
{
	int getSize();

	/** The stand-in's own: the image's bytes. */
	byte[] getBytes();
}
