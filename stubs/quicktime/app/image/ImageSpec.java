// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.app.image;

import quicktime.QTException;
import quicktime.std.image.ImageDescription;
import quicktime.util.EncodedImage;

public interface ImageSpec
{
	ImageDescription getDescription() throws QTException;

	EncodedImage getImage() throws QTException;
}
