/*
 * Plays one animation action a set number of times, either at a fixed map position or at an offset
 * from a point the caller supplies each frame. It draws only during the paint pass for its own
 * layer. paint() returns true once showTime reaches 0, so the owner can drop it.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class CartoonControl
{
	/**
	 * Passed as isgetxy: true keeps the stored map position, false follows the x, y given to
	 * paint().
	 */
	public static final boolean IS_CHANGELESS_XY = true;
	public static final boolean IS_CHANGE_XY = false;

	public static final byte SHOW_FOREVER = -1;
	public static final byte SHOW_ONE_TIME = 1;

	public CartoonControl( short animation, short action, int x, int y, int offsetx, int offsety, boolean isgetxy, int showtime, int _layer)
	{
		animationId = animation;
		actionId = action;
		setAction();
		showX = x;
		showY = y;
		offsetX = offsetx;
		offsetY = offsety;
		isGetXY = isgetxy;
		showTime = showtime;
		layer = _layer;
	}

	public boolean paint( Graphics g, int x, int y, int _layer )
	{
		boolean isOver = false;
		// A showTime of 0 ends the effect at once, without drawing.
		if(showTime == 0)
		{
			isOver = true;
		}
		else if(layer == _layer && CGame.animations[ animationId ] != null)
		{
			Animation anim = CGame.animations[ animationId ];
			
			if (isGetXY)
				anim.drawFrameWithNoSuit( g, actionId, actionSquenceController[0], showX - CGame.cameraTX , showY - CGame.cameraTY , false, false );
			else
				if ( anim != null )
				{
					anim.drawFrameWithNoSuit( g, actionId, actionSquenceController[0], x + offsetX, y + offsetY, false, false );
				}
			updateAnimation();
			
			if ( isActionOver() )
			{
				// Counts one per completed loop; SHOW_FOREVER (-1) is never decremented, so it
				// never ends.
				if(showTime != SHOW_FOREVER) showTime--;
				if( showTime == 0) isOver = true;
			}
		}

		return isOver;
	}

	public void setAction( )
	{
		setAnimationAction();
	}
	
	public final void setAnimationAction()
	{
		actionSquenceController[1] = 0;
		actionSquenceController[0] = 0;
	}

	public final boolean isActionOver()
	{
		// True when the controller is back at 0,0, the same value setAnimationAction() writes.
		return ( actionSquenceController[0] == 0 && actionSquenceController[1] == 0 );
	}

	public final void updateAnimation()
	{
		Animation anim = CGame.animations[ animationId ];

		anim.updateActionSquenceController( actionId, actionSquenceController );
	}

	/**
	 * Keeps layer and offsets; restarts the action from its first frame.
	 */
	public final void updataCartoonControl( short animation, short action, int x, int y, boolean isgetxy, int showtime )
	{
		animationId = animation;
		actionId = action;
		setAction();
		showX = x;
		showY = y;
		isGetXY = isgetxy;
		showTime = showtime;
	}


	public short[] actionSquenceController = new short[2];

	short animationId = 0;
	short actionId = 0;
	int showX = -100;
	int showY = -100;
	int layer = 0;
	int offsetX = 0;
	int offsetY = 0;
	boolean isGetXY;

	public int showTime;
};
