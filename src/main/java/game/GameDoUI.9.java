package game;

import java.util.Enumeration;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameDoUI
{

	static boolean isPutOnEquip=false;
	static boolean isPutOffEquip=false;
	static boolean showchazhi = false;

	public static boolean isShowTip=false;
	public static String tip = "";
	
	private static CGoods  getGoods=null;
	private static int     boxLogicTimer=0;
	public static CGoods   curGoods=null;
	public static CGoods   curOnGoods=null;
	public static       byte goodsFirstState=(byte)0;
	public static       int  pageCount=0;
	public static       int  curPage=0;
	
	public static       int  goods_shop_index=-1,goods_weapon_index=-1,goods_function_index=-1;//记录当前显示的是哪种商品
	public static       int  form_shop_index=-1;	//选择了第几个状态
	public static       int  form_shop_indexxuanze=-1;	//选择了第几个状态
	
	//装备相关
	public static       int[] tmpgoodsliul=new int[150];
	public static       byte formState;
	public static boolean notpoint = false;
	
	public static int zhuangbeiCountliu;
	public static int zhuangbeiCountliufm5;
	public static       int  curPageliu=0;
	public static Image jiajianImage=null;
   
	public static       short[] prePropertyliu;
	public static void drawForm_fm5beijing(Graphics g,int formid,int blockid,int key)
	{
		
	
		    CGoods tmpGoodsssl=(CGoods)CGame.heros[0].hsEquipList.get(""+key);
			if(tmpGoodsssl!=null)
			{
				// Values other than 1..3 leave the current colour unchanged.
				switch(tmpGoodsssl.property[12])//colour
				{
					case 1:
						g.setColor(0x319241);
						break;
					case 2:
						g.setColor(0x2EA7D9);
						break;
					case 3:
						g.setColor(0xFEC630);
						break;
				}
			
				// Checked after the property[12] colours, so property[13]==1 overrides them.
				if(tmpGoodsssl.property[13]==1)
				{
					
					g.setColor(0x834CB6);
				}
				// Fills only when a colour was chosen above. Otherwise the graphics colour would
				// be whatever was set earlier.
				if(tmpGoodsssl.property[12]!=0||tmpGoodsssl.property[13]==1)
				{
					short[] block=UIdata.getBlock(formid,blockid);
					g.fillRect(block[0]-UIdata.UI_offset_X+3,block[1]-UIdata.UI_offset_Y+1,block[2]-5,block[3]-6);
				}
			}		
	}
	public static void drawForm_fm5(Graphics g)
	{
		//fm背景图片
		drawFrame(g,34);
		if(form_shop_index==-1)
		{
			drawFrame(g,0);
			UIdata.drawSLAni(g,0,3);
		}
		else
			UIdata.drawSLAniInBlock(g,34,35,34,34);
		
		//在选中某个状态后在其对应的位置画一个框框，框住被选中的这个
		if(form_shop_index!=-1)
			UIdata.drawSLAni(g,34,form_shop_index+3);
		if(formState==1&&form_shop_indexxuanze!=-1)
			{
			UIdata.drawSLAni(g,34,form_shop_indexxuanze+13);
			// The list index is selection + page*5, e.g. page 2, row 3 gives 13. It must be below
			// the count before tmpgoodsliul is read.
			if(zhuangbeiCountliufm5>form_shop_indexxuanze+curPageliu*5)
			{
				CGoods tmpGoodsssl=(CGoods)CGame.heros[0].hsEquipList.get(""+tmpgoodsliul[form_shop_indexxuanze+curPageliu*5]);	
				if(tmpGoodsssl.property[6]==1)
					UIdata.drawSLAniInBlock(g,34,10,34,33);
				else
					UIdata.drawSLAniInBlock(g,34,9,34,33);		
				
				
				UIdata.drawSLAniInBlock(g,34,11,34,32);		
			}
		}
		// Backgrounds are drawn before the icons below so the icons sit on top. Part 26 fills two
		// blocks (6 and 7) through its second index.
		drawForm_fm5beijing(g,34,3,CGame.heros[0].getEquipPartKey(22,0));
		drawForm_fm5beijing(g,34,5,CGame.heros[0].getEquipPartKey(23,0));
		drawForm_fm5beijing(g,34,6,CGame.heros[0].getEquipPartKey(26,0));
		drawForm_fm5beijing(g,34,4,CGame.heros[0].getEquipPartKey(25,0));
		drawForm_fm5beijing(g,34,7,CGame.heros[0].getEquipPartKey(26,1));
		drawForm_fm5beijing(g,34,8,CGame.heros[0].getEquipPartKey(24,0));
		
		UIUtil.drawWeaponIcon(g,34,3,CGame.heros[0].getEquipPartKey(22,0));
		UIUtil.drawWeaponIcon(g,34,5,CGame.heros[0].getEquipPartKey(23,0));
		UIUtil.drawWeaponIcon(g,34,6,CGame.heros[0].getEquipPartKey(26,0));
		UIUtil.drawWeaponIcon(g,34,4,CGame.heros[0].getEquipPartKey(25,0));
		UIUtil.drawWeaponIcon(g,34,7,CGame.heros[0].getEquipPartKey(26,1));
		UIUtil.drawWeaponIcon(g,34,8,CGame.heros[0].getEquipPartKey(24,0));
		
		if(formState==1&&form_shop_indexxuanze!=-1)
		{ 
			if(zhuangbeiCountliufm5>form_shop_indexxuanze+curPageliu*5)
			{
				CGoods tmpGoodsss=(CGoods)CGame.heros[0].hsEquipList.get(""+tmpgoodsliul[form_shop_indexxuanze+curPageliu*5]);	
				if(tmpGoodsss!=null)
				{
					curGoods=tmpGoodsss;
			        UIdata.drawTxt(g,tmpGoodsss.getAllInfo(true),34,31,20,0,-1,0);
			        
				}
			}
		}
		
		if(formState==1)
		{
				for(int i=curPageliu*5;i<zhuangbeiCountliufm5&&i<(curPageliu+1)*5;i++)
				{
				
					 CGoods tmpGoodsssl=(CGoods)CGame.heros[0].hsEquipList.get(""+tmpgoodsliul[i]);
					 if(tmpGoodsssl!=null)
					 {
						tmpGoodsssl.getIconID();
						// Five rows per page map to blocks 13..17.
						int tempBlockId=i%5+13;//block,画的地方
						//画背景
						switch(tmpGoodsssl.property[12])//colour
						{
							case 1:
								g.setColor(0x319241);
								break;
							case 2:
								g.setColor(0x2EA7D9);
								break;
							case 3:
								g.setColor(0xFEC630);
								break;
						}
					
						if(tmpGoodsssl.property[13]==1)
						{
							
							g.setColor(0x834CB6);
						}
						if(tmpGoodsssl.property[12]!=0||tmpGoodsssl.property[13]==1)
						{
							short[] block=UIdata.getBlock(34,tempBlockId);
							g.fillRect(block[0]-UIdata.UI_offset_X+3,block[1]-UIdata.UI_offset_Y+1,block[2]-5,block[3]-6);
						}
					}		
				}
		}
        if(formState==1)
		{
			
			
				for(int i=curPageliu*5;i<zhuangbeiCountliufm5&&i<(curPageliu+1)*5 ;i++)
			{
			CGoods tmpGoodsss=(CGoods)CGame.heros[0].hsEquipList.get(""+tmpgoodsliul[i]);	
			UIUtil.drawIconInBlock(g,34,i%5 + 13,tmpGoodsss.getIconID());
			if(tmpGoodsss.property[6]==1)
			{
					short[] block1=UIdata.getBlock(34,i%5 + 13);
					// The worn marker is anchored to the block's bottom-right corner.
					g.drawImage(CGame.hasPutOnImage,block1[0]+block1[2]-UIdata.UI_offset_X,block1[1]+block1[3]-UIdata.UI_offset_Y,Graphics.BOTTOM|Graphics.RIGHT);		
			}	
			}
		}
	     // Uses curGoods, which is set by the list selection in state 1.
	     if (   formState==2)
		{	
			drawFrame(g,3);
			UIUtil.drawIconInBlock(g,3,4,curGoods.getIconID());
			UIdata.drawTxt(g,curGoods.getName(),3,5,17,0xF2FB,-1,0);
			UIdata.drawTxt(g,curGoods.getMakeInfo(),3,6,17,0xF2FB,-1,0);
			UIdata.drawTxt(g,curGoods.getMakeResult(),3,7,17,0xF2FB,-1,0);
	     }
			// The stat difference is hidden while the state 2 frame is shown.
			if(showchazhi&&formState!=2)
			{
			// Allocated once, on first use, to the hero's property length. Later draws reuse it.
			if(prePropertyliu == null)
					prePropertyliu=new short[CGame.heros[0].property.length];
					
				int[] affectProl = new int[33];
				affectProl[0] = CGame.heros[0].property[3];
				affectProl[1] = CGame.heros[0].property[5];
				affectProl[2] = CGame.heros[0].property[6];
				affectProl[3] = CGame.heros[0].property[7];
				affectProl[4] = CGame.heros[0].property[39];
				affectProl[5] = CGame.heros[0].property[8];
				affectProl[6] = CGame.heros[0].property[21];
				affectProl[7] = CGame.heros[0].property[34];
				affectProl[8] = CGame.heros[0].property[35];
				affectProl[9] = CGame.heros[0].property[36];
				affectProl[10] = CGame.heros[0].property[37];
				affectProl[11] = 0;
				affectProl[12] = 0;
				affectProl[13] = 0;
				affectProl[14] = 0;
				affectProl[15] = 0;
				affectProl[16] = 0;
				affectProl[17] = 0;
				affectProl[18] = 0;
				affectProl[19] = 0;
				affectProl[20] = 0;
				affectProl[21] = 0;
				affectProl[22] = prePropertyliu[3];
				affectProl[23] = prePropertyliu[5];
				affectProl[24] = prePropertyliu[6];
				affectProl[25] = prePropertyliu[7];
				affectProl[26] = prePropertyliu[39];
				affectProl[27] = prePropertyliu[8];
				affectProl[28] = prePropertyliu[21];
				affectProl[29] = prePropertyliu[34];
				affectProl[30] = prePropertyliu[35];
				affectProl[31] = prePropertyliu[36];
				affectProl[32] = prePropertyliu[37];
                for(int j = 0 ; j < 11 ; j++)
                {   
					// Slots 11..21 get the change as stored value minus current value, e.g.
					// prePropertyliu[3]=60 and property[3]=50 gives +10 in slot 11. Zero draws
					// nothing for that row.
					affectProl[j+11] = affectProl[j+22]-affectProl[j];
					
					// Positive and negative changes use different image regions (x 33 vs x 25) and
					// different number offsets and alignments.
					if(affectProl[j+11]>0 )
					{
						short[] b = UIdata.getOffsetBlock(34,j+20);
					
						g.drawRegion(jiajianImage,33,0,7,7,0,b[0],b[1]+5,0);
						UIUtil.drawStringNumInPos(g,""+affectProl[j+11],b[0]+8,b[1]+5,2); 
					}
					else if(affectProl[j+11]<0)
					{
					  
					  
						short[] b = UIdata.getOffsetBlock(34,j+20);
						g.drawRegion(jiajianImage,25,0,7,7,0,b[0],b[1]+5,0);
						UIUtil.drawStringNumInPos(g,""+affectProl[j+11],b[0]+3,b[1]+5,1); 
					}
                }
			}
		    if(isShowTip)
			{	
			     UIUtil.promptString(g,tip);
			}
	}
public static void exitForm_fm5()
	{
		
		// -1 matches neither state 1 nor state 2, so none of the list or detail drawing runs after
		// exit.
		formState=-1;
		Key.initKey();
		
		form_shop_index=-1;
		showchazhi =false;
	
        curGoods=null;
		form_shop_indexxuanze=-1;
		
	}
  private static int[][] showGoods_goodsUI =new int[4][];
  	public static void initForm_goods()
	{
	    // Rebuilding is skipped while equipment is being put on or off, so the lists and indexes
	    // survive that round trip.
	    if(!isPutOnEquip&&!isPutOffEquip)
	    {
		goodsFirstState=(byte)0;
		goods_shop_index=0;
		goods_weapon_index=-1;
		goods_function_index=-1;
		notpoint = false;
        int count;
		int count1,count2,count3;
		int[] tmpGoods;
		count=0;
		Enumeration goodsEnum=CGame.heros[0].hsItemList.keys();
	    // Sized to the whole item list as an upper bound. The arraycopy below trims it to the
	    // matching count.
	    tmpGoods=new int[CGame.heros[0].hsItemList.size()];
        while(goodsEnum.hasMoreElements())
		{
			String key=(String)goodsEnum.nextElement();
			CGoods goods=(CGoods)CGame.heros[0].hsItemList.get(key);
			if(goods.getDetailType()==0)
				tmpGoods[count++]=Integer.parseInt(key);
		}
		showGoods_goodsUI[0]=new int[count];
		System.arraycopy(tmpGoods,0,showGoods_goodsUI[0],0,count);
		//	显示装备count1
		count1=0;
		goodsEnum=CGame.heros[0].hsEquipList.keys();
	    tmpGoods=new int[CGame.heros[0].hsEquipList.size()];
        while(goodsEnum.hasMoreElements())
		{String key=(String)goodsEnum.nextElement();
			tmpGoods[count1++]=Integer.parseInt(key);
			
		}
		showGoods_goodsUI[1]=new int[count1];
		System.arraycopy(tmpGoods,0,showGoods_goodsUI[1],0,count1);
		// Every equipment key is counted here, unfiltered, unlike the item lists.
		zhuangbeiCountliu=count1;
		//	显示物品
		count2=0;
		goodsEnum=CGame.heros[0].hsItemList.keys();
		tmpGoods=new int[CGame.heros[0].hsItemList.size()];//动态申请空间list
		while(goodsEnum.hasMoreElements())
		{
			String key=(String)goodsEnum.nextElement();
			CGoods goods=(CGoods)CGame.heros[0].hsItemList.get(key);
			if(goods.getDetailType()==4)
				tmpGoods[count2++]=Integer.parseInt(key);
		}
		
		// Second pass over the same buffer, so this list holds all detail type 4 items first, then
		// all type 1 items.
		goodsEnum=CGame.heros[0].hsItemList.keys();
		while(goodsEnum.hasMoreElements())
		{
			String key=(String)goodsEnum.nextElement();
			CGoods goods=(CGoods)CGame.heros[0].hsItemList.get(key);
			if(goods.getDetailType()==1)
				tmpGoods[count2++]=Integer.parseInt(key);
		}
		showGoods_goodsUI[2]=new int[count2];
		System.arraycopy(tmpGoods,0,showGoods_goodsUI[2],0,count2);
		
		count3=0;
		goodsEnum=CGame.heros[0].hsItemList.keys();
        while(goodsEnum.hasMoreElements())
		{
			String key=(String)goodsEnum.nextElement();
			CGoods goods=(CGoods)CGame.heros[0].hsItemList.get(key);
			if(goods.getDetailType()==2)
				tmpGoods[count3++]=Integer.parseInt(key);
			
		}
		
		showGoods_goodsUI[3] = new int[count3];
		System.arraycopy(tmpGoods,0,showGoods_goodsUI[3],0,count3);
	   	}			
	}
public static void exitForm_goods()
	{
	    // Same guard as initForm_goods: selection state is kept during put-on/put-off.
	    if(!isPutOnEquip&&!isPutOffEquip)
	    {
		goods_shop_index=-1;
		goods_weapon_index=-1;
		goods_function_index=-1;
		notpoint = false;
		
		curGoods=null;
		curOnGoods=null;
		getGoods=null;
		boxLogicTimer=0;
		pageCount=0;
		curPage=0;
	    }
	}
}
