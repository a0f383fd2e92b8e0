/*
 * Holds the game's fixed player-facing text as public static fields of a single class with no
 * methods and no logic. Most fields are final strings, some written as Unicode escapes and some as
 * plain Chinese literals. Arrays group related messages so that one index picks one entry:
 * achievements, help tips, map names, stone upgrade lines, shop actions, gift tiers and companion
 * talent levels. PRE_TASK_INTRO, PRE_TASK_AWARD, suitSucName and petSkillDesc lack final. Because
 * they are shared static state, any code can reassign them and every later reader sees the new
 * value.
 */
package game;

/**
 * Final static String fields set from constant expressions are compile-time constants, so Java
 * copies their values into each class that reads them. After changing one of those values,
 * recompile every user of it, not just this class. The array fields are not inlined this way.
 * Their references are final, but their elements can still be overwritten at runtime.
 */
public class INFO {
	// ===========初始数据================

	public static final String STR_EXIT = "\u662F\u5426\u9000\u51FA\u6E38\u620F?";
	public static final String noname = "\u672A\u547D\u540D";// "未命名";

	public static final String lev = "\u7B49\u7EA7";// "等级";
	/**
	 * The trailing space after '+' keeps an appended number apart from the label, e.g. att + 30
	 * yields the label followed by " 30".
	 */
	public static final String att = "\u653B\u51FB+ ";// "攻击+ ";
	public static final String kuaiji = "\u8BBE\u7F6E\u5FEB\u6377\u952E\u6210\u529F!";// "设置快捷键成功!";
	public static final String lianji = "\u8FDE\u51FB";// "连击";
	/**
	 * Starts with "& " rather than with the text itself, so it is written to follow other text
	 * rather than open a string.
	 */
	public static final String kaiqi2 = "& \u5E76\u4E14,\u6240\u6709\u5C5E\u6027\u989D\u5916\u52A0\u6210";// "& 并且,所有属性额外加成";

	/**
	 * SMS_NAME1 to SMS_NAME14 are fourteen separate names numbered from 1. Several share their
	 * text with other fields, but each is its own field, so editing one never changes the other.
	 */
	public static final String SMS_NAME1 = "\u6E38\u620F\u5173\u5361";// "游戏关卡";
	public static final String SMS_NAME2 = "\u8D2D\u4E70\u91D1\u5E01";// "购买金币";
	public static final String SMS_NAME3 = "\u8D2D\u4E70\u7B49\u7EA7";// "购买等级";
	public static final String SMS_NAME4 = "\u53CC\u500D\u7ECF\u9A8C";// "双倍经验";
	/**
	 * Holds the same characters as STONE_TYPE[5]. The escapes differ only in hex letter case, and
	 * Java treats both spellings as the same character.
	 */
	public static final String SMS_NAME5 = "\u5B9D\u7BB1\u4E4B\u77F3";// "宝箱之石";
	public static final String SMS_NAME6 = "\u7CBE\u534E\u5B9D\u77F3";// "精华宝石";
	public static final String SMS_NAME7 = "\u5F00\u542F\u4F0A\u8299";// "开启伊芙";
	public static final String SMS_NAME8 = "\u5F00\u542F\u5B89\u5A1C";// "开启安娜";
	public static final String SMS_NAME9 = "\u7B49\u7EA7\u7834\u9650";// "等级破限";
	public static final String SMS_NAME10 = "\u8D2D\u4E70\u5957\u88C5";// "购买套装";
	/**
	 * Holds exactly the same escapes as taozhuan17.
	 */
	public static final String SMS_NAME11 = "\u5957\u88C5\u5B9D\u7BB1";// "套装宝箱";
	public static final String SMS_NAME12 = "\u5F00\u542F\u4ED3\u5E93";// "开启仓库";
	public static final String SMS_NAME13 = "\u6B7B\u4EA1\u590D\u6D3B";// "死亡复活";
	public static final String SMS_NAME14 = "\u70B9\u6570\u91CD\u7F6E";// "点数重置";

