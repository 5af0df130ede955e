/*
 * Checks that a FileBrowser lists only folders by default and both entries in FILES_ONLY mode. It
 * also checks that a FileNameField linked to the browser shows the name of a file picked in its
 * list.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.swing.JList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileBrowserTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theModeListsFoldersOrFilesAndTheFieldTakesAPickedFile() throws Exception
	{
		File dir = folder.newFolder("dir");
		folder.newFile("file.png");
		FileBrowser folders = new FileBrowser();
		folders.setDirectory(folder.getRoot());
		// By default only the subfolder is counted, not file.png.
		assertEquals(1, folders.getFileCount());
		assertEquals(dir, folders.getFile(0));

		FileBrowser files = new FileBrowser();
		files.setFilterMode(FileBrowser.FILES_ONLY);
		files.setDirectory(folder.getRoot());
		assertEquals(2, files.getFileCount());
		// The field is expected to fill in when index 1 of the browser's list view is selected,
		// with file.png at that index after the folder.
		FileNameField field = new FileNameField(files);
		((JList<?>) files.getViewport().getView()).setSelectedIndex(1);
		assertEquals("file.png", field.getText());
	}
}
