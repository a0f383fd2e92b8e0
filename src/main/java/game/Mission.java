/*
 * Keeps the quest table, loaded from a binary stream into a static array indexed by mission id,
 * and builds the intro and reward text shown for a mission. Each mission holds up to two property
 * rewards, one goods reward and one equipment reward; each unused reward slot keeps
 * INVALIDATE_VALUE. getTaskInfo wraps the text from getAwardInfo, which creates CGoods instances
 * only to look up reward names.
 */
package game;

import java.io.DataInputStream;

public class Mission {

    public static final byte TYPE_SM_MAIN_LINE = 0;
    public static final byte TYPE_SM_BRANCH_LINE = 1;
    public static final byte TYPE_SM_HIDE_LINE = 2;
    public static final byte TYPE_SM_ASSISTANT_LINE = 3;
    /**
     * Equals Short.MIN_VALUE and marks an unused reward slot.
     */
    public static final short INVALIDATE_VALUE = (short) 0xffff8000;
    public static final byte TASK_VALUE_NOT_RECEIVED = (byte) 0;
    public static final byte TASK_VALUE_RECEIVED_NOT_ACCOMPLISHED = (byte) 1;
    public static final byte TASK_VALUE_ACCOMPLISHED_NOT_SUBMITED = (byte) 99;
    public static final byte TASK_VALUE_SUBMITED = (byte) 100;
    public static final byte COUNT_SYSTEM_TASK = (byte) 127;
    /**
     * Indexed directly by the mission id read in loadMissions, so ids must lie in 0..126.
     */
    public static Mission[] missions = new Mission[COUNT_SYSTEM_TASK];
    public static int maskMissionID = -1;
    public static String PRE_TASK_INTRO = INFO.PRE_TASK_INTRO;
    public static String PRE_TASK_AWARD = INFO.PRE_TASK_AWARD;
    public byte type = (byte) -1;
    public String name;
    public String desc;
    public String acceptDlg;
    public String putInDlg;
    public short value;
    public short awardPropertyIndex0 = INVALIDATE_VALUE;
    public byte awardPropertyCondition0;
    public short awardPropertyValue0;
    public short awardPropertyIndex1 = INVALIDATE_VALUE;
    public byte awardPropertyCondition1;
    public short awardPropertyValue1;
    public short goodsID = INVALIDATE_VALUE;
    public short goodsValue;
    public short equipID = INVALIDATE_VALUE;
    public short equipValue;

    /**
     * Builds one &-separated entry per reward that is present, e.g. index 9 with value 50 gives
     * "经验值+50&" and goods id 3 with value 2 gives "<name> * 2&".
     */
    public String getAwardInfo() {
        StringBuffer buffer = new StringBuffer();
        if (awardPropertyIndex0 != INVALIDATE_VALUE) {
            switch (awardPropertyIndex0) {
                case 0://等级
                    buffer.append("等级+");
                    break;
                case 2:
                    buffer.append("生命值+");
                    break;
                case 3:
                    buffer.append("最大生命值+");
                    break;
                case 4:
                    buffer.append("体力值+");
                    break;
                case 5:
                    buffer.append("最大体力值+");
                    break;
                case 9:
                    buffer.append("经验值+");
                    break;
                case 10:
                    buffer.append("金钱+");
                    break;
                default:
                    break;
            }
            // An index not in the switch still appends the value, with no label.
            buffer.append(awardPropertyValue0 + "&");
        }
        if (awardPropertyIndex1 != INVALIDATE_VALUE) {
            switch (awardPropertyIndex1) {
                case 0://等级
                    buffer.append("等级+");
                    break;
                case 2:
                    buffer.append("生命值+");
                    break;
                case 3:
                    buffer.append("最大生命值+");
                    break;
                case 4:
                    buffer.append("体力值+");
                    break;
                case 5:
                    buffer.append("最大体力值+");
                    break;
                case 9:
                    buffer.append("经验值+");
                    break;
                case 10:
                    buffer.append("金钱+");
                    break;
                default:
                    break;
            }
            buffer.append(awardPropertyValue1 + "&");
        }
        // A CGoods is created for each goods or equipment reward just to read its name.
        if (goodsID != INVALIDATE_VALUE) {
            CGoods goods = CGoods.createGoods(CGoods.TYPE_ITEM, goodsID, null);
            buffer.append(goods.getName());
            buffer.append(" * ");
            buffer.append(goodsValue);
            buffer.append("&");
        }
        if (equipID != INVALIDATE_VALUE) {
            CGoods goods = CGoods.createGoods(CGoods.TYPE_EQUIP, equipID, null);
            buffer.append(goods.getName());
            buffer.append(" * ");
            buffer.append(equipValue);
            buffer.append("&");
        }
        if (buffer.length() == 0) {
            buffer.append("");
        }
        // trim removes surrounding whitespace only, so any trailing & stays in place.
        return buffer.toString().trim();
    }

    /**
     * Joins the intro prefix, description, an empty line and the reward prefix with reward text,
     * using the same & separator as getAwardInfo.
     */
    public String getTaskInfo() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(PRE_TASK_INTRO + "&");
        buffer.append(desc + "&");
        buffer.append("&");
        buffer.append(PRE_TASK_AWARD + " ");
        buffer.append(getAwardInfo());
        return buffer.toString();
    }

    /**
     * The stream holds a short count, then per mission: id byte, type byte, four UTF strings, and
     * four reward blocks, each present only when its flag byte equals 1.
     */
    public static void loadMissions(DataInputStream dis) throws Exception {
        int count = dis.readShort();
        for (int i = 0; i < count; i++) {
            // The id is a signed byte; a value of 127 or above, or a negative one, falls outside
            // missions.
            int missionId = dis.readByte();
            int missionType = dis.readByte();
            Mission mission = missions[missionId] = new Mission();
            mission.type = (byte) missionType;
            mission.name = dis.readUTF();
            mission.desc = dis.readUTF();
            mission.acceptDlg = dis.readUTF();
            mission.putInDlg = dis.readUTF();

            if (dis.readByte() == (byte) 1) {
                mission.awardPropertyIndex0 = dis.readShort();
                // The condition bytes are stored but not used by getAwardInfo; they must still be
                // read to keep the stream aligned.
                mission.awardPropertyCondition0 = dis.readByte();
                mission.awardPropertyValue0 = dis.readShort();
            }
            if (dis.readByte() == (byte) 1) {
                mission.awardPropertyIndex1 = dis.readShort();
                mission.awardPropertyCondition1 = dis.readByte();
                mission.awardPropertyValue1 = dis.readShort();
            }

            if (dis.readByte() == (byte) 1) {
                mission.goodsID = dis.readShort();
                mission.goodsValue = dis.readShort();
            }
            if (dis.readByte() == (byte) 1) {
                mission.equipID = dis.readShort();
                mission.equipValue = dis.readShort();
            }
        }
    }
}
