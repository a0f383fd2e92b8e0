package game;

import javax.microedition.lcdui.Graphics;

/**
 * Base class of every actor: its level-data record (baseInfo), runtime properties, flag word,
 * direction and face, scripted auto-move and the action-sequence controller (asc) of its animation.
 */
public class XObject extends XBase {
	/** flag bit: collidable */
	public static final int INFO_COLLIDABLE = 8;
	/** flag bit: active */
	public static final int INFO_ACTIVE_TYPE = 16;
	/** flag bit: invisible / finished */
	public static final int INFO_INVISIBLE = 8192;

	public static final int PRO_MOVE_SPEED = 1;
	public static final int PRO_HP = 2;
	public static final int PRO_MAX_HP = 3;
	public static final int PRO_MP = 4;
	public static final int PRO_MAX_MP = 5;
	public static final int PRO_ATTACK = 6;
	public static final int PRO_PROPERTY_TTPE = 14;

	/** Default first row of getSaveInfo(). */
	public static final byte[] SAVED_INFO_DEFAULT = {};
	/** Debug switch: when true every enemy is held in its stand state. */
	public static final boolean SLEEP_OPEN = false;

	/** y distance within which two actors stand on the same line */
	static final int SAME_LINE_RANGE = 16;
	/** auto-move step of actors without a walking speed */
	static final int AUTO_MOVE_SPEED = 4;

	public short[] baseInfo;
	public short[] property;
	public short[] suitInfo;
	/** [0] sequence index in the current action, [1] ticks spent in that sequence frame */
	public short[] asc = new short[2];
	/** flag word (INFO_* bits and the others the actors use) */
	public int flag;
	public int layer;

	public int for_dir;
	public short nextFace;
	public short preState;
	public short cutInState;
	public short cutOutState;
	public int logicRunTime;
	public int m_timelineIndex;
	public boolean isInScriptRunning;

	public short autoMoveEndX;
	public short autoMoveEndY;
	public short autoEndMoveDir;
	public int autoMoveDirChangeCounter;
	public int autoMoveNumInScript;
	public int dstX;
	public int dstY;
	public int pointerFirstBornX;
	public int pointerFirstBornY;

	/** Takes a level-data record as this actor's baseInfo and builds its properties. */
	public void init(short[] base) {
		baseInfo = base;
		nextFace = baseInfo[INFO_FACE_TYPE];
		initProperty();
	}

	// ---------------------------------------------------------------- hooks
	public void initProperty() {
	}

	public boolean action() {
		return false;
	}

	public void setAction() {
	}

	public boolean canBeHurt() {
		return false;
	}

	public boolean canBeChucked() {
		return false;
	}

	public byte[][] getSaveInfo() {
		return null;
	}

