/*
 * Runs a tutorial that asks for key sequences. initProperty unpacks the steps from baseInfo,
 * setTeachingObj starts teaching and loads the first sequence, and do_keyArray checks each press,
 * advancing steps until Teachend is set. drawTeaching shows either a text banner or per-step
 * effects, then the end text or closing effect, and finally clear() hides the object. IsTeaching,
 * curTeach, the colour and the scroll offset are static, so they are shared by all instances.
 */
package game;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class XTeach extends XObject {
	public static boolean IsTeaching=false;
	public static final byte PRO_OBJ_START_INFO=0;
	public static final byte PRO_OBJ_KEYARRAY_INFO=1;
	public static final byte PRO_OBJ_EFFECTID=2;
	public static XTeach curTeach=new XTeach();
	public  static int drawTeachingColor=0x2ff6ef;
	public static int counter=0;
	public static boolean needRoll=false;
	static int offsetX=0;
	public CartoonControl[] cartoonControls;
	public short[] teachInfo;
	public short teachLen;
	public short endInfo;
	public boolean Teachend;
	public boolean ISLOCK_KEY;
	public boolean ISUI_TEACH;
	int curTeachIndex=0;
	int[] curKeyArray;
	int curKeyIndex;

	int keyTimer;

	public boolean canBeChucked() {
		return false;
	}

	public boolean canBeHurt() {
		return false;
	}

	public byte[][] getSaveInfo() {
		return null;
	}

	/**
	 * Layout: baseInfo[15] is the UI flag, baseInfo[16] the key lock, baseInfo[17] the step count
	 * and baseInfo[18] the end text. Step triples (text, key string, effect) follow from
	 * baseInfo[19]. For example, two steps read baseInfo[19] to baseInfo[24].
	 */
	public void initProperty() {
		ISLOCK_KEY = (baseInfo[16] == 1);
		ISUI_TEACH = (baseInfo[15] == 1);
		teachLen = baseInfo[17];
		// The extra slot holds the closing effect 42, which sits in the last slot after the
		// step effects.
		cartoonControls = new CartoonControl[teachLen+1];
		endInfo = baseInfo[18];
		// infos
		teachInfo = new short[teachLen * 3];
		for (int i = 0; i < teachLen; i++) {
			teachInfo[i * 3 + 0] = baseInfo[18 + 1 + i * 3 + 0];
			teachInfo[i * 3 + 1] = baseInfo[18 + 1 + i * 3 + 1];
			teachInfo[i * 3 + 2] = baseInfo[18 + 1 + i * 3 + 2];
			// A step gets an effect controller only for an effect ID above 0; the other slots stay
			// null and draw nothing.
			if (teachInfo[i * 3 + 2] > 0) {
				cartoonControls[i] = new CartoonControl(CGame.effectAniID, (short) (teachInfo[i * 3 +
						2]), 0, 0, 0, 0,
						false, (byte) -1, 100);
			}
		}
		cartoonControls[teachLen] = new CartoonControl(CGame.effectAniID, (short)42,
				200, 120, 0, 0, false, (byte) 1, 100);
	}

	public void delCartoonControl(final int i) {
		if (cartoonControls[i] != null) {
			cartoonControls[i] = null;
		}
	}

	public void delAllCartoonControl() {
		if (cartoonControls != null) {
			for (int i = cartoonControls.length; --i > 0; ) {
				delCartoonControl(i); // 删除所有控制器
			}
		}
		cartoonControls = null;
	}

	public void setAction() {

	}


	// 设置当前对象为教程
	public void setTeachingObj(XObject obj) {
		// The key array is built on this instance from its own curTeachIndex, and only when
		// teaching was not already active.
		curTeach = (XTeach)obj;
		if (!IsTeaching){
			IsTeaching = true;
			upCurKeyArray();
		}
	}

	void do_Teaching() {
		if(curTeachIndex>=teachLen) {
			IsTeaching = false;
			setFlag(INFO_INVISIBLE);
			clearFlag(INFO_COLLIDABLE);
		}
	}

	public void drawTeaching(Graphics g) {
		if (ISUI_TEACH) {
				int pos_y;
				if(CGame.gameState == CGame.ST_FORM){
				pos_y = 15;
				}else{
				pos_y = 218;
				}
			// counter runs from 0 to 6, so the banner colour toggles once every seven draws.
			if(counter++>5){
				counter=0;
				drawTeachingColor = drawTeachingColor==0x2ff6ef ? 0xffffffff : 0x2ff6ef;
			}

			Tools.fillPolygon(g,0, pos_y, 400, 22, 0xac000000);

			StringBuffer sb = new StringBuffer();
			if (Teachend) {
					// In UI mode do_keyArray never advances keyTimer, so the end text shows for
					// ten draws and the eleventh clears.
					if (++keyTimer > 10) {
						clear();
					}
					else {
						sb.append(CGame.levelStrings[endInfo]);
						FontDrawer.drawString(g, sb.toString(), 200,
								 pos_y + 5, Graphics.TOP
								| Graphics.HCENTER,drawTeachingColor);
					}
			}
			else {
				sb.append(CGame.levelStrings[teachInfo[
						curTeachIndex * 3 + 0]]);
				String temp = sb.toString();
				needRoll = false;
				// Width is estimated at 14 pixels per character; for example, 30 characters give
				// 420, which is over 395, so the text scrolls. offsetX wraps from 401 to -400.
				if(temp.length()*14>395)
					needRoll = true;
				if(needRoll)
					offsetX ++;
				if(offsetX>400)
					offsetX = -400;

				FontDrawer.drawString(g, sb.toString(),
						needRoll?200-offsetX:200,
						  pos_y + 5, Graphics.TOP | Graphics.HCENTER,drawTeachingColor);
			}
		}
		else {
			//显示动作
			if (Teachend) {
				if (cartoonControls[teachLen] != null) {
					cartoonControls[teachLen].paint(g,200,120,100);
					if(cartoonControls[teachLen].isActionOver())
						clear();
				}
				else{
					clear();
				}
			}
			else {
				if (cartoonControls[curTeachIndex] != null) {
					cartoonControls[curTeachIndex].paint(g,200,70,100);
				}
			}
		}
	}

	void upCurKeyArray() {
		// 更新当前所需要的keyCode
		curKeyArray = getKeyArray();
	}

	/**
	 * Each character of the step's key string becomes one expected code. Digits keep their
	 * character codes, which match Canvas.KEY_NUM codes; for example, '2' is 50.
	 */
	int[] getKeyArray() {
		final int len = CGame.
				levelStrings[teachInfo[curTeachIndex * 3 +
								 1]].length();
		final int[] arr = new int[len];
		for (int i = 0; i < arr.length; i++) {
			arr[i] = CGame.
					levelStrings[teachInfo[curTeachIndex * 3 + 1]].charAt(i);

			// 'a' -> 6, 'b' -> 7
			if (arr[i] == 97) {
				arr[i] = 6;
			}
			if (arr[i] == 98) {
				arr[i] = 7;
			}
		}
		return arr;
	}

	/**
	 * @param keyCode
	 *            :U,D,L,M,R
	 */
	boolean do_keyArray(int keyCode) {
		boolean result = true;
		if(!Teachend)
		{switch (keyCode) {
			// Direction codes 1 to 5 are turned into keypad codes so they compare equal to digits
			// in the key string.
			case 1: //up
				keyCode = Canvas.KEY_NUM2;
				break;
			case 2: //down
				keyCode = Canvas.KEY_NUM8;
				break;
			case 3: //left
				keyCode = Canvas.KEY_NUM4;
				break;
			case 4: //right
				keyCode = Canvas.KEY_NUM6;
				break;
			case 5: //middle
				keyCode = Canvas.KEY_NUM5;
				break;
			default:
				break;
		}
		if (!ISUI_TEACH) {
			++keyTimer;
			// In effect mode keyTimer counts presses, and every sixth press resets progress in the
			// sequence to the start.
			if (keyTimer >= 6) {
				keyTimer = 0;
				curKeyIndex=0;
			}
		}
		if (keyCode == curKeyArray[curKeyIndex]) {

			++curKeyIndex;
			// A finished sequence moves to the next step and loads its keys; passing the last step
			// sets Teachend instead.
			if (curKeyIndex == curKeyArray.length) {
				curKeyIndex = 0;
				++curTeachIndex;

				if (curTeachIndex >= teachLen) {
					Teachend = true;
				}
				else {
					upCurKeyArray();
				}
			}
		}
		else if (ISLOCK_KEY) {
			// Only a mismatched key with the lock set returns false; matches and any key after
			// Teachend return true.
			result = false;
		}
		}
		return result;
	}

	/**
	 * Ends teaching, hides the object and drops its effect controllers.
	 */
	void clear(){
		IsTeaching = false;
		setFlag(INFO_INVISIBLE);
		clearFlag(INFO_COLLIDABLE);
		delAllCartoonControl();
	}


	static void clearTeaching()
	{
		IsTeaching = false;
	}
}
