/*
 * Runs a companion that follows the hero, joins the hero's attacks, collects nearby goods and
 * jumps back when it falls too far behind. Each frame, action() removes invisible entries from the
 * static GoodsPostion list. getActionType() then picks an order, and the current state in
 * baseInfo[3] decides what happens next: doStand() turns the order into a state change, doRun()
 * steers toward the target, and the pick state collects one item. initProperty() must run before
 * the pet acts, because it sets the role id, level, HP, position and the static run speed VS_SP.
 */
package game;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class CPet extends XObject
{

	public int key;

	public boolean isCarryOn = false;

	public CPet()
	{
		// Sized to PRO_LENGTH (25); initProperty() only allocates when this is still null.
		property = new short[25];

		m_vX = 0;
		m_vY = 0;

		targetX = 0;
		targetY = 0;

	}

	/**
	 * Because && binds tighter than ||, with property[2] at 10 or less only a PET_ST_RUN toward
	 * TARGET_ENEMY (or a state outside 0, 1, 2 and 16) is dropped without effect. Stand, pick,
	 * deliver and a run toward the hero or goods always go through.
	 */
	public void setState( short state )
	{
		// with low HP the pet may not run towards an enemy
		if ( property[2] > 10 || state == PET_ST_STAND || state == PET_ST_RUN && curTarget != TARGET_ENEMY || state == PET_ST_PICK || state == PET_ST_DELIVER )
		{
			cutInState = state;
			// The outgoing state is read before baseInfo[3] is overwritten, so cutOutState and
			// preState keep the previous state.
			cutOutState = baseInfo[3];
			preState = baseInfo[3];
			baseInfo[3] = state;
			setAction();

			// property[1] follows the new action's horizontal speed.
			property[1] = ( short )getActionVX();
		}
	}

	/**
	 * Maps pet states 0 to 2 to animation actions of the same number.
	 */
	public static final short[] ACTION_ID_MAP = { 0, 1, 2 };

	public void setAction()
	{
		// PET_ST_DELIVER (16) fails this bound, so entering it leaves the current animation action
		// playing.
		if ( baseInfo[3] < ACTION_ID_MAP.length )
		{
			super.setAnimationAction( ACTION_ID_MAP[baseInfo[3]] );
		}
	}

	public void initProperty()
	{
		if ( property == null )
		{
			property = new short[PRO_LENGTH];
		}
		final int defaultSp = 8;// 突发情况导致数据为0给默认值
		// The role id must be stored before levelUp(), because getLevel() uses property[14] to
		// index Data.ROLE_FORMULA_PARAM.
		property[14] = baseInfo[17];

		property[15] = 0;// pet's exp

		// The level is reset to 0 so that levelUp() raises it to 1 and clears exp.
		property[0] = 0;// level
		levelUp();
		getLevel();
		property[2] = property[3];

		if ( CGame.heros[0] != null )
		{
			// When hero 0 exists, the pet is placed beside it with a per-axis offset of
			// getRandomInt(11) - 15 and zero velocity; otherwise the old position stays.
			final short tempx = ( short )( Tools.getRandomInt( 11 ) - 15 );
			final short tempy = ( short )( Tools.getRandomInt( 11 ) - 15 );
			baseInfo[8] = ( short )( CGame.heros[0].baseInfo[8] + tempx );
			baseInfo[9] = ( short )( CGame.heros[0].baseInfo[9] + tempy );
			m_vX = 0;
			m_vY = 0;
		}
		baseInfo[7] = 0;

		// VS_SP is static, so this sets the run speed for all CPet instances; a zero action speed
		// falls back to 8.
		VS_SP = ( short )getActionVX();
		VS_SP = VS_SP != 0 ? VS_SP : defaultSp;

		setLayer( ( short )0 );
		setState( PET_ST_STAND );
	}

	/**
	 * Despite its name, this stores the exp needed for the next level in property[16]. It is a
	 * cubic in the level whose coefficients are in hundredths, and each term is truncated on its
	 * own.
	 */
	private void getLevel()
	{
		final short level = property[0];

		final short cubicCoef = Data.ROLE_FORMULA_PARAM[property[14]][11][0];
		final short squareCoef = Data.ROLE_FORMULA_PARAM[property[14]][11][1];
		final short linearCoef = Data.ROLE_FORMULA_PARAM[property[14]][11][2];
		final short constCoef = Data.ROLE_FORMULA_PARAM[property[14]][11][3];

		// For example, level 2 with coefficients 100, 50, 30, 10 gives 8 + 2 + 0 + 0 = 10; the
		// short cast wraps if the sum passes 32767.
		property[16] = ( short )( level * level * level * cubicCoef / 100 + level * level * squareCoef / 100 + level * linearCoef / 100 + constCoef / 100 );
		adjustHPMP();
	}

	public byte[][] getSaveInfo()
	{
		return null;
	}

	public boolean canBeHurt()
	{
		return false;
	}

	public boolean canBeChucked()
	{
		return false;
	}

	public boolean action()
	{
		// drop goods that have already gone
		for ( int i = 0; i < GoodsPostion.size(); i++ )
		{
			final Goods goods = ( Goods )GoodsPostion.elementAt( i );
			if ( goods != null && goods.checkFlag( INFO_INVISIBLE ) )
			{
				GoodsPostion.removeElementAt( i );
				// Steps back after a removal because Vector shifts the later elements down;
				// without this, the element after a removed one would be skipped.
				i--;
			}
		}

		// This is the same gate as paint(): the pet neither acts nor draws while inactive,
		// invisible or on the big map.
		if ( checkFlag( INFO_ACTIVE_TYPE ) && !checkFlag( INFO_INVISIBLE ) && !CGame.curHero.bInBigMap )
		{
			getActionType();

			if ( isKeyFrame() )
			{
				moveAttackDistance();
			}
			switch ( baseInfo[3] )
			{
				case PET_ST_DELIVER:
					doDeliver();
					break;
				case PET_ST_STAND:
					doStand();
					break;
				case PET_ST_PICK:
					// Each finished pick animation collects at most one item: the first visible
					// goods that accepts this pet is credited to curHero, and the loop breaks.
					if ( isActionOver() )
					{
						for ( int i = 0; i < GoodsPostion.size(); i++ )
						{
							final Goods goods = ( Goods )GoodsPostion.elementAt( i );
							if ( goods != null )
							{
								if ( goods.checkFlag( INFO_INVISIBLE ) )
								{
									GoodsPostion.removeElementAt( i );
								}
								else if ( goods.canBePickup( this ) )
								{
									goods.pickup( CGame.curHero );
									GoodsPostion.removeElementAt( i );
									break;
								}
							}
						}
						targetX = 0;
						targetY = 0;
						setState( PET_ST_STAND );// 捡完之后回到stand 状态，
						// 因为getActionType没有获得地点了；最后是 stand 状态会根据获得目标点
					}

					break;
				case PET_ST_RUN:
					doRun();
					break;
			}
			if ( isKeyFrame() )
			{
			}
		}
		return false;
	}

	public void doHurt()
	{
		if ( isActionOver() )
		{
			// Returns to stand once the hurt animation has finished.
			setState( PET_ST_STAND );
		}
	}

	/**
	 * Deliver follows the jump to the hero; once it plays out the pet stands, and the next frame's
	 * getActionType() chooses again.
	 */
	private void doDeliver()
	{
		if ( isActionOver() )
		{
			setState( PET_ST_STAND );
		}
	}

	/**
	 * Named slots of the property array; the level (0) and the HP value that setState() tests (2)
	 * are used by literal index.
	 */
	public static final int PRO_LENGTH = 25;
	public static final int PRO_PET_ROLE_ID = 14;
	public static final int PRO_PET_ROLE_EXP = 15;
	public static final int PRO_PET_ROLE_EXP_NEED = 16;
	public static final int PRO_PET_HERO_EXP = 19;
	public static final int PRO_PET_HERO_MP = 20;
	public static final int PRO_PET_HERO_COMBO = 21;
	public static final int PRO_PET_HERO_MONEY = 22;
	public static final int PRO_PET_LUCK = 23;
	public static final int PRO_PET_HERO_HP = 24;

	public static final int PRO_PET_INTIMACY = 18;

	private static final byte AID_SKILL_ATT_TYPE = 0,
	 AID_SKILL_DOUBLE = 1,
	 AID_SKILL_AUTO_DRINK = 2,
	 AID_SKILL_SOS_TYPE = 3,
	 AID_SKILL_SPEED = 4,
	 AID_SKILL_DEF = 5,
	 AID_SKILL_ATT = 6,
	 AID_SKILL_EXP = 7,
	 AID_SKILL_SPECIAL = 8;
	public static final byte PET_AID_SKILL_COUNT = 22;

	// skill
	public static final int PET_SKILL_START_INDEX = 40;// skill start index

	public final boolean[] skillHasLearn = new boolean[PET_AID_SKILL_COUNT];

	/**
	 * Parallel to skillHasLearn. skillTypeMap gives each skill's AID_SKILL_* kind, and
	 * skillValueMap its position among skills of that kind; for example, skill 15 is kind 3 (SOS)
	 * at position 3.
	 */
	public static final int[] skillValueMap = { 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 0, 1, 0, 1, 2, 3, 0, 1, 2, 3, 4, 5 };

	public static final int[] skillTypeMap = { 0, 0, 1, 1, 2, 7, 3, 3, 4, 4, 5, 5, 6, 6, 3, 3, 8, 8, 8, 8, 8, 8 };

	/**
	 * Checks in priority order and stops at the first that applies: at 300 or more from hero 0 it
	 * jumps back; while the hero attacks and HP is above 10 it targets the first hurtable enemy on
	 * screen; if goods are listed it targets the first idle item within 300 of the hero; otherwise
	 * it returns when 80 or more away. order is reset to -1 so that a frame where nothing applies
	 * leaves doStand() idle.
	 */
	private void getActionType()
	{
		order = -1;
		if ( getDistanceToHero() >= MAX_DISTANCE_TO_HERO )
		{
			curTarget = TARGET_HERO;
			targetObject = CGame.curHero;
			order = ORDER_TO_HERO_FAR;
		}
		else if ( CGame.curHero.isAttacking() && property[2] > 10 )
		{
			XObject obj;
			for ( int i = 0; i < CGame.pActorInScreen; i++ )
			{
				obj = CGame.objList[CGame.actorInScreen[i]];
				if ( obj != null && obj.isEnemyTeam() && obj.canBeHurt() )
				{
					targetObject = obj;
					curTarget = TARGET_ENEMY;
					order = ORDER_ATTACK;
					return;
				}
			}
		}
		else if ( GoodsPostion.size() != 0 )
		{
			Goods tmpGoods = null;
			int i;
			for ( i = 0; i < GoodsPostion.size(); i++ )
			{
				tmpGoods = ( Goods )GoodsPostion.elementAt( i );
				// Only goods whose state is 0 are chosen, and the distance is measured from the
				// hero, not the pet.
				if ( tmpGoods.baseInfo[3] == 0 )
				{

					int x = CGame.curHero.baseInfo[8] - tmpGoods.baseInfo[8];
					int y = CGame.curHero.baseInfo[9] - tmpGoods.baseInfo[9];
					final int distance = Tools.sqrt( x * x + y * y );

					if ( distance < MAX_DISTANCE_TO_HERO )
					{
						targetObject = tmpGoods;
						curTarget = TARGET_GOODS;
						order = ORDER_PICK_UP;
						return;
					}
				}

			}
		}
		else
		{
			// 80 is above doRun()'s stop radius of 60 for the hero, so the pet does not restart a
			// run as soon as it stops.
			final int distance = 80;
			if ( getDistanceToHero() >= distance )
			{
				order = ORDER_TO_HERO_NEAR;
			}
		}
	}

	/**
	 * Orders are acted on only in the stand state. A far order puts the pet 15 right and 2 up of
	 * the hero, copies the hero's facing and plays deliver.
	 */
	private void doStand()
	{
		switch ( order )
		{
			case ORDER_TO_HERO_FAR:
				setXY( ( short )( CGame.curHero.baseInfo[8] + 15 ), ( short )( CGame.curHero.baseInfo[9] - 2 ) );
				nextFace = CGame.curHero.baseInfo[16];
				for_dir = getDirWithFace( nextFace );
				if ( baseInfo[15] != for_dir )
				{
					setFace();
					setDir();
				}
				setState( PET_ST_DELIVER );
				break;
			case ORDER_ATTACK:
				// Attack and pick rely on targetObject and curTarget set by getActionType(); the
				// near order sets them here.
				setState( PET_ST_RUN );
				break;
			case ORDER_PICK_UP:
				setState( PET_ST_RUN );
				break;
			case ORDER_TO_HERO_NEAR:

				targetObject = CGame.curHero;
				curTarget = TARGET_HERO;
				setState( PET_ST_RUN );
				break;
		}
	}

	/**
	 * Applies the velocity from the previous frame, then checks for arrival using targetX/targetY.
	 */
	private void doRun()
	{
		// run
		baseInfo[8] += m_vX;
		baseInfo[9] += m_vY;

		// The stop radius depends on the target: under 60 for the hero, 25 for an enemy and 6 for
		// goods. For example, 50 from the hero counts as arrived.
		if ( getDistanceToTarget() < ( curTarget == TARGET_HERO ? 60 : curTarget == TARGET_ENEMY ? 25 : 6 ) )
		{
			m_vX = m_vY = 0;
			targetX = targetY = 0;
			switch ( curTarget )
			{
				case TARGET_HERO:
					// only settle while the hero is in one of his idle states
					if ( CGame.curHero.baseInfo[3] == 0 || CGame.curHero.baseInfo[3] == 3 || CGame.curHero.baseInfo[3] == 4
						|| CGame.curHero.baseInfo[3] == 5 || CGame.curHero.baseInfo[3] == 6 )
					{
						// If the hero is not in one of these states, the pet stays in run with
						// zero velocity until the hero settles.
						setState( PET_ST_STAND );// for next get action
					}
					break;
				case TARGET_ENEMY:
					break;
				case TARGET_GOODS:
					// set pick
					if ( GoodsPostion.size() != 0 )
					{
						setState( PET_ST_PICK );
					}
					else
					{
						// This branch redirects to the hero but stays in run; the next frame
						// steers toward curHero.
						curTarget = TARGET_HERO;
						targetObject = CGame.curHero;
						order = ORDER_TO_HERO_NEAR;
					}
					break;
			}

		}
		else
		{
			// The heading is recomputed each frame from the target's current position, so a moving
			// target is tracked. VS_SP is split along the angle, and the result is applied next
			// frame.
			targetX = targetObject.baseInfo[8];
			targetY = targetObject.baseInfo[9];
			final int a = Tools.arcTan( targetX - baseInfo[8], targetY - baseInfo[9] );
			m_vX = Tools.lenCos( VS_SP, a );
			m_vY = Tools.lenSin( VS_SP, a );

			if ( m_vX < 0 )
			{
				// Face 0 means moving left, and paint() mirrors the sprite for it.
				baseInfo[16] = 0;
			}
			else
			{
				baseInfo[16] = 1;
			}
			for_dir = getDirWithFace( baseInfo[16] );
			if ( baseInfo[15] != for_dir )
			{
				setFace();
				setDir();
			}
		}

	}

	/**
	 * Raises the level, clears exp and recomputes the exp needed. Role 3 then sets luck, money and
	 * HP bonuses; other roles set the hero exp, MP and combo slots.
	 */
	public void levelUp( )
	{
		final short level = ++property[0];
		property[15] = 0;// exp
		getLevel();

		if ( property[14] == 3 )// role id 3
		{

			property[23] = level;
			// For example, at level 12: luck 12, money 13*10/100 = 1, HP bonus 12/100 = 0; another
			// role gets 1, 36 and combo 2.
			property[22] = ( short )( ( level + 1 ) * 10 / 100 );

			property[24] = ( short )( level / 100 );
		}
		else
		{
			property[19] = ( short )( level * 10 / 100 );

			property[20] = ( short )( level * 3 );
			if ( level > 5 )
			{
				property[21] = 2;
			}
			else
			{
				property[21] = 3;
			}
		}
	}

	public void paint( final Graphics g, final int gx, final int gy )
	{
		if ( checkFlag( INFO_ACTIVE_TYPE ) && !checkFlag( INFO_INVISIBLE ) && !CGame.curHero.bInBigMap )
		{
			final Animation anim = getAnimation();
			if ( anim != null )
			{
				// baseInfo[7] and asc[0] are passed as the action and frame, and the sprite is
				// mirrored when baseInfo[16] is 0.
				anim.drawFrameWithNoSuit( g, baseInfo[7], asc[0], gx, gy, baseInfo[16] == 0, false );
				if ( !checkFlag( INFO_INVISIBLE ) )
				{
					showFaceInfo( g, gx, gy - 50 );
				}

			}

		}

	}

	/**
	 * Uses the stored target point, which doRun() refreshes only while the pet has not arrived;
	 * Tools.sqrt returns an int.
	 */
	public int getDistanceToTarget()
	{
		final int x = baseInfo[8] - targetX;
		final int y = baseInfo[9] - targetY;

		return Tools.sqrt( x * x + y * y );
	}

	/**
	 * Measures to CGame.heros[0] without a null check, so it may only run while hero 0 exists.
	 */
	public int getDistanceToHero( )
	{
		final int x = baseInfo[8] - CGame.heros[0].baseInfo[8];
		final int y = baseInfo[9] - CGame.heros[0].baseInfo[9];

		return Tools.sqrt( x * x + y * y );
	}

	public String getName()
	{
		final short id = property[CPet.PRO_PET_ROLE_ID];
		// property[14] must be a valid row of Data.STR_ROLE_NAMES.
		return Data.STR_ROLE_NAMES[id][0];
	}

	public static final int PET_COUNT = 2;

	public void updateProCausedByPet( final XHero hero )
	{
	}

	private XObject targetObject;
	private byte curTarget;
	/**
	 * Serves both as the distance that triggers the jump back and as the hero-to-goods reach.
	 */
	private static final int MAX_DISTANCE_TO_HERO = 300;

	private static final byte TARGET_HERO = 0,
	 TARGET_ENEMY = 1,
	 TARGET_GOODS = 2;

	public byte order;// 过渡用的命令

	public static final byte ORDER_PICK_UP = 0,// 捡东西
	 ORDER_TO_HERO_FAR = 1,// 回来
	 ORDER_ATTACK = 2,// 攻击
	 ORDER_HELP = 3,// 帮助用户
	 ORDER_TO_HERO_NEAR = 4;// 回来

	/**
	 * Static list of Goods shared by all pets; action() removes invisible entries and the ones it
	 * picks.
	 */
	public static Vector GoodsPostion = new Vector();

	public static final short PET_ST_STAND = 0,
	 PET_ST_RUN = 1,
	 PET_ST_PICK = 2,
	 PET_ST_DELIVER = 16;

	public static Hashtable allPet = new Hashtable( PET_COUNT );

	public static int VS_SP = 4;

	/**
	 * Per-frame displacement set by doRun() and applied on the following frame.
	 */
	public int m_vX, m_vY;
	/**
	 * 0,0 marks a cleared target.
	 */
	public int targetX, targetY;// 目标点的位置

	public void drawIcon( Graphics g, int formID, int blockID )
	{
		short[] block = UIdata.getBlock( formID, blockID );

		// Treats block as x, y, width, height and draws action 0 at the block's centre, shifted by
		// the UI offsets.
		this.getAnimation().drawAction( g, 0, new short[] { 0, 0 }, block[0] + block[2] / 2 - UIdata.UI_offset_X, block[1] + block[3] / 2 - UIdata.UI_offset_Y, false );
	}

	public static void drawActionInBlock( Graphics g, CPet pet, int action, short[] asc, int formID, int blockID )
	{
		short[] tmpBlock = UIdata.getBlock( formID, blockID );

		// Centred horizontally but anchored on the block's bottom edge, so the sprite stands on
		// it.
		pet.getAnimation().drawAction( g, action, asc, tmpBlock[0] + tmpBlock[2] / 2 - UIdata.UI_offset_X, tmpBlock[1] + tmpBlock[3] - UIdata.UI_offset_Y, false );
	}

}// class CPet