	/** Draws the current frame at screen position (x, y). */
	public void paint(Graphics g, int x, int y) {
		Animation anim = getAnimation();
		if (anim != null) {
			anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y, baseInfo[INFO_FACE_TYPE] == 0, false);
		}
	}

	public boolean hurtBy(XObject attacker, int extraAttack) {
		return false;
	}

	public void setState(short state) {
		preState = baseInfo[INFO_ACTION_ID];
		baseInfo[INFO_ACTION_ID] = state;
		logicRunTime = 0;
		setAction();
	}

	public void doDie() {
	}

	public void doMove() {
	}

	public void doAutoMove() {
	}

	public void doWait() {
	}

	public void doHurt() {
	}

	public void addHP(int delta) {
		property[PRO_HP] = (short) Math.max(0, Math.min(property[PRO_MAX_HP], property[PRO_HP] + delta));
	}

	public void addMP(int delta) {
		property[PRO_MP] = (short) Math.max(0, Math.min(property[PRO_MAX_MP], property[PRO_MP] + delta));
	}

	public void addMoney(int money) {
	}

	public void adjustHPMP() {
		if (property[PRO_HP] > property[PRO_MAX_HP]) property[PRO_HP] = property[PRO_MAX_HP];
		if (property[PRO_MP] > property[PRO_MAX_MP]) property[PRO_MP] = property[PRO_MAX_MP];
	}

	public int getAttackPower() {
		return property == null ? 0 : property[PRO_ATTACK];
	}

	// ---------------------------------------------------------------- flags
	public void setFlag(int f) {
		flag |= f;
	}

	public void clearFlag(int f) {
		flag &= ~f;
	}

	public boolean checkFlag(int f) {
		return (flag & f) != 0;
	}

	public void setLayer(int l) {
		layer = l;
	}

	public void activeMyself() {
		setFlag(INFO_ACTIVE_TYPE | INFO_COLLIDABLE);
		clearFlag(INFO_INVISIBLE);
	}

	public void suspend() {
		clearFlag(INFO_ACTIVE_TYPE);
	}

	/** Team test: classes whose AI type is an enemy's (CGame.AI_ENEMY in the class table). */
	public boolean isEnemyTeam() {
		return CGame.classAIIDs[baseInfo[0]] == CGame.AI_ENEMY;
	}

	public boolean isSameLine(XObject o) {
		return Math.abs(baseInfo[INFO_Y_TYPE] - o.baseInfo[INFO_Y_TYPE]) <= SAME_LINE_RANGE;
	}

	// ---------------------------------------------------------------- direction and face
	/** dir: 0 left, 1 right, 2 up, 3 down, 4 left-up, 5 right-up, 6 left-down, 7 right-down */
	public static byte getCounterDirection(int dir) {
		switch (dir) {
		case 0: return 1;
		case 1: return 0;
		case 2: return 3;
		case 3: return 2;
		case 4: return 7;
		case 5: return 6;
		case 6: return 5;
		case 7: return 4;
		}
		return (byte) dir;
	}

	/** The pending face takes effect. */
	public void setFace() {
		baseInfo[INFO_FACE_TYPE] = nextFace;
	}

	public void setXY(short x, short y) {
		baseInfo[INFO_X_TYPE] = x;
		baseInfo[INFO_Y_TYPE] = y;
	}

	public void setDir() {
		baseInfo[INFO_DIRECTION] = (short) for_dir;
	}

	public void setDirection(short dir) {
		baseInfo[INFO_DIRECTION] = dir;
	}

	public int getDirWithFace(int face) {
		return face == 0 ? 0 : 1;
	}

	public int getOppositeDirWithFace(int face) {
		return face == 0 ? 1 : 0;
	}

	/** Face for a direction; up and down keep the current face. */
	public short getFaceWithDir(int dir) {
		switch (dir) {
		case 0: case 4: case 6: return 0;
		case 1: case 5: case 7: return 1;
		}
		return baseInfo[INFO_FACE_TYPE];
	}

	public short getOppositeFace(int face) {
		return (short) (face == 0 ? 1 : 0);
	}

	/** Direction from x1 toward x2: 0 left, 1 right. */
	public int getLeftOrRight(int x1, int x2) {
		return x2 < x1 ? 0 : 1;
	}

	/**
	 * Moves one step in dir (14: free move by (vx, vy)); sets dstX/dstY to the aimed point and
	 * returns false without moving when the map blocks it. A step of (0, 0) in a direction in the
	 * auto-move state (100) is a scripted auto-move step at the walking speed (property[1]).
	 */
	public boolean moveAStepTowards(int dir, int vx, int vy) {
		int dx = 0, dy = 0;
		if (vx == 0 && vy == 0 && dir != 14 && baseInfo[INFO_ACTION_ID] == 100) {
			vx = vy = property != null && property[PRO_MOVE_SPEED] > 0 ? property[PRO_MOVE_SPEED] : AUTO_MOVE_SPEED;
		}
		switch (dir) {
		case 0: dx = -vx; break;
		case 1: dx = vx; break;
		case 2: dy = -vy; break;
		case 3: dy = vy; break;
		case 4: dx = -vx; dy = -vy; break;
		case 5: dx = vx; dy = -vy; break;
		case 6: dx = -vx; dy = vy; break;
		case 7: dx = vx; dy = vy; break;
		case 14: dx = vx; dy = vy; break;
		}
		dstX = baseInfo[INFO_X_TYPE] + dx;
		dstY = baseInfo[INFO_Y_TYPE] + dy;
		if (CGame.curMap != null && (dx != 0 || dy != 0) && CGame.curMap.isCollision(dstX, dstY)) {
			return false;
		}
		baseInfo[INFO_X_TYPE] = (short) dstX;
		baseInfo[INFO_Y_TYPE] = (short) dstY;
		return true;
	}

	public void moveAttackDistance() {
		int d = getAttackFrameMoveDistance();
		if (d != 0) {
			moveAStepTowards(baseInfo[INFO_FACE_TYPE] == 0 ? 0 : 1, d, 0);
		}
	}

	/** A new state lifts the animation pause (flag 4) a script may have set. */
	public void openAll() {
		clearFlag(4);
	}

	// ---------------------------------------------------------------- animation
	public Animation getAnimation() {
		if (CGame.animations == null || baseInfo[6] < 0 || baseInfo[6] >= CGame.animations.length) {
			return null;
		}
		return CGame.animations[baseInfo[6]];
	}

	/** Starts action id from its first frame. */
	public void setAnimationAction(int action) {
		baseInfo[7] = (short) action;
		asc[0] = 0;
		asc[1] = 0;
	}

	public void updateAnimation() {
		Animation anim = getAnimation();
		if (anim != null) {
			anim.updateActionSquenceController(baseInfo[7], asc);
		}
	}

	/** The controller is back at [0, 0] after a full pass (as CartoonControl counts it). */
	public boolean isActionOver() {
		Animation anim = getAnimation();
		return anim == null || anim.isActionOver(baseInfo[7], asc);
	}

	public void setASC2End(boolean end) {
		Animation anim = getAnimation();
		if (end && anim != null) {
			asc[0] = (short) (anim.getSquenceCount(baseInfo[7]) - 1);
			asc[1] = (short) (anim.getFrameDuration(baseInfo[7], asc[0]) - 1);
		}
	}

	public int getAllSquenceCount() {
		Animation anim = getAnimation();
		return anim == null ? 0 : anim.getAllSquenceCount(baseInfo[7]);
	}

	public int getAllSquenceIndex() {
		Animation anim = getAnimation();
		return anim == null ? 0 : anim.getAllSquenceIndex(baseInfo[7], asc);
	}

	/** First tick of a key frame. */
	public boolean isKeyFrame() {
		Animation anim = getAnimation();
		return anim != null && asc[1] == 0 && anim.isAttackFrame(baseInfo[7], asc[0]);
	}

	public boolean isAttackFrame() {
		Animation anim = getAnimation();
		return anim != null && anim.isAttackFrame(baseInfo[7], asc[0]);
	}

	public int getAttackFrameHurtID() {
		Animation anim = getAnimation();
		return anim == null ? 0 : anim.getAttackFrameHurtID(baseInfo[7], asc[0]);
	}

	public int getAttackFrameSkipNum() {
		Animation anim = getAnimation();
		return anim == null ? 0 : anim.getAttackFrameSkipNum(baseInfo[7], asc[0]);
	}

	public int getAttackFrameMoveDistance() {
		Animation anim = getAnimation();
		return anim == null ? 0 : anim.getAttackFrameMoveDistance(baseInfo[7], asc[0]);
	}

	public int getActionVX() {
		Animation anim = getAnimation();
		return anim == null ? 0 : anim.getActionVX(baseInfo[7]);
	}

	public int getActionVY() {
		Animation anim = getAnimation();
		return anim == null ? 0 : anim.getActionVY(baseInfo[7]);
	}

	public int getActionAY() {
		Animation anim = getAnimation();
		return anim == null ? 0 : anim.getActionAY(baseInfo[7]);
	}

	/** Body box {x1,y1,x2,y2} in world coordinates. */
	public short[] getCollisionBox() {
		Animation anim = getAnimation();
		return anim == null ? toWorld(null) : anim.getCollisionBox(baseInfo[7], asc[0], baseInfo[INFO_X_TYPE], baseInfo[INFO_Y_TYPE], baseInfo[INFO_FACE_TYPE] == 0);
	}

	/** Attack box {x1,y1,x2,y2} in world coordinates; an empty box when the frame has none. */
	public short[] getAttackBox() {
		Animation anim = getAnimation();
		return anim == null ? toWorld(null) : anim.getAttackBox(baseInfo[7], asc[0], baseInfo[INFO_X_TYPE], baseInfo[INFO_Y_TYPE], baseInfo[INFO_FACE_TYPE] == 0);
	}

	/**
	 * Activation box {x1,y1,x2,y2} (battlefields, trailers, script triggers) in world coordinates:
	 * the scene data keeps it in baseInfo[10..13] relative to the actor's (x, y).
	 */
	public short[] getActivateBox() {
		int x = baseInfo[INFO_X_TYPE], y = baseInfo[INFO_Y_TYPE];
		return new short[] { (short) (x + baseInfo[10]), (short) (y + baseInfo[11]), (short) (x + baseInfo[12]),
				(short) (y + baseInfo[13]) };
	}

	/** Turns a box relative to the actor's feet into world coordinates, mirrored when face is 0. */
	short[] toWorld(short[] box) {
		int x = baseInfo[INFO_X_TYPE], y = baseInfo[INFO_Y_TYPE];
		if (box == null) {
			return new short[] { (short) x, (short) y, (short) x, (short) y };
		}
		if (baseInfo[INFO_FACE_TYPE] == 0) {
			return new short[] { (short) (x - box[2]), (short) (y + box[1]), (short) (x - box[0]), (short) (y + box[3]) };
		}
		return new short[] { (short) (x + box[0]), (short) (y + box[1]), (short) (x + box[2]), (short) (y + box[3]) };
	}

	/** the look of suit slot part: equipId in the high byte, level in the low byte (default look first) */
	public void setSuit(int part, int equipId, int level) {
		if (suitInfo == null) {
			Animation anim = getAnimation();
			suitInfo = anim == null ? null : anim.getDefaultMLGInfo();
		}
		if (suitInfo == null || suitInfo.length <= part) {
			short[] s = new short[part + 1];
			if (suitInfo != null) {
				System.arraycopy(suitInfo, 0, s, 0, suitInfo.length);
			}
			suitInfo = s;
		}
		suitInfo[part] = (short) (equipId << 8 | level & 0xff);
	}

	// ---------------------------------------------------------------- script
	public boolean scanScript() {
		return CGame.scanScript(this);
	}

	// ---------------------------------------------------------------- overlays
	/** emotion over the actor: nothing in the game or its scripts sets one, so none is drawn */
	public void showFaceInfo(Graphics g, int x, int y) {
	}

	/** HP bar above the actor. */
	public void showHPMPInfo(Graphics g, int hp, int maxHp) {
		if (maxHp <= 0) return;
		int x = baseInfo[INFO_X_TYPE] - CGame.cameraTX - 20;
		int y = baseInfo[INFO_Y_TYPE] - CGame.cameraTY - 70;
		g.setColor(0x400000);
		g.fillRect(x, y, 40, 4);
		g.setColor(0xff2020);
		g.fillRect(x, y, 40 * Math.max(0, Math.min(hp, maxHp)) / maxHp, 4);
	}
}
