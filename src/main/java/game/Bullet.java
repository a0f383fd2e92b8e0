package game;

/**
 * Enemy bullets.
 */
public class Bullet {
	/**
	 * Fires bullet bulletID of owner from (x, y) at height above the ground, to the right when
	 * faceRight.
	 */
	public static void add(String name, int bulletID, boolean faceRight, int x, int y, int height, XEnemy owner) {
		// TODO fill: position/direction of the emitted particles (now at the owner's feet)
		XParticle.creatParticle((short) bulletID, owner);
	}
}
