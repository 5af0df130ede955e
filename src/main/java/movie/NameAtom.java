package movie;

import java.io.DataOutput;
import java.io.IOException;

// Atom的creator,用来创建NameAtom类型的Atom
/**
 * Builds an atom holding an index, the length of a string and the string
 * itself as a Pascal string.
 */
class NameAtom
	extends AtomBuilder
{
	/** The index value. */
	short index;
	/** The length of the string value. */
	short length;

	/** The string as a Pascal string. */
	byte[] data;

	/**
	 * Creates a new instance based on an index and string value.
	 * @param uid The index.
	 * @param value The string value.
	 */
	NameAtom(int uid, String value) {
		this.index = (short) uid;
		this.length = (short) value.length();
		this.data = QtUtil.toPString(value);
	}

	int getType() {
		return 1987212135;
	}

	void writeBody(DataOutput destination)
		throws IOException
	{
		destination.writeShort(index);
		destination.writeShort(length);
		destination.write(data);
	}

	/**
	 * Returns a new array using a specified index and a string value.
	 * @param id See above.
	 * @param s See above.
	 * @return See above.
	 */
	static byte[] createBytes(short id, String s) {
		AtomBuilder a = new NameAtom(id, s);
		return a.toBytes();
	}
}
