/*
 * Manages two static sets of animation effects. cartoons holds 90 slots, filled from the top by
 * addACartoonControl(), which drops the effect when all are taken. cartoonsUnderCtrl holds 9 slots
 * addressed by id through produceACartoonControl(), which replaces whatever is there.
 * paintAllCartoonControls() paints every live effect, which moves it according to its type, draws
 * it, advances its animation and counts showTime down once per completed loop. A slot is cleared
 * when paint() returns true. Action ids 43 to 47 also act on the current hero.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class CartoonControlFactory
{

	/**
	 * Pool sizes; an id passed to produceACartoonControl() must be 0 to 8.
	 */
	public static final byte CARTOON_CONTROL_MAX_COUNT = 90;
	public static final byte CARTOON_CONTROL_CTRL_MAX_COUNT = 9;
	
	public static CartoonControlFactory[] cartoons = new CartoonControlFactory[CARTOON_CONTROL_MAX_COUNT];
	public static CartoonControlFactory[] cartoonsUnderCtrl = new CartoonControlFactory[CARTOON_CONTROL_CTRL_MAX_COUNT];
	
	public static final byte TYPE_FOLLOW_SCREEN	= 0;//跟随屏幕，不用传入指定对象，传入show_x和show_y就可以了
	public static final byte TYPE_FOLLOW_OBJ		= 1;//跟随指定对象
	public static final byte TYPE_NORMAL			= 2;//有加速度，带show_x和show_y以及初速度和加速度
	public static final byte TYPE_A_UNIFORM		= 3;//往加速度为参考，达到某一速度后匀速运动
	public static final byte TYPE_FOLLOW_MAP		= 4;
	public static final byte TYPE_YUNXUAN			= 5;
	public static final byte TYPE_BINDONG			= 6;
	
	/**
	 * TIME_FOREVER is never decremented, so such an effect stays until its animation is missing.
	 */
	public static final byte TIME_FOREVER			= -1;
	public static final byte TIME_ONCE				= 1;
	public static final byte TIME_YUNXUAN			= 10;
	public static final byte TIME_BINDONG			= 4;
	public static final byte TIME_ZHONGDU			= 15;
	public static final byte TIME_RANSHAO			= 15;
	
	public static final byte CARTOON_HERO_LEVEL_UP		= 0;
	public static final byte CARTOON_HERO_ADD_POINT	= 1;
	public static final byte CARTOON_HERO_SKILL			= 2;
	public static final byte CARTOON_HERO_FINISH_TARGET= 3;
	public static final byte CARTOON_HERO_FINISH_ARCHIVE= 4;
	public static final byte CARTOON_ENEMY_DOUBLE		= 5;
	public static final byte CARTOON_ENEMY_DOUBLE_SCREEN = 6;
	public static final byte CARTOON_UI_MAP			= 7;
	public static final byte CARTOON_SPECIAL			= 8;
		

	/**
	 * The animation counters start at zero, so playback begins at the first frame; velocity fields
	 * stay 0 unless the caller sets them.
	 */
	public CartoonControlFactory(short animationId, short actionId, int showX, int showY, XObject followBy, byte actionType, byte showTime )
	{
		this.animationId = animationId;
		this.actionId = actionId;
		this.x = showX;
		this.y = showY;
		this.followBy = followBy;
		this.actionType = actionType;
		this.showTime = showTime;
	}
	
	
	/**
	 * The effect is still only when every velocity and acceleration term is zero.
	 */
	public static void addACartoonControl(short animationId, short actionId, int x, int y, int vx, int vy, int ax, int ay, XObject obj, byte showTime)
	{
		// A given object wins over any motion values. If all 90 slots are full, the effect is
		// dropped without notice; slots are searched from 89 down.
		CartoonControlFactory cartoon;
		
		if( obj != null)
		{
			cartoon = new CartoonControlFactory(animationId, actionId, x, y, obj, TYPE_FOLLOW_OBJ, showTime);
		}
		else if ( vx == 0 && vy == 0 && ax == 0 && ay == 0 )
		{
			cartoon = new CartoonControlFactory(animationId, actionId, x, y, obj, TYPE_FOLLOW_SCREEN, showTime);	
		}
		else
		{
			cartoon = new CartoonControlFactory(animationId, actionId, x, y, obj, TYPE_NORMAL, showTime);
			cartoon.vx = vx;
			cartoon.vy = vy;
			cartoon.ax = ax;
			cartoon.ay = ay;	
		}
		for( int i = CARTOON_CONTROL_MAX_COUNT - 1 ; i >= 0 ; --i )
		{
			if( cartoons[i] == null )
			{
				cartoons[i] = cartoon;
				return;
			}
		}
	}
	
	public static void addACartoonControl(short animationId, short actionId, int mapX, int mapY, byte showTime)
	{
		CartoonControlFactory cartoon;
		
		// Stores map coordinates; paint() subtracts the camera each frame, so the effect stays
		// fixed to the map.
		cartoon = new CartoonControlFactory(animationId, actionId, mapX, mapY, null, TYPE_FOLLOW_MAP, showTime);	

		for( int i = CARTOON_CONTROL_MAX_COUNT - 1 ; i >= 0 ; --i )
		{
			if( cartoons[i] == null )
			{
				cartoons[i] = cartoon;
				return;
			}
		}
	}
	
	public static void addACartoonControl(short animationId, short actionId, int x, int y, int vx, int vy, int ax, int ay, int endvx, int endvy, XObject obj, byte showTime)
	{
		// Like the first overload, except that a non-zero end speed selects TYPE_A_UNIFORM.
		CartoonControlFactory cartoon;
		
		if( obj != null)
		{
			cartoon = new CartoonControlFactory(animationId, actionId, x, y, obj, TYPE_FOLLOW_OBJ, showTime);
		}
		else if ( vx == 0 && vy == 0 && ax == 0 && ay == 0 )
		{
			cartoon = new CartoonControlFactory(animationId, actionId, x, y, obj, TYPE_FOLLOW_SCREEN, showTime);	
		}
		else 
		{
			// Any non-zero end speed, such as endvx 3 and endvy -3, gives accelerate-then-uniform
			// motion.
			if( endvx != 0 || endvy != 0 )
			{
				cartoon = new CartoonControlFactory(animationId, actionId, x, y, obj, TYPE_A_UNIFORM, showTime);
				cartoon.endvx = endvx;
				cartoon.endvy = endvy;	
			}
			else
			{
				cartoon = new CartoonControlFactory(animationId, actionId, x, y, obj, TYPE_NORMAL, showTime);				
			}
			cartoon.vx = vx;
			cartoon.vy = vy;
			cartoon.ax = ax;
			cartoon.ay = ay;	
		}
		for( int i = CARTOON_CONTROL_MAX_COUNT - 1 ; i >= 0 ; --i )
		{
			if( cartoons[i] == null )
			{
				cartoons[i] = cartoon;
				break;
			}
		}
	}
	
	public static void paintAllCartoonControls( Graphics g )
	{
		int i;
		// The pool is painted before the controlled slots, so controlled effects appear on top.
		for( i = CARTOON_CONTROL_MAX_COUNT - 1 ; i >= 0 ; --i )
		{
			if( cartoons[i] != null && cartoons[i].paint( g ) ) 
			{
				cartoons[i] = null;
			}
		}
		for( i = CARTOON_CONTROL_CTRL_MAX_COUNT - 1 ; i >= 0 ; --i )
		{
			if( cartoonsUnderCtrl[i] != null && cartoonsUnderCtrl[i].paint( g ) ) 
			{
				cartoonsUnderCtrl[i] = null;
			}
		}
	}
	
	private void updateXY()
	{
		switch( actionType )
		{
		case TYPE_FOLLOW_SCREEN:
			break;
		case TYPE_FOLLOW_MAP:
			break;
		case TYPE_FOLLOW_OBJ:
			if( followBy != null )
			{
				// Converts the object's map position to screen coordinates; with followBy null,
				// the last x, y are kept.
				x = followBy.baseInfo[ 8 ] - CGame.cameraTX;
				y = followBy.baseInfo[ 9 ] - CGame.cameraTY;
			}
			break;
		case TYPE_NORMAL:
			// Position moves before velocity changes. For example, vy 0 with ay 1 moves y by 0, 1,
			// 2, 3 on successive frames.
			x += vx;
			y += vy;
			vx += ax;
			vy += ay;
			break;
		case TYPE_A_UNIFORM:
			x += vx;
			y += vy;
			vx += ax;
			// vy stops changing once it reaches endvy; a step that would pass endvy lands on it.
			// vx never stops.
			if(vy != endvy)
			{
				// For example, vy 5, ay -2, endvy 0 gives 5, 3, 1, and then 0 instead of -1.
				if( ( vy < endvy && vy + ay > endvy ) || ( vy > endvy && vy + ay < endvy ) )
					vy = endvy;
				else
					vy += ay;
			}
			break;
		}
	}
	
	public boolean paint( Graphics g )
	{
		boolean isOver = false;
		
		// nothing is drawn or advanced while the hero is dead
		if( CGame.curHero != null && CGame.curHero.property [ 2 ] <= 0 ) return false;
		
		if( showTime == 0 )
		{
			isOver = true;
			return isOver ;
		}
		updateXY();
		Animation anim = CGame.animations[ animationId ];	
		// A missing animation ends the effect so that its slot is freed.
		if( anim == null)
		{
			isOver = true;
			return isOver ;
		}

		if( actionType == TYPE_FOLLOW_MAP)
		anim.drawFrameWithNoSuit( g, actionId, actionSquenceController[0], x - CGame.cameraTX , y - CGame.cameraTY, false ,false );
		else
		anim.drawFrameWithNoSuit( g, actionId, actionSquenceController[0], x, y, false, false );

		updateAnimation();
		
		if( isActionOver() )
		{
			// Action 45 moves on to 46 after one loop without using showTime.
			if(actionId == 45) 
			{actionId ++; return isOver;}
			
			if( showTime != TIME_FOREVER ) 
			{
				 showTime--;
				 // Every fourth tick hurts the hero by 2% of the current property[2]. For example,
				 // with showTime 15 and property[2] 500, hits land at 12, 8, 4 and 0, the first
				 // for 10.
				 if (showTime%4 == 0 && actionId == 43)
					 CGame.curHero.hurtBy(CGame.curHero,  CGame.curHero.property[2] * 2 / 100);
				 if (showTime%4 == 0 && actionId == 44)
				 {
					 CGame.curHero.hurtBy(CGame.curHero,  CGame.curHero.property[2] * 2 / 100);
					 CGame.curHero.setState(XHero.ST_OBJ_STAND_HURT1);
					 
				 }
			}
			
			if( showTime == 0 )
			{
				isOver = true;
				
				// chain into the following action for one more round
				if(actionId == 46)
				{showTime = 1; actionId ++; return false;}
				
				if(actionType == TYPE_BINDONG)
				{
					// Clears hero flag 4096 when a TYPE_BINDONG effect ends.
					CGame.curHero.clearFlag(4096);
				}
			}
		}
		return isOver ;
	}

	public final void setAnimationAction()
	{
		actionSquenceController[1] = 0;
		actionSquenceController[0] = 0;
	}

	public final boolean isActionOver()
	{
		return ( actionSquenceController[0] == 0 && actionSquenceController[1] == 0 );
	}

	public final void updateAnimation()
	{
		Animation anim = CGame.animations[ animationId ];

		anim.updateActionSquenceController( actionId, actionSquenceController );
	}

	short[] actionSquenceController = new short[2];

	short animationId = 0;
	short actionId = 0;
	int x = 0;
	int y = 0;
	int vx = 0;
	int vy = 0;
	int ax = 0;
	int ay = 0;
	int endvx = 0;
	int endvy = 0;
	public byte actionType = 0;
	XObject followBy = null;
	byte showTime = 0;
	
	private boolean isThipleOpen = false;
	
	public static void produceACartoonControl(byte id, short animationId, short actionId, int x, int y, XObject obj, byte showTime)
	{
		CartoonControlFactory cartoon;
		
		if( obj != null)
		{
			cartoon = new CartoonControlFactory(animationId, actionId, x, y, obj, TYPE_FOLLOW_OBJ, showTime);
		}
		else
		{
			cartoon = new CartoonControlFactory(animationId, actionId, x, y, obj, TYPE_NORMAL, showTime);
		}
		
		// Replaces any effect already in slot id. With obj null, TYPE_NORMAL with zero velocity
		// stays still.
		cartoonsUnderCtrl[id] = cartoon;
	}
	
	public static void produceACartoonControl(byte id,short animationId, short actionId, int mapX, int mapY, byte showTime)
	{
		CartoonControlFactory cartoon;
		
		cartoon = new CartoonControlFactory(animationId, actionId, mapX, mapY, null, TYPE_FOLLOW_MAP, showTime);	
		
		cartoonsUnderCtrl[id] = cartoon;
	}
	
	public static void produceACartoonControl( byte id, short animationId, short actionId, int x, int y, byte showTime, byte actiontype)
	{
		CartoonControlFactory cartoon;
		
		// updateXY() has no case for TYPE_YUNXUAN or TYPE_BINDONG, so such effects stay at their
		// screen x, y.
		cartoon = new CartoonControlFactory(animationId, actionId, x, y, null, actiontype , showTime);	
		
		cartoonsUnderCtrl[id] = cartoon;
	}
}
