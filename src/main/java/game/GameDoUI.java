package game;

/**
 * Holds the numeric identifiers for UI forms and the controls on them. Every field is a static
 * final primitive set from a literal, so the Java compiler copies its value into each class that
 * reads it. Changing a value therefore needs every user recompiled, or the users keep the old
 * number.
 */
public class GameDoUI {
   /**
    * Control kinds numbered from 0 to 5. The third part of each control name below (or, tb, lb,
    * bt, sb) matches one of these kinds. That naming rule is the only link between the two sets;
    * nothing in this class enforces it.
    */
   public static final short CONTROL_FORM = 0;
   public static final short CONTROL_TB = 1;
   public static final short CONTROL_LB = 2;
   public static final short CONTROL_BT = 3;
   public static final short CONTROL_SB = 4;
   public static final short CONTROL_OR = 5;
   /**
    * Form identifiers are not contiguous and not declared in order: 17, 14, 11, 19 and 7 appear
    * here. Only these five forms have an identifier in this class. Look a form up by its constant,
    * never by its position in this list.
    */
   public static final short Form_cunru  = 17;
   /**
    * Control numbers start again at 1 in each form's group. A control number is unique only within
    * its own form, so it must always be read together with a form identifier. For example,
    * B_cunru_or1, B_baoxiang_or1 and B_System_or1 all equal 1.
    */
   public static final short B_cunru_or1 = 1;  
   public static final short B_cunru_bt1 = 2;  
   public static final short B_cunru_bt2 = 3;  
   public static final short Form_baoxiang  = 14;
   public static final short B_baoxiang_or1 = 1;  
   public static final short B_baoxiang_tb1 = 2;  
   public static final short B_baoxiang_tb2 = 3;  
   public static final short B_baoxiang_tb3 = 4;  
   public static final short B_baoxiang_tb4 = 5;  
   public static final short B_baoxiang_or2 = 6;  
   public static final short Form_buymenu  = 11;
   public static final short B_buymenu_or1 = 1;  
   public static final short B_buymenu_or2 = 2;  
   public static final short B_buymenu_or3 = 3;  
   public static final short B_buymenu_tb1 = 4;  
   public static final short B_buymenu_tb2 = 5;  
   public static final short B_buymenu_tb3 = 6;  
   public static final short B_buymenu_tb4 = 7;  
   public static final short Form_cundang  = 19;
   public static final short B_cundang_or1 = 1;  
   public static final short B_cundang_bt1 = 2;  
   public static final short B_cundang_bt2 = 3;  
   public static final short B_cundang_bt3 = 4;  
   public static final short B_cundang_or2 = 5;  
   public static final short B_cundang_or3 = 6;  
   public static final short B_cundang_tb1 = 7;  
   /**
    * Form 7 has the lowest form identifier here, yet it is declared last among the forms.
    */
   public static final short Form_System  = 7;
   public static final short B_System_or1 = 1;  
   public static final short B_System_bt1 = 2;  
   public static final short B_System_bt2 = 3;  
   public static final short B_System_bt3 = 4;  
   public static final short B_System_bt4 = 5;  
   public static final short B_System_bt5 = 6;  
   public static final short B_System_bt6 = 7;  
   public static final short B_System_bt7 = 8;  
   public static final short B_System_tb1 = 9;  
   // 主菜单
   public static final short B_mainMenu_or2 = 1;  
   public static final short B_mainMenu_bt1 = 2;  
   public static final short B_mainMenu_bt2 = 3;  
   public static final short B_mainMenu_bt3 = 4;  
   public static final short B_mainMenu_bt4 = 5;  
   public static final short B_mainMenu_bt5 = 6;  
   public static final short B_mainMenu_bt6 = 7;  
   public static final short B_mainMenu_bt7 = 8;  
   public static final short B_mainMenu_bt8 = 9;  
   /**
    * Suffix numbers in this group skip and go out of order: bt29 to bt31 take 5 to 7, between bt3
    * and bt7. The values, not the suffixes, run from 1 to 42 without gaps.
    */
   public static final short B_goods_or1 = 1;
   public static final short B_goods_bt1 = 2;
   public static final short B_goods_bt2 = 3;
   public static final short B_goods_bt3 = 4;
   /**
    * bt29 is 5 even though it is declared after bt3 and before bt7. Keep this value if the
    * declarations are reordered.
    */
   public static final short B_goods_bt29 = 5;
   public static final short B_goods_bt30 = 6;
   public static final short B_goods_bt31 = 7;
   public static final short B_goods_bt7 = 8;
   public static final short B_goods_bt8 = 9;
   public static final short B_goods_bt9 = 10;
   public static final short B_goods_bt11 = 11;
   public static final short B_goods_bt12 = 12;
   public static final short B_goods_bt13 = 13;
   public static final short B_goods_bt16 = 14;
   public static final short B_goods_bt17 = 15;
   public static final short B_goods_bt18 = 16;
   public static final short B_goods_bt21 = 17;
   public static final short B_goods_bt22 = 18;
   public static final short B_goods_bt23 = 19;
   public static final short B_goods_bt26 = 20;
   public static final short B_goods_bt27 = 21;
   public static final short B_goods_bt28 = 22;
   public static final short B_goods_sb1 = 23;
   public static final short B_goods_tb1 = 24;
   public static final short B_goods_tb2 = 25;
   public static final short B_goods_tb3 = 26;
   public static final short B_goods_tb4 = 27;
   public static final short B_goods_tb5 = 28;
   public static final short B_goods_tb6 = 29;
   public static final short B_goods_tb7 = 30;
   public static final short B_goods_tb8 = 31;
   public static final short B_goods_tb9 = 32;
   public static final short B_goods_tb10 = 33;
   public static final short B_goods_tb11 = 34;
   public static final short B_goods_tb12 = 35;
   public static final short B_goods_or2 = 36;
   public static final short B_goods_or3 = 37;
   public static final short B_goods_or4 = 38;
   public static final short B_goods_or5 = 39;
   public static final short B_goods_bt32 = 40;
   public static final short B_goods_bt33 = 41;
   public static final short B_goods_tb13 = 42;
   public static final short B_zsdian_or1 = 1;  
   public static final short B_zsdian_bt1 = 2;  
   public static final short B_zsdian_bt2 = 3;  
   public static final short B_zsdian_bt3 = 4;  
   public static final short B_zsdian_bt4 = 5;  
   public static final short B_zsdian_bt5 = 6;  
   public static final short B_zsdian_bt6 = 7;  
   public static final short B_zsdian_bt10 = 8;  
   // 任务
   public static final short B_task_or1 = 1;  
   public static final short B_task_bt1 = 2;  
   public static final short B_task_bt2 = 3;  
   public static final short B_task_bt3 = 4;  
   public static final short B_task_bt4 = 5;  
   public static final short B_task_bt5 = 6;  
   public static final short B_task_bt6 = 7;  
   public static final short B_task_bt7 = 8;  
   /**
    * bt8 jumps to 11 because 9 and 10 are already held by tb1 and tb2 below.
    */
   public static final short B_task_bt8 = 11;  
   public static final short B_task_bt9 = 12;  
   public static final short B_task_bt10 = 13;  
   /**
    * bt11 is 18 because 14 to 17 are already held by tb3 to tb5 and sb1.
    */
   public static final short B_task_bt11 = 18;  
   public static final short B_task_bt12 = 19;  
   public static final short B_task_tb1 = 9;  
   public static final short B_task_tb2 = 10;  
   public static final short B_task_tb3 = 14;  
   public static final short B_task_tb4 = 15;  
   public static final short B_task_tb5 = 16;  
   public static final short B_task_sb1 = 17;  
   public static final short B_task_tb6 = 20;  
   public static final short B_queren_or1 = 1;  
   public static final short B_queren_or2 = 2;  
   public static final short B_queren_or3 = 3;  
   public static final short B_queren_tb1 = 4;  
   public static final short B_shop_or1 = 1;  
   public static final short B_shop_bt1 = 2;  
   public static final short B_shop_bt2 = 3;  
   public static final short B_shop_bt3 = 4;  
   public static final short B_shop_bt4 = 5;  
   public static final short B_shop_bt5 = 6;  
   public static final short B_shop_bt6 = 7;  
   public static final short B_shop_bt7 = 8;  
   public static final short B_shop_bt8 = 9;  
   public static final short B_shop_bt9 = 10;  
   public static final short B_shop_bt10 = 11;  
   public static final short B_shop_bt11 = 12;  
   public static final short B_shop_bt12 = 13;  
   public static final short B_shop_bt14 = 14;  
   public static final short B_shop_bt15 = 15;  
   public static final short B_shop_bt16 = 16;  
   public static final short B_shop_bt17 = 17;  
   public static final short B_shop_bt18 = 18;  
   public static final short B_shop_bt19 = 19;  
   public static final short B_shop_bt21 = 20;  
   public static final short B_shop_bt22 = 21;  
   public static final short B_shop_bt23 = 22;  
   public static final short B_shop_bt24 = 23;  
   public static final short B_shop_bt25 = 24;  
   public static final short B_shop_bt26 = 25;  
   public static final short B_shop_bt29 = 26;  
   public static final short B_shop_bt30 = 27;  
   public static final short B_shop_bt31 = 28;  
   public static final short B_shop_bt32 = 29;  
   public static final short B_shop_bt33 = 30;  
   /**
    * bt28 is declared after bt33 and gets 31. Its value follows declaration order, not its suffix.
    */
   public static final short B_shop_bt28 = 31;  
   public static final short B_shop_tb1 = 32;  
   public static final short B_shop_tb2 = 33;  
   public static final short B_shop_tb3 = 34;  
   public static final short B_shop_tb4 = 35;  
   public static final short B_shop_tb5 = 36;  
   public static final short B_shop_sb1 = 37;  
   /**
    * bt35 is declared before bt34 but has the higher value: 39 against 38. Swapping either value
    * would change which control each name refers to.
    */
   public static final short B_shop_bt35 = 39;  
   public static final short B_shop_bt34 = 38;  
   public static final short B_shop_tb6 = 40;  
   /**
    * The values in this group run without gaps from 1 to 48, with or1 first and tb27 last.
    */
   public static final short B_duihuan_or1 = 1;  
   public static final short B_duihuan_bt1 = 2;  
   public static final short B_duihuan_bt2 = 3;  
   public static final short B_duihuan_bt3 = 4;  
   public static final short B_duihuan_bt4 = 5;  
   public static final short B_duihuan_bt5 = 6;  
   public static final short B_duihuan_bt6 = 7;  
   public static final short B_duihuan_bt7 = 8;  
   public static final short B_duihuan_bt8 = 9;  
   public static final short B_duihuan_tb1 = 10;  
   public static final short B_duihuan_tb2 = 11;  
   public static final short B_duihuan_tb3 = 12;  
   public static final short B_duihuan_tb4 = 13;  
   public static final short B_duihuan_tb5 = 14;  
   public static final short B_duihuan_tb6 = 15;  
   public static final short B_duihuan_tb7 = 16;  
   public static final short B_duihuan_tb8 = 17;  
   public static final short B_duihuan_tb9 = 18;  
   public static final short B_duihuan_tb10 = 19;  
   public static final short B_duihuan_tb11 = 20;  
   public static final short B_duihuan_tb12 = 21;  
   public static final short B_duihuan_tb13 = 22;  
   public static final short B_duihuan_tb14 = 23;  
   public static final short B_duihuan_tb15 = 24;  
   public static final short B_duihuan_tb16 = 25;  
   public static final short B_duihuan_tb17 = 26;  
   public static final short B_duihuan_tb18 = 27;  
   public static final short B_duihuan_tb19 = 28;  
   public static final short B_duihuan_tb20 = 29;  
   public static final short B_duihuan_tb21 = 30;  
   public static final short B_duihuan_tb22 = 31;  
   public static final short B_duihuan_tb23 = 32;  
   public static final short B_duihuan_tb24 = 33;  
   public static final short B_duihuan_tb25 = 34;  
   public static final short B_duihuan_tb26 = 35;  
   public static final short B_duihuan_or7 = 36;  
   public static final short B_duihuan_or8 = 37;  
   public static final short B_duihuan_or9 = 38;  
   public static final short B_duihuan_or10 = 39;  
   public static final short B_duihuan_or11 = 40;  
   public static final short B_duihuan_or12 = 41;  
   public static final short B_duihuan_or13 = 42;  
   public static final short B_duihuan_or14 = 43;  
   public static final short B_duihuan_sb1 = 44;  
   public static final short B_duihuan_bt9 = 45;  
   public static final short B_duihuan_bt10 = 46;  
   public static final short B_duihuan_bt11 = 47;  
   public static final short B_duihuan_tb27 = 48;  
   public static final short B_make_or1 = 1;  
   public static final short B_make_or2 = 2;  
   public static final short B_make_or3 = 3;  
   public static final short B_make_tb1 = 4;  
   public static final short B_make_tb2 = 5;  
   public static final short B_make_tb3 = 6;  
   public static final short B_make_tb4 = 7;  
   public static final short B_fuhuo_or1 = 1;  
   public static final short B_fuhuo_bt1 = 2;  
   public static final short B_fuhuo_bt2 = 3;  
   public static final short B_fuhuo_tb1 = 4;  
   /**
    * In this group the five or controls take 1 to 5, and tb1 and tb2 follow with 6 and 7.
    */
   public static final short B_map_or1 = 1;    
   public static final short B_map_or2 = 2;    
   public static final short B_map_or3 = 3;    
   public static final short B_map_or4 = 4;    
   public static final short B_map_or5 = 5;    
   public static final short B_map_tb1 = 6;    
   public static final short B_map_tb2 = 7;    
   public static final short B_xtanchu_or1 = 1;  
   public static final short B_xtanchu_or2 = 2;  
   public static final short B_xtanchu_tb1 = 3;  
   public static final short B_xtanchu_tb2 = 4;  
   public static final short B_xtanchu_sb1 = 5;  
   public static final short B_xiangqing_or1 = 1;  
   public static final short B_xiangqing_or2 = 2;  
   public static final short B_xiangqing_tb1 = 3;  
   public static final short B_xiangqing_tb2 = 4;  
   public static final short B_xiangqing_tb3 = 5;
   public static final short B_xuanren_or1 = 1;    
   public static final short B_xuanren_bt1 = 2;    
   public static final short B_xuanren_bt2 = 3;    
   public static final short B_xuanren_tb1 = 4;    
   public static final short B_xuanren_tb2 = 5;    
   public static final short B_xuanren_tb3 = 6;    
   public static final short B_xuanren_bt3 = 7;    
   public static final short B_skill_or1 = 1;  
   public static final short B_skill_bt1 = 2;  
   public static final short B_skill_bt2 = 3;  
   public static final short B_skill_bt3 = 4;  
   public static final short B_skill_bt4 = 5;  
   public static final short B_skill_bt5 = 6;  
   public static final short B_skill_bt6 = 7;  
   public static final short B_skill_bt7 = 8;  
   public static final short B_skill_bt8 = 9;  
   public static final short B_skill_bt9 = 10;  
   public static final short B_skill_bt10 = 11;  
   public static final short B_skill_bt11 = 12;  
   public static final short B_skill_bt12 = 13;  
   public static final short B_skill_tb1 = 14;  
   public static final short B_skill_tb2 = 15;  
   public static final short B_skill_tb3 = 16;  
   public static final short B_skill_tb4 = 17;  
   public static final short B_skill_tb5 = 18;  
   public static final short B_skill_tb6 = 19;  
   public static final short B_skill_tb7 = 20;  
   public static final short B_skill_tb8 = 21;  
   public static final short B_skill_tb9 = 22;  
   public static final short B_skill_tb10 = 23;  
   public static final short B_skill_tb11 = 24;  
   public static final short B_skill_tb12 = 25;  
   public static final short B_skill_tb13 = 26;  
   public static final short B_skill_tb14 = 27;  
   public static final short B_skill_bt13 = 28;  
   public static final short B_skill_bt14 = 29;  
   public static final short B_skill_bt15 = 30;  
   public static final short B_skill_or2 = 31;  
   public static final short B_skill_or3 = 32;  
   public static final short B_skill_or4 = 33;  
   /**
    * The suffix numbers and the values both run from 1 to 7 here, with or1 first.
    */
   public static final short B_ziskill2_or1 = 1;  
   public static final short B_ziskill2_bt1 = 2;  
   public static final short B_ziskill2_bt2 = 3;  
   public static final short B_ziskill2_bt3 = 4;  
   public static final short B_ziskill2_bt4 = 5;  
   public static final short B_ziskill2_bt5 = 6;  
   public static final short B_ziskill2_bt6 = 7;
   public static final short B_tzshop_or1 = 1;     
   public static final short B_tzshop_bt1 = 2;     
   public static final short B_tzshop_bt2 = 3;     
   public static final short B_tzshop_bt3 = 4;     
   public static final short B_tzshop_tb1 = 5;     
   /**
    * Groups fm1 to fm5 each restart at 1. The same number names a different control in each of
    * them.
    */
   public static final short B_fm1_or1 = 1;        
   public static final short B_fm1_tb1 = 2;        
   public static final short B_fm1_bt1 = 3;        
   public static final short B_fm1_bt2 = 4;        
   public static final short B_fm1_bt3 = 5;        
   public static final short B_fm1_bt4 = 6;        
   public static final short B_fm1_bt5 = 7;        
   /**
    * fm2 and fm3 use the same layout, with values 1 to 5 in the same order of control kinds.
    */
   public static final short B_fm2_or1 = 1;        
   public static final short B_fm2_bt1 = 2;        
   public static final short B_fm2_tb1 = 3;        
   public static final short B_fm2_tb2 = 4;        
   public static final short B_fm2_bt2 = 5;        
   public static final short B_fm3_or1 = 1;        
   public static final short B_fm3_bt1 = 2;        
   public static final short B_fm3_tb1 = 3;        
   public static final short B_fm3_tb2 = 4;        
   public static final short B_fm3_bt2 = 5;        
   public static final short B_fm4_or1 = 1;        
   public static final short B_fm4_bt1 = 2;        
   public static final short B_fm4_bt2 = 3;        
   public static final short B_fm4_bt3 = 4;        
   public static final short B_fm4_bt4 = 5;        
   public static final short B_fm4_bt5 = 6;        
   /**
    * bt7 directly follows bt5 and takes 7. No bt6 is declared in this group.
    */
   public static final short B_fm4_bt7 = 7;        
   public static final short B_fm4_bt8 = 8;        
   public static final short B_fm5_or1 = 1;        
   public static final short B_fm5_or2 = 2;        
   public static final short B_fm5_bt1 = 3;        
   public static final short B_fm5_bt2 = 4;        
   public static final short B_fm5_bt3 = 5;        
   public static final short B_fm5_bt4 = 6;        
   public static final short B_fm5_bt5 = 7;        
   public static final short B_fm5_bt6 = 8;        
   public static final short B_fm5_bt7 = 9;        
   public static final short B_fm5_bt8 = 10;       
   public static final short B_fm5_bt9 = 11;       
   public static final short B_fm5_bt10 = 12;      
   public static final short B_fm5_bt11 = 13;      
   public static final short B_fm5_bt12 = 14;      
   public static final short B_fm5_bt13 = 15;      
   public static final short B_fm5_bt14 = 16;      
   public static final short B_fm5_bt15 = 17;      
   public static final short B_fm5_bt16 = 18;      
   public static final short B_fm5_bt17 = 19;      
   public static final short B_fm5_tb1 = 20;       
   public static final short B_fm5_tb2 = 21;       
   public static final short B_fm5_tb3 = 22;       
   public static final short B_fm5_tb4 = 23;       
   public static final short B_fm5_tb5 = 24;       
   public static final short B_fm5_tb6 = 25;       
   public static final short B_fm5_tb7 = 26;       
   public static final short B_fm5_tb8 = 27;       
   public static final short B_fm5_tb9 = 28;       
   public static final short B_fm5_tb10 = 29;      
   public static final short B_fm5_tb11 = 30;      
   public static final short B_fm5_tb12 = 31;      
   public static final short B_fm5_or3 = 32;       
   public static final short B_fm5_or4 = 33;       
   public static final short B_fm5_or5 = 34;       
   public static final short B_fm5_bt18 = 35;      
   /**
    * Here or controls come first and take 1 and 2, and bt controls follow.
    */
   public static final short B_guanqia_or1 = 1;
   public static final short B_guanqia_or2 = 2;
   public static final short B_guanqia_bt1 = 3;
   public static final short B_guanqia_bt2 = 4;
   public static final short B_guanqia_tb1 = 5;
   public static final short B_jifei_or1 = 1;
   public static final short B_jifei_tb1 = 2;
   public static final short B_jifei_tb2 = 3;
   public static final short B_jifei_tb3 = 4;
   public static final short B_jifei_tb4 = 5;
   public static final short B_jifei_tb5 = 6;
   public static final short B_jifen_or1 = 1;
   public static final short B_jifen_tb1 = 2;
   public static final short B_jifen_tb2 = 3;
   public static final short B_jifen_tb3 = 4;
   public static final short B_jifen_tb4 = 5;
   public static final short B_jifen_or2 = 6;
   public static final short B_mairu_or1 = 1;
   public static final short B_mairu_bt1 = 2;
   public static final short B_mairu_bt2 = 3;
   public static final short B_mission_or1 = 1;
   public static final short B_mission_tb1 = 2;
   public static final short B_mission_tb2 = 3;
   public static final short B_mission_tb3 = 4;
   public static final short B_mission_tb4 = 5;
   public static final short B_mission_tb5 = 6;
   public static final short B_mission_tb6 = 7;
   public static final short B_mission_sb1 = 8;
   public static final short B_mission_bt1 = 9;
   public static final short B_mission_bt2 = 10;
   public static final short B_mission_bt3 = 11;
   public static final short B_mission_bt4 = 12;
   public static final short B_mission_bt5 = 13;
   public static final short B_mission_bt6 = 14;
   public static final short B_mission_bt7 = 15;
   public static final short B_mission_bt8 = 16;
   public static final short B_mission_tb10 = 17;
   public static final short B_mission_bt9 = 18;
   public static final short B_mission_bt10 = 19;
   public static final short B_mission_tb11 = 20;
   /**
    * tb3 follows bt3 and takes 6. No tb2 or bt4 is declared in this group.
    */
   public static final short B_nandu_or1 = 1;
   public static final short B_nandu_tb1 = 2;
   public static final short B_nandu_bt1 = 3;
   public static final short B_nandu_bt2 = 4;
   public static final short B_nandu_bt3 = 5;
   public static final short B_nandu_tb3 = 6;
   public static final short B_nandu_tb4 = 7;
   public static final short B_nandu_bt5 = 8;
   /**
    * tb6 takes 5 and tb8 takes 9. The tb suffixes in this group are not consecutive.
    */
   public static final short B_pets_or1 = 1;
   public static final short B_pets_tb1 = 2;
   public static final short B_pets_tb2 = 3;
   public static final short B_pets_tb3 = 4;
   public static final short B_pets_tb6 = 5;
   public static final short B_pets_bt1 = 6;
   public static final short B_pets_bt2 = 7;
   public static final short B_pets_bt3 = 8;
   public static final short B_pets_tb8 = 9;
   public static final short B_porperty_or1 = 1;
   public static final short B_porperty_tb1 = 2;
   public static final short B_porperty_tb2 = 3;
   public static final short B_porperty_tb3 = 4;
   public static final short B_porperty_tb4 = 5;
   public static final short B_porperty_tb5 = 6;
   public static final short B_porperty_tb6 = 7;
   public static final short B_porperty_tb7 = 8;
   public static final short B_porperty_tb8 = 9;
   public static final short B_porperty_tb9 = 10;
   public static final short B_porperty_tb10 = 11;
   public static final short B_porperty_tb11 = 12;
   public static final short B_porperty_tb12 = 13;
   public static final short B_porperty_tb13 = 14;
   public static final short B_porperty_tb14 = 15;
   public static final short B_porperty_tb15 = 16;
   public static final short B_porperty_tb16 = 17;
   public static final short B_porperty_tb17 = 18;
   public static final short B_porperty_tb18 = 19;
   public static final short B_porperty_tb19 = 20;
   public static final short B_porperty_bt1 = 21;
   public static final short B_porperty_bt2 = 22;
   public static final short B_porperty_bt3 = 23;
   public static final short B_porperty_bt4 = 24;
   public static final short B_porperty_bt5 = 25;
   /**
    * tb20 sits between bt5 and bt7 with the value 26.
    */
   public static final short B_porperty_tb20 = 26;
   public static final short B_porperty_bt7 = 27;
   public static final short B_porperty_or2 = 28;
   public static final short B_porperty_or3 = 29;
   public static final short B_porperty_or4 = 30;
   public static final short B_porperty_or5 = 31;
   /**
    * This group ends with bt5 and bt6 at 15 and 16, after the tb run from 6 to 14.
    */
   public static final short B_taozhuang_or1 = 1;
   public static final short B_taozhuang_bt1 = 2;
   public static final short B_taozhuang_bt2 = 3;
   public static final short B_taozhuang_bt3 = 4;
   public static final short B_taozhuang_bt4 = 5;
   public static final short B_taozhuang_tb1 = 6;
   public static final short B_taozhuang_tb2 = 7;
   public static final short B_taozhuang_tb3 = 8;
   public static final short B_taozhuang_tb4 = 9;
   public static final short B_taozhuang_tb5 = 10;
   public static final short B_taozhuang_tb6 = 11;
   public static final short B_taozhuang_tb7 = 12;
   public static final short B_taozhuang_tb8 = 13;
   public static final short B_taozhuang_tb9 = 14;
   public static final short B_taozhuang_bt5 = 15;
   public static final short B_taozhuang_bt6 = 16;
   

