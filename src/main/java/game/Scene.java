package game;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Scene data and the script engine of the scene objects (CGame.loadScene, CGame.scanScript).
 * <p>
 * /bin/classes.txt, one line per actor class: {@code class <id> <Java class> <AI type> [slot:value..]}
 * (default baseInfo slots). /bin/level&lt;N&gt;.txt, one item per line:
 * {@code map <cellW> <cellH>} then {@code row <cells>} lines (see Map.load);
 * {@code hero <actorID> <x> <y> <face>}; {@code obj <class> <actorID> <ani> <x> <y> [slot:value..]
 * [f:<flag>] [in:<field actorID>]} (flag defaults to active, 0 inside a field);
 * {@code str <text>} (levelStrings in order); {@code trailer <camera actorID> (<x> <y> <frames>)..}
 * (camera path); {@code pk} (PK map); {@code script <actorID> <auto|enter|talk> [condition]}, its
 * commands, then {@code end}. Slots 10..13 of baseInfo hold the activation box relative to (x, y).
 * <p>
 * Script commands: say L|R &lt;name|-&gt; &lt;text&gt;; ask &lt;var&gt; &lt;text&gt;|&lt;option&gt;|&lt;option&gt;[|&lt;option&gt;];
 * if &lt;condition&gt; .. endif; set &lt;var&gt; &lt;value&gt;; item &lt;type&gt; &lt;id&gt; &lt;n&gt;; money &lt;n&gt;;
 * move &lt;actorID&gt; &lt;x&gt; &lt;y&gt; &lt;end dir&gt;; trailer &lt;camera actorID&gt;; teach &lt;actorID&gt;;
 * form &lt;frame&gt; [dealer shop_type select_type]; level (Form 27 for this object's baseInfo[15]);
 * enter (loads that level); exit &lt;level&gt;; accept &lt;mission&gt; [kill &lt;enemy type&gt; &lt;n&gt; | collect
 * &lt;type&gt; &lt;id&gt; &lt;n&gt;]; submit &lt;mission&gt;; buy &lt;purchase&gt;; pk (a QQ opponent, then the PK map 6;
 * none: the next command). Conditions: v&lt;var&gt;=&lt;value&gt;,
 * win (level result), done&lt;mission&gt;, bought&lt;purchase&gt;.
 */
class Scene {
	static final int BASE_LEN = 57;

	static String[] classNames = new String[1001];
	static short[][] classDefaults = new short[1001][];
	static boolean globalLoaded;

	/** scripts by actor id: [0] trigger line, then the commands */
	static String[][] scripts;
	static short[][] trailers;

	// ------------------------------------------------------------ running script
	static XObject runObj;
	static String[] run;
	static final int W_NONE = 0, W_DIALOG = 1, W_ASK = 2, W_MOVE = 3, W_TRAILER = 4, W_TEACH = 5, W_UI = 6,
			W_LEVEL = 7, W_BUY = 8, W_PK = 9;
	static int wait;
	static int waitArg;
	static String[] dlgLines;
	static boolean dlgRight;
	static int dlgOption;
	static int askVar;
	static int trailerKey, trailerTick;

	// ------------------------------------------------------------ loading
	/** the lines of a UTF-8 text, trimmed, without blank lines and '#' comments */
	static String[] readLines(InputStream in) throws IOException {
		StringBuffer sb = new StringBuffer();
		InputStreamReader r = new InputStreamReader(in, "UTF-8");
		char[] buf = new char[1024];
		for (int n; (n = r.read(buf)) > 0;) {
			sb.append(buf, 0, n);
		}
		in.close();
		Vector v = new Vector();
		int start = 0;
		String s = sb.toString();
		for (int i = 0; i <= s.length(); i++) {
			if (i == s.length() || s.charAt(i) == '\n') {
				String line = s.substring(start, i).trim();
				if (line.length() > 0 && line.charAt(0) != '#') {
					v.addElement(line);
				}
				start = i + 1;
			}
		}
		String[] lines = new String[v.size()];
		v.copyInto(lines);
		return lines;
	}

	static String[] split(String s) {
		Vector v = new Vector();
		int i = 0;
		while (i < s.length()) {
			int j = s.indexOf(' ', i);
			if (j < 0) j = s.length();
			if (j > i) v.addElement(s.substring(i, j));
			i = j + 1;
		}
		String[] t = new String[v.size()];
		v.copyInto(t);
		return t;
	}

	/** text after the first n words */
	static String rest(String s, int n) {
		int i = 0;
		for (; n > 0; n--) {
			i = s.indexOf(' ', i) + 1;
			while (s.charAt(i) == ' ') i++;
		}
		return s.substring(i);
	}

	/** slot:value tokens onto base */
	static void applySlots(short[] base, String[] t, int from) {
		for (int i = from; i < t.length; i++) {
			int c = t[i].indexOf(':');
			if (c > 0 && Character.isDigit(t[i].charAt(0))) {
				base[Integer.parseInt(t[i].substring(0, c))] = (short) Integer.parseInt(t[i].substring(c + 1));
			}
		}
	}

	static String option(String[] t, String key) {
		for (int i = 0; i < t.length; i++) {
			if (t[i].startsWith(key)) return t[i].substring(key.length());
		}
		return null;
	}

	/** the class table and the missions, once */
	static void loadGlobal() {
		if (globalLoaded) return;
		globalLoaded = true;
		try {
			String[] lines = readLines(Tools.getResourceAsStream("/bin/classes.txt"));
			for (int i = 0; i < lines.length; i++) {
				String[] t = split(lines[i]);
				int id = Integer.parseInt(t[1]);
				classNames[id] = t[2];
				CGame.classAIIDs[id] = Short.parseShort(t[3]);
				classDefaults[id] = new short[BASE_LEN];
				applySlots(classDefaults[id], t, 4);
			}
			DataInputStream dis = new DataInputStream(Tools.getResourceAsStream("/bin/mission.bin"));
			Mission.loadMissions(dis);
			dis.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static XObject newObject(int classID) {
		try {
			return (XObject) Class.forName("game." + classNames[classID]).newInstance();
		} catch (Exception e) {
			throw new RuntimeException("actor class " + classID + ": " + e);
		}
	}

	static short[] newBase(int classID) {
		short[] base = new short[BASE_LEN];
		System.arraycopy(classDefaults[classID], 0, base, 0, BASE_LEN);
		base[0] = (short) classID;
		return base;
	}

	/** map, objects, strings, trailers and scripts of the level; the hero is placed by the caller */
	static void load(int levelID) {
		loadGlobal();
		CGame.curLevelID = levelID;
		for (int i = 0; i < CGame.objList.length; i++) {
			CGame.objList[i] = null;
		}
		CGame.curBF = null;
		CGame.isBossDead = CGame.isBossDeadl = false;
		CGame.isPKMap = false;
		CGame.setLockBox(null, 15);
		CGame.m_currentTrailerCamera = null;
		CGame.m_currentTrailerID = -1;
		XLevel.levelResult = XLevel.LR_NONE;
		XTeach.IsTeaching = false;
		stop();
		scripts = new String[CGame.objList.length][];
		Vector strs = new Vector(), rows = new Vector(), trs = new Vector(), regs = new Vector(), objs = new Vector();
		int cellW = 16, cellH = 16;
		String[] lines;
		try {
			lines = readLines(Tools.getResourceAsStream("/bin/level" + levelID + ".txt"));
		} catch (Exception e) {
			throw new RuntimeException("level " + levelID + ": " + e);
		}
		for (int i = 0; i < lines.length; i++) {
			String[] t = split(lines[i]);
			String k = t[0];
			if (k.equals("map")) {
				cellW = Integer.parseInt(t[1]);
				cellH = Integer.parseInt(t[2]);
			} else if (k.equals("row")) {
				rows.addElement(t[1]);
			} else if (k.equals("str")) {
				strs.addElement(rest(lines[i], 1));
			} else if (k.equals("pk")) {
				CGame.isPKMap = true;
			} else if (k.equals("hero")) {
				short[] base = newBase(0);
				base[1] = Short.parseShort(t[1]);
				base[8] = Short.parseShort(t[2]);
				base[9] = Short.parseShort(t[3]);
				base[15] = base[16] = Short.parseShort(t[4]);
				CGame.herosBaseInfo = new short[][] { base };
			} else if (k.equals("trailer")) {
				short[] tr = new short[t.length - 1];
				for (int j = 0; j < tr.length; j++) tr[j] = Short.parseShort(t[j + 1]);
				trs.addElement(tr);
			} else if (k.equals("script")) {
				Vector cmds = new Vector();
				cmds.addElement(lines[i]);
				while (!lines[++i].equals("end")) cmds.addElement(lines[i]);
				String[] s = new String[cmds.size()];
				cmds.copyInto(s);
				scripts[Integer.parseInt(t[1])] = s;
			} else if (k.equals("obj")) {
				objs.addElement(t);
			}
		}
		String[] cells = new String[rows.size()];
		rows.copyInto(cells);
		CGame.curMap = Map.load(cellW, cellH, cells);
		Map.setMapDrawMode(levelID);
		for (int i = 0; i < objs.size(); i++) {
			String[] t = (String[]) objs.elementAt(i);
			int cls = Integer.parseInt(t[1]);
			short[] base = newBase(cls);
			base[1] = Short.parseShort(t[2]);
			base[6] = Short.parseShort(t[3]);
			base[8] = Short.parseShort(t[4]);
			base[9] = Short.parseShort(t[5]);
			applySlots(base, t, 6);
			XObject o = newObject(cls);
			String in = option(t, "in:"), f = option(t, "f:");
			o.flag = f != null ? Integer.parseInt(f) : in != null ? 0 : XObject.INFO_ACTIVE_TYPE | XObject.INFO_COLLIDABLE;
			CGame.objList[base[1]] = o;
			o.init(base);
			if (in != null) regs.addElement(new int[] { Integer.parseInt(in), base[1] });
		}
		for (int i = 0; i < regs.size(); i++) {
			int[] r = (int[]) regs.elementAt(i);
			((XBattleField) CGame.objList[r[0]]).registerObject(CGame.objList[r[1]]);
		}
		CGame.levelStrings = new String[strs.size()];
		strs.copyInto(CGame.levelStrings);
		trailers = new short[trs.size()][];
		trs.copyInto(trailers);
		loadAnimations();
	}

	/** the animations the scene's objects, the hero and the effects use */
	static void loadAnimations() {
		Vector ids = new Vector();
		ids.addElement(new Integer(CGame.effectAniID));
		ids.addElement(new Integer(CGame.heroAniID));
		for (int i = 0; i < CGame.objList.length; i++) {
			XObject o = CGame.objList[i];
			if (o != null && o.baseInfo[6] >= 0 && !ids.contains(new Integer(o.baseInfo[6]))) {
				ids.addElement(new Integer(o.baseInfo[6]));
			}
		}
		int[] a = new int[ids.size()];
		for (int i = 0; i < a.length; i++) a[i] = ((Integer) ids.elementAt(i)).intValue();
		CGame.loadAnimation("animation.mp3", a, CGame.animations, CGame.aniMlgs);
	}

	/**
	 * Loads the level and puts the hero in it at (x, y) (the level's spawn when x &lt; 0) facing
	 * face: the current hero when keepHero, else hero, else a new one of CGame.heroAniID.
	 */
	static void enter(int levelID, int x, int y, int face, boolean keepHero, XHero hero) {
		if (keepHero) hero = CGame.curHero;
		load(levelID);
		short[] spawn = CGame.herosBaseInfo[0];
		if (hero == null) {
			hero = new XHero();
			short[] base = new short[BASE_LEN];
			System.arraycopy(spawn, 0, base, 0, BASE_LEN);
			hero.init(base);
			// initProperty leaves attack, defence and the exp of the next level (curNeedExp) to the rebuild
			hero.updatePro(XHero.TYPE_LOAD_MAP, false);
			hero.updatePro(XHero.TYPE_LEVEL_UP, false);
		}
		if (face < 0) face = spawn[16];
		hero.baseInfo[1] = spawn[1];
		hero.setXY((short) (x < 0 ? spawn[8] : x), (short) (x < 0 ? spawn[9] : y));
		hero.baseInfo[15] = (short) face;
		hero.nextFace = (short) face;
		hero.setFace();
		hero.clearFlag(XObject.INFO_INVISIBLE);
		hero.activeMyself();
		CGame.heros[0] = CGame.curHero = hero;
		CGame.objList[spawn[1]] = hero;
		hero.intoNewLevMap(false);
		hero.checkPet();
		CGame.setCameraFollowBy(hero, 15);
		CGame.setCameraXY(Math.max(0, Math.min(hero.baseInfo[8] - dConfig.S_WIDTH_HALF, CGame.curMap.getMapWidth() - dConfig.S_WIDTH)),
				Math.max(0, Math.min(hero.baseInfo[9] - dConfig.S_HEIGHT_HALF, CGame.curMap.getMapHeight() - dConfig.S_HEIGHT)));
		Key.initKey();
		CGame.setState(CGame.ST_GAME);
	}

	// ------------------------------------------------------------ per frame
	/** battlefields, the level result, dropped objects, the running script and trailer */
	static void logic() {
		XObject[] list = CGame.objList;
		XHero hero = CGame.curHero;
		for (int i = 0; i < list.length; i++) {
			XObject o = list[i];
			if (o == null) continue;
			if (o.baseInfo[5] == -1 && o.checkFlag(XObject.INFO_INVISIBLE) && !(o instanceof CPet)) {
				list[i] = null;
			} else if (o instanceof XBattleField && !o.checkFlag(XObject.INFO_COLLIDABLE) && !o.checkFlag(XObject.INFO_INVISIBLE)
					&& (CGame.curBF == null || CGame.curBF.checkFlag(XObject.INFO_INVISIBLE))
					&& Tools.isPointInRect(hero.baseInfo[8], hero.baseInfo[9], o.getActivateBox())) {
				((XBattleField) o).active();
			} else if (o instanceof XLevel && XLevel.levelResult == XLevel.LR_NONE) {
				XObject end = CGame.getObject(o.property[XLevel.PRO_OBJ_END_FIELD]);
				if (end != null && end.checkFlag(XObject.INFO_INVISIBLE)) {
					XLevel.levelResult = XLevel.LR_WIN;
					int n = CGame.curLevelID - 2;
					boolean[] pass = GameDoUI.indexDiffculty == 0 ? CGame.levelPassEasy
							: GameDoUI.indexDiffculty == 1 ? CGame.levelPassHard : CGame.levelPassExp;
					if (n >= 0 && n < pass.length) pass[n] = true;
				}
			}
		}
		if (CGame.curBF != null && CGame.curBF.checkFlag(XObject.INFO_INVISIBLE) && CGame.lockBox != null) {
			CGame.setLockBox(null, 15);
		}
		if (CGame.gameState == CGame.ST_TRAILER) {
			trailerLogic();
		}
		step();
	}

	/** the current trailer moves the camera along its path, then the script goes on */
	static void trailerLogic() {
		short[] tr = trailers[CGame.m_currentTrailerID];
		XSysTrailer cam = CGame.m_currentTrailerCamera;
		int k = trailerKey * 3 + 1;
		if (k + 2 >= tr.length) {
			cam.setFlag(XObject.INFO_INVISIBLE);
			cam.clearFlag(XObject.INFO_COLLIDABLE);
			cam.clearFlag(XObject.INFO_ACTIVE_TYPE);
			CGame.m_currentTrailerCamera = null;
			CGame.setCameraFollowBy(CGame.curHero, 15);
			CGame.setState(CGame.ST_SCRIPT);
			return;
		}
		int frames = Math.max(1, tr[k + 2]) - trailerTick;
		CGame.setCameraFollowBy(null, 0);
		CGame.setCameraXY(CGame.cameraTX + (tr[k] - CGame.cameraTX) / frames, CGame.cameraTY + (tr[k + 1] - CGame.cameraTY) / frames);
		if (++trailerTick >= tr[k + 2]) {
			trailerKey++;
			trailerTick = 0;
		}
	}

	// ------------------------------------------------------------ scripts
	/** CGame.scanScript: starts o's script when its trigger holds; true while it runs */
	static boolean scan(XObject o) {
		int id = o.baseInfo[1];
		if (runObj == o) {
			if (GameDoUI.keepScript && wait == W_LEVEL && CGame.gameState == CGame.ST_SCRIPT) {
				GameDoUI.keepScript = false;
				wait = W_NONE;
			}
			return true;
		}
		String[][] s = scripts;
		if (s == null || id < 0 || id >= s.length || s[id] == null || runObj != null
				|| CGame.gameState != CGame.ST_GAME || CGame.curHero == null) {
			return false;
		}
		String[] t = split(s[id][0]);
		if (t.length > 3 && !test(t[3])) {
			return false;
		}
		XHero h = CGame.curHero;
		boolean in = Tools.isPointInRect(h.baseInfo[8], h.baseInfo[9], o.getActivateBox());
		if (t[2].equals("auto") || t[2].equals("enter") && in || t[2].equals("talk") && in && Key.IsKeyPressed(Key.FIRE)) {
			runObj = o;
			run = s[id];
			o.isInScriptRunning = true;
			GameDoUI.conduct = id;
			GameDoUI.conductIndex = 1;
			GameDoUI.conductCount = run.length;
			wait = W_NONE;
			Key.initKey();
			h.setState(XHero.ST_OBJ_STAND);
			CGame.setState(CGame.ST_SCRIPT);
			return true;
		}
		return false;
	}

	static boolean test(String c) {
		if (c.equals("win")) return XLevel.levelResult == XLevel.LR_WIN;
		if (c.startsWith("done")) return missionDone(Integer.parseInt(c.substring(4)));
		if (c.startsWith("bought")) return MessageQQ.isBuyLevel[Integer.parseInt(c.substring(6))];
		int e = c.indexOf('=');
		return CGame.systemVariates[Integer.parseInt(c.substring(1, e))] == Integer.parseInt(c.substring(e + 1));
	}

	static void stop() {
		if (runObj != null) {
			runObj.isInScriptRunning = false;
			if (split(run[0])[2].equals("auto")) {
				// a level's opening script runs once
				runObj.setFlag(XObject.INFO_INVISIBLE);
				runObj.suspend();
			}
			if (CGame.gameState == CGame.ST_SCRIPT) CGame.setState(CGame.ST_GAME);
		}
		runObj = null;
		run = null;
		wait = W_NONE;
		dlgLines = null;
		CGame.dlgOpContent = null;
		CGame.isScriptUI = false;
		GameDoUI.conduct = -1;
	}

	/** the running script waits for its current command, then runs the next ones */
	static void step() {
		if (runObj == null) return;
		if (!runObj.isInScriptRunning) {
			stop();
			return;
		}
		switch (wait) {
		case W_DIALOG:
			if (!UI_1.DialogKeyControl || !Key.IsAnyKeyPressed()) return;
			break;
		case W_ASK:
			int n = CGame.dlgOpContent.length;
			if (Key.IsKeyPressed(Key.UP | Key.LEFT)) dlgOption = (dlgOption + n - 1) % n;
			if (Key.IsKeyPressed(Key.DOWN | Key.RIGHT)) dlgOption = (dlgOption + 1) % n;
			if (!UI_1.DialogKeyControl || !Key.IsKeyPressed(CGame.KEY_CONFIRM)) return;
			CGame.systemVariates[askVar] = (short) dlgOption;
			CGame.dlgOpContent = null;
			break;
		case W_MOVE:
			if (CGame.getObject(waitArg) != null && CGame.getObject(waitArg).checkFlag(2048)) return;
			break;
		case W_TRAILER:
			if (CGame.gameState == CGame.ST_TRAILER || CGame.m_currentTrailerCamera != null) return;
			break;
		case W_TEACH:
			if (XTeach.IsTeaching) return;
			CGame.setState(CGame.ST_SCRIPT);
			break;
		case W_UI:
		case W_BUY:
			if (CGame.gameState != CGame.ST_SCRIPT && CGame.gameState != CGame.ST_GAME) return;
			CGame.isScriptUI = false;
			if (wait == W_BUY && !MessageQQ.isBuyLevel[waitArg]) {
				stop();
				return;
			}
			if (CGame.gameState != CGame.ST_SCRIPT) CGame.setState(CGame.ST_SCRIPT);
			break;
		case W_LEVEL:
			return;
		case W_PK:
			if (!QQinterface.checkOPPOver) return;
			if (QQinterface.curOppInfo != null) {
				CGame.oppInfo = splitBar(QQinterface.curOppInfo.getUserData());
				stop();
				enter(6, -1, -1, -1, true, null);
				return;
			}
			break;
		}
		wait = W_NONE;
		dlgLines = null;
		Key.initKey();
		while (runObj != null && wait == W_NONE && GameDoUI.conductIndex < run.length) {
			exec(run[GameDoUI.conductIndex++]);
		}
		if (runObj != null && wait == W_NONE) {
			stop();
		}
	}

	static void dialog(String name, boolean right, String text) {
		CGame.dlgName = name;
		dlgRight = right;
		dlgLines = Tools.breakString(text, 360);
		UI_1.DialogKeyControl = false;
		UI_1.DialogDrawFrameCount = 8;
		UI_1.dlgNameFrameCount = UI_1.dlgNameNeedInit;
	}

	static void exec(String line) {
		String[] t = split(line);
		String c = t[0];
		XHero hero = CGame.curHero;
		if (c.equals("say")) {
			dialog(t[2].equals("-") ? null : t[2], t[1].equals("R"), rest(line, 3));
			wait = W_DIALOG;
		} else if (c.equals("ask")) {
			String[] p = splitBar(rest(line, 2));
			CGame.dlgOpContent = new String[p.length - 1];
			System.arraycopy(p, 1, CGame.dlgOpContent, 0, p.length - 1);
			askVar = Integer.parseInt(t[1]);
			dlgOption = 0;
			dialog(null, false, p[0]);
			wait = W_ASK;
		} else if (c.equals("if")) {
			if (!test(t[1])) {
				for (int depth = 1; depth > 0;) {
					String s = run[GameDoUI.conductIndex++];
					if (s.startsWith("if ")) depth++;
					if (s.equals("endif")) depth--;
				}
			}
		} else if (c.equals("set")) {
			CGame.systemVariates[Integer.parseInt(t[1])] = Short.parseShort(t[2]);
		} else if (c.equals("item")) {
			hero.addItem(CGoods.createGoods(Short.parseShort(t[1]), Short.parseShort(t[2]), null), Integer.parseInt(t[3]), true);
		} else if (c.equals("money")) {
			hero.addMoney(Integer.parseInt(t[1]));
		} else if (c.equals("move")) {
			XObject o = CGame.getObject(Integer.parseInt(t[1]));
			o.autoMoveEndX = Short.parseShort(t[2]);
			o.autoMoveEndY = Short.parseShort(t[3]);
			o.autoEndMoveDir = Short.parseShort(t[4]);
			o.autoMoveDirChangeCounter = 0;
			o.autoMoveNumInScript++;
			o.setFlag(2048);
			o.setState((short) 100);
			waitArg = o.baseInfo[1];
			wait = W_MOVE;
		} else if (c.equals("trailer")) {
			XSysTrailer cam = (XSysTrailer) CGame.getObject(Integer.parseInt(t[1]));
			cam.active();
			cam.action();
			trailerKey = trailerTick = 0;
			CGame.setState(CGame.ST_TRAILER);
			wait = W_TRAILER;
		} else if (c.equals("teach")) {
			XTeach teach = (XTeach) CGame.getObject(Integer.parseInt(t[1]));
			teach.setTeachingObj(teach);
			CGame.setState(CGame.ST_GAME);
			wait = W_TEACH;
		} else if (c.equals("form")) {
			if (t.length > 2) {
				GameDoUI.dealer_index = Byte.parseByte(t[2]);
				GameDoUI.shop_type = Byte.parseByte(t[3]);
				GameDoUI.select_type = Byte.parseByte(t[4]);
			}
			CGame.isScriptUI = true;
			CGame.setState(CGame.ST_FORM);
			GameDoUI.setCurrent(Integer.parseInt(t[1]));
			wait = W_UI;
		} else if (c.equals("level")) {
			int level = runObj.baseInfo[15];
			if (level - 2 >= 0 && level - 2 < GameDoUI.mapopen.length && GameDoUI.mapopen[level - 2]) {
				GameDoUI.objScript = runObj;
				GameDoUI.keepScript = true;
				CGame.setState(CGame.ST_FORM);
				GameDoUI.setCurrent(GameDoUI.Form_nandu);
				wait = W_LEVEL;
			} else {
				GameDoUI.conductIndex = run.length;
			}
		} else if (c.equals("enter")) {
			int level = runObj.baseInfo[15];
			stop();
			enter(level, -1, -1, -1, true, null);
		} else if (c.equals("exit")) {
			stop();
			enter(Integer.parseInt(t[1]), -1, -1, -1, true, null);
		} else if (c.equals("accept")) {
			accept(Integer.parseInt(t[1]), t);
		} else if (c.equals("submit")) {
			submit(Integer.parseInt(t[1]));
		} else if (c.equals("buy")) {
			waitArg = Integer.parseInt(t[1]);
			if (!MessageQQ.isBuyLevel[waitArg]) {
				CGame.isScriptUI = true;
				CGame.isBuyGame = waitArg == MessageQQ.TYPE_GAME_LEVEL;
				MessageQQ.into_Message((byte) waitArg);
				wait = W_BUY;
			}
		} else if (c.equals("pk")) {
			QQinterface.qq_getOppUserInfoRemote();
			wait = W_PK;
		}
	}

	static String[] splitBar(String s) {
		Vector v = new Vector();
		for (int i = 0, j; i <= s.length(); i = j + 1) {
			j = s.indexOf('|', i);
			if (j < 0) j = s.length();
			v.addElement(s.substring(i, j).trim());
		}
		String[] p = new String[v.size()];
		v.copyInto(p);
		return p;
	}

	// ------------------------------------------------------------ missions
	static void accept(int id, String[] t) {
		Mission m = Mission.missions[id];
		if (m == null) return;
		m.value = Mission.TASK_VALUE_RECEIVED_NOT_ACCOMPLISHED;
		Mission.maskMissionID = CGame.quest = id;
		CGame.missionStatus = 2;
		CGame.taskRightEndX = 194;
		if (t.length > 2 && t[2].equals("kill")) {
			if (CGame.markAcceptMissionInfo == null) CGame.markAcceptMissionInfo = new Vector();
			String[] g = { "" + id, t[3], t[4], "0" };
			for (int i = 0; i < g.length; i++) CGame.markAcceptMissionInfo.addElement(g[i]);
		} else if (t.length > 2 && t[2].equals("collect")) {
			if (CGame.markSubmitMissionInfo == null) CGame.markSubmitMissionInfo = new Vector();
			String[] g = { "" + id, t[3], t[4], t[5], "0" };
			for (int i = 0; i < g.length; i++) CGame.markSubmitMissionInfo.addElement(g[i]);
		}
		dialog(null, false, m.acceptDlg);
		wait = W_DIALOG;
	}

	/** the tracked count of mission id reached its target (a mission without a count is done once accepted) */
	static boolean missionDone(int id) {
		Vector[] lists = { CGame.markAcceptMissionInfo, CGame.markSubmitMissionInfo };
		int[] size = { 4, 5 };
		for (int l = 0; l < 2; l++) {
			Vector v = lists[l];
			for (int i = 0; v != null && i < v.size(); i += size[l]) {
				if (Integer.parseInt((String) v.elementAt(i)) == id) {
					return v.elementAt(i + size[l] - 1).equals(v.elementAt(i + size[l] - 2));
				}
			}
		}
		return Mission.missions[id] != null && Mission.missions[id].value >= Mission.TASK_VALUE_RECEIVED_NOT_ACCOMPLISHED;
	}

	static void submit(int id) {
		Mission m = Mission.missions[id];
		if (m == null || m.value != Mission.TASK_VALUE_RECEIVED_NOT_ACCOMPLISHED || !missionDone(id)) return;
		m.value = Mission.TASK_VALUE_SUBMITED;
		XHero hero = CGame.curHero;
		award(hero, m.awardPropertyIndex0, m.awardPropertyValue0);
		award(hero, m.awardPropertyIndex1, m.awardPropertyValue1);
		if (m.goodsID != Mission.INVALIDATE_VALUE) {
			hero.addItem(CGoods.createGoods(CGoods.TYPE_ITEM, m.goodsID, null), m.goodsValue, true);
		}
		if (m.equipID != Mission.INVALIDATE_VALUE) {
			for (int i = 0; i < m.equipValue; i++) {
				hero.addAEquip(CGoods.createGoods(CGoods.TYPE_EQUIP, m.equipID, null), true, null);
			}
		}
		Vector[] lists = { CGame.markAcceptMissionInfo, CGame.markSubmitMissionInfo };
		int[] size = { 4, 5 };
		for (int l = 0; l < 2; l++) {
			for (int i = 0; lists[l] != null && i < lists[l].size(); i += size[l]) {
				if (Integer.parseInt((String) lists[l].elementAt(i)) == id) {
					for (int j = 0; j < size[l]; j++) lists[l].removeElementAt(i);
					break;
				}
			}
		}
		if (Mission.maskMissionID == id) {
			Mission.maskMissionID = -1;
			CGame.quest = 0;
		}
		dialog(null, false, m.putInDlg);
		wait = W_DIALOG;
	}

	static void award(XHero hero, int index, int value) {
		if (index == Mission.INVALIDATE_VALUE) return;
		if (index == 0) {
			hero.LevelUp(value);
		} else if (index == 9) {
			hero.addEXP(value);
		} else if (index == 10) {
			hero.addMoney(value);
		} else {
			hero.property[index] += value;
			hero.adjustHPMP();
		}
	}

	// ------------------------------------------------------------ drawing
	/** the script dialog and the lesson banner over the scene */
	static void paint(Graphics g) {
		if (dlgLines != null) {
			String[] op = CGame.dlgOpContent;
			int type = op != null ? (op.length == 3 ? UI_1.DLG_TYPE_OP_3 : UI_1.DLG_TYPE_OP_2)
					: CGame.dlgName == null ? UI_1.DLG_TYPE_PROMPT : dlgRight ? UI_1.DLG_TYPE_RIGHT : UI_1.DLG_TYPE_LEFT;
			CGame.borderImage = Tools.loadImage("border", CGame.borderImage);
			CGame.ImgDlgName = Tools.loadImage("dlgName", CGame.ImgDlgName);
			UI_1.showDialog(g, type);
			if (CGame.dlgName != null && type != UI_1.DLG_TYPE_PROMPT) {
				UI_1.ShowdlgName(g, type);
			}
			if (UI_1.DialogKeyControl) {
				int[] r = UI_1.getDialogBlock(type)[0];
				int y = r[2] + 32;
				for (int i = 0; i < dlgLines.length; i++, y += 16) {
					FontDrawer.drawString(g, dlgLines[i], r[1] + 8, y, Graphics.TOP | Graphics.LEFT, 0xffffff);
				}
				for (int i = 0; op != null && i < op.length; i++, y += 16) {
					FontDrawer.drawString(g, (i == dlgOption ? "> " : "  ") + op[i], r[1] + 24, y, Graphics.TOP | Graphics.LEFT,
							i == dlgOption ? 0xffff00 : 0xffffff);
				}
			}
		}
		if (XTeach.IsTeaching) {
			XTeach.curTeach.drawTeaching(g);
		}
	}

	/** a tap in state 8: on an option row selects it, then confirms */
	static void pointer(int x, int y) {
		String[] op = CGame.dlgOpContent;
		if (op != null && dlgLines != null) {
			int[] r = UI_1.getDialogBlock(op.length == 3 ? UI_1.DLG_TYPE_OP_3 : UI_1.DLG_TYPE_OP_2)[0];
			int row = (y - (r[2] + 32 + dlgLines.length * 16)) / 16;
			if (y >= r[2] + 32 + dlgLines.length * 16 && row < op.length) dlgOption = row;
		}
		Key.keyPressed(Key.FIRE | Key.LEFT_SOFT);
	}
}
