/*
 * Models a dropped pickup lying in the map: it is placed next to the camera view and outside
 * blocked cells, then falls, rests, and is removed if nobody picks it up in time. setXY places the
 * object and calls drop, which switches to ST_DROP; setAction seeds the fall, and action()
 * advances it each tick until the item reaches its landing y and becomes ST_ON_GROUND. When
 * canBePickup reports the pickuper's point inside the collision box, pickup builds a CGoods, adds
 * it to hero 0 and updates the shared mission collection counters. After PICK_UP_MAX_TIME ticks
 * the item enters ST_DIE, blinks in paint, then hides itself and leaves CPet.GoodsPostion.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class Goods extends XObject {

    public static final byte ACTION_ID_ON_GROUND = 0;
    public static final byte ACTION_ID_DROP = 1;
    public static final byte ACTION_ID_DIE = 2;
    public static final byte ACTION_ID_THROW = 3;
    public static final byte ST_ON_GROUND = 0; // 在屏幕里，没被人捡走，也没死
    public static final byte ST_DROP = 1; // 正在掉落过程里没死
    public static final byte ST_DIE = 2; // 正在死亡过程里
    public static final byte ST_PICKUP = 3; // 正在被人捡
    public static final byte PI_GOODS_ID = 15;
    public static final byte PI_GOODS_TYPE = 14; // 类型：装备 or 物品
    public static final byte PI_GOODS_DROP_TYPE = 16; // 计数：捡到了装备 or 物品 
    public static final byte[] PRO_KEY_LIST = {
        -1, PI_GOODS_ID, 2, 3, 100, PI_GOODS_TYPE, 6, 7, 8, 9, 10, 11
    };
    /**
     * Size of the property array built in initProperty; the PI_ indices 14 to 16 must stay below
     * it.
     */
    public static final byte PRO_LENGTH = 17;
    public static final byte TYPE_EXPENDABLE = (byte) 0; // 消耗品
    public static final byte TYPE_SHOOTABLE_WEAPON = (byte) 1; // 投掷武器
    public static final byte TYPE_DIRECTLY_WEAPON = (byte) 2; // 即用武器,如剑
    public static final byte B_FALSE = (byte) 0;
    public static final byte B_TRUE = (byte) 1;
    /**
     * Cleared by drop.
     */
    XHero hero;
    /**
     * Y at which a falling item stops; setAction copies it from baseInfo[9] when the drop starts,
     * so the item lands where it began falling.
     */
    public int hurtHappendY;
    public int speedZ; // z方向速度
    public int speedAZ;
    public static int ranItemID = 0;
    public String name;
    public String desc;
    /**
     * Counts action() calls since setAction last handled ST_DROP; it keeps counting while the item
     * rests on the ground and drives the despawn timeout.
     */
    short dropTime = 0;
    public static int OBJECT_ICON_ID = 26;
    public static int OBJECT_MONEY_ID = 27;
    /**
     * Ticks counted by dropTime before an item that is not yet dying switches to ST_DIE.
     */
    public static final short PICK_UP_MAX_TIME = 400;
    public static final byte ItemLevel_1 = (byte) 6;
    public static final byte ItemLevel_2 = (byte) 7;
    public static final byte ItemLevel_3 = (byte) 8;
    public static final byte ItemLevel_4 = (byte) 9;
    public static final byte EquipLevel_5 = (byte) 10;
    public static final byte EquipLevel_6 = (byte) 11;
    /**
     * Shared by every instance; holds the CGoods most recently built by pickup and is read back
     * there for the mission match.
     */
    public static CGoods tempItem;
    /**
     * Null unless pickup sets it; it is passed unchanged to CGoods.createGoods for equipment.
     */
    public int[] rateGBY = null;

    public Goods() {
    }

    public boolean canBeHurt() {
        return false;
    }

    public boolean canBeChucked() {
        return false;
    }

    public byte[][] getSaveInfo() {
        return null;
    }

    /**
     * Must run before pickup, which reads the type, id and drop-type slots set here; the state is
     * written straight into baseInfo[3], so setState is not called.
     */
    public void initProperty() {
        property = new short[PRO_LENGTH];
        property[PI_GOODS_TYPE] = baseInfo[15];
        property[PI_GOODS_ID] = baseInfo[16];
        property[PI_GOODS_DROP_TYPE] = (byte) -1;
        setLayer((short) 0);
        baseInfo[3] = ST_ON_GROUND;
    }

    /**
     * Adjusts the requested spot before placing the item: clamps it inside the map, pulls it in
     * from just beyond the camera edges, and moves it off a blocked cell.
     */
    public void setXY(short x, short y) {
        if (x < 0) {
            x = (short) (CGame.curMap.getCellWidth() >> 1);
        }
        if (x > CGame.curMap.getMapWidth()) {
            x = (short) (CGame.curMap.getMapWidth() - (CGame.curMap.getCellWidth() >> 1));
        }
        if (y < 0) {
            y = (short) (CGame.curMap.getCellHeight() >> 1);
        }
        if (y > CGame.curMap.getMapHeight()) {
            y = (short) (CGame.curMap.getMapHeight() - (CGame.curMap.getCellHeight() >> 1));
        }

        // A spot within two cells left of cameraTX is moved half a cell right of it; a spot just
        // past cameraTX + 400 is moved half a cell left of that edge.
        int cw = CGame.curMap.getCellWidth();
        int ch = CGame.curMap.getCellHeight();
        // 判断是否从屏幕外面丢进来
        if (x <= CGame.cameraTX && x > CGame.cameraTX - (cw << 1)) {
            x = (short) (CGame.cameraTX + (cw >> 1));
        } else if (x >= CGame.cameraTX + 400 && x < CGame.cameraTX + 400 + (ch << 1)) {
            x = (short) (CGame.cameraTX + 400 - (ch >> 1));
        }

        // 判断是否在阻挡内，在周围3x3格子里找一个空位
        if (CGame.curMap.isCollision(x, y)) {
            // Scans the 3x3 block around the blocked cell row by row, from y+ch down to y-ch and
            // from x+cw down to x-cw, skipping the centre; the break comes before x -= cw, so x
            // and y stay on the first free cell found.
            x += cw;
            y += ch;
            boolean bFound = false;
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    if (i != 1 || j != 1) {
                        if (!CGame.curMap.isCollision(x, y)) {
                            bFound = true;
                            break;
                        }
                    }
                    x -= cw;
                }
                if (bFound) {
                    break;
                } else {
                    x += cw * 3;
                    y -= ch;
                }
            }
        }

        // 完成初始化
        super.setXY(x, y);

        // 设定碰撞，能被捡起的标记
        setFlag(INFO_COLLIDABLE);
        // Marks the item collidable and active, then drop moves it into ST_DROP.
        setFlag(INFO_ACTIVE_TYPE);

        // 开始掉下过程
        drop(2, 2, 10);
    }

    /**
     * ST_DROP resets the timeout and seeds the fall: speedZ starts negative, e.g. a random value
     * of 4 gives 4 - 18 = -14, so y first moves up, and speedAZ = 2 then adds to it each tick.
     */
    public void setAction() {
        switch (baseInfo[3]) {
            case ST_ON_GROUND:
                baseInfo[4] = ACTION_ID_ON_GROUND;
                break;
            case ST_DROP:
                dropTime = 0;
                int random = Tools.getRandomInt(9);
                speedZ = random - (9 * 2);
                speedAZ = 2;
                hurtHappendY = baseInfo[9];
                baseInfo[4] = 100;
                break;
            default:
                break;
        }
    }

    public void setState(short st) {
        super.setState(st);
    }

    /**
     * 捡取装备/物品：装备直接加入背包，物品能加入背包时才算捡起；之后更新任务的收集计数
     *
     * @param hero
     */
    public void pickup(XHero hero) {
        // Equipment always counts as picked up; an item counts only when addAItem returns true, so
        // an item that is not added stays on the map.
        boolean canPickUp = false;

        if (property[PI_GOODS_TYPE] == 1) {
            // For B_FALSE rateGBY is set only when levelEnemyNum is exactly 90 or 190. The
            // equipment is built with rateGBY either way.
            if (property[PI_GOODS_DROP_TYPE] == B_FALSE) {
                switch (CGame.curHero.levelEnemyNum) {
                    case 90:
                        rateGBY = new int[]{1000, 0, 0};
                        break;
                    case 190:
                        rateGBY = new int[]{1000, 1000, 0};
                        break;
                }
            }
            tempItem = CGoods.createGoods(CGoods.TYPE_EQUIP, property[PI_GOODS_ID], rateGBY);
            CGame.heros[0].addAEquip(tempItem, true, this);
            canPickUp = true;
        } else if (property[PI_GOODS_TYPE] == 0) {
            tempItem = CGoods.createGoods(CGoods.TYPE_ITEM, property[PI_GOODS_ID], null);
            canPickUp = CGame.heros[0].addAItem(tempItem, true, this);
        }
        if (canPickUp) {
            clearFlag(INFO_ACTIVE_TYPE);
            clearFlag(INFO_COLLIDABLE);
            setFlag(INFO_INVISIBLE);
        }
        int count = 0;
        int id = 0;
        int typeID = 0;
        if (canPickUp && CGame.markSubmitMissionInfo != null) {
            // markSubmitMissionInfo is read as records of five strings: type id at +1, goods id at
            // +2, required count at +3, current count at +4.
            for (int i = 0; i < CGame.markSubmitMissionInfo.size(); i = i + 5) {
                typeID = Short.parseShort((String) CGame.markSubmitMissionInfo.elementAt(i + 1));
                id = Short.parseShort((String) CGame.markSubmitMissionInfo.elementAt(i + 2));
                count = Short.parseShort((String) CGame.markSubmitMissionInfo.elementAt(i + 4));
                if (tempItem.property[0] == typeID && tempItem.property[1] == id) {
                    count++;
                }
                // The counter is written back only while it stays within the required count, e.g.
                // required 3 and current 2 give 3, but a current count of 3 stays 3.
                if (count <= Short.parseShort((String) CGame.markSubmitMissionInfo.elementAt(i + 3))) {
                    CGame.markSubmitMissionInfo.setElementAt(count + "", i + 4);
                }
            }
        }
    }

    /**
     * Detaches any holder, sets the item active again and enters the falling state.
     */
    public void drop(int vx, int vy, int vz) {
        if (hero != null) {
            hero = null;
        }
        setFlag(INFO_ACTIVE_TYPE);
        setState(ST_DROP);
    }

    public void attack(boolean isLeft, int hurtType, int hurtValue, int shakeValue) {
    }

    public void hurt() {
    }

    /**
     * True only while resting on the ground and only when the pickuper's point (baseInfo[8],
     * baseInfo[9]) is inside this item's collision box.
     */
    public boolean canBePickup(XObject pickuper) {
        if (baseInfo[3] == ST_ON_GROUND) {
            if (Tools.isPointInRect(pickuper.baseInfo[8], pickuper.baseInfo[9], getCollisionBox())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public int getActionIDBase() {
        return (short) 4;
    }

    /**
     * Runs once per tick and always returns false; the timeout check comes first, so a falling
     * item can also switch to ST_DIE.
     */
    public boolean action() {
        dropTime++;
        if (dropTime >= PICK_UP_MAX_TIME && baseInfo[3] != ST_DIE) {
            setState(ST_DIE);
        } else {
            switch (baseInfo[3]) {
                case ST_ON_GROUND:

                    break;
                case ST_DROP:

                    // A step that would move y above 0 is skipped along with the speed update, so
                    // the item waits at its current height.
                    if (baseInfo[9] + speedZ >= 0) {// 不会移到地图顶端以上
                        if (baseInfo[9] + speedZ >= hurtHappendY) {// 到达起始高度就停止下落
                            setState(ST_ON_GROUND);
                        } else {
                            baseInfo[9] += speedZ;
                        }
                        speedZ += speedAZ;// 计算z方向速度
                    }
                    // Clamps to the landing line. For example, from y 100 with speedZ -14, y goes
                    // to 86, 74, 64 and so on, then climbs back and snaps to 100 once the next
                    // step reaches it.
                    if (baseInfo[9] >= hurtHappendY) {// 如果求算超过了basis的话，说明应该掉到底了,设置，或者停止动作
                        baseInfo[9] = (short) hurtHappendY;
                        setState(ST_ON_GROUND);
                    }
                    break;
                case ST_DIE:
                    // Waits more than 10 ticks and for the die action to finish before hiding the
                    // item.
                    if ((logicRunTime++ > 10) && isActionOver()) {
                        clearFlag(INFO_ACTIVE_TYPE);
                        clearFlag(INFO_COLLIDABLE);
                        setFlag(INFO_INVISIBLE);
                        for (int i = 0; i < CPet.GoodsPostion.size(); i++) {
                            Goods temp = (Goods) CPet.GoodsPostion.elementAt(i);
                            // Matches by hashCode and removes only the first match.
                            if (temp != null && temp.hashCode() == this.hashCode()) {
                                CPet.GoodsPostion.removeElementAt(i);
                                break;
                            }
                        }
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * ST_PICKUP draws nothing; ST_DIE draws only on ticks where logicRunTime is a multiple of 3,
     * so the item blinks while dying.
     */
    public void paint(Graphics g, int cameraTX, int cameraTY) {
        switch (baseInfo[3]) {
            case ST_ON_GROUND:
                super.paint(g, cameraTX, cameraTY);
                break;
            case ST_DROP:
                super.paint(g, cameraTX, cameraTY);
                break;
            case ST_DIE:
                if (logicRunTime % 3 == 0) {
                    super.paint(g, cameraTX, cameraTY);
                }
                break;
            case ST_PICKUP:
                break;
        }
    }

    /**
     * Hides the item and makes it inactive and non-collidable at once, with no die animation.
     */
    public void doDie() {
        clearFlag(INFO_ACTIVE_TYPE);
        clearFlag(INFO_COLLIDABLE);
        setFlag(INFO_INVISIBLE);

    }
}
