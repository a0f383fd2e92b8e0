/*
 * Breakable scenery object that takes damage in three steps and drops loot when destroyed.
 * initProperty loads its hit points, die effect, shop link, drop chances and coin count from
 * baseInfo. hurtBy subtracts damage and picks a hurt state from the share of HP lost. action sends
 * each tick to doWait, doHurt or doDie: doHurt settles back into the matching wait state, and
 * doDie spawns a random item from the linked shop list plus optional coins, then hides the object.
 * States 6 and 8 both count as dead for hurtBy and canBeHurt.
 */
package game;

public class XDestructible extends XObject
{
	//PRO_ID
	public final static byte PRO_LENGTH = 0x17;
	public final static byte PRO_LINK_SHOP = 0xf;
	public final static byte PRO_DIE_EFFECT = 0xe;
	public final static byte PRO_RATE = 0x10;
	public final static byte PRO_RATE_G = 0x11;
	public final static byte PRO_RATE_B = 0x12;
	public final static byte PRO_RATE_Y = 0x13;
	public final static byte PRO_SHOWHP = 0x14;
	public final static byte PRO_MONEY = 0x15;
	public final static byte PRO_MONEY_RATE = 0x16;
	
	//ST_ID
	public final static byte ST_WAIT1 = 0x00;

	public final static byte ST_HURT1 = 0x01;
	
	public final static byte ST_WAIT2 = 0x02;

	public final static byte ST_HURT2 = 0x03;
	
	public final static byte ST_WAIT3 = 0x04;

	public final static byte ST_HURT3 = 0x05;
	
	public final static byte ST_DIE = 0x06;
	
	/**
	 * Maps states 0 to 6 to animations 0 to 6 in order. State 8 has no entry, so setAction leaves
	 * the animation unchanged for it.
	 */
	public final static short [][] ACTION_ID_MAP = 
	{
			{0},
		{1},
		{2},	
		{3},
		{4},
		{5},
		{6},
	};
	
	/**
	 * Needs baseInfo already filled: indexes 15 to 24 hold the HP and drop settings, and the start
	 * state comes from baseInfo[7]. HP starts equal to max HP.
	 */
	public void initProperty()
	{
		property = new short[PRO_LENGTH];
		
		property[PRO_MAX_HP ] = property[PRO_HP ] = baseInfo[15];	
		
		property[PRO_DIE_EFFECT] = baseInfo[16]; //特效
       
		
		property[PRO_LINK_SHOP] = baseInfo[17]; // 商店ID
		
		property[PRO_RATE] = baseInfo[18]; // 几率
		property[PRO_RATE_G] = baseInfo[19];
		property[PRO_RATE_B] = baseInfo[20];
		property[PRO_RATE_Y] = baseInfo[21];
		property[PRO_SHOWHP] = baseInfo[22]; //是否显示血
		property[PRO_MONEY] = baseInfo[23]; // 有几个钱
		property[PRO_MONEY_RATE] = baseInfo[24]; //出钱的概率
       
		setState(baseInfo[7]);
		
	}
	
	public boolean action()
	{
		if(!scanScript())
		{
			
			switch(baseInfo[INFO_ACTION_ID])
			{
			case ST_WAIT1:
			case ST_WAIT2:
			case ST_WAIT3:
				{
					doWait(); break;
				}
			case ST_HURT1:
			case ST_HURT2:
			case ST_HURT3:
				{
					doHurt(); break;
				}
			case ST_DIE:
				{
					doDie(); break;
				}
			}
			
		}
		return false;		
	}
	
	public void setAction()
	{	
		if(baseInfo[INFO_ACTION_ID] < ACTION_ID_MAP.length)
		{
			super.setAnimationAction(ACTION_ID_MAP[baseInfo[INFO_ACTION_ID]][0]);
		}
	}
	
	public boolean hurtBy(XObject hero, int addAtt) 
	{
		boolean canBeHitted = false;
		if(baseInfo[INFO_ACTION_ID] != ST_DIE && baseInfo[INFO_ACTION_ID] != 8) //DIE2
		{
			canBeHitted = true; // 可以被打
			
			int dHP = hero.getAttackPower() + addAtt;
			//正事减血
			addHP(-dHP);	
			
			// Damage band: (max - hp) * 3 / max, in int math, gives 0, 1 or 2 while HP is
			// positive. Doubling it and adding ST_HURT1 gives state 1, 3 or 5. With max 100 and HP
			// 40, 60*3/100 = 1, so state 3 (ST_HURT2). HP 1 gives band 2, state 5.
			if(property[PRO_HP] > 0)
			{
				//血在
				setState((short)((property[PRO_MAX_HP] - property[PRO_HP]) * 3 / property[PRO_MAX_HP] * 2 + ST_HURT1));
			}
			else
			{
				// 血小于零
				setState(ST_DIE);
				// -1 means no die effect; any other value is passed as the particle id.
				if(property[PRO_DIE_EFFECT] != -1)
				{
					XParticle.creatParticle(property[PRO_DIE_EFFECT], null);
				}
				
				
			}
		}
		return canBeHitted;	
	}
	
	public void doHurt()
	{
		//子类继承
		if(isActionOver())
		{
			// Same band as hurtBy but offset from ST_WAIT1, so hurt states 1/3/5 settle into wait
			// states 0/2/4. HP at or below zero goes to state 8, which hurtBy and canBeHurt treat
			// as dead.
			if(property[XEnemy.PRO_HP] <= 0)
			{
				setState((short)(ST_WAIT2 + 6));
			}	
			else
			{
				setState((short)(ST_WAIT1 + (property[XEnemy.PRO_MAX_HP] - property[XEnemy.PRO_HP]) * 3 / property[XEnemy.PRO_MAX_HP] * 2));
			}
		}
	}
	