   /**
    * Number of boxes on one shop page. A zero-based item index i falls on page i / 21. For
    * example, item 45 is on page 2, in slot 3.
    */
   public static final int BOX_PER_SHOP_PAGE = 21;
   
   /**
    * Number of boxes on one goods page. With BOX_GOODS_ROW at 3, a page holds 12 / 3 = 4 rows.
    * Keep this value a multiple of BOX_GOODS_ROW, or the last row of a page is only partly filled.
    */
   public static final int BOX_PER_GOODS_PAGE = 12;
   /**
    * Boxes per row in the goods grid. Box index i is in row i / 3 and column i % 3. For example,
    * box 7 is in row 2, column 1.
    */
   public static final int BOX_GOODS_ROW = 3;
   /**
    * A separate per-page count of 5 that stands on its own. It is not derived from BOX_GOODS_ROW.
    */
   public static final int BOX_PER_GOODS_PAGEliu = 5;
   /**
    * Byte flags 0x00 and 0x01, so they can be compared directly with a byte field.
    */
   public final static byte FIRST_BASE = 0x00;
   public final static byte FIRST_SELECT = 0x01;
   
   /**
    * The two save-screen states are 0 and 1. The value 0 comes first in the flow, as the name
    * suggests: the prepare state is followed by the select state.
    */
   public final static byte ARCHIVE_SELECT_ARCHIVE_PREPARE = 0,
      ARCHIVE_SELECT_ARCHIVE = 1;

   
   /*
    * 系统功能函数
    */
   public final static byte 
      FUNCTION_INDEX_MISSION  = 0x00,	// 查看任务
      FUNCTION_INDEX_RECORD   = 0x01,	// 存档
      FUNCTION_INDEX_ACHIVEMENT = 0x02,  // 查看成就
      FUNCTION_INDEX_SCORE    = 0x03,   // 查看评价
      FUNCTION_INDEX_AUTO_CURE= 0x04,   // 设置自动补血
      FUNCTION_INDEX_MUSIC    = 0x06;	// 设置音效
}