	/**
	 * MP and MAXMP hold the stamina wording shown in their comments. The "MP" field names do not
	 * match the text they store.
	 */
	public static final String HP = "\u751F\u547D\u503C";// "生命值";
	public static final String MAXHP = "\u6700\u5927\u751F\u547D\u503C";// "最大生命值";
	public static final String MP = "\u4F53\u529B\u503C";// "体力值";
	public static final String MAXMP = "\u6700\u5927\u4F53\u529B\u503C";// "最大体力值";
	/**
	 * These differ from MAXHP and MAXMP only by the trailing '+'. The plus-suffixed fields in this
	 * block are prefixes written so that a number can be appended.
	 */
	public static final String MAXhp = "\u6700\u5927\u751F\u547D\u503C+";// "最大生命值+";
	public static final String MAXmp = "\u6700\u5927\u4F53\u529B\u503C+";// "最大体力值+";
	/**
	 * The leading "" makes every '+' here string concatenation. Without it, the three char
	 * literals would be added together as int code values. The whole expression is still a
	 * compile-time constant.
	 */
	public static final String sbi = ""+'\u56DE'+'\u907F'+'\u503C';// "回避值";
	/**
	 * Example: lev1 + 5 gives "等级+5", and exp1 + 120 gives "经验值+120".
	 */
	public static final String lev1 = "\u7B49\u7EA7+";// "等级+";
	public static final String exp1 = "\u7ECF\u9A8C\u503C+";// "经验值+";
	public static final String HP1 = "\u751F\u547D\u503C+";// "生命值+";
	public static final String MP1 = "\u4F53\u529B\u503C+";// "体力值+";
	public static final String ATT = "\u653B\u51FB\u529B";// "攻击力";
	public static final String DEF = "\u9632\u5FA1\u529B";// "防御力";
	public static final String addATT = "\u653b\u51fb\u52a0\u6210";
	public static final String addDEF = "\u9632\u5fa1\u529b\u52a0\u6210";
	public static final String ztDEF = "\u6574\u4f53\u9632\u5fa1\u529b";
	public static final String strength = "\u529b\u91cf";
	public static final String jinzhon = "\u7cbe\u51c6";
	/**
	 * A complete confirmation sentence ending in a question mark, stored as one field.
	 */
	public static final String candropgood = "\u662F\u5426\u786E\u8BA4\u4E22\u5F03\u8BE5\u7269\u54C1?";// "是否确认丢弃该物品?";
	public static final String good = "\u8be5\u7269\u54c1?";
	public static final String qr = "\u662f\u5426\u786e\u8ba4";
	public static final String back = "\u8FD4\u56DE";// "返回";
	public static final String fouhou1 = "\u590D\u6D3B\u65B9\u5F0F";// "复活方式";
	public static final String fouhou2 = "\u539F\u5730\u590D\u6D3B";// "原地复活";
	/**
	 * The 30% figure exists only as text in this label. Nothing in this class computes that
	 * deduction.
	 */
	public static final String fouhou3 = "\u56de\u4e3b\u57ce(\u91d1\u94b1\u7ecf\u9a8c-30%)";// "回主城(金钱经验-30%)";
	public static final String zuiup = "\u6700\u4E0A\u9636"; // "最上阶";
	public static final String up = "\u4e0a\u9636";
	public static final String mid = "\u4e2d\u9636";
	public static final String down = "\u4e0b\u9636";
	public static final String jinbi = "\u91D1\u5E01";// "金币";
	public static final String money = "\u91d1\u94b1+";
	public static final String get = "\u83b7\u53d6";

	/**
	 * hero1 pairs with hero1info and hero2 with hero2info by their numeric suffix.
	 */
	public static final String hero1 = "\u5251\u5ba2";
	public static final String hero1info = "\u521d\u7ea7\u5411\u8fd1\u6218\u804c\u4e1a,\u64cd\u7eb5\u591a\u628a\u5229\u5203\u77ac\u95f4\u6495\u88c2\u654c\u4eba,\u62e5\u6709\u77ac\u95ea\u7b49\u653b\u5b88\u517c\u5907\u7684\u6280\u80fd,\u5373\u4f7f\u843d\u4e8e\u654c\u4eba\u5305\u56f4\u4e4b\u4e2d\u4e5f\u6709\u4eba\u6e38\u5203\u6709\u4f59";
	public static final String hero2 = "\u67aa\u6597\u58eb";
	public static final String hero2info = "\u4e2d\u9ad8\u7ea7\u5411\u8fdc\u7a0b\u804c\u4e1a,\u4ee5\u67aa\u68b0\u4f5c\u4e3a\u4e3b\u8981\u6b66\u5668\u8fdb\u884c\u8fdc\u7a0b\u6218,\u867d\u7136\u4e5f\u6709\u8fd1\u8ddd\u79bb\u7684\u811a\u8e22\u6280\u80fd,\u4f46\u8fdc\u8ddd\u79bb\u8fdb\u653b\u4e3a\u4ed6\u4eec\u9009\u62e9\u7684\u4e3b\u8981\u65b9\u5f0f,\u5584\u4e8e\u8bbe\u7f6e\u9677\u9631\u53ec\u5524\u7b49\u6280\u80fd";
	public static final String storyInfo_1 = "\u56db\u5e74\u7684\u5b89\u5b81\u65f6\u5149\u8f6c\u77ac\u5373\u901d\uff0c\u56db\u5e74\u540e\u7ef4\u514b\u591a\u4e00\u884c\u4eba\u6536\u5230\u5173\u4e8e\u795e\u79d8\u5b9d\u85cf\u7684\u4fe1\u51fd\uff0c\u4e3a\u4e86\u8363\u8000\u548c\u8d22\u5bcc\uff0c\u4ed6\u4eec\u518d\u6b21\u8e0f\u4e0a\u65c5\u884c\u3002";

