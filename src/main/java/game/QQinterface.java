/*
 * Connects the game to the MBoxClient platform service for uploads, rankings and opponent data.
 * init() builds the single listener instance and the client, and must run before any method that
 * uses mBox. uploadScore and qq_getOppUserInfoRemote send requests. The platform answers through
 * notify(), which sets the static flags and tip text that CGame reads.
 */
package game;

import com.tencent.mbox.MBoxClient;
import com.tencent.mbox.cp.InfoListener;
import com.tencent.mbox.cp.OppUserInfo;
import com.tencent.mbox.cp.PlayerInfo;
import com.tencent.mbox.cp.ResponseInfo;

import javax.microedition.lcdui.Display;

public class QQinterface implements InfoListener{

	public static byte topListMaxNum = 10;							//排行榜最大记录数
	public static String[] topListData = null;

	private QQinterface(){}

	public static void init(){
		// Holds name/value pairs, so it needs twice the record count: a name at index 2k and its
		// value at 2k+1.
		topListData = new String[topListMaxNum*2];
		instance = new QQinterface();
		// The listener passed here is instance, so platform callbacks arrive in notify().
		mBox = new MBoxClient(CMIDlet.midlet, Display.getDisplay(CMIDlet.midlet), CMIDlet.display , instance
    			, 400, 240, -6, -7, GAMEID, CPID, " ");

 	}

	// 每条记录格式为 "名称|数值|#|"
	public static final void parseTopListInfo(String cmds){
		int startIdx = 0;
		byte startIdx_1 = 0;
		// Clears old entries first, so slots past the last parsed record stay null.
		for(int i=0;i<topListData.length;i++){
			topListData[i] = null;
		}
		// Example: "A|5|#|B|7|#|" gives {"A","5","B","7",null,...}; any trailing text without a
		// "|#|" terminator is ignored.
		while( startIdx < cmds.length() ){
			int end = cmds.indexOf("|#|", startIdx);
			if( end == -1 )
				break;
			// The name runs up to the first '|' after startIdx, and the value runs from there to
			// the terminator.
			topListData[startIdx_1*2] = cmds.substring(startIdx, cmds.indexOf('|', startIdx));
			topListData[startIdx_1*2+1] = cmds.substring(cmds.indexOf('|', startIdx)+1, end);
			// Skips the three characters of "|#|".
			startIdx = end + 3;
			startIdx_1 ++;
		}
	}

	public static final void uploadScore(int score,String uppid, int oppScore, int winner, String dataKey,String extInfo){
		CGame.showPause = true;
        StringBuffer  sbf = new StringBuffer();
        // Extra data is a series of hero fields, each followed by '|'.
        sbf.append(CGame.curHero.baseInfo[6]).append("|").append(CGame.curHero.property[0]).append("|")
        	.append(CGame.curHero.property[6]).append("|").append(CGame.curHero.property[7]).append("|")
        	.append(CGame.curHero.property[3]).append("|").append(CGame.curHero.property[34]).append("|")
        	.append(CGame.curHero.property[35]).append("|").append(CGame.curHero.property[36]).append("|")
        	.append(CGame.curHero.property[37]).append("|").append(CGame.curHero.property[39]).append("|")
        	.append(CGame.curHero.equipsPart[0][0]).append("|").append(CGame.curHero.equipsPart[1][0]).append("|")
        	.append(CGame.curHero.equipsPart[2][0]).append("|").append(CGame.curHero.equipsPart[3][0]).append("|")
        	.append(CGame.curHero.equipsPart[4][0]).append("|").append(CGame.curHero.equipsPart[4][1]).append("|");
        
        // Writes the suit count before the suit entries, or 0 when there is no suit data, so a
        // reader knows how many fields follow.
        if(CGame.curHero.suitInfo==null){
 			sbf.append("0").append("|");
 		}else{
 			sbf.append(CGame.curHero.suitInfo.length+"").append("|");
 			for(int i=0;i<CGame.curHero.suitInfo.length;i++){
 				sbf.append(CGame.curHero.suitInfo[i]+"").append("|");
 			}
 		}
 		String tmpExtraData=sbf.toString();
		mBox.uploadUserData(score, uppid, oppScore, winner, dataKey, tmpExtraData, extInfo);
 	}

	public static QQinterface instance = null;

	public static void EnterPage(int page){ //进入页面 
		mBox.startMBox(2, page);
	}
	
	public static MBoxClient mBox = null;

	public static void getRankData(byte rankType){   //获取排行
		
	}
	
	 public static PlayerInfo []Players ;
	 public static void qq_GetPlayerInfo(){
		 
		 
	 }
	 public static boolean bResponseRequest = false;
	 public static final byte NOTIFY_RANK = 0; //排行事件通知处理
	 public static final byte NOTIFY_UPLOAD = 1; //上传事件通知处理
	 public static byte notifyInfoType = -1;

	 public static final byte Rank_near = 2 ; //附近人

	 public static OppUserInfo  curOppInfo;
	public static boolean checkOPPOver = false;
	 public static void qq_getOppUserInfoRemote(){
		 // Reset here and set again in notify() type 8, so callers can poll it to know when
		 // curOppInfo is ready.
		 checkOPPOver = false;
		 mBox.requestData(1002);
	 }
	 
	public static int  CPID = 140;  //cp号
	public static int GAMEID = 104;  //游戏号
    

	public InfoListener infoListener = this;

	/**
	 * For type 3, code 0 uses the server message, -1 uses fixed failure text, and other codes
	 * leave the tip null. bResponseRequest is set for every notify type.
	 */
	public void notify(int notifyType, ResponseInfo data) {
		String notifyResult = null;
    	switch (notifyType) {
		case 3: // 上传数据反馈
			int code = data.getCode();
			if(code==0){
				notifyResult = data.getMessage();
			}else if(code==-1){
				notifyResult = "上传失败";
			}
			break;
		case 8: // 对手数据反馈
			curOppInfo = mBox.getOppUserInfo();
			checkOPPOver = true;
			break;
		default:
			break;
		}
		
		bResponseRequest = true;
		// The tip is shown only when CGame.showUPloadInfo was set, and clearing the flag limits it
		// to one tip per request.
		if(CGame.showUPloadInfo){
			CGame.useFontLib = false;
			CGame.isShowTip = true ;
			CGame.tipToShow = notifyResult;
			CGame.showUPloadInfo=false;
		}
	}
 
}
