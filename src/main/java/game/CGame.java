package game;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game canvas and its loop: one logic step every FPS_RATE ms, then a repaint. States: 2 main
 * menu, 4 gameplay, 8/9 script and trailer, 15 story, 17 forms, 19 purchase confirmation, 78 PK
 * result.
 */
public class CGame extends Canvas implements Runnable {
	public static final byte ST_LOGO = 0, ST_MAIN_MENU = 2, ST_GAME = 4, ST_SCRIPT = 8, ST_TRAILER = 9,
			ST_STORY = 15, ST_FORM = 17, ST_MESSAGE = 19, ST_PK_RESULT = 78;

	/** charge point the purchase screen starts (MessageQQ.key_Message) */
	public interface Checkout {
		void startCharge(int chargePoint);
	}

	// ------------------------------------------------------------ loop and states
	public static int FPS_RATE = 50;
	public static int curCycleTimer;
	public static int curBattleTimer;
	public static boolean isRunning;
	public static boolean isdestoryGame;
	public static boolean showPause;
	public static byte gameState;
	public static byte preState;
	public static int gameStateTimer;

	// ------------------------------------------------------------ world
	public static XObject[] objList = new XObject[256];
	public static short[] actorInScreen = new short[256];
	public static int pActorInScreen;
	public static short[] actorMidTeam = new short[256];
	public static int pActorMidTeam;
	public static short[] actorEnemyTeam = new short[256];
	public static int pActorEnemyTeam;
	public static XHero[] heros = new XHero[1];
	public static XHero curHero;
	public static short[][] herosBaseInfo;
	public static short heroAniID;
	public static short[] classAIIDs = new short[1000];
	public static XBattleField curBF;
	public static boolean clearBattleData;
	public static boolean isBossDead;
	public static boolean isBossDeadl;
	public static boolean isCheck;
	public static short[] suitInfo;
	public static short pointerFirstBornX;
	public static short pointerFirstBornY;
	public static Vector tips = new Vector();

	// ------------------------------------------------------------ camera
	public static int cameraTX;
	public static int cameraTY;
	public static short[] cameraBox = new short[4];
	static XObject cameraFollow;
	static int cameraFollowFlags;
	static short[] lockBox;
	static int followFlag;
	static int shakeKind, shakeTime;
	public static XSysTrailer m_currentTrailerCamera;
	public static int m_currentTrailerID;

	// ------------------------------------------------------------ map and level
	public static Map curMap;
	public static int curLevelID;
	public static String levelName;
	public static String[] levelStrings;

	// ------------------------------------------------------------ animations
	public static Animation[] animations = new Animation[100];
	public static Image[] aniMlgs = new Image[100];
	public static Image[] CGaniMlgs = new Image[100];
	public static short effectAniID;
	public static int equipIconAniID;
	public static short[] bbasc = new short[2];

	// ------------------------------------------------------------ images
	public static Image borderImage, storyImage, dialogCoverImage, ImgDlgName, imgUiTishi;
	public static Image UINumImage, UINumImage_down, UINumImage_up;
	public static Image processImage, hasPutOnImage, CoverImage, lianTimeImage;

	// ------------------------------------------------------------ UI and text
	/** tab row -> form frame */
	public static int[] property = { 1, 34, 2, 4, 26, 6, 7 };
	public static String[] m_showString;
	public static String[] str_About = { "" };
	public static String[] str_help = { "" };
	public static boolean useFontLib;
	public static boolean isShowTip;
	public static String tipToShow;
	public static boolean showUPloadInfo;
	public static String dlgName;
	public static int startTextColor;
	public static String[] dlgOpContent;
	public static boolean initFireFly;
	public static boolean showTimer;
	public static boolean failure;
	public static boolean showBattleScore;
	public static int showExp;
	public static boolean isHurt;
	public static boolean T_changeAni;
	public static boolean T_NumChangAni;