	/**
	 * Holds 26 entries, indexes 0 to 25, each shaped "title|description||reward". Calling
	 * split("\\|") on entry 0 gives four parts: "初识海盗", the description, an empty string, and
	 * "金钱奖励1500". The double bar is what creates the empty third part, so keep both bars when
	 * editing. The entries are grouped: play time (0–3), money (4–6), combo count (7–10), suits
	 * (11–17), difficulty clears (18–20) and chapters (21–25).
	 */
	public static final String[] ACHIEVEMENT_DESC = { "初识海盗|存档游戏时间累积达到30分钟,金钱奖励1500||金钱奖励1500",
			"小有研究|存档游戏时间累积达到3个小时,金钱奖励5000||金钱奖励5000",
			"痴迷沉醉|存档游戏时间累计达到10个小时,金钱奖励8000||金钱奖励8000",
			"玩转海盗|存档游戏时间累计达到20个小时,金钱奖励15000||金钱奖励15000",
			"小有富余|金钱达到10万以上,防御增加25点||防御增加25点", "百万富翁|金钱达到100万以上,防御增加50点||防御增加50点",
			"富可敌国|金钱达到500万以上,防御增加100点||防御增加100点", "学艺小成|连击数达到80以上,增加10点攻击力||增加10点攻击力",
			"武艺精湛|连击数达到200以上,增加20点攻击力||增加20点攻击力",
			"连击之王|连击数达到500以上,增加40点攻击力||增加40点攻击力",
			"神之境界|连击数达到1000以上,增加80点攻击力||增加80点攻击力",
			"幸运女神|集齐幸运套装一套,奖励金钱2000||奖励金钱2000", "皮糙肉厚|集齐不死套装一套,奖励金钱4000||奖励金钱4000",
			"战争之神|集齐战神套装一套,奖励金钱6000||奖励金钱6000", "海王加护|集齐海王套装一套,奖励金钱10000||奖励金钱10000",
			"暗黑之力|集齐暗黑套装一套,奖励金钱15000||奖励金钱15000", "幽龙之魂|集齐幽龙套装一套,奖励金钱20000||奖励金钱20000",
			"形象大使|集齐所有套装,奖励金钱50000||奖励金钱50000", "小小海盗|通关通关所有场景的普通难度,奖励金钱10000||奖励金钱10000",
			"无畏艰巨|通关通关所有场景的困难难度,奖励金钱20000||奖励金钱20000",
			"海盗之王|通关通关所有场景的专家难度,奖励金钱40000||奖励金钱40000",
			"着陆空岛|完成序章,防御增加5点||防御增加5点", "搜救时间|完成第一章,防御增加5点||防御增加5点",
			"拯救爱娜|完成第二章,防御增加5点||防御增加5点", "踏平罗兰|完成第三章,防御增加5点||防御增加5点",
			"艾尔兰德|完成最终章,防御增加5点||防御增加5点" };
	/**
	 * Seventeen tips, indexes 0 to 16. The comma after the last string is legal Java and does not
	 * add an empty element.
	 */
	public static final String[] HelpMess = new String[] {
			"利用技能的组合，产生更高的连续技。越高连击数会对敌人的伤害产生附加值，连击数越高，伤害越大。",
			"场景需要打败所有敌人才会开启去下个场景的传送门。",
			"关闭音乐，和清空内存可以有效的提高游戏速度。",
			"提高暴击有利于击破那些护甲较高的怪物，暴击增加一倍伤害。",
			"及时更换装备，可以降低游戏难度。",
			"按左软键可以打开增值商城。",
			"注意收集素材，这是换取金钱的绝好长期途径。可以通过素材商人获得金币。",
			"升级装备和升级宝箱，可以很大提高自身属性。",
			"宝箱开启的装备比商店出售的要好，开启的装备属性是随机加成的。",
			"合理的开启新技能并对技能进行升级，可以明显提高技能的优势。",
			"宝箱可以用宝箱之石升级，宝箱之石在左软键游戏辅助菜单中购买",
			"精华之石可以将宝箱中的物品100%概率变为暗金装备。精华之石在左软键游戏辅助菜单中购买",
			"同伴不仅可以自动帮助主角拾取物品，还可以得到部分属性加成。同伴可以在菜单的同伴界面开启。",
			"不同的装备需要不同的石头升级，所获得效果也风格迥异。",
			"属性点与技能点加错了也没有关系，可以再游戏的商城解密中重置点数。",
			"每次升级都会获得属性点和技能点，合理分配是非常重要的",
			"未开启等级破限最高等级为60级，开启后最高等级为120级。可以在游戏的商城菜单中开启等级破限", };
	/**
	 * pet2 is declared before pet1. pet1 pairs with petinfo1 and pet2 with petinfo2.
	 */
	public static final String pet2 = "\u4F0A\u8299"; // "伊芙";
	public static final String pet1 = "\u7231\u5A1C"; // "爱娜";
	public static final String petinfo2 = "\u4fe1\u4ef0\u5149\u73af"; // "信仰光环";
	public static final String petinfo1 = "\u5B9D\u85CF\u730E\u4EBA"; // "宝藏猎人";

	public static final String friend1 = "\u540c\u4f34\u6682\u672a\u52a0\u5165!";
	public static final String friend2 = "\u540c\u4f34\u5df2\u7ecf\u5524\u56de!";
	public static final String friend3 = "\u540c\u4f34\u6682\u65f6\u53ea\u80fd\u547c\u51fa\u4f0a\u8299!";
	public static final String friend4 = "\u540c\u4f34\u5df2\u7ecf\u547c\u51fa!";

	public static final String skip = "\u70B9\u51FB\u5C4F\u5E55\u8DF3\u8FC7";// "点击屏幕跳过";

	public static final String need = "\u8FD8\u9700\u8981";// "还需要";

	/**
	 * moreach and hadreach are the not-reached and reached suffixes, in the same bracketed style
	 * as hasfinish and notijiao below.
	 */
	public static final String moreach = "(\u672A\u8FBE\u6210)";// "(未达成)";
	public static final String hadreach = "(\u5DF2\u8FBE\u6210)";// "(已达成)";

