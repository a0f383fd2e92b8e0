/*
 * Creature that walks across the screen, hurts whatever its attack box overlaps and reacts to hits
 * through colour-change states. initProperty reads HP, damage, recovery chance and a start mode
 * from baseInfo. action advances logicRunTime and dispatches on the state id. setState resets
 * logicRunTime, refreshes face, direction and animation, and reloads move speed from the current
 * action. A hit while sitting leads to CHANGE_RED and then MOVE; other hits lead to a recovery or
 * hurt state. At zero HP it goes to CHANGE_GREEN, then RUN, and vanishes once well outside
 * cameraBox. State 100 walks it to a scripted target through autoMove2.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class XDinosuar extends XObject
{
	//PRO ID
	public final static byte INFO_LENGTH = 0x15;
	
	
	//PRO OBJ
	public final static int PRO_LENGTH = 0x0f;
	public final static int PRO_OBJ_REDROGREEN = 0x0e;

	//ST ID
	public  final static byte ST_OBJ_SIT = 0x00;
     
	public final static byte ST_OBJ_CHANGE_RED = 0x01;

	public final static byte ST_OBJ_MOVE = 0x02;

	public final static byte ST_OBJ_STAND_ATTACK = 0x03;
 
	public final static byte ST_OBJ_STAND_HURT1 = 0x04;

	public final static byte ST_OBJ_STAND_HURT2 = 0x05;

	public final static byte ST_OBJ_CHANGE_GREEN = 0x06;

	public final static byte ST_OBJ_RUN = 0x07;

	public final static byte ST_OBJ_RECOVERY = 0x08;
	
	
	//动作对应index
	public final static short [][] ACTION_ID_MAP = 
	{
		{0},
		{1},     //red
		{2},     //moving
		{3},
		{4},	 //红色站立受伤 angry1
		{5},	 //angry2
		{1},	 //red
		{6},
		{7},
	};
	
	
	
	/**
	 * Set by hurtObject to whether its last pass hit anything. While it is true, action skips
	 * adding the frame skip to asc[1].
	 */
	boolean ishurt = false;
	public void initProperty()
	{
		property = new short[PRO_LENGTH];
		
		for_dir = baseInfo[XBase.INFO_DIRECTION]; //动画方向
		nextFace = baseInfo[XBase.INFO_FACE_TYPE]; //下次动画状态
				
		// Index 6 is the value XDinosuar.hurtBy subtracts from HP when this object is the
		// attacker.
		property[6] = baseInfo[22];
		property[PRO_MAX_HP] = property[PRO_HP] = baseInfo[21];	//最大血	
		property[13] = baseInfo[23];	//被打后进入恢复状态的几率
		property[PRO_OBJ_REDROGREEN] = baseInfo[24];// 是否随时切换颜色
		
		// A zero colour flag starts it walking. Any other value starts it sitting, and the first
		// hit then turns it red.
		if(property[PRO_OBJ_REDROGREEN] == 0)
		{
			setState(ST_OBJ_MOVE);
		}
		else
		{
			setState(ST_OBJ_SIT);
		}
			
	}
	
	public void init(short[] base)
	{
		super.init(base);
	}
	
	public void setAction()
	{
		// State 100 is the scripted auto-move and has no map entry, so it borrows the MOVE
		// animation.
		if(baseInfo[INFO_ACTION_ID] == 100)
		{
			super.setAnimationAction(ST_OBJ_MOVE);
		}
		else if(baseInfo[INFO_ACTION_ID] < ACTION_ID_MAP.length)
		{
			super.setAnimationAction(ACTION_ID_MAP[baseInfo[INFO_ACTION_ID]][0]);
		}
	}
	
	public boolean action()
	{
		
		if(!scanScript())
		{
			logicRunTime++;
			if(isKeyFrame())
			{
				moveAttackDistance();
			}
                   
			switch(baseInfo[INFO_ACTION_ID])
			{
			case ST_OBJ_SIT:
				{
					doSit(); break;
				}
			case ST_OBJ_CHANGE_RED:
				{
					doChangeRed(); break;
				}
			case ST_OBJ_MOVE:
				{
					doMove(); break;
				}
			case ST_OBJ_STAND_ATTACK:
				{
					
					doStandAttack();break;
				}
			case ST_OBJ_STAND_HURT1:
				{
					doStandHurt(); break;
				}
			case ST_OBJ_STAND_HURT2:
				{
					doStandHurt(); break;
				}
			case ST_OBJ_CHANGE_GREEN:
				{
					doChangeGreen();  break;
				}
			case ST_OBJ_RUN:
				{
					doRun();  break;
				}
			case ST_OBJ_RECOVERY:
				{
					doRecovery();  break;
				}
			case 100: //自动走动			
				{
				    doAutoMove(); break;
				}
			}
			
			// Runs after the state handler, so a hit landed this tick holds asc[1] back.
			if(isKeyFrame() && !ishurt)
			{
				asc[1] += getAttackFrameSkipNum();
			}
		}
		return false;		
	}

	public void doSit()
	{
	}

	public void doMove()
	{
		if(isKeyFrame() && isAttackFrame())
		{
			hurtObject();
		}
		
		// setState zeroes logicRunTime and action increments it before this check. Walking
		// therefore starts on the fourth tick after entering MOVE.
		if(logicRunTime > 3)
		{
			moveAStepTowards(baseInfo[INFO_DIRECTION], property[PRO_MOVE_SPEED], property[PRO_MOVE_SPEED]);
		}
		// By Java precedence this reads (boxes overlap and a 10 in 100 roll) or a 1 in 100 roll.
		// The hero's box spans x±5 and 20 above its feet, this one x±15 and y±10, so an attack can
		// also start while the hero is far away.
		if(Tools.isRectIntersect(new short[]{(short)(CGame.curHero.baseInfo[INFO_X_TYPE] - 5),(short)(CGame.curHero.baseInfo[INFO_Y_TYPE] - 20),(short)(CGame.curHero.baseInfo[INFO_X_TYPE] + 5),CGame.curHero.baseInfo[INFO_Y_TYPE]}, new short[]{(short)(baseInfo[INFO_X_TYPE] - 15),(short)(baseInfo[INFO_Y_TYPE] - 10),(short)(baseInfo[INFO_X_TYPE] + 15),(short)(baseInfo[INFO_Y_TYPE] + 10)}) && Tools.isHappened(10, 100)||Tools.isHappened(1, 100))
		{
			setState(ST_OBJ_STAND_ATTACK);
		}
		if(property[PRO_MOVE_SPEED] > 0) //没有移动速度就不转向
		{
			
			// Once 20 past either cameraBox x bound, it turns back toward the view and copies the
			// hero's y, putting it on the hero's line.
			if(baseInfo[INFO_X_TYPE] < CGame.cameraBox[0] - 20)
			{
				nextFace = 1;
				for_dir = 1;
				setFace();
				setDir();
			
				baseInfo[INFO_Y_TYPE] = CGame.curHero.baseInfo[INFO_Y_TYPE]; //重合 
				
			}
			else if(baseInfo[INFO_X_TYPE] > CGame.cameraBox[2] + 20)
			{
				nextFace = 0;
				for_dir = 0;
				setFace();
				setDir();
				
				baseInfo[INFO_Y_TYPE] = CGame.curHero.baseInfo[INFO_Y_TYPE]; //重合 
				
			}
		}
	}
	public void doRun()
	{
		// Forces face and for_dir to 0 on every tick before moving.
		nextFace = 0;
		for_dir = 0;
		setFace();
		setDir();
		moveAStepTowards(baseInfo[INFO_DIRECTION], property[PRO_MOVE_SPEED], property[PRO_MOVE_SPEED]);
	
		// Once more than 40 outside either bound it is hidden and deactivated, which ends the
		// defeat sequence.
		if(baseInfo[INFO_X_TYPE] < CGame.cameraBox[0] - 40 || baseInfo[INFO_X_TYPE] > CGame.cameraBox[2] + 40)
		{
			setFlag(INFO_INVISIBLE);
			clearFlag(INFO_ACTIVE_TYPE);
			clearFlag(INFO_COLLIDABLE);
		}
		
	}
	
	public void doChangeRed()
	{
		if(isActionOver())
		{
			setState(ST_OBJ_MOVE);
		}
		
	}
	
	public void doRecovery()
	{
		if(isActionOver())
		{
			setState(ST_OBJ_MOVE);
		}
	}
	
	public void doChangeGreen()

	{
		
		if(isActionOver())
		{
			setState(ST_OBJ_RUN);
		}
	}
	
	
	public void doStandHurt() //被打站立
	{
		if(isActionOver())
		{
			setState(ST_OBJ_MOVE);
		}
		// Keeps moving at the hurt action's speed, which setState loaded from getActionVX.
		moveAStepTowards(baseInfo[INFO_DIRECTION], property[PRO_MOVE_SPEED], property[PRO_MOVE_SPEED]);
				
		
	}
	
	public void doStandAttack() //站立攻击
	{
		if(isKeyFrame() && isAttackFrame()) //攻击动作
		{

			// Attack frames whose reserve value is above 1 also shake the screen before the hit
			// test.
			int res = CGame.animations[baseInfo[6]].getAttackFrameReserve(baseInfo[7], asc[0]);
			if(res > 1)
			{
				CGame.setSysShakeScreen(2, 1200);
			}
			hurtObject();
			
		}
		if(isActionOver())
		{
			setState(ST_OBJ_MOVE);
		}
		moveAStepTowards(baseInfo[INFO_DIRECTION], property[PRO_MOVE_SPEED], property[PRO_MOVE_SPEED]);
				
		
	}
	public void doAutoMove()
	{
		autoMove2();
	}
	public final void autoMove2()
	{
		byte dir;
		
		// Moves along x until it matches autoMoveEndX, then along y. Directions 1 and 0 raise and
		// lower x; 3 and 2 raise and lower y. At the target it picks 1, so the stop test below can
		// still run.
		if(baseInfo[INFO_X_TYPE] < autoMoveEndX) //先沿x方向走到目标所在的竖线上
		{
			dir = 1;
		}
		else if(baseInfo[INFO_X_TYPE] > autoMoveEndX)
		{
			dir = 0;
		}
		else if(baseInfo[INFO_Y_TYPE] < autoMoveEndY)
		{
			dir = 3;
		}
		else if(baseInfo[INFO_Y_TYPE] > autoMoveEndY)
		{
			dir = 2;
		}
		else
		{
			dir = 1;
		}
		
		if(dir != baseInfo[INFO_DIRECTION])
		{
			setDirection(dir);
			
			nextFace = getFaceWithDir(dir);
			setFace();
		}
		
		// Each blocked step counts toward the limit of four checked below.
		if(!moveAStepTowards(baseInfo[INFO_DIRECTION], 0, 0)) //如果不能移动到指定位置, 可能是阻隔原因
		{
			autoMoveDirChangeCounter++;
		}
		
		// If dstX or dstY lies past the target along the current direction, the coordinate is set
		// to the target so it cannot overshoot.
		switch(baseInfo[XBase.INFO_DIRECTION])
		{
		case 0:
			if(dstX < autoMoveEndX){baseInfo[XBase.INFO_X_TYPE] = autoMoveEndX;}
			break;
			
		case 1:
			if(dstX > autoMoveEndX){baseInfo[XBase.INFO_X_TYPE] = autoMoveEndX;}
			break;
			
		case 2:
			if(dstY < autoMoveEndY){baseInfo[XBase.INFO_Y_TYPE] = autoMoveEndY;}
			break;
			
		case 3:
			if(dstY > autoMoveEndY){baseInfo[XBase.INFO_Y_TYPE] = autoMoveEndY;}
			break;
		default :break;
		}
		
		// Stops on arrival or after four blocked steps: it sits, turns to autoEndMoveDir and, if
		// flag 2048 is set, clears it and lowers autoMoveNumInScript.
		if(autoMoveDirChangeCounter >= 4 || (baseInfo[XBase.INFO_X_TYPE] == autoMoveEndX && baseInfo[XBase.INFO_Y_TYPE] == autoMoveEndY))
		{
			setState(ST_OBJ_SIT);
			setDirection(autoEndMoveDir);
			
			nextFace = getFaceWithDir(autoEndMoveDir);
			setFace();
			
			if(checkFlag(2048))
			{
				clearFlag(2048);
				autoMoveNumInScript--;
			}
		}	
	}
	
	public byte[][] getSaveInfo()
	{
		return null;
	}
	public void paint(Graphics g, int x, int y)
	{
		Animation anim = getAnimation();

		if(anim != null)
		{
			// Drawn mirrored when the face type is 0. Face info is drawn 50 above the anchor, and
			// only while visible.
			anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], x, y,  baseInfo[XBase.INFO_FACE_TYPE] == 0 , false); 
			if(!checkFlag(INFO_INVISIBLE))
			{
				showFaceInfo(g, x, y-50);
			}
			
		}
		
	}
	public boolean canBeHurt()
	{
		// Immune when HP is -1; when inactive, non-collidable or invisible; during both colour
		// changes and the run; and in either hurt state until fewer than three frames of its
		// sequence remain.
		return (property == null || property[PRO_HP] != -1) && checkFlag(INFO_ACTIVE_TYPE) && checkFlag(INFO_COLLIDABLE) && !checkFlag(INFO_INVISIBLE) &&
			   baseInfo[XBase.INFO_ACTION_ID] != ST_OBJ_CHANGE_RED && baseInfo[XBase.INFO_ACTION_ID] != ST_OBJ_CHANGE_GREEN && baseInfo[XBase.INFO_ACTION_ID] != ST_OBJ_RUN && !(baseInfo[XBase.INFO_ACTION_ID] == ST_OBJ_STAND_HURT1 && this.getAllSquenceCount() -this.getAllSquenceIndex() >= 3)
			   && !(baseInfo[XBase.INFO_ACTION_ID] == ST_OBJ_STAND_HURT2 && this.getAllSquenceCount() -this.getAllSquenceIndex() >= 3);
	}



	public boolean canBeChucked()
	{
		return false;
	}
	/**
	 * Needs property already allocated, because move speed is reloaded from getActionVX for every
	 * new state. preState keeps the previous state id.
	 */
	public void setState(short state)
	{
			preState = baseInfo[XBase.INFO_ACTION_ID];
			
			baseInfo[INFO_ACTION_ID] = state;
			logicRunTime = 0;
			setFace();
			setDir();
			setAction();
			property[PRO_MOVE_SPEED] = (short)getActionVX();
	}

	public void setHeroState(short state) 
	{
		CGame.curHero.setState(state);
	}
	
	private boolean hurtObject()
	{
		// Resets ishurt first so it reflects only this pass.
		boolean isHurt = ishurt = false;
		
		short [] ab = getAttackBox();
		// The hero is hit only if it is visible, hurtable, on the same line and overlapping the
		// attack box. It is then turned with getLeftOrRight, put into its stand-hurt state and
		// hurt with no bonus.
		if(CGame.curHero != null && !CGame.curHero.checkFlag(INFO_INVISIBLE) && CGame.curHero.canBeHurt()
				&& isSameLine(CGame.curHero)
				&& Tools.isRectIntersect(ab, CGame.curHero.getCollisionBox()))
		{
			CGame.curHero.for_dir = this.getLeftOrRight(CGame.curHero.baseInfo[INFO_X_TYPE], this.baseInfo[INFO_X_TYPE]);
			CGame.curHero.setState(XHero.ST_OBJ_STAND_HURT2); 
			CGame.curHero.hurtBy(this, 0);
			isHurt = ishurt = true;
		}
		// For actors on screen, XEnemy targets are put into AIR_HURT while XDestructible targets
		// are only turned; both get hurtBy with an extra 200.
		for (int i = 0; i <CGame.pActorInScreen; i++)
		{
			XObject o = CGame.getObject(CGame.actorInScreen[i]);
			
			if(o != null && !o.checkFlag(INFO_INVISIBLE) && o.canBeHurt() && isSameLine(o)
					&& Tools.isRectIntersect(ab, o.getCollisionBox()))
			{
				if(o instanceof XEnemy)
				{
					o.for_dir = this.getLeftOrRight(o.baseInfo[INFO_X_TYPE], this.baseInfo[INFO_X_TYPE]);
					o.setState(XEnemy.ST_OBJ_AIR_HURT);
					o.hurtBy(this, 200);
					isHurt = ishurt = true;
				}
				if(o instanceof XDestructible)
				{
					o.for_dir = this.getLeftOrRight(o.baseInfo[INFO_X_TYPE], this.baseInfo[INFO_X_TYPE]);
					o.hurtBy(this, 200);
					isHurt = ishurt = true;
				}
			}	
		}
		return isHurt;
	} 
	
	
	public boolean hurtBy(XObject hero, int addAtt) //由攻击状态决定如何被打 
	{
		boolean canBeHitted = true;
		// When invisible, it reports no hit and changes nothing.
		if(checkFlag(INFO_INVISIBLE))
		{
			canBeHitted = false;
		}
		else if(property[PRO_HP] >= 0)
		{
			// Damage is the attacker's property[6]. It is applied only while HP is zero or more,
			// and HP may go negative.
			property[PRO_HP] -= hero.property[6]; //扣血
		
			
			// At or below zero it starts CHANGE_GREEN, which leads to RUN and then leaving the
			// screen.
			if(property[PRO_HP] <= 0)
			{
				setState(ST_OBJ_CHANGE_GREEN);
			}
			
			else
			{
									
				if(baseInfo[INFO_ACTION_ID] == ST_OBJ_SIT)
				{
					setState(ST_OBJ_CHANGE_RED);
				}
				else 
				{
					
					// Turns toward the attacker before choosing a reaction.
					this.for_dir = getLeftOrRight(this.baseInfo[INFO_X_TYPE], hero.baseInfo[INFO_X_TYPE]);
					setDir();
					
					// property[13] is the percent chance of RECOVERY. Otherwise an attacker hurt
					// id below 2 gives HURT1, and anything higher gives HURT2.
					if(Tools.isHappened(property[13], 100))
					{
						
						setState(ST_OBJ_RECOVERY);
					}
					else
					{
						if(hero.getAttackFrameHurtID() < 2) 
						{
							setState(ST_OBJ_STAND_HURT1); //1..2
						}
						else
						{
							setState(ST_OBJ_STAND_HURT2); //3
						}
					}
					
				}
				
			}
		}
		return canBeHitted;
	}

	public final short getDirFaceWith(int x, int y, int type)
	{
		int dx = x - baseInfo[XBase.INFO_X_TYPE];
		int dy = y - baseInfo[XBase.INFO_Y_TYPE];
		return getDirectionTo(dx, dy, type);
	}
	
	public final byte getBackDirection(int dir)
	{
		return getCounterDirection(dir);
	}
	

	/**
	 * Only type 8 is handled; any other type returns -1. The arcTan value is split into 32-wide
	 * sectors from 16 to 240, mapped to directions 7, 3, 6, 0, 4, 2 and 5. Values at or below 16
	 * or above 240 give 1. For example, 100 falls in (80, 112] and gives 6.
	 */
	public static final short getDirectionTo(int dx, int dy, int type)
	{
		int ret = -1;
		int tan = Tools.arcTan(dx, dy);
		// 角度获取方向
		switch(type)
		{
		case 8:
			{
				if(16 < tan && tan <=48)
				{
					ret = 7;
				}
				else if(48 < tan && tan <= 80)
				{
					ret = 3;
				}
				else if(80 < tan && tan <= 112)
				{
					ret = 6;
				}
				else if(112 < tan && tan <= 144)
				{
					ret = 0;
				}
				else if(144 < tan && tan <= 176)
				{
					ret = 4;
				}
				else if(176 < tan && tan <= 208)
				{
					ret = 2;
				}
				else if(208 < tan && tan <= 240)
				{
					ret = 5;
				}
				else
				{
					ret = 1;
				}
				break;
			}
		default: break;
		}
		return (short)ret;
	}

}
