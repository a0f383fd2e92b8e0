/*
 * Drives a computer-controlled duel opponent built on XHero. initProperty loads stats, equipment,
 * suit values and the class skill row from the string array CGame.oppInfo, then places the
 * opponent on a fixed map cell. action runs once per logic tick: it refills or restores values,
 * counts down skill cooldowns and wudiTime, and lets ai choose an order code in place of key
 * input. updataFaceAndForDir then turns that code into for_dir, hurtHero tests a hit on
 * CGame.curHero, and the handler for the state in baseInfo[3] runs. The is* bytes are mode latches
 * shared between successive ai calls, and doDie awards score and switches the game to ST_PK_RESULT
 * once the death animation ends.
 */
package game;

import javax.microedition.lcdui.Graphics;

// 专门用做PK的对手
public class XPKHero extends XHero {
    // Logic Member          
    /* 记录一些动作逻辑状态，如初始化为-1，True时大于,False置为-1
     *          */
    public byte isAfoul = -1;  //避让 
    /**
     * Each latch is -1 while idle. The ai branch that claims a mode loads a start count: 15 for
     * chase, avoid and run, 1 or 5 for attack, 2 for stand. Later calls landing in that branch
     * count it down, so the branch stays chosen until the count is back to -1 or another branch
     * clears it. For example, isChase set to 15 can hold the chase branch for up to 16 further
     * calls.
     */
    public byte isChase = -1;   //紧紧跟随 
    public byte isRun = -1; //保持距离
    public byte isJump = -1; //跳
    public byte isAttack = -1;
    public byte isShoot = -1;
    public byte isStand = -1;
    /**
     * Frames left to draw the HP bar. action sets it to 30 in each hurt, lie and die state, and
     * paint counts it down, so it counts paint calls rather than logic ticks.
     */
    private byte showHpTime = 0;

    @Override
    public void initProperty() {
        // Slots not assigned below stay 0.
        property = new short[45];
        if (CGame.oppInfo != null) {
            // Entries are read by fixed position: 0 to 9 are single values, 10 to 15 are
            // equipment, and 16 is a suit count n followed by n values from entry 17, so the array
            // needs at least 17 + n entries. A non-numeric entry throws NumberFormatException.
            // Entry 0 goes to both property[20] and baseInfo[6], which later select the
            // Data.CLASS_SKILL row and the CGame.animations entry.
            property[20] = baseInfo[6] = Short.parseShort(CGame.oppInfo[0]);
            property[0] = Short.parseShort(CGame.oppInfo[1]);
            property[6] = Short.parseShort(CGame.oppInfo[2]);
            property[7] = Short.parseShort(CGame.oppInfo[3]);
            property[3] = Short.parseShort(CGame.oppInfo[4]);
            property[34] = Short.parseShort(CGame.oppInfo[5]);
            property[35] = Short.parseShort(CGame.oppInfo[6]);
            property[36] = Short.parseShort(CGame.oppInfo[7]);
            property[37] = Short.parseShort(CGame.oppInfo[8]);
            // hurtHero passes this value to Tools.isHappened to turn a hit into a miss.
            property[39] = Short.parseShort(CGame.oppInfo[9]);  //miss rate
            
            for (int i = 0;i < 4;i++) {
                // Slots 0 to 3 get one id each; slot 4 gets two.
                equipsPart[i] = new int[]{Integer.parseInt(CGame.oppInfo[i+10])};
            }
            equipsPart[4] = new int[]{
                Integer.parseInt(CGame.oppInfo[14]),
                Integer.parseInt(CGame.oppInfo[15])
            };
            // Example: oppInfo[16] = "3" reads suit values from oppInfo[17], [18] and [19].
            int suitLen = Integer.parseInt(CGame.oppInfo[16]);
            short[] suitInfo = new short[suitLen];
            for (int i = 0;i < suitLen;i++) {
                suitInfo[i] = Short.parseShort(CGame.oppInfo[17+i]);
            }
            this.suitInfo = suitInfo;
            
            // These flags are set only when oppInfo is present; without it property[20] stays 0
            // and class row 0 is used.
            setFlag(INFO_ACTIVE_TYPE);
            setFlag(INFO_COLLIDABLE);
        }

        // 装备部位索引
        property[22] = 0;
        property[23] = 1;
        property[24] = 2;
        property[25] = 3;
        property[26] = 4;
        property[21] = 10;
        property[38] = 0;
        property[40] = 0;
        property[41] = 0;
        property[42] = 0;
        property[43] = 0;
        property[44] = 0;

        skills = new Skill[12];
        skillsID = new short[12];
        // Only even positions of the class row are read (0, 2, ... 22), so the row needs at least
        // 23 entries. All 12 skills are opened at once.
        short[] skillCanLearn = Data.CLASS_SKILL[property[20]];
        for (int i = 0; i < 12; i++) {
            skills[i] = new Skill(skillCanLearn[(i << 1)], i);
            skillsID[i] = skillCanLearn[(i << 1)];
            skills[i].open();
        }

        // The assignments after this call override whatever it left in state, facing, wudiTime,
        // property[4] and property[5].
        updatePro((byte) 0, false);
        baseInfo[3] = 0; //状态
        for_dir = baseInfo[15];  //方向
        nextFace = baseInfo[16];

        wudiTime = -1;
        property[5] = property[4] = 9999;

        // The start point is the centre of map cell column 25, row 15. With 16-pixel cells, x = 16
        // * 25 + 8 = 408 and y = 16 * 15 + 8 = 248.
        baseInfo[8] = (short) (CGame.curMap.getCellWidth() * 25 + (CGame.curMap.getCellWidth() >> 1)); //x
        baseInfo[9] = (short) (CGame.curMap.getCellHeight() * 15 + (CGame.curMap.getCellHeight() >> 1));   //y
    }

