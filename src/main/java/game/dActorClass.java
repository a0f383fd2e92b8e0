/*
 * Defines the numeric identifiers for actor kinds: class IDs that choose a kind, animation IDs,
 * and the indices of each kind's named parameters. Every Index_Param constant here is 15 or
 * higher, which matches INDEX_PARAMS_BASE, so each kind's own fields start at the same slot. Class
 * IDs and animation IDs are separate numberings. Several class IDs share a value, so code that
 * dispatches on them cannot assume they are unique. All fields are compile-time short constants,
 * so Java inlines them into the classes that read them, and changing a value means recompiling
 * those readers too.
 */
package game;

public class dActorClass {
	public static final short SIGN_BASE_INFO = 0;

	/**
	 * Zero is shared by CLASS_ID_BOAT, CLASS_ID_HERO_1 and CLASS_ID_MAP_MAN. A switch on class ID
	 * can hold only one case 0 label, so this value alone cannot tell these three kinds apart.
	 */
	public static final short CLASS_ID_BOAT = 0;
    public static final short CLASS_ID_TRAILERCAMERA = 1;
    /**
     * This sits among the class IDs but is a TRAILERCAMERA parameter index, and it takes the first
     * kind-specific slot, 15.
     */
    public static final short Index_Param_TRAILERCAMERA_CAMERAFOLLOWTHIS = 15;
    public static final short CLASS_ID_BATTLEFIELD = 2;

    /**
     * Battlefield parameters run from 15 to 39 with no gaps, twenty-five slots in all.
     */
    public static final short Index_Param_BATTLEFIELD_TYPE = 15;
    public static final short Index_Param_BATTLEFIELD_CANBACK = 16;
    public static final short Index_Param_BATTLEFIELD_OBJDIEWHENDIE = 17;
    public static final short Index_Param_BATTLEFIELD_HEROTIME = 18;
    public static final short Index_Param_BATTLEFIELD_LIVETIME = 19;
    public static final short Index_Param_BATTLEFIELD_NEXTFIELD = 20;
    public static final short Index_Param_BATTLEFIELD_PICKUPTIME = 21;
    /**
     * Each of the three reward groups takes four consecutive slots: level, money, items,
     * equipment. Group n therefore starts at 22 + 4 * (n - 1), so group 2 starts at 26 and group 3
     * at 30. A fourth group would need to start at 34, which CHALLENGE already holds.
     */
    public static final short Index_Param_BATTLEFIELD_LEVEL1 = 22;
    public static final short Index_Param_BATTLEFIELD_GIVEMONEY1 = 23;
    public static final short Index_Param_BATTLEFIELD_GIVEITEMS1 = 24;
    public static final short Index_Param_BATTLEFIELD_GIVEEQUI1 = 25;
    public static final short Index_Param_BATTLEFIELD_LEVEL2 = 26;
    public static final short Index_Param_BATTLEFIELD_GIVEMONEY2 = 27;
    public static final short Index_Param_BATTLEFIELD_GIVEITEMS2 = 28;
    public static final short Index_Param_BATTLEFIELD_GIVEEQUI2 = 29;
    public static final short Index_Param_BATTLEFIELD_LEVEL3 = 30;
    public static final short Index_Param_BATTLEFIELD_GIVEMONEY3 = 31;
    public static final short Index_Param_BATTLEFIELD_GIVEITEMS3 = 32;
    public static final short Index_Param_BATTLEFIELD_GIVEEQUI3 = 33;
    public static final short Index_Param_BATTLEFIELD_CHALLENGE = 34;
    public static final short Index_Param_BATTLEFIELD_ACTIVE1 = 35;
    public static final short Index_Param_BATTLEFIELD_ACTIVE2 = 36;
    public static final short Index_Param_BATTLEFIELD_SHOWSCORE = 37;
    public static final short Index_Param_BATTLEFIELD_ALLDROP = 38;
    public static final short Index_Param_BATTLEFIELD_TIME = 39;

