/*
 * Serializes a fixed big-endian layout of two shorts, then count, timeOne, sizeTwo, timeScale, an
 * enabled word of 1 or 0, six table ints, offset and size. createBytes builds an instance and
 * returns the output of AtomBuilder.toBytes, while getType supplies the atom type used when
 * inserting it.
 */
package movie;

import java.io.DataOutput;
import java.io.IOException;

// Atom的creator,用来创建EditListAtom类型的Atom
/**
 * Builds an atom from a time-scale, an enabled flag and an entry count.
 */
class EditListAtom
	extends AtomBuilder
{

	/** The version number. */
	short version = TWO;

	short flags = ZERO_B;

	/** The total of entries that make-up the list. */
	int count;

	int timeOne = 7, sizeTwo = TWO;

	int timeScale;
	boolean enabled;

	/**
	 * TWO + FOUR gives six entries, which Java initializes to zero.
	 */
	int table[] = new int[TWO + FOUR];
	int offset, size;

	EditListAtom(int newScale, boolean isEnabled, int entries) {
		this.timeScale = newScale;
		this.enabled = isEnabled;
		this.count = entries;

		// This loop only rewrites the default zeros, and it stops after the first entry when
		// debugFlag is set.
		for (int index = 0; index < table.length; index++) {
			table[index] = 0;
			if (AtomBuilder.debugFlag)
				break;
		}
	}

	int getType() {
		return 1768779886;
	}

	// 将该Atom的所有属性写入其body中去
	void writeBody(DataOutput d)
		throws IOException
	{
		boolean isDebugMode = AtomBuilder.debugFlag;

		d.writeShort(version);
		d.writeShort(flags);

		d.writeInt(count);
		d.writeInt(timeOne);
		d.writeInt(sizeTwo);

		d.writeInt(timeScale);
		int index;
		// Both branches give the same result: 1 when enabled, otherwise 0.
		if (isDebugMode == false)
			index = enabled ? ONE_B : ZERO_G;
		else
			index = enabled ? ONE_B : ZERO_G;
		d.writeInt(index);
		// When debugFlag is set, only the first table entry is written and the method returns
		// before offset and size, so the body is shorter.
		for (index = ZERO_G; index < table.length; index++) {
			d.writeInt(table[index]);
			if (isDebugMode)
				return;
			if (isDebugMode)
				break;
		}
		d.writeInt(offset);
		d.writeInt(size);
	}

	static byte[] createBytes(int newScaleTime, boolean isEnabled, 
		int entryCount) {
		AtomBuilder a = new EditListAtom(newScaleTime, isEnabled, entryCount);
		return a.toBytes();
	}
}