	/**
	 * Ends with '&' after the colon, so the reward text is meant to be appended after that marker.
	 */
	public static final String houdejian = "\u83B7\u5F97\u5956\u52B1:&";// "获得奖励:&";
	public static final String hasfinish = "(\u5DF2\u5B8C\u6210)";// "(已完成)";
	public static final String notijiao = "(\u672A\u63D0\u4EA4)";// "(未提交)";
	public static final String tip = "\u63D0\u793A";// "提示";
	public static final String nomoney = "\u91D1\u94B1\u4E0D\u8DB3!";// "金钱不足!";
	public static final String nonum = "\u5bf9\u4e0d\u8d77,\u6570\u91cf\u4e0d\u8db3!";
	public static final String noequipnum = "\u5bf9\u4e0d\u8d77,\u4f60\u7684\u88c5\u5907\u6570\u91cf\u4e0d\u8db3!";
	public static final String noopenshop = "\u8bd5\u73a9\u5173\u5546\u5e97\u6682\u672a\u5f00\u542f!";
	public static final String nosell = "\u5f53\u524d\u7269\u54c1\u4e0d\u53ef\u5356\u51fa\uff01";
	public static final String noskill = "\u65e0\u6b64\u6280\u80fd!";
	public static final String maxskill = "\u5df2\u5230\u6700\u9ad8\u7b49\u7ea7!";
	public static final String yuan = "\u5143";// "元";
	public static final String backmenu = "\u8FD4\u56DE\u4E3B\u83DC\u5355?";// "返回主菜单?";
	public static final String you = "\u6709";// "有";
	public static final String wei = "\u4E3A";// "为";
	public static final String suc = "\u6210\u529F!";// "成功!";
	public static final String nodianshu = "\u5F53\u524D\u6CA1\u6709\u5C5E\u6027\u70B9\u53EF\u91CD\u7F6E!";// "当前没有属性点可重置!";
	public static final String dianshu = "\u70B9\u6570\u4E0D\u591F!";// "点数不够!";
	public static final String nospeak = "\u65E0\u63CF\u8FF0";// "无描述";
	public static final String challengetime = "\u65F6\u95F4\u7ED3\u675F\uff0C\u6311\u6218\u5931\u8D25\uff01";// "时间结束，挑战失败！";

	/**
	 * buys, nobuy, nobuy1, buylev and maxlev all open with the same "亲, " greeting, which tip1 to
	 * tip3 repeat further down.
	 */
	public static final String buys = "\u4EB2, \u5DF2\u7ECF\u6210\u529F\u8D2D\u4E70!";// "亲,
																																										// 已经成功购买!";
	public static final String nobuy = "\u4EB2, \u6682\u4E0D\u53EF\u8D2D\u4E70!";// "亲,
																																											// 暂不可购买!";
	public static final String nobuy1 = "\u4eb2, \u6682\u4e0d\u53ef\u8d2d\u4e70!";
	public static final String buylev = "\u4EB2, \u5F53\u524D\u4E0D\u53EF\u8D2D\u4E70\u7B49\u7EA7!";// "亲,
																																												// 当前不可购买等级!";
	public static final String maxlev = "\u4eb2, \u7b49\u7ea7\u5df2\u5230\u4e0a\u9650!";

	public static final String ok = "\u786E\u5B9A";// "确定";
	/**
	 * maxlianji has no leading '&', while gametime, maxgametime and maxhurt each begin with one.
	 * Keep that difference when rewording these labels.
	 */
	public static final String maxlianji = "\u6700\u9AD8\u8FDE\u51FB\uFF1A";// "最高连击：";
	public static final String gametime = "&\u6E38\u620F\u65F6\u95F4\uff1a";// "&游戏时间：";
	public static final String maxgametime = "&\u603B\u6E38\u620F\u65F6\u95F4\uff1a";// "&总游戏时间：";
	public static final String maxhurt = "&\u6700\u9AD8\u4F24\u5BB3:";// "&最高伤害:";
	public static final String hour = "\u65f6";
	public static final String minute = "\u5206";
	public static final String second = "\u79d2";
	/**
	 * skilltip6 ends mid-sentence and skilltip7 supplies the unit. Example: skilltip6 + 3 +
	 * skilltip7 reads "是否学习此技能?&学习将消耗3点技能点".
	 */
	public static final String skilltip6 = "\u662F\u5426\u5B66\u4E60\u6B64\u6280\u80fd?&\u5B66\u4E60\u5C06\u6D88\u8017";// "是否学习此技能?&学习将消耗";
	public static final String skilltip7 = "\u70B9\u6280\u80FD\u70B9";// "点技能点";
	public static final String skilltip1 = "\u8BF7\u5148\u5F00\u542F\u5DE6\u8FB9\u7684\u6280\u80FD!";// "请先开启左边的技能!";
	public static final String skilltip2 = " \u5B66\u4E60\u6210\u529F,\u8BE5\u6280\u80FD\u5DF2\u5F00\u542F!";// "
																																							// 学习成功,该技能已开启!";
	public static final String skilltip3 = "\u6280\u80FD\u70B9\u4E0D\u591F!";// "技能点不够!";
	public static final String skilltip4 = "\u662F\u5426\u91CD\u7F6E\u8BE5\u6280\u80FD\u7B49\u7EA7 &\u91CD\u7F6E\u4EE5\u540E\u5C06\u6062\u590D\u5230\u4E00\u7EA7\u3002";// "是否重置该技能等级
																																												// &重置以后将恢复到一级。";
	public static final String skilltip5 = "\u4F60\u8FD8\u6CA1\u6709\u8D2D\u4E70\u6280\u80FD\u6D17\u70B9\u7684\u9053\u5177\uFF0C\u662F\u5426\u8D2D\u4E70\uFF1F";// "你还没有购买技能洗点的道具，是否购买？";
	/**
	 * hasrecord reports that a save slot is in use, and yourecord is its counterpart.
	 */
	public static final String hasrecord = "\u6B64\u5B58\u6863\u5DF2\u7ECF\u4F7F\u7528\uFF01";// "此存档已经使用！";
	public static final String yourecord = "\u6B64\u5B58\u6863\u5C1A\u672A\u4F7F\u7528!";
	public static final String touchrecord = "\u70B9\u51FB\u5220\u9664\u5B58\u6863";// "点击删除存档";
	public static final String norecord = "\u5F53\u524D\u5B58\u6863\u4E3A\u7A7A\uFF01";// "当前存档为空！";
	public static final String delrecord = "\u786E\u8BA4\u5220\u9664\u8BE5\u5B58\u6863?";// "确认删除该存档?";
	public static final String luck = "\u5E78\u8FD0\u503C";// "幸运值";