	// ------------------------------------------------------------ scripts and missions
	public static short[] systemVariates = new short[100];
	public static boolean isScriptUI;
	public static Vector markAcceptMissionInfo;
	public static Vector markSubmitMissionInfo;
	public static int missionStatus;
	public static int quest;
	public static int taskRightEndX;

	// ------------------------------------------------------------ sound
	public static SoundManager sound;
	public static boolean bMusicOn = true;

	// ------------------------------------------------------------ money, score, saves
	public static int totalMoney;
	public static int QQ_score;
	public static int totalScore;
	public static short num_killedEnemy;
	public static boolean[][] ACHIEVEMENT_FINISHED = new boolean[3][26];
	public static boolean[] played = new boolean[3];
	public static boolean[] levelPassEasy = new boolean[28];
	public static boolean[] levelPassHard = new boolean[28];
	public static boolean[] levelPassExp = new boolean[28];
	public static boolean bOneKeyAttackOn;

	// ------------------------------------------------------------ purchases
	public static Checkout ckout;
	public static boolean isBuyGame, isBuyyifu, isBuyanna, isBuyshuangbei, isBuydengjishangxian;

	// ------------------------------------------------------------ PK
	public static boolean isPKMap;
	public static boolean isPKWin;
	public static String[] oppInfo;

	public CGame() {
		setFullScreenMode(dConfig.FULL_SCREEN_MODE);
	}

	public static void setState(byte s) {
		preState = gameState;
		gameState = s;
		gameStateTimer = 0;
		// TODO fill: enter/exit work of the states (menu init/exit, story init, ...)
	}

	public void start() {
		isRunning = true;
		new Thread(this).start();
	}

	public void run() {
		// TODO fill: start-up duties (MessageQQ, QQinterface.init, FontMgr.initFont, sound, CPet.allPet,
		// Mission.loadMissions), logo/loading, then setState(2) with UI_1.initMainMenu
		long last = System.currentTimeMillis();
		while (isRunning) {
			long now = System.currentTimeMillis();
			curCycleTimer = (int) (now - last);
			last = now;
			logic();
			Key.endFrame();
			repaint();
			serviceRepaints();
			long wait = FPS_RATE - (System.currentTimeMillis() - now);
			try {
				Thread.sleep(Math.max(1, wait));
			} catch (InterruptedException e) {
			}
		}
		CMIDlet.quit();
	}

	void logic() {
		gameStateTimer++;
		switch (gameState) {
		case ST_MAIN_MENU:
			UI_1.doMainMenu();
			break;
		case ST_STORY:
			UI_1.doGameStory();
			break;
		case ST_FORM:
			GameDoUI.doLogic();
			break;
		default:
			// TODO fill: states 0 (logo/loading), 4, 8, 9, 19, 78
			break;
		}
	}

	protected void paint(Graphics g) {
		switch (gameState) {
		case ST_MAIN_MENU:
			UI_1.drawMainMenu(g);
			break;
		case ST_STORY:
			UI_1.drawGameStory(g);
			break;
		case ST_FORM:
			GameDoUI.paint(g);
			break;
		default:
			// TODO fill: states 0, 4, 8, 9, 19, 78
			cls(g, 0);
			break;
		}
	}

	/** MIDP key codes and the handlers' logical codes 1-7 / '0'-'9' onto Key bits */
	static int keyBits(int keyCode) {
		int k = Math.abs(keyCode);
		switch (k) {
		case 1: return Key.UP;
		case 2: return Key.DOWN;
		case 3: return Key.LEFT;
		case 4: return Key.RIGHT;
		case 5: return Key.FIRE;
		case 6: return Key.LEFT_SOFT;
		case 7: return Key.RIGHT_SOFT;
		case KEY_NUM2: return Key.NUM2 | Key.UP;
		case KEY_NUM4: return Key.NUM4 | Key.LEFT;
		case KEY_NUM5: return Key.NUM5 | Key.FIRE;
		case KEY_NUM6: return Key.NUM6 | Key.RIGHT;
		case KEY_NUM8: return Key.NUM8 | Key.DOWN;
		case KEY_STAR: return Key.STAR;
		case KEY_POUND: return Key.POUND;
		}
		if (k >= KEY_NUM0 && k <= KEY_NUM9) {
			return Key.NUM0 << (k - KEY_NUM0);
		}
		return 0;
	}