    public static final short CLASS_ID_FLYER = 3;
    public static final short CLASS_ID_SCRIPT = 5;

    public static final short CLASS_ID_OBJ_ICON = 6;

    public static final short Index_Param_OBJ_ICON_TYPE = 15;
    public static final short Index_Param_OBJ_ICON_ITEMNUMBER = 16;

    /**
     * Animation IDs are numbered apart from class IDs. HERO_1 is 0 in both numberings, but
     * DITUZHANSHITU is animation 73 and class 1000, and MAP_MAN is animation 75 and class 0.
     */
    public static final short Animation_ID_BIG_MAP = 12;
    public static final short Animation_ID_HERO_1 = 0;
    public static final short Animation_ID_DITUZHANSHITU = 73;
    public static final short Animation_ID_MAP_MAN = 75;
    /**
     * CAMERAFOLLOW is declared last but holds slot 15, so the LEVEL fields still cover 15 to 24
     * with no gap.
     */
    public static final short CLASS_ID_LEVEL = 50;
    public static final short Index_Param_LEVEL_STARTFIELD = 16;
    public static final short Index_Param_LEVEL_ENDFIELD = 17;
    public static final short Index_Param_LEVEL_SMALL_MAP = 18;
    public static final short Index_Param_LEVEL_difficulty_common = 19;
    public static final short Index_Param_LEVEL_difficulty_hard = 20;
    public static final short Index_Param_LEVEL_difficulty_expert = 21;
    public static final short Index_Param_LEVEL_B_BONUS = 22;
    public static final short Index_Param_LEVEL_C_BONUS = 23;
    public static final short Index_Param_LEVEL_D_BONUS = 24;
    public static final short Index_Param_LEVEL_CAMERAFOLLOW = 15;

    /**
     * At 1000 this is the largest class ID here, and like the rest it fits in a short, whose
     * maximum is 32767.
     */
    public static final short CLASS_ID_DITUZHANSHITU = 1000;
    public static final short CLASS_ID_MAP_MAN = 0;

    public static final short Animation_ID_SMALL_MAP = 10;

    public static final short CLASS_ID_SMALL_MAP = 300;
	public static final short Animation_ID_MUXIANG = 50;
	public static final short Animation_ID_YINXIANG = 51;
	/**
	 * Only one numbered set of TEACH fields is named, at 19, 20 and 21 with a 0 suffix. Any
	 * further set would need new constants after 21.
	 */
	public static final short CLASS_ID_TEACH = 100;
    public static final short Index_Param_TEACH_UITEACH = 15;
    public static final short Index_Param_TEACH_LOCKKEY = 16;
    public static final short Index_Param_TEACH_TEACHLEN = 17;
    public static final short Index_Param_TEACH_ENDINFO = 18;
    public static final short Index_Param_TEACH_STARTINFO0 = 19;
    public static final short Index_Param_TEACH_KEYARRAY0 = 20;
    public static final short Index_Param_TEACH_EFFECT0ID = 21;
    /**
     * OBJ_MONEY keeps its TYPE at slot 15, the same slot OBJ_ICON uses for its TYPE.
     */
    public static final short CLASS_ID_OBJ_MONEY = 7;


    public static final short Index_Param_OBJ_MONEY_TYPE = 15;
    
    public static final short Animation_ID_JINXINAG = 52;
    
    public static final short CLASS_ID_ZS_BINGCHUAN = 8;
    public static final short CLASS_ID_ZS_CHUANSONG = 10;
    public static final short CLASS_ID_HERO_1 = 0;
    public static final short CLASS_ID_MOVE_SET = 22;
    public static final short CLASS_ID_ZS_RENMING = 12;
    public static final short CLASS_ID_OBJ_CHONGWU = 11;
    public static final short CLASS_ID_MOVE_NPC = 20;
    public static final short CLASS_ID_STAND_NPC = 21;
    /**
     * STAND_SET and STAND_BAR share class ID 23, and their parameter tables below match slot for
     * slot. Code handed class 23 therefore reads the same layout whichever name was meant.
     */
    public static final short CLASS_ID_STAND_SET = 23;
    public static final short CLASS_ID_STAND_BAR = 23;
    public static final short CLASS_ID_ROCK = 25;
    public static final short CLASS_ID_HERO_X = 200;