	public static final String openmusic = "\u786e\u8ba4\u6253\u5f00\u97f3\u4e50?";
	public static final String closemusic = "\u786e\u8ba4\u5173\u95ed\u97f3\u4e50?";
	public static final String openheyao = "\u786e\u8ba4\u6253\u5f00\u81ea\u52a8\u559d\u836f?";
	public static final String closeheyao = "\u786e\u8ba4\u5173\u95ed\u81ea\u52a8\u559d\u836f?";
	public static final String XQ_open = "\u5f00\u65cb\u5207";
	public static final String XQ_close = "\u5173\u65cb\u5207";

	/**
	 * buypet1 names the companion stored in pet2, and buypet2 names the one stored in pet1. Match
	 * these prompts to companions by name, not by numeric suffix.
	 */
	public static final String buypet1 = "\u60A8\u5C1A\u672A\u62E5\u6709\u4F0A\u8299\uFF0C\u662F\u5426\u8F6C\u5230\u8BA1\u8D39\u83DC\u5355 ?";// "您尚未拥有伊芙，是否转到计费菜单
																																																					// ?";
	public static final String buypet2 = "\u60A8\u5C1A\u672A\u62E5\u6709\u7231\u5A1c\uFF0C\u662F\u5426\u8F6C\u5230\u8BA1\u8D39\u83DC\u5355 ?";// "您尚未拥有爱娜，是否转到计费菜单
																																																					// ?";
	public static final String tip6 = "\u60a8\u5c1a\u672a\u5f00\u542f\u6b64\u529f\u80fd\uff0c\u662f\u5426\u8f6c\u5230\u8ba1\u8d39\u83dc\u5355?";
	public static final String notEnoughLevel = "\u60A8\u5F53\u524D\u7B49\u7EA7\u4E0D\u591F\uFF0C\u662F\u5426\u8F6C\u5230ACMEPLAY\u83DC\u5355 ?";// "您当前等级不够，是否转到ACMEPLAY菜单
																																																							// ?";
	public static final String notEnoughBoxStone = "\u60A8\u7684\u5B9D\u7BB1\u4E4B\u77F3\u4E0D\u8DB3\uFF0C\u662F\u5426\u8F6C\u5230ACMEPLAY\u83DC\u5355 ?";// "您的宝箱之石不足，是否转到ACMEPLAY菜单
																																																						// ?";
	public static final String useQuintessenceStone = "\u4F7F\u7528\u7CBE\u534E\u4E4B\u77F3\u5F97\u5230\u66F4\u9AD8\u9636\u88C5\u5907, \u662F\u5426\u4F7F\u7528 ?";// "使用精华之石得到更高阶装备,
																																																															// 是否使用
																																																															// ?";

	public static final String succesInfo = "\u5151\u6362\u6210\u529F!";// "兑换成功!";
	public static final String failedInfo = "\u7d20\u6750\u4e0d\u591f\u5151\u6362\u5931\u8d25!";
	public static final String hasxiangqian = "\u5DF2\u9576\u5D4C\u5B9D\u77F3";// "已镶嵌宝石";