	public void keyPressed(int keyCode) {
		if (XTeach.IsTeaching && !XTeach.curTeach.do_keyArray(keyCode)) {
			return;
		}
		if (gameState == ST_MESSAGE) {
			MessageQQ.setKeyCode(keyCode);
		}
		Key.keyPressed(keyBits(keyCode));
	}

	public void keyReleased(int keyCode) {
		Key.keyReleased(keyBits(keyCode));
	}

	public void pointerPressed(int x, int y) {
		switch (gameState) {
		case ST_MAIN_MENU:
			UI_1.doPointer(this, x, y);
			break;
		case ST_FORM:
			GameDoUI.doPointer(this, x, y);
			break;
		case ST_MESSAGE:
			MessageQQ.pointMessage(this, x, y);
			break;
		default:
			// TODO fill: on-screen pad in state 4, tap to skip in 15
			break;
		}
	}

	// ------------------------------------------------------------ world
	public static XObject getObject(int actorID) {
		return actorID >= 0 && actorID < objList.length ? objList[actorID] : null;
	}

	/** free slot of objList, -1 when full */
	public static int getExtendActorID() {
		for (int i = 0; i < objList.length; i++) {
			if (objList[i] == null) return i;
		}
		return -1;
	}

	/**
	 * copy of the prototype ("蓝本") in a free slot, built from a copy of its baseInfo; it lives
	 * until it is finished (flag 8192, baseInfo[5] -1 marks such objects)
	 */
	public static XObject createObject(XObject proto, boolean b) {
		short[] base = new short[proto.baseInfo.length];
		System.arraycopy(proto.baseInfo, 0, base, 0, base.length);
		XObject o = createObject(base, b);
		if (o != null) {
			o.init(base);
		}
		return o;
	}

	/** actor of the class of baseInfo[0] (scene class table) in a free slot; the caller inits it */
	public static XObject createObject(short[] baseInfo, boolean b) {
		int id = getExtendActorID();
		if (id < 0) {
			return null;
		}
		XObject o = Scene.newObject(baseInfo[0]);
		baseInfo[1] = (short) id;
		baseInfo[5] = -1;
		o.baseInfo = baseInfo;
		objList[id] = o;
		return o;
	}

	/** runs o's script when its trigger holds (see Scene); true while it runs */
	public static boolean scanScript(XObject o) {
		return Scene.scan(o);
	}

	/** index of the scene's trailer (camera path) of camera actor actorID */
	public static int getTrailerIDByCameraID(int actorID) {
		for (int i = 0; Scene.trailers != null && i < Scene.trailers.length; i++) {
			if (Scene.trailers[i][0] == actorID) {
				return i;
			}
		}
		return -1;
	}

	/** team of the actor classes (classAIIDs): enemies, neutral objects both sides hit */
	public static final short AI_ENEMY = Scene.AI_ENEMY, AI_MID = Scene.AI_MID;

	/**
	 * scene work of a frame in states 4, 8 and 9: battlefields wake when the hero enters them,
	 * the level result, finished dropped objects leave objList, the running script and trailer
	 */
	public static void sceneLogic() {
		Scene.logic();
	}

	/** the script dialog and the lesson banner, over the scene (states 4, 8, 9) */
	public static void drawScript(Graphics g) {
		Scene.paint(g);
	}

	/** a tap in state 8 (dialog confirm / option choice) */
	public static void pointerScript(int x, int y) {
		Scene.pointer(x, y);
	}

