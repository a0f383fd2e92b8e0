/*
 * Holds one hero skill's level, learned flag, spent points, hotkey slot and cooldown, and reads
 * the skill's fixed figures (icon, passive flag, start cost, base values, name and description
 * text) from the Data tables by skill ID. Learning and leveling take points from property 11 of
 * CGame.heros[0], raise the level and then call updatePro on the hero, while clear refunds the
 * points that upLevel recorded. changePro turns a level into an array of values, which getMpNeed
 * and getChangeInfo read. getInfo joins the description text with the current-level and next-level
 * text for display.
 */
package game;

public class Skill {

    private int skillID;
    public int level;
    private boolean hasLearn;
    private int pointCount;
    private int hotKeyIndex;
    private int CDMaxTime;
    private int CDTime;
    byte CDflag = -1;
    /**
     * Result codes returned by upLevel; each also indexes AddResult, so the order of the four
     * INFO.skill texts must match these values.
     */
    public static final int UP_LEVEL_SUCC = 0;
    public static final int POINTS_NOT_ENOUGH = 1;
    public static final int MAX_LEVEL = 2;
    public static final int NO_SKILL = 3;
    public static final String AddResult[] = {
        INFO.skill[0], INFO.skill[1], INFO.skill[2], INFO.skill[3]
    };
    /**
     * Indexes into the array that changePro returns; getMpNeed reads slot MP, the first entry.
     */
    private final byte MP = 0;
    private final byte ATT = 1;
    private final byte ATT_DATE = 2;

    public Skill(int skillID) {
        // Uses hotkey slot 5 when none is given.
        this(skillID, 5);
    }

    /**
     * @param skillID 技能ID
     * @param hotKeyIndex 技能快捷栏索引
     */
    public Skill(int skillID, int hotKeyIndex) {
        this.skillID = skillID;

        level = 0;
        hasLearn = false;
        pointCount = 0;
        this.hotKeyIndex = hotKeyIndex;
        // A new skill starts unlearned at level 0 with a cooldown limit of 250 and no cooldown
        // running.
        CDMaxTime = 250;
        CDTime = 0;
    }

    public int getSkillID() {
        return skillID;
    }

    public int getLevel() {
        return level;
    }

    public int getHotKeyIndex() {
        return hotKeyIndex;
    }

    public int getPointCount() {
        return pointCount;
    }

    public boolean isHasLearn() {
        return hasLearn;
    }

    public int getCDMaxTime() {
        return CDMaxTime;
    }

    public int getCDTime() {
        return CDTime;
    }