    public static final short Animation_ID_BOAT = 68;
    
    /**
     * This is the first slot of every kind-specific parameter list here. Reading slot 15 from an
     * array needs a length of at least 16.
     */
    public static final short INDEX_PARAMS_BASE = 15;
    /**
     * Hero fields occupy 15 to 27. The first six slots hold direction, facing, active type, two
     * active params and BELONGTO, in the same order the E_1, B_ENEMYEX, ROCK, DICI, STAND_BAR and
     * STAND_SET tables use. Code shared across these kinds can read those six at the same indices.
     */
    public static final short Index_Param_HERO_1_INFO_OBJ_DIR = 15;
    public static final short Index_Param_HERO_1_INFO_OBJ_FACE_DIR = 16;
    public static final short Index_Param_HERO_1_ACTIVETYPE = 17;
    public static final short Index_Param_HERO_1_ACTIVEPARAM0 = 18;
    public static final short Index_Param_HERO_1_ACTIVEPARA1 = 19;
    public static final short Index_Param_HERO_1_BELONGTO = 20;
    public static final short Index_Param_HERO_1_MAXHP = 21;
    public static final short Index_Param_HERO_1_PHYSICSATTACK = 22;
    public static final short Index_Param_HERO_1_LIFE = 23;
    public static final short Index_Param_HERO_1_DRIVE = 24;
    public static final short Index_Param_HERO_1_PET = 25;
    public static final short Index_Param_HERO_1_MPDEL = 26;
    public static final short Index_Param_HERO_1_MPRECOVERY = 27;
    
    /**
     * ZS_ANNIU and MAP_DIBIAO both use class ID 16. The animation ID for ZS_ANNIU is 13, from the
     * separate animation numbering.
     */
    public static final short CLASS_ID_ZS_ANNIU = 16;

    public static final short Animation_ID_ZS_ANNIU = 13;

    public static final short CLASS_ID_MAP_DIBIAO = 16;
    /**
     * OBJ_CHONGWU shares only the direction and facing slots of the common layout. It puts TYPE at
     * 17, where the hero and enemy tables hold ACTIVETYPE.
     */
    public static final short Index_Param_OBJ_CHONGWU_INFO_OBJ_DIR = 15;
    public static final short Index_Param_OBJ_CHONGWU_INFO_OBJ_FACE_DIR = 16;
    public static final short Index_Param_OBJ_CHONGWU_TYPE = 17;

    public static final short CLASS_ID_BOSS_1 = 18;

