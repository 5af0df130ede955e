package movie;

import java.io.DataOutput;
import java.io.IOException;

// Atom的creator,用来创建TimeScaleAtom类型的Atom
/**
 * Builds an atom from a time-scale and a duration value.
 */
class TimeScaleAtom
	extends AtomBuilder
{
	/** The version number. */
	short version = TWO;

	short flags = ZERO_B;

	/** The time-scale value. */
	int timeScale;

	int reservedA = ONE_B;

	/** Duration value. */
	int duration;

	int reservedB = 0, reservedC = 0, reservedD = 0;

	/**
	 * Creates a new instance based on a time-scale and duration value.
	 * @param newScale The time-scale.
	 * @param newDuration The duration.
	 */
	TimeScaleAtom(int newScale, int newDuration) {
		this.timeScale = newScale;
		this.duration = newDuration;
	}

	int getType() {
		return 1852074084;
	}

	// 将该Atom的所有属性写入其body中去
	void writeBody(DataOutput destination)
		throws IOException
	{
		destination.writeShort(version);
		destination.writeShort(flags);
		destination.writeInt(timeScale);
		destination.writeInt(reservedA);
		destination.writeInt(duration);
		destination.writeInt(reservedB);
		destination.writeInt(reservedC);
		destination.writeInt(reservedD);
	}

	/**
	 * Creates a bits-byte array using a time-scale and a duration.
	 * @param scale The time-scale value.
	 * @param time The duration.
	 * @return See above.
	 */
	static byte[] createBytes(int scale, int time) {
		AtomBuilder a = new TimeScaleAtom(scale, time);
		return a.toBytes();
	}

}
