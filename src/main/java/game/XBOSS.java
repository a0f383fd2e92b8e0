/*
 * Runs a boss enemy as a small state machine whose current state is kept in baseInfo[3], where
 * state values double as rows of ACTION_ID_MAP. Each frame, action() gives a script the first
 * chance to run; otherwise it picks an order from the hero's distance and a random timer, calls
 * hurtHero, and hands control to the handler for the current state. setState saves the previous
 * state, updates facing and direction, and switches the animation. updatePro turns the enemy type
 * and level into stats through a cubic formula and copies them into the property array. hurtBy
 * reduces HP, shows damage digits and moves to the die state, and doDie hides the boss once the
 * death animation finishes.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class XBOSS extends XEnemy {
    /**
     * 待机（站立）
     */
    public static final byte ORDER_STAND = 0;
    /**
     * 攻击1
     */
    public static final byte ORDER_ATTACK1 = 1;
    /**
     * 攻击2
     */
    public static final byte ORDER_ATTACK2 = 2;
    /**
     * 攻击3
     */
    public static final byte ORDER_ATTACK3 = 3;
    /**
     * 攻击4
     */
    public static final byte ORDER_ATTACK4 = 4;
    /**
     * 攻击5
     */
    public static final byte ORDER_ATTACK5 = 5;
    /**
     * 受伤
     */
    public static final byte ORDER_HURT = 6;
    /**
     * 死亡
     */
    public static final byte ORDER_DIE = 7;
    /**
     * 行为与stand状态对应
     */
    public static final short[][] ACTION_ID_MAP = {//
            {XBOSS.ST_OBJ_STAND}, //
            {XBOSS.ST_OBJ_ATTACK1},//
            {XBOSS.ST_OBJ_ATTACK2},//
            {XBOSS.ST_OBJ_ATTACK3},//
            {XBOSS.ST_OBJ_ATTACK4},//
            {XBOSS.ST_OBJ_ATTACK5},//
            {XBOSS.ST_OBJ_HURT},//
            {XBOSS.ST_OBJ_DIE},//
    };
    /**
     * Reset to ORDER_STAND at the start of every getActionType call and read only by doStand, so
     * an order lasts a single frame.
     */
    private int order; // 敌方执行的命令
    /**
     * Slots in property, not in PROS; initProperty fills them from baseInfo[45] and baseInfo[46],
     * and the type selects the row of Data.ROLE_FORMULA_PARAM.
     */
    final public static int PRO_ENEMY_TYPE = 14;
    final public static int PRO_ENEMY_LEVEL = 15;
    /**
     * 基础属性字段对应的常量
     */
    public final static byte PRO_INDEX_HP = 0; // HP
    /**
     * These indexes point into PROS and the formula table, not into property; their order is
     * MAX_HP 1, MP 2, MAX_MP 3.
     */
    public final static byte PRO_INDEX_MP = 2; // MP
    public final static byte PRO_INDEX_MAX_HP = 1; // HP上限
    public final static byte PRO_INDEX_MAX_MP = 3; // MP上限
    public final static byte PRO_INDEX_ATT = 4; // 重击力（炸死－）
    public final static byte PRO_INDEX_DEF = 5; // 抗击力（被炸－）
    public final static byte PRO_INDEX_DOUBLE = 6; // 重击率（炸死＋）
    public final static byte PRO_INDEX_SPEED = 7; // 移动速度
    public final static byte PRO_INDEX_SPECIAL = 8; // 特殊能力
    public final static byte PRO_INDEX_ATT_UP = 9; // 攻击成长率
    public final static byte PRO_INDEX_DEF_UP = 10; // 抗击成长率
    public final static byte PRO_INDEX_EXP_NEED = 11; // 杀死后掉的经验值
    public final static byte PRO_BASIC_LEN = 12;// 基础属性字段长度
    /**
     * 属性字段数组长度
     */
    public final static int PRO_LENGTH = PRO_BASIC_LEN + 22;// 属性字段数组长度
    /**
     * Holds the per-level stats that updatePro recomputes; only some of them are copied on into
     * property.
     */
    public final short[] PROS = new short[PRO_BASIC_LEN];
    /**
     * 动作是基础动作的索引
     */
    public static final byte ST_OBJ_STAND = 0;
    /**
     * 动作是基础动作的索引
     */
    public static final byte ST_OBJ_ATTACK1 = 1;
    /**
     * 动作是基础动作的索引
     */
    public static final byte ST_OBJ_ATTACK2 = 2;
    /**
     * 动作是基础动作的索引
     */
    public static final byte ST_OBJ_ATTACK3 = 3;
    /**
     * 动作是基础动作的索引
     */
    public static final byte ST_OBJ_ATTACK4 = 4;
    /**
     * 动作是基础动作的索引
     */
    public static final byte ST_OBJ_ATTACK5 = 5;
    /**
     * 动作是基础动作的索引
     */
    public static final byte ST_OBJ_HURT = 6;
    /**
     * 动作是基础动作的索引
     */
    public static final byte ST_OBJ_DIE = 7;
    /**
     * 敌人显示血量的时间
     */
    public int showHpTime = 0;
    private boolean ishurt = false;

    /**
     * 更新属性
     */
    @Override
    public void updatePro() {
        // Depends on initProperty having already set the type and level slots.
        int level = property[PRO_ENEMY_LEVEL];

        for (int i = 0; i < PRO_BASIC_LEN; i++) {

            int a = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][0];
            int b = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][1];
            int c = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][2];
            int d = Data.ROLE_FORMULA_PARAM[property[PRO_ENEMY_TYPE]][i][3];
            // Each term is divided by 100 on its own, so integer division drops each term's
            // fraction; at level 3 with a = 50 and b, c, d all 0, the result is 27 * 50 / 100 =
            // 13.
            int temp = (level * level * level * a / 100) + (level * level * b / 100) + c * level / 100
                    + d / 100;
            // The cast to short keeps only the low 16 bits, so any result above 32767 wraps
            // around.
            PROS[i] = (short) temp;
        }
        // property[2] is current HP and property[3] is its maximum; setting both makes every call
        // a full heal, and hurtBy and paint read these two slots.
        property[2] = property[3] = PROS[PRO_INDEX_MAX_HP];
        property[4] = property[5] = PROS[PRO_INDEX_MAX_MP];
        property[6] = PROS[PRO_INDEX_ATT];
        property[7] = PROS[PRO_INDEX_DEF];
        property[8] = PROS[PRO_INDEX_DOUBLE];
        // Speed goes into property[1], ahead of the HP slots.
        property[1] = PROS[PRO_INDEX_SPEED];

    }

    /**
     * 设置属性
     */
    @Override
    public void initProperty() {
        baseInfo[3] = 0;
        // The length is 34 + 8 + 10 = 52, so 51 is the highest index the next lines may write.
        property = new short[PRO_LENGTH + 8+10];
        property[PRO_ENEMY_TYPE] = baseInfo[45];
        property[PRO_ENEMY_LEVEL] = baseInfo[46];
        property[43] = baseInfo[51];
        property[51] = baseInfo[52];
        // Must come after the type and level are stored, because updatePro reads them.
        updatePro();

    }

    @Override
    public boolean canBeChucked() {
        return false;
    }

    @Override
    public boolean canBeHurt() {
        // Once the boss is dying it takes no more damage, so hurtBy cannot restart the death.
        if (baseInfo[3] == ST_OBJ_DIE) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void doDie() {
        // Waits until the death animation has finished, then counts the kill for the hero and
        // removes the boss from view and from collision.
        if (isActionOver()) {
            CGame.curHero.levelEnemyNum++;
            this.setFlag(INFO_INVISIBLE);
            this.clearFlag(INFO_ACTIVE_TYPE);
            this.clearFlag(INFO_COLLIDABLE);
        }
    }

    @Override
    public boolean hurtBy(XObject hero, int addAtt) {
        // Damage is the incoming attack minus property[7], the defence slot filled by updatePro,
        // and at least 1, as for other enemies.
        int damage = Math.max(1, addAtt - property[7]);

        // Keeps the HP bar visible for 30 paint calls; paint counts it down.
        showHpTime = 30;
        property[2] -= damage;
        boolean Livened = true;

        String strNum = String.valueOf(Math.abs(damage));

        int startIndex = 0;

        // 逐位显示伤害数字
        for (int digitIndex = 0; digitIndex < strNum.length(); digitIndex++) {
            // Subtracting 48 turns each digit character into its value; damage 27 gives actions 2
            // and 7, drawn 15 px apart, 52 px above the boss and shifted into camera space.
            CartoonControlFactory.addACartoonControl(CGame.effectAniID,
                    (short) (strNum.charAt(digitIndex) + startIndex - 48),
                    baseInfo[8] + digitIndex * 15 - CGame.cameraTX,
                    baseInfo[9] - 52 - CGame.cameraTY, 0, 0, 0, 0, null, (byte) 1);
        }

        XHero.isLian = true;
        // A hit never puts the boss into ORDER_HURT; it only sends it to the die state once HP
        // reaches 0 or less, and then returns false.
        if (property[2] <= 0) {
            setState(ORDER_DIE);
            Livened = false;
        }
        return Livened;
    }

    @Override
    public byte[][] getSaveInfo() {
        return null;
    }

    /**
     * 设置状态（改变敌人）
     */
    public void setState(byte state) {
        // Stores the old state before overwriting it, so preState always holds the state from just
        // before this change.
        preState = baseInfo[3];
        baseInfo[3] = state;
        setFace();
        setDir();
        setAction();
    }

    @Override
    public void setAction() {
        // States at or beyond the table length keep the current animation.
        if (baseInfo[3] < ACTION_ID_MAP.length) {
            super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
        }
    }

    @Override
    public boolean action() {
        // While scanScript returns true, all of the boss's own logic is skipped for that frame.
        if (!scanScript()) {
            // The order is computed before the state handlers run, so doStand can act on it in the
            // same frame.
            getActionType();// 得到动作命令
            hurtHero();
            switch (baseInfo[3]) {
                case ORDER_STAND:
                    doStand();
                    break;
                case ORDER_ATTACK1:
                    doAttack1();
                    break;
                case ORDER_ATTACK2:
                    doAttack2();
                    break;
                case ORDER_ATTACK3:
                    doAttack3();
                    break;
                case ORDER_ATTACK4:
                    doAttack4();
                    break;
                case ORDER_ATTACK5:
                    doAttack5();
                    break;
                case ORDER_HURT:
                    doHurt();
                    break;
                case ORDER_DIE:
                    doDie();
                    break;
            }

            if (isKeyFrame()) {// 关键帧
                // Called twice, so whatever movement it applies is applied twice on each key
                // frame.
                moveAttackDistance();
                moveAttackDistance();
                int reserve = CGame.animations[baseInfo[6]].getAttackFrameReserve(baseInfo[7],
                        asc[0]);
                // Only attack frames whose reserve value is 7 spawn a particle; the hurt ID from
                // that frame, offset by 32, chooses it.
                if (reserve == 7) {
                    int transmitterId = CGame.animations[baseInfo[6]].getAttackFrameHurtID(baseInfo[7],
                            asc[0]);
                    XParticle.creatParticle((short) (transmitterId+32), (XObject) this);
                }
            }
            if (isKeyFrame() && !ishurt) {// 关键帧
                // Advances asc[1] by the frame's skip count; because ishurt stays false in this
                // class, this happens on every key frame.
                asc[1] += getAttackFrameSkipNum();
            }
        }
        return false;
    }

    @Override
    public void doHurt() {
        if (isActionOver()) {
            setState(ORDER_STAND);
        }
    }

    /**
     * Attacks 2 to 5 go back to standing when their animation ends, which lets the next order take
     * effect.
     */
    private void doAttack5() {
        if (isActionOver()) {
            setState(ORDER_STAND);
        }

    }

    private void doAttack4() {
        if (isActionOver()) {
            setState(ORDER_STAND);
        }

    }

    private void doAttack3() {
        if (isActionOver()) {
            setState(ORDER_STAND);
        }
    }

    private void doAttack2() {
        if (isActionOver()) {
            setState(ORDER_STAND);
        }
    }

    private void doAttack1() {
        if (isActionOver()) {
            // Attack 1 never goes straight back to standing; it chains, with even odds, into
            // attack 2 or attack 3.
            if (Tools.isHappened(50)) {
                setState(ORDER_ATTACK2);
            } else {
                setState(ORDER_ATTACK3);
            }
        }
    }

    @Override
    public void doStand() {
            // Each attack order moves the boss into the state with the same number; ORDER_STAND
            // leaves it standing.
            switch (order) {
                case ORDER_ATTACK1:
                    setState(ORDER_ATTACK1);
                    break;
                case ORDER_ATTACK2:
                    setState(ORDER_ATTACK2);
                    break;
                case ORDER_ATTACK3:
                    setState(ORDER_ATTACK3);
                    break;
                case ORDER_ATTACK4:
                    setState(ORDER_ATTACK4);
                    break;
                case ORDER_ATTACK5:
                     setState(ORDER_ATTACK5);
                    break;
            }
    }

    /**
     * logicTime counts frames spent with the hero in range, and time is the random wait target it
     * must reach.
     */
    private int logicTime = 0;
    private int time = 0;

    @Override
    public void getActionType() {
        order = ORDER_STAND;
        // A box reaching 100 px to each side of the boss position; the hero's collision box must
        // overlap it.
        short[] attack2Rect = { (short) (baseInfo[8] - 100), (short) (baseInfo[9] - 100),
                (short) (baseInfo[8] + 100), (short) (baseInfo[9] + 100) };
        if (Tools.isRectIntersect(CGame.curHero.getCollisionBox(), attack2Rect)) {
            // A new wait is drawn only when time is 0; if the hero leaves range, both counters
            // keep their values for the next approach.
            if (time == 0) {
                time = Tools.getRandomInt(50);
            }
            if (logicTime < time) {
                logicTime++;
            } else {
                // A 15% chance of attack 1; otherwise the order is getRandomInt(5) + 1, and
                // doStand acts only on the values 1 to 5.
                if (Tools.isHappened(15)) {
                    order = ORDER_ATTACK1;
                } else {
                    order = Tools.getRandomInt(5) + 1;
                }
                // Clearing both counters makes the next attack wait for a freshly drawn delay.
                logicTime = 0;
                time = 0;
            }
        }

    }

    @Override
    public void paint(Graphics g, int x, int y) {
        baseInfo[15] = 1;
        Animation anim = getAnimation();
        anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y, baseInfo[16] == 1, false);
        // Face info is drawn 50 px above the boss unless the boss is hidden.
        if (!checkFlag(INFO_INVISIBLE)) {
            showFaceInfo(g, x, y - 50);
        }
        // The countdown happens in paint, so the HP bar lasts a number of paint calls, not logic
        // frames.
        if (showHpTime > 0) {
            showHpTime--;
            showHPMPInfo(g, property[2], property[3]);

        }
    }

}