    /**
     * E_1 fields span 15 to 56, forty-two slots. From SEEW at 25 through SHOOTH at 36, each W
     * field sits at an odd index and its H partner at the next even one.
     */
    public static final short CLASS_ID_E_1 = 17;
    public static final short Index_Param_E_1_INFO_OBJ_DIR = 15;
    public static final short Index_Param_E_1_INFO_OBJ_FACE_DIR = 16;
    public static final short Index_Param_E_1_ACTIVETYPE = 17;
    public static final short Index_Param_E_1_ACTIVEPARAM0 = 18;
    public static final short Index_Param_E_1_ACTIVEPARA1 = 19;
    public static final short Index_Param_E_1_BELONGTO = 20;
    public static final short Index_Param_E_1_SHOWPATH = 21;
    public static final short Index_Param_E_1_BULLETID = 22;
    public static final short Index_Param_E_1_DEFENCERATE = 23;
    public static final short Index_Param_E_1_FALLHP = 24;
    public static final short Index_Param_E_1_SEEW = 25;
    public static final short Index_Param_E_1_SEEH = 26;
    public static final short Index_Param_E_1_AFOULW = 27;
    public static final short Index_Param_E_1_AFOULH = 28;
    public static final short Index_Param_E_1_ATTACKW = 29;
    public static final short Index_Param_E_1_ATTACKH = 30;
    public static final short Index_Param_E_1_JUMPW = 31;
    public static final short Index_Param_E_1_JUMPH = 32;
    public static final short Index_Param_E_1_RUNW = 33;
    public static final short Index_Param_E_1_RUNH = 34;
    public static final short Index_Param_E_1_SHOOTW = 35;
    public static final short Index_Param_E_1_SHOOTH = 36;
    public static final short Index_Param_E_1_CHASERATE = 37;
    public static final short Index_Param_E_1_JUMPRATE = 38;
    public static final short Index_Param_E_1_RUNRATE = 39;
    public static final short Index_Param_E_1_AFOULRATE = 40;
    public static final short Index_Param_E_1_ATTACKRATE = 41;
    public static final short Index_Param_E_1_SHOOTRATE = 42;
    public static final short Index_Param_E_1_MOVETYPE = 43;
    public static final short Index_Param_E_1_INITSTATE = 44;
    public static final short Index_Param_E_1_TYPE = 45;
    public static final short Index_Param_E_1_LEVEL = 46;
    /**
     * Each drop field is followed by its rate: goods at 47 and 48, equipment at 49 and 50, shop at
     * 51 and 52, and money later at 55 and 56.
     */
    public static final short Index_Param_E_1_DROPGOODS = 47;
    public static final short Index_Param_E_1_DROPRATE = 48;
    public static final short Index_Param_E_1_DROPEQUIOS = 49;
    public static final short Index_Param_E_1_DROPRATE1 = 50;
    public static final short Index_Param_E_1_DROPSHOP = 51;
    public static final short Index_Param_E_1_DROPRATE2 = 52;
    public static final short Index_Param_E_1_SHOWHP = 53;
    public static final short Index_Param_E_1_LIFE = 54;
    public static final short Index_Param_E_1_DROPMONEY = 55;
    public static final short Index_Param_E_1_MONEYRATE = 56;

    /**
     * B_ENEMYEX repeats the E_1 layout slot for slot, except at 51 and 52. There it holds
     * SPECIALID and SPECIALRATE instead of DROPSHOP and DROPRATE2, so code reading those two slots
     * must know which of the two kinds it holds. No class ID named B_ENEMYEX is declared in this
     * class.
     */
    public static final short Index_Param_B_ENEMYEX_INFO_OBJ_DIR = 15;
    public static final short Index_Param_B_ENEMYEX_INFO_OBJ_FACE_DIR = 16;
    public static final short Index_Param_B_ENEMYEX_ACTIVETYPE = 17;
    public static final short Index_Param_B_ENEMYEX_ACTIVEPARAM0 = 18;
    public static final short Index_Param_B_ENEMYEX_ACTIVEPARA1 = 19;
    public static final short Index_Param_B_ENEMYEX_BELONGTO = 20;
    public static final short Index_Param_B_ENEMYEX_SHOWPATH = 21;
    public static final short Index_Param_B_ENEMYEX_BULLETID = 22;
    public static final short Index_Param_B_ENEMYEX_DEFENCERATE = 23;
    public static final short Index_Param_B_ENEMYEX_FALLHP = 24;
    public static final short Index_Param_B_ENEMYEX_SEEW = 25;
    public static final short Index_Param_B_ENEMYEX_SEEH = 26;
    public static final short Index_Param_B_ENEMYEX_AFOULW = 27;
    public static final short Index_Param_B_ENEMYEX_AFOULH = 28;
    public static final short Index_Param_B_ENEMYEX_ATTACKW = 29;
    public static final short Index_Param_B_ENEMYEX_ATTACKH = 30;
    public static final short Index_Param_B_ENEMYEX_JUMPW = 31;
    public static final short Index_Param_B_ENEMYEX_JUMPH = 32;
    public static final short Index_Param_B_ENEMYEX_RUNW = 33;
    public static final short Index_Param_B_ENEMYEX_RUNH = 34;
    public static final short Index_Param_B_ENEMYEX_SHOOTW = 35;
    public static final short Index_Param_B_ENEMYEX_SHOOTH = 36;
    public static final short Index_Param_B_ENEMYEX_CHASERATE = 37;
    public static final short Index_Param_B_ENEMYEX_JUMPRATE = 38;
    public static final short Index_Param_B_ENEMYEX_RUNRATE = 39;
    public static final short Index_Param_B_ENEMYEX_AFOULRATE = 40;
    public static final short Index_Param_B_ENEMYEX_ATTACKRATE = 41;
    public static final short Index_Param_B_ENEMYEX_SHOOTRATE = 42;
    public static final short Index_Param_B_ENEMYEX_MOVETYPE = 43;
    public static final short Index_Param_B_ENEMYEX_INITSTATE = 44;
    public static final short Index_Param_B_ENEMYEX_TYPE = 45;
    public static final short Index_Param_B_ENEMYEX_LEVEL = 46;
    public static final short Index_Param_B_ENEMYEX_DROPGOODS = 47;
    public static final short Index_Param_B_ENEMYEX_DROPRATE = 48;
    public static final short Index_Param_B_ENEMYEX_DROPEQUIOS = 49;
    public static final short Index_Param_B_ENEMYEX_DROPRATE1 = 50;
    public static final short Index_Param_B_ENEMYEX_SPECIALID = 51;
    public static final short Index_Param_B_ENEMYEX_SPECIALRATE = 52;
    public static final short Index_Param_B_ENEMYEX_SHOWHP = 53;
    public static final short Index_Param_B_ENEMYEX_LIFE = 54;
    public static final short Index_Param_B_ENEMYEX_DROPMONEY = 55;
    public static final short Index_Param_B_ENEMYEX_MONEYRATE = 56;