    @Override
    public boolean action() {
        // While isWuDi is set, property[2] and property[4] are refilled to their caps, property[3]
        // and property[5], every tick.
        if (isWuDi) {
            property[2] = property[3];
            property[4] = property[5];
        }
        // Below half the cap, for example under 100 when property[3] is 200, usePill(0) is tried,
        // and usePill(3) only if that returned false. The calls themselves do the work.
        if (property[2] < (property[3] >> 1) && !usePill((byte) 0) && !usePill((byte) 3)) {
        }
        // Same test for property[4] against property[5], trying pill 1 and then pill 3.
        if (property[4] < (property[5] >> 1) && !usePill((byte) 1) && !usePill((byte) 3)) {
        }
        if (beHurt) {
            // 受击效果
            if (speedZLogicRuntime % 2 == 0) {
                baseInfo[9] += speedZ;
                speedZ += speedAZ;
            }

            // The arc ends when y reaches the line recorded before the hit, or at once when
            // speedAZ is 0. y is snapped back to that line so it never stays past it.
            if ((baseInfo[9] >= hurtHappendY) || speedAZ == 0) {
                baseInfo[9] = hurtHappendY;
                if (baseInfo[3] == ST_OBJ_STAND_HURT2) {
                    setState(ST_OBJ_LIE);
                }
                baseInfo[4] = 0;
                beHurt = false;
            }
            speedZLogicRuntime++;
        } else {
            // While no hit is running, the current y is stored every tick, so the next hit lands
            // back on this line.
            hurtHappendY = baseInfo[9];
        }

        logicTime++;
        // States 3 to 9 and 31 hold logicTime at 0, so the 30-tick count for property[4] only runs
        // in other states and restarts after each of these.
        switch (this.baseInfo[3]) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 31:
                logicTime = 0;
                break;
            default:
                // logicTime控制恢复时间间隔
                if (logicTime % 30 == 0) {
                    property[4] += 10;
                    adjustHPMP();
                    logicTime = 0;
                }
                break;
        }

        // 更新技能冷却时间
        for (int i = 0; i < skills.length; i++) {
            // Each learned skill loses one cooldown tick per call. CDflag turns to 1 only on the
            // tick the count is exactly 0.
            if (skills[i].hasLearn()) {
                skills[i].setCDTime((skills[i].getCDTime() - 1));

                if (skills[i].CDflag == 0 && skills[i].getCDTime() == 0) {
                    skills[i].CDflag = 1;
                }
            }
        }

