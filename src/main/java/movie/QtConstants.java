/*
 * Gathers numeric constants for the atom builders and pulls in the QuickTime constant interfaces
 * and FlagConstants. Any class implementing this interface, such as AtomBuilder, can therefore use
 * all these names unqualified. Many names share one value, for example ONE_C through ONE_H are all
 * 1.
 */
package movie;

import quicktime.sound.SoundConstants;
import quicktime.std.StdQTConstants;
import quicktime.vr.QTVRConstants;

/**
 * Shared numeric constants; also brings in the QuickTime constant interfaces.
 */
public interface QtConstants
	extends StdQTConstants, QTVRConstants, SoundConstants,
		FlagConstants
{
	/**
	 * These int constants can initialize short fields such as version because a compile-time
	 * constant that fits in a short narrows implicitly.
	 */
	public static final int ZERO = 0;
	public static final int ONE = 1;
	public static final int TWO = 2;

	public static final int ONE_B = 1;
	public static final int TWO_B = 2;
	public static final int FOUR = 4;
	public static final int EIGHT = 8;

	/**
	 * These are declared as short so the builders' short fields take them directly.
	 */
	public static final short ZERO_B = 0;
	public static final short ONE_C = 1;
	public static final short ONE_D = 1;
	public static final short ONE_E = 1;
	public static final short ONE_F = 1;
	public static final short ONE_G = 1;
	public static final short ONE_H = 1;
	public static final short TWELVE = 12;
	public static final short SIXTY = 60;

	/**
	 * These float values seed MatrixAtom's float fields.
	 */
	public static final float ZERO_C = 0;
	public static final float ZERO_D = 0;
	public static final float ZERO_E = 0;
	public static final float ZERO_F = 0;
	public static final float UNIT = 1;
	public static final float UNIT_B = 1;
	public static final float HALF_TURN = 180;
	public static final float FULL_TURN = 360;
	public static final float QUARTER_TURN = 90;
	public static final float HALF_TURN_B = 180;
	public static final float HALF_TURN_C= 180;

	public static final float EIGHT_F = 8;
	public static final float NEG_TWENTY = -20;

	/**
	 * MatrixAtom uses ZERO_G for its int layerMode field.
	 */
	public static final int ZERO_G = 0;
	public static final int SIXTY_NINE = 69;

	public static final int MINUS_ONE = -1;
	public static final int MINUS_TWO = -2;
	public static final int MINUS_THREE = -3;
}