	// ------------------------------------------------------------ camera
	public static void setCameraFollowBy(XObject o, int flags) {
		cameraFollow = o;
		cameraFollowFlags = flags;
	}

	public static void setCameraXY(int x, int y) {
		cameraTX = x;
		cameraTY = y;
		cameraBox[0] = (short) x;
		cameraBox[1] = (short) y;
		cameraBox[2] = (short) (x + dConfig.S_WIDTH);
		cameraBox[3] = (short) (y + dConfig.S_HEIGHT);
	}

	public static void setLockBox(short[] box, int flags) {
		lockBox = box;
		followFlag = flags;
	}

	public static void setFollowFlag(int flags) {
		followFlag = flags;
	}

	public static void setSysShakeScreen(int kind, int ms) {
		shakeKind = kind;
		shakeTime = ms;
	}

	// ------------------------------------------------------------ loading
	public static void loadAnimation(String file, int[] ids, Animation[] dst, Image[] mlgs) {
		// TODO fill: read the listed ids from /bin/file into dst (once; thread-safe)
	}

	/** map, objects, strings, trailers and scripts of the level (/bin/level<N>.txt); the hero stays */
	public static void loadScene(int levelID) {
		Scene.load(levelID);
		if (curHero != null) {
			objList[curHero.baseInfo[1]] = curHero;
			curHero.checkPet();
		}
	}

	/** new game: a new hero of heroAniID at the level's spawn */
	public static void initLoad_newGame(int levelID) {
		Scene.enter(levelID, -1, -1, -1, false, null);
	}

	/** saved game: the slot's hero as Record read it, where it was saved */
	public static void initLoad_continue(int levelID) {
		XHero hero = Record.savedHeroTemp[Record.RECORD_CUR_ID - 1];
		heroAniID = hero.property[XHero.PRO_OBJ_VOCATION];
		hero.suitInfo = suitInfo;
		hero.property[2] = Record.oldHP;
		hero.property[4] = Record.oldMP;
		hero.wudiTime = -1;
		Scene.enter(levelID, pointerFirstBornX, pointerFirstBornY, -1, false, hero);
	}

	/** loads level and puts the hero at (x, y) facing a (0 left, 1 right); b keeps the current hero */
	public static void initLoad_Common(int levelID, int x, int y, int a, boolean b) {
		Scene.enter(levelID, x, y, a, b, null);
	}

	/** the run's world: objects, hero, map, script, trailer and lesson */
	public static void destoryGameRun() {
		Scene.stop();
		for (int i = 0; i < objList.length; i++) {
			objList[i] = null;
		}
		heros[0] = curHero = null;
		curMap = null;
		curBF = null;
		lockBox = null;
		cameraFollow = null;
		m_currentTrailerCamera = null;
		XTeach.IsTeaching = false;
		tips.removeAllElements();
		markAcceptMissionInfo = null;
		markSubmitMissionInfo = null;
	}

	public static void releaseImage() {
		// TODO fill
	}

	public static void init_GAME_DoUI() {
		// TODO fill
	}

	public static void mianfeigetzuanshi() {
		// TODO fill
	}

	// ------------------------------------------------------------ drawing
	public static void cls(Graphics g, int rgb) {
		g.setClip(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
		g.setColor(rgb);
		g.fillRect(0, 0, dConfig.S_WIDTH, dConfig.S_HEIGHT);
	}

	/** soft-key labels in the bottom corners */
	public static void drawOption(Graphics g, String left, String right, int rgb, int border) {
		if (left != null) {
			Tools.afficheSmall(g, left, 2, dConfig.S_HEIGHT - 2, Graphics.BOTTOM | Graphics.LEFT, rgb, border);
		}
		if (right != null) {
			Tools.afficheSmall(g, right, dConfig.S_WIDTH - 2, dConfig.S_HEIGHT - 2, Graphics.BOTTOM | Graphics.RIGHT, rgb, border);
		}
	}
}