        if (isKeyFrame()) {
            moveAttackDistance();
        }
        // Because it is decremented only while non-negative, wudiTime stops at -1, the value
        // initProperty sets.
        if (wudiTime >= 0) {
            wudiTime--;
        }
        // 这里是模拟键盘消息的地方
        ai();
        // 更新方向
        updataFaceAndForDir();
        // By now ai has set order and updataFaceAndForDir has turned it into for_dir. Passing
        // false means a hit needs the attack box to meet the hero's collision box, and this test
        // runs before the state handler below.
        hurtHero(false);
        // Hurt, lie and die states restart showHpTime at 30 on every tick they last.
        switch (baseInfo[3]) {
            case 0:
                doStand();
                break;
            case 1:
                doMove();
                break;
            case 2:
                doRun();
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                doStandAttack();
                break;
            case 7:
            case 8:
            case 9:
                doRunStandAttack();
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                doSkill();
                break;
            case 23:
                doCollect();
                break;
            case 24:
                doWait();
                break;
            case 25:
            case 26:
                showHpTime = 30;
                doStandHurt();
                break;
            case 27:
                showHpTime = 30;
                doUpHurt();
                break;
            case 28:
                showHpTime = 30;
                doAirHurt();
                break;
            case 29:
                showHpTime = 30;
                doLie();
                break;
            case 30:
                doUp();
                break;
            case 31:
                showHpTime = 30;
                doDie();
                break;
            case 100:
                doAutoMove();
                break;
            default:
                break;
        }
        // hurtHero sets ishurt during this tick, so asc[1] advances by getAttackFrameSkipNum only
        // on key frames that landed no hit.
        if (isKeyFrame() && !ishurt) {
            asc[1] += getAttackFrameSkipNum();
        }
        return false;
    }

    private void ai() {
    	// 默认无逻辑指令
        order = 0; 
        // dis is Tools.sqrt of the squared distance to CGame.curHero; for example, offsets 12 and
        // 5 pass 169. disY is the vertical gap alone, used by the tighter attack tests.
        int dis = Tools.sqrt(Math.abs((baseInfo[8] - CGame.curHero.baseInfo[8]) * (baseInfo[8] - CGame.curHero.baseInfo[8]) 
                + (baseInfo[9] - CGame.curHero.baseInfo[9]) * (baseInfo[9] - CGame.curHero.baseInfo[9])));
        int disY = Math.abs(baseInfo[9] - CGame.curHero.baseInfo[9]);
        //判断所在区域
        //不在可攻击的视野做的动作
        if (!Tools.isPointInRect(baseInfo[8], baseInfo[9], new short[]{(short) (CGame.cameraBox[0] - 10), CGame.cameraBox[1], (short) (CGame.cameraBox[2] + 10), CGame.cameraBox[3]})) {
            // Out of view is tested against the camera box widened by 10 at entries 0 and 2. All
            // latches except chase are cleared, and chase is started at 15 or counted down.
            isAfoul = -1;
            isRun = -1;
            isJump = -1;
            isAttack = -1;
            isShoot = -1;
            isStand = -1;
            if (isChase <= -1) {
                isChase = 15;
            } else {
                if (isChase > -1) {
                    isChase--;
                }
            }
            int dir = getDirFaceWith(CGame.curHero.baseInfo[8], CGame.curHero.baseInfo[9], 8);
            // On the first roll, a collision 16 pixels to either side gives order 2, the code
            // orderDir uses for direction 3; otherwise orderDir moves toward the hero. Later rolls
            // give another move, a skill order from 19 with randomSkill, or the plain attack order
            // 18 with a random attackId.
            if (Tools.isHappened(80, 100)) {
                if (CGame.curMap.isCollision(baseInfo[8] + 16, baseInfo[9]) 
                        || CGame.curMap.isCollision(baseInfo[8] - 16, baseInfo[9])) {
                    order = 2;
                } else {
                    orderDir(dir);
                }
            } else if (Tools.isHappened(80, 100)) {
                orderDir(dir);
            } else if (Tools.isHappened(50)) {
                order = 19 + Tools.getRandomInt(3);
                randomSkill();
            } else {
                order = 18;
                attackId = Tools.getRandomInt(5);
            }
        } // 在视野范围之内
        else if ((isChase > -1 && isAfoul <= -1 && isRun <= -1 && isJump <= -1 
                && isAttack <= -1 && isShoot <= -1 && isStand <= -1) 
                || (Tools.isRectIntersect(new short[]{(short) (CGame.curHero.baseInfo[8] - 5), 
                            (short) (CGame.curHero.baseInfo[9] - 20), 
                            (short) (CGame.curHero.baseInfo[8] + 5), 
                            CGame.curHero.baseInfo[9]}, 
                        new short[]{(short) (baseInfo[8] - 200), 
                            (short) (baseInfo[9] - 200), 
                            (short) (baseInfo[8] + 200), 
                            (short) (baseInfo[9] + 200)}) 
                        && Tools.isHappened(50) 
                        && isAfoul <= -1 && isRun <= -1 && isJump <= -1 
                        && isAttack <= -1 && isShoot <= -1 && isStand <= -1)) {
            //在可攻击范围作用
            if (disY <= 10 
                    && (dis <= 16 || (property[20] == 1 && dis <= 50))) {
                // The chase branch is entered while the chase latch runs alone, or when the hero's
                // 10 by 20 box meets a box of ±200 around this opponent and a 50 roll passes. That
                // box contains the ±30, ±100 and ±125 boxes tested later, so those proximity cases
                // are only reached once this roll fails. Attack range here is disY up to 10 with
                // dis up to 16, or dis up to 50 when property[20] is 1.
                isChase = -1;
                isAfoul = -1;
                isRun = -1;
                isJump = -1;
                isStand = -1;
                isShoot = -1;
                if (isAttack <= -1) {
                    isAttack = 1;
                } else {
                    if (isAttack > -1) {
                        isAttack--;
                    }
                }
                //攻击的随机性
                if (Tools.isHappened(10)) {
                    order = 19 + Tools.getRandomInt(3);
                    randomSkill();
                } else {
                    order = 18;
                    attackId = Tools.getRandomInt(5);
                }
            } else {
                // Out of attack range, the opponent walks toward the hero through orderDir.
                isAfoul = -1;
                isRun = -1;
                isJump = -1;
                isAttack = -1;
                isShoot = -1;
                isStand = -1;
                if (isChase <= -1) {
                    isChase = 15;
                } else {
                    if (isChase > -1) {
                        isChase--;
                    }
                }
                int dir = getDirFaceWith(CGame.curHero.baseInfo[8], CGame.curHero.baseInfo[9], 8);
                orderDir(dir);
            }
        }
        else if (isAfoul > -1 && isChase <= -1 && isRun <= -1 && isJump <= -1 
                && isAttack <= -1 && isShoot <= -1 && isStand <= -1 
                || Tools.isRectIntersect(new short[]{(short) (CGame.curHero.baseInfo[8] - 5), 
                            (short) (CGame.curHero.baseInfo[9] - 20), 
                            (short) (CGame.curHero.baseInfo[8] + 5), 
                            CGame.curHero.baseInfo[9]}, 
                        new short[]{(short) (baseInfo[8] - 30), 
                            (short) (baseInfo[9] - 30), 
                            (short) (baseInfo[8] + 30), 
                            (short) (baseInfo[9] + 30)}) 
                        && Tools.isHappened(50) 
                        && isChase <= -1 && isRun <= -1 && isJump <= -1 && isAttack <= -1 && isShoot <= -1 && isStand <= -1) {
            //避让作用
            isChase = -1;
            // Avoid branch, entered by its latch or by the ±30 box: chase and the other latches
            // are cleared and the avoid count runs.
            isRun = -1;
            isJump = -1;
            isAttack = -1;
            isStand = -1;
            isShoot = -1;
            if (isAfoul <= -1) {
                isAfoul = 15;
            } else {
                if (isAfoul > -1) {
                    isAfoul--;
                }
            }
            // getBackDirection reverses the eight-way direction toward the hero, so the move order
            // points away from it.
            int dir = getBackDirection(getDirFaceWith(CGame.curHero.baseInfo[8], CGame.curHero.baseInfo[9], 8));
            orderDir(dir);
        }
        else if (isAttack > -1 && isAfoul <= -1 && isRun <= -1 && isJump <= -1 
                && isChase <= -1 && isShoot <= -1 && isStand <= -1 
                || Tools.isRectIntersect(new short[]{(short) (CGame.curHero.baseInfo[8] - 5), 
                            (short) (CGame.curHero.baseInfo[9] - 20), 
                            (short) (CGame.curHero.baseInfo[8] + 5), 
                            CGame.curHero.baseInfo[9]}, 
                        new short[]{(short) (baseInfo[8] - 100), 
                            (short) (baseInfo[9] - 100), 
                            (short) (baseInfo[8] + 100), 
                            (short) (baseInfo[9] + 100)}) 
                        && Tools.isHappened(50) 
                        && isAfoul <= -1 && isRun <= -1 && isJump <= -1 
                        && isChase <= -1 && isShoot <= -1 && isStand <= -1) {
            //攻击作用              
            if (dis <= 16 && disY <= 4 
                    && (property[20] != 1 || dis <= 50)) {
                // In the ±100 branch, being within dis 16 and disY 4 switches to the avoid latch
                // and issues no order this call, so later calls take the avoid branch. Otherwise a
                // 5-call attack latch starts.
                isChase = -1;
                isRun = -1;
                isJump = -1;
                isAttack = -1;
                isStand = -1;
                isShoot = -1;
                if (isAfoul <= -1) {
                    isAfoul = 15;
                } else {
                    if (isAfoul > -1) {
                        isAfoul--;
                    }
                }
            } else {
                isChase = -1;
                isAfoul = -1;
                isRun = -1;
                isJump = -1;
                isStand = -1;
                isShoot = -1;
                if (isAttack <= -1) {
                    isAttack = 5;
                } else {
                    if (isAttack > -1) {
                        isAttack--;
                    }
                }
                if (Tools.isHappened(10)) {
                    order = 19 + Tools.getRandomInt(3);
                    randomSkill();
                } else {
                    order = 18;
                    attackId = Tools.getRandomInt(5);
                }
            }
        }
        else if ((isRun > -1 && isAfoul <= -1 && isJump <= -1 
                && isAttack <= -1 && isChase <= -1 && isShoot <= -1 && isStand <= -1) 
                || (Tools.isRectIntersect(new short[]{(short) (CGame.curHero.baseInfo[8] - 5), 
                            (short) (CGame.curHero.baseInfo[9] - 20), 
                            (short) (CGame.curHero.baseInfo[8] + 5), 
                            CGame.curHero.baseInfo[9]}, 
                        new short[]{(short) (baseInfo[8] - 125), 
                            (short) (baseInfo[9] - 125), 
                            (short) (baseInfo[8] + 125), 
                            (short) (baseInfo[9] + 125)}) 
                        && Tools.isHappened(50) 
                        && isAfoul <= -1 && isJump <= -1 && isAttack <= -1 
                        && isChase <= -1 && isShoot <= -1 && isStand <= -1)) {
            //保持距离的作用
            if (dis <= 16 && disY <= 4 
                    && (property[20] != 1 || dis <= 50)) {
                // In the ±125 branch, close range gives a 1-call attack; otherwise the run latch
                // starts at 15 and a run order is issued.
                isChase = -1;
                isAfoul = -1;
                isRun = -1;
                isJump = -1;
                isStand = -1;
                isShoot = -1;
                if (isAttack <= -1) {
                    isAttack = 1;
                } else {
                    if (isAttack > -1) {
                        isAttack--;
                    }
                }
                if (Tools.isHappened(10)) {
                    order = 19 + Tools.getRandomInt(3);
                    randomSkill();
                } else {
                    order = 18;
                    attackId = Tools.getRandomInt(5);
                }
            } else {
                isChase = -1;
                isAfoul = -1;
                isAttack = -1;
                isJump = -1;
                isStand = -1;
                isShoot = -1;
                if (isRun <= -1) {
                    isRun = 15;
                } else {
                    if (isRun > -1) {
                        isRun--;
                    }
                }
                int dir = getDirFaceWith(CGame.curHero.baseInfo[8], CGame.curHero.baseInfo[9], 8);
                // Run orders use the orderDir table plus 8 (direction 0 gives 11, direction 2
                // gives 9), and updataFaceAndForDir maps 9 to 16 to the same for_dir as 1 to 8.
                switch (dir) {
                    case (0):
                        order = 11;
                        break;
                    case (1):
                        order = 12;
                        break;
                    case (2):
                        order = 9;
                        break;
                    case (3):
                        order = 10;
                        break;
                    case (4):
                        order = 13;
                        break;
                    case (5):
                        order = 14;
                        break;
                    case (6):
                        order = 15;
                        break;
                    case (7):
                        order = 16;
                        break;
                }
            }
        }
        else if ((dis <= 16 && disY <= 4 && (property[20] != 1 || dis <= 50))) {
            // When no branch claimed the call, close range starts the avoid latch with no order;
            // otherwise the stand latch counts from 2 and order stays 0.
            isChase = -1;
            isRun = -1;
            isJump = -1;
            isAttack = -1;
            isStand = -1;
            isShoot = -1;
            if (isAfoul <= -1) {
                isAfoul = 15;
            } else {
                if (isAfoul > -1) {
                    isAfoul--;
                }
            }
        } else {
            isChase = -1;
            isAfoul = -1;
            isRun = -1;
            isAttack = -1;
            isShoot = -1;
            isJump = -1;
            if (isStand <= -1) {
                isStand = 2;
            } else {
                if (isStand > -1) {
                    isStand--;
                }
            }
            order = 0;
        }
    }

    /**
     * Maps directions 0 to 7 from getDirectionTo to move codes 1 to 8. updataFaceAndForDir inverts
     * this table, so orderDir(d) ends with for_dir = d. Any other dir leaves order as it was.
     */
    private void orderDir(int dir) {
        switch (dir) {
            case (0):
                order = 3;
                break;
            case (1):
                order = 4;
                break;
            case (2):
                order = 1;
                break;
            case (3):
                order = 2;
                break;
            case (4):
                order = 5;
                break;
            case (5):
                order = 6;
                break;
            case (6):
                order = 7;
                break;
            case (7):
                order = 8;
                break;
        }
    }

    @Override
    public void updataFaceAndForDir() {
        // The face always turns toward the hero, whatever move direction order gives.
        this.haveAthwart = false;
        short dir = getDirFaceWith(CGame.curHero.baseInfo[8], CGame.curHero.baseInfo[9], 8);
        nextFace = getFaceWithDir(dir);
        // 先根据key确定一个方向
        switch (order) {
            // Order 0, 18 and the skill orders from 19 match no case, so for_dir keeps its
            // previous value.
            case (1):
            case (9):
                for_dir = 2;
                break;
            case (2):
            case (10):
                for_dir = 3;
                break;
            case (3):
            case (11):
                for_dir = 0;
                break;
            case (4):
            case (12):
                for_dir = 1;
                break;
            case (5):
            case (13):
                for_dir = 4;
                break;
            case (6):
            case (14):
                for_dir = 5;
                break;
            case (7):
            case (15):
                for_dir = 6;
                break;
            case (8):
            case (16):
                for_dir = 7;
                break;
        }
        // 移动方向与当前朝向相反时为交错跑动
        if (for_dir == 2 && baseInfo[15] == 3) {
            // Opposite pairs are 2 and 3, 0 and 1, 4 and 7, and 5 and 6; for example, for_dir 4
            // with baseInfo[15] at 7 sets haveAthwart.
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

    public void hurtHero(boolean notCheckBox) {
        // Only key frames that are also attack frames can hit, and ishurt is cleared at the start
        // of each one.
        if (isKeyFrame() && isAttackFrame()) {
            ishurt = false;
            if (CGame.curHero != null && CGame.curHero.canBeHurt()
                    && isSameLine(CGame.curHero)
                    && (Tools.isRectIntersect(getAttackBox(), CGame.curHero.getCollisionBox())
                    || notCheckBox)) {
                // The chance comes from oppInfo[9]. A passing roll shows tip 14 at the hero's
                // position and deals no damage.
                int miss = property[39];
                if (Tools.isHappened(miss)) {
                    CGame.tips.addElement(new GameTips(14, -1, CGame.curHero.baseInfo[8], CGame.curHero.baseInfo[9]));
                } else {
                    // The hero is turned toward this opponent before damage is applied.
                    CGame.curHero.for_dir = getLeftOrRight(CGame.curHero.baseInfo[8], baseInfo[8]);
                    CGame.curHero.nextFace = getOppositeFace(baseInfo[16]);
                    CartoonControlFactory ccf = CartoonControlFactory.cartoonsUnderCtrl[8];
                    // The hero's state is forced only when cartoon controller 8 is absent or
                    // finished. The new state is getAttackFrameHurtID() plus 25, where this
                    // class's own hurt states begin.
                    if (ccf == null || ccf.isActionOver()) {
                        CGame.curHero.setState((short) (getAttackFrameHurtID() + 25));
                    }
                    CGame.curHero.hurtBy(this, property[6]);
                    // A reserve value above 1 on the current attack frame shakes the screen for
                    // 400.
                    int res = CGame.animations[baseInfo[6]].getAttackFrameReserve(baseInfo[7], asc[0]);
                    if (res > 1) {
                        // 屏幕振动效果
                        CGame.setSysShakeScreen(1, 400);
                    }
                    // action reads this flag and skips the asc[1] advance for the tick.
                    ishurt = true;
                }
            }
        }
    }

    @Override
    public void paint(Graphics g, int x, int y) {
        super.paint(g, x, y);
        // Counted down once per paint call.
        if (showHpTime > 0) {
            showHpTime--;
            this.showHPMPInfo(g, property[2], property[3]);
        }
    }

    @Override
    public void doDie() {
        // Runs only after the death animation is over. Entry 1 of CGame.oppInfo is parsed again
        // here, so it must still hold the opponent data.
        if (isActionOver()) {
            CGame.isPKWin = true;
            // With d = oppInfo[1] minus the hero's property[0], 0 to 4 adds 30, 5 to 9 adds 60 and
            // 10 or more adds 100; a negative d adds nothing. Example: "12" against 5 gives d = 7
            // and adds 60.
            if (Integer.parseInt(CGame.oppInfo[1]) - CGame.curHero.property[0] >= 0 
                    && Integer.parseInt(CGame.oppInfo[1]) - CGame.curHero.property[0] < 5) {
                CGame.QQ_score += 30;
            } else if (Integer.parseInt(CGame.oppInfo[1]) - CGame.curHero.property[0] < 10 
                    && Integer.parseInt(CGame.oppInfo[1]) - CGame.curHero.property[0] >= 5) {
                CGame.QQ_score += 60;
            } else if (Integer.parseInt(CGame.oppInfo[1]) - CGame.curHero.property[0] >= 10) {
                CGame.QQ_score += 100;
            }

            CGame.setState(CGame.ST_PK_RESULT);
        }
    }

    public final byte getBackDirection(int dir) {
        return getCounterDirection(dir);
    }

    // 取相对自身位置的方向
    public final short getDirFaceWith(int x, int y, int type) {
        // The target is taken relative to this object's own baseInfo[8] and baseInfo[9].
        int dx = x - baseInfo[8];
        int dy = y - baseInfo[9];
        return getDirectionTo(dx, dy, type);
    }

    // 取方向角度.分朝向
    public static final short getDirectionTo(int x, int y, int type) {
        // The result is read in 32-wide sectors from 16 to 240, and every value outside them maps
        // to 1. Example: v = 100 gives 6.
        int v = Tools.arcTan(x, y);
        // Only type 8 is handled; any other type returns -1.
        int re = -1;
        switch (type) {
            case 8:
                re = (16 < v && v <= 48) ? 7
                        : (48 < v && v <= 80) ? 3
                        : (80 < v && v <= 112) ? 6
                        : (112 < v && v <= 144) ? 0
                        : (144 < v && v <= 176) ? 4
                        : (176 < v && v <= 208) ? 2
                        : (208 < v && v <= 240) ? 5
                        : 1;
                break;
        }
        return (short) re;
    }

    // 随机选择技能
    private void randomSkill() {
        // Every slot of skillSelected gets 11 plus a random offset, 11 being the first skill state
        // that action routes to doSkill.
        for (int i = 0;i < skillSelected.length;i++) {
            skillSelected[i] = (short) (Tools.getRandomInt(11) + 11);
        }
    }

    @Override
    public void doSkill() {
        // hurtEnemyS runs on every tick of the skill, and the state returns to ST_OBJ_STAND when
        // the animation ends.
        logicRunTime++;
        hurtEnemyS();
        if (isActionOver()) {
            setState(ST_OBJ_STAND);
        }
    }
}
