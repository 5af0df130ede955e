// Stand-in for QuickTime, which cannot run here (see README).
package quicktime.io;

import java.io.File;

public class QTFile extends File
{
	public QTFile(File file)
	{
		super(file.getPath());
	}

	public QTFile(String path)
	{
		super(path);
	}
}
