/*
 * Loads charge-point settings from a bundled binary resource, builds the prompt texts, sends text
 * messages through the wireless messaging API, and keeps purchase flags and some game values in a
 * record store. The constructor must run first. It reads the resource, adds the channel prefix to
 * message bodies, loads saved data, then fills in the prompt texts. A purchase starts with
 * into_Message, which sets messageIndex. key_Message then starts the charge, and sendSuccessLogic
 * or sendMessageCancel acts on that same messageIndex. Grant paths that persist call
 * saveMessageData, and readMessageData must read its byte layout in the same order.
 */
package game;

import com.garsario.framework.plugin.cz.LTCharge;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class MessageQQ {

	/**
	 * Assigned by the constructor; nothing else in this class reads it.
	 */
	static MIDlet midlet;	
	/** SMS计费信息文件名*/
	private static String STR_MESSAGE_FILE = "/bin/l1.bin";
	/** 加密的计费号码 */
	public static String[] Number;
	/** 计费号码的解密密码 */
	public static String[] PassWord;
	/** 解密后的计费号码 */
	public static String[] NUM;
	/** 计费通道 */
	public static String[] channel;
	/** 计费文字 */
	public static String[] strContents;
	
	public static String[] confirmTexts;
	/** 计费金额 */
	public static int[] price;
	/** 各计费点金额 */
	public static int[] fee;
	/** 各计费点的短信条数与单条金额 */
	public static int[][] intCount;
	public static int[][][] intResult;
	/** 每句计费短信后要执行的选项动作号 */
	public static int[] doIndex;
	/** 每句计费短信是否有效 */
	public static boolean[] boolValid;
	/** Game信息 */
	private static String cpid,gameid;
	/** 每句计费短信说明文字 */
	public static String[] strTexts;
	/** 请求客服字符串*/
	public static String[] strServices;
	public static String[] strUpdate;
	/** 推荐游戏url文本 */
	public static String[] strRecommand,SMS_SUCC_INTRO;
	/** 推荐游戏链接口*/
	public static String URL_1,URL_2,URL_3;

	/**
	 * Read as the last int of the resource; selects how getSMSInfo and sendSMSMessage build
	 * messages, compared against the FLAG_ constants below.
	 */
	public static int CHANNEL_FLAG;
	public static final byte FLAG_QQ      = 0;
	public static final byte FLAG_NOMAL   = 1;
	public static final byte FLAG_UPDATE  = 2;
	public static final byte FLAG_SINA = 3;
	
	/**
	 * 是否按fee直接计费（每个计费点一条短信）
	 */
	private static boolean isDoFeeMode = false;
	
	public static final byte TYPE_GAME_LEVEL = 0;//游戏关卡
	public static final byte TYPE_MONEY      = 1;//金钱
	public static final byte TYPE_LEVEL      = 2;//购买等级
	public static final byte TYPE_DOUBLE_EXP = 3;//双倍经验丹
	public static final byte TYPE_BOX_STONE    = 4;//宝箱之石
	public static final byte TYPE_ELITE_STONE = 5;//精华宝石
	public static final byte TYPE_PET_EVE   = 6;//开启伊芙
	public static final byte TYPE_PET_ANNA   = 7;//开启安娜
	public static final byte TYPE_BREAK_LEVEL   = 8;//等级破限
	public static final byte TYPE_SUIT   = 9;//套装功能
	public static final byte TYPE_BOX   = 10;//宝箱功能
	public static final byte TYPE_STORE   = 11;//仓库功能
	public static final byte TYPE_REBORN   = 12;//死亡重生
	public static final byte TYPE_RESET_POINT   = 13;//点数重置
	public static final byte TYPE_COUNT   = 14;//计费点数量
	
	public static short total_consumer = 0;
	/**
	 * 各计费点名称
	 */
	public static final String[] SMS_NAME = {
		"游戏关卡","购买金币",
		"购买等级","双倍经验",
		"宝箱之石","精华宝石",
		"开启伊芙","开启安娜",
		"等级破限","购买套装",
		"套装宝箱","开启仓库",
		"死亡复活","点数重置"
		};
	
	/**
	 * 这个点数能不能购买一次
	 */
	public static final boolean[] isBuyOnce = {true,false,false,true,false,false,true,true,true,false,false,true,false,false};
	public static byte messageIndex = 0;
	/**
	 * 这个点数有没有购买过
	 */
	public static boolean[] isBuyLevel = new boolean[TYPE_COUNT];
	/**
	 * 各计费点的购买次数
	 */
	private static byte[] sendTimes = new byte[TYPE_COUNT];
	/**
	 * Name of the record store that saveMessageData writes and readMessageData reads; the data
	 * sits in record 1.
	 */
	private static String STR_RMS = "SJL_FEE_HD2";
	public static boolean[] giftBox  = new boolean[6];
	public static byte[] giftBoxPay = {4,10,20,30,40,50};
	
	public static  boolean[] isSendOne = new boolean[TYPE_COUNT];
	public static String msg_address = null;
	public static String msg_str = null;
	public static int curState = 0;
	public static String curShowString;
	public static boolean RunOnce = true;
	static int counter;
	private static int KEY_OK = 6; 
	private static int KEY_CANCEL = 7; 
	static int moveOffset = 0;
	public static MessageConnection msg_conn = null;
	public static boolean bInSendMsg = false;
	public static boolean showLeftButton;
	public static boolean showRightButton;
	
	/**
	 * Writes 28 map flags, 2 hero flags, the money int, three shorts and one boolean per
	 * isBuyLevel entry into record 1. If opening the existing store fails, the store is created
	 * and a 1-byte placeholder record is added, so record 1 exists before setRecord overwrites it.
	 */
	public static void saveMessageData(){
		RecordStore rs = null;
		try{
			rs = RecordStore.openRecordStore(STR_RMS, false);
		}catch(Exception e){
		}
		if (rs == null) {
			try {
				rs = RecordStore.openRecordStore(STR_RMS, true);
				byte[] newbe = new byte[1];
				newbe[0] = 0;
				rs.addRecord(newbe , 0, 1);
			} catch (Exception e) {
			}
		}
		try {
			byte[] sav;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			// A write failure is only printed, so whatever bytes were written before it are still
			// stored.
			try {
				for (int i = 0; i < 28; i++) {
					dos.writeBoolean(GameDoUI.mapopen[i]);
				}
				for (int h = 0; h < 2; h++) {
					dos.writeBoolean(GameDoUI.isopenhero[h]);
				}
				
				dos.writeInt(CGame.totalMoney);
				dos.writeShort(CGame.systemVariates[45]);
				dos.writeShort(CGame.systemVariates[53]);
				dos.writeShort(total_consumer);
				for (int j = 0; j < isBuyLevel.length; j++) {
					dos.writeBoolean(isBuyLevel[j]);
				}
			}
			catch (IOException ex1)
			{
				ex1.printStackTrace();
			}
			dos.close();
			sav = baos.toByteArray();
			// Replaces the whole record, so readMessageData must consume fields in exactly this
			// order and with these types.
			rs.setRecord(1,sav , 0, sav.length);
			rs.closeRecordStore();
			baos.close();
			
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			try {
				if (rs != null) rs.closeRecordStore();
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * Mirrors saveMessageData field by field. If the store does not exist, nothing is changed and
	 * the current in-memory defaults stay. If reading stops partway, fields read so far keep their
	 * loaded values and the rest keep their old ones.
	 */
	public static void readMessageData(){
		RecordStore rs = null;
		try{
			rs = RecordStore.openRecordStore(STR_RMS, false);
			
		}catch(Exception e){
		}
		
		if(rs != null){
			try {
				byte[] load = rs.getRecord(1);
				DataInputStream dos = new DataInputStream(new ByteArrayInputStream(load));
				for (int i = 0; i < 28; i++) {
					GameDoUI.mapopen[i]= dos.readBoolean();
				}
				
				for (int h = 0; h < 2; h++) {
					GameDoUI.isopenhero[h]= dos.readBoolean();
				}
				
				CGame.totalMoney = dos.readInt();
				
				CGame.systemVariates[45] = dos.readShort();
				CGame.systemVariates[53] = dos.readShort();
				total_consumer = dos.readShort();
				for (int j = 0; j < isBuyLevel.length; j++) {
					isBuyLevel[j] = dos.readBoolean();
				}
				
				dos.close();
				rs.closeRecordStore();
				
			} catch (Exception e) {
				try {
					rs.closeRecordStore();
				} catch (Exception e1) {
				}
			}
		}	
	
	}

	/**
	 * 構造爲一個MessageQQ對象，並初始化短信的參數
	 * @param m MIDlet
	 */
	public MessageQQ(MIDlet m) {
		// Order matters: getSMSInfo needs channel and strContents, and checkTextInfo needs price,
		// fee, strTexts, strServices and intCount, all of which readMessageInfo allocates. Because
		// readMessageInfo re-reads the arrays, building a second instance does not add the channel
		// prefix twice.
		super(); 
	
		midlet = m;
		readMessageInfo();
		getSMSInfo();
		readMessageData();
		ltChg = LTCharge.getInstance();
		checkTextInfo();
	}

	/**
	 * 這裏根據不同的計費通道來改變短信的的信息
	 */
	private void getSMSInfo() {
		// Only channels other than FLAG_QQ and FLAG_SINA get channel[0] added in front of every
		// message body. For example, a channel "AB" and a content "12" give "AB12".
		switch (CHANNEL_FLAG) {
		case FLAG_QQ:
			break;
		case FLAG_SINA:
			break;
		default:
			for (int i = 0; i < strContents.length; i++) {
				strContents[i] = channel[0] + strContents[i];
				System.out.println("strContents["+i+"] "+strContents[i]);
			}
			break;
		}
		
		
	}
	
	  /**
	   * Fills the S, N and P placeholders in each text from fee and price[0], then appends
	   * strServices[0]. The price[0] > 0 guard also keeps the division below from dividing by
	   * zero. fee and intCount must have at least as many entries as strTexts.
	   */
	  public static void checkTextInfo() {
		   
		   if(price[0] > 0){
		    for (int i = 0; i < strTexts.length; i++) {
		     if(isDoFeeMode){
		      // In this mode each charge point is one message of the full fee: for fee 4, S and P
		      // become '4' and N becomes '1'.
		      char tempc = ("" + fee[i]).charAt(0);
		      strTexts[i] = strTexts[i].replace('S', tempc);
		      int snum = 1;
		      tempc = ("" + snum).charAt(0);
		      strTexts[i] = strTexts[i].replace('N', '1');
		      intCount[i][0] = snum;
		      int p = fee[i];
		      tempc = ("" + p).charAt(0);
		      strTexts[i] = strTexts[i].replace('P', tempc);
		      intCount[i][1] = p;
		      strTexts[i] = strTexts[i]+strServices[0];
		      System.out.println("texts[" + i + "]=" + strTexts[i]);
		     }else{
		       // String.replace swaps every occurrence of the letter, and only the first digit of
		       // the number is used.
		       char tempc = ("" + fee[i]).charAt(0);
		       strTexts[i] = strTexts[i].replace('S', tempc);
		       // Example: price[0]=2 and fee[i]=6 give snum 3 and i1 2, so N becomes '3' and P
		       // becomes '2'. A fee of 1 below a price of 2 gives one message of 1.
		       int snum = fee[i] < price[0] ? 1 : fee[i] / price[0];
		       tempc = ("" + snum).charAt(0);
		       strTexts[i] = strTexts[i].replace('N', tempc);
		       intCount[i][0] = snum;
		       int i1 = fee[i] < price[0] ? fee[i] : price[0];
		       tempc = ("" + i1).charAt(0);
		       strTexts[i] = strTexts[i].replace('P', tempc);
		       intCount[i][1] = i1;
		       
		       strTexts[i] = strTexts[i]+strServices[0];
		       System.out.println("texts[" + i + "]=" + strTexts[i]);
		     }
		    }  
		   }
		  }
	/**
	 * Reads the resource in a fixed order: three UTF strings, then a sequence of count-prefixed
	 * arrays, then the channel flag. Any exception stops the read, and the fields after that point
	 * keep whatever they held before.
	 */
	private static void readMessageInfo()
	{
		DataInputStream dis = new DataInputStream(Tools.getResourceAsStream(STR_MESSAGE_FILE));
		int len=0;
		int i=0;
		try
		{
			cpid       =dis.readUTF();
			gameid     =dis.readUTF();
			// The third header string is read only to advance the stream.
			dis.readUTF();
			// The two ids must be decimal text, otherwise parseInt throws and the rest of the file
			// is skipped.
			QQinterface.CPID   = Integer.parseInt(cpid);
			QQinterface.GAMEID = Integer.parseInt(gameid);
			len        =dis.readInt();
			System.out.println("number len ="+len);
			Number     =new String[len];
			
			for(i=0;i<len;i++)
			{
				Number[i]=dis.readUTF();
				System.out.println("number="+Number[i]);
			}
			len        =dis.readInt();
			System.out.println("password len ="+len);
			PassWord   =new String[len];
			// NUM is sized by the password count, so each Number[i] up to that count must exist
			// for strDecrypt.
			NUM        =new String[len];
			for(i=0;i<len;i++)
			{
				PassWord[i]=dis.readUTF();
				System.out.println("password["+i+"] loaded");
				NUM[i]     =strDecrypt(Number[i],PassWord[i]);
				System.out.println("number["+i+"]="+NUM[i]);
			}
			len        =dis.readInt();
			System.out.println("chanel len ="+len);
			channel    =new String[len];
			for(i=0;i<len;i++)
			{
				channel[i]=dis.readUTF();
				System.out.println("chanel="+channel[i]);
			}
			len        = dis.readInt();
			strContents      = new String[len];
			System.out.println("contents len ="+len);
			for(i=0;i<len;i++)
			{
				strContents[i]=dis.readUTF();
				System.out.println("contents["+i+"]="+strContents[i]);
			}
			len        =dis.readInt();
			price      =new int[len];
			System.out.println("price len ="+len);
			for(i=0;i<len;i++)
			{
				price[i]=dis.readInt();
				System.out.println("price["+i+"]"+" = "+price[i]+" ");
			}
			len        =dis.readInt();
			fee        =new int[len]; 
			// Allocated here so checkTextInfo can fill one row per fee entry.
			intCount       =new int[fee.length][2]; 
			System.out.println("fee len ="+len);
			for(i=0;i<len;i++)
			{
				fee[i]=dis.readInt();
				System.out.println("fee["+i+"]"+" = "+fee[i]+" ");
			}
			len        =dis.readInt();
			doIndex    =new int[len];
			System.out.println("doIndex len ="+len);
			for(i=0;i<len;i++)
			{

				doIndex[i]=dis.readInt();
				System.out.println("doIndex["+i+"]"+" = "+doIndex[i]+" ");
			}
			int len_kkk;
			len        =dis.readInt();
			boolValid  =new boolean[len];
			System.out.println("boolValid len = "+len);
			for(i=0;i<len;i++)
			{
				boolValid[i]=dis.readBoolean();
				System.out.println("VALID["+i+"]="+boolValid[i]);
			}
			len        =dis.readInt();
			// Three nested levels, each preceded by its own int count: outer entries, then rows,
			// then the ints of each row.
			intResult      =new int[len][][];
			System.out.println("RESULT len ="+len);
			for(i=0;i<len;i++)
			{
				len_kkk=dis.readInt();
				intResult[i]=new int[len_kkk][];
				for (int j=0; j<intResult[i].length; j++) {
					intResult[i][j] =new int[dis.readInt()];
					for (int k=0; k<intResult[i][j].length; k++) {
						intResult[i][j][k] = dis.readInt();
						System.out.print("RESULT["+i+"]"+"["+j+"]"+"["+k+"] ="+intResult[i][j][k]);
					}
				}
				System.out.println();
			}
			len        =dis.readInt();
			strServices      =new String[len];
			System.out.println("strServices len ="+len);
			for(i=0;i<len;i++)
			{
				strServices[i]=dis.readUTF();
				System.out.println("strServices["+i+"]="+strServices[i]);
			}
			len        =dis.readInt();
			strUpdate      =new String[len];
			System.out.println("strUpdate len ="+len);
			for(i=0;i<len;i++)
			{
				strUpdate[i]=dis.readUTF();
				System.out.println("strUpdate["+i+"]="+strUpdate[i]);
			}
			len        =dis.readInt();
			strTexts       =new String[len];
			System.out.println("texts len ="+len);
			for(i=0;i<len;i++)
			{
				strTexts[i]=dis.readUTF();
				System.out.println("strTexts["+i+"]="+strTexts[i]);
			}
			len        =dis.readInt();
			SMS_SUCC_INTRO =new String[len];
			System.out.println("successInfo len ="+len);
			for(i=0;i<len;i++){
				SMS_SUCC_INTRO[i]=dis.readUTF();
				System.out.println("successInfo["+i+"]="+SMS_SUCC_INTRO[i]);
			}
			
			len        =dis.readInt();
			strRecommand     =new String[len];
			System.out.println("strRecommand len ="+len);
			for(i=0;i<len;i++)
			{
				strRecommand[i]=dis.readUTF();
				System.out.println("strRecommand["+i+"]="+strRecommand[i]);
				// An entry starting with '#' is treated as absent and stored as null, which
				// platformRequest(int) checks for.
				if (strRecommand[i].charAt(0) == '#')
					strRecommand[i] = null;
			}
			
			// Fixed positions: entries 1 and 3 become the two link URLs, so the list needs at
			// least four entries.
			URL_1 = strRecommand[1];
			URL_2 = strRecommand[3];

			CHANNEL_FLAG = dis.readInt();
					  
			System.out.println("CHANNEL_FLAG=======" + CHANNEL_FLAG);
			dis.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
	}
	
	

	/**
	 * 文字解密
	 *
	 */
	private final static String strDecrypt(String _text, String _password)
	{

		// 转换为字符数组
		byte [] bytes = _text.getBytes();
		// Each text byte is XORed with every password byte in turn, which equals one XOR with all
		// password bytes combined. For password bytes 0x01 and 0x03 the combined key is 0x02, so
		// byte 0x41 becomes 0x43. Running it again with the same password restores the input.
		byte [] passBytes = _password.getBytes();

		// 解密过程
		for(int i=0; i < bytes.length; i++)
			for(int j=0; j < passBytes.length; j++)
				bytes[i] = (byte)(passBytes[j] ^ bytes[i]);

		// 返回字符串
		return new String(bytes);
	}
	
	static final byte m_t = TYPE_BOX;
	
	/**
	 * sendSMSMessage returns its number argument on success and "false" on failure. The result is
	 * compared with a fresh decode of entry 0, which equals NUM[0], so pass is true only when the
	 * send returned normally.
	 */
	public static boolean isMessagePass(int index) {
		boolean pass;
		try {
			pass = true;
			switch (CHANNEL_FLAG) {           
			case FLAG_QQ:
				if (!sendSMSMessage(NUM[0], strContents[index]).equals(strDecrypt(Number[0], PassWord[0]))) {
					pass = false;
				}
				break;
			default:
				if (!sendSMSMessage(NUM[0], strContents[index]).equals(strDecrypt(Number[0], PassWord[0]))) {
					pass = false;
				}
				break;
			}
		} catch (Exception ex) {
			pass = false;
		}
		return pass;
	}

	/**
	 * 发送短信 
	 * @param _number    号码
	 * @param _message    内容 
	 * @return 成功时返回号码，失败时返回"false"
	 */
	private static String sendSMSMessage(String _number, String _message) {
		try {
			// The 100 ms pause runs before every send attempt.
			Thread.sleep(100);
			TextMessage msg = null; 
			switch (CHANNEL_FLAG) {
			case FLAG_QQ:
				break;
			default:
				msg_conn = (MessageConnection)Connector.open(_number);
				msg_address = _number;
				msg = (TextMessage)msg_conn.newMessage(MessageConnection.TEXT_MESSAGE);
				msg.setPayloadText(_message);
				break;
			}
			msg_conn.send(msg);
			msg_conn.close();
		} catch (Exception e) {
			e.printStackTrace();
			_number = "false";
			try {
				if (msg_conn != null) msg_conn.close();
			} catch (Exception e1) {
			}
		}
		
		return _number;
	}
	
	/**
	 * Opens the recommendation link at httpId through the platform. A null array, a null entry, a
	 * '#' entry, an out-of-range index or a platform exception all end quietly.
	 */
	public static void platformRequest(int httpId) {
		try {
			if (strRecommand != null&&strRecommand[httpId] !=null &&!strRecommand[httpId].startsWith("#")){
				CMIDlet.midlet.platformRequest(strRecommand[httpId]);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Waits 200 ms before and after the platform request, then clears key state so keys pressed
	 * meanwhile are not acted on later.
	 */
	public static void platformRequest(String url, boolean bAddPhoneInfo) {
		if (url == null  ||  "".equals(url))
			return; 
		// 需附加手机信息时不拼接地址，str 保持为 null
		String str = null;        
		try {
			Thread.sleep(200);
			if (!bAddPhoneInfo)
				str = url;
			CMIDlet.midlet.platformRequest(str);                                        
			Thread.sleep(200);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		Key.initKey();
	}
	
	/**
	 * 进入消息框
	 */
	public static void into_Message(byte type) {
		// messageIndex selects the charge point for key_Message, sendSuccessLogic,
		// sendMessageCancel and the texts, so it must be set before any of them run.
		messageIndex = type;
		
		Key.initKey();
		Key.m_fastCurrentKey =0;
		counter = 0;
		// Re-arms key_Message so the next charge can start exactly once.
		RunOnce = true;
		result = false;
		setState(0, strTexts[messageIndex], true, true);
		// An invalid charge point still sets the prompt text, but the game state is left
		// unchanged.
		if(!boolValid[messageIndex]){
			return;
		}
		
		// Both branches enter game state 19; only repeatable points also reset their purchase
		// counter.
		if(isBuyOnce[messageIndex]){
			CGame.setState((byte)19);
		}else {
			sendTimes[messageIndex] = 0;
			CGame.setState((byte)19);
		}
		SoundManager.stopAllSound();
	}
	/**
	 * 发送希望的信息状态 <br>
	 * 分了是否提示显示确认状态<br>
	 * showLeftSoft 是否显示左软键<br>
	 * showRightSoft 是否显示右软键<br>
	 */
	public static void setState(int newState, String showstr, boolean showLeftSoft, boolean showRightSoft) {
		curState = newState;
		
		// A null text keeps the previous prompt and changes only the soft-key flags.
		if (showstr != null) {
			curShowString = null;
			curShowString = showstr;
		}
		showLeftButton = showLeftSoft;
		showRightButton = showRightSoft;
	}

	static int time;
	public static final int SEND_SMS_MIN_TIME = 150;
	/**键值*/
	public static int keyCode =0;
	public static void setKeyCode(int key){
		// The absolute value turns negative soft-key codes into positive ones.
		keyCode = Math.abs(key);
		Key.initKey();
	}
	
	static boolean result = false;
	
	public static int sendstate = 0;
	public static final int STATE_BEFORE_SEND   =  0;
	public static final int STATE_SENDING       =  1;
	public static final int STATE_SEND_SUC      =  2;
	public static final int STATE_SEND_FAIL     =  3;
	public static final int STATE_SEND_NEXT     =  4;
	public static final int STATE_SEND_CONFIRM  =  5;
	/**
	 * Maps messageIndex to the charge code passed to startCharge; for example, type 1 (money)
	 * sends code 2, and types 11 and 12 both send code 12.
	 */
	public static int[]  message_index = {1,2,3,4,5,6,7,8,9,10,11,12,12};  //计费点代号
	
	public static LTCharge ltChg;
	/**
	 * Starts the charge for the current messageIndex only on the first call after into_Message,
	 * because RunOnce is cleared right after.
	 */
	public static void key_Message() {
	
		if (RunOnce) {
			CGame.ckout.startCharge(message_index[messageIndex]);
			RunOnce = false; 
		}
	}
	/**
	 * 是否套装点数成功
	 */
	public static boolean issuitsuc = false;
	/**
	 * 是否套装点数失败
	 */
	public static boolean issuitfail =false;
	/**
	 * Pays for the current suit with GameDoUI.zuanshinum instead of a message: with 30 on hand and
	 * a price of 20, 10 is left, the point is marked bought and the grant is saved. Otherwise the
	 * fail flag drives draw_Message1 and the cancel path runs.
	 */
	public static void key_Message2() {
		if (GameDoUI.zuanshinum >= GameDoUI.suitprice[GameDoUI.suitIndex]) {
			GameDoUI.zuanshinum -= GameDoUI.suitprice[GameDoUI.suitIndex];
			isBuyLevel[messageIndex] = true;
			issuitsuc = true;
			sendSuccessLogic();
			saveMessageData();
		} else {
			issuitfail =true;
			sendMessageCancel();
		}
	}

	/**
	 * Draws the result prompt, and on success applies each pending CGame purchase flag once,
	 * clears it and saves. sendstate 1 means success and -1 means failure; failure clears all
	 * pending flags so nothing is granted later.
	 */
	public static void draw_Message(Graphics g) {
		
		if (sendstate == 1) {

			UIUtil.promptString(g, "亲，购买成功");
			if(CGame.isBuyGame){
				CGame.isBuyGame =false;
				isBuyLevel[0] = true;
				CGame.systemVariates[53] = 1;
				saveMessageData();
			}
			if(CGame.isBuyyifu){
				CGame.isBuyyifu = false;
				// systemVariates[45] acts as two bits: this purchase sets 1, the other pet sets 2,
				// and owning both gives 3.
				if(CGame.systemVariates[45] == 0){
					CGame.systemVariates[45] = 1;
				}else if(CGame.systemVariates[45] ==2){
					CGame.systemVariates[45] = 3;
				}
				saveMessageData();
			}
			if(CGame.isBuyanna){
				CGame.isBuyanna = false;
				if(CGame.systemVariates[45] == 0){
					CGame.systemVariates[45] = 2;
				}else if(CGame.systemVariates[45] ==1){
					CGame.systemVariates[45] = 3;
				}
				saveMessageData();
			}
			if(CGame.isBuyshuangbei){
				CGame.isBuyshuangbei = false;
				isBuyLevel[3] = true;
				saveMessageData();
			}
			
			if(CGame.isBuydengjishangxian){
				CGame.isBuydengjishangxian = false;
				isBuyLevel[8] = true;
				saveMessageData();
			}
		}else if(sendstate ==-1){
			UIUtil.promptString(g,"亲，购买失败");
			CGame.isBuyshuangbei = false;
			CGame.isBuydengjishangxian = false;
			CGame.isBuyanna = false;
			CGame.isBuyGame =false;
			CGame.isBuyyifu = false;
		}
	
	}
	/**
	 * Shows the outcome of key_Message2; success is checked first, so it wins if both flags are
	 * set.
	 */
	public static void draw_Message1(Graphics g) {
		if (issuitsuc) {
			GameDoUI.drawFrame(g, 31);
			UIdata.drawTxt(g, "功能购买：", 31, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "功能已购买，消费 "+GameDoUI.suitprice[GameDoUI.suitIndex], 31, 4, 20, 0xffffff, -1, 0);
			
		}
		else if (issuitfail) {
			GameDoUI.drawFrame(g, 32);
			UIdata.drawTxt(g, "功能购买：", 32, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "开启本功能需 "+GameDoUI.suitprice[GameDoUI.suitIndex], 32, 4, 20, 0xffffff, -1, 0);
			
		} 
	}
	
	
	/**
	 * Touches inside blocks 4 and 5 of frame 20 are sent as the OK and cancel key codes.
	 */
	public static void pointMessage(CGame ctrl, int x, int y) {
		if(UIUtil.isPointerInBlock(20, 4, x, y)){
			ctrl.keyPressed(KEY_OK);
		}else if(UIUtil.isPointerInBlock(20, 5, x, y)){
			ctrl.keyPressed(KEY_CANCEL);
		}
	}
	/**
	 * 发送成功后的逻辑
	 */
	public static void sendSuccessLogic() {
		if (CGame.gameState == 2) {	
		}
		// Each case grants the item for messageIndex and returns to the previous state. Cases 9,
		// 10 and 11 return before saveMessageData and Key.initKey.
		switch (messageIndex) {
		case 0:	
			CGame.setState(CGame.preState);
			break;
		case 1:
			CGame.curHero.addMoney(10000);
			CGame.setState(CGame.preState);
			break;
		case 2:
			CGame.curHero.LevelUp(5);
			CGame.setState(CGame.preState);
			break;
		case 3:
			CGame.setState(CGame.preState);
			break;
		case 4: {
			// Adds 5 of goods id 39 for the box stone point; the elite stone point below does the
			// same with id 38.
			CGoods item = CGoods.createGoods((short)0, (short)39, new int[]{0,0,0});
			CGame.curHero.addItem(item, 5, false);
			CGame.setState(CGame.preState);
			break;
		}
		case 5: {
			CGoods item = CGoods.createGoods((short)0, (short)38, new int[]{0,0,0});
			CGame.curHero.addItem(item, 5, false);
			CGame.setState(CGame.preState);
			break;
		}
		case 6:
			if(CGame.isScriptUI){
				CGame.setState((byte)8);
				CGame.isScriptUI = false;
			}
			CGame.setState(CGame.preState);
			break;
		case 7:
			if(CGame.isScriptUI){
				CGame.setState((byte)8);
				CGame.isScriptUI = false;
			}
			CGame.setState(CGame.preState);
			break;
		case 8:
			CGame.setState(CGame.preState);
			break;
		case 9:
		case 10:
			// 套装与宝箱在此直接返回，不再存档
			switch (GameDoUI.suitIndex) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5: {
				CGoods[] gs = new CGoods[4];
				gs[0] = CGoods.createGoods((short)1, (short)GameDoUI.suitId[GameDoUI.suitIndex], new int[]{0,0,0});
				gs[1] = CGoods.createGoods((short)1, (short)(GameDoUI.suitId[GameDoUI.suitIndex]+1), new int[]{0,0,0});
				gs[2] = CGoods.createGoods((short)1, (short)(GameDoUI.suitId[GameDoUI.suitIndex]+2), new int[]{0,0,0});
				gs[3] = CGoods.createGoods((short)1, (short)(GameDoUI.suitId[GameDoUI.suitIndex]+3), new int[]{0,0,0});
				for(int i =0;i<gs.length;i++){
					gs[i].property[13] = 1;
					CGame.curHero.addAEquip(gs[i], false, null);
				}
				CGame.setState((byte)17);
				GameDoUI.setCurrent(28);
				Key.initKey();
				return;
			}
			case 6: {
				CGoods box = CGoods.createGoods((short)0, (short)37, new int[]{0,0,0});
				CGame.curHero.addItem(box, 5, false);
				CGame.setState((byte)17);
				GameDoUI.setCurrent(29);
				Key.initKey();
				return;
			}
			default:
				return;
			}
		case 11:
			isBuyLevel[messageIndex] = true;
			if(CGame.isScriptUI){
				CGame.setState((byte)8);
				CGame.isScriptUI = false;
			}
			return;
		case 12:
			// 复活：无敌时间、回满HP/MP并回到游戏
			CGame.curHero.wudiTime = 120;
			CGame.curHero.clearFlag(8192);
			CGame.curHero.setFlag(16);
			CGame.curHero.setFlag(8);
			CGame.curHero.property[2] = CGame.curHero.property[3];
			CGame.curHero.property[4] = CGame.curHero.property[5];
			CGame.curHero.addMoney(10000);
			CGame.curHero.setState((short)0);
			CGame.setState((byte)4);
			break;
		case 13: {
			// 重置属性点与技能点
			int point = CGame.heros[0].property[34]-10;
			CGame.heros[0].property[34] =10;
			CGame.heros[0].property[6]-=point;
			CGame.heros[0].property[38]+=point;
			point = CGame.heros[0].property[35]-10;
			CGame.heros[0].property[35] =10;
			CGame.heros[0].property[7]-=point/2;
			CGame.heros[0].property[39]-=point/4;
			CGame.heros[0].property[38]+=point;
			point = CGame.heros[0].property[36]-10;
			CGame.heros[0].property[36] =10;
			CGame.heros[0].property[3]-=5*point;
			CGame.heros[0].property[5]-=5*point;
			CGame.heros[0].property[38]+=point;
			point = CGame.heros[0].property[37]-10;
			CGame.heros[0].property[37] =10;
			CGame.heros[0].property[8] -=point/5;
			CGame.heros[0].property[38]+=point;
			Skill[] skills = CGame.curHero.skills;
			// Each learned skill is cleared and closed, and its price is added back to
			// property[11]. Null or unlearned slots are skipped.
			for(int i =0;i<skills.length;i++){
				if(skills[i] == null || !skills[i].hasLearn()){
					continue;
				}
				skills[i].clear();
				skills[i].close();
				CGame.heros[0].property[11]+=skills[i].getPrice();
			}
			break;
		}
		default:
			break;
		}
		saveMessageData();
		Key.initKey();
		
	}
	
	/**
	 * Returns to the screen the purchase came from, without granting anything. Index 0 goes to
	 * state 2 instead of the previous state. Suit and box go back to UI 28 or 29, and the revive
	 * point goes to state 78 on a PK map or to UI 24 otherwise.
	 */
	public static void sendMessageCancel() {
		if (CGame.gameState == 2) {
		}
		Key.initKey();
		
		switch (messageIndex) {
		case 0:
			CGame.setState((byte)2);
			break;
		case 1:
			CGame.setState(CGame.preState);
			break;
		case 2:
			CGame.setState(CGame.preState);
			break;
		case 3:
			CGame.setState(CGame.preState);
			break;
		case 4:
			CGame.setState(CGame.preState);
			break;
		case 5:
			// Declining the elite stone point sets useQuintessenceStone before returning.
			GameDoUI.useQuintessenceStone = true;
			CGame.setState(CGame.preState);
			break;
		case 6:
			if(CGame.isScriptUI){
				CGame.setState((byte)8);
				CGame.isScriptUI = false;
			}
			CGame.setState(CGame.preState);
			break;
		case 7:
			if(CGame.isScriptUI){
				CGame.setState((byte)8);
				CGame.isScriptUI = false;
			}
			CGame.setState(CGame.preState);
			break;
		case 8:
			CGame.setState(CGame.preState);
			break;
		case 9:
			CGame.setState((byte)17);
			GameDoUI.setCurrent(28);
			break;
		case 10:
			CGame.setState((byte)17);
			GameDoUI.setCurrent(29);
			break;
		case 11:
			if(CGame.isScriptUI){
				CGame.setState((byte)8);
				CGame.isScriptUI = false;
			}
			break;
		case 12:
			if(CGame.isPKMap){
				CGame.setState((byte)78);
			}else{
				CGame.setState((byte)17);
				GameDoUI.setCurrent(24);
			}
			break;
		default:
			break;
		}
	}
	
}