	public void setDirection(short dir)
	{	
		baseInfo[INFO_DIRECTION] = dir;
		setAction();
	}
	
	public void doWait()
	{
		//子类继承
	}
	
	public void doDie()
	{
		//子类继承
		if(isActionOver() )
		{
			CGame.curHero.levelEnemyNum++; //计数加1
			
			if(property[PRO_HP] <= 0)
			{
				// Half of hero 0's property[32] is added to the coin chance. For example 30 gives
				// 15, so a money rate of 20 becomes isHappened(35).
				int rate = CGame.heros[0].property[32] >> 1;
				XObject obj;
                XMoney monbj;
				obj = CGame.getObject(Goods.OBJECT_ICON_ID);
				if(obj instanceof Goods)
				{
					Goods goods = (Goods)CGame.createObject(obj, false);	
					int goodsId;
					if(goods != null)
					{
						// 设置坐标
						goods.setXY(baseInfo[INFO_X_TYPE], (short)(baseInfo[INFO_Y_TYPE] +3));
						// 随机生成道具或者装备
						short [] goodsResource;
						// Even odds of drawing from the shop's equipment list or its goods list.
						// PRO_PROPERTY_TTPE records which, and later selects EQUIP_INFO or
						// GOODS_INFO.
						if(Tools.isHappened(50))
						{
							goodsResource = Data.DEALER_EQUIP[property[PRO_LINK_SHOP]];
							goods.property[Goods.PRO_PROPERTY_TTPE] = 1; // 标识装备段标示符
						}
						else
						{
							goodsResource = Data.DEALER_GOODS[property[PRO_LINK_SHOP]];
							goods.property[Goods.PRO_PROPERTY_TTPE] = 0; // 标识道具段标示符
						}
						if(goodsResource.length != 0)
						{
							// A random index is kept only when Tools.isHappened(100 - index, index
							// * 10) succeeds, so the odds vary with the index. The loop repeats
							// until an index is accepted, which is why the list must be non-empty,
							// as checked above.
							do
							{
								goodsId = Tools.getRandomInt(goodsResource.length);
							}while(!Tools.isHappened(100 - goodsId, goodsId * 10)); 
							
							goodsId = goodsResource[goodsId];
							goods.property[15] = (short)goodsId;
							
							if(goods.property[Goods.PRO_PROPERTY_TTPE] == 1)
							{
								goods.baseInfo[7] = Data.EQUIP_INFO[goodsId][0];
								// Equipment drops take this object's PRO_RATE_G, PRO_RATE_B and
								// PRO_RATE_Y values.
								goods.rateGBY = new int[]{property[PRO_RATE_G], property[PRO_RATE_B], property[PRO_RATE_Y]};
							}
							else 
							{
								goods.baseInfo[7] = Data.GOODS_INFO[goodsId][0];
							}
							CPet.GoodsPostion.addElement(goods);
						}
						else
						{
							// An empty shop list leaves nothing to show, so the created goods
							// object is ended at once instead of being queued.
							goods.doDie();
						}
						
					}
					else
					{
						// Debug
						System.out.println(">> ERROR: 物品不存在!");
					}
				}
				else
				{
					//debug info
					System.out.println(">>ERROR: 物品蓝本为无效蓝本!!");
					
				}
				// A money rate of zero skips coins. Otherwise one roll decides whether all
				// PRO_MONEY coins spawn, each placed at this object's position.
				if(property[PRO_MONEY_RATE] != 0)
				{
					if(Tools.isHappened(property[PRO_MONEY_RATE] + rate))
					{
						for(int MoneyCount = 0;MoneyCount < property[PRO_MONEY];MoneyCount++)
						{
							obj = CGame.getObject(Goods.OBJECT_MONEY_ID);
							if(obj instanceof XMoney)
							{
								monbj = (XMoney) CGame.createObject(obj, false);	

								
								if(monbj != null)
								{
									// 设置坐标
									monbj.setXY(baseInfo[INFO_X_TYPE], baseInfo[INFO_Y_TYPE]);
									CPet.GoodsPostion.addElement(monbj);
							        
								}
								
								
							}
							else
							{
								//debug info
								System.out.println(">>ERROR: XDestructible 物品蓝本为无效蓝本!!");									
							}
							
						}

					}
				}
		
			}
			
		}
		// Runs whatever the HP: once the die animation ends, the object stops acting, colliding
		// and drawing.
		if(isActionOver())
		{
			clearFlag(INFO_ACTIVE_TYPE);
			clearFlag(INFO_COLLIDABLE);
			setFlag(INFO_INVISIBLE);
		}
		
	}
	public boolean canBeHurt()
	{
		// Uses the same dead-state test as hurtBy, and also refuses while invisible.
		return (baseInfo[INFO_ACTION_ID] != ST_DIE && baseInfo[INFO_ACTION_ID] != 8 && !checkFlag(INFO_INVISIBLE));
	}

	public boolean canBeChucked()
	{
		return false;
	}
	public void setFace()
	{
		baseInfo[INFO_FACE_TYPE] = nextFace;		
	}
	
	public byte[][] getSaveInfo()
	{
		return null;
	}
	
	
}
