package game;

/**
 * Slot indices of an actor's baseInfo record, shared by every actor class.
 */
public class XBase {
	/** baseInfo slot of the state */
	public static final int INFO_ACTION_ID = 3;
	/** baseInfo slot of x */
	public static final int INFO_X_TYPE = 8;
	/** baseInfo slot of y */
	public static final int INFO_Y_TYPE = 9;
	/** baseInfo slot of the direction */
	public static final int INFO_DIRECTION = 15;
	/** baseInfo slot of the face (0/1) */
	public static final int INFO_FACE_TYPE = 16;
}
