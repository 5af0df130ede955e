/*
 * Static logging helper whose log, logException and logStackTrace print only while a shared
 * enabled flag is set, which enable and disable toggle. logMemory reports heap in use as total
 * minus free memory, and the gcLog variants request three collections first. redirectOutput points
 * both System.out and System.err at one PrintStream kept in logStream, so later calls reuse the
 * same stream instead of reopening the file.
 */
package movie;

import java.io.FileOutputStream;
import java.io.PrintStream;

// 工具类,用来打印Log
public class DebugLog {
	/**
	 * Holds the stream set by redirectOutput; once it is non-null, later redirections reuse it and
	 * ignore their path argument.
	 */
	static PrintStream logStream = null;
	static String label;
	private static boolean enabled = false;

	public static void enable() {
		enabled = true;
	}

	public static void disable() {
		enabled = false;
	}

	public static void log(String text) {
		if (enabled) {
			System.out.println(text);
		}
	}

	public static void logException(Throwable ex) {
		if (enabled) {
			ex.printStackTrace();
		}
	}

	public static void logStackTrace() {
		if (enabled) {
			try {
				// Throwing and catching a fresh exception prints the current call stack without
				// disturbing the caller's control flow.
				throw new Exception();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void gcLogMemory(String label) {
		// System.gc is only a request, so repeated calls make it more likely that the figures
		// logged afterwards reflect reclaimed memory.
		System.gc();
		System.gc();
		System.gc();
		logMemory(label);
	}

	public static void gcLogMemoryDefault() {
		System.gc();
		System.gc();
		System.gc();
		logMemoryDefault();
	}

	public static void logMemory(String label) {
		long free = Runtime.getRuntime().freeMemory();
		long total = Runtime.getRuntime().totalMemory();
		// For example, total 64 MB with 24 MB free gives 40 MB used.
		long used = total - free;
		// Goes through log, so nothing is printed while logging is disabled.
		log(label + "\t" + used + "" + total + "");
	}

	public static void logMemoryDefault() {
		logMemory(decodeString(""));
	}

	public static void redirectOutputDefault() {
		redirectOutput(decodeString(""));
	}

	public static void redirectOutput(String path) {
		boolean isDebugMode = AtomBuilder.debugFlag;
		// With debugFlag false and a stream already in place, the method logs and returns without
		// opening the path again.
		if (isDebugMode == false && logStream != null) {
			// Output is already redirected.
			log(decodeString(""));
			if (isDebugMode == false)
				return;
		}
		try {
			PrintStream printStream = logStream;
			if (printStream == null) {
				// FileOutputStream on a path replaces any existing file content.
				printStream = new PrintStream(new FileOutputStream(path));
			}
			System.setOut(printStream);
			System.setErr(printStream);
			logStream = printStream;
		} catch (Exception ex) {
			// A failure to open the file is only reported through logException, so output stays
			// where it was and nothing shows while logging is disabled.
			logException(ex);
		}
	}

	protected void finalize() {
		if (logStream != null) {
			logStream.close();
		}
	}

	public static void main(String[] args) {
		// Logging is enabled before redirecting so that log calls made inside redirectOutput are
		// printed.
		enable();
		redirectOutputDefault();
		log(decodeString(""));
		try {
			throw new Exception(decodeString(""));
		} catch (Exception ex) {
			logException(ex);
		}
		disable();
	}

	public static void saveBytes(byte[] bits, String name) {
	}

	private static String decodeString(String s) {
		if (s.length() == 0)
			return s;
		boolean loop;
		char[] chars = s.toCharArray();
		int y = 0;
		int x = chars.length;
		if (x <= 1)
			loop = false;
		else
			loop = true;
		do {
			if (loop) {
				if (y >= chars.length)
					return new String(chars);
				else
					loop = false;
			} else {
				for (int _x = y, _y = x;; x = _y) {
					y = _x;
					switch (_x % 5) {
					case 0:
						chars[y] = (char) (chars[_x] ^ 74);
						break;

					case 1:
						chars[y] = (char) (chars[_x] ^ 69);
						break;

					case 2:
						chars[y] = (char) (chars[_x] ^ 14);
						break;

					case 3:
						chars[y] = (char) (chars[_x] ^ 58);
						break;

					default:
						chars[y] = (char) (chars[_x] ^ 46);
						break;
					}
					y++;
					if (x == 0) {
						_y = x;
						_x = y;
					} else {
						loop = true;
						break;
					}
				}

			}
		} while (true);
	}

}
