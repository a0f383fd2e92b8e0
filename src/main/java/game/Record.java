/*
 * Saves and loads game state in MIDP record stores, with one store for each kind of data (hero,
 * chapter progress, shared data, settings) and save slots held as record IDs 1 to 3. saveToRMS has
 * getRMSBytes write the current static game state into a byte array. saveRMSBytes then pads the
 * store with one-byte records until the slot's ID exists and overwrites that record. readFromRMS
 * fetches the record through readRMSBytes and parseRMSBytes decodes it in the same field order,
 * into a savedHeroTemp slot or into static fields of CGame, Mission and UI_1. readRecordInfo uses
 * those loads to build a summary string for each slot.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;

import javax.microedition.rms.RecordStore;

public class Record {
	/**
	 * Each name below is a separate RecordStore, and each holds one record per save slot.
	 */
	public static final String DB_ROL = "RMS_SJL_ROL_HD2";
	public static final String DB_SCE = "RMS_SJL_SEN_HD2";
	public static final String DB_PUB = "RMS_SJL_PUB_HD2";
	public static final String DB_CFG = "RMS_SJL_CFG_HD2";
	public static String DB_ACTIVE = "RMS_SJL_ACTIVE_HD2";
	/**
	 * RMS record IDs start at 1, so slot IDs run 1 to 3 and every per-slot array is indexed by ID
	 * minus 1.
	 */
	public static final byte RECORD_ID_0 = 1;

	public static final byte RECORD_ID_1 = 2;

	public static final byte RECORD_ID_2 = 3;

	public static final byte NUM_RMS_RECORD = 3;

	/**
	 * Slot that parseRMSBytes fills with hero data when isCheck is false.
	 */
	public static byte RECORD_CUR_ID = RECORD_ID_0;
	/**
	 * Hero decoded from each slot's DB_ROL record, at index record ID minus 1; a null entry marks
	 * the slot as unused in readRecordInfo and checkRecordInfo.
	 */
	public static XHero[] savedHeroTemp = new XHero[3];
	/**
	 * oldHP and oldMP are read from the last two shorts of a DB_ROL record, which getRMSBytes
	 * writes from property[2] and property[4] in that order.
	 */
	static short oldMP = 0;
	static short oldHP = 0;
	/**
	 * One summary line per slot, created on the first call to readRecordInfo and null until then.
	 */
	public static String[] recordInfo = null;
    
	/**
	 * Total play time per slot; the DB_PUB record of every slot stores all three values, and
	 * readRecordInfo formats them.
	 */
	public static int[] play_timer_totle = new int[NUM_RMS_RECORD];

	public static boolean readEach = false;
	

	/**
	 * Drops the hero, chapter and settings stores; DB_PUB and DB_ACTIVE are left in place.
	 */
	public static void deleteAll() {
		try {
			deleteRMS(DB_ROL);
			deleteRMS(DB_SCE);
			deleteRMS(DB_CFG);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	public static void deleteRMS(String dbName) {
		try {
			// Opening without create makes a missing store throw, and the empty catch ignores it;
			// the store is closed first because deleteRecordStore fails on a store that is still
			// open.
			RecordStore rs = RecordStore.openRecordStore(dbName, false);
			if (rs != null) {
				rs.closeRecordStore();
				RecordStore.deleteRecordStore(dbName);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Empties one slot without deleting its record: the summary text and cached hero are cleared
	 * and the record becomes a single zero byte, so record IDs stay in sequence and readFromRMS
	 * treats the slot as empty (length not above 1). For example, recordID 2 resets recordInfo[1]
	 * and savedHeroTemp[1].
	 */
	public static void deleteRMS(String name, int recordID) {
		RecordStore rs;
		try {
			recordInfo[recordID - 1] = "此存档尚未使用!";
			savedHeroTemp[recordID - 1] = null;
			if (name == DB_ROL && name == DB_SCE) {
				rs = RecordStore.openRecordStore(DB_ROL, false);
				if (rs != null) {
					rs.setRecord(recordID, new byte[] { 0 }, 0, 1);
				}
				rs.closeRecordStore();
				rs = RecordStore.openRecordStore(DB_SCE, false);
				if (rs != null) {
					rs.setRecord(recordID, new byte[] { 0 }, 0, 1);
				}
				rs.closeRecordStore();
			} else {
				// The store is opened without create, so a missing store throws and the catch
				// prints it.
				rs = RecordStore.openRecordStore(name, false);
				if (rs != null) {
					rs.setRecord(recordID, new byte[] { 0 }, 0, 1);
				}
				rs.closeRecordStore();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * When true, parseRMSBytes decodes hero data into the slot given by its recordID argument
	 * instead of RECORD_CUR_ID.
	 */
	public static boolean isCheck = false;

	/**
	 * Writes one store's fields into dos in a fixed order and returns the bytes of baos. Records
	 * carry no field tags, so parseRMSBytes must read the same fields in the same order. DB_CFG
	 * gives an empty array, and DB_ACTIVE or any other name gives null.
	 */
	private static byte[] getRMSBytes(String dbName, int recorderID,
			ByteArrayOutputStream baos, DataOutputStream dos) throws Exception {

		if (dbName.equals(DB_ROL)) {
			int i, j;
			if (CGame.curHero.suitInfo == null) {
				// A null suitInfo is written as length 0, so the reader builds an empty array.
				dos.writeInt(0);
			} else {
				dos.writeInt(CGame.curHero.suitInfo.length);
				for (i = 0; i < CGame.curHero.suitInfo.length; i++) {
					dos.writeShort(CGame.curHero.suitInfo[i]);
				}
			}
			// Written without a count; the reader reads back exactly six shorts, so this array
			// must keep six entries.
			short[] skillSecleted1 = CGame.curHero.skillSelected1;
			for (int index = 0; index < skillSecleted1.length; index++) {
				dos.writeShort(skillSecleted1[index]);
			}
			int equipsPart[][] = CGame.curHero.equipsPart;
			// Exactly five equipment parts, each with its own length prefix.
			for (i = 0; i < 5; i++) {
				int temp[] = equipsPart[i];
				dos.writeInt(temp.length);
				for (j = 0; j < temp.length; j++) {
					dos.writeInt(temp[j]);
				}
			}
			dos.writeInt(XHero.maxLevelLXNumber);
			dos.writeInt(XHero.maxHurt);
			dos.writeShort(CGame.num_killedEnemy);
			dos.writeInt(CGame.curHero.curExp);
			dos.writeInt(CGame.curHero.curNeedExp);
			dos.writeInt(CGame.curHero.play_timer);
			// These two baseInfo entries are read back into CGame.pointerFirstBornX and
			// pointerFirstBornY.
			dos.writeShort(CGame.curHero.baseInfo[8]);
			dos
					.writeShort(CGame.curHero.baseInfo[9]);

			dos.writeInt(CGame.curHero.property.length);
			for (i = 0; i < CGame.curHero.property.length; i++) {
				dos.writeShort(CGame.curHero.property[i]);
			}
			// Hashtable order is not fixed, but the reader rebuilds each table by key, so entry
			// order in the record does not matter.
			Enumeration keys = CGame.curHero.hsEquipList.keys();
			dos.writeInt(CGame.curHero.hsEquipList.size());
			while (keys.hasMoreElements()) {
				CGoods temp = (CGoods) CGame.curHero.hsEquipList.get(keys
						.nextElement());
				

				Tools.saveArrayShort1(temp.property, dos);
				Tools.saveArrayShort1(temp.affectProperty, dos);
				if (temp.addProperty != null) {
					Tools.saveArrayShort1(temp.addProperty, dos);
				} else {
					// A missing array is written as one short 0, so the reader still finds a value
					// in that position.
					dos.writeShort(0);
				}

				if (temp.addAffectProperty != null) {
					Tools.saveArrayShort1(temp.addAffectProperty, dos);
				} else {
					dos.writeShort(0);
				}
				if (temp.resistanceProperty != null) {
					Tools.saveArrayShort1(temp.resistanceProperty, dos);
				} else {
					dos.writeShort(0);
				}
			}
			keys = CGame.curHero.hsItemList.keys();
			dos.writeInt(CGame.curHero.hsItemList.size());
			while (keys.hasMoreElements()) {
				CGoods temp = (CGoods) CGame.curHero.hsItemList.get(keys
						.nextElement());
				Tools.saveArrayShort1(temp.property, dos);
			}
			dos.writeInt(CGame.curHero.skills.length);
			// Each skill is stored as its entry from skillsID followed by six skill fields;
			// parseRMSBytes rebuilds both arrays from these.
			for (i = 0; i < CGame.curHero.skills.length; i++) {
				dos.writeShort(CGame.curHero.skillsID[i]);
				Skill skill = CGame.curHero.skills[i];
				dos.writeShort(skill.getSkillID());
				dos.writeShort(skill.getLevel());
				dos.writeBoolean(skill.hasLearn());
				dos.writeShort(skill.getPointCount());
				dos.writeShort(skill.getHotKeyIndex());
				dos.writeShort(skill.getCDMaxTime());
			}
			dos.writeInt(CGame.curHero.baseInfo.length);
			for (i = 0; i < CGame.curHero.baseInfo.length; i++) {
				dos.writeShort(CGame.curHero.baseInfo[i]);
			}
			dos.writeInt(CGame.curHero.PROS.length);
			for (i = 0; i < CGame.curHero.PROS.length; i++) {
				dos.writeShort(CGame.curHero.PROS[i]);
			}
			dos.writeInt(CGame.curHero.propertyChangeByItem.length);
			for (i = 0; i < CGame.curHero.propertyChangeByItem.length; i++) {
				dos.writeShort(CGame.curHero.propertyChangeByItem[i]);
			}

			keys = CGame.curHero.hsPetList.keys();
			// addPetIndex comes before the pet count, the same order the reader uses.
			dos.writeInt(CGame.curHero.addPetIndex);
			dos.writeInt(CGame.curHero.hsPetList.size());
			while (keys.hasMoreElements()) {
				String keyStr = (String) keys.nextElement();
				CPet temp = (CPet) CGame.curHero.hsPetList.get(keyStr);
				// Pet keys are Strings in the table but stored as ints; a key that is not numeric
				// throws here, and saveToRMS then returns false.
				dos.writeInt(Integer.parseInt(keyStr));
				Tools.saveArrayShort1(temp.property, dos);
				Tools.saveArrayShort1(temp.baseInfo, dos);
				dos.writeInt(temp.skillHasLearn.length);
				for (i = 0; i < temp.skillHasLearn.length; i++) {
					dos.writeBoolean(temp.skillHasLearn[i]);
				}
			}
			if (CGame.curHero.carryPet != null) {
				dos.writeInt(CGame.curHero.carryPet.key);
			} else {
				// 0 stands for no carried pet; on load it becomes null unless a pet is stored
				// under key 0.
				dos.writeInt(0);
			}
			// Written without a count; the reader loops over the length of a new hero's
			// ACTION_ORDER, so both lengths must match.
			for (i = 0; i < CGame.curHero.ACTION_ORDER.length; i++) {
				Tools.saveArrayInt1(CGame.curHero.ACTION_ORDER[i], dos);
			}
            dos.writeBoolean(CGame.bOneKeyAttackOn);
            dos.writeByte(Achievement.added_PPOINTS);
            if(dbName.equals(DB_ROL)){
            dos.writeInt(CGame.totalMoney);
            //记录成就完成情况
            for(i=0;i<CGame.ACHIEVEMENT_FINISHED.length;i++){
            	for(j=0;j<CGame.ACHIEVEMENT_FINISHED[i].length;j++){
            		dos.writeBoolean(CGame.ACHIEVEMENT_FINISHED[i][j]);
            	}            	
            }
            }
			// The tail shorts read back into oldHP and oldMP.
			dos.writeShort(CGame.curHero.property[2]);
            dos.writeShort(CGame.curHero.property[4]);
			return baos.toByteArray();
		} else if (dbName.equals(DB_SCE)) {//章节信息
			
            dos.writeByte(CGame.curLevelID);
            dos.writeInt(CGame.quest);
            int i;
            // The count 100 is written so the reader can loop over the stored count.
            dos.writeInt(100);
			for (i = 0; i < 100; i++) {
				dos.writeShort(CGame.systemVariates[i]);
			}
			// The full mission count is written but null missions are skipped, so at load time the
			// same entries must be non-null for the values to line up.
			dos.writeInt(Mission.missions.length);
			for (i = 0; i < Mission.missions.length; i++) {
				if (Mission.missions[i] != null) {
					dos.writeShort(Mission.missions[i].value);
				}
			}
			// Saving the chapter record also caches the live hero in this slot, so the
			// checkRecordInfo call that follows keeps the slot's existing summary.
			savedHeroTemp[recorderID - 1] = CGame.curHero;
			checkRecordInfo((byte) recorderID);// 更新存档信息
			return baos.toByteArray();
		} else if (dbName.equals(DB_PUB)) {//公共数据：QQ积分、每一关的情况、全局变量、商店的物品
			int i;
			dos.writeInt(CGame.QQ_score); // 保存QQ积分
			for (i = 0; i < CGame.levelPassEasy.length; i++) {
				dos.writeBoolean(CGame.levelPassEasy[i]);
			}
			for (i = 0; i < CGame.levelPassHard.length; i++) {
				dos.writeBoolean(CGame.levelPassHard[i]);
			}
			for (i = 0; i < CGame.levelPassExp.length; i++) {
				dos.writeBoolean(CGame.levelPassExp[i]);
			}
			dos.writeShort(CGame.systemVariates[52]); //全局变量记录
			for (i = 0; i < CGame.played.length; i++) {
				dos.writeBoolean(CGame.played[i]);
			}
			// All three slots' timers go into every DB_PUB record.
			for(i=0;i<play_timer_totle.length;i++){
				dos.writeInt(play_timer_totle[i]);
			}
			Enumeration keys = UI_1.store_ItemList
					.keys();
			dos.writeInt(UI_1.store_ItemList.size());
			while (keys.hasMoreElements()) {
				CGoods temp = (CGoods) UI_1.store_ItemList.get(keys
						.nextElement());
				Tools.saveArrayShort1(temp.property, dos);
			}
			// Shop equipment is written with the same layout as the hero's equipment list.
			keys = UI_1.store_EquipList
					.keys();
			dos.writeInt(UI_1.store_EquipList.size());
			while (keys.hasMoreElements()) {
				CGoods temp = (CGoods) UI_1.store_EquipList
						.get(keys.nextElement());
		
				Tools.saveArrayShort1(temp.property, dos);
				Tools.saveArrayShort1(temp.affectProperty, dos);
				if (temp.addProperty != null) {
					Tools.saveArrayShort1(temp.addProperty, dos);
				} else {
					dos.writeShort(0);
				}

				if (temp.addAffectProperty != null) {
					Tools.saveArrayShort1(temp.addAffectProperty, dos);
				} else {
					dos.writeShort(0);
				}
				if (temp.resistanceProperty != null) {
					Tools.saveArrayShort1(temp.resistanceProperty, dos);
				} else {
					dos.writeShort(0);
				}
			}
			return baos.toByteArray();
		} else if (dbName.equals(DB_CFG)) {// 设置
			return baos.toByteArray();
		} else if (dbName.equals(DB_ACTIVE)) {
			
		} 
		return null;
	}

	/**
	 * Reverses getRMSBytes for each store. Every path returns true, so a failed decode shows up
	 * only as an exception, which readFromRMS catches.
	 */
	private static boolean parseRMSBytes(String dbName, int recordID,
			DataInputStream dis) throws Exception {
		if (dbName.equals(DB_ROL)) {
			int i;
			int tempHeroID = 0;
			// Picks the target slot: with isCheck false and RECORD_CUR_ID 2, data goes to index 1
			// whatever recordID is.
			if (isCheck) {
				tempHeroID = recordID - 1;
			} else {
				tempHeroID = RECORD_CUR_ID - 1;
			}
			
			int len = dis.readInt();
			short[] suitInfo = new short[len];
			for (i = 0; i < len; i++) {
				suitInfo[i] = dis.readShort();
			}
			// Suit data goes into the CGame global, not into the loaded hero.
			CGame.suitInfo = suitInfo;

			short[] skillSelected1 = new short[6];
			for (i = 0; i < skillSelected1.length; i++) {
				skillSelected1[i] = dis.readShort();
			}
			int[][] equipsPart = new int[5][];
			for (i = 0; i < 5; i++) {
				equipsPart[i] = new int[dis.readInt()];
				int[] temp = equipsPart[i];
				for (int j = 0; j < temp.length; j++) {
					temp[j] = dis.readInt();
				}
     
			}
			XHero.maxLevelLXNumber = dis.readInt();
			XHero.maxHurt = dis.readInt();
			CGame.num_killedEnemy = dis.readShort();
			// Each load replaces the slot with a new XHero, so none of its earlier equipment,
			// items or pets carry over.
			savedHeroTemp[tempHeroID] = null;
			savedHeroTemp[tempHeroID] = new XHero();
			savedHeroTemp[tempHeroID].equipsPart = equipsPart;
			savedHeroTemp[tempHeroID].skillSelected1 = skillSelected1;
			savedHeroTemp[tempHeroID].curExp = dis.readInt();
			savedHeroTemp[tempHeroID].curNeedExp = dis.readInt();
			savedHeroTemp[tempHeroID].play_timer=dis.readInt();
			CGame.pointerFirstBornX = dis.readShort();
			CGame.pointerFirstBornY = dis.readShort();
			
			int size = dis.readInt();
			// The array is allocated only if the XHero constructor left it null; an existing array
			// must hold at least size entries.
			if (savedHeroTemp[tempHeroID].property == null) {
				savedHeroTemp[tempHeroID].property = new short[size];
			}
			for (i = 0; i < size; i++) {
				savedHeroTemp[tempHeroID].property[i] = dis.readShort();
			}
			size = dis.readInt();
			for (i = 0; i < size; i++) {
				CGoods temp = new CGoods();
				temp.property = Tools.readArrayShort1(dis);
				temp.affectProperty = Tools.readArrayShort1(dis);
				temp.addProperty = Tools.readArrayShort1(dis);
				temp.addAffectProperty = Tools.readArrayShort1(dis);
				temp.resistanceProperty = Tools.readArrayShort1(dis);
				// Entries are keyed by the decimal string of getKey, so two goods with the same
				// key leave only the later one.
				savedHeroTemp[tempHeroID].hsEquipList.put(temp.getKey()+"", temp);
			}
			size = dis.readInt();
			for (i = 0; i < size; i++) {
				CGoods temp = new CGoods();
				temp.property = Tools.readArrayShort1(dis);
				savedHeroTemp[tempHeroID].hsItemList.put(temp.getKey()+"", temp);
			}
			int skillSize = dis.readInt();
			
			short skillsID[] = new short[skillSize];
			Skill skills[] = new Skill[skillSize];
			for (i = 0; i < skills.length; i++) {
				skillsID[i] = dis.readShort();
				Skill skill = new Skill(i);
				skill.setSkillID(dis.readShort());
				skill.setLevel(dis.readShort());
				skill.setHasLearn(dis.readBoolean());
				skill.setPointCount(dis.readShort());
				skill.setHotKeyIndex(dis.readShort());
				skill.setCDMaxTime(dis.readShort());
				skills[i] = skill;
			}
			savedHeroTemp[tempHeroID].skills = skills;
			savedHeroTemp[tempHeroID].skillsID =skillsID;
			
			size = dis.readInt();
			
			savedHeroTemp[tempHeroID].baseInfo = new short[size];
			for (i = 0; i < size; i++) {
				savedHeroTemp[tempHeroID].baseInfo[i] = dis.readShort();
			}
			size = dis.readInt();
			savedHeroTemp[tempHeroID].PROS = new short[size];
			for (i = 0; i < size; i++) {
				savedHeroTemp[tempHeroID].PROS[i] = dis.readShort();
			}
			size = dis.readInt();
			savedHeroTemp[tempHeroID].propertyChangeByItem = new short[size];
			for (i = 0; i < size; i++) {
				savedHeroTemp[tempHeroID].propertyChangeByItem[i] = dis.readShort();
			}
			savedHeroTemp[tempHeroID].addPetIndex = dis.readInt();

			// Pets are rebuilt under the same string keys they were saved with, so the carried-pet
			// lookup below can find them.
			size = dis.readInt();
			for (i = 0; i < size; i++) {
				int key = dis.readInt();
				CPet tmpPet = new CPet();
				tmpPet.key = key;
				tmpPet.property = Tools.readArrayShort1(dis);
				tmpPet.baseInfo = Tools.readArrayShort1(dis);
				int length = dis.readInt();
				for (int j = 0; j < length; j++) {
					// The skillHasLearn array made by CPet's constructor must hold at least length
					// entries.
					tmpPet.skillHasLearn[j] = dis.readBoolean();
				}

				savedHeroTemp[tempHeroID].hsPetList.put(key+"", tmpPet);
			}
			int tempCarryPetKey = dis.readInt();
			// Looking up the stored key turns 0, or any key with no matching pet, into null.
			savedHeroTemp[tempHeroID].carryPet = (CPet) savedHeroTemp[tempHeroID].hsPetList
					.get(String.valueOf(tempCarryPetKey));
			for (i = 0; i < savedHeroTemp[tempHeroID].ACTION_ORDER.length; i++) {
				savedHeroTemp[tempHeroID].ACTION_ORDER[i] = Tools.readArrayInt1(dis);
			}
            // These are globals, so loading any slot's hero record overwrites them for the whole
            // game.
            CGame.bOneKeyAttackOn=dis.readBoolean();
            Achievement.added_PPOINTS=dis.readByte();
            if(dbName.equals(DB_ROL)){
            CGame.totalMoney=dis.readInt();
            savedHeroTemp[tempHeroID].money=CGame.totalMoney;
            //读取成就完成情况
            for(i=0;i<CGame.ACHIEVEMENT_FINISHED.length;i++){
            	for(int j=0;j<CGame.ACHIEVEMENT_FINISHED[i].length;j++){
            		CGame.ACHIEVEMENT_FINISHED[i][j]=dis.readBoolean();
            	}            	
            }
            }
			// property[2] of the saved hero becomes oldHP, and property[4] becomes oldMP.
			oldHP=dis.readShort();
			oldMP=dis.readShort();
			return true;
		} else if (dbName.equals(DB_SCE)) {
            
            CGame.curLevelID = dis.readByte(); // 读取当前关卡
            CGame.quest = dis.readInt(); // 读取任务
            // A positive quest ID restores it as the active mission and sets the mission status
            // and layout values that go with it.
            if (CGame.quest > 0) {
			    Mission.maskMissionID = CGame.quest;
			    CGame.missionStatus = 2;
			    CGame.taskRightEndX = 194 ;
			}
            
			int i;
			// The stored count drives the loop, so systemVariates must hold at least that many
			// entries.
			int size = dis.readInt(); // 读取所有GAME SYSTEM VARIATES
			for (i = 0; i < size; i++) {
				CGame.systemVariates[i] = dis.readShort();
			}
			size = dis.readInt(); // 读取MISSION
			Scene.loadGlobal(); // the missions the values belong to, read before any level of a new run
			// Values are read only for non-null missions, the same entries getRMSBytes wrote.
			for (i = 0; i < size; i++) {
				if (Mission.missions[i] != null) {
					Mission.missions[i].value = dis.readShort();
				}
			}
			return true;
		} else if (dbName.equals(DB_PUB)) {
			int i;
			CGame.QQ_score = dis.readInt();
			for (i = 0; i < CGame.levelPassEasy.length; i++) {
				CGame.levelPassEasy[i] = dis.readBoolean();
			}
			for (i = 0; i < CGame.levelPassHard.length; i++) {
				CGame.levelPassHard[i] = dis.readBoolean();
			}
			for (i = 0; i < CGame.levelPassExp.length; i++) {
				CGame.levelPassExp[i] = dis.readBoolean();
			}
			CGame.systemVariates[52]=dis.readShort();
			for (i = 0; i < CGame.played.length; i++) {
				CGame.played[i] = dis.readBoolean();
			}
			for(i=0;i<play_timer_totle.length;i++){
				play_timer_totle[i] = dis.readInt();
			}
			// Decoded shop entries are put into the existing tables without clearing them first,
			// so entries with the same key are replaced and others stay.
			int size = dis.readInt();
			if (size > 0) {
				for (i = 0; i < size; i++) {
					CGoods temp = new CGoods();
					temp.property = Tools.readArrayShort1(dis);
					UI_1.store_ItemList.put(temp.getKey()+"", temp);
				}

			}
			size = dis.readInt();
			if (size > 0) {
				for ( i = 0; i < size; i++) {
					CGoods temp = new CGoods();
					temp.property = Tools.readArrayShort1(dis);
					temp.affectProperty = Tools.readArrayShort1(dis);
					temp.addProperty = Tools.readArrayShort1(dis);
					temp.addAffectProperty = Tools.readArrayShort1(dis);
					temp.resistanceProperty = Tools.readArrayShort1(dis);
					UI_1.store_EquipList.put(temp.getKey()+"", temp);
				}
			}

			return true;
		} else if (dbName.equals(DB_ACTIVE)) {

			
		} else if (dbName.equals(DB_CFG)) {
			return true;
		}

		return true;
	}

	/**
	 * 说明:将数据序列化后写入RMS
	 */

	public static boolean saveToRMS(String dbName, int recordID) {
		// Returns false if serializing or writing throws, for example when getRMSBytes returns
		// null for a store it does not encode.
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			byte[] data = getRMSBytes(dbName, recordID, baos, dos);
			boolean saved = saveRMSBytes(dbName, recordID, data);
			baos.close();
			return saved;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}

	}

	/**
	 * 说明:从RMS读取数据并解析
	 */
	public static boolean readFromRMS(String dbName, int recordID) {
		try {
			byte[] data = readRMSBytes(dbName, recordID);
			// A missing record or a one-byte placeholder from saveRMSBytes or deleteRMS counts as
			// an empty slot and returns false.
			if (data != null && data.length > 1) {
				ByteArrayInputStream bais = new ByteArrayInputStream(data);
				DataInputStream dis = new DataInputStream(bais);
				parseRMSBytes(dbName, recordID, dis);
				dis.close();
			} else {
				return false;
			}
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Creates the store if needed, then adds one-byte zero records until recordID exists, since
	 * setRecord needs an existing ID. For example, saving slot 3 into a new store adds records 1,
	 * 2 and 3, then overwrites 3.
	 */
	private static boolean saveRMSBytes(String dbName, int recordID,
			byte[] data) {
		RecordStore rs = null;
		try {
			boolean flag = false;
			rs = RecordStore.openRecordStore(dbName, true);
			if (rs != null) {
				while (rs.getNumRecords() < recordID) {
					rs.addRecord(new byte[] { 0 }, 0, 1);
				}
				rs.setRecord(recordID, data, 0, data.length);
				rs.closeRecordStore();
				rs = null;

				flag = true;
			}
			return flag;
		} catch (Exception ex) {
			ex.printStackTrace();
			// Closes the store on failure so a later open and delete of the same store can
			// proceed.
			if (rs != null) {
				try {
					rs.closeRecordStore();
				} catch (Exception e) {
				}
			}
			return false;
		}
	}

	/**
	 * 说明:将已存的存储文件RecordStore中的原始数据读到Byte[]中
	 */
	private static byte[] readRMSBytes(String dbName, int recordID) {
		RecordStore rs = null;
		try {
			byte[] result = null;

			// Opening with create means reading from a missing store leaves an empty store behind
			// and returns null.
			rs = RecordStore.openRecordStore(dbName, true);

			// Checking the record count keeps getRecord from being called on an ID the store does
			// not have yet.
			if (rs != null && rs.getNumRecords() >= recordID) {

				result = rs.getRecord(recordID);
			}
			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		} finally {
			// The store is closed on every path, including after a successful read.
			if (rs != null) {
				try {
					rs.closeRecordStore();
				} catch (Exception e) {
				}
			}
		}
	}
	/**
	 * 读取存档信息
	 */
	public final static void readRecordInfo() {
		// Creates the summary array on the first call and reuses it afterwards.
		if (recordInfo == null) {
			recordInfo = new String[3];
		}
		for (int i = 0; i < 3; i++) {
			// The hero record fills savedHeroTemp[i], and the DB_PUB record refreshes played and
			// play_timer_totle.
			readFromRMS(DB_ROL, i+1);//读存档信息
			readFromRMS(DB_PUB,i+1);
			// A slot counts as unused when its hero record fails to load and its played flag is
			// false, or when no hero was decoded for it.
			if ((!readFromRMS(DB_ROL, i+1)&&!CGame.played[i]) || savedHeroTemp[i] == null) {
				recordInfo[i] = "此存档尚未使用!";
			} else {
				StringBuffer sb = new StringBuffer();
				sb.append("职业:"
						+ (savedHeroTemp[i].property[20] == 0 ? "剑客" : "枪斗士"));
				sb.append("等级" + savedHeroTemp[i].property[0]);
				// The & separates the class-and-level part from the play-time part.
				sb.append("&");
				sb.append("时间:");
				// Unit codes 2, 1 and 0 are paired with the hour, minute and second labels
				// appended after each value.
				sb.append(Tools.getTime((byte) 2,play_timer_totle[i]));
				sb.append("时");
				sb.append(Tools.getTime((byte) 1,play_timer_totle[i]));
				sb.append("分");
				sb.append(Tools.getTime((byte) 0,play_timer_totle[i]));
				sb.append("秒");
				recordInfo[i] = sb.toString();
			}
		}
	}
	/**
	 * 检查存档信息，存档为空时更新为未使用提示
	 */
	public final static void checkRecordInfo(byte recordID) {
		// recordID is 1-based, and recordInfo must already exist. The text is reset only when the
		// slot has no hero; otherwise the current summary is kept.
		int tempHeroID = recordID - 1;
		if (savedHeroTemp[tempHeroID] == null) {
			recordInfo[tempHeroID] = "此存档尚未使用!";
		} 
	}
}
