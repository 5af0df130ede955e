package movie;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;

import quicktime.QTException;
import quicktime.std.movies.Atom;
import quicktime.std.movies.AtomContainer;

// 抽象creator,用来获取该Atom的类型以及将该Atom的内容写入body中，及提供了一个将该Atom插入AtomContainer的工具
/**
 * Superclass to the others; builds an atom based on it in a byte-array format.
 */
public abstract class AtomBuilder
	implements QtConstants
{
	public static boolean debugFlag = false;

	/**
	 * Returns the type of the atom represented through this render.
	 * @return See above.
	 */
	abstract int getType();

	/**
	 * Writes the contents of the entry to the specified stream.
	 * @param destination See above.
	 * @throws IOException Thrown if an error occurred while writing the entry.
	 */
	abstract void writeBody(DataOutput destination)
		throws IOException;

	/**
	 * Converts the contents of the builder into a byte-array.
	 * @return See above.
	 */
	byte[] toBytes() {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream stream = new DataOutputStream(buffer);
		try {
	        writeBody(stream);		
		} catch (IOException e) {
		    e.printStackTrace();
		}
		return buffer.toByteArray();
	}

	/**
	 * Inserts this builder into the specified atom container. Returns
	 * the value of the newly inserted object.
	 * @param container See above.
	 * @param insertAfter See above.
	 * @param builder The builder to insert.
	 * @return See above.
	 */
	static Atom insertAtom(AtomContainer container, Atom insertAfter,
			AtomBuilder builder)
		throws QTException {
		if (builder == null)
			throw new RuntimeException(decodeString(""));
		if (container == null)
			throw new RuntimeException(decodeString(""));
		byte[] bits = builder.toBytes();
		Atom value = null;
		try {
			value = container.insertChild(insertAfter, builder.getType(), 
				ZERO_G, ZERO_G, bits);
		} catch (QTException e) {
            throw e;
		}
		return value;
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
						chars[y] = (char) (chars[_x] ^ 78);
						break;
	
					case 1:
						chars[y] = (char) (chars[_x] ^ 76);
						break;
	
					case 2:
						chars[y] = (char) (chars[_x] ^ 34);
						break;
	
					case 3:
						chars[y] = (char) (chars[_x] ^ 103);
						break;
	
					default:
						chars[y] = (char) (chars[_x] ^ 117);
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