    public static final short CLASS_ID_CANATTACKBOX = 35;
    public static final short CLASS_ID_SHUZI = 36;

    /**
     * ROCK and DICI use identical tables from 15 to 24, and their class IDs are 25 and 24. The six
     * shared leading slots are followed by MAXHP, PHYSICSATTACK, DEFENCERATE and REDORGREEN.
     */
    public static final short Index_Param_ROCK_INFO_OBJ_DIR = 15;
    public static final short Index_Param_ROCK_INFO_OBJ_FACE_DIR = 16;
    public static final short Index_Param_ROCK_ACTIVETYPE = 17;
    public static final short Index_Param_ROCK_ACTIVEPARAM0 = 18;
    public static final short Index_Param_ROCK_ACTIVEPARA1 = 19;
    public static final short Index_Param_ROCK_BELONGTO = 20;
    public static final short Index_Param_ROCK_MAXHP = 21;
    public static final short Index_Param_ROCK_PHYSICSATTACK = 22;
    public static final short Index_Param_ROCK_DEFENCERATE = 23;
    public static final short Index_Param_ROCK_REDORGREEN = 24;

    /**
     * CANATTACKBOX does not begin with the shared direction fields; HP comes first at 15. Its
     * three extra drop rates at 19, 20 and 21 follow the main DROPRATE at 18, and money and its
     * rate come last at 23 and 24.
     */
    public static final short Index_Param_CANATTACKBOX_HP = 15;
    public static final short Index_Param_CANATTACKBOX_DIE_EFFECT = 16;
    public static final short Index_Param_CANATTACKBOX_DROPGOODS = 17;
    public static final short Index_Param_CANATTACKBOX_DROPRATE = 18;
    public static final short Index_Param_CANATTACKBOX_DROPRATE_G = 19;
    public static final short Index_Param_CANATTACKBOX_DROPRATE_B = 20;
    public static final short Index_Param_CANATTACKBOX_DROPRATE_Y = 21;
    public static final short Index_Param_CANATTACKBOX_SHOWHP = 22;
    public static final short Index_Param_CANATTACKBOX_DROPMONEY = 23;
    public static final short Index_Param_CANATTACKBOX_MONEYRATE = 24;

