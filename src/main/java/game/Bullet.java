package game;

/**
 * Enemy bullets.
 */
public class Bullet {
	/**
	 * Fires bullet bulletID of owner from (x, y) at height above the ground, to the right when
	 * faceRight: the particles of the bullet's groups start from that point instead of the owner's
	 * feet; they stay on the owner's ground line (y) so that they meet actors on the same line, and
	 * carry the height in baseInfo[4].
	 */
	public static void add(String name, int bulletID, boolean faceRight, int x, int y, int height, XEnemy owner) {
		boolean[] used = new boolean[CGame.objList.length];
		for (int i = 0; i < used.length; i++) {
			used[i] = CGame.objList[i] != null;
		}
		XParticle.creatParticle((short) bulletID, owner);
		for (int i = 0; i < used.length; i++) {
			XObject p = CGame.objList[i];
			if (!used[i] && p instanceof XParticle) {
				p.baseInfo[8] += x - owner.baseInfo[8];
				p.baseInfo[9] += y - owner.baseInfo[9];
				p.baseInfo[4] = (short) height;
				if (owner.baseInfo[15] > 1) {
					p.baseInfo[16] = (short) (faceRight ? 1 : 0);
				}
			}
		}
	}
}
