/*
 * Spawns and runs projectile particles. creatParticle reads an emitter entry from
 * CFlyerData.flyBulletGroup and turns every row of each particle group it names in
 * CFlyerData.bulletGroupData into one object, setting its velocity, acceleration, owner and flags.
 * Each paint call then steps the particle through updatePos, which moves it, checks hits and
 * retires it by distance, screen bounds or the end of its animation. Hits land on the current hero
 * when the owner is an XEnemy or XPKHero, and on on-screen enemies when the owner is an XHero. die
 * only clears the active and collidable flags and hides the object.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class XParticle extends XObject {
	/**
	 * Written into baseInfo[0] so CGame.createObject builds a particle; creatParticle casts the
	 * created object to XParticle on that basis.
	 */
	private static final short PARTICLE_CLASS_INDEX = 13;
	// 生灭模式
	private static final byte FLAG_PARTICLE_BAK = 1;
	/**
	 * BAK, NODIE and CYCLE are bits tested in property[PRO_PARTICLE_FLAG]. BAK keeps a cycling
	 * particle alive off screen. NODIE keeps it alive after hitting an enemy. CYCLE keeps it
	 * moving after its animation ends instead of switching to state 8.
	 */
	private static final byte FLAG_PARTICLE_NODIE = 1 << 1;
	private static final byte FLAG_PARTICLE_CYCLE = 1 << 4;

	// PRO index
	public static final byte PRO_DELAY_TIME = 29;
	/**
	 * Length of the property array; the particle's own slots use indexes 21 to 30.
	 */
	private static final byte PRO_LEN = 31;

	private static final byte PRO_V_X = 21;
	private static final byte PRO_V_Y = 22;
	private static final byte PRO_A_X = 23;
	private static final byte PRO_A_Y = 24;
	private static final byte PRO_OWNER = 25;
	private static final byte PRO_PARTICLE_ID = 26;
	private static final byte PRO_DIE_EFFID = 27;
	private static final byte PRO_PARTICLE_FLAG = 28;
	private static final byte PRO_ATTACK = 30;

	/* 出生地坐标，超出此范围就不再刷新 */
	private int born_X = 0;
	/**
	 * Spawn point, captured in initProperty from baseInfo[8] and baseInfo[9] before creatParticle
	 * applies any direction correction.
	 */
	private int born_Y = 0;

	/**
	 * Owner handed over by creatParticle (the hero replaces a Decorate owner). Its type picks the
	 * attack target, and its properties feed the damage against the hero.
	 */
	private XObject actor;

	/**
	 * Must run after baseInfo holds the spawn position, since the birth point is copied from it
	 * here.
	 */
	public void initProperty() {
		property = new short[PRO_LEN];
		born_X = baseInfo[8];
		born_Y = baseInfo[9];

	}

	public boolean checkParticleFlag(int flag) {
		return (property[PRO_PARTICLE_FLAG] & flag) != 0;
	}

	/*
	 * 创建粒子群
	 */
	public static void creatParticle(short transmitterID, XObject actor) {
		// Each row of the emitter entry names a particle group in column 0. Row offsets are added
		// to the actor's position, or used as absolute coordinates when actor is null.
		short[][] tempTransmitterInfo = CFlyerData.flyBulletGroup[transmitterID];
		for (int j = 0; j < tempTransmitterInfo.length; j++) {
			short tempParticleGroupID = tempTransmitterInfo[j][0];
			short[][] tempParticleInfo = CFlyerData.bulletGroupData[tempParticleGroupID];
			for (byte i = 0; i < tempParticleInfo.length; i++) {
				short[] tempInfo = tempParticleInfo[i];
				short[] baseInfo = new short[17];
				baseInfo[0] = PARTICLE_CLASS_INDEX;
				// 全局对象
				baseInfo[5] = -1;

				baseInfo[6] = tempInfo[1]; // 动画编号
				baseInfo[7] = tempInfo[2]; // 动作编号
				// 发射点：x
				baseInfo[8] = (short) (tempInfo[9] + (actor == null ? 0 : actor.baseInfo[8]));
				// 发射点：y
				baseInfo[9] = (short) (tempInfo[10] + (actor == null ? 0 : actor.baseInfo[9]));
				baseInfo[2] = (actor == null ? 0 : actor.baseInfo[2]);
				baseInfo[4] = 100;
				// 创建
				final XObject tempObj = CGame.createObject(baseInfo, true);
				// A failed creation ends the whole call, so no further particles of this group or
				// of later groups are made.
				if (tempObj == null) {
					return;
				}

				tempObj.initProperty();
				tempObj.setFlag(INFO_ACTIVE_TYPE);
				tempObj.setFlag(INFO_COLLIDABLE);

				// 投射速度
				tempObj.property[PRO_V_X] = (short) (Tools
						.lenCos(tempInfo[5], tempInfo[4] * 256 / 360));
				tempObj.property[PRO_V_Y] = (short) (Tools
						.lenSin(tempInfo[5], tempInfo[4] * 256 / 360));
				// Negated because screen y grows downward, so a positive sine moves the particle
				// up.
				tempObj.property[PRO_V_Y] = (short) (-tempObj.property[PRO_V_Y]);
				// 加速
				tempObj.property[PRO_A_X] = tempInfo[7];
				tempObj.property[PRO_A_Y] = tempInfo[8];
				// 方向修正
				if (actor != null) {
					// Reassigns the parameter, so this particle and all later ones take the hero
					// as their owner and reference point.
					if (actor instanceof Decorate) {
						actor = CGame.curHero;
					}

					int dir = actor.baseInfo[15];
					// Direction 0 mirrors the particle: horizontal speed and acceleration flip
					// sign, and the x offset is subtracted from the owner's x. For example, owner
					// x 100 with offset 20 spawns at 80.
					if (dir == 0) {

						tempObj.property[PRO_V_X] = (short) -tempObj.property[PRO_V_X];
						tempObj.property[PRO_A_X] = (short) -tempObj.property[PRO_A_X];
						tempObj.baseInfo[8] = (short) (actor.baseInfo[8] - tempInfo[9]);
						tempObj.baseInfo[16] = 0;
					} else if (dir == 1) {
						tempObj.baseInfo[16] = 1;
					}
					// 造成这个粒子群的拥有者
					tempObj.property[PRO_OWNER] = actor.baseInfo[1];
				}
				// 所属粒子id
				tempObj.property[PRO_PARTICLE_ID] = tempParticleGroupID;
				// 结束特效id
				tempObj.property[PRO_DIE_EFFID] = tempInfo[6];
				// 粒子锁定模式
				tempObj.property[PRO_PARTICLE_FLAG] = tempInfo[11];
				// 延迟环数
				tempObj.property[PRO_DELAY_TIME] = tempInfo[12];

				// 攻击力
				tempObj.property[PRO_ATTACK] = tempInfo[3];
				((XParticle) tempObj).actor = actor;
			}
		}

	}

	/**
	 * Does no work; the per-frame logic runs from paint through updatePos.
	 */
	public boolean action() {
		return true;
	}

	public void updatePos() {

		// Example: born at x 100, now at x 501; the gap is 401, which is more than 400, so the
		// particle dies.
		final int x = baseInfo[8];
		final int y = baseInfo[9];

		// 出生点到现在位置超范围销毁
		if (Math.abs(born_X - x) > 400 || Math.abs(born_Y - y) > 240) {
			die();
			return;
		}

		// A non-cycling particle moves and attacks until its animation ends, then enters state 8.
		// A cycling one, or any particle already in state 8, takes the switch below.
		if (!checkParticleFlag(XParticle.FLAG_PARTICLE_CYCLE)
				&& baseInfo[3] != 8) {
			// move
			doMove();
			// attack
			doAttack();
			// action over
			if (isActionOver()) {
				setState((short) 8);
			}
		} else {

			switch (baseInfo[3]) {
			case 8:
				doDie();
				break;
			// die only changes flags, so the particle still moves and attacks on the frame it
			// leaves the screen.
			default:
				// 未设置 FLAG_PARTICLE_BAK 且出屏时销毁
				if ((!checkParticleFlag(XParticle.FLAG_PARTICLE_BAK) && !Tools
						.isPointInRect(baseInfo[8], baseInfo[9], CGame.cameraBox))) {
					die();

				}

				// move
				doMove();
				// attack
				doAttack();
				break;
			}
		}

	}

	/**
	 * In state 8 the die effect plays out first; the object is hidden only once that animation
	 * finishes.
	 */
	public void doDie() {
		if (isActionOver()) {
			die();
		}
	}

	public void die() {
		clearFlag(INFO_ACTIVE_TYPE);
		clearFlag(INFO_COLLIDABLE);
		setFlag(INFO_INVISIBLE);
	}

	/**
	 * Position is advanced before velocity. For example, with speed 4 and acceleration -1, it
	 * moves 4, then 3, then 2.
	 */
	public void doMove() {
		baseInfo[8] += property[PRO_V_X];
		baseInfo[9] += property[PRO_V_Y];

		property[PRO_V_X] += property[PRO_A_X];
		property[PRO_V_Y] += property[PRO_A_Y];
	}

	/**
	 * Damage happens only on key frames that are attack frames. The enemy and PK-hero check comes
	 * first, and any other owner, including null, hits nothing.
	 */
	public void doAttack() {
		// 关键帧
		if (isKeyFrame()) {
			// 攻击帧
			if (isAttackFrame()) {
				// 杀敌判断
				if (actor instanceof XEnemy || actor instanceof XPKHero) {
					doAttackHero();
				} else if (actor instanceof XHero) {
					doAttackEnemy();
				}
			}
		}
	}

	/**
	 * Needs the hero to be hurtable, on the same line and overlapping the attack box. A PK-hero
	 * owner delegates to its own hurtHero; otherwise the hero must pass isNotInAir.
	 */
	private void doAttackHero() {
		if (CGame.curHero == null || !CGame.curHero.canBeHurt())
			return;
		if (isSameLine(CGame.curHero)) {
			if (Tools.isRectIntersect(getAttackBox(), CGame.curHero.getCollisionBox())) {
                //攻击对象为pkhero
                if (actor instanceof XPKHero) {
                    ((XPKHero) actor).hurtHero(true);
                } else if(CGame.curHero.isNotInAir(actor)){
					// The owner's property[7] minus the hero's property[39] is the hit chance. A
					// negative difference or a failed roll queues GameTips 14 at the hero instead
					// of damage.
					int miss = actor.property[7] - CGame.curHero.property[39];
					if(miss >= 0 && Tools.isHappened(miss)) {

					CGame.curHero.for_dir = getLeftOrRight(CGame.curHero.baseInfo[8], actor.baseInfo[8]);
					CGame.curHero.nextFace = getOppositeFace(actor.baseInfo[16]);

					CartoonControlFactory ccf=CartoonControlFactory.cartoonsUnderCtrl[8];
					byte actionType=2;
					int special_attack=0;
					// The owner's property[51] is the chance of a special attack, and property[43]
					// picks its kind. Each kind starts its effect only when cartoon slot 8 is free
					// or finished.
					if(actor.property[51] != 0 && Tools.isHappened(actor.property[51])){
                            int x = CGame.curHero.baseInfo[8] - CGame.cameraTX, y = CGame.curHero.baseInfo[9] - CGame.cameraTY;
                        switch(actor.property[43]){
                        //破防2倍伤血
                        case 0:
							// Extra damage is 2 percent of the hero's property[2]; for example,
							// 500 gives 10.
							special_attack=CGame.curHero.property[2]*2/100;
                            if(ccf == null || ccf.isActionOver())
									CartoonControlFactory.
									produceACartoonControl((byte)8, CGame.effectAniID, (short) 43, x, y,
										CGame.curHero, (byte)15);
                        break;
                        //2倍伤血+防御屏幕
                        case 1:
                        	special_attack=CGame.curHero.property[2]*2/100;
                        	// 防御屏幕效果
							if(ccf == null || ccf.isActionOver())
								CartoonControlFactory.
								produceACartoonControl((byte)8, CGame.effectAniID, (short) 44, x, y,
									CGame.curHero, (byte)15);
                        	 break;
                        //冰冻
                        case 2:
                        	y += 5;
							actionType=6;
							if(ccf == null || ccf.isActionOver())
								CartoonControlFactory.
								produceACartoonControl((byte)8, CGame.effectAniID, (short) 45, x, y,
									(byte)4, actionType);
                        	 break;
                        //龙骨妖
                        case 3:
                        	y -= 70;
							actionType=5;
							if(ccf == null || ccf.isActionOver())
								CartoonControlFactory.
								produceACartoonControl((byte)8, CGame.effectAniID, (short) 48, x, y,
									(byte)10, actionType);
                        	 break;
                        }
                    }
					// The hurt state is only changed when slot 8 is idle. Hurt IDs 0 to 3 map to
					// states 25 to 28, and higher IDs map to 28.
					if(ccf == null || ccf.isActionOver()){
                    if(actor.getAttackFrameHurtID() <= 3)
                        CGame.curHero.setState((short)(25 + actor.
                                getAttackFrameHurtID()));
                    else CGame.curHero.setState((short)28);
					}
                    CGame.curHero.hurtBy(this, actor.property[6] + special_attack);
                    // Kind 2 (actionType 6) additionally marks the hero's animation with
                    // setASC2End.
                    if(actionType == 6) CGame.curHero.setASC2End(true);
					}else{
				CGame.tips.addElement(new GameTips(14,-1,CGame.curHero.baseInfo[8],CGame.curHero.baseInfo[9]));
					}
                }
			}
		}
	}

	/**
	 * Scans every on-screen actor and hits each enemy that can be hurt, is on the same line and
	 * overlaps the attack box. ishurt is cleared first and set again on each hit.
	 */
	private void doAttackEnemy() {
		XHero hero = CGame.curHero;
		hero.ishurt = false;
		// Reserve value of the current attack frame; values above 4 shake the screen on a hit.
		final int res = CGame.animations[this.baseInfo[6]]
				.getAttackFrameReserve(this.baseInfo[7], this.asc[0]);
		for (int i = 0; i < CGame.pActorInScreen; i++) {
			XObject obj = CGame.objList[CGame.actorInScreen[i]];
			if (obj != null && isSameLine(obj) && obj.isEnemyTeam()
					&& obj.canBeHurt()) {
				if (Tools.isRectIntersect(getAttackBox(), obj.getCollisionBox())) {
					// 不是宰一个损失一个的模式
					if (!checkParticleFlag(XParticle.FLAG_PARTICLE_NODIE))
						// 碰撞即销毁
						setState((short) 8);
					// A hero particle that touches a PK hero goes through pkHurt instead of the
					// damage formula.
					if (!(actor instanceof XPKHero) && (obj instanceof XPKHero)) {
						hero.pkHurt(obj,res);
					}
					else {
						//吸血处理
						boolean canRecovery=false;
						// Recovery chance: enemies in states 3 to 7 use a third of property[13],
						// and all others use it whole. For example, 30 gives 10 in those states.
						if((((obj.baseInfo[3] == 3)
						       ||(obj.baseInfo[3] == 4)
							   ||(obj.baseInfo[3] == 5)
							   ||(obj.baseInfo[3] == 6)
							   ||(obj.baseInfo[3] == 7))
							   &&(Tools.isHappened(obj.property[13]/3, 100)))
							   ||((obj.baseInfo[3] != 3)
								   &&(obj.baseInfo[3] != 4)
								   &&(obj.baseInfo[3] != 5)
								   &&(obj.baseInfo[3] != 6)
								   &&(obj.baseInfo[3] != 7)
									   &&(Tools.isHappened(obj.property[13], 100))))
						{
							canRecovery = true;
							if (obj instanceof XEnemy){
								XEnemy e = (XEnemy)obj;
								//受击时y坐标已变化则不吸血
								if (e.baseInfo[9] !=
										e.hurtHappendY) {
									// An XEnemy whose y has moved since hurtHappendY skips
									// recovery and takes the hero's property[6] plus PRO_ATTACK as
									// damage.
									canRecovery = false;
									int resultAtt = hero.property[6] + property[PRO_ATTACK];
									obj.hurtBy(this, resultAtt);
									if(res > 4) CGame.setSysShakeScreen(5, 400);
									hero.ishurt = true;
								}
							}
						// A recovering enemy enters state 9, shows effect 54 above itself and
						// takes no further damage here.
						if(canRecovery){
						obj.setState((short)9);
						CartoonControlFactory.addACartoonControl(CGame.effectAniID,
								(short) 54, obj.baseInfo[8], obj.baseInfo[9] - 40, (byte)1);
						}
						}
						if(!canRecovery){
							obj.for_dir = getLeftOrRight(obj.baseInfo[8], baseInfo[8]);
						if(!(obj instanceof XBOSS) && !(obj instanceof XDestructible)){
						//击中特效增加：对boss没有
						if((obj.baseInfo[3] == 3)
								||(obj.baseInfo[3] == 4)
								||(obj.baseInfo[3] == 5)
								||(obj.baseInfo[3] == 6)
								||(obj.baseInfo[3] == 7)
								)
						{
							//显示血球动画
							CartoonControlFactory.addACartoonControl(CGame.effectAniID,
									(short)(Tools.getRandomInt(3) + 37), 200, 120,
									0, 0, 0, 0, null, (byte)1);
							}
						// In air state 12, hurt IDs 0 and 4 give 13, 1 gives 11, 2 gives 15, and
						// any other gives 0. Outside state 12 the state is 10 plus the hurt ID.
						if(obj.baseInfo[3]==12) {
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
						}
						else
						obj.setState((short) (10 + getAttackFrameHurtID()));
						}
						// Adds r percent of hero.property[6], with r from getRandomInt(10). For
						// example, base 200, r 5 and attack 30 give 200 + 30 + 10 = 240.
						int randomAtt = Tools.getRandomInt(10) * hero.property[6] / 100;
						int resultAtt = hero.property[6] + property[PRO_ATTACK] + randomAtt;

						// The particle's own property[8] is the double-hit chance. A double hit
						// shifts the damage left by one; a normal hit shows a random effect from
						// 31 to 36.
						final int doubleHappen = property[8];
						XHero.doubleHappendX = obj.baseInfo[8];
						XHero.doubleHappendY = obj.baseInfo[9];
						if (Tools.isHappened(doubleHappen)) {
							resultAtt = resultAtt << 1;
							XHero.isDouble = true;
							XHero.isNormal = false;
							if (obj instanceof XEnemy) {
								//设置双倍效果
								((XEnemy) obj).isHurtDouble = true;
							}
						} else {
							XHero.isDouble = false;
							XHero.isNormal = true;
							final int effRandom = 31 + Tools.getRandomInt(6);
							CartoonControlFactory.addACartoonControl(CGame.effectAniID, (short) effRandom, XHero.doubleHappendX, XHero.doubleHappendY,
									(byte)1);
							if (obj instanceof XEnemy) {
								((XEnemy) obj).isHurtDouble = false;
							}
						}

						// Each hit adds 50 to hurtNumber, so lian roughly counts hits. The tiers
						// give ×1.05 from 20, ×1.2 from 50, ×1.5 from 100, ×2 from 150 and ×1.5
						// from 200. For example, 240 at lian 60 becomes 288.
						final int lian = hero.hurtNumber / 50;
						if (lian >= 200) {
							resultAtt = resultAtt * 150 / 100;
						}
						else if (lian >= 150) {
							resultAtt = resultAtt + resultAtt;
						}
						else if (lian >= 100) {
							resultAtt = resultAtt + resultAtt * 50 / 100;
						}
						else if (lian >= 50) {
							resultAtt = resultAtt + resultAtt * 20 / 100;
						}
						else if (lian >= 20) {
							resultAtt = resultAtt + resultAtt * 5 / 100;
						}
						// 魔法加成
						if (hero.baseInfo[3] >= 11 &&
								hero.baseInfo[3] <= 22) {
							// Hero states 11 to 22 index skills 0 to 11. The skill adds c_t[1]
							// flat plus c_t[2] percent of hero.property[6].
							short[] c_t = hero.skills[hero.baseInfo[3] -
									11].
									changePro(hero.skills[hero.baseInfo[3] -
											11].
											level, true, false);
							resultAtt += c_t[1];
							resultAtt += hero.property[6] * c_t[2] / 100;

						}


						obj.hurtBy(this, resultAtt);
						if(res > 4) CGame.setSysShakeScreen(5, 400);
						hero.ishurt = true;
						// A carried pet whose property[14] is not 3 adds 2 more per hit, or 3 when
						// its property[0] is 6 or more.
						hero.hurtNumber += 50;
						if (CGame.curHero.carryPet != null && CGame.curHero.carryPet.property[14] != 3) {
							if(CGame.curHero.carryPet.property[0] < 6){
								hero.hurtNumber += 2;
							}else{
								hero.hurtNumber += 3;
							}
						}

						hero.showHurtTime = 0;
						}
						hero.hurtMidObject();
					}
				}
			}
		}
	}
	/**
	 * State 8 plays the die effect, or hides the particle at once when PRO_DIE_EFFID is -1. Every
	 * other state plays the action from baseInfo[7].
	 */
	public void setAction() {
		switch (baseInfo[3]) {
		case 8:
			if (property[PRO_DIE_EFFID] != -1) {
				super.setAnimationAction(property[PRO_DIE_EFFID]);
			} else {
				// 销毁
				die();
			}
			break;

		default:
			super.setAnimationAction(baseInfo[7]);
			break;
		}
	}

	/**
	 * Movement, hits and death are driven by drawing, so a particle advances exactly one step per
	 * paint call.
	 */
	public void paint(final Graphics g, final int tx, final int ty) {
		updatePos();
		super.paint(g, tx, ty);

	}

	public boolean canBeChucked() {
		return false;
	}

	public boolean canBeHurt() {
		return false;
	}

	public byte[][] getSaveInfo() {
		return null;
	}
}
