/*
 * Level descriptor object that never acts, is never hurt and cannot be chucked. initProperty
 * copies the camera setting, start and end fields, small-map value and three difficulty settings
 * from baseInfo into property, then clears the active flag. The static levelResult holds the
 * shared outcome code.
 */
package game;

public class XLevel extends XObject
{
	
	public static final short List_ID_larger_than = 0x0000;
	public static final short List_ID_larger_equal_than = 0x0001;
	public static final short List_ID_equal_than = 0x0002;
	public static final short List_ID_smaller_equal_than = 0x0003;
	public static final short List_ID_smaller_than = 0x0004;	
	public static final short List_ID_not_equal_than = 0x0005;
    
	
	public static final short List_ID_hero_die = 0x0001;
	//不使用
	public static final short List_ID_no_use = (short)-1; //-1
	//输赢结果
	public static final short List_ID_hero_live = 0;
	public static final byte LR_NONE = (byte)0;
	public static final byte LR_FAIL = (byte)-1;
	public static final byte LR_WIN = (byte)1;
	
	
	//PRO ID
	public final static byte PRO_LENGTH = 0x18;
	
	//PRO OBJ
	public final static byte PRO_OBJ_CAMERA_FIRST_FOLLOW = 0x0e; //-1为True, 其他为False;

	public final static byte PRO_OBJ_START_FIELD = 0x0f;  //0~8 方向,  9~所有
	public final static byte PRO_OBJ_END_FIELD = 0x10;  //0~8 方向,  9~所有
	
	//PRO OBJ 小地图
	public final static byte  PRO_OBJ__SMALL_MAP = 0x11; //0~8 方向  
	//难度
	public final static byte  PRO_OBJ__LEVEL_DIFFICULTY_COMMON= 0x12;
	public final static byte  PRO_OBJ__LEVEL_DIFFICULTY_HARD = 0x13;
	public final static byte  PRO_OBJ__LEVEL_DIFFICULTY_EXPERT = 0x14;
	
	/**
	 * Static, so one value is shared by all levels; it starts at LR_NONE and nothing in this class
	 * changes it.
	 */
	public static byte levelResult = LR_NONE;
	
	
	public void initProperty()
	{
		property = new short[PRO_LENGTH];
		
		// The camera-follow flag comes from the direction slot, and the start field from the face
		// slot.
		property[PRO_OBJ_CAMERA_FIRST_FOLLOW] = baseInfo[XBase.INFO_DIRECTION]; 
		
		property[PRO_OBJ_START_FIELD] = baseInfo[XBase.INFO_FACE_TYPE]; 
		property[PRO_OBJ_END_FIELD] = baseInfo[17]; 
		
		property[PRO_OBJ__SMALL_MAP] = baseInfo[18]; 
		
		property[PRO_OBJ__LEVEL_DIFFICULTY_COMMON] = baseInfo[19];  
		property[PRO_OBJ__LEVEL_DIFFICULTY_HARD] = baseInfo[20];  
		property[PRO_OBJ__LEVEL_DIFFICULTY_EXPERT] = baseInfo[21];
		
		clearFlag(XObject.INFO_ACTIVE_TYPE);
	}
	
	public void setAction()
	{
		
	}
	
	public boolean action()
	{
		return false;
	}
	
	public boolean canBeHurt()
	{
		return false;
	}
	public boolean canBeChucked()
	{
		return false;
	}

	public byte[][] getSaveInfo()
	{
		return null;
	}
 
}
