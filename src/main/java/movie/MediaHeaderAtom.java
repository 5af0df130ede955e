package movie;

import java.io.DataOutput;
import java.io.IOException;

// Atom的creator,用来创建MediaHeaderAtom类型的Atom
/**
 * Builds an atom from two time values.
 */
class MediaHeaderAtom
	extends AtomBuilder
{

	/** The version number. */
	short version = TWO;

	short flags = ZERO_B;

	/** The creation time. */
	int created;

	/** The modification time. */
	int modified;

	/** The time-scale value. */
	int timeScale = ZERO_G;

	/** The duration value. */
	int duration = ZERO_G;

	int reservedA = ZERO_G;

	/**
	 * Creates a new instance with the specified <code>created</code>
	 * and <code>modified</code> times.
	 * @param createTime The creation time.
	 * @param modifyTime The modification time.
	 */
	MediaHeaderAtom(int createTime, int modifyTime) {
		this.created = createTime;
		this.modified = modifyTime;
	}

	int getType() {
		return 1987212131;
	}

	// 将该Atom的所有属性写入其body中去
	void writeBody(DataOutput out)
		throws IOException
	{
		out.writeShort(version);
		out.writeShort(flags);

		out.writeInt(created);
		out.writeInt(modified);
		out.writeInt(timeScale);
		out.writeInt(duration);
		out.writeInt(reservedA);
	}

	/**
	 * Given a specified <code>created</code> and <code>modified</code>
	 * times, returns an array of bits representing the contents of this
	 * atom.
	 * @param created See above.
	 * @param modified See above.
	 * @return See above.
	 */
	static byte[] createBytes(int created, int modified) {
		AtomBuilder a = new MediaHeaderAtom(created, modified);
		return a.toBytes();
	}
}
