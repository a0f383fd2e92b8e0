/*
 * Drives the player hero on both the big map and battle maps. Each tick, action() turns held keys
 * and completed key sequences into an order, and the handler for the current state in baseInfo[3]
 * reacts to that order by calling setState, which checks and pays skill MP and cooldowns and picks
 * the animation. Stats live in the property array, and updatePro rebuilds them from the level
 * formula, worn equipment, suit counts, learned passive skills and item bonuses. hurtEnemyS,
 * pkHurt and hurtBy resolve damage in both directions, and paint draws the hero, starts level-ups
 * and plays the combo and critical effects flagged by static fields. initProperty must run before
 * stats, skills or equipment are used, because it builds the skill list and the equipment slots.
 */
package game;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class XHero extends XObject {
    /**
     * Each landed hit adds this to hurtNumber, so hurtNumber / 50 is the combo count. A carried
     * pet adds 2 or 3 more per hit, which only moves the count after enough hits: 17 hits at +3
     * give 17 * 53 = 901, which reads as 18.
     */
    public static final int HURTBASETIME = 50;
    /**
     * Length of the property array; the highest slot used is PRO_POISON at 44.
     */
    public static final byte PRO_LENGTH = 45;
    public static final int GOODS_NUM = 5000;
    public static final byte ST_BIGMAP_STAND_U = 0;
    public static final byte ST_BIGMAP_STAND_D = 1;
    public static final byte ST_BIGMAP_STAND_L = 2;
    public static final byte ST_BIGMAP_STAND_R = 3;
    public static final byte ST_BIGMAP_RUN_U = 5;
    public static final byte ST_BIGMAP_RUN_D = 6;
    public static final byte ST_BIGMAP_RUN_L = 7;
    public static final byte ST_BIGMAP_RUN_R = 8;

    /**
     * Maps each state from 0 to 31 to the animation action with the same number. setAction reads
     * column 0 for every state except 100 and ST_OBJ_DIE.
     */
    public static final short[][] ACTION_ID_MAP = {{0}, {1}, {2}, {3}, {4}, {5}, {6}, {7}, {8}, {9}, {10}, {11}, {12},
            {13}, {14}, {15}, {16}, {17}, {18}, {19}, {20}, {21}, {22}, {23}, {24}, {25}, {26}, {27}, {28}, {29}, {30},
            {31}};

    /**
     * Counts painted frames since the last level-up animation started. paint resets it to 0 when
     * it starts one, and clears isLevelUp only once this is non-zero.
     */
    static int levelUpRunTime = 0;

    /**
     * paint clears this after drawing the combo digits; nothing in this class sets it.
     */
    static boolean isLian = false;
    /**
     * hurtEnemyS and pkHurt set this on a critical hit, together with doubleHappendX/Y, the
     * target's position. paint plays the critical effect there once the previous one has finished,
     * then clears it.
     */
    static boolean isDouble = false;
    static boolean isNormal = false;
    static boolean isZhan = false;
    static int doubleHappendX = 0;
    static int doubleHappendY = 0;

    /**
     * Number of skill slots. skills, skillsID and SKILL_PROS all have this length, and setState
     * maps the twelve skill states 11 to 22 onto slots 0 to 11.
     */
    public static final int SKILL_COUNT = 12;
    /**
     * Shared by every hero. updatePro reads slots 3, 5, 6 and 7 as extra max HP, extra max MP,
     * extra critical and extra defence-up percent; clearSkillEffect zeroes it.
     */
    public static short[] SKILL_PROS = new short[SKILL_COUNT];

    /**
     * The PRO_INDEX_ values 0 to 11 index the twelve-entry formula and bonus arrays (PROS,
     * propertyChangeByItem and the getRoleFormulaParam types), not property itself. In property,
     * slot 0 is the level, 1 speed, 2 and 3 HP and max HP, 4 and 5 MP and max MP, 6 attack, 7
     * defence and 8 critical.
     */
    public static final byte PRO_INDEX_HP = 0;
    public static final byte PRO_INDEX_MAX_HP = 1;
    public static final byte PRO_INDEX_MP = 2;
    public static final byte PRO_INDEX_MAX_MP = 3;
    public static final byte PRO_INDEX_ATT = 4;//攻击
    public static final byte PRO_INDEX_DEF = 5;//防御
    public static final byte PRO_INDEX_DOUBLE = 6;//暴击
    public static final byte PRO_INDEX_EVADE = 7;//闪避
    public static final byte PRO_INDEX_LUCK = 8;//幸运
    public static final byte PRO_INDEX_ATT_UP = 9;//攻击提升
    public static final byte PRO_INDEX_DEF_UP = 10;//防御提升
    public static final byte PRO_INDEX_EXP_NEED = 11;//升级需要的经验值
    public static final byte PRO_INDEX_EXP = 19;
    /**
     * Slots 22 to 26 hold, for each equipment type, the index of its entry in equipsPart;
     * initProperty sets them to 0 through 4. Slots 27 to 31 sit five higher and hold that type's
     * equipment level, which putOnEquip writes through property[proIndex + 5].
     */
    public static final byte PRO_INDEX_WEAPON = 22;
    public static final byte PRO_INDEX_LORICAE = 23;
    public static final byte PRO_INDEX_SHOES = 24;
    public static final byte PRO_INDEX_RING = 25;
    public static final byte PRO_INDEX_JADE = 26;
    public static final int PRO_WEAPON_LEVEL = 27;
    public static final int PRO_LORICAE_LEVEL = 28;
    public static final int PRO_SHOES_LEVEL = 29;
    public static final int PRO_RING_LEVEL = 30;
    public static final int PRO_JADE_LEVEL = 31;
    /**
     * Copy of the luck total PROS[PRO_INDEX_LUCK]; updatePro writes it and LevelUp adjusts it.
     */
    public static final int PRO_LUCKY = 32;
    //基本属性信息
    public static final int PRO_PROTENCIAL = 33;
    /**
     * Strength, dexterity, endurance and precision start at 10, and equipment addProperty pairs
     * raise or lower them. updatePro turns them into attack, defence, max HP and MP, critical and
     * evade.
     */
    public static final int PRO_STRENGTH = 34;
    public static final int PRO_DEXTERITY = 35;
    public static final int PRO_ENDURANCE = 36;
    public static final int PRO_PRECISION = 37;
    /**
     * Unspent attribute points. LevelUp grants 5 per level, and paint shows an indicator animation
     * while any remain.
     */
    public static final int PRO_PROPERTY_POINTS = 38;
    /**
     * updatePro rebuilds this as dexterity / 4 plus the evade total, so a dexterity of 10 alone
     * gives 2.
     */
    public static final int PRO_EVADE = 39;
    //抵抗属性
    public static final int PRO_SLOW = 40;
    /**
     * Together with PRO_SLOW above, slots 40 to 44 hold resistances. putOnEquip and putOffEquip
     * reset all five from one piece's resistanceProperty pairs, and updatePro adds suit resistance
     * on top when asked.
     */
    public static final int PRO_DIZZINESS = 41;
    public static final int PRO_BURN = 42;
    public static final int PRO_FROZEN = 43;
    public static final int PRO_POISON = 44;
    public static final byte PRO_CARTRIDGE_CLIP = 14;
    public static final byte PRO_OBJ_ISDRIVE = 16;
    public static final byte PRO_BASIC_LEN = 12;
    public static final int PRO_EXTRA_SPEED = 21;

    public static final byte PRO_OBJ_LIFT = 15;

    /**
     * MP charged on each hit frame of a run attack, and the minimum MP needed to enter stand
     * attacks 1 to 3.
     */
    public static final byte PRO_OBJ_MPDELETE = 17;
    public static final byte PRO_OBJ_MPRECOVERY = 18;
    /**
     * Class index. It selects the rows of the Data tables and the class-specific branches in
     * hurtEnemyS, putOnEquip and putOffEquip.
     */
    public static final int PRO_OBJ_VOCATION = 20;
    /**
     * LevelUp and addEXP apply their own caps of 60 and 120 and do not read this value.
     */
    public static short MAXLEVEL = 99;

    /**
     * Screen position of the combo timer image drawn by drawLianTimeLine.
     */
    private static final int lianShowX = 388;
    private static final int lianShowY = 110;

    /**
     * While true, action() refills HP and MP to their maximum on every battle tick; initProperty
     * clears it.
     */
    public static boolean isWuDi = false;
    /**
     * initProperty and doDie clear this; nothing in this class sets it.
     */
    public static boolean enemyNearByHero = false;
    /**
     * When true, action() uses pills whenever HP or MP drops below half its maximum.
     */
    public static boolean isAutoCure = true;
    /**
     * Counts ticks only while a pet is carried. The check reads the value before the increment, so
     * the pet heal fires when it reads 20, once every 21 ticks, and the count then restarts at 0.
     */
    public static byte petSkillTimeCount = 0;

    /**
     * ACTION_INFO 各列的下标
     */
    public static int INDEX = 0;
    /**
     * INDEX to KEY_DELAY are column numbers in each ACTION_INFO row: sequence progress, priority
     * level, ticks since the last step, whether the order repeats while held, the order produced,
     * and the timeout in ticks.
     */
    public static int LEVEL = 1;
    public static int TIME = 2;
    public static int IS_CONT = 3;
    public static int ORDER_ID = 4;
    public static int KEY_DELAY = 5;

    /**
     * While true, setState ignores the requested state and keeps applying hits until the current
     * action ends. The hero then drops to standing and the flag is cleared.
     */
    public static boolean doFUHUOSkill = false;
    /**
     * Makes the next skill cost no MP and leaves its cooldown at 0; setState clears the flag once
     * that skill starts.
     */
    public static boolean needNoHP = false;

    public static final int TEACH_LEVEL_SV = 5;

    /**
     * These values select how updatePro works: TYPE_LEVEL_UP and TYPE_REVIVE only refill HP and
     * MP, and every other value does a full recompute. TYPE_OTHER and TYPE_INTO_TEACH_MODE share
     * the value 4.
     */
    public static final byte TYPE_LEVEL_UP = 0;
    public static final byte TYPE_EQUIP = 1;
    public static final byte TYPE_SKILL = 2;
    public static final byte TYPE_LOAD_MAP = 3;
    public static final byte TYPE_OTHER = 4;
    public static final byte TYPE_INTO_TEACH_MODE = 4;
    public static final byte TYPE_PET_SKILL = 5;
    public static final byte TYPE_USE_ITEM = 6;
    public static final byte TYPE_REVIVE = 7;

    /**
     * Reads the hurt id stored on the current frame of the hero's animation. hurtEnemyS adds 10 to
     * it, and pkHurt adds 25, to pick the target's hurt state.
     */
    @Override
    public final int getAttackFrameHurtID() {
        return CGame.animations[baseInfo[6]].getAttackFrameHurtID(baseInfo[7], asc[0]);
    }

    public static int maxHurt = 0;

    /**
     * Highest combo count reached by any hero; action() raises it from levelLXNumber.
     */
    public static int maxLevelLXNumber = 0;

    public String Hero_tipToShow;
    public boolean Hero_isShowTip = false;
    public short animationInBigMap;
    public int attackId;
    public int batterTime;
    public boolean beHurt;
    boolean hasFallToGround;
    boolean hasGetPoint;
    public boolean haveAthwart;
    public short hurtHappendY;
    boolean isDoubleAnimationPlaying;
    boolean isLevelUp;
    boolean isLevelUpAnimationPlaying;
    boolean isNormalAnimationPlaying;
    boolean isShowSkill;
    boolean isSkillAnimationPlaying;
    public int levelEnemyNum;
    /**
     * Highest combo count this hero has reached; nothing in this class lowers it.
     */
    public int levelLXNumber;
    public int play_timer;
    public short speedAZ;
    public short speedZ;
    public int speedZLogicRuntime;
    public boolean[] hasGet = new boolean[26];
    public final int SHOW_HURTNUMBER_BASE = 2;
    /**
     * Invulnerability countdown. hurtBy ignores hits while it is above 0, and canBeHurt needs it
     * at 0 or below. setState sets it to 40 on skills, lying and death and to 0 on two hurt
     * states, and action() lowers it each tick until it reaches -1.
     */
    public int wudiTime = -1;
    public Vector vTask = new Vector();
    /**
     * initProperty builds this from the class skill table. Every per-tick loop and updatePro
     * expect all SKILL_COUNT entries to be present after that.
     */
    Skill[] skills = null;
    short[] skillsID = null;
    /**
     * Permanent bonuses from used items, in the PRO_INDEX_ layout. useItem adds to it, and
     * updatePro adds it into PROS unless CGame.isCheck is set.
     */
    public short[] propertyChangeByItem = new short[12];
    /**
     * Tick counter for regeneration. Outside attack states, action() adds 1 MP whenever the
     * counter reaches a multiple of 30; attack and death states keep resetting it.
     */
    int logicTime = (int) (CGame.FPS_RATE - 1L);
    /**
     * True when the last hurtEnemyS or hurtMidObject call damaged something. action() then skips
     * advancing asc[1], and hurtEnemyS picks the hit or miss sound from it.
     */
    boolean ishurt = false;
    /**
     * Buffered attack presses. doStandAttack and doRunStandAttack add one for each tick the attack
     * order is held and spend one to chain into the next segment; setState resets it whenever a
     * stand attack state starts.
     */
    int attackNumber = 0;
    /**
     * Combo timer. A hit sets it to 0, drawLianTimeLine counts it up to 49 while drawing the bar,
     * and action() clears hurtNumber whenever it reads 49. Starting at 49 means there is no bar
     * and no combo at first.
     */
    public int showHurtTime = 49;
    /**
     * 各组合指令对应的按键序列
     */
    public int[][] ACTION_ORDER = new int[][]{new int[0], {32}, {128}, {2048}, {8192}, {16384}, {32768},
            {262656}, {262656}, {260, 260}, {1032, 1032}, {65, 65}, {4098, 4098}};
    /**
     * 各组合指令的状态：{序列进度, 优先级, 计时, 是否持续, 指令, 按键间隔}
     */
    public int[][] ACTION_INFO = new int[][]{{-2, -1, 0, 1, 0, 1}, {0, 1, 0, 0, 19, 6}, {0, 1, 0, 0, 20, 6},
            {0, 1, 0, 0, 21, 6}, {0, 1, 0, 0, 22, 6}, {0, 1, 0, 0, 30, 6}, {0, 1, 0, 0, 31, 6}, {0, 2, 0, 0, 18, 1},
            {0, 2, 0, 1, 18, 1}, {0, 1, 0, 1, 11, 6}, {0, 1, 0, 1, 12, 6}, {0, 1, 0, 1, 9, 6}, {0, 1, 0, 1, 10, 6}};
    /**
     * Equipment keyed by the decimal string of each piece's key. equipsPart stores the same keys
     * as ints, so every lookup here converts with String.valueOf.
     */
    public Hashtable hsEquipList = new Hashtable();
    /**
     * Items under the same kind of string key; equal items stack through the count in property[2].
     */
    public Hashtable hsItemList = new Hashtable();
    /**
     * Pets keyed by pet.key as a string; addAPet allows at most six.
     */
    public Hashtable hsPetList = new Hashtable(2);
    boolean firstShowNeedBreak = true;

    /**
     * Resets the hero to level 1 of its class: a fresh property array, empty equipment slots, the
     * class skill list, base attributes of 10, and full HP and MP. property and skills are
     * replaced outright, so any earlier stat or skill level is lost.
     */
    public void initProperty() {
        isWuDi = false;
        enemyNearByHero = false;
        property = new short[PRO_LENGTH];
        // Slots 15 to 18 and slot 12 are copied from baseInfo entries 23 to 27.
        property[PRO_OBJ_LIFT] = baseInfo[23];
        property[PRO_OBJ_ISDRIVE] = baseInfo[24];
        property[12] = baseInfo[25];
        property[PRO_OBJ_MPDELETE] = baseInfo[26];//消耗魔法
        property[PRO_OBJ_MPRECOVERY] = baseInfo[27];
        property[PRO_OBJ_VOCATION] = 0;

        //若更换外形时再次初始化，不改变外形
        if (CGame.heroAniID >= 1) {
            // A positive CGame.heroAniID is used both as the animation index and as the class
            // index, so the class tables below follow the chosen look.
            baseInfo[6] = CGame.heroAniID;
            property[PRO_OBJ_VOCATION] = CGame.heroAniID;
        }

        // Each equipment type points at its own equipsPart entry, weapon 0 through jade 4 in
        // declaration order.
        property[PRO_INDEX_WEAPON] = 0;
        property[PRO_INDEX_LORICAE] = 1;
        property[PRO_INDEX_SHOES] = 2;
        property[PRO_INDEX_RING] = 3;
        property[PRO_INDEX_JADE] = 4;
        // Every position starts empty (-1). The first four slots hold one piece each; the jade
        // entry gets two positions and is the only slot where putOnEquip can wear two pieces.
        for (int i = 0; i < 4; i++) {
            equipsPart[i] = new int[]{-1};
        }
        equipsPart[property[PRO_INDEX_JADE]] = new int[]{-1, -1};

        property[PRO_STRENGTH] = 10;
        property[PRO_DEXTERITY] = 10;
        property[PRO_ENDURANCE] = 10;
        property[PRO_PRECISION] = 10;
        property[PRO_EVADE] = 0;
        property[PRO_EXTRA_SPEED] = 10;
        property[PRO_PROPERTY_POINTS] = 0;

        property[PRO_SLOW] = 0;
        property[PRO_DIZZINESS] = 0;
        property[PRO_BURN] = 0;
        property[PRO_FROZEN] = 0;
        property[PRO_POISON] = 0;

        // Skills come from the even positions of the class row in Data.CLASS_SKILL, so that row
        // needs at least 24 entries; skill i is given slot number i.
        skills = new Skill[SKILL_COUNT];
        skillsID = new short[SKILL_COUNT];
        short[] skillCanLearn = Data.CLASS_SKILL[property[PRO_OBJ_VOCATION]];
        for (int i = 0; i < SKILL_COUNT; i++) {
            skills[i] = new Skill(skillCanLearn[2 * i], i);
            skillsID[i] = skillCanLearn[2 * i];
        }

        // Level 1; getRoleFormulaParam with mylevel -1 reads it below.
        property[0] = 1;

        // Evaluates formula types 0 to 10 at level 1, skipping the experience type; only max HP
        // and max MP are used here.
        short[] pro = new short[PRO_INDEX_EXP_NEED + 1];
        for (int i = 0; i <= PRO_INDEX_EXP_NEED; i++) {
            if (i != PRO_INDEX_EXP_NEED) {
                pro[i] = (short) getRoleFormulaParam(i, -1, -1);
            }
        }
        // Max HP includes endurance * 5, so the starting endurance of 10 adds 50. This line and
        // the next write the maximum values directly, without equipment or skills.
        property[3] = (short) (pro[PRO_INDEX_MAX_HP] + property[PRO_ENDURANCE] * 5);
        property[5] = pro[PRO_INDEX_MAX_MP];

        // The level-up path of updatePro only copies max HP and max MP into current HP and MP.
        updatePro(TYPE_LEVEL_UP, false);

        //状态清零，同步方向和朝向
        baseInfo[3] = 0;
        // Aligns the wanted direction and face with the actual ones, so the first tick does not
        // register a turn.
        for_dir = baseInfo[15];
        nextFace = baseInfo[16];
        wudiTime = -1;
    }

    /**
     * Worn pieces per slot, stored as equipment keys with -1 for an empty position. initProperty
     * fills it; until then its entries are null.
     */
    public int[][] equipsPart = new int[5][];

    /**
     * Copies each worn piece's level (its property[4]) into slots 27 to 31. In the two-position
     * jade slot, the second worn piece overwrites the first rather than adding to it.
     */
    public void updateWeaponLevel() {
        for (int i = 0; i < 5; i++) {
            int partIndex = property[PRO_INDEX_WEAPON + i];
            int[] parts = equipsPart[partIndex];
            for (int j = 0; j < parts.length; j++) {
                int id = parts[j];
                if (id != -1) {
                    CGoods equip = (CGoods) hsEquipList.get(String.valueOf(id));
                    property[PRO_WEAPON_LEVEL + i] = equip.property[4];
                }
            }
        }
    }

    /**
     * Takes each worn piece off and puts it back on, which reapplies its attribute, resistance and
     * appearance effects. In the jade slot a piece returns to its own position: removing position
     * 1 leaves position 0 filled, so putOnEquip refills position 1.
     */
    public void updateWeapon() {
        for (int i = 0; i < 5; i++) {
            int partIndex = property[PRO_INDEX_WEAPON + i];
            int[] parts = equipsPart[partIndex];
            for (int j = 0; j < parts.length; j++) {
                int id = parts[j];
                if (id != -1) {
                    CGoods equip = (CGoods) hsEquipList.get(String.valueOf(id));
                    putOffEquip(equip);
                    putOnEquip(equip);
                }
            }
        }
    }

    /**
     * mylevel 为 -1 时按当前等级计算：
     * LV*LV*LV*a/100+LV*LV*b/100+LV*c/100+d/100
     * 否则按指定等级和参数计算，并附加随机值
     */
    public int getRoleFormulaParam(int type, int param, int mylevel) {
        // With mylevel -1, each of the four cubic terms uses this class's row of
        // Data.ROLE_FORMULA_PARAM and is divided by 100 separately, so small terms can vanish. At
        // level 5 with a=2, b=0, c=10 and d=150, the result is 250/100 + 50/100 + 150/100 = 2 + 0
        // + 1 = 3.
        int level, temp;
        if (mylevel == -1) {

            level = property[0];
            int a = Data.ROLE_FORMULA_PARAM[property[PRO_OBJ_VOCATION]][type][0];
            int b = Data.ROLE_FORMULA_PARAM[property[PRO_OBJ_VOCATION]][type][1];
            int c = Data.ROLE_FORMULA_PARAM[property[PRO_OBJ_VOCATION]][type][2];
            int d = Data.ROLE_FORMULA_PARAM[property[PRO_OBJ_VOCATION]][type][3];

            temp = level * level * level * a / 100 + level * level * b / 100 + level * c / 100 + d / 100;
        } else {
            level = mylevel;
            // Otherwise x is 100 / param with integer division: 1 when param is 0 or -1, and 0
            // when param exceeds 100. The result is level * x / 100 plus Tools.getRandomInt(16);
            // at level 50 with param 25 that is 50 * 4 / 100 = 2, plus the random part.
            int x = 1;
            if (param != -1 && param != 0) {
                x = 100 / param;
            }
            temp = level * x / 100 + Tools.getRandomInt(16);
        }

        return temp;
    }

    /**
     * Experience needed for the next level. It comes from formula type 11 on updatePro's full path
     * and in LevelUp, and paint compares curExp against it.
     */
    public int curNeedExp;

    /**
     * Working totals in the PRO_INDEX_ layout; each full recompute in updatePro replaces this with
     * a new array.
     */
    public short[] PROS = new short[12];

    /**
     * 升级或复活时回满生命、魔法，其余情况根据等级、装备、套装、被动技能和道具重新计算属性
     */
    public void updatePro(byte type, boolean updataresistance) {
        // Level-up and revive only refill current HP and MP from the existing maximum values, so a
        // caller that changed stats must recompute first. Every other type rebuilds from scratch:
        // the formula at the current level, then worn equipment, suit counts, learned passive
        // skills and item bonuses, all summed into PROS before the final stats are written.
        if (type == TYPE_LEVEL_UP || type == TYPE_REVIVE) {
            property[2] = property[3];
            property[4] = property[5];
        } else {
            PROS = new short[PRO_BASIC_LEN];
            short[] tempresistanceProperty = new short[5];
            int i, j;

            // Type 11 of the formula is the experience needed, which goes into curNeedExp instead
            // of PROS.
            for (i = 0; i < PRO_BASIC_LEN; i++) {
                int temp = getRoleFormulaParam(i, -1, -1);
                if (i == PRO_INDEX_EXP_NEED)
                    curNeedExp = temp;
                else
                    PROS[i] = (short) temp;
            }

            for (i = 0; i < 5; i++) {
                int partIndex = property[PRO_INDEX_WEAPON + i];
                int[] parts = equipsPart[partIndex];
                for (int k = 0; k < parts.length; k++) {
                    int id = parts[k];
                    if (id != -1) {
                        CGoods equip = (CGoods) hsEquipList.get(String.valueOf(id));
                        // Each worn piece adds its affected values plus its addAffectProperty
                        // (index, value) pairs. The pairs are added into a copy, not into the
                        // array getAffectedPro returned, and only the first 12 entries reach PROS.
                        short[] tempPro = equip.getAffectedPro();
                        short[] changePro = new short[tempPro.length];
                        for (j = 0; j < changePro.length; j++) {
                            changePro[j] = tempPro[j];
                        }
                        short[] pro = equip.addAffectProperty;
                        if (pro != null) {
                            for (int n = 0; n < pro.length; n += 2) {
                                int index = pro[n];
                                int value = pro[n + 1];
                                changePro[index] += value;
                            }
                        }
                        for (j = 0; j < PRO_BASIC_LEN; j++) {
                            PROS[j] += changePro[j];
                        }
                    }
                }
            }

            // Key -1 with puton false counts every worn non-weapon piece. A suit gives its bonus
            // only at a count of 2, 3 or 4, and suits 3 and 5 also give resistance, which is
            // applied further down only when updataresistance is true.
            byte[] suitCounts = getSuitCount(equipsPart, -1, false);

            for (i = 0; i < suitCounts.length; i++) {
                switch (i) {
                    case 0:
                        switch (suitCounts[i]) {
                            case 2:
                                PROS[PRO_INDEX_LUCK] += 10;
                                break;
                            case 3:
                                PROS[PRO_INDEX_LUCK] += 15;
                                break;
                            case 4:
                                PROS[PRO_INDEX_LUCK] += 20;
                                break;
                        }
                        break;
                    case 1:
                        switch (suitCounts[i]) {
                            case 2:
                                PROS[PRO_INDEX_MAX_HP] += 200;
                                PROS[PRO_INDEX_MAX_MP] += 100;
                                PROS[PRO_INDEX_EVADE] += 5;
                                break;
                            case 3:
                                PROS[PRO_INDEX_MAX_HP] += 500;
                                PROS[PRO_INDEX_MAX_MP] += 300;
                                PROS[PRO_INDEX_EVADE] += 10;
                                break;
                            case 4:
                                PROS[PRO_INDEX_MAX_HP] += 1000;
                                PROS[PRO_INDEX_MAX_MP] += 600;
                                PROS[PRO_INDEX_EVADE] += 15;
                                break;
                        }
                        break;
                    case 2:
                        switch (suitCounts[i]) {
                            case 2:
                                PROS[PRO_INDEX_ATT] += 100;
                                PROS[PRO_INDEX_DEF] += 100;
                                PROS[PRO_INDEX_DOUBLE] += 5;
                                break;
                            case 3:
                                PROS[PRO_INDEX_ATT] += 200;
                                PROS[PRO_INDEX_DEF] += 250;
                                PROS[PRO_INDEX_DOUBLE] += 10;
                                break;
                            case 4:
                                PROS[PRO_INDEX_ATT] += 400;
                                PROS[PRO_INDEX_DEF] += 500;
                                PROS[PRO_INDEX_DOUBLE] += 15;
                                break;
                        }
                        break;
                    case 3:
                        switch (suitCounts[i]) {
                            case 2:
                                PROS[PRO_INDEX_DEF] += 100;
                                PROS[PRO_INDEX_EVADE] += 15;
                                tempresistanceProperty[0] += 20;
                                tempresistanceProperty[1] += 20;
                                tempresistanceProperty[2] += 20;
                                tempresistanceProperty[3] += 20;
                                tempresistanceProperty[4] += 20;
                                break;
                            case 3:
                                PROS[PRO_INDEX_DEF] += 150;
                                PROS[PRO_INDEX_EVADE] += 25;
                                tempresistanceProperty[0] += 50;
                                tempresistanceProperty[1] += 50;
                                tempresistanceProperty[2] += 50;
                                tempresistanceProperty[3] += 50;
                                tempresistanceProperty[4] += 50;
                                break;
                            case 4:
                                PROS[PRO_INDEX_DEF] += 250;
                                PROS[PRO_INDEX_EVADE] += 35;
                                tempresistanceProperty[0] += 80;
                                tempresistanceProperty[1] += 80;
                                tempresistanceProperty[2] += 80;
                                tempresistanceProperty[3] += 80;
                                tempresistanceProperty[4] += 80;
                                break;
                        }
                        break;
                    case 4:
                        switch (suitCounts[i]) {
                            case 2:
                                PROS[PRO_INDEX_MAX_HP] += 100;
                                PROS[PRO_INDEX_MAX_MP] += 100;
                                PROS[PRO_INDEX_ATT] += 100;
                                PROS[PRO_INDEX_DEF] += 100;
                                PROS[PRO_INDEX_DOUBLE] += 5;
                                PROS[PRO_INDEX_EVADE] += 10;
                                break;
                            case 3:
                                PROS[PRO_INDEX_MAX_HP] += 300;
                                PROS[PRO_INDEX_MAX_MP] += 200;
                                PROS[PRO_INDEX_ATT] += 200;
                                PROS[PRO_INDEX_DEF] += 150;
                                PROS[PRO_INDEX_DOUBLE] += 10;
                                PROS[PRO_INDEX_EVADE] += 15;
                                break;
                            case 4:
                                PROS[PRO_INDEX_MAX_HP] += 800;
                                PROS[PRO_INDEX_MAX_MP] += 400;
                                PROS[PRO_INDEX_ATT] += 300;
                                PROS[PRO_INDEX_DEF] += 300;
                                PROS[PRO_INDEX_DOUBLE] += 15;
                                PROS[PRO_INDEX_EVADE] += 20;
                                break;
                        }
                        break;
                    case 5:
                        switch (suitCounts[i]) {
                            case 2:
                                PROS[PRO_INDEX_MAX_HP] += 300;
                                PROS[PRO_INDEX_MAX_MP] += 200;
                                PROS[PRO_INDEX_ATT] += 200;
                                PROS[PRO_INDEX_DEF] += 200;
                                PROS[PRO_INDEX_DOUBLE] += 10;
                                PROS[PRO_INDEX_EVADE] += 15;
                                tempresistanceProperty[0] += 20;
                                tempresistanceProperty[1] += 20;
                                tempresistanceProperty[2] += 20;
                                tempresistanceProperty[3] += 20;
                                tempresistanceProperty[4] += 20;
                                break;
                            case 3:
                                PROS[PRO_INDEX_MAX_HP] += 800;
                                PROS[PRO_INDEX_MAX_MP] += 500;
                                PROS[PRO_INDEX_ATT] += 300;
                                PROS[PRO_INDEX_DEF] += 300;
                                PROS[PRO_INDEX_DOUBLE] += 15;
                                PROS[PRO_INDEX_EVADE] += 20;
                                tempresistanceProperty[0] += 50;
                                tempresistanceProperty[1] += 50;
                                tempresistanceProperty[2] += 50;
                                tempresistanceProperty[3] += 50;
                                tempresistanceProperty[4] += 50;
                                break;
                            case 4:
                                PROS[PRO_INDEX_MAX_HP] += 1500;
                                PROS[PRO_INDEX_MAX_MP] += 800;
                                PROS[PRO_INDEX_ATT] += 400;
                                PROS[PRO_INDEX_DEF] += 400;
                                PROS[PRO_INDEX_DOUBLE] += 20;
                                PROS[PRO_INDEX_EVADE] += 25;
                                tempresistanceProperty[0] += 80;
                                tempresistanceProperty[1] += 80;
                                tempresistanceProperty[2] += 80;
                                tempresistanceProperty[3] += 80;
                                tempresistanceProperty[4] += 80;
                                break;
                        }
                        break;
                }
            }
            // 主角固有被动技能加上能力
            for (i = 0; i < skills.length; i++) {
                // Only learned passive skills count. On top of the skill's own affect values,
                // skill slot 0 adds level * 2 to every one of the twelve totals, slot 3 adds level
                // * 20, and slots 1 and 2 add the level itself; slot 3 at level 2 adds 40 to each
                // total. The affect array needs at least PRO_BASIC_LEN entries.
                if (skills[i].getLevel() == 0) //未学习技能
                {
                    continue;
                }
                if (!skills[i].isPassive()) {
                    continue;
                }
                short[] changePro = new short[skills[i].getAffectProperty().length];
                for (int k = 0; k < changePro.length; k++) {
                    changePro[k] = skills[i].getAffectProperty()[k];
                }
                for (j = 0; j < PRO_BASIC_LEN; j++) {
                    if (i == 0) {
                        changePro[j] = (short) (changePro[j] + skills[i].getLevel() * 2);
                    } else if (i == 3) {
                        changePro[j] = (short) (changePro[j] + skills[i].getLevel() * 20);
                    } else if (i == 2 || i == 1) {
                        changePro[j] = (short) (changePro[j] + skills[i].getLevel());
                    }
                    PROS[j] += changePro[j];
                }
            }

            // CGame.isCheck skips the item bonuses for exactly one recompute and is cleared here.
            if (!CGame.isCheck) {
                for (i = 0; i < propertyChangeByItem.length; i++) {
                    PROS[i] += propertyChangeByItem[i];
                }
            } else {
                CGame.isCheck = false;
            }
            // Final maximum values add attributes to the totals: max HP = PROS max HP +
            // SKILL_PROS[3] + endurance * 5, and max MP works the same way with SKILL_PROS[5] and
            // endurance * 2.
            property[PRO_LUCKY] = PROS[PRO_INDEX_LUCK];
            property[3] = (short) (PROS[PRO_INDEX_MAX_HP] + SKILL_PROS[3] + property[PRO_ENDURANCE] * 5);
            property[5] = (short) (PROS[PRO_INDEX_MAX_MP] + SKILL_PROS[5] + property[PRO_ENDURANCE] * 2);
            // Attack is PROS attack plus strength, then raised by the attack-up percentage: PROS
            // attack 50, strength 10 and attack-up 20 give 60 + 60 * 20 / 100 = 72. Defence works
            // the same way with dexterity / 2, using defence-up plus SKILL_PROS[7] as the
            // percentage.
            property[6] = (short) (PROS[PRO_INDEX_ATT] + property[PRO_STRENGTH]);
            property[7] = (short) (PROS[PRO_INDEX_DEF] + property[PRO_DEXTERITY] / 2);
            property[6] += property[6] * PROS[PRO_INDEX_ATT_UP] / 100;
            property[7] += property[7] * (PROS[PRO_INDEX_DEF_UP] + SKILL_PROS[7]) / 100;

            // Critical adds SKILL_PROS[6] and precision / 5, so a precision of 10 gives 2.
            property[8] = (short) (PROS[PRO_INDEX_DOUBLE] + SKILL_PROS[6] + property[PRO_PRECISION] / 5);

            property[PRO_EVADE] = (short) (property[PRO_DEXTERITY] / 4 + PROS[PRO_INDEX_EVADE]);
            // Suit resistance is added onto the current slots 40 to 44 rather than assigned. The
            // callers that pass true, putOnEquip and putOffEquip, reset those slots just before
            // calling.
            if (updataresistance) {
                for (i = 0; i < tempresistanceProperty.length; i++) {
                    property[PRO_SLOW + i] += tempresistanceProperty[i];
                }
            }
            // adjustHPMP is called after the new maximum values are in place.
            adjustHPMP();
        }
    }

    @Override
    public void setAction() {
        // State 100 is the auto-move state and plays action 1. Every other state uses the action
        // with its own number through ACTION_ID_MAP, which covers 0 to 31.
        if (baseInfo[3] == 100) {
            super.setAnimationAction((short) 1);
        } else if (baseInfo[3] == ST_OBJ_DIE) {
            super.setAnimationAction((short) 31);
        } else if (ACTION_ID_MAP[baseInfo[3]][0] >= 0) {
            super.setAnimationAction(ACTION_ID_MAP[baseInfo[3]][0]);
        }
    }

    @Override
    public boolean action() {
        // The battle timer counts down on every call, on either kind of map.
        CGame.curBattleTimer -= 1L;
        //携带宠物时定时按宠物属性恢复生命或魔法
        if (carryPet != null && petSkillTimeCount++ == 20) {
            // A pet whose property[14] is 3 adds property[0] percent of current HP, and any other
            // pet adds that percent of current MP. Current HP 400 with property[0] of 5 gains 20;
            // the gain is based on current values, not maximums.
            if (carryPet.property[14] == 3) {
                property[2] += property[2] * carryPet.property[0] / 100;
            } else {
                property[4] += property[4] * carryPet.property[0] / 100;
            }
            adjustHPMP();
            petSkillTimeCount = 0;
        }
        // On the big map only movement runs; combat, regeneration and skill cooldowns resume only
        // when bInBigMap is false.
        if (bInBigMap) {
            actionInBigMap();
        } else {
            if (isWuDi) {
                property[2] = property[3];
                property[4] = property[5];
            }
            //生命或魔法不足一半时自动吃药
            if (isAutoCure) {
                // The pills are taken as side effects of evaluating these conditions, and the
                // empty bodies are all there is. usePill(PILL_RED) is tried first, and
                // PILL_RED_BLUE only if that returned false. Both calls go to CGame.heros[0],
                // which is not necessarily this object.
                if (property[2] < property[3] >> 1 && !CGame.heros[0].usePill(PILL_RED)
                        && !CGame.heros[0].usePill(PILL_RED_BLUE)) {
                }
                if (property[4] < property[5] >> 1 && !CGame.heros[0].usePill(PILL_BLUE)
                        && !CGame.heros[0].usePill(PILL_RED_BLUE)) {
                }
            }
            // Reports the current combo count (hurtNumber / 50) to the achievement record every
            // battle tick.
            Achievement.updatePersonalRecord((byte) 1, hurtNumber / HURTBASETIME);
            // Vertical knock-back started by hurtBy. Every second tick, y moves by speedZ and
            // speedZ by speedAZ, until y comes back to hurtHappendY or there is no acceleration. y
            // then snaps to that line, and a hero in STAND_HURT2 lies down.
            if (beHurt) {
                if (speedZLogicRuntime % 2 == 0) {
                    baseInfo[9] += speedZ;
                    speedZ += speedAZ;
                }
                if (baseInfo[9] >= hurtHappendY || speedAZ == 0) {
                    baseInfo[9] = hurtHappendY;
                    if (baseInfo[3] == ST_OBJ_STAND_HURT2) {
                        setState(ST_OBJ_LIE);
                    }
                    baseInfo[4] = 0;
                    beHurt = false;
                }
                speedZLogicRuntime++;
            } else {
                // While there is no knock-back, hurtHappendY follows y, so it always holds the
                // ground line that a knock-back returns to. isNotInAir and the block checks
                // compare against it.
                hurtHappendY = baseInfo[9];
            }
            logicTime++;
            switch (baseInfo[3]) {
                case ST_OBJ_STAND_ATTACK1:
                case ST_OBJ_STAND_ATTACK2:
                case ST_OBJ_STAND_ATTACK3:
                case ST_OBJ_STAND_ATTACK4:
                case ST_OBJ_RUN_STAND_ATTACK1:
                case ST_OBJ_RUN_STAND_ATTACK2:
                case ST_OBJ_RUN_STAND_ATTACK3:
                case ST_OBJ_DIE:
                    logicTime = 0;
                    break;
                default:
                    //非攻击状态下定时回复魔法
                    if (logicTime % 30 == 0) {
                        // Outside attack and death states, one MP is added every 30 ticks; during
                        // a combo the attack states keep resetting the counter, so no MP is
                        // regenerated.
                        property[4]++;
                        adjustHPMP();
                        logicTime = 0;
                    }
                    break;
            }
            // Every learned skill's cooldown drops by 1 each battle tick. CDflag turns to 1 on the
            // first tick the cooldown reads 0 after setState has cleared the flag.
            for (int i = 0; i < skills.length; i++) {
                if (skills[i].hasLearn()) {
                    skills[i].setCDTime(skills[i].getCDTime() - 1);
                    if (skills[i].CDflag == 0 && skills[i].getCDTime() == 0) {
                        skills[i].CDflag = 1;
                    }
                }
            }
            // Key sequences advance only on ticks when a key is pressed, while getActionType below
            // times them out on every tick.
            if (Key.IsAnyKeyPressed()) {
                updataActionOreder();
            }
            // order must be current before the face and direction update and the state handler
            // below read it.
            getActionType();
            updataFaceAndForDir();
            // levelLXNumber and maxLevelLXNumber keep the highest combo counts. hurtNumber is then
            // cleared once the combo timer has run out (showHurtTime reads 49), which happens 49
            // painted frames after the last hit.
            if (hurtNumber / HURTBASETIME > levelLXNumber) {
                levelLXNumber = hurtNumber / HURTBASETIME;
            }
            if (levelLXNumber > maxLevelLXNumber) {
                maxLevelLXNumber = levelLXNumber;
            }
            if (showHurtTime % HURTBASETIME == 49) {
                hurtNumber = 0;
            }
            if (isKeyFrame()) {
                moveAttackDistance();
            }
            if (wudiTime >= 0) {
                wudiTime--;
            }
            // Dispatches to the handler for the current state; state 100 is auto-move. State 10
            // has no case here and does nothing.
            switch (baseInfo[3]) {
                case ST_OBJ_STAND:
                    doStand();
                    break;
                case ST_OBJ_MOVE:
                    doMove();
                    break;
                case ST_OBJ_RUN:
                    doRun();
                    break;
                case ST_OBJ_STAND_ATTACK1:
                case ST_OBJ_STAND_ATTACK2:
                case ST_OBJ_STAND_ATTACK3:
                case ST_OBJ_STAND_ATTACK4:
                    doStandAttack();
                    break;
                case ST_OBJ_RUN_STAND_ATTACK1:
                case ST_OBJ_RUN_STAND_ATTACK2:
                case ST_OBJ_RUN_STAND_ATTACK3:
                    doRunStandAttack();
                    break;
                case ST_OBJ_SKILL1_1:
                case ST_OBJ_SKILL1_2:
                case ST_OBJ_SKILL1_3:
                case ST_OBJ_SKILL2_1:
                case ST_OBJ_SKILL2_2:
                case ST_OBJ_SKILL2_3:
                case ST_OBJ_SKILL3_1:
                case ST_OBJ_SKILL3_2:
                case ST_OBJ_SKILL3_3:
                case ST_OBJ_SKILL4_1:
                case ST_OBJ_SKILL4_2:
                case ST_OBJ_SKILL4_3:
                    doSkill();
                    break;
                case ST_OBJ_COLLECT:
                    doCollect();
                    break;
                case ST_OBJ_WAIT:
                    doWait();
                    break;
                case ST_OBJ_STAND_HURT1:
                case ST_OBJ_STAND_HURT2:
                    doStandHurt();
                    break;
                case ST_OBJ_UP_HURT:
                    doUpHurt();
                    break;
                case ST_OBJ_AIR_HURT:
                    doAirHurt();
                    break;
                case ST_OBJ_LIE:
                    doLie();
                    break;
                case ST_OBJ_UP:
                    doUp();
                    break;
                case ST_OBJ_DIE:
                    doDie();
                    break;
                case 100:
                    doAutoMove();
                    break;
                default:
                    break;
            }
            // asc[1] advances by getAttackFrameSkipNum() only on key frames where no hit landed
            // during this tick.
            if (isKeyFrame() && !ishurt) {
                asc[1] += getAttackFrameSkipNum();
            }
        }
        return false;
    }

    /**
     * The hero gets up only after isActionOver has been true on two separate ticks: the first sets
     * hasFallToGround and the second switches to ST_OBJ_UP. While lying, key frames can still hit
     * enemies.
     */
    public void doLie() {
        if (isActionOver()) {
            if (hasFallToGround) {
                setState(ST_OBJ_UP);
                hasFallToGround = false;
                return;
            }
            hasFallToGround = true;
        }
        if (isKeyFrame()) {
            hurtEnemyS();
        }
    }

    /**
     * True for any boss, and for other enemies whose y is within 14 pixels of the hero's ground
     * line hurtHappendY; false for anything that is not an enemy.
     */
    public boolean isNotInAir(XObject obj) {
        if (obj instanceof XEnemy) {
            XEnemy enemy = (XEnemy) obj;
            if (obj instanceof XBOSS || Math.abs(hurtHappendY - enemy.baseInfo[9]) <= 14) {
                return true;
            }
        }
        return false;
    }

    /**
     * After more than 40 ticks of standing with no order, the hero switches to the wait state.
     * Skill orders take their state from skillSelected when CGame.curLevelID is 2 or less, and
     * from skillSelected1 above that; ORDER_SKILL3 on level 1 gives skillSelected[2], which is
     * state 13 by default.
     */
    public void doStand() {
        switch (order) {
            case ORDER_STAND:
                logicRunTime++;
                if (logicRunTime > 40) {
                    setState(ST_OBJ_WAIT);
                }
                break;
            // Orders in this list start walking, turning first when the wanted direction differs
            // from the current one. Orders not listed, such as ORDER_MOVE_UP_LEFT, leave the hero
            // standing.
            case ORDER_MOVE_UP:
            case ORDER_MOVE_DOWN:
            case ORDER_MOVE_LEFT:
            case ORDER_MOVE_RIGHT:
            case ORDER_MOVE_UP_RIGHT:
            case ORDER_MOVE_DOWN_LEFT:
            case ORDER_MOVE_DOWN_RIGHT:
            case ORDER_RUN_UP_LEFT:
                if (baseInfo[15] != for_dir) {
                    setFace();
                    setDir();
                    setState(ST_OBJ_MOVE);
                    break;
                }
                setState(ST_OBJ_MOVE);
                break;
            case ORDER_RUN_UP:
            case ORDER_RUN_DOWN:
            case ORDER_RUN_LEFT:
            case ORDER_RUN_RIGHT:
                setState(ST_OBJ_RUN);
                break;
            case ORDER_ATTACK:
                setState(ST_OBJ_STAND_ATTACK1);
                break;
            case ORDER_SKILL1:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[0]);
                    break;
                }
                setState(skillSelected[0]);
                break;
            case ORDER_SKILL2:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[1]);
                    break;
                }
                setState(skillSelected[1]);
                break;
            case ORDER_SKILL3:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[2]);
                    break;
                }
                setState(skillSelected[2]);
                break;
            case ORDER_SKILL4:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[3]);
                    break;
                }
                setState(skillSelected[3]);
                break;
            case ORDER_SKILL5:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[4]);
                    break;
                }
                setState(skillSelected[4]);
                break;
            case ORDER_SKILL6:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[5]);
                    break;
                }
                setState(skillSelected[5]);
                break;
            default:
                break;
        }
    }

    /**
     * When no target is held and the attack box touches a hurtable enemy, that enemy is moved next
     * to the hero, one pixel to the side the hero faces and one pixel up, and turned to face the
     * hero; the hero does not step that tick. Otherwise a reversed direction stops the hero, and
     * walk orders step at speed property[1] and try to pick up goods.
     */
    @Override
    public void doMove() {
        if (isKeyFrame() && seleEnemyId == -1 && getCanHurtOneEnemy(0)) {
            CGame.objList[seleEnemyId].nextFace = getOppositeFace(baseInfo[16]);
            if (baseInfo[16] == 0) {
                CGame.objList[seleEnemyId].baseInfo[8] = (short) (baseInfo[8] - 1);
            } else {
                CGame.objList[seleEnemyId].baseInfo[8] = (short) (baseInfo[8] + 1);
            }
            CGame.objList[seleEnemyId].baseInfo[9] = (short) (baseInfo[9] - 1);
        } else if (haveAthwart) {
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
                    moveAStepTowards(baseInfo[15], property[1], property[1]);
                    doPick();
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
                case ORDER_ATTACK:
                    setState(ST_OBJ_STAND_ATTACK1);
                    break;
                case ORDER_SKILL1:
                    if (CGame.curLevelID > 2) {
                        setState(skillSelected1[0]);
                        break;
                    }
                    setState(skillSelected[0]);
                    break;
                case ORDER_SKILL2:
                    if (CGame.curLevelID > 2) {
                        setState(skillSelected1[1]);
                        break;
                    }
                    setState(skillSelected[1]);
                    break;
                case ORDER_SKILL3:
                    if (CGame.curLevelID > 2) {
                        setState(skillSelected1[2]);
                        break;
                    }
                    setState(skillSelected[2]);
                    break;
                case ORDER_SKILL4:
                    if (CGame.curLevelID > 2) {
                        setState(skillSelected1[3]);
                        break;
                    }
                    setState(skillSelected[3]);
                    break;
                case ORDER_SKILL5:
                    if (CGame.curLevelID > 2) {
                        setState(skillSelected1[4]);
                        break;
                    }
                    setState(skillSelected[4]);
                    break;
                case ORDER_SKILL6:
                    if (CGame.curLevelID > 2) {
                        setState(skillSelected1[5]);
                        break;
                    }
                    setState(skillSelected[5]);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Releasing all keys lets the hero slide. logicRunTime counts down from 0 (or from -1 if it
     * was positive), and the state drops to standing when it passes -5, on the sixth tick, with a
     * step taken on every tick until then. The count is reset only when a new state is entered,
     * not when running resumes.
     */
    public void doRun() {
        if (haveAthwart) {
            setState(ST_OBJ_STAND);
        } else {
            switch (order) {
                case ORDER_STAND:
                    //松开按键后继续滑行几帧再停下
                    if (logicRunTime > 0) {
                        logicRunTime = -1;
                    } else {
                        logicRunTime--;
                    }
                    if (logicRunTime < -5) {
                        setState(ST_OBJ_STAND);
                    }
                    moveAStepTowards(baseInfo[15], property[1], property[1]);
                    break;
                case ORDER_MOVE_UP:
                case ORDER_MOVE_DOWN:
                case ORDER_MOVE_LEFT:
                case ORDER_MOVE_RIGHT:
                    if (baseInfo[15] != for_dir) {
                        setFace();
                        setDir();
                    }
                    moveAStepTowards(baseInfo[15], property[1], property[1]);
                    break;
                case ORDER_RUN_UP:
                case ORDER_RUN_DOWN:
                case ORDER_RUN_LEFT:
                case ORDER_RUN_RIGHT:
                    if (baseInfo[15] != for_dir) {
                        setFace();
                        setDir();
                    }
                    moveAStepTowards(baseInfo[15], property[1], property[1]);
                    break;
                // A running attack first sets for_dir from the current face, then starts the first
                // run attack segment.
                case ORDER_ATTACK:
                    for_dir = getDirWithFace(baseInfo[16]);
                    setDir();
                    setState(ST_OBJ_RUN_STAND_ATTACK1);
                    break;
                case ORDER_SKILL1:
                    if (CGame.curLevelID > 2) {
                        setState(skillSelected1[0]);
                        break;
                    }
                    setState(skillSelected[0]);
                    break;
                case ORDER_SKILL2:
                    if (CGame.curLevelID > 2) {
                        setState(skillSelected1[1]);
                        break;
                    }
                    setState(skillSelected[1]);
                    break;
                case ORDER_SKILL3:
                    if (CGame.curLevelID > 2) {
                        setState(skillSelected1[2]);
                        break;
                    }
                    setState(skillSelected[2]);
                    break;
                case ORDER_SKILL4:
                    if (CGame.curLevelID > 2) {
                        setState(skillSelected1[3]);
                        break;
                    }
                    setState(skillSelected[3]);
                    break;
                case ORDER_SKILL5:
                    if (CGame.curLevelID > 2) {
                        setState(skillSelected1[4]);
                        break;
                    }
                    setState(skillSelected[4]);
                    break;
                case ORDER_SKILL6:
                    if (CGame.curLevelID > 2) {
                        setState(skillSelected1[5]);
                        break;
                    }
                    setState(skillSelected[5]);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 拾取脚下可拾取的物品
     */
    public boolean doPick() {
        // Picks up at most one item per call: the first entry of the shared CPet.GoodsPostion list
        // that canBePickup accepts goes to CGame.curHero and is removed from the list.
        for (int i = 0; i < CPet.GoodsPostion.size(); i++) {
            Goods goods = (Goods) CPet.GoodsPostion.elementAt(i);
            if (goods != null && goods.canBePickup(this)) {
                goods.pickup(CGame.curHero);
                CPet.GoodsPostion.removeElementAt(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Left or right orders on a key frame turn the hero and switch to skillSelected[2]. Walk and
     * run orders keep moving and return to walking or running once the action ends, and skill
     * orders end in standing.
     */
    public void doJump() {
        switch (order) {
            case ORDER_STAND:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_MOVE_UP:
            case ORDER_MOVE_DOWN:
            case ORDER_MOVE_UP_LEFT:
            case ORDER_MOVE_UP_RIGHT:
            case ORDER_MOVE_DOWN_LEFT:
            case ORDER_MOVE_DOWN_RIGHT:
                if (isActionOver()) {
                    setState(ST_OBJ_MOVE);
                }
                if (baseInfo[15] != for_dir) {
                    setFace();
                    setDir();
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_MOVE_LEFT:
            case ORDER_RUN_LEFT:
            case ORDER_LEFT_ATTACK:
                if (isKeyFrame()) {
                    nextFace = 0;
                    for_dir = 0;
                    setFace();
                    setDir();
                    setState(skillSelected[2]);
                }
                break;
            case ORDER_MOVE_RIGHT:
            case ORDER_RUN_RIGHT:
            case ORDER_RIGHT_ATTACK:
                if (isKeyFrame()) {
                    nextFace = 1;
                    for_dir = 1;
                    setFace();
                    setDir();
                    setState(skillSelected[2]);
                }
                break;
            case ORDER_RUN_UP:
            case ORDER_RUN_DOWN:
            case ORDER_RUN_UP_LEFT:
            case ORDER_RUN_UP_RIGHT:
            case ORDER_RUN_DOWN_LEFT:
            case ORDER_RUN_DOWN_RIGHT:
                if (isActionOver()) {
                    setState(ST_OBJ_RUN);
                }
                if (baseInfo[15] != for_dir) {
                    setFace();
                    setDir();
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_JUMP:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_ATTACK:
                if (isKeyFrame()) {
                    for_dir = getDirWithFace(baseInfo[16]);
                    setDir();
                }
                break;
            case ORDER_SKILL1:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL2:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL3:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps moving in the current direction until the action ends, then continues as running or
     * standing depending on the order held.
     */
    public void doRunJump() {
        switch (order) {
            case ORDER_STAND:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_MOVE_UP:
            case ORDER_MOVE_DOWN:
            case ORDER_MOVE_LEFT:
            case ORDER_MOVE_RIGHT:
            case ORDER_MOVE_UP_LEFT:
            case ORDER_MOVE_UP_RIGHT:
            case ORDER_MOVE_DOWN_LEFT:
            case ORDER_MOVE_DOWN_RIGHT:
                if (isActionOver()) {
                    setState(ST_OBJ_RUN);
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_RUN_UP:
            case ORDER_RUN_DOWN:
            case ORDER_RUN_LEFT:
            case ORDER_RUN_RIGHT:
            case ORDER_RUN_UP_LEFT:
            case ORDER_RUN_UP_RIGHT:
            case ORDER_RUN_DOWN_LEFT:
            case ORDER_RUN_DOWN_RIGHT:
                if (isActionOver()) {
                    setState(ST_OBJ_RUN);
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_JUMP:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_ATTACK:
                if (isKeyFrame()) {
                    for_dir = getDirWithFace(baseInfo[16]);
                    setDir();
                }
                break;
            case ORDER_SKILL1:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL2:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL3:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL4:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL5:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL6:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each key frame applies hits and realigns the direction with the face. When a segment ends
     * with no key held, a buffered press chains to the next of the four segments, and after the
     * fourth (attackId past 3) the hero stands.
     */
    public void doStandAttack() {
        if (isKeyFrame()) {
            adjustHPMP();
            hurtEnemyS();
            for_dir = getDirWithFace(baseInfo[16]);
            setDir();
        }
        switch (order) {
            case ORDER_STAND:
                if (isActionOver()) {
                    //连击未打完时接下一段攻击
                    if (attackNumber > 0) {
                        attackNumber--;
                        attackId++;
                        if (attackId > 3) {
                            attackId = 0;
                            setState(ST_OBJ_STAND);
                            break;
                        }
                        setState((short) (attackId + ST_OBJ_STAND_ATTACK1));
                        break;
                    }
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_MOVE_UP:
            case ORDER_MOVE_DOWN:
            case ORDER_MOVE_LEFT:
            case ORDER_MOVE_RIGHT:
                if (isActionOver()) {
                    setState(ST_OBJ_MOVE);
                }
                if (baseInfo[15] != for_dir) {
                    setFace();
                    setDir();
                }
                break;
            case ORDER_RUN_UP:
            case ORDER_RUN_DOWN:
            case ORDER_RUN_LEFT:
            case ORDER_RUN_RIGHT:
                if (isActionOver()) {
                    setState(ST_OBJ_RUN);
                }
                if (baseInfo[15] != for_dir) {
                    setFace();
                    setDir();
                }
                break;
            case ORDER_ATTACK:
                // The press is counted before the end of the segment is checked, so while attack
                // is held every segment end advances, looping from the fourth segment back to the
                // first. In segment 2 (attackId 1) this leads to ST_OBJ_STAND_ATTACK3, and
                // entering that state resets attackNumber.
                attackNumber++;
                if (isActionOver()) {
                    if (attackNumber > 0) {
                        attackNumber--;
                        attackId++;
                    } else {
                        attackId = 0;
                    }
                    if (attackId > 3) {
                        attackId = 0;
                    }
                    setState((short) (attackId + ST_OBJ_STAND_ATTACK1));
                }
                break;
            case ORDER_SKILL1:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[0]);
                    break;
                }
                setState(skillSelected[0]);
                break;
            case ORDER_SKILL2:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[1]);
                    break;
                }
                setState(skillSelected[1]);
                break;
            case ORDER_SKILL3:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[2]);
                    break;
                }
                setState(skillSelected[2]);
                break;
            case ORDER_SKILL4:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[3]);
                    break;
                }
                setState(skillSelected[3]);
                break;
            case ORDER_SKILL5:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[4]);
                    break;
                }
                setState(skillSelected[4]);
                break;
            case ORDER_SKILL6:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[5]);
                    break;
                }
                setState(skillSelected[5]);
                break;
            default:
                break;
        }
    }

    public void doStandJumpAttack() {
        if (isAttackFrame()) {
        }
        // hurtEnemyS makes its own key-frame and attack-frame test, so calling it every tick lands
        // hits only on those frames.
        hurtEnemyS();
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }

    /**
     * Chains the same way as doStandAttack, but over three run segments (attackId 0 to 2), and the
     * hero keeps moving in its current direction on every tick. MP for these hits is charged in
     * hurtEnemyS.
     */
    public void doRunStandAttack() {
        hurtEnemyS();
        switch (order) {
            case ORDER_STAND:
                if (isActionOver()) {
                    if (attackNumber > 0) {
                        attackNumber--;
                        attackId++;
                        if (attackId > 2) {
                            attackId = 0;
                            setState(ST_OBJ_STAND);
                        } else {
                            setState((short) (attackId + ST_OBJ_RUN_STAND_ATTACK1));
                        }
                    } else {
                        setState(ST_OBJ_STAND);
                    }
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_MOVE_UP:
            case ORDER_MOVE_DOWN:
            case ORDER_MOVE_LEFT:
            case ORDER_MOVE_RIGHT:
            case ORDER_MOVE_UP_LEFT:
            case ORDER_MOVE_UP_RIGHT:
            case ORDER_MOVE_DOWN_LEFT:
            case ORDER_MOVE_DOWN_RIGHT:
                if (isActionOver()) {
                    setState(ST_OBJ_RUN);
                }
                if (baseInfo[15] != for_dir) {
                    setFace();
                    setDir();
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_RUN_UP:
            case ORDER_RUN_DOWN:
            case ORDER_RUN_LEFT:
            case ORDER_RUN_RIGHT:
            case ORDER_RUN_UP_LEFT:
            case ORDER_RUN_UP_RIGHT:
            case ORDER_RUN_DOWN_LEFT:
            case ORDER_RUN_DOWN_RIGHT:
                if (isActionOver()) {
                    setState(ST_OBJ_RUN);
                }
                if (baseInfo[15] != for_dir) {
                    setFace();
                    setDir();
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_JUMP:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_ATTACK:
                attackNumber++;
                if (isActionOver()) {
                    if (attackNumber > 0) {
                        attackNumber--;
                        attackId++;
                    } else {
                        attackId = 0;
                    }
                    if (attackId > 2) {
                        attackId = 0;
                    }
                    setState((short) (attackId + ST_OBJ_RUN_STAND_ATTACK1));
                }
                break;
            case ORDER_SKILL1:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[0]);
                    break;
                }
                setState(skillSelected[0]);
                break;
            case ORDER_SKILL2:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[1]);
                    break;
                }
                setState(skillSelected[1]);
                break;
            case ORDER_SKILL3:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[2]);
                    break;
                }
                setState(skillSelected[2]);
                break;
            case ORDER_SKILL4:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[3]);
                    break;
                }
                setState(skillSelected[3]);
                break;
            case ORDER_SKILL5:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[4]);
                    break;
                }
                setState(skillSelected[4]);
                break;
            case ORDER_SKILL6:
                if (CGame.curLevelID > 2) {
                    setState(skillSelected1[5]);
                    break;
                }
                setState(skillSelected[5]);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps moving while a walk or run order is held; any other order ends in standing once the
     * action is over.
     */
    public void doRunJumpAttack() {
        hurtEnemyS();
        switch (order) {
            case ORDER_STAND:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_MOVE_UP:
            case ORDER_MOVE_DOWN:
            case ORDER_MOVE_LEFT:
            case ORDER_MOVE_RIGHT:
            case ORDER_MOVE_UP_LEFT:
            case ORDER_MOVE_UP_RIGHT:
            case ORDER_MOVE_DOWN_LEFT:
            case ORDER_MOVE_DOWN_RIGHT:
                if (isActionOver()) {
                    setState(ST_OBJ_RUN);
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_RUN_UP:
            case ORDER_RUN_DOWN:
            case ORDER_RUN_LEFT:
            case ORDER_RUN_RIGHT:
            case ORDER_RUN_UP_LEFT:
            case ORDER_RUN_UP_RIGHT:
            case ORDER_RUN_DOWN_LEFT:
            case ORDER_RUN_DOWN_RIGHT:
                if (isActionOver()) {
                    setState(ST_OBJ_RUN);
                }
                moveAStepTowards(baseInfo[15], property[1], property[1]);
                break;
            case ORDER_JUMP:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_ATTACK:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL1:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL2:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL3:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL4:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL5:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            case ORDER_SKILL6:
                if (isActionOver()) {
                    setState(ST_OBJ_STAND);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Plain move orders can turn the hero while the skill plays, but the hero does not move. Hits
     * land through hurtEnemyS, and the state returns to standing when the animation ends.
     */
    public void doSkill() {
        logicRunTime++;
        switch (order) {
            case ORDER_MOVE_UP:
            case ORDER_MOVE_DOWN:
            case ORDER_MOVE_LEFT:
            case ORDER_MOVE_RIGHT:
                if (baseInfo[15] != for_dir) {
                    setFace();
                    setDir();
                }
                break;
            default:
                break;
        }
        hurtEnemyS();
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }

    /**
     * Move and run orders turn the hero only after more than 3 ticks in the grasp state, while the
     * left and right attack orders turn at once. Skill orders here always use skillSelected,
     * whatever the level.
     */
    public void doGrasp() {
        logicRunTime++;
        switch (order) {
            case ORDER_MOVE_LEFT:
            case ORDER_RUN_LEFT:
                if (logicRunTime > 3) {
                    nextFace = 0;
                    for_dir = 0;
                    setFace();
                    setDir();
                }
                break;
            case ORDER_MOVE_RIGHT:
            case ORDER_RUN_RIGHT:
                if (logicRunTime > 3) {
                    nextFace = 1;
                    for_dir = 1;
                    setFace();
                    setDir();
                }
                break;
            case ORDER_SKILL1:
                setState(skillSelected[0]);
                break;
            case ORDER_SKILL2:
                setState(skillSelected[1]);
                break;
            case ORDER_LEFT_ATTACK:
                nextFace = 0;
                for_dir = 0;
                setFace();
                setDir();
                break;
            case ORDER_RIGHT_ATTACK:
                nextFace = 1;
                for_dir = 1;
                setFace();
                setDir();
                break;
            default:
                break;
        }
    }

    /**
     * Each key frame puts the held target into a hurt state (hurt id + 10), turns it to face the
     * hero and calls its hurtBy with 0 extra attack. After the fifth finished action (attackId
     * past 4), or when the target reaches state 19, the hero stands, and in the second case the
     * target is released.
     */
    public void doGraspAttack() {
        for_dir = baseInfo[15];
        nextFace = baseInfo[16];
        if (isKeyFrame() && seleEnemyId != -1) {
            CGame.objList[seleEnemyId].for_dir = getDirWithFace(baseInfo[16]);
            CGame.objList[seleEnemyId].nextFace = getOppositeFace(baseInfo[16]);
            CGame.objList[seleEnemyId].setState((short) (byte) (getAttackFrameHurtID() + 10));
            CGame.objList[seleEnemyId].hurtBy(this, 0);
        }
        if (isActionOver()) {
            attackId++;
            if (attackId > 4) {
                attackId = 0;
                setState(ST_OBJ_STAND);
            }
            // seleEnemyId must still point at the held object when the action ends.
            if (CGame.objList[seleEnemyId].baseInfo[3] == 19) {
                seleEnemyId = -1;
                setState(ST_OBJ_STAND);
            }
        }
    }

    public void doCollect() {
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }

    public void doChuck() {
        if (isAttackFrame()) {
        }
        if (isActionOver()) {
            setState(ST_OBJ_SKILL1_2);
        }
    }

    public void doWin() {
        hurtEnemyS();
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }

    /**
     * Getting up can still hit enemies and keeps moving in the current direction.
     */
    public void doUp() {
        hurtEnemyS();
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    /**
     * Keeps moving at speed property[1], which setState set to twice the wait action's horizontal
     * speed, until the animation ends.
     */
    @Override
    public void doWait() {
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    /**
     * Restores one HP when logicTime is a multiple of 30; logicTime is advanced only by action().
     * Any positive order ends the rest.
     */
    public void doRest() {
        if (logicTime % 30 == 0) {
            property[2]++;
            adjustHPMP();
            logicTime = 0;
        }
        if (order > 0) {
            setState(ST_OBJ_STAND);
        }
    }

    /**
     * Waits for both the animation and any knock-back from hurtBy to finish, then puts y back on
     * the ground line before standing.
     */
    public void doStandHurt() {
        if (isActionOver() && !beHurt) {
            baseInfo[9] = hurtHappendY;
            setState(ST_OBJ_STAND);
        }
        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    public void doUpHurt() {
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    public void doStandHurt3() {
        if (isActionOver()) {
            setState(ST_OBJ_UP);
        }
        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    /**
     * An air hurt always ends lying down, and the hero moves in its current direction until then.
     */
    public void doAirHurt() {
        if (isActionOver()) {
            setState(ST_OBJ_LIE);
        }
        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    public void doFireHurt() {
        if (isActionOver()) {
            setState(ST_OBJ_UP);
        }
        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    /**
     * enemyNearByHero is cleared on every tick of dying. Once the animation ends, a PK map moves
     * to the PK result state; otherwise the current hero stays as a non-collidable body lying
     * down, and the game switches to form 24 in ST_FORM.
     */
    @Override
    public void doDie() {
        enemyNearByHero = false;
        if (isActionOver()) {
            if (CGame.isPKMap) {
                CGame.setState(CGame.ST_PK_RESULT);
            } else {
                CGame.curHero.clearFlag(INFO_COLLIDABLE);
                CGame.curHero.setState(ST_OBJ_LIE);
                GameDoUI.setCurrent(24);
                CGame.setState(CGame.ST_FORM);
            }
        }
    }

    /**
     * Sets attack to 5000 on every tick this runs; the value stays until the next full updatePro
     * recompute.
     */
    public void doMiji() {
        property[6] = 5000;
        hurtEnemyS();
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }

    /**
     * Every order in the list sets speed 12. Horizontal orders end with direction 1, upward ones
     * with 5 and downward ones with 7, and hits are tested on every tick while the hero moves.
     */
    public void doDrive() {
        switch (order) {
            case ORDER_STAND:
                property[1] = 12;
                for_dir = 1;
                setDir();
                break;
            case ORDER_MOVE_UP:
            case ORDER_MOVE_UP_RIGHT:
            case ORDER_RUN_UP:
            case ORDER_RUN_UP_RIGHT:
                property[1] = 12;
                for_dir = 5;
                setDir();
                break;
            case ORDER_MOVE_DOWN:
            case ORDER_MOVE_DOWN_RIGHT:
            case ORDER_RUN_DOWN:
            case ORDER_RUN_DOWN_RIGHT:
                property[1] = 12;
                for_dir = 7;
                setDir();
                break;
            case ORDER_MOVE_LEFT:
            case ORDER_RUN_LEFT:
                property[1] = 12;
                for_dir = 1;
                setDir();
                break;
            case ORDER_MOVE_RIGHT:
            case ORDER_RUN_RIGHT:
                property[1] = 12;
                for_dir = 1;
                setDir();
                break;
            case ORDER_MOVE_UP_LEFT:
            case ORDER_RUN_UP_LEFT:
                property[1] = 12;
                for_dir = 5;
                setDir();
                break;
            case ORDER_MOVE_DOWN_LEFT:
            case ORDER_RUN_DOWN_LEFT:
                property[1] = 12;
                for_dir = 7;
                setDir();
                break;
            default:
                break;
        }
        hurtEnemyS();
        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    public void doChange() {
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }

    public void doUphorse() {
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }

    public void doDownhorse() {
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }

    @Override
    public void doAutoMove() {
        autoMove2();
    }

    /**
     * 自动走向 (autoMoveEndX, autoMoveEndY)，先水平后垂直
     */
    public final void autoMove2() {
        // Walks to (autoMoveEndX, autoMoveEndY) along x first, then y: direction 1 if the target
        // is to the right, 0 if to the left, 3 if below and 2 if above. Each step that
        // moveAStepTowards returns false for is counted, and after four of them the move ends
        // wherever the hero is.
        byte dir = 1;
        if (baseInfo[8] < autoMoveEndX) {
            dir = 1;
        } else if (baseInfo[8] > autoMoveEndX) {
            dir = 0;
        } else if (baseInfo[9] < autoMoveEndY) {
            dir = 3;
        } else if (baseInfo[9] > autoMoveEndY) {
            dir = 2;
        }
        if (dir != baseInfo[15]) {
            setDirection(dir);
        }
        nextFace = getFaceWithDir(dir);
        setFace();
        if (!moveAStepTowards(baseInfo[15], 0, 0)) {
            autoMoveDirChangeCounter++;
        }
        //越过终点时修正到终点
        switch (baseInfo[15]) {
            // If the step passes the end point in the direction of travel, the position snaps to
            // it; moving right with end x 100 and dstX 104 sets x to 100.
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
            default:
                break;
        }
        // Arrival or four blocked steps ends the move: the hero stands and faces autoEndMoveDir.
        // If flag bit 2048 is set, it is cleared and autoMoveNumInScript is lowered.
        if (autoMoveDirChangeCounter >= 4 || baseInfo[8] == autoMoveEndX && baseInfo[9] == autoMoveEndY) {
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

    /**
     * Besides drawing, paint handles per-frame bookkeeping: play time, the level-up check, and the
     * combo, critical and skill effects flagged during action().
     */
    @Override
    public void paint(Graphics g, int x, int y) {
        // While unspent attribute points remain, cartoon slot 1 holds an indicator animation; it
        // is created once and dropped when the points reach 0.
        if (property[PRO_PROPERTY_POINTS] > 0) {
            if (CartoonControlFactory.cartoonsUnderCtrl[1] == null) {
                CartoonControlFactory.produceACartoonControl((byte) 1, CGame.effectAniID, (short) 50, 45, 50, null,
                        (byte) -1);
            }
        } else {
            CartoonControlFactory.cartoonsUnderCtrl[1] = null;
        }
        // Adds CGame.curCycleTimer to play time on every paint, including on the big map.
        fixPlayTime(CGame.curCycleTimer);
        Achievement.updatePersonalRecord((byte) 0, CGame.curCycleTimer);
        if (bInBigMap) {
            paintInBigMap(g, x, y);
        } else {
            Animation anim = getAnimation();
            if (anim != null) {
                anim.drawFrame(g, baseInfo[7], asc[0], x, y, baseInfo[16] == 0, suitInfo, false);
                if (!checkFlag(INFO_INVISIBLE)) {
                    showFaceInfo(g, x, y - 50);
                }
                // Level-ups start from paint. The cap test for the animation runs after LevelUp
                // has raised the level, so going from 59 to 60 without isBuyLevel[8] plays no
                // animation.
                if (curExp >= curNeedExp) {
                    LevelUp(1);
                    if ((MessageQQ.isBuyLevel[8] || property[0] < 60) && property[0] < 120) {
                        CartoonControlFactory.produceACartoonControl((byte) 0, CGame.effectAniID, (short) 40, 200, 120,
                                null, (byte) 1);
                        levelUpRunTime = 0;
                    }
                }
                // isLevelUp stays true until the level-up animation in slot 0 has finished and at
                // least one frame has passed since it started.
                isLevelUpAnimationPlaying = CartoonControlFactory.cartoonsUnderCtrl[0] != null
                        && !CartoonControlFactory.cartoonsUnderCtrl[0].isActionOver();
                if (isLevelUp && !isLevelUpAnimationPlaying && levelUpRunTime != 0) {
                    isLevelUp = false;
                }
                levelUpRunTime++;
                //显示连击数
                if (isLian) {
                    // Draws the combo count once each time isLian is raised. Each digit uses
                    // effect frame 20 plus the digit, and frame 30 follows at x 330; a count of 12
                    // puts '1' at x 260 and '2' at x 285.
                    isLian = false;
                    String strNum = String.valueOf(hurtNumber / HURTBASETIME);
                    if (hurtNumber / HURTBASETIME != 0) {
                        int startIndex = 20;
                        for (int i = 0; i < strNum.length(); i++) {
                            CartoonControlFactory.addACartoonControl(CGame.effectAniID,
                                    (short) (strNum.charAt(i) + startIndex - '0'), 340 - (strNum.length() - i) * 25 - 30,
                                    70, 0, 0, 0, 0, 0, 0, null, (byte) 1);
                            if (i == strNum.length() - 1) {
                                CartoonControlFactory.addACartoonControl(CGame.effectAniID, (short) 30, 330, 70, 0, 0,
                                        0, 0, 0, 0, null, (byte) 1);
                            }
                        }
                    }
                }
                // Only one critical effect plays at a time. A new one starts in slot 5 only after
                // the previous one has finished, at the last recorded hit position, and shakes the
                // screen.
                isDoubleAnimationPlaying = CartoonControlFactory.cartoonsUnderCtrl[5] != null
                        && !CartoonControlFactory.cartoonsUnderCtrl[5].isActionOver();
                if (isDouble && !isDoubleAnimationPlaying) {
                    int effRandom = Tools.getRandomInt(3) + 37;
                    CartoonControlFactory.produceACartoonControl((byte) 5, CGame.effectAniID, (short) effRandom,
                            doubleHappendX, doubleHappendY, (byte) 1);
                    CGame.setSysShakeScreen(2, 400);
                    isDouble = false;
                }
                isSkillAnimationPlaying = CartoonControlFactory.cartoonsUnderCtrl[2] != null
                        && !CartoonControlFactory.cartoonsUnderCtrl[2].isActionOver();
                // The skill effect in slot 2 is placed at the hero's screen position (world
                // position minus camera) when a new skill state starts.
                if (isShowSkill && !isSkillAnimationPlaying) {
                    CartoonControlFactory.produceACartoonControl((byte) 2, CGame.effectAniID, (short) 53,
                            baseInfo[8] - CGame.cameraTX, baseInfo[9] - CGame.cameraTY, this, (byte) 1);
                    isShowSkill = false;
                }
                drawLianTimeLine(g);
                if (Hero_isShowTip) {
                    UIUtil.promptString(g, Hero_tipToShow);
                }
            }
        }
    }

    /**
     * 绘制连击计时条和连击攻击加成
     */
    private void drawLianTimeLine(Graphics g) {
        // While the combo timer runs (showHurtTime below 49), it advances one step per frame and
        // draws a bar that shrinks from the left. At step t the bar starts at x 313 + t * 71 / 50
        // with width 71 - t * 71 / 50, so t = 25 gives x 348 and width 36.
        if (showHurtTime % HURTBASETIME < 49) {
            showHurtTime++;
            g.drawImage(CGame.lianTimeImage, lianShowX, lianShowY, 10);
            g.setColor(16769536);
            g.fillRect(showHurtTime * 71 / 50 + 313, 109, 71 - showHurtTime * 71 / 50, 1);
            g.setColor(16719360);
            g.fillRect(showHurtTime * 71 / 50 + 313, 110, 71 - showHurtTime * 71 / 50, 1);
        }
        // The label shows the combo attack bonus: 5 from 20 hits, 20 from 50, 50 from 100, 100
        // from 150 and 200 from 200.
        int lian = hurtNumber / HURTBASETIME;
        StringBuffer sb = new StringBuffer();
        sb.append("攻击+ ");
        int appendInt = 0;
        if (lian >= 200) {
            appendInt = 200;
        } else if (lian >= 150) {
            appendInt = 100;
        } else if (lian >= 100) {
            appendInt = 50;
        } else if (lian >= 50) {
            appendInt = 20;
        } else if (lian >= 20) {
            appendInt = 5;
        }
        if (appendInt != 0) {
            sb.append(appendInt);
        }
        // With no bonus the text is just the four-character prefix plus "%", five characters in
        // all, so length 5 means there is nothing to show. Otherwise the box is 12 pixels per
        // character, right-aligned at x 395; a 6-character text is 72 wide and starts at 323.
        sb.append("%");
        //没有加成时不显示
        if (sb.length() != 5) {
            int lianTextWidth = sb.length() * 12;
            int start = 395 - lianTextWidth;
            UIUtil.renderAlphaRect(g, 0, start, 115, lianTextWidth, 22, 60);
            FontDrawer.drawString(g, sb.toString(), start + lianTextWidth / 2, 126, 3, 7729884);
        }
    }

    @Override
    public byte[][] getSaveInfo() {
        return null;
    }

    /**
     * The hero is open to hits only when it is active, collidable and visible, its HP is not -1,
     * wudiTime is 0 or below, and it is not dead, in STAND_HURT1, in AIR_HURT, in SKILL1_1 or
     * getting up.
     */
    @Override
    public boolean canBeHurt() {
        return (property == null || property[2] != -1) && checkFlag(INFO_ACTIVE_TYPE) && checkFlag(INFO_COLLIDABLE) && !checkFlag(INFO_INVISIBLE)
                && baseInfo[3] != ST_OBJ_DIE && baseInfo[3] != ST_OBJ_STAND_HURT1 && baseInfo[3] != ST_OBJ_AIR_HURT
                && baseInfo[3] != ST_OBJ_SKILL1_1 && baseInfo[3] != ST_OBJ_UP
                && wudiTime <= 0;
    }

    @Override
    public boolean canBeChucked() {
        // States 22 to 34 cannot be thrown, on top of the same flag and HP conditions as
        // canBeHurt.
        return (property == null || property[2] != -1) && checkFlag(INFO_ACTIVE_TYPE) && checkFlag(INFO_COLLIDABLE) && !checkFlag(INFO_INVISIBLE)
                && (baseInfo[3] < 22 || baseInfo[3] > 34);
    }

    public void updataFaceAndForDir() {
        // haveAthwart is recomputed from scratch each tick. It is true when the wanted direction
        // is the exact opposite of the current one: left and right, up and down, or opposite
        // diagonals.
        haveAthwart = false;
        // Left-side orders set face 0 and right-side orders face 1; vertical orders and orders
        // that do not move keep the current face.
        switch (order) {
            case ORDER_MOVE_LEFT:
            case ORDER_MOVE_UP_LEFT:
            case ORDER_MOVE_DOWN_LEFT:
            case ORDER_RUN_LEFT:
            case ORDER_RUN_UP_LEFT:
            case ORDER_RUN_DOWN_LEFT:
                nextFace = 0;
                break;
            case ORDER_MOVE_RIGHT:
            case ORDER_MOVE_UP_RIGHT:
            case ORDER_MOVE_DOWN_RIGHT:
            case ORDER_RUN_RIGHT:
            case ORDER_RUN_UP_RIGHT:
            case ORDER_RUN_DOWN_RIGHT:
                nextFace = 1;
                break;
            default:
                break;
        }
        // Direction codes are 0 left, 1 right, 2 up, 3 down, 4 up-left, 5 up-right, 6 down-left
        // and 7 down-right. Orders other than walk and run keep the previous for_dir.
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
            default:
                break;
        }
        //目标方向与当前方向相反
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
     * 根据按键和组合指令得出当前指令
     */
    public void getActionType() {
        // Orders are frozen while cartoon slot 8 holds an effect with actionType 5, and outside
        // ST_GAME the order is always standing. Otherwise a held direction sets a walk order (up
        // before down before left before right), and completed key sequences may then replace it.
        if (CartoonControlFactory.cartoonsUnderCtrl[8] == null
                || CartoonControlFactory.cartoonsUnderCtrl[8].actionType != 5) {
            preOrder = order;
            if (CGame.gameState != CGame.ST_GAME) {
                order = ORDER_STAND;
            } else {
                int oldorderIndex = 0;
                order = ORDER_STAND;
                if (Key.IsKeyHold(65)) {
                    order = ORDER_MOVE_UP;
                } else if (Key.IsKeyHold(4098)) {
                    order = ORDER_MOVE_DOWN;
                } else if (Key.IsKeyHold(260)) {
                    order = ORDER_MOVE_LEFT;
                } else if (Key.IsKeyHold(1032)) {
                    order = ORDER_MOVE_RIGHT;
                }
                // Row i of ACTION_ORDER lists the keys of sequence i, and row i of ACTION_INFO
                // holds its state. Rows 9 to 12 need the same direction key twice and give the
                // matching run order, rows 1 to 6 give the skill orders, and rows 7 and 8 give
                // attack. A completed row (progress -1) wins if no order is set yet, or if its
                // level beats the row that set the order. A plain walk leaves oldorderIndex at row
                // 0, whose level is -1, so any completed sequence overrides walking.
                for (int i = 0; i < ACTION_INFO.length; i++) {
                    if (ACTION_INFO[i][INDEX] == -1) {
                        if (order == ORDER_STAND) {
                            order = ACTION_INFO[i][ORDER_ID];
                            oldorderIndex = i;
                            // A continuous row stays complete while its last key is held, so it
                            // produces its order again on the next tick; once the key is released,
                            // the row is reset after use. When CGame.bOneKeyAttackOn is false, a
                            // continuous attack row is turned into standing and reset, so holding
                            // attack does not repeat it.
                            if (ACTION_INFO[i][IS_CONT] == 1
                                    && Key.IsKeyHold(ACTION_ORDER[i][ACTION_ORDER[i].length - 1])) {
                                if (!CGame.bOneKeyAttackOn && ACTION_INFO[i][ORDER_ID] == ORDER_ATTACK) {
                                    order = ORDER_STAND;
                                    initActionOreder(i);
                                }
                            } else {
                                if (!CGame.bOneKeyAttackOn && ACTION_INFO[i][IS_CONT] == 1
                                        && ACTION_INFO[i][ORDER_ID] == ORDER_ATTACK) {
                                    order = ORDER_STAND;
                                }
                                initActionOreder(i);
                            }
                        } else if (ACTION_INFO[i][LEVEL] > ACTION_INFO[oldorderIndex][LEVEL]) {
                            // The displaced row is reset so its completion cannot be used again.
                            initActionOreder(oldorderIndex);
                            order = ACTION_INFO[i][ORDER_ID];
                            oldorderIndex = i;
                            if (ACTION_INFO[i][IS_CONT] == 1
                                    && Key.IsKeyHold(ACTION_ORDER[i][ACTION_ORDER[i].length - 1])) {
                                if (!CGame.bOneKeyAttackOn && ACTION_INFO[i][ORDER_ID] == ORDER_ATTACK) {
                                    order = ORDER_STAND;
                                    initActionOreder(i);
                                }
                            } else {
                                if (!CGame.bOneKeyAttackOn && ACTION_INFO[i][IS_CONT] == 1
                                        && ACTION_INFO[i][ORDER_ID] == ORDER_ATTACK) {
                                    order = ORDER_STAND;
                                }
                                initActionOreder(i);
                            }
                        }
                    } else if (ACTION_INFO[i][INDEX] >= 0) {
                        // Rows still in progress time out. TIME grows each tick, and the row
                        // resets when TIME reaches a multiple of KEY_DELAY: six ticks for a
                        // double-tap run row, one tick for the attack rows. updataActionOreder
                        // sets TIME back to 0 on each matched key.
                        ACTION_INFO[i][TIME]++;
                        if (ACTION_INFO[i][TIME] % ACTION_INFO[i][KEY_DELAY] == 0) {
                            initActionOreder(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * 重置组合指令进度，type 为 -1 时全部重置
     */
    public void initActionOreder(int type) {
        // Rows marked -2 (row 0) are never touched, so they stay disabled. A type of -1 resets
        // every other row.
        if (type == -1) {
            for (int i = 0; i < ACTION_INFO.length; i++) {
                if (ACTION_INFO[i][INDEX] != -2) {
                    ACTION_INFO[i][INDEX] = 0;
                    ACTION_INFO[i][TIME] = 0;
                }
            }
        } else {
            int index = type;
            if (ACTION_INFO[index][INDEX] != -2) {
                ACTION_INFO[index][INDEX] = 0;
                ACTION_INFO[index][TIME] = 0;
            }
        }
    }

    /**
     * For each row in progress, the row advances and its timer restarts if the next key of its
     * sequence is held, and reaching the end marks it complete (-1); otherwise the row starts
     * over. Complete and disabled rows are left for getActionType.
     */
    public void updataActionOreder() {
        for (int i = 0; i < ACTION_INFO.length; i++) {
            int index = ACTION_INFO[i][INDEX];
            if (index >= 0) {
                if (Key.IsKeyHold(ACTION_ORDER[i][index])) {
                    ACTION_INFO[i][INDEX]++;
                    ACTION_INFO[i][TIME] = 0;
                    //按键序列完成
                    if (ACTION_INFO[i][INDEX] >= ACTION_ORDER[i].length) {
                        ACTION_INFO[i][INDEX] = -1;
                    }
                } else {
                    initActionOreder(i);
                }
            }
        }
    }

    /**
     * Entering a skill state is where learning, cooldown and MP are checked and paid, and failing
     * any check re-enters ST_OBJ_STAND and returns. Entering stand attacks 1 to 3 requires
     * property[17] MP but does not spend it.
     */
    @Override
    public void setState(short state) {
        // While doFUHUOSkill is set, every state change is swallowed. Only the end of the current
        // action brings the hero back to standing, written directly into baseInfo[3] without
        // running the rest of this method.
        if (doFUHUOSkill) {
            hurtEnemyS();
            if (isActionOver()) {
                doFUHUOSkill = false;
                baseInfo[3] = ST_OBJ_STAND;
            }
        } else {
            cutInState = state;
            cutOutState = baseInfo[3];
            //由技能状态推算技能下标
            int tmpSkill = 12;
            openAll();
            preState = baseInfo[3];
            baseInfo[3] = state;
            // logicRunTime restarts for every new state; doStand's idle count, doRun's slide and
            // doGrasp's turn delay rely on this.
            logicRunTime = 0;
            setFace();
            setDir();
            // Leaving the standing state restarts the attack chain at segment 0.
            switch (preState) {
                case ST_OBJ_STAND:
                    attackId = 0;
                    break;
                default:
                    break;
            }
            switch (baseInfo[3]) {
                case ST_OBJ_MOVE:
                    seleEnemyId = -1;
                    break;
                case ST_OBJ_STAND_ATTACK1:
                    attackNumber = 0;
                    attackId = 0;
                    seleEnemyId = -1;
                    break;
                case ST_OBJ_STAND_ATTACK2:
                    attackNumber = 0;
                    attackId = 1;
                    seleEnemyId = -1;
                    break;
                case ST_OBJ_STAND_ATTACK3:
                    attackNumber = 0;
                    attackId = 2;
                    seleEnemyId = -1;
                    break;
                case ST_OBJ_STAND_ATTACK4:
                    attackNumber = 0;
                    attackId = 3;
                    seleEnemyId = -1;
                    break;
                // The skill cases fall through, each subtracting 1 from 12, so tmpSkill ends as
                // state - 11. SKILL1_1 (11) passes all twelve decrements and gives 0; SKILL2_2
                // (15) passes eight and gives 4.
                case ST_OBJ_SKILL1_1:
                    tmpSkill--;
                case ST_OBJ_SKILL1_2:
                    tmpSkill--;
                case ST_OBJ_SKILL1_3:
                    tmpSkill--;
                case ST_OBJ_SKILL2_1:
                    tmpSkill--;
                case ST_OBJ_SKILL2_2:
                    tmpSkill--;
                case ST_OBJ_SKILL2_3:
                    tmpSkill--;
                case ST_OBJ_SKILL3_1:
                    tmpSkill--;
                case ST_OBJ_SKILL3_2:
                    tmpSkill--;
                case ST_OBJ_SKILL3_3:
                    tmpSkill--;
                case ST_OBJ_SKILL4_1:
                    tmpSkill--;
                case ST_OBJ_SKILL4_2:
                    tmpSkill--;
                case ST_OBJ_SKILL4_3: {
                    tmpSkill--;
                    for_dir = getDirWithFace(baseInfo[16]);
                    setDir();
                    int needMp = skills[tmpSkill].getMpNeed();
                    // Skills cost no MP on levels 1 and 2, or when needNoHP is set.
                    if (needNoHP || CGame.curLevelID < 3) {
                        needMp = 0;
                    }
                    if (!skills[tmpSkill].hasLearn()) {
                        setState(ST_OBJ_STAND);
                        return;
                    }
                    // A skill that is still cooling down or lacks MP shows a tip and falls back to
                    // standing. The fallback setState call runs this whole method again for
                    // ST_OBJ_STAND.
                    if (skills[tmpSkill].getCDTime() != 0) {
                        CGame.tips.addElement(new GameTips(13, "技能冷却中!", baseInfo[8], baseInfo[9]));
                        setState(ST_OBJ_STAND);
                        return;
                    }
                    if (property[4] - needMp < 0) {
                        CGame.tips.addElement(new GameTips(9, -1, baseInfo[8], baseInfo[9]));
                        setState(ST_OBJ_STAND);
                        return;
                    }
                    // Pays the MP and starts the full cooldown; with needNoHP set, the cooldown is
                    // left at 0 instead. Starting a skill also grants 40 ticks of invulnerability
                    // through wudiTime.
                    addMP(-needMp);
                    CGame.sound.playSound(SoundManager.publicSoundPlayers[4], 1);
                    skills[tmpSkill].setCDTime(skills[tmpSkill].getCDMaxTime());
                    skills[tmpSkill].CDflag = 0;
                    if (needNoHP) {
                        skills[tmpSkill].setCDTime(0);
                        needNoHP = false;
                    }
                    wudiTime = 40;
                    break;
                }
                // These two hurt states set wudiTime to 0 instead of a positive value; canBeHurt
                // already refuses hits in both.
                case ST_OBJ_STAND_HURT1:
                case ST_OBJ_AIR_HURT:
                    wudiTime = 0;
                    break;
                // Lying down and dying both grant 40 ticks during which hurtBy ignores hits.
                case ST_OBJ_LIE:
                    wudiTime = 40;
                    break;
                case ST_OBJ_DIE:
                    wudiTime = 40;
                    break;
                default:
                    break;
            }
            switch (baseInfo[3]) {
                case ST_OBJ_STAND_ATTACK1:
                case ST_OBJ_STAND_ATTACK2:
                case ST_OBJ_STAND_ATTACK3:
                    isShowSkill = false;
                    // Stand attacks 1 to 3 need at least property[17] MP. The check runs after the
                    // state has already been set, and the fallback re-enters standing.
                    if (property[4] < property[PRO_OBJ_MPDELETE]) {
                        setState(ST_OBJ_STAND);
                        CGame.tips.addElement(new GameTips(9, -1, baseInfo[8], baseInfo[9]));
                        return;
                    }
                    break;
                case ST_OBJ_SKILL1_1:
                case ST_OBJ_SKILL1_2:
                case ST_OBJ_SKILL1_3:
                case ST_OBJ_SKILL2_1:
                case ST_OBJ_SKILL2_2:
                case ST_OBJ_SKILL2_3:
                case ST_OBJ_SKILL3_1:
                case ST_OBJ_SKILL3_2:
                case ST_OBJ_SKILL3_3:
                case ST_OBJ_SKILL4_1:
                case ST_OBJ_SKILL4_2:
                case ST_OBJ_SKILL4_3: {
                    // isShowSkill is raised only when the skill state is new, so re-entering the
                    // same skill does not replay the effect; paint clears it once the effect is
                    // shown.
                    if (preState != state) {
                        isShowSkill = true;
                    }
                    break;
                }
                default:
                    isShowSkill = false;
                    break;
            }
            setAction();
            // Speed comes from the new action, at twice its horizontal speed, so each state moves
            // at its own pace through moveAStepTowards.
            property[1] = (short) (getActionVX() * 2);
        }
    }

    /**
     * Selects big-map movement in action() and plain drawing in paint; intoNewLevMap sets it.
     */
    public boolean bInBigMap;

    /**
     * Mirrors CGame.totalMoney; addMoney maintains it.
     */
    public int money;
    /**
     * Experience gained since the last level; addEXP adds to it and LevelUp sets it to 0.
     */
    public int curExp;
    /**
     * States for the six skill orders when CGame.curLevelID is 2 or less; they default to skill
     * states 11 to 16.
     */
    public short[] skillSelected = {11, 12, 13, 14, 15, 16};
    /**
     * Used when CGame.curLevelID is above 2. An entry of 0 is ST_OBJ_STAND, so an unassigned slot
     * leaves the hero standing.
     */
    public short[] skillSelected1 = {0, 0, 0, 0, 0, 0};

    /*状态信息*/
    public static final int NOT_VOCATION = 2;
    public static final int NO_LEVEL = 1;
    public static final int PUT_ON_SUCC = 0;
    public static final int HAS_PUT_ON = 3;
    public static final String[] PUT_ON_RESULT = {INFO.equip[0], INFO.equip[1], INFO.equip[2], INFO.equip[3]};
    /**
     * State numbers stored in baseInfo[3]. Each one also selects the animation action with the
     * same number through ACTION_ID_MAP.
     */
    public static final byte ST_OBJ_STAND = 0;
    public static final byte ST_OBJ_MOVE = 1;
    public static final byte ST_OBJ_RUN = 2;
    public static final byte ST_OBJ_STAND_ATTACK1 = 3;
    public static final byte ST_OBJ_STAND_ATTACK2 = 4;
    public static final byte ST_OBJ_STAND_ATTACK3 = 5;
    public static final byte ST_OBJ_STAND_ATTACK4 = 6;
    public static final byte ST_OBJ_RUN_STAND_ATTACK1 = 7;
    public static final byte ST_OBJ_RUN_STAND_ATTACK2 = 8;
    public static final byte ST_OBJ_RUN_STAND_ATTACK3 = 9;
    public static final byte ST_OBJ_RUN_SKILL_SHOW = 10;

    public static final byte ST_OBJ_SKILL1_1 = 11;
    public static final byte ST_OBJ_SKILL1_2 = 12;
    public static final byte ST_OBJ_SKILL1_3 = 13;
    public static final byte ST_OBJ_SKILL2_1 = 14;
    public static final byte ST_OBJ_SKILL2_2 = 15;
    public static final byte ST_OBJ_SKILL2_3 = 16;
    public static final byte ST_OBJ_SKILL3_1 = 17;
    public static final byte ST_OBJ_SKILL3_2 = 18;
    public static final byte ST_OBJ_SKILL3_3 = 19;
    public static final byte ST_OBJ_SKILL4_1 = 20;
    public static final byte ST_OBJ_SKILL4_2 = 21;
    public static final byte ST_OBJ_SKILL4_3 = 22;

    public static final byte ST_OBJ_COLLECT = 23;
    public static final byte ST_OBJ_WAIT = 24;

    public static final byte ST_OBJ_STAND_HURT1 = 25;
    public static final byte ST_OBJ_STAND_HURT2 = 26;
    public static final byte ST_OBJ_UP_HURT = 27;
    public static final byte ST_OBJ_AIR_HURT = 28;
    public static final byte ST_OBJ_LIE = 29;
    public static final byte ST_OBJ_UP = 30;
    public static final byte ST_OBJ_DIE = 31;

    /**
     * Orders that getActionType produces each tick and that the state handlers switch on.
     */
    public static final int ORDER_STAND = 0;
    public static final int ORDER_MOVE_UP = 1;
    public static final int ORDER_MOVE_DOWN = 2;
    public static final int ORDER_MOVE_LEFT = 3;
    public static final int ORDER_MOVE_RIGHT = 4;
    public static final int ORDER_MOVE_UP_LEFT = 5;
    public static final int ORDER_MOVE_UP_RIGHT = 6;
    public static final int ORDER_MOVE_DOWN_LEFT = 7;
    public static final int ORDER_MOVE_DOWN_RIGHT = 8;
    public static final int ORDER_RUN_UP = 9;
    public static final int ORDER_RUN_DOWN = 10;
    public static final int ORDER_RUN_LEFT = 11;
    public static final int ORDER_RUN_RIGHT = 12;
    public static final int ORDER_RUN_UP_LEFT = 13;
    public static final int ORDER_RUN_UP_RIGHT = 14;
    public static final int ORDER_RUN_DOWN_LEFT = 15;
    public static final int ORDER_RUN_DOWN_RIGHT = 16;
    public static final int ORDER_JUMP = 17;
    public static final int ORDER_ATTACK = 18;
    public static final int ORDER_SKILL1 = 19;
    public static final int ORDER_SKILL2 = 20;
    public static final int ORDER_SKILL3 = 21;
    public static final int ORDER_SKILL4 = 22;
    public static final int ORDER_UP_ATTACK = 23;
    public static final int ORDER_DOWN_ATTACK = 24;

    public static final int ORDER_LEFT_ATTACK = 25;
    public static final int ORDER_RIGHT_ATTACK = 26;
    public static final int ORDER_GRASP = 29;
    public static final int ORDER_SKILL5 = 30;
    public static final int ORDER_SKILL6 = 31;

    /**
     * 当前指令
     */
    public int order;
    /**
     * 上次指令
     */
    int preOrder;

    public int AIR_DIR = -1;
    /**
     * 成绩纪录
     */
    public int[] PERSONAL_RECORD = new int[5];

    /**
     * Picks the first on-screen object, in actorInScreen order, that is on the same line, on the
     * enemy team, open to hits (type 0) or throws (type 1), and inside the attack box. Its index
     * goes into seleEnemyId; with no match, or any other type, seleEnemyId stays -1.
     */
    public boolean getCanHurtOneEnemy(int type) {
        seleEnemyId = -1;
        switch (type) {
            case 0:
                for (int i = 0; i < CGame.pActorInScreen; i++) {
                    if (CGame.objList[CGame.actorInScreen[i]] == null) {
                        continue;
                    }
                    if (!isSameLine(CGame.objList[CGame.actorInScreen[i]])) {
                        continue;
                    }
                    if (!CGame.objList[CGame.actorInScreen[i]].isEnemyTeam()) {
                        continue;
                    }
                    if (!CGame.objList[CGame.actorInScreen[i]].canBeHurt()) {
                        continue;
                    }
                    if (Tools.isRectIntersect(getAttackBox(), CGame.objList[CGame.actorInScreen[i]].getCollisionBox())) {
                        seleEnemyId = CGame.actorInScreen[i];
                        return true;
                    }
                }
                return false;
            case 1:
                for (int i = 0; i < CGame.pActorInScreen; i++) {
                    if (CGame.objList[CGame.actorInScreen[i]] == null) {
                        continue;
                    }
                    if (!isSameLine(CGame.objList[CGame.actorInScreen[i]])) {
                        continue;
                    }
                    if (!CGame.objList[CGame.actorInScreen[i]].isEnemyTeam()) {
                        continue;
                    }
                    if (!CGame.objList[CGame.actorInScreen[i]].canBeChucked()) {
                        continue;
                    }
                    if (Tools.isRectIntersect(getAttackBox(), CGame.objList[CGame.actorInScreen[i]].getCollisionBox())) {
                        seleEnemyId = CGame.actorInScreen[i];
                        return true;
                    }
                }
                return false;
        }
        return false;
    }

    /**
     * 选中的敌人在 CGame.objList 中的下标，没有为 -1
     */
    int seleEnemyId = -1;

    /**
     * Applies the hero's attack on frames that are both key frames and attack frames: first to
     * every on-screen enemy on the same line whose collision box meets the attack box, then to
     * mid-team objects through hurtMidObject. Damage is attack plus a random share, doubled on a
     * critical, raised by the combo bonus and scaled by the skill percentage.
     */
    public void hurtEnemyS() {
        if (isKeyFrame() && isAttackFrame()) {
            //所有属于探测区域内的角色都受到伤害
            int res = CGame.animations[baseInfo[6]].getAttackFrameReserve(baseInfo[7], asc[0]);
            // A frame reserve value of 7 launches a particle whose id is the frame's hurt id,
            // shifted by 16 for class 1.
            if (res == 7) {
                int transmitterId = CGame.animations[baseInfo[6]].getAttackFrameHurtID(baseInfo[7], asc[0]);
                if (property[PRO_OBJ_VOCATION] == 1) {
                    transmitterId = transmitterId + 16;
                }
                XParticle.creatParticle((short) transmitterId, this);
            }
            // Run attacks charge property[17] MP on each hit frame. Without enough MP only a tip
            // appears, and the hit still goes ahead.
            if (baseInfo[3] == ST_OBJ_RUN_STAND_ATTACK1 ||
                    baseInfo[3] == ST_OBJ_RUN_STAND_ATTACK2 ||
                    baseInfo[3] == ST_OBJ_RUN_STAND_ATTACK3) {
                if (property[4] < property[PRO_OBJ_MPDELETE]) {
                    CGame.tips.addElement(new GameTips(9, -1, baseInfo[8], baseInfo[9]));
                } else {
                    addMP(-property[PRO_OBJ_MPDELETE]);
                }
            }
            // ishurt is reset here; any hit that lands sets it, including hits from hurtMidObject
            // called at the end.
            ishurt = false;
            for (int i = 0; i < CGame.pActorInScreen; i++) {
                XObject obj = CGame.objList[CGame.actorInScreen[i]];
                if (obj == null) {
                    continue;
                }
                if (!isSameLine(obj)) {
                    continue;
                }
                if (!obj.isEnemyTeam()) {
                    continue;
                }
                if (!obj.canBeHurt()) {
                    continue;
                }
                if (Tools.isRectIntersect(getAttackBox(), obj.getCollisionBox())) {
                    //PK时的重击操作
                    if (!(this instanceof XPKHero) && obj instanceof XPKHero) {
                        // A normal hero hitting a PK hero uses pkHurt, and a PK hero's own attacks
                        // are handed to XPKHero.hurtHero.
                        pkHurt(obj, res);
                    } else if (this instanceof XPKHero) {
                        ((XPKHero) this).hurtHero(false);
                    } else {
                        //被攻击者是否格挡，攻击中的对象格挡几率降低
                        boolean canRecovery = false;
                        // Block test: a target in states 3 to 7 passes a third of its property[13]
                        // to Tools.isHappened, and any other target passes the full value. A
                        // property[13] of 30 gives 10 for an attacking target and 30 otherwise.
                        if ((obj.baseInfo[3] == 3 || obj.baseInfo[3] == 4 || obj.baseInfo[3] == 5
                                || obj.baseInfo[3] == 6 || obj.baseInfo[3] == 7)
                                && Tools.isHappened(obj.property[13] / 3, 100) || obj.baseInfo[3] != 3
                                && obj.baseInfo[3] != 4 && obj.baseInfo[3] != 5 && obj.baseInfo[3] != 6
                                && obj.baseInfo[3] != 7 && Tools.isHappened(obj.property[13], 100)) {
                            canRecovery = true;
                            if (obj instanceof XEnemy) {
                                XEnemy e = (XEnemy) obj;
                                //空中不能格挡
                                if (e.baseInfo[9] != e.hurtHappendY) {
                                    // An enemy above its own ground line cannot block; it takes
                                    // attack plus Tools.getRandomInt(10) percent of attack
                                    // directly.
                                    canRecovery = false;
                                    int randomAtt = Tools.getRandomInt(10) * property[6] / 100;
                                    int resultAtt = randomAtt + property[6];
                                    obj.hurtBy(this, resultAtt);
                                    ishurt = true;
                                }
                            }
                            // A successful block puts the target in state 9 and shows effect 54
                            // forty pixels above it.
                            if (canRecovery) {
                                obj.setState((short) 9);
                                CartoonControlFactory.addACartoonControl(CGame.effectAniID, (short) 54, obj.baseInfo[8],
                                        obj.baseInfo[9] - 40, (byte) 1);
                            }
                        }
                        if (!canRecovery) {
                            // An unblocked target turns toward the hero. Bosses and destructibles
                            // keep their state; other targets show a strike effect if they were
                            // attacking, then take a hurt state.
                            obj.for_dir = getLeftOrRight(obj.baseInfo[8], baseInfo[8]);
                            if (!(obj instanceof XBOSS) && !(obj instanceof XDestructible)) {
                                if (obj.baseInfo[3] == 3 || obj.baseInfo[3] == 4 || obj.baseInfo[3] == 5
                                        || obj.baseInfo[3] == 6 || obj.baseInfo[3] == 7) {
                                    CartoonControlFactory.addACartoonControl(CGame.effectAniID,
                                            (short) (Tools.getRandomInt(3) + 37), 200, 120, 0, 0, 0, 0, null, (byte) 1);
                                }
                                // A target in state 12 gets its next state from the hero's frame
                                // hurt id: 0 or 4 give 13, 1 gives 11, 2 gives 15 and any other
                                // value gives 0. Any other target gets state hurt id + 10.
                                if (obj.baseInfo[3] == 12) {
                                    short airHurtState = 0;
                                    switch (getAttackFrameHurtID()) {
                                        case 0:
                                        case 4:
                                            airHurtState = 13;
                                            break;
                                        case 1:
                                            airHurtState = 11;
                                            break;
                                        case 2:
                                            airHurtState = 15;
                                            break;
                                        default:
                                            break;
                                    }
                                    obj.setState(airHurtState);
                                } else {
                                    obj.setState((short) (getAttackFrameHurtID() + 10));
                                }
                            }

                            // Base damage is attack plus Tools.getRandomInt(10) percent of it;
                            // attack 200 with a roll of 5 gives 210.
                            int randomAtt = (Tools.getRandomInt(10)) * property[6] / 100;
                            int resultAtt = property[6] + randomAtt;
                            //判断攻击是否会暴击
                            int doubleHappen = property[8];
                            doubleHappendX = obj.baseInfo[8];
                            doubleHappendY = obj.baseInfo[9];
                            // property[8] is the critical value passed to Tools.isHappened. A
                            // critical doubles the damage and records the target position for
                            // paint's effect, while a normal hit shows one of the hit effects
                            // straight away.
                            if (Tools.isHappened(doubleHappen)) {
                                resultAtt <<= 1;
                                isDouble = true;
                                isNormal = false;

                                if (obj instanceof XEnemy) {
                                    ((XEnemy) obj).isHurtDouble = true;
                                }

                            } else {
                                isDouble = false;
                                isNormal = true;
                                int effRandom = Tools.getRandomInt(6) + 31;
                                CartoonControlFactory.addACartoonControl(CGame.effectAniID, (short) (effRandom), doubleHappendX, doubleHappendY, (byte) 1);

                                if (obj instanceof XEnemy) {
                                    ((XEnemy) obj).isHurtDouble = false;
                                }

                            }

                            //判断连击得暴击参数
                            int lian = hurtNumber / HURTBASETIME;
                            // Combo bonus by count: +5% from 20 hits, +20% from 50, +50% from 100
                            // and +100% from 150; from 200, damage is multiplied by 150/100. At 60
                            // hits, 210 becomes 252.
                            if (lian >= 200) {
                                resultAtt = resultAtt * 150 / 100;
                            } else if (lian >= 150) {
                                resultAtt += resultAtt;
                            } else if (lian >= 100) {
                                resultAtt += resultAtt * 50 / 100;
                            } else if (lian >= 50) {
                                resultAtt += resultAtt * 20 / 100;
                            } else if (lian >= 20) {
                                resultAtt += resultAtt * 5 / 100;
                            }
                            //技能附加的伤害百分比
                            if (baseInfo[3] >= 11 && baseInfo[3] <= 22) {
                                // In skill states 11 to 22, damage becomes a percentage of itself
                                // taken from slot 2 of the skill's changePro result; 210 at 150
                                // gives 315.
                                resultAtt = skills[baseInfo[3] - 11].changePro(skills[baseInfo[3] - 11].level, true, false)[2]
                                        * resultAtt / 100;
                            }
                            // After the hit, a frame reserve above 4 shakes the screen and the
                            // combo grows by 50. A carried pet whose property[14] is not 3 adds 2
                            // more, or 3 once its property[0] reaches 6, and the combo timer
                            // restarts.
                            obj.hurtBy(this, resultAtt);
                            if (res > 4) {
                                CGame.setSysShakeScreen(5, 400);
                            }
                            ishurt = true;
                            hurtNumber += HURTBASETIME;
                            if (carryPet != null && carryPet.property[14] != 3) {
                                if (carryPet.property[0] < 6) {
                                    this.hurtNumber += 2;
                                } else {
                                    this.hurtNumber += 3;
                                }
                            }
                            showHurtTime = 0;
                        }
                    }
                }
            }
            // Hit sounds start at id 4, and misses use ids from 0 or, when the roll is under 20, a
            // shared sound player.
            if (ishurt) {
                CGame.sound.playSound(Tools.getRandomInt(3) + 4, 1);
            } else {
                if (Tools.getRandomInt(100) >= 20) {
                    CGame.sound.playSound(Tools.getRandomInt(3) + 0, 1);
                } else {
                    CGame.sound.playSound(SoundManager.publicSoundPlayers[2], 1);
                }
            }
            hurtMidObject();
        }
    }

    /**
     * Follows the same steps as the enemy branch of hurtEnemyS, for a PK hero target, with three
     * differences: the hurt state is hurt id + 25, a target in the air is hit on the block path,
     * and skill damage adds a percentage of base attack instead of scaling the total.
     */
    public void pkHurt(XObject obj, int res) {
        boolean canRecovery = false;
        boolean objIsAttack;
        if (obj.baseInfo[3] != ST_OBJ_STAND_ATTACK1
                && obj.baseInfo[3] != ST_OBJ_STAND_ATTACK2
                && obj.baseInfo[3] != ST_OBJ_STAND_ATTACK3
                && obj.baseInfo[3] != ST_OBJ_STAND_ATTACK4
                && obj.baseInfo[3] != ST_OBJ_RUN_STAND_ATTACK1
                && obj.baseInfo[3] != ST_OBJ_RUN_STAND_ATTACK2
                && obj.baseInfo[3] != ST_OBJ_RUN_STAND_ATTACK3) {
            objIsAttack = false;
        } else {
            objIsAttack = true;
        }
        if (objIsAttack && Tools.isHappened(obj.property[13] / 3, 100)
                || !objIsAttack && Tools.isHappened(obj.property[13], 100)) {
            canRecovery = true;
            // The target is cast to XHero so its y can be compared with its own ground line; a
            // target above that line cannot block and takes a plain hit here.
            XHero e = (XHero) obj;
            if (e.baseInfo[9] != e.hurtHappendY) {
                canRecovery = false;
                int randomAtt = (Tools.getRandomInt(10)) * property[6] / 100;
                int resultAtt = randomAtt + property[6];
                obj.hurtBy(this, resultAtt);
                if (res > 4) {
                    CGame.setSysShakeScreen(5, 400);
                }
                ishurt = true;
            }
            if (canRecovery) {
                CartoonControlFactory.addACartoonControl(CGame.effectAniID, (short) 54, obj.baseInfo[8], obj.baseInfo[9] - 40, (byte) 1);
            }
        }

        if (!canRecovery) {
            obj.for_dir = getLeftOrRight(obj.baseInfo[8], baseInfo[8]);
            if (objIsAttack) {
                CartoonControlFactory.addACartoonControl(CGame.effectAniID, (short) (Tools.getRandomInt(3) + 37), 200, 120, 0, 0, 0, 0, null, (byte) 1);
            }
            // Hero hurt states start at 25 (ST_OBJ_STAND_HURT1), so a hurt id of 0 gives
            // STAND_HURT1.
            obj.setState((short) (getAttackFrameHurtID() + 25));
            int randomAtt = (Tools.getRandomInt(10)) * property[6] / 100;
            int resultAtt = property[6] + randomAtt;
            //判断攻击是否会暴击
            int doubleHappen = property[8];
            doubleHappendX = obj.baseInfo[8];
            doubleHappendY = obj.baseInfo[9];
            if (Tools.isHappened(doubleHappen)) {
                resultAtt <<= 1;
                isDouble = true;
                isNormal = false;
            } else {
                isDouble = false;
                isNormal = true;
                int effRandom = Tools.getRandomInt(6) + 31;
                CartoonControlFactory.addACartoonControl(CGame.effectAniID, (short) (effRandom), doubleHappendX, doubleHappendY, (byte) 1);
            }
            //判断连击得暴击参数
            int lian = hurtNumber / HURTBASETIME;
            if (lian >= 200) {
                resultAtt = resultAtt * 150 / 100;
            } else if (lian >= 150) {
                resultAtt += resultAtt;
            } else if (lian >= 100) {
                resultAtt += resultAtt * 50 / 100;
            } else if (lian >= 50) {
                resultAtt += resultAtt * 20 / 100;
            } else if (lian >= 20) {
                resultAtt += resultAtt * 5 / 100;
            }
            //技能附加的伤害百分比
            if (baseInfo[3] >= 11 && baseInfo[3] <= 22) {
                // The skill bonus adds attack * percent / 100; attack 200 at 150 adds 300.
                short[] c_t = skills[baseInfo[3] - 11].changePro(skills[baseInfo[3] - 11].level, true, false);
                resultAtt += (property[6] * c_t[2] / 100);
            }
            obj.hurtBy(this, resultAtt);
            if (res > 4) {
                CGame.setSysShakeScreen(5, 400);
            }
            ishurt = true;
            // Unlike hurtEnemyS, this gives no pet bonus to the combo and does not restart the
            // combo timer.
            hurtNumber += HURTBASETIME;
        }
    }

    /**
     * 累计受到的伤害
     */
    public int totalHurt;

    @Override
    public boolean hurtBy(XObject attacker, int addAtt) {
        // Hits are ignored while the hero is invisible or wudiTime is above 0, and false is
        // returned.
        if (checkFlag(INFO_INVISIBLE)) {
            return false;
        }
        if (wudiTime > 0) {
            return false;
        }

        // The knock-back speeds come from the hero's current action, which pkHurt sets just before
        // calling here. The first non-zero vertical speed starts the knock-back that action()
        // plays and records the ground line it returns to.
        speedZ = (short) getActionVY();
        speedAZ = (short) getActionAY();
        if (!beHurt && speedZ != 0) {
            beHurt = true;
            speedZLogicRuntime = 0;
            baseInfo[4] = 100;
            hurtHappendY = baseInfo[9];
        }

        // Damage is attack minus defence (property[7]). When that is 0 or less,
        // Tools.getRandomInt(6) is used instead, as for an attack of 120 against defence 150.
        int demage = addAtt - property[7];
        if (demage <= 0) {
            demage = Tools.getRandomInt(6);
        }
        // On levels 1 and 2 a normal hero takes no damage, while PK heroes still do.
        if (CGame.curLevelID < 3 && !(this instanceof XPKHero)) {
            demage = 0;
        }
        // While CGame.systemVariates[44] is positive, a hit larger than the remaining HP leaves 1
        // HP instead; HP 30 hit for 50 ends at 1.
        if (CGame.systemVariates[44] > 0 && property[2] < demage) {
            property[2] = 1;
        } else {
            property[2] -= demage;
        }
        // totalHurt adds up the damage after all adjustments, including the 0 on early levels.
        totalHurt += demage;

        CGame.tips.addElement(new GameTips(13, demage, baseInfo[8] - 20, baseInfo[9]));

        // Reaching 0 HP enters the death state and sets flag bit 16384.
        if (property[2] <= 0) {
            setState(ST_OBJ_DIE);
            setFlag(16384);
        }

        // Being hit releases any held enemy and returns it to state 0.
        if (seleEnemyId != -1) {
            CGame.objList[seleEnemyId].setState((short) (0));
            seleEnemyId = -1;

        }

        if (!(this instanceof XPKHero)) {
            CGame.isHurt = true;
        }
        return true;
    }

    /**
     * 按照固定值扣血
     */
    public void hurt(int attack) {
        // Fixed damage that ignores defence, invulnerability and the early-level rule; only
        // invisibility blocks it.
        if (checkFlag(INFO_INVISIBLE)) {
            return;
        }
        property[2] -= attack;

        if (property[2] <= 0) {
            setState(ST_OBJ_DIE);
            setFlag(16384);
        }
    }

    /**
     * Mid-team objects other than pets, on the same line and touched by the attack box, get (frame
     * reserve - 1) * 20 passed to their hurtBy, whatever the hero's stats; a reserve of 3 passes
     * 40.
     */
    public void hurtMidObject() {
        for (int i = 0; i < CGame.pActorMidTeam; i++) {
            XObject obj = CGame.objList[CGame.actorMidTeam[i]];
            if (obj == null) {
                continue;
            }
            if (obj instanceof CPet) {
                continue;
            }

            if (!isSameLine(obj)) {
                continue;
            }
            if (!obj.canBeHurt()) {
                continue;
            }
            if (Tools.isRectIntersect(getAttackBox(), obj.getCollisionBox())) {
                int res = CGame.animations[baseInfo[6]].getAttackFrameReserve(baseInfo[7], asc[0]);
                obj.hurtBy(this, (res - 1) * 20);
                int effRandom = Tools.getRandomInt(6) + 31;
                CartoonControlFactory.addACartoonControl(CGame.effectAniID, (short) (effRandom), obj.baseInfo[8], obj.baseInfo[9], (byte) 1);
                ishurt = true;
            }
        }
    }

    /**
     * 英雄是否处于攻击状态
     */
    public boolean isAttacking() {
        // True for the stand and run attack states and for all twelve skill states.
        return baseInfo[3] == ST_OBJ_STAND_ATTACK1
                || baseInfo[3] == ST_OBJ_STAND_ATTACK2
                || baseInfo[3] == ST_OBJ_STAND_ATTACK3
                || baseInfo[3] == ST_OBJ_STAND_ATTACK4
                || baseInfo[3] == ST_OBJ_RUN_STAND_ATTACK1
                || baseInfo[3] == ST_OBJ_RUN_STAND_ATTACK2
                || baseInfo[3] == ST_OBJ_RUN_STAND_ATTACK3
                || baseInfo[3] == ST_OBJ_SKILL1_1
                || baseInfo[3] == ST_OBJ_SKILL1_2
                || baseInfo[3] == ST_OBJ_SKILL1_3
                || baseInfo[3] == ST_OBJ_SKILL2_1
                || baseInfo[3] == ST_OBJ_SKILL2_2
                || baseInfo[3] == ST_OBJ_SKILL2_3
                || baseInfo[3] == ST_OBJ_SKILL3_1
                || baseInfo[3] == ST_OBJ_SKILL3_2
                || baseInfo[3] == ST_OBJ_SKILL3_3
                || baseInfo[3] == ST_OBJ_SKILL4_1
                || baseInfo[3] == ST_OBJ_SKILL4_2
                || baseInfo[3] == ST_OBJ_SKILL4_3;
    }

    /**
     * 被攻击时相关变量
     */
    public int hurtNumber = 0;

    public void setSpeed(short speed) {
        property[1] = speed;
    }

    /**
     * Allowed below level 120, and below 60 when isBuyLevel[8] is false. Stats are not rebuilt:
     * the formula is evaluated at the old and the new level, and each difference is added to the
     * current value, so equipment and skill contributions stay as they were.
     */
    public void LevelUp(int num) {
        if ((MessageQQ.isBuyLevel[8] || property[0] < 60) && property[0] < 120) {
            short[] old = new short[PRO_BASIC_LEN];
            int i;
            for (i = 0; i < PRO_BASIC_LEN; i++) {
                if (i != PRO_INDEX_EXP_NEED) {
                    old[i] = (short) getRoleFormulaParam(i, -1, -1);
                }
            }

            property[0] += num;
            short[] now = new short[PRO_BASIC_LEN];
            for (i = 0; i < PRO_BASIC_LEN; i++) {
                int temp = getRoleFormulaParam(i, -1, -1);
                if (i == PRO_INDEX_EXP_NEED) {
                    curNeedExp = temp;
                } else {
                    now[i] = (short) temp;
                }
            }
            // With formula max HP of 300 at level 4 and 340 at level 5, property[3] gains 40 on
            // top of its current value.
            property[PRO_LUCKY] += now[PRO_INDEX_LUCK] - old[PRO_INDEX_LUCK];
            property[3] += now[PRO_INDEX_MAX_HP] - old[PRO_INDEX_MAX_HP];
            property[5] += now[PRO_INDEX_MAX_MP] - old[PRO_INDEX_MAX_MP];
            property[6] += now[PRO_INDEX_ATT] - old[PRO_INDEX_ATT];
            property[7] += now[PRO_INDEX_DEF] - old[PRO_INDEX_DEF];

            // Attack and defence also grow by the change in their up-percentage, applied to the
            // already-raised value; attack 100 with attack-up rising from 10 to 12 gains 2.
            property[6] += property[6] * (now[PRO_INDEX_ATT_UP] - old[PRO_INDEX_ATT_UP]) / 100;
            property[7] += property[7] * (now[PRO_INDEX_DEF_UP] - old[PRO_INDEX_DEF_UP]) / 100;

            property[8] += now[PRO_INDEX_DOUBLE] - old[PRO_INDEX_DOUBLE];
            property[PRO_EVADE] += now[PRO_INDEX_EVADE] - old[PRO_INDEX_EVADE];
            // Leftover experience is dropped: curExp goes to 0 even when it exceeded curNeedExp.
            // property[11] rises by 2 and the free attribute points by 5 per level.
            curExp = 0;
            property[11] += num * 2;
            property[PRO_PROPERTY_POINTS] += num * 5;
            CGame.showExp = 0;
            isLevelUp = true;
            // The level-up path of updatePro refills HP and MP to the new maximum values.
            updatePro(TYPE_LEVEL_UP, false);
        }
    }

    /**
     * 跟随的宠物
     */
    public CPet carryPet = null;
    /**
     * Counter for pet keys. addAPet gives key addPetIndex + 2, so the first pet gets 3, and the
     * counter is never lowered.
     */
    public int addPetIndex = 1;

    /**
     * Tasks are kept as decimal strings, and a duplicate is ignored.
     */
    public final void addTask(int mid) {
        if (!vTask.contains(String.valueOf(mid))) {
            vTask.addElement(String.valueOf(mid));
        }
    }

    /**
     * Suit types 0 to 5 map to achievement ids 11 to 16 under record type 3.
     */
    public static void achievementSuit(int suitType) {
        switch (suitType) {
            case 0:
                Achievement.updatePersonalRecord((byte) 3, 11);
                break;
            case 1:
                Achievement.updatePersonalRecord((byte) 3, 12);
                break;
            case 2:
                Achievement.updatePersonalRecord((byte) 3, 13);
                break;
            case 3:
                Achievement.updatePersonalRecord((byte) 3, 14);
                break;
            case 4:
                Achievement.updatePersonalRecord((byte) 3, 15);
                break;
            case 5:
                Achievement.updatePersonalRecord((byte) 3, 16);
                break;
        }
    }

    public short getWeaponCount(CGoods goods) {
        return this.getWeaponCount(goods.getType(), goods.getDataID());
    }

    /**
     * For type 1, counts the equipment entries with this data id, since each piece is its own
     * entry. For any other type, returns the stack size (property[2]) of the first item found with
     * that id, or 0 if there is none.
     */
    public short getWeaponCount(int type, int id) {
        short count = 0;
        Enumeration e;
        CGoods g;

        switch (type) {
            case 1:
                e = this.hsEquipList.elements();
                while (e.hasMoreElements()) {
                    g = (CGoods) e.nextElement();
                    if (g.getDataID() == id) {
                        count++;
                    }
                }
                break;
            default:
                e = this.hsItemList.elements();
                while (e.hasMoreElements()) {
                    g = (CGoods) e.nextElement();
                    if (g.getDataID() == id) {
                        count = g.property[2];
                        break;
                    }
                }
                break;
        }

        return count;
    }

    public boolean dropAEquip(int key, int count) {
        if (count < 0) {
            return false;
        }
        CGoods equip = (CGoods) hsEquipList.get(String.valueOf(key));
        //已穿戴的装备不能丢弃
        if (equip == null || equip.property[6] == 1) {
            // Worn pieces (property[6] of 1) and unknown keys are refused. The stack shrinks by
            // count and the entry is removed when nothing would remain; a count of 0 leaves it
            // unchanged and still returns true.
            return false;
        }
        int num = equip.property[2] - count;
        if (num > 0) {
            equip.property[2] = (short) num;
        } else {
            hsEquipList.remove(String.valueOf(key));
        }
        return true;
    }

    /**
     * type is a property slot from 22 to 26, which is resolved to its equipsPart entry; index
     * picks the position within that entry.
     */
    public int getEquipPartKey(int type, int index) {
        int partIndex = property[type];
        int[] parts = equipsPart[partIndex];
        return parts[index];
    }

    public boolean dropAEquip(CGoods equip, int count) {
        return equip == null ? false : dropAEquip(equip.getKey(), count);
    }

    /**
     * Returns the affected values of the piece currently worn in the same type and position as
     * item (item's property[11]), for comparison with item. An empty position gives a zero array.
     */
    public short[] getChangeInfo(CGoods item) {
        int proIndex = -1;
        switch (item.getDetailType()) {
            case 0:
                proIndex = PRO_INDEX_WEAPON;
                break;
            case 1:
                proIndex = PRO_INDEX_LORICAE;
                break;
            case 2:
                proIndex = PRO_INDEX_SHOES;
                break;
            case 3:
                proIndex = PRO_INDEX_RING;
                break;
            case 4:
                proIndex = PRO_INDEX_JADE;
                break;
        }
        short[] resultPro = new short[PRO_BASIC_LEN];
        int partIndex = property[proIndex];
        int[] parts = equipsPart[partIndex];
        int partId = item.property[11];
        if (proIndex != -1) {
            CGoods equip = (CGoods) hsEquipList.get(String.valueOf(parts[partId]));
            if (equip != null) {
                resultPro = equip.getAffectedPro();
            }
        }
        return resultPro;
    }

    /**
     * Refuses null and a seventh pet.
     */
    public boolean addAPet(CPet pet) {
        if (pet == null || hsPetList.size() >= 6) {
            return false;
        }
        pet.key = addPetIndex + 2;
        hsPetList.put(pet.key + "", pet);
        addPetIndex++;
        return true;
    }

    public void disbandPet() {
        if (carryPet != null) {
            carryPet.isCarryOn = false;
            carryPet.clearFlag(INFO_ACTIVE_TYPE);
            carryPet.clearFlag(INFO_COLLIDABLE);
            carryPet.setFlag(INFO_INVISIBLE);
            carryPet = null;
        }
    }

    /**
     * 保证宠物处于激活状态
     */
    public void checkPet() {
        // If the pet's actor slot no longer holds a CPet, the pet is put back into a free slot
        // from CGame.getExtendActorID; if none is free, the method returns and the pet stays
        // inactive. Otherwise the pet is made visible, active and collidable, set to standing and
        // placed 10 pixels above the hero.
        if (carryPet != null) {
            if (carryPet.baseInfo[1] >= CGame.objList.length || !(CGame.objList[carryPet.baseInfo[1]] instanceof CPet)) {
                int actorID = CGame.getExtendActorID();
                if (actorID == -1) {
                    return;
                }
                CGame.objList[actorID] = carryPet;
                carryPet.baseInfo[1] = (short) actorID;
            }
            carryPet.clearFlag(INFO_INVISIBLE);
            carryPet.isCarryOn = true;
            if (!carryPet.checkFlag(INFO_ACTIVE_TYPE)) {
                carryPet.setFlag(INFO_ACTIVE_TYPE);
            }
            if (!carryPet.checkFlag(INFO_COLLIDABLE)) {
                carryPet.setFlag(INFO_COLLIDABLE);
            }
            carryPet.setState(CPet.PET_ST_STAND);
            //更新宠物的位置
            carryPet.setXY(baseInfo[8], (short) (baseInfo[9] - 10));
        }
    }

    /**
     * A pet that is already carried is refused. Any current pet is dismissed first, so only one
     * pet follows the hero.
     */
    public boolean carryAPet(CPet pet) {
        if (pet == null) {
            return false;
        }

        if (pet.isCarryOn) {
            return false;
        }

        if (carryPet != null) {
            disbandPet();
        }
        carryPet = pet;
        checkPet();
        return true;
    }

    /**
     * The carried pet cannot be dropped; other pets leave hsPetList and are hidden.
     */
    public boolean dropAPet(CPet pet) {
        if (pet.isCarryOn) {
            return false;
        }

        hsPetList.remove(pet.key + "");
        pet.isCarryOn = false;
        pet.setFlag(INFO_INVISIBLE);
        return true;
    }

    /**
     * 相关道具
     * 生命
     */
    @Override
    public void addHP(int deltaHP) {
        // A change of zero skips both the update and the tip; any other change shows a tip and
        // then calls adjustHPMP.
        if (deltaHP == 0) {
            return;
        }
        property[2] += deltaHP;
        CGame.tips.addElement(new GameTips(0, deltaHP, baseInfo[8], baseInfo[9]));
        adjustHPMP();
    }

    /**
     * 魔法
     */
    public void addMP(int deltaMP, boolean giveATip) {
        // The tip is optional, and adjustHPMP runs after every change.
        property[4] += deltaMP;
        if (giveATip) {
            CGame.tips.addElement(new GameTips(1, deltaMP, baseInfo[8], baseInfo[9]));
        }
        adjustHPMP();
    }

    /**
     * 经验
     */
    public void addEXP(int deltaEXP) {
        // No experience is gained at exactly level 60 without isBuyLevel[8], or at level 120;
        // isBuyLevel[3] doubles every gain.
        if (!MessageQQ.isBuyLevel[8] && property[0] == 60) {
            return;
        }
        if (property[0] == 120) {
            return;
        }
        if (MessageQQ.isBuyLevel[3]) {
            curExp += deltaEXP * 2;
        } else {
            curExp += deltaEXP;
        }
    }

    /**
     * 金币增加
     */
    public void addMoney(int deltaMoney, Goods gs) {
        // Only gains show a tip, and the achievement record receives the new CGame.totalMoney.
        addMoney(deltaMoney);
        if (deltaMoney > 0) {
            CGame.tips.addElement(new GameTips(3, "+ " + deltaMoney + "金币", baseInfo[8], baseInfo[9], gs));
        }
        //更新成绩
        Achievement.updatePersonalRecord((byte) 2, CGame.totalMoney);
    }

    @Override
    public void addMoney(int deltaMoney) {
        // money is first raised to property[10] if it was lower. CGame.totalMoney holds the real
        // amount, and property[10] mirrors it capped at 32767 because it is a short; a total of
        // 40000 gives property[10] 32767 and money 40000.
        if (money < property[10]) {
            money = property[10];
        }
        CGame.totalMoney += deltaMoney;
        if (CGame.totalMoney < Integer.MAX_VALUE) {
            if (CGame.totalMoney <= 32767) {
                property[10] = (short) CGame.totalMoney;
            } else {
                property[10] = 32767;
            }
            money = CGame.totalMoney;
        } else {

            money = Integer.MAX_VALUE;
        }
    }

    /**
     * 增加物品
     */
    public boolean addAEquip(CGoods goods, boolean giveATip, Goods gs) {
        // Each new piece gets a key above every key already held for the same data id: its
        // property[3] is raised by that highest key plus 100, or by 100 alone if there is none,
        // and its count is set to 1.
        int curMax = 0;
        Enumeration e = hsEquipList.elements();
        while (e.hasMoreElements()) {
            CGoods g = (CGoods) e.nextElement();
            if (g.getDataID() == goods.getDataID()) {
                if (g.getKey() > curMax) {
                    curMax = g.getKey();
                }
            }
        }

        goods.property[3] += (curMax + 100);
        goods.property[2] = 1;

        hsEquipList.put(String.valueOf(goods.getKey()), goods);
        if (giveATip) {
            CGame.tips.addElement(new GameTips(5, goods.getName(), baseInfo[8], baseInfo[9], gs));
        }

        //更新装备成就信息
        String pre = goods.getDescPredigest();
        // Only non-weapon pieces with a description number take part in suit achievements, and
        // that number must parse as an int.
        if (pre.trim().equals("") ||
                goods.getDetailType() == 0) {
            return true;
        }

        int[] id = new int[]{Integer.parseInt(pre)};
        if (checkSuit(id)) {
            achievementSuit(id[0]);
        }
        return true;
    }

    /**
     * 测试装备能否穿上
     */
    public int testEquipOn(CGoods equip) {
        // A worn piece reports HAS_PUT_ON. Otherwise the piece's property[1] must appear in this
        // class's row of Data.CLASS_EQUIP_USED, and then the hero's level must reach
        // equip.getInfo(2).
        if (equip.property[6] == 1) {
            return HAS_PUT_ON;
        }
        boolean tmp = false;
        short[] weaponCanPutOn = Data.CLASS_EQUIP_USED[property[PRO_OBJ_VOCATION]];
        for (int i = 0; i < weaponCanPutOn.length; i++) {
            short weaponID = Data.CLASS_EQUIP_USED[property[PRO_OBJ_VOCATION]][i];
            if (equip.property[1] == weaponID) {
                tmp = true;
            } else {
                tmp = false;
            }
            if (tmp) {
                break;
            }
        }
        if (tmp) {
            return property[0] < equip.getInfo(2)
                    ? NO_LEVEL
                    : PUT_ON_SUCC;
        } else {
            return NOT_VOCATION;
        }
    }

    public int putOnEquip(int key) {
        CGoods equip = (CGoods) hsEquipList.get(String.valueOf(key));

        int proIndex = -1;
        // Records the data id being put on before any old piece comes off, so putOffEquip and the
        // appearance code below can recognise a swap between identical pieces and leave the look
        // unchanged.
        swapGoodID = -1;
        curGoodID = -2;
        curGoodID = equip.getDataID();
        switch (equip.getDetailType()) {
            case 0:
                proIndex = PRO_INDEX_WEAPON;
                break;
            case 1:
                proIndex = PRO_INDEX_LORICAE;
                break;
            case 2:
                proIndex = PRO_INDEX_SHOES;
                break;
            case 3:
                proIndex = PRO_INDEX_RING;
                break;
            case 4:
                proIndex = PRO_INDEX_JADE;
                break;
        }

        int partIndex = property[proIndex];
        int parts[] = equipsPart[partIndex];

        // A single slot replaces any worn piece and sets the type's level slot to this piece's
        // level.
        if (parts.length == 1) {
            if (parts[0] != -1) {
                //替换之前的装备
                swapGoodKey = parts[0];
                swapGoodID = ((CGoods) hsEquipList.get(String.valueOf(parts[0]))).getDataID();
                putOffEquip(parts[0]);
            }
            parts[0] = (short) key;
            equip.property[11] = 0;
            property[proIndex + 5] = equip.property[4];
        } else {
            // The jade slot fills position 0, then position 1, and when both are taken it replaces
            // position 0. The level slot adds this piece's level.
            if (parts[0] == -1) {
                parts[0] = (short) key;
                equip.property[11] = 0;
            } else {
                if (parts[1] == -1) {
                    parts[1] = (short) key;
                    equip.property[11] = 1;
                } else {
                    //替换之前的装备
                    swapGoodID = ((CGoods) hsEquipList.get(String.valueOf(parts[0]))).getDataID();
                    putOffEquip(parts[0]);
                    parts[0] = (short) key;
                    equip.property[11] = 0;
                }
            }
            property[proIndex + 5] += equip.property[4];
        }

        // addProperty (index, value) pairs raise attributes: 0 strength, 1 dexterity, 2 endurance,
        // 3 precision. Other indices are ignored.
        short[] pro = equip.addProperty;
        if (pro != null) {
            for (int n = 0; n < pro.length; n += 2) {
                int index = pro[n];
                int value = pro[n + 1];

                switch (index) {
                    case 0:
                        property[PRO_STRENGTH] += value;
                        break;
                    case 1:
                        property[PRO_DEXTERITY] += value;
                        break;
                    case 2:
                        property[PRO_ENDURANCE] += value;
                        break;
                    case 3:
                        property[PRO_PRECISION] += value;
                        break;
                }
            }
        }
        // All five resistances are reset and then set from this piece alone: pair index 0 goes to
        // burn, 1 to frozen, 2 to poison, 3 to dizziness and 4 to slow.
        for (int i = 0; i < 5; i++) {
            property[PRO_SLOW + i] = 0;
        }
        short[] pro1 = equip.resistanceProperty;
        if (pro1 != null) {
            for (int n = 0; n < pro1.length; n += 2) {
                int index = pro1[n];
                int value = pro1[n + 1];

                switch (index) {
                    case 0:
                        property[PRO_BURN] += value;
                        break;
                    case 1:
                        property[PRO_FROZEN] += value;
                        break;
                    case 2:
                        property[PRO_POISON] += value;
                        break;
                    case 3:
                        property[PRO_DIZZINESS] += value;
                        break;
                    case 4:
                        property[PRO_SLOW] += value;
                        break;
                }
            }
        }
        // The full recompute runs with resistance on, and then the piece is marked as worn in
        // property[6].
        updatePro(TYPE_EQUIP, true);
        equip.property[6] = 1;
        // A weapon sets look slot 0 (class 0) or slot 6 (class 1) from its description number;
        // other pieces are handled in the block commented below. Pieces without a description
        // number stop here.
        if (swapGoodID != curGoodID) //手动换取同一装备时不执行
        {
            String equipInfo = equip.getDescPredigest();
            if (equipInfo.trim().equals("")) {
                return PUT_ON_SUCC;
            }
            int equipID = Integer.parseInt(equipInfo);
            if (equip.getDetailType() == 0) {
                switch (property[PRO_OBJ_VOCATION]) {
                    case 0:
                        setSuit(0, equipID, 0);
                        break;
                    case 1:
                        setSuit(6, equipID, 0);
                        break;
                }

            } else {//更新套装外观
                // Appearance slots 2 and 3 show the suit only while a full suit is worn, and are
                // set to 0 otherwise. A full suit worn also counts for its achievement.
                int[] id = new int[]{equipID};
                if (checkSuit(id)) {
                    setSuit(2, id[0], 0);
                    setSuit(3, id[0], 0);
                    achievementSuit(id[0]);
                } else {
                    setSuit(2, 0, 0);
                    setSuit(3, 0, 0);
                }
            }
        }
        // Both ids are reset, so a later call to putOffEquip on its own updates the look.
        swapGoodID = -1;
        curGoodID = -2;
        return PUT_ON_SUCC;
    }

    /**
     * Key of the single-slot piece that the last putOnEquip replaced.
     */
    public int swapGoodKey = -1;
    /**
     * Data ids of the replaced piece and the new piece during putOnEquip. The resting values -1
     * and -2 never match, so outside a swap the look is updated.
     */
    public int swapGoodID = -1;
    public int curGoodID = -2;

    /**
     * 检查除武器外是否穿齐同一套装，是则把套装编号写入 id[0]
     */
    public boolean checkSuit(int[] id) {
        // Checks the four non-weapon slots in order and requires each to hold pieces sharing one
        // non-empty description. Reaching four matches returns true and, if id is given, writes
        // the parsed description into id[0]; an empty single slot, an empty jade slot or a
        // mismatch returns false.
        int count = 0;
        String suitDes = "";
        CGoods equip = null;
        for (int i = 0; i < equipsPart.length; i++) {
            if (i == property[PRO_INDEX_WEAPON]) {
                continue;
            }
            int[] part = equipsPart[i];
            if (part.length == 1) {
                if (part[0] != -1) {
                    equip = (CGoods) hsEquipList.get(String.valueOf(part[0]));
                } else {
                    return false;
                }
            } else {
                if (part[0] == -1 && part[1] == -1) {
                    return false;
                } else if (part[0] == -1 || part[1] == -1) {
                    if (part[0] != -1) {
                        equip = (CGoods) hsEquipList.get(String.valueOf(part[0]));
                    } else if (part[1] != -1) {
                        equip = (CGoods) hsEquipList.get(String.valueOf(part[1]));
                    }
                } else {
                    // With both jade positions filled, a matching first piece is counted and the
                    // second is then checked as well; once the count reaches 4, the second is no
                    // longer compared.
                    CGoods equip1 = (CGoods) hsEquipList.get(String.valueOf(part[0]));
                    String des = equip1.getDescPredigest();
                    if (suitDes.equals("") || des.equals(suitDes)) {
                        count++;
                        equip = (CGoods) hsEquipList.get(String.valueOf(part[1]));
                    } else {
                        equip = (CGoods) hsEquipList.get(String.valueOf(part[1]));
                    }
                }
            }

            String des = equip.getDescPredigest();
            if (!suitDes.equals("") && !des.equals(suitDes) && count != 4
                    || (des.equals("") || des == null) && count != 4) {
                return false;
            }
            if (count != 4) {
                count++;
                suitDes = des;
            }
        }

        if (count == 4) {
            if (id != null && !"".equals(suitDes)) {
                id[0] = Integer.parseInt(suitDes);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Whether the first jade position has already been counted in the current getSuitCount run;
     * this lets the loop visit that slot twice.
     */
    private int tryonCurEQ = 0;

    /**
     * 统计各套装已穿件数，puton 为真时把 key 对应装备也计入
     */
    private byte[] getSuitCount(int[][] equipsPart, int key, boolean puton) {
        // Counts worn pieces per suit by data id (property[1]): 50-53 for suit 0, 54-57 for suit
        // 1, and so on in blocks of four up to 70-73 for suit 5. With puton true, the piece under
        // key is counted first by revisiting the loop index; with puton false, the piece with that
        // key is left out, so a key of -1 counts everything.
        byte[] b = new byte[6];
        CGoods equip = null;
        CGoods tempequip = null;
        tryonCurEQ = 0;
        if (puton) {
            tempequip = (CGoods) hsEquipList.get(String.valueOf(key));
        }
        for (int i = 0; i < equipsPart.length; i++) {
            // The weapon slot is skipped, so up to five pieces can count: three single slots and
            // two jade positions.
            if (i == property[PRO_INDEX_WEAPON]) {
                continue;
            }
            int[] part = equipsPart[i];
            if (tempequip != null) {
                equip = tempequip;
                i--;
                tempequip = null;
            } else if (part.length == 1) {
                if (part[0] != -1) {
                    equip = (CGoods) hsEquipList.get(String.valueOf(part[0]));
                } else {
                    continue;
                }
            } else {
                if (part[0] == -1 && part[1] == -1) {
                    continue;
                } else if (part[0] == -1 || part[1] == -1) {
                    if (part[0] != -1) {
                        equip = (CGoods) hsEquipList.get(String.valueOf(part[0]));
                    } else if (part[1] != -1) {
                        equip = (CGoods) hsEquipList.get(String.valueOf(part[1]));
                    }
                } else {
                    //两个位置都有装备时分两次统计
                    if (tryonCurEQ == 0) {
                        equip = (CGoods) hsEquipList.get(String.valueOf(part[0]));
                        tryonCurEQ++;
                        i--;
                    } else {
                        equip = (CGoods) hsEquipList.get(String.valueOf(part[1]));
                    }
                }
            }
            if (puton || equip.getKey() != key) {
                switch (equip.property[1]) {
                    case 50:
                    case 51:
                    case 52:
                    case 53:
                        ++b[0];
                        break;
                    case 54:
                    case 55:
                    case 56:
                    case 57:
                        ++b[1];
                        break;
                    case 58:
                    case 59:
                    case 60:
                    case 61:
                        ++b[2];
                        break;
                    case 62:
                    case 63:
                    case 64:
                    case 65:
                        ++b[3];
                        break;
                    case 66:
                    case 67:
                    case 68:
                    case 69:
                        ++b[4];
                        break;
                    case 70:
                    case 71:
                    case 72:
                    case 73:
                        ++b[5];
                        break;
                }
            }
        }
        return b;
    }

    /**
     * Uses the same bonus amounts as updatePro's suit table but its own layout: 0 max HP, 1 max
     * MP, 2 attack, 3 defence, 4 critical, 5 evade, 6 luck, and 7 to 11 the five resistances.
     */
    public short[] getSuitPro(int[][] equipsPart, int key, boolean puton) {
        short[] pro = new short[PRO_BASIC_LEN];
        byte[] suitCounts = getSuitCount(equipsPart, key, puton);

        for (int i = 0; i < suitCounts.length; i++) {
            switch (i) {
                case 0:
                    switch (suitCounts[i]) {
                        case 2:
                            pro[6] += 10;
                            break;
                        case 3:
                            pro[6] += 15;
                            break;
                        case 4:
                            pro[6] += 20;
                            break;
                    }
                    break;
                case 1:
                    switch (suitCounts[i]) {
                        case 2:
                            pro[0] += 200;
                            pro[1] += 100;
                            pro[5] += 5;
                            break;
                        case 3:
                            pro[0] += 500;
                            pro[1] += 300;
                            pro[5] += 10;
                            break;
                        case 4:
                            pro[0] += 1000;
                            pro[1] += 600;
                            pro[5] += 15;
                            break;
                    }
                    break;
                case 2:
                    switch (suitCounts[i]) {
                        case 2:
                            pro[2] += 100;
                            pro[3] += 100;
                            pro[4] += 5;
                            break;
                        case 3:
                            pro[2] += 200;
                            pro[3] += 250;
                            pro[4] += 10;
                            break;
                        case 4:
                            pro[2] += 400;
                            pro[3] += 500;
                            pro[4] += 15;
                            break;
                    }
                    break;
                case 3:
                    switch (suitCounts[i]) {
                        case 2:
                            pro[3] += 100;
                            pro[5] += 15;
                            pro[7] += 20;
                            pro[8] += 20;
                            pro[9] += 20;
                            pro[10] += 20;
                            pro[11] += 20;
                            break;
                        case 3:
                            pro[3] += 150;
                            pro[5] += 25;
                            pro[7] += 50;
                            pro[8] += 50;
                            pro[9] += 50;
                            pro[10] += 50;
                            pro[11] += 50;
                            break;
                        case 4:
                            pro[3] += 250;
                            pro[5] += 35;
                            pro[7] += 80;
                            pro[8] += 80;
                            pro[9] += 80;
                            pro[10] += 80;
                            pro[11] += 80;
                            break;
                    }
                    break;
                case 4:
                    switch (suitCounts[i]) {
                        case 2:
                            pro[0] += 100;
                            pro[1] += 100;
                            pro[2] += 100;
                            pro[3] += 100;
                            pro[4] += 5;
                            pro[5] += 10;
                            break;
                        case 3:
                            pro[0] += 300;
                            pro[1] += 200;
                            pro[2] += 200;
                            pro[3] += 150;
                            pro[4] += 10;
                            pro[5] += 15;
                            break;
                        case 4:
                            pro[0] += 800;
                            pro[1] += 400;
                            pro[2] += 300;
                            pro[3] += 300;
                            pro[4] += 15;
                            pro[5] += 20;
                            break;
                    }
                    break;
                case 5:
                    switch (suitCounts[i]) {
                        case 2:
                            pro[0] += 300;
                            pro[1] += 200;
                            pro[2] += 200;
                            pro[3] += 200;
                            pro[4] += 10;
                            pro[5] += 15;
                            pro[7] += 20;
                            pro[8] += 20;
                            pro[9] += 20;
                            pro[10] += 20;
                            pro[11] += 20;
                            break;
                        case 3:
                            pro[0] += 800;
                            pro[1] += 500;
                            pro[2] += 300;
                            pro[3] += 300;
                            pro[4] += 15;
                            pro[5] += 20;
                            pro[7] += 50;
                            pro[8] += 50;
                            pro[9] += 50;
                            pro[10] += 50;
                            pro[11] += 50;
                            break;
                        case 4:
                            pro[0] += 1500;
                            pro[1] += 800;
                            pro[2] += 400;
                            pro[3] += 400;
                            pro[4] += 20;
                            pro[5] += 25;
                            pro[7] += 80;
                            pro[8] += 80;
                            pro[9] += 80;
                            pro[10] += 80;
                            pro[11] += 80;
                            break;
                    }
                    break;
            }
        }
        return pro;
    }

    /**
     * Previews the suit bonuses for the current outfit with the piece under key added (true) or
     * removed (false).
     */
    public short[] getSuitProAfterOnOff(int key, boolean onOrOff) {
        return getSuitPro(equipsPart, key, onOrOff);
    }

    public int putOnEquip(CGoods equip) {

        return putOnEquip(equip.getKey());
    }

    /**
     * 脱下穿戴物品
     *
     * @param key
     * @return
     */
    public boolean putOffEquip(int key) {
        // Reverses putOnEquip: the position empties, the level slot is cleared (single slot) or
        // reduced (jade), attributes drop by the addProperty pairs, and the piece's position
        // record becomes -1.
        CGoods equip = (CGoods) hsEquipList.get(String.valueOf(key));

        int proIndex = -1;
        switch (equip.getDetailType()) {
            case 0:
                proIndex = PRO_INDEX_WEAPON;
                break;
            case 1:
                proIndex = PRO_INDEX_LORICAE;
                break;
            case 2:
                proIndex = PRO_INDEX_SHOES;
                break;
            case 3:
                proIndex = PRO_INDEX_RING;
                break;
            case 4:
                proIndex = PRO_INDEX_JADE;
                break;
        }
        int partIndex = property[proIndex];
        int parts[] = equipsPart[partIndex];
        if (parts.length == 1) {
            parts[0] = -1;
            property[proIndex + 5] = 0;
        } else {
            int partId = equip.property[11];
            parts[partId] = -1;
            property[proIndex + 5] -= equip.property[4];
        }
        equip.property[11] = -1;

        short[] pro = equip.addProperty;
        if (pro != null) {
            for (int n = 0; n < pro.length; n += 2) {
                int index = pro[n];
                int value = pro[n + 1];
                switch (index) {
                    case 0:
                        property[PRO_STRENGTH] -= value;
                        break;
                    case 1:
                        property[PRO_DEXTERITY] -= value;
                        break;
                    case 2:
                        property[PRO_ENDURANCE] -= value;
                        break;
                    case 3:
                        property[PRO_PRECISION] -= value;
                        break;
                }
            }
        }
        // The resistances are reset to 0, and this piece's resistance values are then subtracted
        // from them before the recompute.
        for (int i = 0; i < 5; i++) {
            property[PRO_SLOW + i] = 0;
        }
        short[] pro1 = equip.resistanceProperty;
        if (pro1 != null) {
            for (int n = 0; n < pro1.length; n += 2) {
                int index = pro1[n];
                int value = pro1[n + 1];
                switch (index) {
                    case 0:
                        property[PRO_BURN] -= value;
                        break;
                    case 1:
                        property[PRO_FROZEN] -= value;
                        break;
                    case 2:
                        property[PRO_POISON] -= value;
                        break;
                    case 3:
                        property[PRO_DIZZINESS] -= value;
                        break;
                    case 4:
                        property[PRO_SLOW] -= value;
                        break;
                }
            }
        }
        updatePro(TYPE_EQUIP, true);
        equip.property[6] = 0;
        // In a swap between identical pieces the look is left unchanged. Otherwise, removing a
        // weapon clears its look slot, and removing any other piece clears slots 2 and 3 unless a
        // full suit is still worn.
        if (swapGoodID != curGoodID) { //手动换取同一装备时不执行
            if (equip.getDetailType() == 0) {
                switch (property[PRO_OBJ_VOCATION]) {
                    case 0:
                        setSuit(0, 0, 0);
                        break;
                    case 1:
                        setSuit(6, 0, 0);
                        break;
                }

            } else if (checkSuit(null) == false) {//更新套装外观
                setSuit(2, 0, 0);
                setSuit(3, 0, 0);
            }
        }
        return true;
    }

    /**
     * Returns the worn piece of the same type. For the jade slot it returns the piece in position
     * 0, and only when both positions are filled; otherwise it returns null.
     */
    public CGoods getOnEquip(CGoods equip) {
        int proIndex = -1;
        switch (equip.getDetailType()) {
            case 0:
                proIndex = PRO_INDEX_WEAPON;
                break;
            case 1:
                proIndex = PRO_INDEX_LORICAE;
                break;
            case 2:
                proIndex = PRO_INDEX_SHOES;
                break;
            case 3:
                proIndex = PRO_INDEX_RING;
                break;
            case 4:
                proIndex = PRO_INDEX_JADE;
                break;
        }
        int partIndex = property[proIndex];
        int parts[] = equipsPart[partIndex];
        if (parts.length == 1) {
            if (parts[0] != -1) {
                return (CGoods) hsEquipList.get(String.valueOf(parts[0]));
            }
        } else {
            if (parts[0] != -1 && parts[1] != -1) {
                return (CGoods) hsEquipList.get(String.valueOf(parts[0]));
            }
        }

        return null;
    }


    public boolean putOffEquip(CGoods equip) {
        return putOffEquip(equip.getKey());
    }

    /**
     * 增加道具(一个一个的增加)
     */
    public boolean addAItem(CGoods g, boolean giveATip, Goods gs) {
        // Items of detail type 2 never stack. Each gets the first free key after property[3] +
        // 100, with a count of 1: a property[3] of 5 tries key 106, then 107 if 106 is taken.
        if (g.getDetailType() == 2) {
            //取一个未被占用的键
            short key = (short) (g.property[3] + 100);
            do {
                key++;
            } while (this.hsItemList.get(String.valueOf(key)) != null);
            g.property[3] = key;
            g.property[2] = 1;
            this.hsItemList.put(String.valueOf(g.getKey()), g);
            if (giveATip) {
                CGame.tips.addElement(new GameTips(4, g.getName(), baseInfo[8], baseInfo[9], gs));
            }
            return true;
        } else {
            //先尝试添加至原有道具
            Enumeration e = this.hsItemList.keys();
            // Other items stack onto an existing equal entry. Only when none exists is the item
            // added under its own key, with its count raised by 1 from whatever it already held.
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                CGoods goods = (CGoods) this.hsItemList.get(key);
                if (CGoods.isTheSame(goods, g)) {
                    goods.property[2]++;
                    if (giveATip) {
                        CGame.tips.addElement(new GameTips(4, g.getName(), baseInfo[8], baseInfo[9], gs));
                    }
                    return true;
                }
            }
            g.property[2]++;
            this.hsItemList.put(String.valueOf(g.getKey()), g);

            if (giveATip) {
                CGame.tips.addElement(new GameTips(4, g.getName(), baseInfo[8], baseInfo[9], gs));
            }
            return true;
        }
    }

    /**
     * 增加指定数量的道具
     */
    public boolean addItem(CGoods g, int num, boolean script) {
        // Types 2 and 3 are added one by one as fresh goods. For a script grant of item 46, a pet
        // list already holding six shows the tip and adds ten of item 47 instead.
        if (g.getDetailType() == 3 || g.getDetailType() == 2) {
            for (int i = 0; i < num; i++) {
                CGoods tempGoods = CGoods.createGoods(CGoods.TYPE_ITEM, g.property[1], null);
                if (script && tempGoods.getDataID() == 46) {
                    if (this.hsPetList.size() >= 6) {
                        CGame.isShowTip = true;
                        CGame.tipToShow = "由于你的宠物栏已满,送你10个宠物口粮!";
                        CGoods petRice = CGoods.createGoods(CGoods.TYPE_ITEM, (short) 47, null);
                        addItem(petRice, 10, false);
                    } else {
                        addAItem(tempGoods, false, null);
                    }
                } else {
                    addAItem(tempGoods, false, null);
                }
            }
        } else {
            // Other types add num to an existing equal stack, or store g itself with num added to
            // its count.
            Enumeration e = this.hsItemList.keys();
            while (e.hasMoreElements()) {
                String key = (String) e.nextElement();
                CGoods goods = (CGoods) this.hsItemList.get(key);
                if (CGoods.isTheSame(goods, g)) {
                    goods.property[2] += num;
                    return true;
                }
            }
            g.property[2] += num;
            this.hsItemList.put(String.valueOf(g.getKey()), g);
        }

        return true;
    }

    /**
     * 使用道具后返回的结果标识
     */
    public static final byte USE_SUCC = 0;
    /**
     * Codes returned by useItem; USE_RESULT holds the message for each code at the same index.
     */
    public static final byte USE_NO_ITEM = 1;
    public static final byte USE_MP_ENOUGHT = 2;
    public static final byte USE_HP_ENOUGHT = 3;

    public static final String[] USE_RESULT = new String[]{INFO.good1[0], INFO.good1[1], INFO.good1[2], INFO.good1[3]};

    /**
     * 使用道具
     */
    public byte useItem(int key) {
        // Applies each non-zero affected value: slot 0 heals the hero and the carried pet, slot 2
        // restores MP, and any other slot is added permanently to propertyChangeByItem, followed
        // by a full recompute. One item is then consumed, and the entry is removed when its count
        // reaches 0.
        CGoods item = (CGoods) this.hsItemList.get(String.valueOf(key));
        if (item != null && item.property[2] > 0) {
            short[] data = item.getAffectedPro();
            for (int i = 0; i < data.length; i++) {
                if (data[i] == 0) {
                    continue;
                }
                switch (i) {
                    case 0: //加血量

                        boolean canUsePill;
                        // Healing is refused only when both the hero and the carried pet are at
                        // full HP, and the pet heals by the same amount as the hero.
                        canUsePill = property[2] < property[3] ? true : false;
                        if (carryPet != null) {
                            canUsePill |= carryPet.property[2] < carryPet.property[3];
                        }
                        if (!canUsePill) {
                            return USE_HP_ENOUGHT;
                        }
                        this.addHP(data[i]);
                        if (carryPet != null) {
                            carryPet.addHP(data[i]);
                        }
                        continue;
                    case 2: //加魔法

                        // MP items are refused at full MP, and the item is not consumed.
                        if (property[4] == property[5]) {
                            return USE_MP_ENOUGHT;
                        }
                        this.addMP(data[i], true);
                        continue;
                }

                propertyChangeByItem[i] = (short) (propertyChangeByItem[i] + data[i]);
                updatePro(TYPE_USE_ITEM, false);

            }
            adjustHPMP();
            if (carryPet != null) {
                carryPet.adjustHPMP();
            }
            item.property[2]--;
            if (item.property[2] <= 0) {
                hsItemList.remove(String.valueOf(key));
            }
            return USE_SUCC;
        } else {
            return USE_NO_ITEM;
        }
    }

    public byte useItem(CGoods good) {
        return this.useItem(good.getKey());
    }

    public static final byte PILL_RED = 0;//0=红药
    public static final byte PILL_BLUE = 1;//1=蓝药
    public static final byte PILL_RED_BLUE = 3;

    /**
     * 恢复魔法和生命用
     */
    public boolean usePill(byte type) {
        // Red pills are the items created from indices 0 to 3 and blue pills those from 4 to 7,
        // tried from the lowest index. The first one found in the bag is used, and true is
        // returned whatever useItem reports; other type values return false.
        switch (type) {
            case PILL_RED:
                for (short i = 0; i < 4; i++) {
                    CGoods pills = CGoods.createGoods(CGoods.TYPE_ITEM, i, null);
                    Enumeration e = this.hsItemList.elements();
                    while (e.hasMoreElements()) {
                        CGoods g = (CGoods) e.nextElement();
                        if (g.getDataID() == pills.getDataID()) {
                            useItem(g);
                            return true;
                        }
                    }
                }
                break;
            case PILL_BLUE:
                for (short i = 4; i <= 7; i++) {
                    CGoods pills = CGoods.createGoods(CGoods.TYPE_ITEM, i, null);
                    Enumeration e = this.hsItemList.elements();
                    while (e.hasMoreElements()) {
                        CGoods g = (CGoods) e.nextElement();
                        if (g.getDataID() == pills.getDataID()) {
                            useItem(g);
                            return true;
                        }
                    }
                }
                break;
        }
        return false;
    }

    /**
     * An unknown key prints a message and returns false. The entry is removed when count reaches
     * or exceeds the stack size.
     */
    public boolean dropItem(int key, int count) {
        CGoods item = (CGoods) this.hsItemList.get(String.valueOf(key));
        if (item == null) {
            System.out.println("丢弃的物品不存在，id =  " + (key & 0xfff));
            return false;
        }

        int num = item.property[2] - count;
        if (num > 0) {
            item.property[2] = (short) num;
        } else {
            item.property[2] = (short) num;
            hsItemList.remove(String.valueOf(key));
        }
        return true;
    }

    public boolean dropItem(CGoods item, int count) {
        return dropItem(item.getKey(), count);
    }

    public static XHero getSavedInfo(XHero curHero) {
        if (curHero == null) {
            return null;
        }
        return curHero;
    }

    /**
     * Adds to this hero's play time and to the total for the current record slot; RECORD_CUR_ID is
     * used as a 1-based index.
     */
    public void fixPlayTime(int myTimer) {
        this.play_timer += myTimer;
        Record.play_timer_totle[Record.RECORD_CUR_ID - 1] += myTimer;
    }

    /**
     * 进入大地图或关卡地图
     */
    public void intoNewLevMap(boolean isBigMap) {
        // On the big map: animation 2, the standing state, the frame reset to 0, and the camera
        // following the hero, offset by (200, 120). On a level map: the chosen hero look or
        // animation 0, the standing state, and the spawn point copied from the first hero's base
        // info.
        if (isBigMap) {
            baseInfo[4] = 100;
            bInBigMap = true;
            setFlag(INFO_ACTIVE_TYPE);
            setFlag(INFO_COLLIDABLE);
            baseInfo[6] = 2;
            this.setState(ST_OBJ_STAND);
            this.setAction();
            baseInfo[7] = 0;
            //摄像机更换跟随
            CGame.setCameraFollowBy(this, 15);
            CGame.setCameraXY(baseInfo[8] - 200, baseInfo[9] - 120);
        } else {
            bInBigMap = false;
            baseInfo[4] = 0;
            if (CGame.heroAniID >= 1) {
                CGame.curHero.baseInfo[6] = CGame.heroAniID;
            } else {
                baseInfo[6] = 0;
            }
            setState(ST_OBJ_STAND);
            pointerFirstBornX = CGame.herosBaseInfo[0][8];
            pointerFirstBornY = CGame.herosBaseInfo[0][9];
        }
    }

    /**
     * Speed is fixed at 6 and only the four plain directions move; with no order the hero does not
     * move this tick. For left and right the face is set to the opposite of what getFaceWithDir
     * returns.
     */
    public void actionInBigMap() {
        property[1] = 6;
        getActionType();
        switch (order) {
            case ORDER_STAND:
                return;
            case ORDER_MOVE_UP:
                baseInfo[7] = 0;
                for_dir = 2;
                break;
            case ORDER_MOVE_DOWN:
                baseInfo[7] = 0;
                for_dir = 3;
                break;
            case ORDER_MOVE_LEFT:
                baseInfo[7] = 0;
                for_dir = 0;
                nextFace = (short) ((getFaceWithDir(for_dir) + 1) % 2);
                setFace();
                break;
            case ORDER_MOVE_RIGHT:
                baseInfo[7] = 0;
                for_dir = 1;
                nextFace = (short) ((getFaceWithDir(for_dir) + 1) % 2);
                setFace();
                break;
            default:
                break;
        }
        if (baseInfo[15] != for_dir) {
            setDir();
        }

        moveAStepTowards(baseInfo[15], property[1], property[1]);
    }

    public void paintInBigMap(Graphics g, int x, int y) {
        super.paint(g, x, y);
    }

    /**
     * Refills MP on every tick and pins the hero to camera x + 200, unless map layer 2 holds 1 at
     * that point. On each attack key frame, every hurtable enemy on screen, with no range or line
     * test, is put into a hurt state and takes (frame reserve - 1) * 20.
     */
    public void doFH() {

        property[4] = property[5];

        if (CGame.curMap.getLayerData((byte) 2, CGame.cameraTX + 200, baseInfo[9]) != 1) {
            baseInfo[8] = (short) (CGame.cameraTX + 200);
        }
        if (this.isActionOver()) {
            this.setState(ST_OBJ_STAND);
        }

        if (this.isKeyFrame() && this.isAttackFrame()) {
            CGame.setSysShakeScreen(1, 400);

            ishurt = false;
            for (int i = 0; i < CGame.pActorInScreen; i++) {
                XObject obj = CGame.objList[CGame.actorInScreen[i]];
                if (obj == null) {
                    continue;
                }
                if (!obj.isEnemyTeam()) {
                    continue;
                }
                if (!obj.canBeHurt()) {
                    continue;
                }

                obj.for_dir = getLeftOrRight(obj.baseInfo[8], baseInfo[8]);
                obj.setState((short) (getAttackFrameHurtID() + 10));
                //所有屏幕内的敌人都受到伤害
                obj.hurtBy(this, (CGame.animations[baseInfo[6]].getAttackFrameReserve(baseInfo[7], asc[0]) - 1) * 20);

            }
        }

    }

    /**
     * Reapplies changePro for every learned skill, then recomputes stats; before initProperty
     * there are no skills and nothing happens.
     */
    public void updateSkillEffect() {
        if (skills == null) {
            return;
        }
        for (int i = 0; i < skills.length; i++) {
            if (skills[i].level >= 1) {
                skills[i].changePro(skills[i].level, false, true);
            }
        }
        updatePro(TYPE_SKILL, false);
    }

    /**
     * Zeroes the shared SKILL_PROS; the stats keep the old bonus until the next full updatePro.
     */
    public void clearSkillEffect() {
        for (int i = 0; i < SKILL_PROS.length; i++) {
            SKILL_PROS[i] = 0;
        }
    }

}