	/**
	 * Each suit array has four entries. Index 0 is the '@'-prefixed header ending in '&', and
	 * indexes 1 to 3 hold the bonus lines for the three tiers shown in brackets. Here the tier
	 * lines end in a single '&', while those of taozhuan2 to taozhuan6 end in "&&".
	 */
	public static final String[] taozhuan1 = { "@\u5E78\u8FD0\u5957\u88C5&", "\u5E78\u8FD0+10 (2\u4EF6)&",
			"\u5E78\u8FD0+15 (3\u4EF6)&", "\u5E78\u8FD0+20 (4\u4EF6)&" };
	/**
	 * taozhuan11 to taozhuan16 hold the bare suit names of taozhuan1 to taozhuan6: the same
	 * characters as index 0 of each array, without the '@' and '&'. For example, taozhuan13
	 * matches taozhuan3[0].
	 */
	public static final String taozhuan11 = "\u5E78\u8FD0\u5957\u88C5";// "幸运套装";
	/**
	 * `String taozhuan2[]` is the C-style array declarator and has the same type as `String[]
	 * taozhuan2`.
	 */
	public static final String taozhuan2[] = { "@\u4E0D\u6B7B\u5957\u88C5&",
			"\u751F\u547D\u503C+200&\u4F53\u529B+100&\u56DE\u907F\u7387+5(2\u4EF6)&&",
			"\u751F\u547D\u503C+500&\u4F53\u529B+300&\u56DE\u907F\u7387+10(3\u4EF6)&&",
			"\u751F\u547D\u503C+1000&\u4F53\u529B+600&\u56DE\u907F\u7387+15(4\u4EF6)&&" };
	public static final String taozhuan12 = "\u4E0D\u6B7B\u5957\u88C5";// "不死套装";
	public static final String taozhuan3[] = {
			"@\u6218\u795E\u5957\u88C5&",
			"\u653B\u51FB\u529B+100&\u9632\u5FA1\u529B+100 &\u66B4\u51FB\u7387+5 (2\u4EF6)&&",
			"\u653B\u51FB\u529B+200&\u9632\u5FA1\u529B+250&\u66B4\u51FB\u7387+10 (3\u4EF6)&&",
			"\u653B\u51FB\u529B+400&\u9632\u5FA1\u529B+500&\u66B4\u51FB\u7387+15 (4\u4EF6)&&" };
	public static final String taozhuan13 = "\u6218\u795E\u5957\u88C5";// "战神套装";
	public static final String taozhuan4[] = {
			"@\u6d77\u738b\u5957\u88c5&",// 海王套装
			"\u9632\u5FA1\u529B+100&\u6240\u6709\u6297\u6027+20&\u56DE\u907F\u7387+15 (2\u4EF6)&&",
			"\u9632\u5FA1\u529B+150&\u6240\u6709\u6297\u6027+50&\u56DE\u907F\u7387+25 (3\u4EF6)&&",
			"\u9632\u5FA1\u529B+250&\u6240\u6709\u6297\u6027+80& \u56DE\u907F\u7387+35 (4\u4EF6)&&" };
	public static final String taozhuan14 = "\u6d77\u738b\u5957\u88c5";// "海王套装";
	public static final String taozhuan5[] = {
			"@\u6697\u9ed1\u5957\u88c5&",// 暗黑套装
			"\u751f\u547D\u503C+100&\u4F53\u529B\u503C+100&\u653B\u51FB\u529B+100&\u9632\u5FA1\u529B+100&\u66B4\u51FB\u7387+5&\u56DE\u907F\u7387+10 (2\u4EF6)&&",
			"\u751f\u547D\u503C+300&\u4F53\u529B\u503C+200&\u653B\u51FB\u529B+200&\u9632\u5FA1\u529B+150&\u66B4\u51FB\u7387+10&\u56DE\u907F\u7387+15 (3\u4EF6)&&",
			"\u751f\u547D\u503C+800&\u4F53\u529B\u503C+400&\u653B\u51FB\u529B+300&\u9632\u5FA1\u529B+300&\u66B4\u51FB\u7387+15&\u56DE\u907F\u7387+20 (4\u4EF6)&&" };
	public static final String taozhuan15 = "\u6697\u9ed1\u5957\u88c5";// "暗黑套装";
	public static final String taozhuan6[] = {
			"@\u5E7D\u9F99\u5957\u88C5&",// 幽龙套装
			"\u751F\u547D\u503C+300&\u4F53\u529B\u503C+200&\u653B\u51FB\u529B+200&\u9632\u5FA1\u529B+200&\u66B4\u51FB\u7387+10&\u56DE\u907F\u7387+15&\u6240\u6709\u6297\u6027+20 (2\u4EF6)&&",
			"\u751F\u547D\u503C+800&\u4F53\u529B\u503C+500&\u653B\u51FB\u529B+300&\u9632\u5FA1\u529B+300&\u66B4\u51FB\u7387+15&\u56DE\u907F\u7387+20&\u6240\u6709\u6297\u6027+50 (3\u4EF6)&&",
			"\u751F\u547D\u503C+1500&\u4F53\u529B\u503C+800&\u653B\u51FB\u529B+400&\u9632\u5FA1\u529B+400&\u66B4\u51FB\u7387+20&\u56DE\u907F\u7387+25&\u6240\u6709\u6297\u6027+80 (4\u4EF6)&&" };
	public static final String taozhuan16 = "\u5e7d\u9f99\u5957\u88c5";// "幽龙套装";
	/**
	 * Holds exactly the same escapes as SMS_NAME11.
	 */
	public static final String taozhuan17 = "\u5957\u88C5\u5B9D\u7BB1";// "套装宝箱";
	public static final String taozhuan = "\u5957\u88C5&";// "套装&";
	/**
	 * The semicolon sits on the next line, after the comment, and still ends this declaration.
	 */
	public static final String kaiqi3 = "%\u5230" // "%到";
	;

	public static final String ziye = "\u804C\u4E1A:";// "职业:";
	public static final String quick = "\u654F\u6377";// "敏捷";
	public static final String laili = "\u8010\u529B";// "耐力";
	/**
	 * speak, jicou and ztishu open with '@'. beilev and nextlev are wrapped in '&' on both sides,
	 * so they sit between other pieces of text.
	 */
	public static final String speak = "@\u4ecb\u7ecd: ";// "@介绍: ";
	public static final String jicou = "@\u57fa\u7840\u6570\u503c: &";
	public static final String ztishu = "@\u9644\u52a0\u6570\u503c: &";
	public static final String beilev = "&\u672c\u7ea7&";
	public static final String nextlev = "&\u4e0b\u7ea7&";
	public static final String levexper = "\u5347\u7ea7\u7ecf\u9a8c";
	public static final String ji = "\u7ea7";
	public static final String ji1 = "\u7ea7)";
	public static final String havaopen = "\u6b63\u5728\u5f00\u542f";

