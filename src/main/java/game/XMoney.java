/*
 * Dropped coin that takes its value from the baseInfo direction slot. It can be thrown in an arc,
 * lies on the ground, and after a timeout blinks and disappears. setAction seeds a random launch
 * for state 1, and action steps the arc until the coin falls back to its start y. pickup pays the
 * value to the hero, scaled by difficulty and optionally by a pet bonus.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class XMoney extends Goods
{
	public final static byte PRO_LENGTH = 0x0f; 
	
	
	int speedX=2;
	public int speedZ=0,speedAZ=0,hurtHappendY=0;
	public void initProperty()
	{
		property = new short[PRO_LENGTH];
		
		property[PRO_PROPERTY_TTPE] = baseInfo[XBase.INFO_DIRECTION]; 
			
		setLayer((short)0);
		
		baseInfo[XBase.INFO_ACTION_ID] = 0;
		
	}

	public void setAction()
	{
		
		if(baseInfo[XBase.INFO_ACTION_ID] == 1)//扔出时
		{
			// Throwing resets dropTime and records the start y as the landing line. speedZ is ran
			// - 18, so the coin moves upward first, and 2 is added each tick. With ran 3, speedZ
			// is -15, and because ran <= 4 the x speed is negated.
			dropTime = 0;
			int ran = Tools.getRandomInt(9);
			speedZ = ran - 18;
			speedAZ = 2;
			int ranX = Tools.getRandomInt(5);
			if(ran <= 4)
			{
				ranX = 0 - ranX;
			}
			speedX = ranX;
			if(speedZ != 0)
			{
				hurtHappendY = baseInfo[XBase.INFO_Y_TYPE];
			}
		
		}
		// State 3 keeps its current animation; every other state uses animation 0.
		if(3 != baseInfo[XBase.INFO_ACTION_ID])
		{
			setAnimationAction((short)0);
		}
		
	}
	
	
	public void pickup(XHero obj)
	{
		if(CGame.curHero.carryPet != null)
		{
			CPet pet = CGame.curHero.carryPet;
			if(pet.property[14] == 3)
			{
				// Pet type 3 adds (pet.property[0] * 10 + 10) percent of the scaled value. For
				// example, value 5 at difficulty index 1 gives 10; with pet.property[0] of 2 it
				// adds 30 percent, which is 3, for 13.
				obj.addMoney(property[PRO_PROPERTY_TTPE] * (GameDoUI.indexDiffculty + 1)
					    + (short)(property[PRO_PROPERTY_TTPE] * (GameDoUI.indexDiffculty + 1)  * (pet.property[0] * 10 + 10) / 100), this);

				
			}
			else
			{
				obj.addMoney(property[PRO_PROPERTY_TTPE] * (GameDoUI.indexDiffculty + 1), this);
			}
		}
		else
		{
			obj.addMoney(property[PRO_PROPERTY_TTPE] * (GameDoUI.indexDiffculty + 1), this);		
		}
		
		CGame.gameStateTimer = 0;
		clearFlag(XObject.INFO_ACTIVE_TYPE);
		setState(ST_PICKUP);
	}
	public void paint(Graphics g, int x, int y)
	{
		switch(baseInfo[XBase.INFO_ACTION_ID])
		{
		case 0:
			{
				super.paint(g, x, y);
				
				break;
			}
		case 1://扔出效果
			{
				super.paint(g, x, y);
				break;
			}
		case 2: //即将消失, 闪烁
			{
				// Drawn one tick in three so the coin blinks.
				if(logicRunTime % 3 == 0)
				{
					super.paint(g, x, y);
				}
				break;
			}
		
		}
	}
	
	public boolean action()
	{
		// After 400 ticks, any state but 2 moves to ST_DIE.
		if(dropTime >= 400  && baseInfo[XBase.INFO_ACTION_ID] != 2)
		{
			setState(ST_DIE);
		}
		dropTime++;
		switch(baseInfo[XBase.INFO_ACTION_ID])
		{
			case 1://扔出效果
			{
				// Each tick moves x against speedX and y by speedZ, then adds 2 to speedZ. The
				// step is skipped if it would take y below zero.
				if((baseInfo[XBase.INFO_Y_TYPE] + speedZ) >= 0)
				{
					baseInfo[XBase.INFO_X_TYPE] -= speedX;
					baseInfo[XBase.INFO_Y_TYPE] += speedZ;
					speedZ += speedAZ;
				}
				// Once y is back at the launch line, it is clamped there and the coin rests.
				if(baseInfo[XBase.INFO_Y_TYPE] >= hurtHappendY)
				{
					baseInfo[XBase.INFO_Y_TYPE] = (short)hurtHappendY;
					setState(ST_ON_GROUND);
				}
				break;
			}
			case 2: //即将消失
			{
				// logicRunTime counts up here. After more than 10 ticks, once the animation has
				// finished, the coin is hidden and deactivated.
				if(logicRunTime++ > 10)
				{
					if(isActionOver())
					{
						clearFlag(XObject.INFO_ACTIVE_TYPE);
						clearFlag(XObject.INFO_COLLIDABLE);
						setFlag(XObject.INFO_INVISIBLE);
						return false;
					}
				}
				break;
			}
		
		}
		return false;
	}
}
