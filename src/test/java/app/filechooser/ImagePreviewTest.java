package app.filechooser;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.swing.JFileChooser;

import org.junit.Test;

public class ImagePreviewTest
{
	@Test
	public void followsTheChoosersSelectedFile() throws Exception
	{
		JFileChooser chooser = new JFileChooser();
		ImagePreview preview = new ImagePreview(chooser);
		File file = File.createTempFile("preview", ".png");
		file.deleteOnExit();
		chooser.setSelectedFile(file);
		assertEquals(file, preview.selectedFile);
	}
}