    public static final short CLASS_ID_DICI = 24;
    public static final short Index_Param_DICI_INFO_OBJ_DIR = 15;
    public static final short Index_Param_DICI_INFO_OBJ_FACE_DIR = 16;
    public static final short Index_Param_DICI_ACTIVETYPE = 17;
    public static final short Index_Param_DICI_ACTIVEPARAM0 = 18;
    public static final short Index_Param_DICI_ACTIVEPARA1 = 19;
    public static final short Index_Param_DICI_BELONGTO = 20;
    public static final short Index_Param_DICI_MAXHP = 21;
    public static final short Index_Param_DICI_PHYSICSATTACK = 22;
    public static final short Index_Param_DICI_DEFENCERATE = 23;
    public static final short Index_Param_DICI_REDORGREEN = 24;

    /**
     * For BAOXIANG, the class ID and the first field index are both 15, two different uses of the
     * same number. Each of its count fields sits directly after the field it counts: ITEMS at 17
     * with ITEMSNUMBER at 18, EQUIPMENT at 19 with EQUIPMENTNUMBER at 20.
     */
    public static final short CLASS_ID_BAOXIANG = 15;
    public static final short Index_Param_BAOXIANG_NAME = 15;
    public static final short Index_Param_BAOXIANG_MONEY = 16;
    public static final short Index_Param_BAOXIANG_ITEMS = 17;
    public static final short Index_Param_BAOXIANG_ITEMSNUMBER = 18;
    public static final short Index_Param_BAOXIANG_EQUIPMENT = 19;
    public static final short Index_Param_BAOXIANG_EQUIPMENTNUMBER = 20;
    /**
     * ZS_CHUANSONG and ZS_ANNIU each name only slot 15 for their single field.
     */
    public static final short Index_Param_ZS_CHUANSONG_LINK = 15;
    public static final short Index_Param_ZS_ANNIU_OPENSTAGE = 15;
    /**
     * PUBLIC_DATA is slot 40, which the E_1 and B_ENEMYEX tables also name AFOULRATE. The hero,
     * ROCK, DICI and stand tables end well before 40, so an array for those kinds must be at least
     * 41 long before this slot can be read.
     */
    public static final short Index_Param_PUBLIC_DATA = 40;
   
    /**
     * STAND_BAR names nine slots, 15 to 23, with DROPGOODS and DROPRATE after the six shared slots
     * and HP last.
     */
    public static final short Index_Param_STAND_BAR_INFO_OBJ_DIR = 15;
    public static final short Index_Param_STAND_BAR_INFO_OBJ_FACE_DIR = 16;
    public static final short Index_Param_STAND_BAR_ACTIVETYPE = 17;
    public static final short Index_Param_STAND_BAR_ACTIVEPARAM0 = 18;
    public static final short Index_Param_STAND_BAR_ACTIVEPARA1 = 19;
    public static final short Index_Param_STAND_BAR_BELONGTO = 20;
    public static final short Index_Param_STAND_BAR_DROPGOODS = 21;
    public static final short Index_Param_STAND_BAR_DROPRATE = 22;
    public static final short Index_Param_STAND_BAR_HP = 23;
    /**
     * STAND_SET's table matches STAND_BAR's index for index, which agrees with both names sharing
     * class ID 23.
     */
    public static final short Index_Param_STAND_SET_INFO_OBJ_DIR = 15;
    public static final short Index_Param_STAND_SET_INFO_OBJ_FACE_DIR = 16;

    public static final short Index_Param_STAND_SET_ACTIVETYPE = 17;
    public static final short Index_Param_STAND_SET_ACTIVEPARAM0 = 18;
    public static final short Index_Param_STAND_SET_ACTIVEPARA1 = 19;
    public static final short Index_Param_STAND_SET_BELONGTO = 20;
    public static final short Index_Param_STAND_SET_DROPGOODS = 21;
    public static final short Index_Param_STAND_SET_DROPRATE = 22;
    public static final short Index_Param_STAND_SET_HP = 23;
}
