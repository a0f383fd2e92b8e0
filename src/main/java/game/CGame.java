package game;

import java.util.Vector;

import com.garsario.framework.plugin.cz.LTCharge;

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
	public static int aniMlgs;
	public static int CGaniMlgs;
	/** shared effects, equipment icons and the two pets (2 Eve, 3 Anna): loaded at start-up */
	public static short effectAniID = 3;
	public static int equipIconAniID = 4;
	static final short PET_ANI_ID = 6;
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
	public static LTCharge ckout;
	public static boolean isBuyGame, isBuyyifu, isBuyanna, isBuyshuangbei, isBuydengjishangxian;

	// ------------------------------------------------------------ PK
	public static boolean isPKMap;
	public static boolean isPKWin;
	public static String[] oppInfo;

	public CGame() {
		setFullScreenMode(dConfig.FULL_SCREEN_MODE);
	}

	/**
	 * The purchase confirmation (19) opens over a screen and goes back to it, so the screen is
	 * neither left nor entered again around it.
	 */
	public static void setState(byte s) {
		byte old = gameState;
		preState = old;
		gameState = s;
		gameStateTimer = 0;
		if (old == s) {
			return;
		}
		switch (old) {
		case ST_MAIN_MENU:
			if (s != ST_MESSAGE) {
				if (UI_1.MM_State == UI_1.MM_STATE_START_GAME || UI_1.MM_State == UI_1.MM_STATE_CONTIUNE) {
					UI_1.exitStart_Continue();
				}
				UI_1.exitMainMenu();
				UI_1.exitCG();
			}
			break;
		case ST_STORY:
			UI_1.exitGameStory();
			dialogCoverImage = null;
			break;
		case ST_FORM:
			if (s != ST_MESSAGE) {
				GameDoUI.exit();
			}
			break;
		}
		switch (s) {
		case ST_MAIN_MENU:
			// a refused full game (#0) leaves the run for the menu through the confirmation
			if (old != ST_MESSAGE || UI_1.CGPlayer == null) {
				UI_1.initMainMenu();
			}
			break;
		case ST_STORY:
			UI_1.initGameStory();
			break;
		}
	}

	public void start() {
		isRunning = true;
		setState(ST_LOGO);
		new Thread(this).start();
	}

	/** key and pointer events wait for the logic step in progress, so none is lost at its end */
	static final Object LOCK = new Object();
	/** frames of the logo/loading screen */
	static final int LOGO_FRAMES = 20;
	static final int KEY_CONFIRM = Key.LEFT_SOFT | Key.FIRE;
	static String loadingTip;

	public void run() {
		long last = System.currentTimeMillis();
		while (isRunning && !isdestoryGame) {
			long now = System.currentTimeMillis();
			curCycleTimer = (int) (now - last);
			last = now;
			synchronized (LOCK) {
				if (!isRunning || isdestoryGame) {
					break; // ended while the loop waited for the lock: no step after the end
				}
				logic();
				Key.endFrame();
			}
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

	/** start-up duties (CMIDlet reads the billing texts): QQ client, font, sounds, shared animations, the pets, texts */
	static void init() {
		ckout = MessageQQ.ltChg;
		QQinterface.init();
		FontMgr.initFont();
		sound = new SoundManager();
		SoundManager.initAllSoundPlayer();
		SoundManager.loadVocationMusic1();
		loadAnimation("animation.mp3", new int[] { effectAniID, equipIconAniID, PET_ANI_ID, PET_ANI_ID + 1 }, animations,
				aniMlgs);
		for (int i = 0; i < CPet.PET_COUNT; i++) {
			CPet pet = new CPet();
			short[] base = new short[18];
			base[0] = dActorClass.CLASS_ID_OBJ_CHONGWU;
			base[6] = (short) (PET_ANI_ID + i);
			base[dActorClass.Index_Param_OBJ_CHONGWU_TYPE] = (short) (2 + i);
			pet.init(base);
			CPet.allPet.put(String.valueOf(base[dActorClass.Index_Param_OBJ_CHONGWU_TYPE]), pet);
		}
		str_About = new String[] { appProperty("MIDlet-Name") + "\n" + appProperty("MIDlet-Version") + "\n"
				+ appProperty("MIDlet-Vendor") };
		// the help page shows the pictures help1/help2; its text gives the two pages
		str_help = new String[] { "2/4/6/8: 移动\n5: 攻击\n1/3/7/9/*/#: 技能\n左软键: 商城\n右软键: 菜单\n0: 标记任务\n"
				+ INFO.HelpMess[0] + "\n" + INFO.HelpMess[1] };
	}

	static String appProperty(String key) {
		String v = CMIDlet.midlet.getAppProperty(key);
		return v == null ? "" : v;
	}

	void logic() {
		gameStateTimer++;
		switch (gameState) {
		case ST_LOGO:
			if (gameStateTimer == 2) {
				init();
			} else if (gameStateTimer > LOGO_FRAMES) {
				setState(ST_MAIN_MENU);
			}
			break;
		case ST_MAIN_MENU:
			UI_1.doMainMenu();
			break;
		case ST_GAME:
			doGame();
			break;
		case ST_SCRIPT:
		case ST_TRAILER:
			updateWorld();
			sceneLogic();
			break;
		case ST_STORY:
			UI_1.doGameStory();
			break;
		case ST_FORM:
			if (isShowTip && UIUtil.showOver && Key.IsAnyKeyPressed()) { // a tip over the form (QQ answer)
				isShowTip = false;
				UIUtil.clearData();
				Key.initKey();
			} else {
				GameDoUI.doLogic();
			}
			break;
		case ST_MESSAGE:
			doMessage();
			break;
		case ST_PK_RESULT:
			if (Key.IsKeyPressed(KEY_CONFIRM)) {
				Key.initKey();
				leavePK();
			}
			break;
		}
	}

	protected void paint(Graphics g) {
		paintState(g, gameState);
	}

	static void paintState(Graphics g, byte state) {
		switch (state) {
		case ST_LOGO:
			cls(g, 0);
			if (loadingTip == null) {
				loadingTip = INFO.HelpMess[Tools.getRandomInt(INFO.HelpMess.length)];
			}
			Tools.afficheSmall(g, "Loading...", 200, 100, Graphics.TOP | Graphics.HCENTER, 0xffffff, -1);
			String[] lines = Tools.breakString(loadingTip, 360);
			for (int i = 0; i < lines.length; i++) {
				Tools.afficheSmall(g, lines[i], 200, 140 + i * 18, Graphics.TOP | Graphics.HCENTER, 0xffcc77, -1);
			}
			break;
		case ST_MAIN_MENU:
			UI_1.drawMainMenu(g);
			break;
		case ST_GAME:
			paintWorld(g);
			drawHUD(g);
			drawPad(g);
			Scene.paint(g);
			GameDoUI.drawAchieveShow(g);
			drawTitle(g);
			break;
		case ST_SCRIPT:
		case ST_TRAILER:
			paintWorld(g);
			Scene.paint(g);
			break;
		case ST_STORY:
			UI_1.drawGameStory(g);
			Tools.afficheSmall(g, INFO.skip, 396, 236, Graphics.BOTTOM | Graphics.RIGHT, 0xffffff, -1);
			break;
		case ST_FORM:
			cls(g, 0);
			GameDoUI.paint(g);
			if (isShowTip && tipToShow != null) {
				UIUtil.promptString(g, tipToShow);
			}
			if (XTeach.IsTeaching) {
				XTeach.curTeach.drawTeaching(g);
			}
			break;
		case ST_MESSAGE:
			if (preState != ST_MESSAGE) {
				paintState(g, preState);
			}
			drawMessage(g);
			break;
		case ST_PK_RESULT:
			paintWorld(g);
			Tools.fillPolygon(g, 0, 80, 400, 80, 0xa0000000);
			Tools.afficheSmall(g, isPKWin ? "PK胜利!" : "PK失败!", 200, 96, Graphics.TOP | Graphics.HCENTER, 0xffe040, 0);
			Tools.afficheSmall(g, "积分: " + QQ_score, 200, 124, Graphics.TOP | Graphics.HCENTER, 0xffffff, 0);
			drawOption(g, INFO.ok, null, 0xffffff, 0);
			break;
		default:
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
		synchronized (LOCK) {
			if (XTeach.IsTeaching && !XTeach.curTeach.do_keyArray(Math.abs(keyCode))) {
				return;
			}
			if (gameState == ST_MESSAGE) {
				MessageQQ.setKeyCode(keyCode);
			}
			Key.keyPressed(keyBits(keyCode));
		}
	}

	public void keyReleased(int keyCode) {
		synchronized (LOCK) {
			Key.keyReleased(keyBits(keyCode));
		}
	}

	public void pointerPressed(int x, int y) {
		synchronized (LOCK) {
			switch (gameState) {
			case ST_MAIN_MENU:
				UI_1.doPointer(this, x, y);
				break;
			case ST_GAME:
				pressPad(padKeyAt(x, y));
				break;
			case ST_SCRIPT:
				Scene.pointer(x, y);
				break;
			case ST_STORY:
				keyPressed(KEY_NUM0);
				break;
			case ST_FORM:
				GameDoUI.doPointer(this, x, y);
				break;
			case ST_MESSAGE:
				MessageQQ.pointMessage(this, x, y);
				break;
			case ST_PK_RESULT:
				keyPressed(5);
				break;
			}
		}
	}

	public void pointerDragged(int x, int y) {
		synchronized (LOCK) {
			if (gameState == ST_GAME && padKey >= 1 && padKey <= 4) {
				int k = padKeyAt(x, y);
				if (k != padKey && k >= 1 && k <= 4) {
					pressPad(k);
				}
			}
		}
	}

	public void pointerReleased(int x, int y) {
		synchronized (LOCK) {
			pressPad(0);
		}
	}

	// ------------------------------------------------------------ on-screen pad (state 4)
	/** the pad key held by the pointer (a code for keyPressed), 0 none */
	static int padKey;
	static final int PAD_X = 8, PAD_Y = 168, PAD_SIZE = 64;
	/**
	 * {x, y, w, h, key code}: attack, the skill keys 1, 3, 7, 9, the menu (right soft), the mall
	 * (left soft) and the QQ game centre (-1)
	 */
	static final int[][] PAD_BUTTONS = { { 336, 176, 56, 56, 5 }, { 280, 188, 48, 48, KEY_NUM1 },
			{ 232, 188, 48, 48, KEY_NUM3 }, { 240, 140, 48, 48, KEY_NUM7 }, { 288, 140, 48, 48, KEY_NUM9 },
			{ 372, 4, 24, 24, 7 }, { 318, 4, 48, 24, 6 }, { 282, 0, 32, 32, -1 } };

	/** direction 1-4 on the cross, a button's code, -1 the QQ button, 0 nothing */
	static int padKeyAt(int x, int y) {
		int dx = x - (PAD_X + PAD_SIZE / 2), dy = y - (PAD_Y + PAD_SIZE / 2);
		if (Math.abs(dx) < PAD_SIZE && Math.abs(dy) < PAD_SIZE) {
			if (Math.abs(dx) > Math.abs(dy)) {
				return dx < 0 ? 3 : 4;
			}
			return dy < 0 ? 1 : 2;
		}
		for (int i = 0; i < PAD_BUTTONS.length; i++) {
			int[] b = PAD_BUTTONS[i];
			if (x >= b[0] && y >= b[1] && x < b[0] + b[2] && y < b[1] + b[3]) {
				return b[4];
			}
		}
		return 0;
	}

	/** releases the key the pointer held and presses k (0: none) */
	void pressPad(int k) {
		if (padKey != 0) {
			keyReleased(padKey);
		}
		padKey = k > 0 ? k : 0;
		if (k > 0) {
			keyPressed(k);
		} else if (k < 0) {
			MessageQQ.platformRequest(1);
		}
	}

	static void drawPad(Graphics g) {
		g.drawImage(UI_1.move, PAD_X, PAD_Y, Graphics.TOP | Graphics.LEFT);
		int c = PAD_SIZE / 2 - 16;
		if (Key.IsKeyHold(Key.UP)) g.drawImage(UI_1.up, PAD_X + c, PAD_Y, Graphics.TOP | Graphics.LEFT);
		if (Key.IsKeyHold(Key.DOWN)) g.drawImage(UI_1.down, PAD_X + c, PAD_Y + PAD_SIZE - 32, Graphics.TOP | Graphics.LEFT);
		if (Key.IsKeyHold(Key.LEFT)) g.drawImage(UI_1.left, PAD_X, PAD_Y + c, Graphics.TOP | Graphics.LEFT);
		if (Key.IsKeyHold(Key.RIGHT)) g.drawImage(UI_1.right, PAD_X + PAD_SIZE - 32, PAD_Y + c, Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < PAD_BUTTONS.length; i++) {
			int[] b = PAD_BUTTONS[i];
			boolean held = b[4] > 0 && Key.IsKeyHold(keyBits(b[4]));
			Image img;
			switch (b[4]) {
			case 5: img = held ? UI_1.att1 : UI_1.att; break;
			case 7: img = UI_1.close; break;
			case 6: img = UI_1.shop; break;
			case -1: img = UI_1.QQimg; break;
			default: img = held ? UI_1.jineng1 : UI_1.jineng; break;
			}
			g.drawImage(img, b[0], b[1], Graphics.TOP | Graphics.LEFT);
		}
	}

	// ------------------------------------------------------------ gameplay (state 4, world of 8/9/78)
	/** screen margin within which actors count as on screen */
	static final int SCREEN_MARGIN = 80;
	static short[] drawOrder = new short[256];

	static void doGame() {
		// a title or achievement window holds the game until it is closed
		if (GameDoUI.doTitle() || GameDoUI.doAchieveShow()) {
			return;
		}
		if (isShowTip && UIUtil.showOver && Key.IsAnyKeyPressed()) {
			isShowTip = false;
			UIUtil.clearData();
		}
		if (Key.IsKeyPressed(Key.RIGHT_SOFT) || Key.IsKeyPressed(Key.LEFT_SOFT)) {
			int frame = Key.IsKeyPressed(Key.RIGHT_SOFT) ? 0 : 22;
			Key.initKey();
			setState(ST_FORM);
			GameDoUI.setCurrent(frame);
			return;
		}
		if (XTeach.IsTeaching) {
			XTeach.curTeach.do_Teaching();
		}
		updateWorld();
		sceneLogic();
		if (gameState != ST_GAME || curHero == null) {
			return;
		}
		Title.checkTitle_Pro();
		Title.checkCondition(Title.TYPE_KILL);
		if (showTimer && curBattleTimer <= 0) {
			showTimer = false;
			failure = true;
			tipToShow = INFO.challengetime;
			isShowTip = true;
			curHero.setState(XHero.ST_OBJ_DIE);
		}
		if (showBattleScore && curBF != null) {
			showBattleScore = false;
			totalScore = 0;
			curBF.batterEvaluate();
			setState(ST_FORM);
			GameDoUI.setCurrent(13);
		}
	}

	/** one logic step of every active actor, then the camera (the scene's work follows: sceneLogic) */
	static void updateWorld() {
		buildTeams();
		for (int i = 0; i < objList.length; i++) {
			if (objList[i] != null) {
				step(objList[i]);
			}
		}
		if (curHero != null && getObject(curHero.baseInfo[1]) != curHero) {
			step(curHero);
		}
		if (lockBox != null && curHero != null) {
			curHero.baseInfo[8] = (short) Math.max(lockBox[0], Math.min(lockBox[2], curHero.baseInfo[8]));
		}
		updateCamera();
		if (shakeTime > 0) {
			shakeTime -= FPS_RATE;
		}
	}

	static void step(XObject o) {
		if (!o.checkFlag(XObject.INFO_ACTIVE_TYPE)) {
			return;
		}
		// flag 4 pauses the animation; decorations advance theirs when drawn
		if (!o.checkFlag(4) && !(o instanceof Decorate)) {
			o.updateAnimation();
		}
		// a particle's action asks for its flight
		if (o.action() && o instanceof XParticle) {
			((XParticle) o).updatePos();
		}
	}

	/** actors on screen, the neutral (mid) team and the active enemies, rebuilt each frame */
	static void buildTeams() {
		pActorInScreen = pActorMidTeam = pActorEnemyTeam = 0;
		for (int i = 0; i < objList.length; i++) {
			XObject o = objList[i];
			if (o == null || o.checkFlag(XObject.INFO_INVISIBLE)) {
				continue;
			}
			if (o instanceof XEnemy && ((XEnemy) o).ImMidTeam || classAIIDs[o.baseInfo[0]] == AI_MID) {
				actorMidTeam[pActorMidTeam++] = (short) i;
			} else if (o.checkFlag(XObject.INFO_ACTIVE_TYPE) && o.isEnemyTeam()) {
				actorEnemyTeam[pActorEnemyTeam++] = (short) i;
			}
			int x = o.baseInfo[8], y = o.baseInfo[9];
			if (x > cameraBox[0] - SCREEN_MARGIN && x < cameraBox[2] + SCREEN_MARGIN && y > cameraBox[1]
					&& y < cameraBox[3] + SCREEN_MARGIN * 2) {
				actorInScreen[pActorInScreen++] = (short) i;
			}
		}
	}

	/**
	 * Follows the followed actor in the directions followFlag allows (1 left, 2 right, 4 up, 8
	 * down), inside the lock box and the map (a trailer moves the camera itself).
	 */
	static void updateCamera() {
		XObject f = cameraFollow;
		if (f == null) {
			return;
		}
		int allow = followFlag & cameraFollowFlags;
		int x = f.baseInfo[8] - dConfig.S_WIDTH / 2, y = f.baseInfo[9] - dConfig.S_HEIGHT / 2;
		if (x < cameraTX && (allow & 1) == 0 || x > cameraTX && (allow & 2) == 0) x = cameraTX;
		if (y < cameraTY && (allow & 4) == 0 || y > cameraTY && (allow & 8) == 0) y = cameraTY;
		if (lockBox != null) {
			x = Math.max(lockBox[0], Math.min(lockBox[2] - dConfig.S_WIDTH, x));
			y = Math.max(lockBox[1], Math.min(lockBox[3] - dConfig.S_HEIGHT, y));
		}
		if (curMap != null) {
			x = Math.max(0, Math.min(curMap.getMapWidth() - dConfig.S_WIDTH, x));
			y = Math.max(0, Math.min(curMap.getMapHeight() - dConfig.S_HEIGHT, y));
		}
		setCameraXY(x, y);
	}

	/** map, actors by layer and depth, floating tips and effects, shaken while a shake lasts */
	static void paintWorld(Graphics g) {
		cls(g, 0);
		int sx = 0, sy = 0;
		if (shakeTime > 0) {
			sx = Tools.getRandomInt(shakeKind * 2 + 1) - shakeKind;
			sy = Tools.getRandomInt(shakeKind * 2 + 1) - shakeKind;
			g.translate(sx, sy);
		}
		if (curMap != null) {
			curMap.paint(g, cameraTX, cameraTY);
		}
		int n = 0;
		for (int i = 0; i < pActorInScreen; i++) {
			XObject o = objList[actorInScreen[i]];
			if (o == null || o.checkFlag(XObject.INFO_INVISIBLE)) {
				continue;
			}
			int j = n++;
			for (; j > 0 && drawsAfter(objList[drawOrder[j - 1]], o); j--) {
				drawOrder[j] = drawOrder[j - 1];
			}
			drawOrder[j] = actorInScreen[i];
		}
		for (int i = 0; i < n; i++) {
			XObject o = objList[drawOrder[i]];
			o.paint(g, o.baseInfo[8] - cameraTX, o.baseInfo[9] - cameraTY);
		}
		if (curHero != null && getObject(curHero.baseInfo[1]) != curHero && !curHero.checkFlag(XObject.INFO_INVISIBLE)) {
			curHero.paint(g, curHero.baseInfo[8] - cameraTX, curHero.baseInfo[9] - cameraTY);
		}
		for (int i = 0; i < tips.size();) {
			if (((GameTips) tips.elementAt(i)).paint(g)) {
				tips.removeElementAt(i);
			} else {
				i++;
			}
		}
		CartoonControlFactory.paintAllCartoonControls(g);
		g.translate(-sx, -sy);
	}

	static boolean drawsAfter(XObject a, XObject b) {
		return a.layer > b.layer || a.layer == b.layer && a.baseInfo[9] > b.baseInfo[9];
	}

	/** level, HP/MP/EXP bars, gold, the field's time limit and the tracked mission */
	static void drawHUD(Graphics g) {
		XHero h = curHero;
		if (h == null || h.property == null) {
			return;
		}
		Tools.drawImageNumber1(g, UI_1.levelNum1, String.valueOf(h.property[0]), new short[] {
				(short) (UIdata.UI_offset_X + 2), (short) (UIdata.UI_offset_Y + 2), 34, 24 });
		g.setColor(0x202020);
		g.fillRect(38, 4, 84, 22);
		drawBar(g, UI_1.hp1, h.property[2], h.property[3], 6);
		drawBar(g, UI_1.mp1, h.property[4], h.property[5], 13);
		drawBar(g, UI_1.exp1, h.curExp, h.curNeedExp, 20);
		Tools.afficheSmall(g, INFO.jinbi + " " + totalMoney, 128, 4, Graphics.TOP | Graphics.LEFT, 0xffe040, 0);
		if (showTimer) {
			int sec = Math.max(0, curBattleTimer) * FPS_RATE / 1000;
			Tools.afficheSmall(g, INFO.time + sec / 60 + ":" + (sec % 60 < 10 ? "0" : "") + sec % 60, 278, 30,
					Graphics.TOP | Graphics.RIGHT, 0xffffff, 0);
		}
		if (missionStatus == 2 && Mission.maskMissionID >= 0 && Mission.missions[Mission.maskMissionID] != null) {
			Tools.afficheSmall(g, Mission.missions[Mission.maskMissionID].name, taskRightEndX, 30,
					Graphics.TOP | Graphics.RIGHT, 0xffcc77, 0);
		}
	}

	static void drawBar(Graphics g, Image bar, int value, int max, int y) {
		int w = max <= 0 ? 0 : bar.getWidth() * Math.max(0, Math.min(value, max)) / max;
		if (w > 0) {
			g.drawRegion(bar, 0, 0, w, bar.getHeight(), 0, 40, y, Graphics.TOP | Graphics.LEFT);
		}
	}

	/** a title just earned, in the achievement window */
	static void drawTitle(Graphics g) {
		if (GameDoUI.titleType < 0) {
			return;
		}
		GameDoUI.drawFrame(g, 18);
		UIdata.drawTxt(g, Title.getTitleName(GameDoUI.titleType, true), 18, 3, 17, 62203, -1, 0);
		UIdata.drawTxt(g, INFO.houdejian + Title.getTitleResult(GameDoUI.titleType), 18, 4, 20, 62203, -1, 0);
	}

	/** PK over: back to the town with the hero on his feet */
	static void leavePK() {
		isPKMap = false;
		isPKWin = false;
		curHero.clearFlag(XObject.INFO_INVISIBLE);
		curHero.setFlag(XObject.INFO_ACTIVE_TYPE | XObject.INFO_COLLIDABLE);
		curHero.property[2] = curHero.property[3];
		short x = (short) (curMap.getCellWidth() * 72 + (curMap.getCellWidth() >> 1));
		short y = (short) (curMap.getCellHeight() * 12 + (curMap.getCellHeight() >> 1));
		initLoad_Common(3, x, y, 1, true);
	}

	// ------------------------------------------------------------ purchase confirmation (state 19)
	/**
	 * OK confirms, back cancels. Every point goes to the charge (ckout), whose result
	 * (MessageQQ.sendstate 1 paid, -1 not) is shown until a key is pressed and then applied.
	 */
	static void doMessage() {
		int k = MessageQQ.keyCode;
		MessageQQ.keyCode = 0;
		if (MessageQQ.sendstate != 0) {
			if (k != 0 && UIUtil.showOver) {
				int result = MessageQQ.sendstate;
				MessageQQ.sendstate = 0;
				UIUtil.clearData();
				if (result == 1) {
					MessageQQ.sendSuccessLogic();
				} else {
					MessageQQ.sendMessageCancel();
				}
			}
			return;
		}
		if (k == 7) {
			MessageQQ.sendMessageCancel();
		} else if (k == 6 || k == 5 || k == KEY_NUM5) {
			switch (MessageQQ.messageIndex) {
			case 6:
				isBuyyifu = false;
				GameDoUI.buypetEVE();
				break;
			case 7:
				isBuyanna = false;
				GameDoUI.buypetANNA();
				break;
			case 9:
				MessageQQ.key_Message2();
				break;
			case 10:
				GameDoUI.buybox();
				// the box stood in suitIndex 6 for the charge; the shop shows the suits again
				GameDoUI.suitIndex = 0;
				GameDoUI.suitAni = null;
				break;
			default:
				UIUtil.clearData();
				if (ckout == null) {
					MessageQQ.sendstate = -1;
				} else {
					MessageQQ.key_Message();
				}
				return;
			}
			if (gameState == ST_MESSAGE) {
				setState(preState == ST_MESSAGE ? ST_GAME : preState);
			}
		}
	}

	static void drawMessage(Graphics g) {
		GameDoUI.drawFrame(g, 20);
		UIdata.drawTxt(g, INFO.tip, 20, 2, 17, 0, -1, 0);
		UIdata.drawTxt(g, MessageQQ.curShowString, 20, 6, 20, 0xf2fb, -1, 0);
		if (MessageQQ.showLeftButton) {
			UIdata.drawTxt(g, INFO.ok, 20, 4, 20, 0xf2fb, -1, 0);
		}
		if (MessageQQ.showRightButton) {
			UIdata.drawTxt(g, INFO.back, 20, 5, 20, 0xf2fb, -1, 0);
		}
		MessageQQ.draw_Message(g);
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
	public static final short AI_ENEMY = 1, AI_MID = 2;

	/**
	 * scene work of a frame in states 4, 8 and 9: battlefields wake when the hero enters them,
	 * the level result, finished dropped objects leave objList, the running script and trailer
	 */
	public static void sceneLogic() {
		Scene.logic();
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
	public static void loadAnimation(String file, int[] ids, Animation[] dst, int mlgs) {
		Animation.load(file, ids, dst, mlgs);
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

	/** the in-game images (init_GAME_DoUI loads them again for the next run) */
	public static void releaseImage() {
		borderImage = ImgDlgName = processImage = hasPutOnImage = CoverImage = lianTimeImage = null;
		storyImage = dialogCoverImage = imgUiTishi = null;
		UINumImage = UINumImage_down = UINumImage_up = null;
		GameDoUI.jiajianImage = null;
	}

	/** the forms' layout and the images of dialogs, forms and the combo bar, before the save slots */
	public static void init_GAME_DoUI() {
		UIdata.loadUI();
		borderImage = Tools.loadImage("border");
		ImgDlgName = Tools.loadImage("dlgName");
		processImage = Tools.loadImage("process");
		hasPutOnImage = Tools.loadImage("hasPutOn");
		CoverImage = Tools.loadImage("cover");
		lianTimeImage = Tools.loadImage("lianTime");
		GameDoUI.jiajianImage = Tools.loadImage("jiajian");
	}

	/** "get diamonds free": opens the recommendation page of the billing texts (URL_2), if set */
	public static void mianfeigetzuanshi() {
		MessageQQ.platformRequest(3);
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
