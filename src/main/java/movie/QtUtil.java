package movie;

import java.io.File;

import quicktime.QTException;
import quicktime.QTSession;
import quicktime.io.OpenMovieFile;
import quicktime.io.QTFile;
import quicktime.std.movies.Movie;
import quicktime.util.QTUtils;

/** Defines various util functions dealing with common QT aspects. */
public class QtUtil
	implements QtConstants
{

	/**
	 * Converts a given string into a Pascal (P)-String.
	 * @param s The string value to convert.
	 * @return See above.
	 */
	public static byte[] toPString(String s) {
		boolean isDebugMode = AtomBuilder.debugFlag;
		int bufferSize;
		if (isDebugMode) {
			bufferSize = s.length() * 126;
		} else {
			if (s.length() <= 126) {
				bufferSize = s.length() * TWO;
			} else {
				bufferSize = 255;
			}
		}
		return QTUtils.String2PString(s, bufferSize);
	}

	// 将int类型的整型数据转化为四个字符的ascii
	public static String fourCcToString(int x) {
		char[] value = new char[4];
		value[ZERO] = (char) ((x >> 24) & 0x0FF);
		value[ONE] = (char) ((x >> 16) & 0x0FF);
		value[TWO] = (char) ((x >> 8) & 0x0FF);
		value[TWO + ONE] = (char) (x & 0x0FF);
		return new String(value);
	}

	// 将四个字符型的ascii转化为int类型的整型数据
	public static int fourCcFromString(String text) {
		char[] array = new char[TWO + TWO];
		text.getChars(ZERO, Math.min(TWO + TWO, text.length()), array, ZERO);

		int b0 = array[ZERO] & 0x0FF;
		int b1 = array[ONE] & 0x0FF;
		int b2 = array[TWO] & 0x0FF;
		int b3 = array[TWO + ONE] & 0x0FF;

		int b1Shift = b1 << 16;

		int b3Shift = b3 << 0;

        int b0Shift = b0 << 24;
        
        int b2Shift = b2 << 8;
		return b0Shift | b1Shift | b2Shift | b3Shift;
	}

	/**
	 * Creates an empty movie file.
	 * @param name The name of the movie.
	 * @return See above.
	 * @throws QTException Thrown if the movie could not be created.
	 */
	public static Movie createMovie(String name)
		throws QTException {
		int creator = 1414942532;
		int flags = -1879048192;
		QTFile f = new QTFile(name);
		return Movie.createMovieFile(f, creator, flags);
	}

	/**
	 * Adds the data for the movie resource into the specified movie, and
	 * then into the file.
	 * @param m The movie to write.
	 * @param name The name of the file.
	 * @throws QTException Thrown if an error occurred.
	 */
	public static void addMovieResource(Movie m, String name)
		throws QTException {
		QTFile f = new QTFile(name);
		OpenMovieFile file = OpenMovieFile.asWrite(f);
		int id = -1;
		try {
			m.addResource(file, id, name);
		} finally {
			file.close();
		}
	}

	/**
	 * Flattens the given movie; outputting the results directly into the
	 * specified file.
	 * @param m The movie to write.
	 * @param name The name of the file.
	 * @throws QTException Thrown if the movie could not be flattened.
	 */
	public static void flattenMovie(Movie m, String name)
		throws QTException {
		int resId = -1;
		QTFile f = new QTFile(name);
		int type = QtUtil.fourCcFromString(decodeString(""));
		m.flattenData(0x0049, f, type, resId, 
			-1879048192);
	}

	/**
	 * Builds a movie from the given frame files: the movie resource is
	 * written to <code>summary</code> and the flattened movie to
	 * <code>movie</code>.
	 * @param movie The file to be created.
	 * @param files The frames.
	 * @param summary The file receiving the movie resource.
	 * @throws Exception Thrown if a problem built the movie.
	 */
	public static void buildMovie(File movie, File[] files, File summary)
		throws Exception {

		boolean dFlag = AtomBuilder.debugFlag;
		DebugLog.enable();
		DebugLog.gcLogMemory(decodeString(""));
		boolean qtInitialized = false;
		try {
			QTSession.open(1);
			qtInitialized = true;
			Movie m = QtUtil.createMovie(summary.getAbsolutePath());
			DebugLog.gcLogMemory(decodeString(""));
			QTFile[] qtFiles = new QTFile[files.length];
			for (int index = 0; index < qtFiles.length; index++) {
				qtFiles[index] = new QTFile(files[index]);
				if (dFlag)
					return;
				if (dFlag)
					break;
			}
			MovieBuilder.buildReferenceMovie(m, qtFiles);
			DebugLog.gcLogMemory(decodeString(""));
			QtUtil.addMovieResource(m, summary.getAbsolutePath());
			DebugLog.gcLogMemory(decodeString(""));
			QtUtil.flattenMovie(m, movie.getAbsolutePath());
			DebugLog.gcLogMemory(decodeString(""));
		} finally {
			if (dFlag == false) {
				if (qtInitialized)
					QTSession.close();
				DebugLog.gcLogMemory(decodeString(""));
			}
		}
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
						chars[y] = (char) (chars[_x] ^ 105);
						break;
	
					case 1:
						chars[y] = (char) (chars[_x] ^ 102);
						break;
	
					case 2:
						chars[y] = (char) (chars[_x] ^ 77);
						break;
	
					case 3:
						chars[y] = (char) (chars[_x] ^ 101);
						break;
	
					default:
						chars[y] = (char) (chars[_x] ^ 16);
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