    public void setHotKeyIndex(int hotKeyIndex) {
        this.hotKeyIndex = hotKeyIndex;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    public void setSkillID(int skillID) {
        this.skillID = skillID;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setHasLearn(boolean hasLearn) {
        this.hasLearn = hasLearn;
    }

    public void setCDMaxTime(int CDMaxTime) {
        this.CDMaxTime = CDMaxTime;
    }

    public void setCDTime(int CDTime) {
        this.CDTime = CDTime;
        // Cooldown time never goes below zero, so a countdown that subtracts past zero stops at 0.
        if (this.CDTime < 0) {
            this.CDTime = 0;
        }
    }

    public boolean hasLearn() {
        return hasLearn;
    }

    public boolean isPassive() {
        // Column 1 of the skill's SKILL_INFO row marks the kind; the value 2 means passive.
        return Data.SKILL_INFO[skillID][1] == 2;
    }

    /**
     * @return 技能影响属性
     */
    public short[] getAffectProperty() {
        return Data.SKILL_AFFECTED_PROPERTY[skillID];
    }

    /**
     * @return 该技能学习所需点数
     */
    public int getPrice() {
        // The first purchase at level 0 costs the start price from column 6 of SKILL_INFO, and
        // every later level costs 1; with a start price of 3, buying the skill and then three more
        // levels costs 3 + 1 + 1 + 1 = 6 points.
        return (level < 1 ? Data.SKILL_INFO[skillID][6] : 1);
    }

    public int getUpPrice() {
        // Same rule as getPrice; upLevel treats a result of 0 or less as no skill to raise, which
        // can only come from column 6 while level is still 0.
        return (level < 1 ? Data.SKILL_INFO[skillID][6] : 1);
    }

    public String getName() {
        return Data.STR_SKILL_NAMES[skillID][0];
    }

    public int getIconID() {
        // A negative ID gives icon 0 instead of indexing the table.
        return skillID >= 0 ? Data.SKILL_INFO[skillID][0] : 0;
    }

    public int getRequiredPointsStart() {
        return Data.SKILL_INFO[skillID][6];
    }

    public String getInfo(boolean nextLevel) {
        String s;
        // level % 10 is 0 at levels 0 and 10, so asking for the next level there returns the
        // max-level text instead of a description.
        if ((nextLevel && ((level % 10) == 0))) {
            s = "已到最高等级!";
        } else {
            StringBuffer sb = new StringBuffer();
            if (getUpPrice() > 0) {
                sb.append(nextLevel ? "" : "");
            }
            String temp;
            if (nextLevel) {
                temp = getChangeInfo(level + 1);
            } else {
                // An unlearned skill at level 0 shows its level 1 figures, since changePro at
                // level 0 gives values 2 below the base.
                if (level == 0) {
                    temp = getChangeInfo(1);
                } else {
                    temp = getChangeInfo(level);
                }
            }
            sb.append(temp);
            s = sb.toString();
        }
        return s;
    }

    public String getInfo() {
        StringBuffer sb = new StringBuffer();
        // Column 2 of the name row comes first, then the current-level text; '&' separates the
        // parts, and the next-level part is added only after the skill is learned.
        sb.append((Data.STR_SKILL_NAMES[skillID][2]) + "&");
        sb.append(getInfo(false));
        if (hasLearn()) {
            sb.append("&");
            sb.append(getInfo(true));
        }
        return sb.toString();
    }

    public boolean learn() {
        boolean z = false;
        // Property 11 of the first hero holds the spendable skill points; nothing changes when it
        // is below the price.
        if (CGame.heros[0].property[11] >= getPrice()) {
            CGame.heros[0].property[11] -= getPrice();
            // learn does not add the price to pointCount, so a later clear refunds only what
            // upLevel spent.
            level++;
            hasLearn = true;
            changePro(level, true, true);
            CGame.heros[0].updatePro((byte) 2, false);
            z = true;
        }
        return z;
    }

    public void close() {
        // Resets the skill to unlearned level 0 without refunding any points, then asks the
        // current hero to update.
        if (hasLearn) {
            level = 0;
            hasLearn = false;
            CGame.curHero.updatePro((byte) 2, false);
        }
    }

    public void open() {
        // Unlocks the skill without cost, raising the level by one only when it is not yet
        // learned.
        if (!hasLearn) {
            level++;
            hasLearn = true;
        }
    }

    public int upLevel() {
        // Starts as MAX_LEVEL, which is what is returned when level is already 10 or more; at
        // level 10 no points are taken.
        int i = MAX_LEVEL;
        if (getUpPrice() <= 0) {
            i = NO_SKILL;
        } else if (level < 10) {
            if (CGame.heros[0].property[11] < getUpPrice()) {
                i = POINTS_NOT_ENOUGH;
            } else {
                CGame.heros[0].property[11] -= getUpPrice();
                // Records the spent points so clear can give them back.
                pointCount += getUpPrice();
                level++;
                changePro(level, true, true);
                CGame.heros[0].updatePro((byte) 2, false);
                i = UP_LEVEL_SUCC;
            }
        }
        return i;
    }

    public short getMpNeed() {
        short[] temp;
        temp = changePro(level, true, false);
        return temp[MP];
    }

    // 计算指定等级下的技能数值
    public short[] changePro(int lv, boolean showInfo, boolean levelUP_clear) {
        // Seven slots are returned but only the first three are filled, so slots 3 to 6 always
        // read as 0.
        short temp_add[] = new short[7];
        int UID = 0;
        // With showInfo false and a level below 1 every slot stays 0; every caller in this class
        // passes showInfo true.
        if (showInfo || (lv >= 1)) {
            for (UID = 0; UID < CGame.curHero.skillsID.length; UID++) {
                if (CGame.curHero.skillsID[UID] == skillID) {
                    break;
                }
            }
            // 每级增加2点
            temp_add[0] = (short) (Data.SKILL_INFO[skillID][9] + (lv - 1) * 2 * 1);
            // Slot 0 starts from column 9 of SKILL_INFO, slots 1 and 2 from columns 4 and 9 of
            // SKILL_AFFECTED_PROPERTY; a base of 10 at level 3 gives 10 + 2 × 2 = 14, and level 1
            // gives the base itself.
            temp_add[1] = (short) (Data.SKILL_AFFECTED_PROPERTY[skillID][4] + (lv - 1) * 2 * 1);
            temp_add[2] = (short) (Data.SKILL_AFFECTED_PROPERTY[skillID][9] + (lv - 1) * 2 * 1);
        }
        return temp_add;
    }

    /**
     * @param LV 技能等级
     * @return 填入该等级数值后的技能说明
     */
    public String getChangeInfo(int LV) {
        short[] changPro;
        String temp;
        // Fills the description (column 1 of the name row) with this level's values in order: each
        // step finds the marker in the current text, removes the one character at that position
        // and inserts the next slot's value, so the n-th replacement receives slot n.
        changPro = changePro(LV, true, false);

        int index;
        temp = Data.STR_SKILL_NAMES[skillID][1];
        index = Data.STR_SKILL_NAMES[skillID][1].indexOf("");
        String before, after;
        if (index != -1) {
            before = Data.STR_SKILL_NAMES[skillID][1].substring(0, index);
            after = Data.STR_SKILL_NAMES[skillID][1].substring(index + 1, Data.STR_SKILL_NAMES[skillID][1].length());
            temp = before + String.valueOf(changPro[0]) + after;
        }
        index = temp.indexOf("");
        if (index != -1) {
            before = temp.substring(0, index);
            after = temp.substring(index + 1, temp.length());
            temp = before + String.valueOf(changPro[1]) + after;
        }
        index = temp.indexOf("");
        if (index != -1) {
            before = temp.substring(0, index);
            after = temp.substring(index + 1, temp.length());
            temp = before + String.valueOf(changPro[2]) + after;
        }
        index = temp.indexOf("");
        if (index != -1) {
            before = temp.substring(0, index);
            after = temp.substring(index + 1, temp.length());
            temp = before + String.valueOf(changPro[3]) + after;
        }
        index = temp.indexOf("");
        if (index != -1) {
            before = temp.substring(0, index);
            after = temp.substring(index + 1, temp.length());
            temp = before + String.valueOf(changPro[4]) + after;
        }
        index = temp.indexOf("");
        if (index != -1) {
            before = temp.substring(0, index);
            after = temp.substring(index + 1, temp.length());
            temp = before + String.valueOf(changPro[5]) + after;
        }
        index = temp.indexOf("");
        if (index != -1) {
            before = temp.substring(0, index);
            after = temp.substring(index + 1, temp.length());
            temp = before + String.valueOf(changPro[6]) + after;
        }
        return temp;
    }

    /**
     * @return 清空技能点数
     */
    public boolean clear() {
        boolean z = false;
        // Level 1 counts as nothing to reset; otherwise the recorded points go back to property 11
        // and the skill drops to level 1, so pointCount 3 at level 4 refunds 3 points.
        if (level != 1) {
            CGame.heros[0].property[11] += pointCount;
            pointCount = 0;
            level = 1;
            changePro(level, true, true);
            CGame.curHero.updatePro((byte) 2, false);
            z = true;
        }
        return z;
    }

    /**
     * @param newHotKeyIndex 新快捷栏索引
     */
    public void changeHotKey(int newHotKeyIndex) {
        // Stores this skill's own hotKeyIndex plus 11 at the new slot of both selection arrays, so
        // hotKeyIndex 5 stores 16; the hotKeyIndex field itself is left unchanged.
        CGame.heros[0].skillSelected[newHotKeyIndex] = (short) (this.hotKeyIndex + 11);
        CGame.heros[0].skillSelected1[newHotKeyIndex] = (short) (this.hotKeyIndex + 11);
    }
};
