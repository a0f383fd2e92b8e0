/*
 * Static scenery object that cannot be thrown or hurt and saves nothing; its per-tick action only
 * runs its script. At setup, objects of AI class 16 choose the index in baseInfo[7] from system
 * variable 8, and paint then draws that index through the object's animation.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class  Decorate extends XObject
{
	boolean isTransform = false;

	public Decorate(boolean isTransform)
	{
		this.isTransform = isTransform;
	} 

	public Decorate()
	{
	} 

	public boolean canBeChucked()
	{ 
		return false; 
	}  

	public boolean canBeHurt()
	{ 
		return false; 
	} 

	public byte[][] getSaveInfo()
	{ 
		return null;
	}
	
	public void initProperty()
	{
		ai_map_tar();
	} 

	public void setAction()
	{ 
	} 

	public void paint(Graphics g, int tarX, int tarY)
	{
		// class AI 12 is hidden while the game state is 8 or 9
		if(!(12 == CGame.classAIIDs[ baseInfo[0] ] 
			&& (CGame.gameState == CGame.ST_SCRIPT || CGame.gameState == CGame.ST_TRAILER) ) ) 
		{
			Animation anim = getAnimation();
			if(null == anim) 
				return; 

			anim.drawFrameWithNoSuit(g, baseInfo[7], asc[0], tarX, tarY, 
									checkFlag(1), 
			false);
			
			if(!checkFlag(INFO_INVISIBLE))
			{
				showFaceInfo(g, tarX, tarY - 50); 
			}

			// The animation advances only while both INFO_COLLIDABLE and flag 4 are clear, so
			// setting either flag freezes the current frame.
			if( !checkFlag(INFO_COLLIDABLE) && !checkFlag(4) ) 
				updateAnimation(); 
		}
	}

	public boolean action()
	{
		scanScript();
		return false;
	}

	public void setDirection(short d) 
	{ 
	} 

	public void setFace()
	{ 
	} 

	public void ai_map_tar()
	{
		// Example: with system variable 8 at 5 and baseInfo[15] at 3, the greater-than branch sets
		// baseInfo[7] to 2; equal values give 1 and a smaller variable gives 0. Objects of other
		// AI classes keep baseInfo[7] unchanged.
		if( 16 == CGame.classAIIDs[ baseInfo[0] ] ) 
		{ 
			// compare system variable 8 with this object's state value
			if(CGame.systemVariates[ 8 ] == baseInfo[15] )
			{ 
				baseInfo[7] = 1; 
			} 
			else if( CGame.systemVariates[ 8 ] > baseInfo[ 15 ] )
			{ 
				baseInfo[7] = 2; 
			} 
			else 
			{ 
				baseInfo[7] = 0; 
			} 
		} 
	}
}
