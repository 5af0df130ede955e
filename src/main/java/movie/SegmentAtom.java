package movie;

import java.io.DataOutput;
import java.io.IOException;

// Atom的creator,用来创建SegmentAtom类型的Atom
/**
 * Builds an atom from a single id value.
 */
class SegmentAtom
	extends AtomBuilder
{
 
	/** The version number. */
	short version = TWO;

	/** Always 0. */
	short flags = ZERO_B;

	/** The identifier. */
	int trackId;

	/** Always 0. */
	int reservedA = 0;

	/** Always 0. */
	int reservedB = 0;

	/** Always 0. */
	int reservedC = 0;

	/** Always 0. */
	int reservedD = 0;

	/** Creates a new instance with a given identifier. */
	SegmentAtom(int id) {
		this.trackId = id;
	}

	int getType() {
		return 1852600163;
	}

	void writeBody(DataOutput d)
		throws IOException
	{
		d.writeShort(version);
		d.writeShort(flags);
		d.writeInt(trackId);
		d.writeInt(reservedA);
		d.writeInt(reservedB);
		d.writeInt(reservedC);
		d.writeInt(reservedD);
	}

	/**
	 * Creates a new render and returns an array of bits representing the
	 * atom.
	 * @param id The id to use.
	 * @return See above.
	 */
	static byte[] createBytes(int id) {
		AtomBuilder a = new SegmentAtom(id);
		return a.toBytes();
	}
}
