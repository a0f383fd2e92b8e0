/*
 * Drives one scripted or AI-controlled enemy: initProperty builds the property array from baseInfo
 * and a level formula, and it must run before action or paint because both read that array. Each
 * tick action either replays a path, or runs getActionType to pick an order, updataFaceAndForDir
 * to turn toward the hero, and a state handler chosen by baseInfo[3] that turns the order into a
 * setState call. Hits arrive through hurtBy and addHP, which launch the enemy and, at zero hp,
 * lead through ST_OBJ_AIR_DIE to doDie, which awards experience and drops loot. Position
 * (baseInfo[8], baseInfo[9]), direction baseInfo[15], facing baseInfo[16] and the order field are
 * shared by all these steps.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class XEnemy extends XObject {

	/**
	 * Index into baseInfo of the bullet id that doShoot fires; a negative id makes shoot key
	 * frames fall back to a melee hit.
	 */
	public static final byte INFO_BULLET_ID = 22;

	public static final byte INFO_LENGTH = 25;

	/**
	 * Index into baseInfo of the path group for initPath; -1 means the enemy has no path and
	 * starts straight in its initial AI state.
	 */
	public static final byte INFO_PATH_ID = 21;

	/**
	 * Orders are written by getActionType and read by the do* state handlers in the same tick;
	 * MOVE values 1 to 8 and RUN values 9 to 16 each run up, down, left, right, up-left, up-right,
	 * down-left, down-right, which updataFaceAndForDir maps to for_dir 2, 3, 0, 1, 4, 5, 6, 7.
	 */
	public static final int ORDER_ATTACK = 18;

	public static final int ORDER_JUMP_ATTACK = 17;

	public static final int ORDER_MOVE_DOWN = 2;

	public static final int ORDER_MOVE_DOWN_LEFT = 7;

	public static final int ORDER_MOVE_DOWN_RIGHT = 8;

	public static final int ORDER_MOVE_LEFT = 3;

	public static final int ORDER_MOVE_RIGHT = 4;

	public static final int ORDER_MOVE_UP = 1;

	public static final int ORDER_MOVE_UP_LEFT = 5;

	public static final int ORDER_MOVE_UP_RIGHT = 6;

	public static final int ORDER_RUN_DOWN = 10;

	public static final int ORDER_RUN_DOWN_LEFT = 15;

	public static final int ORDER_RUN_DOWN_RIGHT = 16;

	public static final int ORDER_RUN_LEFT = 11;

	public static final int ORDER_RUN_RIGHT = 12;

	public static final int ORDER_RUN_UP = 9;

	public static final int ORDER_RUN_UP_LEFT = 13;

	public static final int ORDER_RUN_UP_RIGHT = 14;

	public static final int ORDER_SHOOT = 19;

	public static final int ORDER_STAND = 0;

	/**
	 * Equals the length of PROS, the number of level-derived stats computed by updatePro.
	 */
	public static final byte PRO_BASIC_LEN = 12;

	public static final int PRO_ENEMY_CARRY_MONEY = 46;

	public static final int PRO_ENEMY_LEVEL = 45;

	public static final int PRO_ENEMY_TYPE = 44;

	public static final int PRO_EQUIPS_LINKED = 41;

	public static final int PRO_EQUIPS_RATE = 42;

	public static final int PRO_FIVE_PROPERTY = 50;

	public static final int PRO_GOODS_LINKED = 39;

	public static final int PRO_GOODS_RATE = 40;

	/**
	 * PRO_INDEX_* values index PROS, not property; for example PROS[PRO_INDEX_MAX_HP] also becomes
	 * maxHp, and PROS[PRO_INDEX_EXP_NEED] is the experience doDie awards.
	 */
	public static final byte PRO_INDEX_ATT = 4;

	public static final byte PRO_INDEX_ATT_UP = 9;

	public static final byte PRO_INDEX_DEF = 5;

	public static final byte PRO_INDEX_DEF_UP = 10;

	public static final byte PRO_INDEX_DOUBLE = 6;

	public static final byte PRO_INDEX_EXP_NEED = 11;

	public static final byte PRO_INDEX_HP = 0;

	public static final byte PRO_INDEX_MAX_HP = 1;

	public static final byte PRO_INDEX_MAX_MP = 3;

	public static final byte PRO_INDEX_MP = 2;

	public static final byte PRO_INDEX_PRO_EVADE = 7;

	public static final byte PRO_INDEX_SPECIAL = 8;

	/**
	 * Size of the property array allocated in initProperty, so valid property indices run from 0
	 * to 51.
	 */
	public static final int PRO_LENGTH = 52;

	public static final int PRO_MONEY_RATE = 48;

	public static final int PRO_NOW_PATH = 35;

	public static final int PRO_OBJ_AFOUL_HEIGHT = 19;

	public static final int PRO_OBJ_AFOUL_PROBABILITY = 31;

	public static final int PRO_OBJ_AFOUL_WIDTH = 18;

	public static final int PRO_OBJ_ATTACK_HEIGHT = 21;

	public static final int PRO_OBJ_ATTACK_PROBABILITY = 32;

	public static final int PRO_OBJ_ATTACK_WIDTH = 20;

	public static final int PRO_OBJ_CHASE_PROBABILITY = 28;

	public static final int PRO_OBJ_FALL_HP = 15;

	public static final int PRO_OBJ_JUMP_HEIGHT = 23;

	public static final int PRO_OBJ_JUMP_PROBABILITY = 29;

	public static final int PRO_OBJ_JUMP_WIDTH = 22;

	public static final int PRO_OBJ_MAX_FALL_HP = 14;

	public static final int PRO_OBJ_MOVE_SPECIALLY = 34;

	public static final int PRO_OBJ_RUN_HEIGHT = 25;

	public static final int PRO_OBJ_RUN_PROBABILITY = 30;

	public static final int PRO_OBJ_RUN_WIDTH = 24;

	public static final int PRO_OBJ_SEE_HEIGHT = 17;

	public static final int PRO_OBJ_SEE_WIDTH = 16;

	public static final int PRO_OBJ_SHOOT_HEIGHT = 27;

	public static final int PRO_OBJ_SHOOT_PROBABILITY = 33;

	public static final int PRO_OBJ_SHOOT_WIDTH = 26;

	public static final int PRO_PATH_AGAIN = 36;

	public static final int PRO_PATH_END = 37;

	public static final int PRO_PATH_INIT_STATE = 38;

	public static final int PRO_SHOWHP = 49;

	public static final int PRO_SPECIAL_ID = 43;

	public static final int PRO_SPECIAL_RATE = 51;

	public static final byte PRO_START = 46;

	/**
	 * Hurt-type states reset showHpTime to this value and paint counts it down by one per paint
	 * call, so the HP bar stays up for 30 paints after the last such tick.
	 */
	public static final int SHOWHPTIME_TOTAL = 30;

	/**
	 * State codes are stored in baseInfo[3] and dispatched by the switch in action; the extra
	 * value 100, handled there as well, runs doAutoMove.
	 */
	public static final byte ST_OBJ_AIR_DIE = (byte) 18;

	public static final byte ST_OBJ_AIR_HURT = (byte) 12;

	public static final byte ST_OBJ_DIE = (byte) 19;

	public static final byte ST_OBJ_FALL = (byte) 15;

	public static final byte ST_OBJ_FALL_HURT = (byte) 13;

	public static final byte ST_OBJ_JUMP_ATTACK = (byte) 7;

	public static final byte ST_OBJ_LIE = (byte) 16;

	public static final byte ST_OBJ_LIE_HURT = (byte) 14;

	public static final byte ST_OBJ_RECOVERY = (byte) 9;

	public static final byte ST_OBJ_RUN = (byte) 2;

	public static final byte ST_OBJ_RUN_ATTACK = (byte) 6;

	public static final byte ST_OBJ_SHOOT_ATTACK = (byte) 8;

	public static final byte ST_OBJ_SHOW = (byte) 20;

	public static final byte ST_OBJ_STAND = (byte) 0;

	public static final byte ST_OBJ_STAND_ATTACK1 = (byte) 3;

	public static final byte ST_OBJ_STAND_ATTACK2 = (byte) 4;

	public static final byte ST_OBJ_STAND_ATTACK3 = (byte) 5;

	public static final byte ST_OBJ_STAND_HURT = (byte) 10;

	public static final byte ST_OBJ_UP = (byte) 17;

	public static final byte ST_OBJ_UP_HURT = (byte) 11;

	public static final byte ST_OBJ_WALK = (byte) 1;

	/**
	 * Maps each state code to an animation action; every row holds its own index, so setAction
	 * plays action N for state N.
	 */
	public static final short[][] ACTION_ID_MAP = { { 0 }, { 1 },

	{ 2 }, { 3 }, { 4 }, { 5 }, { 6 }, { 7 }, { 8 }, { 9 }, { 10 },

	{ 11 }, { 12 }, { 13 }, { 14 }, { 15 }, { 16 }, { 17 }, { 18 }, { 19 } };

	/**
	 * Shared by all enemies; doAirHurt sets it to true when any enemy lands from a knockback
	 * flight.
	 */
	public static boolean dropInAirHurt = false;

	/**
	 * Counts extra passes over the path, compared with PRO_PATH_AGAIN in doPathMove.
	 */
	int PathAgainNum;

	/**
	 * Offset added to ST_OBJ_STAND_ATTACK1 when an ORDER_ATTACK starts a stand attack;
	 * getActionType fills it from Tools.getRandomInt(3), and setState zeroes it whenever the state
	 * being left is ST_OBJ_STAND.
	 */
	private int attackId;

	/**
	 * True while the enemy is airborne after a launch; action then adds speedZ to y each tick
	 * until y reaches hurtHappendY.
	 */
	public boolean beHurt;

	CartoonControl dieCartoonControl;

	private boolean hasDie;

	boolean hasFallToGround;

	/**
	 * Set by updataFaceAndForDir when the ordered direction is the exact reverse of the current
	 * one; doMove and doRun then drop to ST_OBJ_STAND for that tick instead of stepping.
	 */
	private boolean haveAthwart;

	/**
	 * Kept between 0 and maxHp by addHP; reaching 0 there starts the death sequence.
	 */
	public int hp;

	/**
	 * Ground height to land on: action copies y into it on every tick the enemy is not airborne,
	 * so it holds the y where the latest launch began; doDie also drops loot 3 pixels below it.
	 */
	public short hurtHappendY;

	/**
	 * Ticks since the last hurtBy, advanced by the AI branch of action; a hit arriving after more
	 * than 5 ticks refills the fall HP before subtracting.
	 */
	public int hurtTime;

	/**
	 * When true, addHP draws its damage digits from frames 10 higher than normal.
	 */
	boolean isHurtDouble;

	private boolean isInSpecial1;

	private boolean isInSpecial2;

	public boolean isInSpecial3;

	/**
	 * Set by hurtHero on attack key frames when the hero was struck; while true, action does not
	 * add the attack frame skip to asc[1].
	 */
	boolean ishurt;

	public int maxHp;

	/**
	 * One row per path segment: [0] path atom id, [1] how many times to repeat it, [2] repeats
	 * done, [3] current step index in the atom, [4] animation action played during the segment.
	 */
	private short[][] objPath;

	/**
	 * Order chosen by getActionType at the start of each AI tick and consumed by the state
	 * handlers in the same tick.
	 */
	private int order;

	CartoonControl showHPCartoonControl;

	int specialDemage;

	int specialTimer;

	/**
	 * Vertical acceleration of a launch, taken from the current action by throwInAir and added to
	 * speedZ every airborne tick.
	 */
	public short speedAZ;

	/**
	 * Vertical speed of a launch, added to baseInfo[9] each airborne tick by action.
	 */
	public short speedZ;

	/**
	 * Effect animations that paint draws over the enemy while the matching isInSpecial flag is
	 * set.
	 */
	private CartoonControl specialCartoonControl1 = new CartoonControl(
			CGame.effectAniID, (short) 66, 0, 0, 0, 0, false, 0, 100);

	private CartoonControl specialCartoonControl2 = new CartoonControl(
			CGame.effectAniID, (short) 66, 0, 0, 0, 0, false, 0, 100);

	private CartoonControl specialCartoonControl3 = new CartoonControl(
			CGame.effectAniID, (short) 66, 0, 0, 0, 0, false, 0, 100);

	/**
	 * Behaviour countdowns for getActionType: -1 means idle; the branch that starts one sets it
	 * (15, 5, 2 or 1) and decrements it on later ticks, and a branch whose counter is above -1 is
	 * reselected without its zone or chance checks while every other counter is idle.
	 */
	public int isAfoul = -1;

	public int isChase = -1;

	public int isRun = -1;

	public int isJump = -1;

	public int isAttack = -1;

	public int isShoot = -1;

	public int isStand = -1;

	/**
	 * While false, every `!Tools.isHappened(50) || !canDoSP` test in getActionType is true, so the
	 * attack order is always issued there.
	 */
	private boolean canDoSP = false;

	/**
	 * Set in initProperty from flag 1024; such an enemy skips its path and all AI, and action only
	 * loops its initial animation through doMid.
	 */
	public boolean ImMidTeam = false;

	/**
	 * Animation action taken from baseInfo[7] at init and replayed by doMid each time the current
	 * one ends.
	 */
	private short initAni = 0;

	/**
	 * Stats computed from the enemy type and level by updatePro, indexed by the PRO_INDEX_*
	 * constants.
	 */
	public final short[] PROS = new short[12];

	final int SP_RATE = 50;

	public int showHpTime = 0;

	/**
	 * Run direction held by the run branch of getActionType; it is refreshed only while isRun is
	 * above 10, so of the 16 ticks of one run countdown (15 down to 0) the first 5 steer toward
	 * the hero and the rest keep the last heading.
	 */
	int dir = -1;

	public XEnemy() {

	}

	/**
	 * Damage over time: while the timer stays positive and the enemy is visible, it returns to
	 * standing after each action and loses specialDemage whenever the timer is a multiple of
	 * FPS_RATE / 2; for example with FPS_RATE 20 that is every 10 ticks.
	 */
	private void doSpecial1() {
		specialTimer--;
		if ((specialTimer > 0)
				&& !(checkFlag(INFO_INVISIBLE) == true)) {
			if (isActionOver() == true)
				setState(ST_OBJ_STAND);
			if (specialTimer % (CGame.FPS_RATE >> 1) == 0)
				addHP(-specialDemage);
		} else {
			isInSpecial1 = false;
		}
	}

	/**
	 * Unlike doSpecial1 the modulo test still runs on the tick the timer hits 0, and 0 is a
	 * multiple of the period, so one last tick of damage lands as the effect ends.
	 */
	private void doSpecial2() {
		specialTimer--;
		if (specialTimer <= 0)
			isInSpecial2 = false;
		if (specialTimer % (CGame.FPS_RATE >> 1) == 0)
			addHP(-specialDemage);
	}

	private void doSpecial3() {
		// Runs only while the enemy is on the ground (y equal to hurtHappendY); flag 4096 set here
		// also stops doAirHurt and doAirDie from moving it.
		if (baseInfo[9] == hurtHappendY) {
			setFlag(4096);
			// The timer drops by 2 per tick, so this effect lasts half as many ticks as its
			// starting value.
			specialTimer -= 2;
			if (specialTimer <= 0) {
				clearFlag(4096);
				isInSpecial3 = false;
			}
			if (specialTimer % (CGame.FPS_RATE >> 1) == 0)
				addHP(-specialDemage);
		}
	}

	/**
	 * Raises each selected property by rate percent with integer division per value; with rate 50
	 * a value of 30 becomes 45 and a value of 7 becomes 10 (7 * 50 / 100 = 3), and rate 100
	 * doubles values.
	 */
	private void addDifficulty(int rate) {
		short i;

		// Properties 14 to 33 are the fall HP, the zone sizes and the behaviour chances.
		for (i = 14; i <= 33; i++) {
			short tmp = property[i];
			property[i] += ((tmp * rate) / 100);
		}

		// Property 1 is the move speed set by setState, 2 to 8 are the HP, MP and combat stats
		// written by updatePro, and 13 is copied from baseInfo[23].
		short indexes[] = { 1, 2, 3, 4, 5, 6, 7, 8, 13 };
		for (i = 0; i < indexes.length; i++) {
			short tmp = property[indexes[i]];
			property[indexes[i]] += ((tmp * rate) / 100);
		}
	}

	@Override
	public void initProperty() {
		// The battlefield counter is added to baseInfo before it is copied below, so it raises
		// level (46), goods rate (48), equip rate (50) and special rate (52); calling initProperty
		// twice adds it twice.
		baseInfo[46] += XBattleField.batterNum;
		baseInfo[48] += XBattleField.batterNum;
		baseInfo[50] += XBattleField.batterNum;
		baseInfo[52] += XBattleField.batterNum;
		property = new short[PRO_LENGTH];

		// Start direction and facing come from the spawn data.
		for_dir = baseInfo[15];
		nextFace = baseInfo[16];

		property[PRO_OBJ_SEE_WIDTH] = baseInfo[25];
		property[PRO_OBJ_SEE_HEIGHT] = baseInfo[26];

		// A zero or negative see-zone falls back to 600 by 200, which getActionType centres on the
		// enemy.
		if (property[PRO_OBJ_SEE_WIDTH] <= 0) {
			property[PRO_OBJ_SEE_WIDTH] = 600;
		}

		if (property[PRO_OBJ_SEE_HEIGHT] <= 0) {
			property[PRO_OBJ_SEE_HEIGHT] = 200;
		}
		property[PRO_OBJ_AFOUL_WIDTH] = baseInfo[27];
		property[PRO_OBJ_AFOUL_HEIGHT] = baseInfo[28];
		property[PRO_OBJ_ATTACK_WIDTH] = baseInfo[29];
		property[PRO_OBJ_ATTACK_HEIGHT] = baseInfo[30];
		property[PRO_OBJ_JUMP_WIDTH] = baseInfo[31];
		property[PRO_OBJ_JUMP_HEIGHT] = baseInfo[32];
		property[PRO_OBJ_RUN_WIDTH] = baseInfo[33];
		property[PRO_OBJ_RUN_HEIGHT] = baseInfo[34];
		property[PRO_OBJ_SHOOT_WIDTH] = baseInfo[35];
		property[PRO_OBJ_SHOOT_HEIGHT] = baseInfo[36];

		property[PRO_OBJ_CHASE_PROBABILITY] = baseInfo[37];
		property[PRO_OBJ_AFOUL_PROBABILITY] = baseInfo[40];
		property[PRO_OBJ_ATTACK_PROBABILITY] = baseInfo[41];
		property[PRO_OBJ_JUMP_PROBABILITY] = baseInfo[38];
		property[PRO_OBJ_RUN_PROBABILITY] = baseInfo[39];
		property[13] = baseInfo[23];
		property[PRO_OBJ_SHOOT_PROBABILITY] = baseInfo[42];
		property[PRO_OBJ_MOVE_SPECIALLY] = baseInfo[43];

		property[PRO_PATH_INIT_STATE] = baseInfo[44];
		property[PRO_GOODS_LINKED] = baseInfo[47];
		property[PRO_GOODS_RATE] = baseInfo[48];
		property[PRO_EQUIPS_LINKED] = baseInfo[49];
		property[PRO_EQUIPS_RATE] = baseInfo[50];
		property[PRO_SPECIAL_ID] = baseInfo[51];
		property[PRO_SPECIAL_RATE] = baseInfo[52];
		property[PRO_ENEMY_TYPE] = baseInfo[45];
		property[PRO_ENEMY_LEVEL] = baseInfo[46];
		property[PRO_ENEMY_CARRY_MONEY] = baseInfo[55];
		property[PRO_MONEY_RATE] = baseInfo[56];
		property[PRO_SHOWHP] = baseInfo[53];
		// Stored one lower than the spawn value.
		property[PRO_FIVE_PROPERTY] = (short) (baseInfo[54] - 1);

		// Clears every behaviour countdown so a reinitialised enemy starts with no branch held.
		isAfoul = -1;
		isChase = -1;
		isRun = -1;
		isJump = -1;
		isAttack = -1;
		isStand = -1;
		isShoot = -1;
		// Must follow the copies of PRO_ENEMY_TYPE and PRO_ENEMY_LEVEL, which updatePro reads.
		updatePro();
		dieCartoonControl = new CartoonControl(CGame.effectAniID, (short) 51,
				0, 0, 0, 0, false, 0, 100);
		// paint tests the same PRO_SHOWHP == 1 condition before drawing this control.
		if (this.property[PRO_SHOWHP] == 1)
			showHPCartoonControl = new CartoonControl(CGame.effectAniID,
					(short) 52, 0, 0, 0, 0, false, -1, 100);
		if (checkFlag(1024)) {
			ImMidTeam = true;
			initAni = baseInfo[7];
		}
		// Only non-mid enemies get a path; initPath also decides PRO_PATH_END and, without a path,
		// the first state.
		if (!ImMidTeam)
			initPath();
		// Difficulty 1 adds 50 percent to the scaled stats, 2 adds 100 percent, and any other
		// value leaves them as computed.
		if (GameDoUI.indexDiffculty == 1)
			addDifficulty(50);
		else if (GameDoUI.indexDiffculty == 2)
			addDifficulty(100);
	}

	/**
	 * Evaluates a cubic in the enemy level for each of the 12 stats, with each term divided by 100
	 * on its own; parameters {0, 0, 200, 500} at level 3 give 0 + 0 + 600/100 + 500/100 = 11.
	 */
	public void updatePro() {
		int level = property[PRO_ENEMY_LEVEL];
		int temp, cubicParam, quadParam, linearParam, constParam;

		for (int i = 0; i < PROS.length; i++) {
			cubicParam = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][0];
			quadParam = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][1];
			linearParam = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][2];
			constParam = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][3];
			temp = (cubicParam * level * level * level) / 100
					+ (quadParam * level * level) / 100 + (linearParam * level)
					/ 100 + (constParam) / 100;

			// maxHp keeps the full int while PROS stores the value cast to short.
			if (i == PRO_INDEX_MAX_HP) {
				maxHp = temp;
			}

			PROS[i] = (short) temp;
		}

		// Fills current and maximum HP, MP, attack, defence and the double stat in property, then
		// restores hp to full.
		property[2] = property[3] = PROS[PRO_INDEX_MAX_HP];
		hp = maxHp;
		property[4] = property[5] = PROS[PRO_INDEX_MAX_MP];
		property[6] = PROS[PRO_INDEX_ATT];
		property[7] = PROS[PRO_INDEX_DEF];
		property[8] = PROS[PRO_INDEX_DOUBLE];
	}

	@Override
	public void setAction() {
		// State 100 (auto move) plays action 1; states at or beyond the map length leave the
		// animation unchanged.
		if (baseInfo[3] == 100) {
			super.setAnimationAction((short) 1);
		} else {
			if (baseInfo[3] < ACTION_ID_MAP.length)
				super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
		}
	}

	/**
	 * Applies the change to hp, spawns one number sprite per decimal digit of its size, and starts
	 * the death sequence at 0.
	 */
	@Override
	public void addHP(int deltaHP) {

		hp += deltaHP;
		if (hp < 0)
			hp = 0;
		else if (hp > maxHp)
			hp = maxHp;
		// For a change of -27 the string is "27", giving digit frames 2 and 7 (12 and 17 when
		// isHurtDouble) placed 15 pixels apart, 52 pixels above the enemy's feet in screen
		// coordinates.
		String strNum = String.valueOf(Math.abs(deltaHP));
		int startIndex = 0;
		startIndex += isHurtDouble ? 10 : 0;
		for (int i = 0; i < strNum.length(); i++) {
			CartoonControlFactory.addACartoonControl(CGame.effectAniID,
					(short) (strNum.charAt(i) + startIndex - '0'), baseInfo[8]
							+ (i * 15) - CGame.cameraTX, baseInfo[9] - 52
							- CGame.cameraTY, 0, 0, 0, 0, null, (byte) 1);
		}
		// Zero hp launches the enemy in the air-death state; flag 16384 makes later hurtBy calls
		// keep it in that state.
		if (hp <= 0) {
			setState(ST_OBJ_AIR_DIE);
			throwInAir();
			setFlag(16384);
			// Marks the boss dead only for this animation id on level 1.
			if ((baseInfo[6] == 30) && (CGame.curLevelID == 1))
				CGame.isBossDead = true;
		}
	}

	@Override
	public boolean action() {
		// Mid-team enemies do nothing but loop their animation.
		if (ImMidTeam)
			doMid();
		else {
			if (isInSpecial1)
				doSpecial1();
			if (isInSpecial2)
				doSpecial2();
			if (isInSpecial3)
				doSpecial3();
			// Airborne step: move by speedZ, then apply acceleration; on reaching the ground
			// height y is snapped to it and baseInfo[4], set to 100 by throwInAir, returns to 0.
			if (beHurt) {
				baseInfo[9] += speedZ;
				speedZ += speedAZ;
				if (baseInfo[9] >= hurtHappendY) {
					baseInfo[9] = hurtHappendY;
					baseInfo[4] = 0;
					beHurt = false;
				}
			} else
				hurtHappendY = baseInfo[9];
			// With SLEEP_OPEN on, every state except die, stand hurt, air hurt and getting up is
			// forced back to standing each tick.
			if (SLEEP_OPEN && baseInfo[3] != ST_OBJ_DIE
					&& baseInfo[3] != ST_OBJ_STAND_HURT
					&& baseInfo[3] != ST_OBJ_STAND_HURT
					&& baseInfo[3] != ST_OBJ_AIR_HURT
					&& baseInfo[3] != ST_OBJ_AIR_HURT
					&& baseInfo[3] != ST_OBJ_UP && baseInfo[3] != ST_OBJ_DIE)
				setState(ST_OBJ_STAND);
			// A path in progress takes over movement completely; AI starts only after PRO_PATH_END
			// becomes 1, either at the path's end or on the first hit.
			if (property[PRO_PATH_END] == 0)
				doPathMove();
			else {
				// A true result from scanScript skips the whole AI tick.
				if (!scanScript()) {
					logicRunTime++;
					hurtTime++;
					getActionType();
					// Lying or flying enemies keep their current facing instead of turning toward
					// the hero.
					if (baseInfo[3] != ST_OBJ_AIR_HURT
							&& baseInfo[3] != ST_OBJ_LIE
							&& baseInfo[3] != ST_OBJ_LIE_HURT)
						updataFaceAndForDir();
					// On key frames the attack distance is applied, and a frame whose reserve
					// value is 7 spawns a particle whose id is the frame's hurt id plus 32.
					if (isKeyFrame()) {
						moveAttackDistance();
						int res = CGame.animations[baseInfo[6]]
								.getAttackFrameReserve(baseInfo[7],
										asc[0]);
						if (res == 7) {
							int transmitterId = CGame.animations[baseInfo[6]]
									.getAttackFrameHurtID(baseInfo[7],
											asc[0]);
							XParticle.creatParticle((short) (transmitterId + 32),
									this);
						}

					}
					switch (baseInfo[3]) {
					case ST_OBJ_STAND:
						doStand();
						break;
					case ST_OBJ_WALK:
						doMove();
						break;
					case 100:
						doAutoMove();
						break;
					case ST_OBJ_STAND_ATTACK1:
					case ST_OBJ_STAND_ATTACK2:
					case ST_OBJ_STAND_ATTACK3:
						doStandAttack();
						break;
					case ST_OBJ_RUN_ATTACK:
						doRunAttack();
						break;
					case ST_OBJ_JUMP_ATTACK:
						doJumpAttack();
						break;
					case ST_OBJ_SHOOT_ATTACK:
						doShoot();
						break;
					case ST_OBJ_RUN:
						doRun();
						break;
					case ST_OBJ_STAND_HURT:
						showHpTime = SHOWHPTIME_TOTAL;
						doStandHurt();
						break;
					case ST_OBJ_UP_HURT:
						doUpHurt();
						break;
					case ST_OBJ_AIR_HURT:
						showHpTime = SHOWHPTIME_TOTAL;
						doAirHurt();
						break;
					case ST_OBJ_FALL_HURT:
						showHpTime = SHOWHPTIME_TOTAL;
						doFallHurt();
						break;
					case ST_OBJ_LIE_HURT:
						showHpTime = SHOWHPTIME_TOTAL;
						doLieHurt();
						break;
					case ST_OBJ_FALL:
						showHpTime = SHOWHPTIME_TOTAL;
						doFall();
						break;
					case ST_OBJ_LIE:
						showHpTime = SHOWHPTIME_TOTAL;
						doLie();
						break;
					case ST_OBJ_RECOVERY:
						doRecovery();
						break;
					case ST_OBJ_UP:
						doUP();
						break;
					case ST_OBJ_AIR_DIE:
						showHpTime = SHOWHPTIME_TOTAL;
						doAirDie();
						break;
					case ST_OBJ_DIE:
						doDie();
						break;
					}
					// A key frame that struck the hero does not advance asc[1] by the frame skip
					// count.
					if (isKeyFrame() && !ishurt) {
						asc[1] += getAttackFrameSkipNum();
					}
				}
			}
		}
		return false;
	}

	public void doSit() {
		if (isActionOver() == true) {
			setState(ST_OBJ_STAND);
		}
	}

	public void doStand() {
		// Nothing happens while doSpecial1 is running.
		if (isInSpecial1 == false)
			switch (order) {
			case ORDER_STAND:
				// After more than 40 ticks standing with no order, the enemy switches to walking
				// when Tools.isHappened(70, 100) is true, otherwise to running.
				if (logicRunTime > 40)
					if (Tools.isHappened(70, 100))
						setState(ST_OBJ_WALK);
					else
						setState(ST_OBJ_RUN);
				break;
			case ORDER_MOVE_UP:
			case ORDER_MOVE_DOWN:
			case ORDER_MOVE_LEFT:
			case ORDER_MOVE_RIGHT:
			case ORDER_MOVE_UP_LEFT:
			case ORDER_MOVE_UP_RIGHT:
			case ORDER_MOVE_DOWN_LEFT:
			case ORDER_MOVE_DOWN_RIGHT:
				// A turn takes a tick of its own; walking starts on a later tick once the
				// direction matches.
				if (baseInfo[15] != for_dir) {
					setFace();
					setDir();
				} else
					setState(ST_OBJ_WALK);
				break;
			case ORDER_RUN_UP:
			case ORDER_RUN_DOWN:
			case ORDER_RUN_LEFT:
			case ORDER_RUN_RIGHT:
			case ORDER_RUN_UP_LEFT:
			case ORDER_RUN_UP_RIGHT:
			case ORDER_RUN_DOWN_LEFT:
			case ORDER_RUN_DOWN_RIGHT:
				setState(ST_OBJ_RUN);
				break;
			case ORDER_JUMP_ATTACK:
				setState(ST_OBJ_JUMP_ATTACK);
				break;
			case ORDER_ATTACK:
				// attackId, chosen by getActionType, selects one of the three stand attack states.
				setState((short) (ST_OBJ_STAND_ATTACK1 + attackId));
				break;
			case ORDER_SHOOT:
				setState(ST_OBJ_SHOOT_ATTACK);
				break;
			}
	}

	public void initPath() {
		// Copies each path segment and marks it unplayed; stepping starts at step 1 of each atom,
		// and the first segment's animation starts right away.
		if (baseInfo[INFO_PATH_ID] != -1) {
			objPath = new short[CFlyerData.pathGroupData[baseInfo[INFO_PATH_ID]].length][5];
			for (int i = 0; i < objPath.length; i++) {
				for (int j = 0; j < objPath[0].length; j++) {
					objPath[i][0] = CFlyerData.pathGroupData[baseInfo[INFO_PATH_ID]][i][0];
					objPath[i][1] = CFlyerData.pathGroupData[baseInfo[INFO_PATH_ID]][i][1];
					objPath[i][2] = 0;
					objPath[i][3] = 1;
					objPath[i][4] = CFlyerData.pathGroupData[baseInfo[INFO_PATH_ID]][i][2];
				}
			}
			setAnimationAction(objPath[0][4]);
			property[PRO_PATH_END] = 0;
		} else {
			// No path: AI is enabled at once and the enemy enters the configured initial state.
			property[PRO_PATH_END] = 1;
			setState(property[PRO_PATH_INIT_STATE]);
		}
	}

	/**
	 * Each tick adds the current step's (dx, dy) pair from CFlyerData.pathAtom to the position,
	 * then advances through steps, repeats, segments and whole-path loops in that order.
	 */
	public void doPathMove() {
		if (property[PRO_PATH_END] != 1) {
			short path_base_data[][] = CFlyerData.pathAtom;
			int pathID = objPath[property[PRO_NOW_PATH]][0];
			int pathIndex = objPath[property[PRO_NOW_PATH]][3];
			int newX = baseInfo[8] + path_base_data[pathID][pathIndex << 1];
			int newY = baseInfo[9] + path_base_data[pathID][(pathIndex << 1) + 1];
			// Positions at or beyond a map edge are pulled back to half a cell inside it, for
			// example x <= 0 becomes cellWidth / 2.
			if (newX <= 0)
				newX = (CGame.curMap.getCellWidth() >> 1);
			else if (newX >= CGame.curMap.getMapWidth())
				newX = CGame.curMap.getMapWidth()
						- (CGame.curMap.getCellWidth() >> 1);
			if (newY <= 0)
				newY = (CGame.curMap.getCellHeight() >> 1);
			else if (newY >= CGame.curMap.getMapHeight())
				newY = CGame.curMap.getMapHeight()
						- (CGame.curMap.getCellHeight() >> 1);
			setXY((short) newX, (short) newY);

			objPath[property[PRO_NOW_PATH]][3]++;
			// An atom stores x and y interleaved, so its step count is half its length.
			if (objPath[property[PRO_NOW_PATH]][3] >= path_base_data[objPath[property[PRO_NOW_PATH]][0]].length / 2)// 一段轨迹走完了
			{
				objPath[property[PRO_NOW_PATH]][2]++;
				if (objPath[property[PRO_NOW_PATH]][2] < objPath[property[PRO_NOW_PATH]][1])// 这个动作还得再来走一次(1~n中的[2~n])
				{
					objPath[property[PRO_NOW_PATH]][3] = 1;
				} else// 动作走完了，下一个动作
				{
					property[PRO_NOW_PATH] += 1;
					if (property[PRO_NOW_PATH] < objPath.length) {
						objPath[property[PRO_NOW_PATH]][2] = 0;
						setAnimationAction(objPath[property[PRO_NOW_PATH]][4]);
					} else {
						// PRO_PATH_AGAIN -1 loops forever; any other value N runs the path N times
						// when N is at least 2: with 3, PathAgainNum goes 0 to 1 to 2 on two extra
						// loops, then 3 > 3 fails and the path ends; 0 or 1 run it once.
						if (property[PRO_PATH_AGAIN] == -1) {
							property[PRO_NOW_PATH] = 0;
							for (int i = 0; i < objPath.length; i++) {
								for (int j = 0; j < objPath[0].length; j++) {
									objPath[i][2] = 0;
									objPath[i][3] = 1;
								}
							}
						} else if (property[PRO_PATH_AGAIN] > PathAgainNum + 1) {
							property[PRO_NOW_PATH] = 0;
							for (int i = 0; i < objPath.length; i++) {
								for (int j = 0; j < objPath[0].length; j++) {
									objPath[i][2] = 0;
									objPath[i][3] = 1;
								}
							}
							PathAgainNum += 1;
						} else {
							// Ending the path hands control to the AI on the next tick via
							// PRO_PATH_END and enters the initial state.
							property[PRO_PATH_END] = 1;
							setState(property[PRO_PATH_INIT_STATE]);
						}
					}
				}
			}
		}
	}

	@Override
	public void doMove() {
		// An order pointing straight back stops the walk for a tick instead of reversing mid-step.
		if (haveAthwart) {
			setState(ST_OBJ_STAND);
		} else {
			switch (order) {
			case ORDER_STAND:
				setState(ST_OBJ_STAND);
				break;
			case ORDER_MOVE_UP:
			case ORDER_MOVE_DOWN:
			case ORDER_MOVE_LEFT:
			case ORDER_MOVE_RIGHT:
			case ORDER_MOVE_UP_LEFT:
			case ORDER_MOVE_UP_RIGHT:
			case ORDER_MOVE_DOWN_LEFT:
			case ORDER_MOVE_DOWN_RIGHT:
				if (baseInfo[15] != for_dir) {
					setFace();
					setDir();
				}
				// Steps at property[1], the speed setState takes from the new action.
				moveAStepTowards(baseInfo[15], property[1],
						property[1]);
				break;
			case ORDER_RUN_UP:
			case ORDER_RUN_DOWN:
			case ORDER_RUN_LEFT:
			case ORDER_RUN_RIGHT:
			case ORDER_RUN_UP_LEFT:
			case ORDER_RUN_UP_RIGHT:
			case ORDER_RUN_DOWN_LEFT:
			case ORDER_RUN_DOWN_RIGHT:
				setState(ST_OBJ_RUN);
				break;
			case ORDER_JUMP_ATTACK:
				setState(ST_OBJ_JUMP_ATTACK);
				break;
			case ORDER_ATTACK:
				setState((short) (ST_OBJ_STAND_ATTACK1 + attackId));
				break;
			case ORDER_SHOOT:
				setState(ST_OBJ_SHOOT_ATTACK);
				break;
			}
		}
	}

	/**
	 * Same order handling as doMove, except run orders also step here, ORDER_ATTACK becomes a
	 * running attack, and key frames can hit the hero.
	 */
	public void doRun() {
		if (haveAthwart) {
			setState(ST_OBJ_STAND);
		} else {
			switch (order) {
			case ORDER_STAND:
				setState(ST_OBJ_STAND);
				break;
			case ORDER_MOVE_UP:
			case ORDER_MOVE_DOWN:
			case ORDER_MOVE_LEFT:
			case ORDER_MOVE_RIGHT:
			case ORDER_MOVE_UP_LEFT:
			case ORDER_MOVE_UP_RIGHT:
			case ORDER_MOVE_DOWN_LEFT:
			case ORDER_MOVE_DOWN_RIGHT:
				if (baseInfo[15] != for_dir) {
					setFace();
					setDir();
				}
				moveAStepTowards(baseInfo[15], property[1],
						property[1]);
				break;
			case ORDER_RUN_UP:
			case ORDER_RUN_DOWN:
			case ORDER_RUN_LEFT:
			case ORDER_RUN_RIGHT:
			case ORDER_RUN_UP_LEFT:
			case ORDER_RUN_UP_RIGHT:
			case ORDER_RUN_DOWN_LEFT:
			case ORDER_RUN_DOWN_RIGHT:
				if (baseInfo[15] != for_dir) {
					setFace();
					setDir();
				}
				moveAStepTowards(baseInfo[15], property[1],
						property[1]);
				break;
			case ORDER_JUMP_ATTACK:
				setState(ST_OBJ_JUMP_ATTACK);
				break;
			case ORDER_ATTACK:
				setState(ST_OBJ_RUN_ATTACK);
				break;
			case ORDER_SHOOT:
				setState(ST_OBJ_SHOOT_ATTACK);
				break;
			}
			if (isKeyFrame()) {
				hurtHero();
			}
		}
	}

	public void doStandAttack() {
		// The attack direction is taken from the current facing, so the enemy lunges the way it
		// looks.
		for_dir = getDirWithFace(baseInfo[16]);
		setDir();
		moveAStepTowards(baseInfo[15], property[1],
				property[1]);
		if (isKeyFrame()) {
			hurtHero();
		}
		// The attack plays to its end and then hands over to the state matching the current order;
		// a jump or shoot order interrupts it at once.
		switch (order) {
		case ORDER_STAND:
			if (isActionOver() == true) {
				setState(ST_OBJ_STAND);
			}
			break;
		case ORDER_MOVE_UP:
		case ORDER_MOVE_DOWN:
		case ORDER_MOVE_LEFT:
		case ORDER_MOVE_RIGHT:
		case ORDER_MOVE_UP_LEFT:
		case ORDER_MOVE_UP_RIGHT:
		case ORDER_MOVE_DOWN_LEFT:
		case ORDER_MOVE_DOWN_RIGHT:
			if (isActionOver() == true) {
				setState(ST_OBJ_WALK);
			}
			if (baseInfo[15] != for_dir) {
				setFace();
				setDir();
			}
			moveAStepTowards(baseInfo[15], property[1],
					property[1]);
			break;
		case ORDER_RUN_UP:
		case ORDER_RUN_DOWN:
		case ORDER_RUN_LEFT:
		case ORDER_RUN_RIGHT:
		case ORDER_RUN_UP_LEFT:
		case ORDER_RUN_UP_RIGHT:
		case ORDER_RUN_DOWN_LEFT:
		case ORDER_RUN_DOWN_RIGHT:
			if (isActionOver() == true) {
				setState(ST_OBJ_RUN);
			}
			if (baseInfo[15] != for_dir) {
				setFace();
				setDir();
			}
			break;
		case ORDER_JUMP_ATTACK:
			setState(ST_OBJ_JUMP_ATTACK);
			break;
		case ORDER_ATTACK:
			if (isActionOver() == true)
				setState(ST_OBJ_STAND);
			break;
		case ORDER_SHOOT:
			setState(ST_OBJ_SHOOT_ATTACK);
			break;
		}
	}

	public void doRunAttack() {
		if (isActionOver() == true) {
			setState(ST_OBJ_STAND);
		}
		// Horizontal speed comes from the attack animation rather than property[1].
		moveAStepTowards(baseInfo[15], getActionVX(),
				property[1]);
		if (isKeyFrame()) {
			hurtHero();
		}
	}

	public void doJumpAttack() {
		if (isActionOver() == true) {
			setState(ST_OBJ_STAND);
		}
		moveAStepTowards(baseInfo[15], getActionVX(),
				property[1]);
		if (isKeyFrame()) {
			hurtHero();
		}
	}

	/**
	 * Turns using the direction toward the hero passed through getFaceWithDir and
	 * getOppositeDirWithFace, and on the action's end either counters with one of three attacks or
	 * stands.
	 */
	public void doRecovery() {
		isAttackFrame();
		for_dir = getOppositeDirWithFace(getFaceWithDir(getDirFaceWith(
				CGame.curHero.baseInfo[8], CGame.curHero.baseInfo[9], 8)));
		setDir();
		if (isActionOver() == true) {
			// Each counter needs its own Tools.isHappened(30, 100) check and a nonzero chance for
			// that kind of attack; if all three checks fail the state is left unchanged.
			if (Tools.isHappened(property[PRO_OBJ_MOVE_SPECIALLY])) {
				if (Tools.isHappened(30, 100)
						&& property[PRO_OBJ_ATTACK_PROBABILITY] != 0)
					setState(ST_OBJ_STAND_ATTACK1);
				else if (Tools.isHappened(30, 100)
						&& property[PRO_OBJ_ATTACK_PROBABILITY] != 0)
					setState(ST_OBJ_STAND_ATTACK2);
				else if (Tools.isHappened(30, 100)
						&& property[PRO_OBJ_JUMP_PROBABILITY] != 0)
					setState(ST_OBJ_JUMP_ATTACK);
			} else
				setState(ST_OBJ_STAND);
		}
		moveAStepTowards(baseInfo[15], property[1],
				property[1]);
		if (isKeyFrame()) {
			hurtHero();
		}
	}

	public void doGrasped() {
		// Releases after 30 ticks or once the hero has no selected enemy, and also resets the hero
		// to state 0.
		if ((logicRunTime > 30)
				|| (CGame.curHero.seleEnemyId == -1)) {
			setState(ST_OBJ_STAND);
			setHeroState((short) 0);
		}
	}

	public void doGiddy() {
		if (isActionOver() == true)
			setState(ST_OBJ_STAND);
	}

	@Override
	public void doDie() {
		// First call: award experience once, start the death effect, and mark hasDie so later
		// calls wait for the effect.
		if (!hasDie) {
			isInSpecial1 = false;
			int addExp = PROS[PRO_INDEX_EXP_NEED];
			// Experience doubles when the enemy level exceeds the hero level plus 6; a level 10
			// hero gets double from a level 17 enemy but not from a level 16 one.
			if ((CGame.heros[0].property[0] + 6) < property[PRO_ENEMY_LEVEL])
				addExp += addExp;
			if (CGame.curHero.carryPet != null) {
				CPet p = CGame.curHero.carryPet;
				// A pet whose property 14 is not 3 may level up first, then adds its property 0
				// times 10 percent: pet 5 and base 40 give 5 * 10 * 40 / 100 = 20 extra.
				if (p.property[14] != 3) {
					if (p.property[15] > p.property[16])
						p.levelUp();
					addExp += p.property[0] * 10 * addExp / 100;
				}
			}
			CGame.curHero.addEXP(addExp);
			CGame.curHero.levelEnemyNum++;
			dieCartoonControl.updataCartoonControl(CGame.effectAniID,
					(short) 51, 120, 160, false, 1);
			logicRunTime = 2;
			hasDie = true;
		} else if (isActionOver() && dieCartoonControl.isActionOver()) {
			XHero.isZhan = true;
			int count = -1, i;
			//掉落物品
			int lucky = CGame.heros[0].property[32];
			if (CGame.curHero.carryPet != null) {
				CPet p = CGame.curHero.carryPet;
				if (p.property[14] == 3)
					lucky += p.property[0];
			}
			short tempRate = 0;
			if (CGame.curBF != null)
				tempRate = CGame.curBF.property[40];
			// The linked item drops if either the enemy's goods rate plus luck passes or the
			// battlefield's per-thousand rate passes.
			if (property[PRO_GOODS_LINKED] != -1 && (Tools.isHappened(property[PRO_GOODS_RATE] + lucky) || Tools.isHappened(tempRate, 1000))) {
				XObject pro = CGame.getObject(Goods.OBJECT_ICON_ID);
				if (pro instanceof Goods) {
					count++;
					Goods goods = (Goods) CGame.createObject(pro, false);
					// A failed create returns before the enemy is hidden, so the second phase runs
					// again on the next tick.
					if (goods == null)
						return;
					//直接将掉落的物品加入系统掉落物数组

					goods.setXY((short) (baseInfo[8] + 0), (short) (hurtHappendY + 3));

					goods.baseInfo[7] = Data.GOODS_INFO[property[PRO_GOODS_LINKED]][0];
					goods.property[14] = 0;
					goods.property[15] = property[PRO_GOODS_LINKED];
					CPet.GoodsPostion.addElement(goods);
				} else {
					System.out.println(">>ERROR: XDestructible 物品蓝本为无效蓝本!!");
				}
			}
			if (property[PRO_ENEMY_CARRY_MONEY] != 0 && Tools.isHappened(property[PRO_MONEY_RATE] + lucky))
			{
				//掉落金钱对象
				int add = 0;
				if (CGame.curHero.carryPet != null) {
				}
				// One money object is created per unit of carried money, all at the same spot.
				for (i = 0; i < property[PRO_ENEMY_CARRY_MONEY] + add; i++) {
					XObject pro = CGame.getObject(Goods.OBJECT_MONEY_ID);
					if (pro instanceof XMoney) {
						count++;
						XMoney money = (XMoney) CGame.createObject(pro, false);
						if (money != null) {
							money.setXY(baseInfo[8], (short) (hurtHappendY + 3));
							CPet.GoodsPostion.addElement(money);
						}
					} else {
						System.out.println(">>ERROR: XDestructible 物品蓝本为无效蓝本!!");
					}
				}
			}
			// A battlefield property 41 other than -1 selects the dealer table row for a bonus
			// drop gated by luck plus 50.
			i = (CGame.curBF != null) ? CGame.curBF.property[41] : -1;
			if ((i != -1) && (Tools.isHappened(lucky + 50))) {
				XObject pro = CGame.getObject(Goods.OBJECT_ICON_ID);
				if (pro instanceof Goods) {
					count++;
					Goods goods = (Goods) CGame.createObject(pro, false);
					if (goods != null) {
						// count grows by one per dropped object, so this drop is shifted 4 pixels
						// right per earlier drop.
						goods.setXY((short) (baseInfo[8] + count * 4), (short) (hurtHappendY + 3));
						short pros[][];
						// The 20 check picks an equipment entry, marked with goods property 14 =
						// 1; otherwise a goods entry with 0.
						if (Tools.isHappened(20)) {
							pros = Data.DEALER_EQUIP;
							goods.property[14] = 1;
						} else {
							pros = Data.DEALER_GOODS;
							goods.property[14] = 0;
						}
						int luckyId = 0;
						// Rerolls an index into the row until Tools.isHappened(100 - index, index
						// * 10) passes, then stores the entry at that index as the item id.
						do {
							luckyId = Tools.getRandomInt(pros[i].length);
						} while (!Tools.isHappened(100 - luckyId, luckyId * 10));
						luckyId = pros[i][luckyId];
						goods.property[15] = (short) luckyId;
						if (goods.property[14] == 1)
							goods.baseInfo[7] = Data.EQUIP_INFO[luckyId][0];
						else
							goods.baseInfo[7] = Data.GOODS_INFO[luckyId][0];
						CPet.GoodsPostion.addElement(goods);
					} else {
						System.out.println(">> ERROR: 物品不存在!");
					}
				} else {
					System.out.println(">>ERROR: 物品蓝本为无效蓝本!!");
				}
			}
			XHero.enemyNearByHero = false;
			CGame.num_killedEnemy++;
			CGame.T_changeAni = true;
			CGame.T_NumChangAni = true;
			// Hides the enemy and takes it out of activity and collisions, which also makes
			// canBeHurt and canBeChucked return false.
			setFlag(INFO_INVISIBLE);
			clearFlag(INFO_ACTIVE_TYPE);
			clearFlag(INFO_COLLIDABLE);
			this.specialTimer = 0;

		}
		// Keeps sliding by the animation's speed on every call, before and after death.
		moveAStepTowards(baseInfo[15], getActionVX(),
				property[1]);
	}

	public void doStandHurt() {
		setDir();
		setFace();
		if (isActionOver()) {
			// On finishing, y snaps back to the ground height, but the enemy only stands once it
			// is no longer airborne.
			baseInfo[9] = hurtHappendY;
			if (beHurt != true)
				setState(ST_OBJ_STAND);
		}
		moveAStepTowards(baseInfo[15], getActionVX(),
				property[1]);
		if (isKeyFrame()) {
			// A key frame with a nonzero move distance overrides the speed property 1 used by
			// later steps.
			if (getAttackFrameMoveDistance() != 0)
				property[1] = (short) getAttackFrameMoveDistance();
		}
	}

	public void doUpHurt() {// 起身硬直
		for_dir = getDirWithFace(baseInfo[16]);
		setDir();
		setFace();
		// Getting-up stagger ends in a new launch into ST_OBJ_AIR_HURT.
		if (isActionOver() == true) {
			setState(ST_OBJ_AIR_HURT);
			throwInAir();
		}
		moveAStepTowards(14, getActionVX(), getActionAY());
	}

	/**
	 * Speeds come from the current action on every call, but the ground height and baseInfo[4] =
	 * 100 are recorded only at the first launch, so hits while airborne keep the original landing
	 * height.
	 */
	private void throwInAir() {
		speedZ = (short) getActionVY();
		speedAZ = (short) getActionAY();
		if (beHurt != true) {
			beHurt = true;
			baseInfo[4] = 100;
			hurtHappendY = baseInfo[9];
		}
	}

	public void doStandHurt2() {// 受击硬直
		if ((isActionOver()) && beHurt != true) {
			baseInfo[9] = hurtHappendY;
			setState(ST_OBJ_STAND);
		}
		moveAStepTowards(baseInfo[15], getActionVX(),
				property[1]);
	}

	public void doAirHurt() {// 倒飞
		if (isActionOver()) {
			setASC2End(true);
		}
		// Landing (y back at the ground height) ends the flight, sets the shared dropInAirHurt,
		// resets the hero's AIR_DIR and starts the lie-hurt state.
		if (baseInfo[9] >= hurtHappendY) {
			clearFlag(4096);
			CGame.curHero.AIR_DIR = -1;
			dropInAirHurt = true;
			setState(ST_OBJ_LIE_HURT);
		}
		// While flag 4096 is set by doSpecial3, the flight does not move horizontally.
		if (!checkFlag(4096))
			moveAStepTowards(14, getActionVX(), getActionVY());
	}

	public void doAirDie() {// 倒飞
		for_dir = getDirWithFace(baseInfo[16]);
		setDir();
		setFace();
		if (isActionOver()) {
			setASC2End(true);
		}
		// Landing in the air-death state starts ST_OBJ_DIE, whose handler runs doDie.
		if (baseInfo[9] >= hurtHappendY) {
			clearFlag(4096);
			setState(ST_OBJ_DIE);
		}
		if (!checkFlag(4096))
			moveAStepTowards(14, getActionVX(), getActionVY());
	}

	public void doLieHurt() {
		setDir();
		setFace();
		// Lie hurt ends by relaunching into the lying state.
		if (isActionOver() == true) {
			setState(ST_OBJ_LIE);
			throwInAir();
		}
		moveAStepTowards(baseInfo[15], getActionVX(),
				property[1]);
	}

	public void doLie() {
		// Gets up only once the action is done and the enemy is back on the ground.
		if (isActionOver() == true && beHurt != true) {
			setState(ST_OBJ_UP);
		}
	}

	public void doFall() {
		setDir();
		setFace();
		// Fall ends in a relaunch into lie hurt; fall hurt (below) ends in a relaunch into air
		// hurt.
		if (isActionOver() == true) {
			setState(ST_OBJ_LIE_HURT);
			throwInAir();
		}
		moveAStepTowards(14, getActionVX(), property[1]);
	}

	public void doFallHurt() {
		setDir();
		setFace();
		if (isActionOver() == true) {
			setState(ST_OBJ_AIR_HURT);
			throwInAir();
		}
		moveAStepTowards(14, getActionVX(), property[1]);
	}

	public void doFireHurt1() {
		showHpTime = SHOWHPTIME_TOTAL;
		if (isActionOver() == true) {
			setState(ST_OBJ_UP);
		}
		moveAStepTowards(baseInfo[15], getActionVX(),
				property[1]);
		if (isKeyFrame()) {
			if (getAttackFrameMoveDistance() != 0)
				;
		}
	}

	public void doChucked() {
		if (isActionOver() == true) {
			// A thrown enemy that has run out of hp dies in the air once the throw animation ends;
			// otherwise it gets up.
			if (hp <= 0) {
				setState(ST_OBJ_AIR_DIE);
				throwInAir();
				setFlag(16384);
			} else
				setState(ST_OBJ_UP);
		}
		// While thrown, its attack frames can hit other enemy-team objects.
		hurtObjS();
		moveAStepTowards(baseInfo[15], getActionVX(),
				property[1]);
	}

	public void doUP() {
		// Getting up can still hit the hero on attack frames.
		hurtHero();
		if (isActionOver() == true) {
			setState(ST_OBJ_STAND);
		}
	}

	public void doRest() {
		// Rest ends after 40 ticks.
		if (logicRunTime > 40) {
			setState(ST_OBJ_STAND);
		}
	}
	
	public void doShoot() {
		  

		// On a key frame with a bullet id, fires from the attack box x at the enemy's ground y;
		// the bullet height is the vertical gap between the box top and y, and the direction flag
		// is true when baseInfo[16] is 0.
		if (isKeyFrame()&&(baseInfo[INFO_BULLET_ID] >= 0))// 攻击帧
		{
		 
			int x=getAttackBox()[0]; 
			int y=getAttackBox()[1]; 
			
			
			
			 Bullet.add("Enemy "+baseInfo[1]+": bulletID="+baseInfo[INFO_BULLET_ID],
					    baseInfo[INFO_BULLET_ID], baseInfo[16]!=0?false:true,x,baseInfo[9], Math.abs(y-baseInfo[9]), this);
			
		}else if( isKeyFrame() ){
			 hurtHero();
	 
		}
		if (isActionOver())	setState(ST_OBJ_STAND);
 
	}

	@Override
	public void doAutoMove() {
		autoMove2();
	}

	public void doMid() {
		if (isActionOver())
			setAnimationAction(initAni);
	}

	/**
	 * Walks toward (autoMoveEndX, autoMoveEndY), fixing x first and then y, using directions 0
	 * left, 1 right, 2 up and 3 down.
	 */
	public final void autoMove2() {
		byte dir = 1;
		if (baseInfo[8] < autoMoveEndX) {
			dir = 1;
		} else if (baseInfo[8] > autoMoveEndX) {
			dir = 0;
		} else {
			if (baseInfo[9] < autoMoveEndY) {
				dir = 3;
			} else if (baseInfo[9] > autoMoveEndY) {
				dir = 2;
			}
		}

		if (dir != baseInfo[15]) {
			setDirection(dir);
			nextFace = getFaceWithDir(dir);
			setFace();
		}

		// Counts steps that moveAStepTowards reports as failed; four of them end the walk even if
		// the target was not reached.
		if (!moveAStepTowards(baseInfo[15], 0, 0)) {
			autoMoveDirChangeCounter++;
		}

		// If the step target dstX or dstY passed the end point along the current direction, the
		// coordinate is snapped to the end point.
		switch (baseInfo[15]) {
		case 0:
			if (dstX < autoMoveEndX) {
				baseInfo[8] = autoMoveEndX;
			}
			break;
		case 1:
			if (dstX > autoMoveEndX) {
				baseInfo[8] = autoMoveEndX;
			}
			break;
		case 2:
			if (dstY < autoMoveEndY) {
				baseInfo[9] = autoMoveEndY;
			}
			break;
		case 3:
			if (dstY > autoMoveEndY) {
				baseInfo[9] = autoMoveEndY;
			}
			break;
		}

		// On arrival or after four failed steps, stands and turns to autoEndMoveDir; flag 2048
		// marks a script-driven walk, whose finish lowers the script's pending count.
		if ((autoMoveDirChangeCounter >= 4)
				|| ((baseInfo[8] == autoMoveEndX) && (baseInfo[9] == autoMoveEndY))) {
			setState(ST_OBJ_STAND);
			setDirection(autoEndMoveDir);
			nextFace = getFaceWithDir(autoEndMoveDir);
			setFace();
			if (checkFlag(2048)) {
				clearFlag(2048);
				autoMoveNumInScript--;
			}
		}
	}

	@Override
	public void paint(Graphics g, int arrX, int arrY) {
		Animation anim = getAnimation();
		if (anim != null) {
			anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], arrX, arrY, baseInfo[16] == 0, false);

			if (!checkFlag(INFO_INVISIBLE)) {
				// The HP bar countdown runs here, so it advances per paint call rather than per
				// logic tick.
				if (showHpTime > 0) {
					showHpTime--;
					showHPMPInfo(g, hp,maxHp);
				}
				showFaceInfo(g, arrX, arrY - 50);
			}
			if ((isInSpecial1) && !checkFlag(INFO_INVISIBLE)) {
				specialCartoonControl1.paint(g, baseInfo[8] - CGame.cameraTX,
						baseInfo[9] - 40 - CGame.cameraTY, 100);
			}

			if (isInSpecial2)
				specialCartoonControl2.paint(g, baseInfo[8] - CGame.cameraTX,
						baseInfo[9] - CGame.cameraTY, 100);

			if (isInSpecial3)
				specialCartoonControl3.paint(g, baseInfo[8] - CGame.cameraTX,
						baseInfo[9] - CGame.cameraTY, 100);

			// Property 2 reaches 0 or below through damage in hurtBy, so the death effect is drawn
			// once that stat is used up.
			if (property[2] <= 0 && dieCartoonControl != null)
				dieCartoonControl.paint(g, baseInfo[8] - CGame.cameraTX,
						baseInfo[9] - CGame.cameraTY, 100);
			if (property[PRO_SHOWHP] == 1)
				showHPCartoonControl.paint(g, baseInfo[8] - CGame.cameraTX,
						baseInfo[9] - CGame.cameraTY, 100);
		}
	}

	@Override
	public byte[][] getSaveInfo() {
		// The enemy saves no state.
		return null;
	}

	@Override
	public boolean canBeHurt() {
		boolean z = true;
		// A dying enemy cannot be hurt; otherwise being inactive, non-collidable, invisible,
		// getting up, or in stand hurt with 8 or more frames left blocks hits, unless isInSpecial3
		// is set.
		if (property != null && hp <= -1
				|| baseInfo[3] == ST_OBJ_DIE)
			z = false;
		else if ((!checkFlag(INFO_ACTIVE_TYPE) || !checkFlag(INFO_COLLIDABLE) || checkFlag(INFO_INVISIBLE)
				|| baseInfo[3] == ST_OBJ_STAND_HURT
				&& getAllSquenceCount() - getAllSquenceIndex() >= 8
				|| baseInfo[3] == ST_OBJ_UP || baseInfo[3] == ST_OBJ_DIE)
				&& !isInSpecial3)
			z = false;
		return z;
	}

	@Override
	public boolean canBeChucked() {
		boolean z = true;
		// Cannot be thrown when property 2 is -1, when inactive, non-collidable, invisible, dying,
		// flying or getting up.
		if (property != null && property[2] == -1
				|| !checkFlag(INFO_ACTIVE_TYPE)
				|| !checkFlag(INFO_COLLIDABLE)
				|| checkFlag(INFO_INVISIBLE)
				|| baseInfo[3] == ST_OBJ_DIE
				|| baseInfo[3] == ST_OBJ_AIR_HURT
				|| baseInfo[3] == ST_OBJ_UP)
			z = false;
		return z;
	}

	/**
	 * 根据敌我位置修改方向、并且处理行为（跟随）
	 */
	public void updataFaceAndForDir() {
		haveAthwart = false;// 默认没有矛盾

		// The facing always follows the hero, while for_dir follows the order, so an enemy can
		// look at the hero while moving elsewhere.
		short dir = getDirFaceWith(CGame.curHero.baseInfo[8],
				CGame.curHero.baseInfo[9], 8);
		nextFace = getFaceWithDir(dir);
		// Stand, attack, jump and shoot orders leave for_dir unchanged.
		switch (order) {
		case ORDER_MOVE_UP:
		case ORDER_RUN_UP:
			for_dir = 2;
			break;
		case ORDER_MOVE_DOWN:
		case ORDER_RUN_DOWN:
			for_dir = 3;
			break;
		case ORDER_MOVE_LEFT:
		case ORDER_RUN_LEFT:
			for_dir = 0;
			break;
		case ORDER_MOVE_RIGHT:
		case ORDER_RUN_RIGHT:
			for_dir = 1;
			break;
		case ORDER_MOVE_UP_LEFT:
		case ORDER_RUN_UP_LEFT:
			for_dir = 4;
			break;
		case ORDER_MOVE_UP_RIGHT:
		case ORDER_RUN_UP_RIGHT:
			for_dir = 5;
			break;
		case ORDER_MOVE_DOWN_LEFT:
		case ORDER_RUN_DOWN_LEFT:
			for_dir = 6;
			break;
		case ORDER_MOVE_DOWN_RIGHT:
		case ORDER_RUN_DOWN_RIGHT:
			for_dir = 7;
			break;
		}
		// The opposite pairs 2/3, 0/1, 4/7 and 5/6 are the same pairs getCounterDirection returns.
		if (for_dir == 2 && baseInfo[15] == 3) {
			haveAthwart = true;
		} else if (for_dir == 3 && baseInfo[15] == 2) {
			haveAthwart = true;
		} else if (for_dir == 0 && baseInfo[15] == 1) {
			haveAthwart = true;
		} else if (for_dir == 1 && baseInfo[15] == 0) {
			haveAthwart = true;
		} else if (for_dir == 4 && baseInfo[15] == 7) {
			haveAthwart = true;
		} else if (for_dir == 7 && baseInfo[15] == 4) {
			haveAthwart = true;
		} else if (for_dir == 5 && baseInfo[15] == 6) {
			haveAthwart = true;
		} else if (for_dir == 6 && baseInfo[15] == 5) {
			haveAthwart = true;
		}
	}

	/**
	 * 敌人的智能逻辑
	 */
	public void getActionType() {
		order = ORDER_STAND;
		// Straight-line distance to the hero; dis <= 16 together with disY <= 4 is treated as
		// contact in every branch below.
		int dis = Tools
				.sqrt(Math.abs((baseInfo[8] - CGame.curHero.baseInfo[8])
						* (baseInfo[8] - CGame.curHero.baseInfo[8])
						+ (baseInfo[9] - CGame.curHero.baseInfo[9])
						* (baseInfo[9] - CGame.curHero.baseInfo[9])));
		int disY = Math.abs(baseInfo[9] - CGame.curHero.baseInfo[9]);
		// Off-camera test against the camera box with 10 taken from its first value and added to
		// its third; off-camera enemies only chase.
		if (Tools.isPointInRect(
				baseInfo[8],
				baseInfo[9],
				new short[] { (short) (CGame.cameraBox[0] - 10),
						CGame.cameraBox[1], (short) (CGame.cameraBox[2] + 10),
						CGame.cameraBox[3] }) == false)// 不在摄像机范围之内
		{
			isAfoul = -1;
			isRun = -1;
			isJump = -1;
			isAttack = -1;
			isShoot = -1;
			isStand = -1;
			if (isChase <= -1) {
				isChase = 15;
			} else if (isChase > -1)
				isChase--;
			int dir = this.getDirFaceWith(CGame.curHero.baseInfo[8],
					CGame.curHero.baseInfo[9], 8);
			if (Tools.isHappened(80, 100))// 移动为主
			{
				// A collision 16 pixels to either side turns the chase into a move down instead of
				// a run toward the hero.
				if (CGame.curMap.isCollision(baseInfo[8]+16, baseInfo[9])||CGame.curMap.isCollision(baseInfo[8]-16, baseInfo[9])) {
					order = ORDER_MOVE_DOWN;
				} else
				switch (dir) {
				case 0:
					order = ORDER_RUN_LEFT;
					break;
				case 1:
					order = ORDER_RUN_RIGHT;
					break;
				case 2:
					order = ORDER_RUN_UP;
					break;
				case 3:
					order = ORDER_RUN_DOWN;
					break;
				case 4:
					order = ORDER_RUN_UP_LEFT;
					break;
				case 5:
					order = ORDER_RUN_UP_RIGHT;
					break;
				case 6:
					order = ORDER_RUN_DOWN_LEFT;
					break;
				case 7:
					order = ORDER_RUN_DOWN_RIGHT;
					break;
				}
			} else if (Tools.isHappened(80, 100)) {
				switch (dir) {
				case 0:
					order = ORDER_MOVE_LEFT;
					break;
				case 1:
					order = ORDER_MOVE_RIGHT;
					break;
				case 2:
					order = ORDER_MOVE_UP;
					break;
				case 3:
					order = ORDER_MOVE_DOWN;
					break;
				case 4:
					order = ORDER_MOVE_UP_LEFT;
					break;
				case 5:
					order = ORDER_MOVE_UP_RIGHT;
					break;
				case 6:
					order = ORDER_MOVE_DOWN_LEFT;
					break;
				case 7:
					order = ORDER_MOVE_DOWN_RIGHT;
					break;
				}
			} else if (!Tools.isHappened(50) || !canDoSP) {
				order = ORDER_ATTACK;
			}
		} else if (isChase > -1 && isAfoul <= -1 && isRun <= -1 && isJump <= -1
				&& isAttack <= -1 && isShoot <= -1 && isStand <= -1
				|| (Tools.isRectIntersect(new short[] {
						(short) (CGame.curHero.baseInfo[8] - 5),
						(short) (CGame.curHero.baseInfo[9] - 20),
						(short) (CGame.curHero.baseInfo[8] + 5),
						CGame.curHero.baseInfo[9] }, new short[] {
						(short) (baseInfo[8] - property[PRO_OBJ_SEE_WIDTH] / 2),
						(short) (baseInfo[9] - property[PRO_OBJ_SEE_HEIGHT] / 2),
						(short) (baseInfo[8] + property[PRO_OBJ_SEE_WIDTH] / 2),
						(short) (baseInfo[9] + property[PRO_OBJ_SEE_HEIGHT] / 2) }))// 跟随效果一旦执行后，要保持一段时间之后才能解除
				&& Tools.isHappened(property[PRO_OBJ_CHASE_PROBABILITY])
				&& isAfoul <= -1 && isRun <= -1 && isJump <= -1
				&& isAttack <= -1 && isShoot <= -1 && isStand <= -1) {
			// In contact a chasing enemy switches to a one-tick attack countdown and a random
			// stand attack.
			if (dis <= 16 && disY <= 4) {
				isChase = -1;
				isAfoul = -1;
				isRun = -1;
				isJump = -1;
				isStand = -1;
				isShoot = -1;
				if (isAttack <= -1)
					isAttack = 1;
				else if (isAttack > -1)
					isAttack--;
				if (!Tools.isHappened(50) || !canDoSP) {
					order = ORDER_ATTACK;
					this.attackId = Tools.getRandomInt(3);
				}
			} else {
				isAfoul = -1;
				isRun = -1;
				isJump = -1;
				isAttack = -1;
				isShoot = -1;
				isStand = -1;
				if (isChase <= -1) {
					isChase = 15;
				} else if (isChase > -1)
					isChase--;
				int dir = this.getDirFaceWith(CGame.curHero.baseInfo[8],
						CGame.curHero.baseInfo[9], 8);
				switch (dir) {
				case 0:
					order = ORDER_MOVE_LEFT;
					break;
				case 1:
					order = ORDER_MOVE_RIGHT;
					break;
				case 2:
					order = ORDER_MOVE_UP;
					break;
				case 3:
					order = ORDER_MOVE_DOWN;
					break;
				case 4:
					order = ORDER_MOVE_UP_LEFT;
					break;
				case 5:
					order = ORDER_MOVE_UP_RIGHT;
					break;
				case 6:
					order = ORDER_MOVE_DOWN_LEFT;
					break;
				case 7:
					order = ORDER_MOVE_DOWN_RIGHT;
					break;
				}
			}
		} else if (isAfoul > -1 && isChase <= -1 && isRun <= -1 && isJump <= -1
				&& isAttack <= -1 && isShoot <= -1 && isStand <= -1
				|| (Tools.isRectIntersect(new short[] {
						(short) (CGame.curHero.baseInfo[8] - 5),
						(short) (CGame.curHero.baseInfo[9] - 20),
						(short) (CGame.curHero.baseInfo[8] + 5),
						CGame.curHero.baseInfo[9] }, new short[] {
						(short) (baseInfo[8] - property[PRO_OBJ_AFOUL_WIDTH] / 2),
						(short) (baseInfo[9] - property[PRO_OBJ_AFOUL_HEIGHT] / 2),
						(short) (baseInfo[8] + property[PRO_OBJ_AFOUL_WIDTH] / 2),
						(short) (baseInfo[9] + property[PRO_OBJ_AFOUL_HEIGHT] / 2) }))// 害怕效果一旦执行后，要保持一段时间之后才能解除
				&& Tools.isHappened(property[PRO_OBJ_AFOUL_PROBABILITY])
				&& isChase <= -1 && isRun <= -1 && isJump <= -1 && isAttack <= -1
				&& isShoot <= -1 && isStand <= -1) {
			isChase = -1;
			isRun = -1;
			isJump = -1;
			isAttack = -1;
			isStand = -1;
			isShoot = -1;
			if (isAfoul <= -1) {
				isAfoul = 15;
			} else if (isAfoul > -1)
				isAfoul--;
			// Afoul flees: the direction toward the hero is reversed and walked for the 15-tick
			// countdown.
			int dir = this.getDirFaceWith(CGame.curHero.baseInfo[8],
					CGame.curHero.baseInfo[9], 8);
			dir = getBackDirection(dir);
			switch (dir) {
			case 0:
				order = ORDER_MOVE_LEFT;
				break;
			case 1:
				order = ORDER_MOVE_RIGHT;
				break;
			case 2:
				order = ORDER_MOVE_UP;
				break;
			case 3:
				order = ORDER_MOVE_DOWN;
				break;
			case 4:
				order = ORDER_MOVE_UP_LEFT;
				break;
			case 5:
				order = ORDER_MOVE_UP_RIGHT;
				break;
			case 6:
				order = ORDER_MOVE_DOWN_LEFT;
				break;
			case 7:
				order = ORDER_MOVE_DOWN_RIGHT;
				break;
			}
		} else if (isAttack > -1 && isAfoul <= -1 && isRun <= -1 && isJump <= -1
				&& isChase <= -1 && isShoot <= -1 && isStand <= -1
				|| (Tools.isRectIntersect(new short[] {
						(short) (CGame.curHero.baseInfo[8] - 5),
						(short) (CGame.curHero.baseInfo[9] - 20),
						(short) (CGame.curHero.baseInfo[8] + 5),
						CGame.curHero.baseInfo[9] }, new short[] {
						(short) (baseInfo[8] - property[PRO_OBJ_ATTACK_WIDTH] / 2),
						(short) (baseInfo[9] - property[PRO_OBJ_ATTACK_HEIGHT] / 2),
						(short) (baseInfo[8] + property[PRO_OBJ_ATTACK_WIDTH] / 2),
						(short) (baseInfo[9] + property[PRO_OBJ_ATTACK_HEIGHT] / 2) }))// 攻击效果一旦执行后，要保持一段时间之后才能解除
				&& Tools.isHappened(property[PRO_OBJ_ATTACK_PROBABILITY])
				&& isAfoul <= -1 && isRun <= -1 && isJump <= -1 && isChase <= -1
				&& isShoot <= -1 && isStand <= -1) {// 搜索周围敌人
			// Raises the shared flag telling the hero an enemy is close.
			XHero.enemyNearByHero = true;
			// In contact this branch starts the afoul countdown instead, leaving the order at
			// stand this tick so the enemy backs off on the following ticks.
			if (dis <= 16 && disY <= 4) {
				isChase = -1;
				isRun = -1;
				isJump = -1;
				isAttack = -1;
				isStand = -1;
				isShoot = -1;
				if (isAfoul <= -1)
					isAfoul = 15;
				else if (isAfoul > -1)
					isAfoul--;
			} else {
				isChase = -1;
				isAfoul = -1;
				isRun = -1;
				isJump = -1;
				isStand = -1;
				isShoot = -1;
				if (isAttack <= -1)
					isAttack = 5;
				else if (isAttack > -1)
					isAttack--;
				if (!Tools.isHappened(50) || !canDoSP) {
					order = ORDER_ATTACK;
					this.attackId = Tools.getRandomInt(3);
				}
			}
		} else if (isJump > -1 && isAfoul <= -1 && isRun <= -1 && isAttack <= -1
				&& isChase <= -1 && isShoot <= -1 && isStand <= -1
				|| (Tools.isRectIntersect(new short[] {
						(short) (CGame.curHero.baseInfo[8] - 5),
						(short) (CGame.curHero.baseInfo[9] - 20),
						(short) (CGame.curHero.baseInfo[8] + 5),
						CGame.curHero.baseInfo[9] }, new short[] {
						(short) (baseInfo[8] - property[PRO_OBJ_JUMP_WIDTH] / 2),
						(short) (baseInfo[9] - property[PRO_OBJ_JUMP_HEIGHT] / 2),
						(short) (baseInfo[8] + property[PRO_OBJ_JUMP_WIDTH] / 2),
						(short) (baseInfo[9] + property[PRO_OBJ_JUMP_HEIGHT] / 2) }))// 跳跃攻击效果一旦执行后，要保持一段时间之后才能解除
				&& Tools.isHappened(property[PRO_OBJ_JUMP_PROBABILITY])
				&& isAfoul <= -1 && isRun <= -1 && isAttack <= -1 && isChase <= -1
				&& isShoot <= -1 && isStand <= -1) {
			isChase = -1;
			isAfoul = -1;
			isRun = -1;
			isAttack = -1;
			isStand = -1;
			isShoot = -1;
			// The jump heading is aimed at the hero only when the 5-tick countdown starts and is
			// held for the rest of it.
			if (isJump <= -1) {
				for_dir = getDirFaceWith(CGame.curHero.baseInfo[8],
						CGame.curHero.baseInfo[9], 8);
				isJump = 5;
			} else if (isJump > -1)
				isJump--;
			order = ORDER_JUMP_ATTACK;
		} else if (isRun > -1 && isAfoul <= -1 && isJump <= -1 && isAttack <= -1
				&& isChase <= -1 && isShoot <= -1 && isStand <= -1
				|| (Tools.isRectIntersect(new short[] {
						(short) (CGame.curHero.baseInfo[8] - 5),
						(short) (CGame.curHero.baseInfo[9] - 20),
						(short) (CGame.curHero.baseInfo[8] + 5),
						CGame.curHero.baseInfo[9] }, new short[] {
						(short) (baseInfo[8] - property[PRO_OBJ_RUN_WIDTH] / 2),
						(short) (baseInfo[9] - property[PRO_OBJ_RUN_HEIGHT] / 2),
						(short) (baseInfo[8] + property[PRO_OBJ_RUN_WIDTH] / 2),
						(short) (baseInfo[9] + property[PRO_OBJ_RUN_HEIGHT] / 2) }))// 疾跑效果一旦执行后，要保持一段时间之后才能解除
				&& Tools.isHappened(property[PRO_OBJ_RUN_PROBABILITY])
				&& isAfoul <= -1 && isJump <= -1 && isAttack <= -1
				&& isChase <= -1 && isShoot <= -1 && isStand <= -1) {
			if (dis <= 16 && disY <= 4) {
				isChase = -1;
				isAfoul = -1;
				isRun = -1;
				isJump = -1;
				isStand = -1;
				isShoot = -1;
				if (isAttack <= -1)
					isAttack = 1;
				else if (isAttack > -1)
					isAttack--;
				if (!Tools.isHappened(50) || !canDoSP) {
					order = ORDER_ATTACK;
					this.attackId = Tools.getRandomInt(3);
				}
			} else {
				isChase = -1;
				isAfoul = -1;
				isAttack = -1;
				isJump = -1;
				isStand = -1;
				isShoot = -1;
				if (isRun <= -1) {
					isRun = 15;
				} else if (isRun > -1)
					isRun--;
				// See the dir field: only the first 5 ticks of a run countdown re-aim at the hero.
				if (isRun > 10)
					this.dir = getDirFaceWith(CGame.curHero.baseInfo[8],
							CGame.curHero.baseInfo[9], 8);
				switch (this.dir) {
				case 0:
					order = ORDER_RUN_LEFT;
					break;
				case 1:
					order = ORDER_RUN_RIGHT;
					break;
				case 2:
					order = ORDER_RUN_UP;
					break;
				case 3:
					order = ORDER_RUN_DOWN;
					break;
				case 4:
					order = ORDER_RUN_UP_LEFT;
					break;
				case 5:
					order = ORDER_RUN_UP_RIGHT;
					break;
				case 6:
					order = ORDER_RUN_DOWN_LEFT;
					break;
				case 7:
					order = ORDER_RUN_DOWN_RIGHT;
					break;
				}
			}
		} else if (isShoot > -1 && isAfoul <= -1 && isRun <= -1 && isAttack <= -1
				&& isChase <= -1 && isJump <= -1 && isStand <= -1
				|| (Tools.isRectIntersect(new short[] {
						(short) (CGame.curHero.baseInfo[8] - 5),
						(short) (CGame.curHero.baseInfo[9] - 20),
						(short) (CGame.curHero.baseInfo[8] + 5),
						CGame.curHero.baseInfo[9] }, new short[] {
						(short) (baseInfo[8] - property[PRO_OBJ_SHOOT_WIDTH] / 2),
						(short) (baseInfo[9] - property[PRO_OBJ_SHOOT_HEIGHT] / 2),
						(short) (baseInfo[8] + property[PRO_OBJ_SHOOT_WIDTH] / 2),
						(short) (baseInfo[9] + property[PRO_OBJ_SHOOT_HEIGHT] / 2) }))// 射击效果一旦执行后，要保持一段时间之后才能解除
				&& Tools.isHappened(property[PRO_OBJ_SHOOT_PROBABILITY])
				&& isAfoul <= -1 && isRun <= -1 && isAttack <= -1 && isChase <= -1
				&& isJump <= -1 && isStand <= -1) {
			isChase = -1;
			isAfoul = -1;
			isRun = -1;
			isAttack = -1;
			isStand = -1;
			isJump = -1;
			if (isShoot <= -1)
				isShoot = 5;
			else if (isShoot > -1)
				isShoot--;
			// Shooting re-aims at the hero on every tick of its countdown.
			this.for_dir = getDirFaceWith(CGame.curHero.baseInfo[8],
					CGame.curHero.baseInfo[9], 8);
			order = ORDER_SHOOT;
		} else if (dis <= 16 && disY <= 4) {
			isChase = -1;
			isRun = -1;
			isJump = -1;
			isAttack = -1;
			isStand = -1;
			isShoot = -1;
			if (isAfoul <= -1)
				isAfoul = 15;
			else if (isAfoul > -1)
				isAfoul--;
		} else {
			// Default: stand for a short countdown of 2.
			isChase = -1;
			isAfoul = -1;
			isRun = -1;
			isAttack = -1;
			isShoot = -1;
			isJump = -1;
			if (isStand <= -1)
				isStand = 2;
			else if (isStand > -1)
				isStand--;
			order = ORDER_STAND;
		}
	}

	@Override
	public void setState(short state) {
		// Every state change records the previous state, restarts logicRunTime, and refreshes face
		// and direction before the new action starts.
		preState = baseInfo[3];
		baseInfo[3] = state;
		logicRunTime = 0;
		setFace();
		setDir();
		switch (this.preState) {
		case ST_OBJ_STAND:
			attackId = 0;
			break;
		}
		switch (baseInfo[3]) {
		case ST_OBJ_DIE:
			if (CGame.markAcceptMissionInfo != null) {
				// The mission list is a flat vector of strings in groups of 4: [i+1] enemy type,
				// [i+2] target count, [i+3] current count; a kill of type 7 in the group "7",
				// "10", "3" raises the count to "4", and a count already at its target is left
				// alone.
				for (int i = 0; i < CGame.markAcceptMissionInfo.size(); i += 4) {
					short id = Short
							.parseShort((String) CGame.markAcceptMissionInfo
									.elementAt(i + 1));
					if (this.property[PRO_ENEMY_TYPE] == id) {
						id = Short
								.parseShort((String) CGame.markAcceptMissionInfo
										.elementAt(i + 3));
						if (id != Short
								.parseShort((String) CGame.markAcceptMissionInfo
										.elementAt(i + 2))) {
							CGame.markAcceptMissionInfo
									.setElementAt((id + 1) + "", i + 3);
						}
					}
				}
			}

			break;
		}
		// The new state's animation is set before reading its speed, so property[1] always matches
		// the action just started.
		this.setAction();
		property[1] = (short) getActionVX();
	}

	public void setHeroState(short state) {
		CGame.curHero.setState(state);
	}

	public void hurtObjS() {
		// Only key frames that are also attack frames strike.
		if (isKeyFrame() && isAttackFrame()) {
			for (int i = 0; i < CGame.pActorInScreen; i++) {
				XObject obj = CGame.objList[CGame.actorInScreen[i]];
				if (obj == null || obj == this)
					continue;
				if (isSameLine(obj) && obj.isEnemyTeam() && obj.canBeHurt()) {
					if (Tools.isRectIntersect(getAttackBox(),
							obj.getCollisionBox())) {
						// 击中
						 
					 	obj.for_dir = getLeftOrRight(obj.baseInfo[8], baseInfo[8]);
						obj.nextFace = baseInfo[16];
						obj.setState((short) (getAttackFrameHurtID() + 10));
						obj.hurtBy(this, (-(property[6] - 5)));
					}
				}
			}
			hurtMidObject();
		}
	}

	/**
	 * 敌人攻击中间地带的对象
	 */
	private void hurtMidObject() {
		// Mid-team objects in line with the attack box receive a zero-strength hit.
		for (int i = 0; i < CGame.pActorMidTeam; i++) {
			XObject obj = CGame.objList[CGame.actorMidTeam[i]];
			if (obj == null)
				continue;
			if (isSameLine(obj) && obj.canBeHurt()
					&& Tools.isRectIntersect(getAttackBox(), obj.getCollisionBox())) {
				obj.hurtBy(this, 0);
			}
		}
	}

	/**
	 * 小怪攻击英雄
	 */
	public void hurtHero() {
		// Runs on attack key frames: resets ishurt, checks that the hero can be hit, is in line
		// and overlaps the attack box, then applies dodge, effect, hurt state and damage.
		if (isKeyFrame() && isAttackFrame()) {
			ishurt=false;
			if (CGame.curHero != null && CGame.curHero.canBeHurt()
					&& isSameLine(CGame.curHero)
					&& Tools.isRectIntersect(getAttackBox(), CGame.curHero.getCollisionBox())) {
				if (CGame.curHero.isNotInAir(this)) {
					// Dodge chance compares this enemy's property 7 with the hero's property 39:
					// 30 against 10 leaves 20 for Tools.isHappened, and a negative difference is
					// always a dodge.
					int miss = property[7]
							- CGame.curHero.property[39];
					if (miss < 0 || !Tools.isHappened(miss)) {
						// 闪避了
						CGame.tips.addElement(new GameTips(14, -1,
								CGame.curHero.baseInfo[8],
								CGame.curHero.baseInfo[9]));
						hurtMidObject();
						return;
					}
						CGame.curHero.for_dir = getLeftOrRight(CGame.curHero.baseInfo[8], baseInfo[8]);
						CGame.curHero.nextFace = getOppositeFace(baseInfo[16]);// 位置反过来
						// Effect slot 8 is read before any new effect is produced, so both the
						// effect and the hero's hurt state depend on whether the slot was free
						// when the hit began.
						CartoonControlFactory ccf = CartoonControlFactory.cartoonsUnderCtrl[8];
						byte addLayer = 2;
						if (property[PRO_SPECIAL_RATE] != 0
								&& Tools.isHappened(property[PRO_SPECIAL_RATE])) {// 根据属性决定是否有特效
									int x = CGame.curHero.baseInfo[8] - CGame.cameraTX;
									int y = CGame.curHero.baseInfo[9] - CGame.cameraTY;
									// The special id picks one of four effect animations; ids 2
									// and 3 shift the effect and use their own draw layers, and
									// layer 6 (id 2) also makes the hero finish its sequence after
									// damage.
									switch (property[PRO_SPECIAL_ID]) {
								case 0:
									if (ccf == null || ccf.isActionOver()) {
										CartoonControlFactory.produceACartoonControl((byte) 8, CGame.effectAniID, (short) 43,
												x, y, CGame.curHero,
												(byte) 15);
									}
									break;
								case 1:// 僵直
									if (ccf == null || ccf.isActionOver()) {
										CartoonControlFactory.produceACartoonControl((byte) 8, CGame.effectAniID, (short) 44,
												x, y, CGame.curHero,
												(byte) 15);
									}
									break;
								case 2:// 倒地
									y += 5;
									addLayer = 6;
									if (ccf == null || ccf.isActionOver()) {
										CartoonControlFactory.produceACartoonControl((byte) 8, CGame.effectAniID, (short) 45,
												x, y, (byte) 4, addLayer);
									}
									break;
								case 3:// 倒飞
									y -= 70;
									addLayer = 5;
									if (ccf == null || ccf.isActionOver()) {
										CartoonControlFactory.produceACartoonControl((byte) 8, CGame.effectAniID, (short) 48,
												x, y, (byte) 10, addLayer);
									}
									break;
								}
							}

							if ((ccf == null) || ccf.isActionOver()) {
								// Hurt ids up to 3 map to hero states 25 to 28; larger ids send
								// the hero flying.
								if (getAttackFrameHurtID() <= 3)
									CGame.curHero.setState((short) (getAttackFrameHurtID() + 25));
								else
									CGame.curHero.setState(XHero.ST_OBJ_AIR_HURT);
							}
							CGame.curHero.hurtBy(this, property[6]);
							if (addLayer == 6)
								CGame.curHero.setASC2End(true);
					
				}
				// Any landed hit whose frame reserve exceeds 1 shakes the screen, and ishurt stops
				// the frame skip in action.
				int res = CGame.animations[baseInfo[6]]
						.getAttackFrameReserve(baseInfo[7],
								asc[0]);
				if (res > 1) {
					CGame.setSysShakeScreen(1, 400);
				}
				ishurt=true;
			}
			// Mid-team objects are struck after the hero check, once per attack frame whether or
			// not the hero was hit.
			hurtMidObject();
			 
		}
	}

	@Override
	public boolean hurtBy(XObject attacker, int specialProperty) {
		boolean z = true;
		// Every hit launches the enemy first, even one that will deal no damage.
		throwInAir();
		// An invisible or already dead enemy (flag 16384 from addHP) only re-enters the air-death
		// state and reports false.
		if (checkFlag(INFO_INVISIBLE)
				|| checkFlag(16384)) {
			setState(ST_OBJ_AIR_DIE);
			throwInAir();
			z = false;
		} else {
			// The first hit ends path movement and hands the enemy to the AI.
			if (property[PRO_PATH_END] == 0) {
				property[PRO_PATH_END] = 1;
			}

			// Damage is the incoming value minus defence property 7, with a minimum of 1; 50
			// against defence 12 removes 38 from both property 2 and hp.
			int resultHurt = specialProperty - property[7];
			if (Math.abs(specialProperty) > XHero.maxHurt) {
				XHero.maxHurt = Math.abs(specialProperty);
			}
			if (resultHurt <= 0) {
				addHP(-1);
			} else {
				property[2] -= resultHurt;
				addHP(-resultHurt);
			}
			XHero.isLian = true;
			// Fall HP refills when more than 5 ticks passed since the last hit, then drops by the
			// attacker's attack stat, so quick combos drain it.
			if (hurtTime > 5) {
				property[PRO_OBJ_FALL_HP] = property[PRO_OBJ_MAX_FALL_HP];
			}
			hurtTime = 0;
			property[PRO_OBJ_FALL_HP] -= attacker.property[6];
		}
		return z;
	}

	/**
	 * 获取一个对象相对于本对象的方向
	 * 
	 * @param obj
	 *            另一个对象
	 * @param type
	 *            计算不同方向的方式
	 * @return 方向代码
	 */
	public final short getDirFaceWith(XObject obj, int type) {
		int dx, dy;
		// Offset from this enemy to the other object, turned into a direction code by
		// getDirectionTo.
		dx = obj.baseInfo[8] - baseInfo[8];
		dy = obj.baseInfo[9] - baseInfo[9];
		return getDirectionTo(dx, dy, type);
	}

	/**
	 * 获取一个矩形区域相对于本对象的方向
	 * 
	 * @param x
	 *            矩形区域中心的X
	 * @param y
	 *            矩形区域中心的Y
	 * @param type
	 *            计算不同方向的方式
	 * @return 方向代码
	 */
	public final short getDirFaceWith(int x, int y, int type) {
		int dx, dy;
		// Offset from this enemy to the given point.
		dx = x - baseInfo[8];
		dy = y - baseInfo[9];
		return getDirectionTo(dx, dy, type);
	}

	/**
	 * 获取逆方向 (0 --->1 1--->0 2--->3 3--->2 4--->7
	 * 5--->6 6--->5 7--->4)
	 * 
	 * @param dir
	 *            正方向
	 * @return 逆方向
	 */
	public final byte getBackDirection(int dir) {
		// Delegates to getCounterDirection, returning -1 for any value outside 0 to 7.
		return (getCounterDirection(dir));
	}

	/**
	 * 获取两个方向位置向量的方向
	 * 
	 * @param x
	 *            距离差X
	 * @param y
	 *            距离差Y
	 * @param type
	 *            计算不同方向的方式
	 * @return 方向代码
	 */
	public static final short getDirectionTo(int x, int y, int type) {
		int angle, result;
		// The angle from Tools.arcTan is split into eight 32-wide bands starting above 16; angle
		// 64 falls in (48, 80] and gives direction 3, and anything outside the listed bands gives
		// 1.
		angle = Tools.arcTan(x, y);
		switch (type) {
		case 8:
			result = (16 < angle && angle <= 48) ? 7
					: (48 < angle && angle <= 80) ? 3
							: (80 < angle && angle <= 112) ? 6
									: (112 < angle && angle <= 144) ? 0
											: (144 < angle && angle <= 176) ? 4
													: (176 < angle && angle <= 208) ? 2
															: (208 < angle && angle <= 240) ? 5
																	: 1;
			break;
		// Only type 8 is supported; any other type returns -1.
		default:
			result = -1;

		}
		return (short) result;
	}

	/**
	 * 获取当前方向的逆方向
	 * 
	 * @param dir
	 *            要考虑的方向
	 * @return 逆方向代码
	 */
	public static final byte getCounterDirection(byte dir) {
		int result;
		// Swaps left/right, up/down and each diagonal with its opposite; other values give -1.
		switch (dir) {
		case 0:
			result = 1;
			break;
		case 1:
			result = 0;
			break;
		case 2:
			result = 3;
			break;
		case 3:
			result = 2;
			break;
		case 4:
			result = 7;
			break;
		case 5:
			result = 6;
			break;
		case 6:
			result = 5;
			break;
		case 7:
			result = 4;
			break;
		default:
			result = -1;
		}
		return (byte) result;
	}
}
