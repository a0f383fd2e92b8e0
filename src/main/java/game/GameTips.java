/*
 * Floating on-screen notices for gains, shortages, task steps and misses. The caller runs paint
 * once per frame until it returns true. Ordinary tips rise with decreasing speed, while item,
 * equipment and money tips slide a banner into one of ten row slots shared through
 * itemEquipsMoney. The four images are loaded lazily into static fields shared by all tips and are
 * dropped by releaseImage.
 */
package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameTips {
	
	/**
	 * The tip is placed 25 pixels left of and 55 pixels above the given point.
	 */
	private GameTips(int TIP_TYPE, int x, int y  ){
		this.TIP_TYPE = TIP_TYPE;
		this.x = x - 25;
		this.y = y - 55;
	}
	
	/**
	 * Returns true for the HP, MP, EXP, money, eat, drink, shortage and miss types, and false for
	 * item, equipment, task and ONLY_NUM tips.
	 */
	public boolean canShowNextTip(){
		
		return TIP_TYPE == ADD_HP || TIP_TYPE == ADD_MP 
		|| TIP_TYPE == ADD_EXP  || TIP_TYPE == ADD_MONEY 
		|| TIP_TYPE == ADD_NOTHING_TO_EAT || TIP_TYPE == ADD_NOTHING_TO_DRINK
		|| TIP_TYPE == HP_NOT_ENOUGH  || TIP_TYPE == MP_NOT_ENOUGH
		|| TIP_TYPE == MISS;
	}
public GameTips(int TIP_TYPE, int num, int x, int y  ){
		
		this(TIP_TYPE, x, y);
		
		this.num = num;
		
	}

	public GameTips(int TIP_TYPE, String showStr, int x, int y  ){
		
		this(TIP_TYPE, x, y);
		
		this.showStr = showStr;
		
	}
	
	public GameTips(int TIP_TYPE, String showStr, int x, int y, Goods goods  ){
		
		this(TIP_TYPE, x, y);
		
		this.showStr = showStr;
		this.goods = goods;
		
		// A banner tip claims the first free slot. If all ten slots are taken, holdsSlot stays
		// false, the tip uses row 0 and it frees nothing when it ends.
		if(isItemEqipsMoney()){
			indexOf = 0;
				for(int i = 0 ; i < itemEquipsMoney.length ; i++){
					if(itemEquipsMoney[i] == 0){
						indexOf = i;
						itemEquipsMoney[i] = 1;
						holdsSlot = true;
						break;
					}
				}
				
			if(tiaoImage == null){
				tiaoImage = Tools.loadImage("tiao");
			}
			
			// x is reused to hold the text width, and startX begins at the image width minus the
			// text width; paint slides startX down until it no longer exceeds x.
			fontWidth = dConfig.F_SMALL_DEFAULT.stringWidth(showStr) ;
			this.x = fontWidth;
			startX = tiaoImage.getWidth() - fontWidth;
		}
	}
	
	
private boolean isItemEqipsMoney(){
		
		return TIP_TYPE == GameTips.ADD_ITEM || TIP_TYPE == GameTips.ADD_EQIPS
				|| TIP_TYPE == GameTips.ADD_MONEY ;
		
	}

public boolean paint(Graphics g){
	

	if(tipImage == null){
		tipImage = Tools.loadImage("tishiwenzi");
	}
	if(numImage == null){
		numImage = Tools.loadImage("suzi");
	}
	if(tiaoImage == null){
		tiaoImage = Tools.loadImage("tiao");
	}
	
	// Each tip type has a 56 x 13 region in the tishiwenzi image, found at row 13 * TIP_TYPE.
	if(TIP_TYPE != ONLY_NUM && TIP_TYPE != ADD_ITEM&& TIP_TYPE != ADD_EQIPS&& TIP_TYPE != MISS&& TIP_TYPE != ADD_MONEY){
		g.drawRegion(tipImage, 0, 13 * TIP_TYPE, 56, 13, 0, this.x - CGame.cameraTX, this.y - CGame.cameraTY, 0);
	}
	
	if(TIP_TYPE == MISS){
		if(missImage ==null){
			missImage = Tools.loadImage("miss");
		}
		g.drawImage(missImage,this.x + 12 - CGame.cameraTX, this.y  - CGame.cameraTY,0);
	}
	
	// Digits are drawn from the least significant one, each 7 pixels left of the previous, so num
	// 305 draws 5, 0 and 3 at offsets 47, 40 and 33. A num of 0 or less draws nothing. HP and EXP
	// use digit row 0 and the other types use row 10.
	for(int i = num , j = 0; i > 0 ; i /= 10 , j++){
		if(TIP_TYPE != ADD_MONEY){//显示不显示钱数字
			g.drawRegion(numImage, 7 * (i % 10), TIP_TYPE == ADD_HP || TIP_TYPE == ADD_EXP ? 0 : 10, 7, 10, 0, 
					this.x + 47 - 7 * j - CGame.cameraTX, this.y + 2 - CGame.cameraTY, 0);
		}
	}
	
	if(!showStr.equals("")){
		if(isItemEqipsMoney()){
			// Banner rows stack upward from y 140 by one small-font line per slot, in screen
			// coordinates rather than camera-relative ones.
			final int y = 140 - indexOf * dConfig.F_SMALL_DEFAULT.getHeight(); 
			final int x = startX;
			g.drawImage(tiaoImage, x - (tiaoImage.getWidth() - fontWidth -10), y - 1, 0);
			
			if(goods != null){
				if(TIP_TYPE == ADD_MONEY){
					goods.getAnimation().drawFrame(g, goods.baseInfo[7], 2, x + fontWidth , y + 12, false, false);
				}else{
					goods .getAnimation().drawFrame(g, goods.baseInfo[7], 0, x + fontWidth, y + 5, false, false);
				}
			}
			
			
			Tools.afficheSmall(g, showStr, x - 8, y, 0, TIP_TYPE == ADD_ITEM ? 0xFFADF9 : 0xADDFFF, TIP_TYPE == ADD_ITEM ? 0x5C0537 : 0x051C5C);
		
			
		}else{
			
			Tools.afficheSmall(g, showStr, 
				TIP_TYPE == ADD_ITEM  || TIP_TYPE == ADD_EQIPS ? this.x + 58 - CGame.cameraTX : this.x + 34 - CGame.cameraTX, 
				this.y - CGame.cameraTY + 1, 0,0xADDFFF, 0x051C5C);
		}
	}
	
	boolean end = false;
	
	if(isItemEqipsMoney()){
		// During the slide phase, startX falls by speedX, which begins at 18 and drops by 1 per
		// frame down to 1.
		if(startX>x){
			startX -= speedX;
			if(speedX != 1){
				speedX -= speedAX;
			}
			
		}else{
		
				// After the slide, the banner holds for FRAME_COUNT frames and then ends, freeing
				// its slot if it claimed one.
				frame ++;
				if(frame <= FRAME_COUNT){
					
					if(speedY != -1){
						speedY += speedAY;
					}
					
				}else{
					end = true;
					if(holdsSlot){
						itemEquipsMoney[indexOf] = 0;
					}
				}
		}
	}else{
		
		frame ++;
		if(frame <= FRAME_COUNT){
				
				// The tip rises 10 pixels, then 9, 8 and so on, and then keeps rising 1 pixel per
				// frame once speedY reaches -1.
				this.y += speedY;
				
				if(speedY != -1){
					speedY += speedAY;
				}
				
		}else{
			end = true;
		}
	}
	
	return end;
}

public static void releaseImage(){
	tipImage = null;
	numImage = null;
	tiaoImage = null;
	missImage = null;
}

public static  final byte ADD_HP = 0;

public static  final byte ADD_MP = 1;

public static  final byte ADD_EXP = 2;

public static  final byte ADD_MONEY = 3;

public static  final byte ADD_ITEM = 4;

public static  final byte ADD_EQIPS = 5;

public static  final byte ADD_NOTHING_TO_EAT = 6;

public static  final byte ADD_NOTHING_TO_DRINK = 7;

public static  final byte HP_NOT_ENOUGH = 8;

public static  final byte MP_NOT_ENOUGH = 9;

public static  final byte TASK_RECIVE = 10; //任务接收

public static  final byte TASK_DONE = 11;

public static  final byte TASK_HANDIN = 12;

public static  final byte ONLY_NUM = 13;  //只显示数字

public static  final byte MISS = 14;

private int indexOf = 0;

private boolean holdsSlot = false;

public int y;

/**
 * Banner row flags shared by all tips: 1 marks a taken row and 0 a free one.
 */
public static int[] itemEquipsMoney = new int[10];

int frame;

String showStr = "";

int num;

int TIP_TYPE;

int x;

public static Image tipImage;

public static Image numImage;

int speedY = -10;

int speedAY = 1;

int speedX = 0xF + 3;

int speedAX = 1;

public static Image missImage ;

int startX = 0 ;

int fontWidth = 0;

public static Image tiaoImage;

public static final int FRAME_COUNT = 22;	
private Goods goods;

static final int showNum = 4;

}
