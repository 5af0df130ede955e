/*
 * Writes six shorts, three ints, fourteen floats and two ints into the atom body. The constructors
 * set duration and the two floats stored in matrix3 and matrix6, and every other field keeps its
 * QtConstants default. createBytes uses the three-argument constructor, so frames stays at its
 * default of twelve.
 */
package movie;

import java.io.DataOutput;
import java.io.IOException;

import unnamed.JFrmPrj;

// Atom的creator,用来创建MatrixAtom类型的Atom
/**
 * Builds an atom from a duration and two float values.
 */
class MatrixAtom
	extends AtomBuilder
{
	/** The version number. */
	short version = TWO;

	short flags = ZERO_B;

	short layer = ONE_C, balance = ONE_D, reservedA = ONE_E,
		reservedB = ONE_F;

	int duration;
	int frames = TWELVE, reservedC = ONE_F;

	float matrix0 = HALF_TURN_C;
	float matrix1 = ZERO_D;
	float matrix2 = FULL_TURN;
	float matrix3;
	float matrix4 = QUARTER_TURN;
	float matrix5 = NEG_TWENTY;
	float matrix6;
	float matrix7 = EIGHT_F;
	float matrix8 = HALF_TURN_B;
	float matrix9 = HALF_TURN_C;
	float matrix10 = ZERO_E, matrix11 = ZERO_F, matrix12 = UNIT,
		matrix13 = UNIT_B;

	int layerMode = ZERO_G;
	int volume = SIXTY_NINE;

	/**
	 * Unlike the three-argument form, this constructor also overrides frames. createBytes does not
	 * call it.
	 */
	MatrixAtom(int newDuration, float x, float y, int newFrames) {
		boolean isDebugMode = AtomBuilder.debugFlag;
		this.frames = newFrames;
		this.duration = newDuration;
		this.matrix3 = x;
		this.matrix6 = y;
		if (JFrmPrj.cF != 0)
			AtomBuilder.debugFlag = (isDebugMode == false);
	}

	MatrixAtom(int newDuration, float x, float y) {
		this.duration = newDuration;
		this.matrix3 = x;
		this.matrix6 = y;
	}

	int getType() {
		return 1868720745;
	}

	// 将该Atom的所有属性写入其body中去
	void writeBody(DataOutput d)
		throws IOException
	{
		boolean isDebugMode = AtomBuilder.debugFlag;
		// The body is always 6×2 + 3×4 + 14×4 + 2×4 = 88 bytes.
		d.writeShort(version);
		d.writeShort(flags);
		d.writeShort(layer);
		d.writeShort(balance);
		d.writeShort(reservedA);
		d.writeShort(reservedB);

		d.writeInt(duration);
		d.writeInt(frames);
		d.writeInt(reservedC);

		// writeFloat stores each float as its 4-byte IEEE 754 bit pattern, high byte first.
		d.writeFloat(matrix0);
		d.writeFloat(matrix1);
		d.writeFloat(matrix2);
		d.writeFloat(matrix3);
		d.writeFloat(matrix4);
		d.writeFloat(matrix5);
		d.writeFloat(matrix6);
		d.writeFloat(matrix7);
		d.writeFloat(matrix8);
		d.writeFloat(matrix9);
		d.writeFloat(matrix10);
		d.writeFloat(matrix11);
		d.writeFloat(matrix12);
		d.writeFloat(matrix13);

		d.writeInt(layerMode);
		d.writeInt(volume);
		if (isDebugMode)
			JFrmPrj.cF++;
	}

	static byte[] createBytes(int duration, float x, float y) {
		AtomBuilder a = new MatrixAtom(duration, x, y);
		return a.toBytes();
	}
}
