/*
 * Tests DebugLog's main and its redirectOutput. Each test saves System.out and System.err first
 * and restores them in finally, because these calls may replace the streams.
 */
package movie;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DebugLogTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mainRunsToItsEnd()
	{
		PrintStream out = System.out, err = System.err;
		try {
			DebugLog.main(new String[0]);
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
	}

	@Test
	public void redirectOutputWithTheDebugFlagWritesToTheFile() throws Exception
	{
		PrintStream out = System.out, err = System.err;
		File file = folder.newFile();
		// debugFlag is static, so it is reset in finally to keep other tests from seeing it set.
		AtomBuilder.debugFlag = true;
		try {
			DebugLog.redirectOutput(file.getPath());
			System.out.print("x");
			System.out.flush();
		} finally {
			AtomBuilder.debugFlag = false;
			// Closes and clears the static log stream, so later tests start without it.
			if (DebugLog.logStream != null)
				DebugLog.logStream.close();
			DebugLog.logStream = null;
			System.setOut(out);
			System.setErr(err);
		}
		// One printed character written through the redirected stream gives a one-byte file.
		assertEquals(1, file.length());
	}
}