	public static final String biaoji = "\u70B9\u8FD9\u91CC\u6807\u8BB0\u4efb\u52a1"; // "点这里标记任务";

	/**
	 * STONE_TYPE, CURRENT_PRO and STONE_RESULT each hold seven entries, so one index 0 to 6
	 * selects matching entries from all three. The seventh entry of STONE_RESULT is an empty
	 * string.
	 */
	public static final String[] STONE_TYPE = { "\u653b\u51fb\u77f3",
			"\u9632\u5fa1\u77f3", "\u56de\u907f\u77f3", "\u66b4\u51fb\u77f3", "\u5e78\u8fd0\u4e4b\u77f3", "\u5b9d\u7bb1\u4e4b\u77f3",
			"\u7cbe\u534e\u4e4b\u77f3" }; // "攻击石","防御石","回避石","暴击石", "幸运之石", "宝箱之石", "精华之石"
	public static final String[] CURRENT_PRO = { "\u653b\u51fb\u529b",
			"\u9632\u5fa1\u529b", "\u56de\u907f\u7387", "\u66b4\u51fb\u7387", "\u5e78\u8fd0\u503c", "\u5b9d\u7bb1\u7b49\u7ea7",
			"\u5b9d\u7bb1\u968f\u673a\u6982\u7387" }; // "攻击力","防御力","回避率","暴击率"
	// ,"幸运值", "宝箱等级","宝箱随机概率"
	public static final String[] STONE_RESULT = { "\u653b\u51fb+10%",
			"\u9632\u5fa1+5", "\u56de\u907f+1", "\u66b4\u51fb+1%", "\u5e78\u8fd0\u503c+1", "\u5b9d\u7bb1\u5347\u4e00\u7ea7", "" };
	/**
	 * Three messages, indexes 0 to 2.
	 */
	public static final String[] UP_RESULT = { "\u8be5\u88c5\u5907\u5df2\u5230\u9876\u7ea7,\u4e0d\u80fd\u5347\u7ea7\u4e86!",
			"\u5b9d\u77f3\u4e0d\u8db3,\u4e0d\u80fd\u5347\u7ea7!", "\u606d\u559c\u4f60,\u5347\u7ea7\u6210\u529f\u4e86!" };

	/**
	 * A plain literal that mixes Chinese and English. The "&&" and the trailing '&' are part of
	 * the stored text.
	 */
	public static final String GAMEPASS_EXP = "  恭喜您已通关战役模式！&&Let the game create happiness !&";

	/**
	 * Twenty-eight names, indexes 0 to 27, in the order written.
	 */
	public static final String[] mapname = { "南港平原", "达兰斯废桥", "达兰斯森林", "丛林岔道", "达兰斯遗迹",
			"丛林山洞", "达兰斯平原", "达兰斯湖畔", "祭坛通路", "达兰斯祭坛", "罗兰平原", "罗兰湖畔", "罗兰高地",
			"罗兰森林", "罗兰遗迹", "罗兰流域", "北方高地", "罗兰矿洞", "废弃矿坑", "神隐之森", "神隐之地", "百花密林",
			"罗兰工房", "工房港口", "艾尔港口", "艾尔外域", "艾尔庭院", "艾尔皇城" };
	/**
	 * Not final, unlike almost everything else here, so these two labels can be reassigned at
	 * runtime for every reader.
	 */
	public static String PRE_TASK_INTRO = "任务简介:";
	public static String PRE_TASK_AWARD = "任务奖励:";
	public static final String time = "\u65F6\u95F4:";
	/**
	 * skill, equip and good1 each hold four messages. Index 0 is the success text and indexes 1 to
	 * 3 are refusals. For skill these are: not enough skill points, level already full, no such
	 * skill.
	 */
	public static final String[] skill = { "加点成功!",
			"技能点不够!", "等级已满!", "无此技能" };
	/**
	 * Index 1 is "level too low", index 2 "equipment of another class" and index 3 "already
	 * wearing this piece".
	 */
	public static final String[] equip = { "装备成功!", "等级不够!", "这是其它职业的装备!", "这件装备你已经穿上了!" };
	public static final String wushang = "无伤";// 无伤
	/**
	 * Index 1 is "no such item", index 2 "stamina already full" and index 3 "health already full".
	 */
	public static final String[] good1 = { "使用成功!", "没有此物品!", "体力值已满!", "生命值已满!" };

	public static final String houde = "你已获得";
	public static final String noequip = "当前职业无法装备!";
	public static final String dropgood = "不能丢弃当前的物品!";
	public static final String nocr = "不能存入正在使用的装备!";
	/**
	 * Not final, so it can be replaced at runtime. The literal "X" is stored as-is inside the
	 * sentence.
	 */
	public static String suitSucName = "恭喜您已经获得X一套，装备已经放入背包，请注意存档，删除存档时装备如未防区仓库则会丢失。祝你游戏愉快！";
	/**
	 * Begins with '&' and ends with a colon. It announces that opening the chest yields one item
	 * at random from a list that follows it.
	 */
	public static final String kaiqi1 = "&开启此宝箱将随机获取下列物品中的一个:";
	/**
	 * ge is a counter word followed by '&', for use after a quantity, e.g. 3 + ge gives "3个&".
	 */
	public static final String ge = "个&";
	public static final String danqian = "当前";
	public static final String xiezai = "卸载完成!";

