package movie;

import java.io.PrintStream;

import org.junit.Test;

public class DebugLogTest
{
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
}