	public static final String jianli = "获得奖励";
	public static final String nojiangli = "";

	public static final String txatt = "&特效攻击";
	public static final String txjili = "&特效几率";

	public static final String boji = "暴击率";

	/**
	 * Four shop actions, indexes 0 to 3: buy, sell, deposit, withdraw.
	 */
	public static final String[] SHOP_TYPE_STR = { "买入", "卖出", "存入", "取出" };

	/**
	 * equiplev and needlev open with '@' and end with ": ". needlev1 instead starts with two
	 * spaces and has neither.
	 */
	public static final String equiplev = "@装备级别: ";
	public static final String needlev = "@需要等级: ";
	public static final String needlev1 = "  \u9700\u8981\u7b49\u7ea7";

	/**
	 * tip1 to tip3 share the "亲, " opening used by the purchase messages.
	 */
	public static final String tip1 = "亲, 无法获取!";
	public static final String tip2 = "亲, 当前礼包已经领取!";
	public static final String tip3 = "亲, 已经获得礼包, 请查看背包!";
	public static final String tip4 = "礼包送完";
	public static final String tip5 = "增值礼包";
	public static final String nosellequip = "不能出售正在使用的装备!";

	/**
	 * Six gift tiers, indexes 0 to 5. Only index 0 mentions activating the genuine game as its
	 * condition. The contents grow by tier: index 3 lists ten each of five stones plus three each
	 * of two special stones, and index 5 adds 100000 gold.
	 */
	public static final String[] giftBox = { "激活正版游戏，可获取一级免费新手大礼包：低级宝箱*5，生命药剂(小)*10，体力药剂(小)*10，金币3000",
			"可获取二级免费宝石大礼包：攻击石*5，防御石*5，暴击石*5，回避石*5，幸运石*5 ",
			"可获取三级免费宝箱大礼包：低等宝箱*3，四等宝箱*3，三等宝箱*3，二等宝箱*3，一等宝箱*3 ",
			"可获取四级免费宝石大礼包：攻击石*10，防御石*10，暴击石*10，回避石*10，幸运石*10，宝箱之石*3，精华之石*3",
			"可获取五级免费宝箱大礼包：三等宝箱*3，二等宝箱*3，一等宝箱*3，特等宝箱*3，套装宝箱*3 ",
			"可获取终级免费乐堂大礼包：特等宝箱*5，套装宝箱*5，宝箱之石*5，精华之石*5，金币100000 " };

	/**
	 * Five resistance labels: burn, freeze, poison, stun and slow.
	 */
	public static final String kan1 = "抗性燃烧";
	public static final String kan2 = "抗性冰冻";
	public static final String kan3 = "抗性中毒";
	public static final String kan4 = "抗性眩晕";
	public static final String kan5 = "抗性减速";

	/**
	 * Two rows of ten talent levels each. In row 0, level n gives experience +10n% and stamina 3n
	 * per second, with the combo multiplier rising from *2 to *3 at level 6. In row 1, level n
	 * gives money +(10+10n)%, luck +n and health regen n% per second, so level 10 gives 110%, 10
	 * and 10%. Only the first entry of each row lacks the level prefix, and only row 0's first
	 * entry contains '&'. The array is not final, so rows and entries can be replaced at runtime.
	 */
	public static String[][] petSkillDesc = {
			{ "获得经验增加10% &体力恢复3/秒 连击倍数*2", "天赋2级：获得经验增加20%  体力恢复6/秒  连击倍数*2",
					"天赋3级：获得经验增加30%  体力恢复9/秒  连击倍数*2", "天赋4级：获得经验增加40%  体力恢复12/秒 连击倍数*2",
					"天赋5级：获得经验增加50%  体力恢复15/秒 连击倍数*2", "天赋6级：获得经验增加60%  体力恢复18/秒 连击倍数*3",
					"天赋7级：获得经验增加70%  体力恢复21/秒 连击倍数*3", "天赋8级：获得经验增加80%  体力恢复24/秒 连击倍数*3",
					"天赋9级：获得经验增加90%  体力恢复27/秒 连击倍数*3",
					"天赋10级：获得经验增加100%  体力恢复30/秒  连击倍数*3" },

			{ "获得金钱增加20% 幸运值增加1 生命恢复1%/秒", "天赋2级：获得金钱增加30% 幸运值增加2 生命恢复2%/秒",
					"天赋3级：获得金钱增加40% 幸运值增加3 生命恢复3%/秒", "天赋4级：获得金钱增加50% 幸运值增加4 生命恢复4%/秒",
					"天赋5级：获得金钱增加60% 幸运值增加5 生命恢复5%/秒", "天赋6级：获得金钱增加70% 幸运值增加6 生命恢复6%/秒",
					"天赋7级：获得金钱增加80% 幸运值增加7 生命恢复7%/秒", "天赋8级：获得金钱增加90% 幸运值增加8 生命恢复8%/秒",
					"天赋9级：获得金钱增加100% 幸运值增加9 生命恢复9%/秒",
					"天赋10级：获得金钱增加110% 幸运值增加10 生命恢复10%/秒" } };

}
