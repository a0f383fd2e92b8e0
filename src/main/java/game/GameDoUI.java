/*
 * Runs the in-game menu screens as one static state machine keyed by curFrame. setCurrent switches
 * screens by calling the old screen's exit method and then the new screen's init method. doLogic,
 * doPointer and paint then send each tick's keys, taps and drawing to the do, pointer and draw
 * method of the current screen. Most taps become key codes through ctrl.keyPressed, so the key
 * handlers hold the real logic. The screens share static state: the tip and isShowTip prompt that
 * handlerTip dismisses, page counters and selected goods. Several key handlers read values that
 * the draw methods fill in.
 */
package game;
import java.util.Vector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import java.util.Enumeration;
import javax.microedition.lcdui.game.Sprite;

public class GameDoUI {
   /**
    * CONTROL_ values are kind codes for controls. The Form_ values here and in the second Form_
    * list further down are form IDs passed to drawFrame and UIdata. The B_ values number the
    * controls of one form, and each group restarts at 1, so equal values in different groups refer
    * to different forms.
    */
   public static final short CONTROL_FORM = 0;
   public static final short CONTROL_TB = 1;
   public static final short CONTROL_LB = 2;
   public static final short CONTROL_BT = 3;
   public static final short CONTROL_SB = 4;
   public static final short CONTROL_OR = 5;
   /**
    * Form_cunru, Form_baoxiang, Form_buymenu, Form_cundang and Form_System take form numbers 17,
    * 14, 11, 19 and 7, which the second Form_ list skips; initFrame and doLogic test 7 and 19 as
    * bare numbers.
    */
   public static final short Form_cunru  = 17;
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
   public static final short B_goods_or1 = 1;
   public static final short B_goods_bt1 = 2;
   public static final short B_goods_bt2 = 3;
   public static final short B_goods_bt3 = 4;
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
    * The task numbering does not follow declaration order. bt8 to bt10 are 11 to 13, bt11 and bt12
    * are 18 and 19, and the tb entries fill 9, 10, 14 to 16 and 20, so look values up rather than
    * counting lines.
    */
   public static final short B_task_bt8 = 11;  
   public static final short B_task_bt9 = 12;  
   public static final short B_task_bt10 = 13;  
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
   public static final short B_shop_bt28 = 31;  
   public static final short B_shop_tb1 = 32;  
   public static final short B_shop_tb2 = 33;  
   public static final short B_shop_tb3 = 34;  
   public static final short B_shop_tb4 = 35;  
   public static final short B_shop_tb5 = 36;  
   public static final short B_shop_sb1 = 37;  
   /**
    * B_shop_bt35 and B_shop_bt34 are declared in swapped order, 39 then 38, and there is no bt27,
    * so bt28 takes 31.
    */
   public static final short B_shop_bt35 = 39;  
   public static final short B_shop_bt34 = 38;  
   public static final short B_shop_tb6 = 40;  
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
   public static final short B_fm1_or1 = 1;        
   public static final short B_fm1_tb1 = 2;        
   public static final short B_fm1_bt1 = 3;        
   public static final short B_fm1_bt2 = 4;        
   public static final short B_fm1_bt3 = 5;        
   public static final short B_fm1_bt4 = 6;        
   public static final short B_fm1_bt5 = 7;        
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
   public static final short B_nandu_or1 = 1;
   public static final short B_nandu_tb1 = 2;
   public static final short B_nandu_bt1 = 3;
   public static final short B_nandu_bt2 = 4;
   public static final short B_nandu_bt3 = 5;
   public static final short B_nandu_tb3 = 6;
   public static final short B_nandu_tb4 = 7;
   public static final short B_nandu_bt5 = 8;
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
   public static final short B_porperty_tb20 = 26;
   public static final short B_porperty_bt7 = 27;
   public static final short B_porperty_or2 = 28;
   public static final short B_porperty_or3 = 29;
   public static final short B_porperty_or4 = 30;
   public static final short B_porperty_or5 = 31;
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
    * Shop slots per page. doForm_shop, drawForm_shop and the tap handler write the literal 21
    * instead. Slot i of a list sits on page i / 21 in block i % 21 + 8, so item 45 is on page 2 in
    * block 11.
    */
   public static final int BOX_PER_SHOP_PAGE = 21;
   
   /**
    * Goods-form page size and row width. The goods code uses the literals: 12 slots per page in
    * blocks 11 to 22, up moves by 3 * 2 and down by 3.
    */
   public static final int BOX_PER_GOODS_PAGE = 12;
   public static final int BOX_GOODS_ROW = 3;
   /**
    * Equipment slots per fm5 page, written as the literal 5 in doForm_fm5, drawForm_fm5 and
    * pointerForm_fm5; entry i is drawn in block i % 5 + 13.
    */
   public static final int BOX_PER_GOODS_PAGEliu = 5;
   public final static byte FIRST_BASE = 0x00;
   public final static byte FIRST_SELECT = 0x01;
   
   /**
    * Values of archiveFirstState. drawForm_archive plays the slide-in while it is 0 and sets 1
    * when the slide finishes, and only state 1 takes keys.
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

    /**
     * Builds the property form's data through initFrame(1) without touching curFrame, which
     * already starts at 1, so no exit method runs.
     */
    public GameDoUI() {
        initFrame(1);
    }

    // 根据表单编号初始化对应界面
    private static void initFrame(int frameName) {
        // Dispatch on the form number; frames without a case, such as 3, 8 or 9, need no setup.
        // Cases written as bare numbers share values with Form_ constants of other names. 12
        // equals Form_duihuan but runs the material form, 13 equals Form_jifen but runs the
        // evaluation, 16 equals Form_mairu, 22 equals Form_zsdian but runs the main shop, and 25
        // equals Form_xuanren. Go by the number, not the constant's name.
        switch (frameName) {
            case Form_mainMenu:
                initForm_mainMenu();
                break;
            case Form_porperty:
                initForm_property();
                break;
            case Form_goods:
                initForm_goods();
                break;
            case Form_skill:
                initForm_skill();
                break;
            case Form_map:
                initForm_map();
                break;
            case Form_pets:
                initForm_Pets();
                break;
            case 7:
                initForm_System();
                break;
            case Form_shop:
                initForm_shop();
                break;
            case 12:
                initForm_material();
                break;
            case 13:
                initForm_evaluate();
                break;
            case 16:
                initForm_select();
                break;
            case 19:
                initForm_archive();
                break;
            case 22:
                initForm_mainShop();
                break;
            case Form_fuhuo:
                initForm_fuhuo();
                break;
            case 25:
                initForm_sRole();
                break;
            case Form_mission:
                initForm_Mission();
                break;
            case Form_nandu:
                initForm_Difficulty();
                break;
            case Form_taozhuang:
                initForm_suit();
                break;
            case Form_tzshop:
                initForm_suitShop();
                break;
            case Form_fm5:
                initForm_fm5();
                break;
            default:
                break;
        }
    }
    /**
     * Second list of form IDs. Java lets these serve as case labels above because they are
     * compile-time constants. The values skip 7, 11, 14, 17 and 19, which the first list supplies.
     */
    public static final short
            Form_mainMenu = 0, /* 主菜单界面 */
            Form_porperty = 1, /* 角色属性界面 */
            Form_goods = 2, /* 角色物品界面 */
            Form_make = 3,
            Form_skill = 4, /* 角色技能页面 */
            Form_map = 5,
            Form_pets = 6, /* 宠物界面 */
            Form_task = 8,
            Form_ziskill2 = 9,
            Form_shop = 10, /* 商店界面 */
            Form_duihuan = 12,
            Form_jifen = 13,
            Form_xiangqing = 15,
            Form_mairu = 16,
            Form_xtanchu = 18,
            Form_jifei = 20,
            Form_queren = 21,
            Form_zsdian = 22,
            Form_guanqia = 23,
            Form_fuhuo = 24, /* 复活界面 */
            Form_xuanren = 25,
            Form_mission = 26, /* 任务界面 */
            Form_nandu = 27, /* 难度选择页面 */
            Form_taozhuang = 28, /* 套装页面 */
            Form_tzshop = 29, /* 套装商店页面 */
            Form_fm1 = 30,
            Form_fm2 = 31,
            Form_fm3 = 32,
            Form_fm4 = 33,
            Form_fm5 = 34;

    /**
     * select_type picks what the select form opens. doForm_select turns SELECT_STORE into
     * shop_type 2 before switching to the shop form, and exitForm_select puts it back to
     * SELECT_SHOP.
     */
    public static final byte SELECT_SHOP = 0;
    public static final byte SELECT_STORE = 1;
    public static byte select_type;
    /**
     * Reward chosen on the evaluation form: 0 for money, 1 for the goods or equipment. Left or
     * right toggles it with % 2, and exitForm_evaluate resets it.
     */
    private static byte select_award;
	// --------------------------
    private static byte select_index;

    /**
     * Number of shop categories: row 0 of showGoods_shopUI holds items and rows 1 to 5 hold
     * equipment by part. The shop code writes this as the literal 6, so (index + 5) % 6 steps left
     * with wrap-around and turns 0 into 5.
     */
    private static final int SHOP_TYPE_COUNT = 6;

    /**
     * Cursor in the shop grid, as an absolute index into the current category list, so its page is
     * shop_weapon_index / 21. The value -1 means the cursor is on the category row and no slot is
     * highlighted.
     */
    public static int shop_weapon_index = -1;

    /**
     * Mode labels indexed by shop_type, whose four values SHOP_BUY to SHOP_PICK are 0 to 3. They
     * are joined into the success tip and the confirm question, so shop_type must stay within 0 to
     * 3.
     */
    private static final String[] SHOP_TYPE_STR = new String[]{
        INFO.SHOP_TYPE_STR[0],
                INFO.SHOP_TYPE_STR[1],
                INFO.SHOP_TYPE_STR[2],
                INFO.SHOP_TYPE_STR[3]
    };
    /**
     * Lists shown by the shop: row 0 for items and rows 1 to 5 for equipment of parts 0 to 4. For
     * the dealer (shop_type 0) the entries are data IDs from the Data tables; for the hero's bags
     * and the store they are CGoods keys, looked up as strings. initForm_shop rebuilds all six
     * rows.
     */
    private static short[][] showGoods_shopUI = new short[6][];
    /**
     * Goods under the shop cursor. doForm_shop sets it to null on every move and refills it on the
     * next tick in state 1, so state 2 and the draw code read the object of the slot the cursor
     * rests on.
     */
    public static CGoods curShopGoods = null;
    /**
     * Shop mode 0 to 3, matching SHOP_BUY, SHOP_SELL, SHOP_SAVE and SHOP_PICK. Any change must be
     * followed by initForm_shop, because each mode fills showGoods_shopUI from a different source.
     */
    public static byte shop_type;
    /**
     * Category row in showGoods_shopUI, 0 to 5. Row 0 is the items row, the only one whose
     * quantity can be changed in state 2 and the only one drawn with stack counts.
     */
    public static int shop_type_index;

    public static final byte
            SHOP_FIRST_MAIN = 0,
            SHOP_FIRST_ALL = 1,
            SHOP_ALL_FUNCTION = 2;

    /**
     * Shop focus: 0 the category row, 1 the item grid, 2 the quantity or confirm dialog, 3 a text
     * prompt whose back key returns to status_before_into_sms.
     */
    public static byte shopFirstState;
    public static final byte SHOP_BUY = 0;
    public static final byte SHOP_SELL = 1;
    public static final byte SHOP_SAVE = 2;
    public static final byte SHOP_PICK = 3;


    /**
     * While isIntoSMS is true, exitForm_shop keeps the page, mode, category and goods. doForm_shop
     * clears it at the start of every tick, so it only covers an exit made before the next shop
     * tick.
     */
    private static boolean isIntoSMS;
    private static String into_sms_str;
    private static byte status_before_into_sms;

    /**
     * Page of the main shop: 0 the menu, 1 and 2 a prompt whose back key returns to the menu, 3
     * the gift box view. exitForm_mainShop resets it to 0.
     */
    public static byte MAINSHOP_page = 0;
    public static final byte MAINSHOP_START = 0;
    public static final byte MAINSHOP_BUYMATERIAL = 1;
    public static final byte MAINSHOP_WAREHOUSE = 2;
    public static final byte MAINSHOP_GIFT_BOX = 3;

    /**
     * Row of Data.DEALER_GOODS, DEALER_EQUIP and DEALER_INFO used in buy mode. When it is 8,
     * drawForm_shop also writes the goods name in block 33.
     */
    public static byte dealer_index;

    public static final short STEP_TIME = 10;
    static final short ImageoffsetX = 0;
    static final short ImageoffsetY = 0;
    static final short SHOWN_SMALL_NUM = 5;

    /**
     * Step numbers of the evaluation form. curStep 0 slides the frame in, 1 shows the scores, 4
     * lets a reward be picked and 5 shows it. The values 1, 4 and 5 equal SHOW_EVALUATE,
     * SHOW_SELECT and SHOW_AWARD, but the code compares curStep with bare numbers.
     */
    public static final byte
            SHOW_EVALUATE_PREPARE = 0,
            SHOW_EVALUATE = 1,
            SHOW_SELECT_PREPARE = 3,
            SHOW_SELECT = 4,
            SHOW_AWARD = 5,
            SHOW_ACTIVE = 6;
    /**
     * Counts draw calls in evaluation step 1. The combo, time, damage and level lines appear after
     * 10, 20, 30 and 40 calls, and only the last one lets the confirm key close the form.
     */
    public static short evaluateTimer;

    /**
     * fm5 focus in formState: 0 before a part is chosen, 1 the equipment list, 2 the level-up
     * dialog; exitForm_fm5 sets -1. doPointer reads it on every form, ignoring the close block 9
     * while it is 1.
     */
    public static final byte formFirstState = 0;
    public static final byte formSecondState = 1;
    public static final byte formThreesState = 2;
    public static byte formState;

    static short sbattleX = 0;
    /**
     * Level text drawn on the evaluation form; exitForm_evaluate zeroes it.
     */
    public static short batterLevel;
    // 先前画面编号
    public static int preFrame;
    /**
     * keepScript and objScript link the difficulty form to a running script.
     * objScript.baseInfo[15] is the level number the form shows, and leaving with the right soft
     * key clears the flag and the script's running state.
     */
    public static boolean keepScript = false;
    public static int conduct = -1;
    public static int conductCount = -1;
    public static int conductIndex = -1;
    public static XObject objScript = null;
    /**
     * One flag per level slot, 28 in all; the first is false and the rest true.
     */
    public static boolean[] mapopen = {false, true, true, true, true, true, true, true, true, true, true, true, true,
            true, true, true, true, true, true, true, true, true, true, true, true, true, true, true};

    static byte indexDiffculty = 0;
    /**
     * Animation IDs drawn in block 7 of the difficulty form, indexed by level number minus 2, so
     * level 2 reads entry 0. The 28 entries cover levels 2 to 29, the same range as levelName.
     */
    public static short[] xenemy = {21, 22, 19, 26, 23, 27, 17, 15, 22, 30, 16, 67, 67, 19, 70, 19, 17, 31, 18, 28,
            23, 67, 29, 28, 25, 30, 31, 32};
    /**
     * Level names indexed by level number. initForm_Difficulty builds it with two empty entries
     * first, so indexes 2 to 29 map to INFO.mapname[0] to [27].
     */
    private static String[] levelName;
    static int levelCount = 0;

    public static final byte
            missoonmain = 0,
    missionreach = 1;

    /**
     * Selected role on the role form, 0 or 1. It indexes isopenhero and CGame.animations and
     * becomes CGame.heroAniID when the game starts.
     */
    static short roleIndex = 0;
    /**
     * Shop ID of the material list; initForm_material passes the same value as the literal 8 to
     * CGoods.getShopGoods.
     */
    public static final byte materialShopId = 8;
    /**
     * Result overlays of openhero. isopenherook shows form 31 and isopenherofail form 32 on the
     * role form, until a tap on block 2 or 5 of that form clears them.
     */
    public static boolean isopenherook = false;
    public static boolean isopenherofail = false;
    private static boolean sRoleAnimationDone = false;
    /**
     * Unlock flag per role, indexed by roleIndex. When the entry is false, the role form's start
     * key runs openhero instead of starting.
     */
    public static boolean[] isopenhero = {true, true};

    /**
     * Cursor of the main shop menu. costMenu[mainShopIndex] gives the message code of the chosen
     * entry, and block mainShopIndex + 2 is highlighted.
     */
    public static int mainShopIndex = 0;
    public static int[] shopprice = {5, 5, 5, 5, 5};
    /**
     * Amounts written in the suit purchase overlays, indexed by suitIndex; the six entries match
     * the six suits in suitId.
     */
    public static int[] suitprice = {5, 7, 9, 11, 13, 15};
    /**
     * Message code for each main shop entry, with -1 marking the gift box entry. doForm_mainShop
     * treats codes 2 and 9 specially and limits codes flagged in isBuyOnce to one purchase.
     */
    static byte[] costMenu = {4, 5, 3, 2, 8, 1, -1};

    // 关卡名称，下标与关卡编号对应，前两项为空
    public static void initForm_Difficulty() {
        // Indexes 0 and 1 are empty so that levelName[n] is the name of level n, with level 2
        // being INFO.mapname[0]. The array is rebuilt on every call from INFO.mapname as it stands
        // at that moment.
        levelName = new String[]{"", "", INFO.mapname[0], INFO.mapname[1], INFO.mapname[2], INFO.mapname[3],
                INFO.mapname[4], INFO.mapname[5], INFO.mapname[6], INFO.mapname[7], INFO.mapname[8], INFO.mapname[9],
                INFO.mapname[10], INFO.mapname[11], INFO.mapname[12], INFO.mapname[13], INFO.mapname[14],
                INFO.mapname[15], INFO.mapname[16], INFO.mapname[17], INFO.mapname[18], INFO.mapname[19],
                INFO.mapname[20], INFO.mapname[21], INFO.mapname[22], INFO.mapname[23], INFO.mapname[24],
                INFO.mapname[25], INFO.mapname[26], INFO.mapname[27]};
    }

    /**
     * Nothing to release; levelName stays built for the draw method.
     */
    public static void exitForm_Difficulty() {

    }

    /**
     * Key handler of the difficulty form. The right soft key aborts and returns to the game. The
     * confirm key stores the level name, then switches to the script state before calling
     * scanScript, so the script resumes in that state.
     */
    public static void doForm_Difficulty() {
        // Reset indexDiffculty for the next visit and stop the script run before handing control
        // back to the game.
        if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
            Key.initKey();
            indexDiffculty = 0;
            keepScript = false;
            objScript.isInScriptRunning = false;
            CGame.setState(CGame.ST_GAME);
        }


        if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
            Key.initKey();

            // levelName must have been built by initForm_Difficulty; baseInfo[15] selects the
            // entry.
            CGame.levelName = levelName[objScript.baseInfo[15]];

            CGame.setState(CGame.ST_SCRIPT);
            CGame.scanScript(objScript);
        }
    }

    /**
     * Draws the level name, a level animation and a preview animation centred in blocks 6 and 7,
     * then the highlight for the chosen difficulty. A block's centre is its x plus half its width,
     * minus UI_offset_X; for a block at x 100, width 60 and offset 0 the action is drawn at 130.
     */
    public static void drawForm_Difficulty(Graphics g) {
        drawFrame(g, Form_nandu);
        UIdata.drawTxt(g, levelName[objScript.baseInfo[15]], Form_nandu, 2, 17,
                0xffffff, 0, -1);
        // Animation 73 holds one action per level, so level n draws action n - 2 and level 2 draws
        // action 0.
        CGame.loadAnimation("animation.mp3", new int[] {73}, CGame.animations, CGame.aniMlgs);
        short[] block = UIdata.getBlock(Form_nandu, 6);
        CGame.animations[73].drawAction(g, objScript.baseInfo[15] - 2, CGame.bbasc,
                (block[0] + (block[2] / 2)) - UIdata.UI_offset_X,
                (block[1] + (block[3] / 2)) - UIdata.UI_offset_Y, false);
        // The second animation comes from xenemy and is drawn 20 pixels below its block centre,
        // driven by the shared asc array.
        CGame.loadAnimation("animation.mp3", new int[] {xenemy[objScript.baseInfo[15] -
                2]}, CGame.animations, CGame.aniMlgs);
        short[] block1 = UIdata.getBlock(Form_nandu, 7);
        CGame.animations[xenemy[objScript.baseInfo[15] - 2]].drawAction(g, 0,
                asc, (block1[0] + (block1[2] / 2)) - UIdata.UI_offset_X,
                (block1[1] + (block1[3] / 2)) - UIdata.UI_offset_Y + 20, true);

        // Difficulty 0 to 2 lights blocks 3 to 5, the same blocks doPointer case 27 tests.
        UIdata.drawSLAni(g, Form_nandu, indexDiffculty + 3);
        UIdata.drawBlock(g, Form_nandu, 3);
    }

    /**
     * Values of curSystemSecondState: 0 the function list, 1 the sound question, 2 the
     * return-to-main-menu question, 3 achievements, 4 the personal record, 5 the auto-cure
     * question. The code uses the numbers.
     */
    public static final byte SYSTEM_ALL_BASE = 0,
            SYSTEM_ALL_SET_MUSIC = 1,
            SYSTEM_ALL_MAINMENU = 2,
            SYSTEM_ALL_ACHIVEMENT = 3,
            SYSTEM_PERSONAL_RECORD = 4,
            SYSTEM_ALL_AUTO_CURE = 5;
    /**
     * curSystemFirstState 0 keeps focus on the tab bar, 1 on the system list.
     */
    public static final byte SYSTEM_FIRST_ALL = 1;
    public static final byte SYSTEM_FIRST_MAIN = 0;
    // 系统二级菜单指针
    public static byte curSystemFirstState;
    public static byte curSystemSecondState;
    /**
     * Evaluation step. drawForm_evaluate moves it from 0 to 1 and doForm_evaluate from 4 to 5.
     */
    private static byte curStep;

    /**
     * Key lists of the goods form, filled by initgood and initForm_goods. Row 0 holds items of
     * detail type 0, row 1 all equipment, row 2 items of detail type 4 followed by detail type 1,
     * and row 3 items of detail type 2. The equipment tab shows row 1 and then row 3, the
     * materials tab row 0 and the third tab row 2.
     */
    private static int[][] showGoods_goodsUI = new int[4][];
    /**
     * Keys of the equipment listed on the fm5 form, rebuilt and sorted on every doForm_fm5 call.
     * Entry form_shop_indexxuanze + curPageliu * 5 is the selected piece.
     */
    public static int[] tmpgoodsliul = new int[150];

    public static final byte
            MAP_SHOW_BASE = 0,
    MAP_FIRST_BASE = 0,
    MAP_FIRST_ALL = 1,
    MAP_FUNCTION = 1;
    public static byte mapFirstState;
    public static byte mapSecondState;
    public static final int[] CUR_POS_IN_MAP = {80, 96, 0, 0, 80, 96, 80, 96, 80, 96, 58, 44, 58, 44, 76, 68, 58, 44,
            76, 68, 76, 68, 76, 68, 58, 44, 100, 20, 100, 20, 100, 20, 109, 55, 100, 20, 91, 50, 80, 96, 35, 86, 35, 86,
            35, 86, 91, 50, 91, 50, 91, 50, 91, 50, 109, 55, 109, 55, 100, 20, 100, 20, 100, 20, 100, 20, 100, 20};

    /**
     * goodsThirdState takes the GOODS_FUNCTION_ values, written as numbers: 1 the level-up dialog,
     * which shows getMakeInfo, 2 the info card, 3 box opening, 4 the discard question, 5 take off.
     */
    public static final byte GOODS_ALL_BASE = 0,
            GOODS_ALL_SHOW = 1,
            GOODS_ALL_FUNCTION = 2;

    public static final byte GOODS_FUNCTION_BASE = 0,
            GOODS_FUNCTION_MAKE = 1,
            GOODS_FUNCTION_INFO = 2,
            GOODS_FUNCTION_OPEN = 3,
            GOODS_FUNCTION_DROP = 4,
            GOODS_FUNCTION_REMOVE = 5;

    /**
     * First gift box not yet claimed, found by scanning the giftBox flags. After the last box is
     * claimed it keeps pointing at that box.
     */
    private static int giftBoxIndex;
    /**
     * Progress of the box-opening bar in pixels. drawForm_goods adds 1 per draw up to the width of
     * CGame.processImage. doForm_goods and pointerForm_goods accept the confirm only once it
     * equals that width, and the claim sets it back to 0.
     */
    private static int boxLogicTimer;
    static Image mapImage;

    /**
     * The shopFirstState value of the text prompt.
     */
    public final static byte SHOP_FUNCTION_INTO_SMS = 3;

    /**
     * Equipment part that the fm5 list filters on, set from form_shop_index on every doForm_fm5
     * call.
     */
    public static int part_index = 0;

    /**
     * Selected slot 0 to 4 on the current fm5 page, -1 for none. form_index is set by the fm5 tap
     * handler, 0 for level-up and 1 for put on or take off, and doForm_fm5 acts on 1 when usedor5
     * is set.
     */
    public static int form_shop_indexxuanze = -1;
    public static int form_index = -1;
    /**
     * Quantity in the shop's state-2 dialog, starting at 1. Only the items row lets it change. Buy
     * mode has no upper bound here; the other modes stop at the stack size in property[2].
     */
    private static short buyCount;

    /**
     * Rewards offered on the evaluation form. canGetGoods and canGetEquip are data IDs with -1 for
     * none, and goods win over equipment when both are set. exitForm_evaluate zeroes all three.
     */
    public static short canGetGoods;
    public static short canGetEquip;
    public static short canGetMoney;
    /**
     * Direction of the last suit-shop move. It is true after moving left, which makes
     * drawForm_suitShop build the animation for suitIndex + 1 and start it at its last sequence.
     */
    public static boolean isPressUp;
    /**
     * Shared prompt flag. While it is true the draw methods show tip through UIUtil.promptString;
     * handlerTip and doPointer clear it once UIUtil.showOver is true.
     */
    public static boolean isShowTip;
    /**
     * Set by key NUM0 on a non-empty save slot. While it is true, the confirm key deletes the slot
     * instead of loading it and the right soft key cancels.
     */
    public static boolean confirmDelRecord;

    /**
     * Selected save slot 0 to 2; Record.RECORD_CUR_ID is this plus 1.
     */
    private static byte select_archive;
    public static byte archiveFirstState;
    /**
     * Counter that drawForm_mainShop advances on the gift entry and wraps to 0 at 127.
     */
    static byte blink = 0;
    /**
     * Question shown in form 21 while a delete is pending; cleared when it is answered.
     */
    public static String archiveConfirmTempString = null;

    /**
     * zhuangbeiCountliu is the length of showGoods_goodsUI[1] and zhuangbeiCountliufm5 the length
     * of the fm5 list. Slot indexes at or past them are empty slots.
     */
    public static int zhuangbeiCountliu;
    public static int zhuangbeiCountliufm5;
    /**
     * Page and page count of the fm5 list at five entries per page, rounded up: 7 entries give (7
     * / 5) + 1 = 2 pages.
     */
    public static int curPageliu;
    public static int pageCountliu;
    /**
     * Goods selected on the goods or fm5 form. The draw methods assign it while drawing the
     * highlighted slot and the key handlers use it afterwards, so a draw must run between moving
     * the cursor and acting on it.
     */
    public static CGoods curGoods;
    /**
     * Piece worn before a put-on from the goods form, from getOnEquip. initForm_property takes it
     * off when isPutOffEquip is set.
     */
    public static CGoods curOnGoods;
    /**
     * Candidate and previously worn piece of the trial-wear comparison on the goods form;
     * curGoodsliufm5 and perOnGoodsfm5 do the same job on fm5.
     */
    public static CGoods curGoodsliu;
    public static CGoods perOnGoods;
    public static CGoods curGoodsliufm5;
    public static CGoods perOnGoodsfm5;
    /**
     * Material goods of shop 8, shown four at a time by drawForm_material.
     */
    public static CGoods[] tempGoods;
    /**
     * Goods rolled while a box opens. The last roll before the bar fills is the one doForm_goods
     * grants.
     */
    private static CGoods getGoods;
    /**
     * Hero properties copied when the property form opens. drawForm_property subtracts them from
     * the current values to draw the up and down marks. prePropertyliu is the copy taken while a
     * candidate piece is tried on.
     */
    public static short[] preProperty;
    public static short[] prePropertyliu;

    /**
     * Pending pet purchase on the pets form. While either flag is true, doForm_Pets only waits for
     * key code 327680 to send the purchase message or 131072 to cancel.
     */
    private static boolean buyEVE = false;
    private static boolean buyANNA = false;
    /**
     * Result overlays of the pet purchases. The success flags show form 31 and the failure flags
     * form 32, until a tap on block 2 or 5 clears them.
     */
    public static boolean buysuceve = false;
    public static boolean buyfaileve = false;
    public static boolean buysucanna = false;
    public static boolean buyfailanna = false;


    /**
     * Pets form focus: 0 the tab bar, 1 the pet panel where the keys change pets.
     */
    public static byte petsFirstState;
    /**
     * Set by taps on the pets form and read only to light the tapped buttons.
     */
    public static boolean ispointpetleft = false;
    public static boolean ispointpetright = false;
    public static boolean ispointhuchu = false;
    /**
     * Ten talent-level lines for each of two pets.
     */
    public static String[][] petSkillDesc = {{"天赋1级：获得经验增加10% &体力恢复3/秒 连击倍数*2",
                                              "天赋2级：获得经验增加20%  体力恢复6/秒  连击倍数*2",
                                              "天赋3级：获得经验增加30%  体力恢复9/秒  连击倍数*2",
                                              "天赋4级：获得经验增加40%  体力恢复12/秒 连击倍数*2",
                                              "天赋5级：获得经验增加50%  体力恢复15/秒 连击倍数*2",
                                              "天赋6级：获得经验增加60%  体力恢复18/秒 连击倍数*3",
                                              "天赋7级：获得经验增加70%  体力恢复21/秒 连击倍数*3",
                                              "天赋8级：获得经验增加80%  体力恢复24/秒 连击倍数*3",
                                              "天赋9级：获得经验增加90%  体力恢复27/秒 连击倍数*3",
                                              "天赋10级：获得经验增加100%  体力恢复30/秒  连击倍数*3"},
                                             {"天赋1级：获得金钱增加20% 幸运值增加1 生命恢复1%/秒",
                                              "天赋2级：获得金钱增加30% 幸运值增加2 生命恢复2%/秒",
                                              "天赋3级：获得金钱增加40% 幸运值增加3 生命恢复3%/秒",
                                              "天赋4级：获得金钱增加50% 幸运值增加4 生命恢复4%/秒",
                                              "天赋5级：获得金钱增加60% 幸运值增加5 生命恢复5%/秒",
                                              "天赋6级：获得金钱增加70% 幸运值增加6 生命恢复6%/秒",
                                              "天赋7级：获得金钱增加80% 幸运值增加7 生命恢复7%/秒",
                                              "天赋8级：获得金钱增加90% 幸运值增加8 生命恢复8%/秒",
                                              "天赋9级：获得金钱增加100% 幸运值增加9 生命恢复9%/秒",
                                              "天赋10级：获得金钱增加110% 幸运值增加10 生命恢复10%/秒"}};
    /**
     * Pet shown on the pets form. drawForm_Pets fills it with the first entry of CPet.allPet when
     * null and exitForm_Pets clears it, so the key and tap handlers need a draw to have run since
     * the form opened.
     */
    public static CPet curPet = null;
    /**
     * One-shot flag set by a part tap on fm5. The next doForm_fm5 selects the first listed piece,
     * takes its trial-wear snapshot and clears it.
     */
    static boolean bianhua = false;

    public static AniPlayer[] mapAni = new AniPlayer[6];

	// ---------------------------------------
    public static boolean isboxsuc = false;
    public static boolean isboxfail = false;

    /**
     * Suit shown in the suit shop, 0 to 5 into suitId and suitName. The second tap on the box
     * button sets it to 6, the index of the last suitName entry.
     */
    public static byte suitIndex = 0;

    public static byte boxindex = 0;
    public static String suitSucName = INFO.suitSucName;

    /**
     * The first tap on the box button of the suit shop sets it, and a second tap while it is set
     * sends the box message.
     */
    public static boolean ispressbox = false;

    /**
     * Light the arrow buttons of the suit shop after a tap.
     */
    public static boolean ispressleft = false;
    public static boolean ispressright = false;

    /**
     * First equipment ID of each suit. A suit has four parts with consecutive IDs, so the suit
     * starting at 54 covers 54 to 57. initForm_suitShop sets it and the shop's back key clears it.
     */
    public static byte[] suitId;
    /**
     * Goods object of the selected suit part, rebuilt by drawForm_suit after any part change sets
     * it to null.
     */
    private static CGoods curSuitGoods;
    /**
     * Preview player of the suit shop, rebuilt by drawForm_suitShop whenever it is null.
     */
    public static AniPlayer suitAni;
    /**
     * Selected suit part, 0 to 3.
     */
    private static byte suitPartIndex;

    /**
     * Set once the evaluation text is complete; until then the confirm key in step 1 does nothing.
     */
    private static boolean canGetkey = false;

    static boolean showMainMenu = false;
    /**
     * showchazhi turns on the difference marks drawn against prePropertyliu on the goods and fm5
     * forms. initpreproperty sets it and most cursor moves clear it.
     */
    static boolean showchazhi = false;

    /**
     * Stat button last tapped on the property form, 0 to 3 for blocks 21 to 24; drawForm_property
     * turns -1 into 0.
     */
    public static int property_index = -1;

    /**
     * Goods granted on the evaluation form. When set, step 5 draws it in form 18 instead of the
     * tip.
     */
    private static CGoods curAward = null;

    /**
     * Strip of 12 by 12 marks, loaded while the property form is open; drawDian picks mark n from
     * row n.
     */
    public static Image dianImage = null;
    /**
     * Image of the plus and minus marks, read at x 33 and x 25 by the difference drawing of the
     * goods and fm5 forms.
     */
    public static Image jiajianImage = null;
    /**
     * Lights the reset button of the property form; a stat tap clears it again.
     */
    public static boolean reset = false;
    public static boolean isreset = false;
    /**
     * One flag per stat button, set when tapped; only the entry at property_index is drawn lit.
     */
    public static boolean[] pointpro = {false, false, false, false};
    /**
     * Two-entry sequence state handed to drawAction and updateActionSquenceController for the
     * previews on the role, difficulty, pets and suit forms. It is zeroed when the role changes
     * and replaced by a new array when the archive form exits.
     */
    static short[] asc = new short[2];

    /**
     * goods_shop_index is the goods tab (0 equipment, 1 materials, 2 the third list).
     * goods_weapon_index is the absolute slot index at 12 per page, and goods_function_index is
     * the action picked by a button tap.
     */
    public static int goods_part_index = -1;
    public static int goods_shop_index = -1;
    public static int goods_weapon_index = -1;
    public static int goods_function_index = -1;
    public static int form_shop_index = -1;
    private static String[] suitName;
    /**
     * Hero suit data from before the suit shop opened, kept so that leaving the shop can restore
     * suit slots 2 and 3.
     */
    private static short[] suitInfo;
    public static final byte GOODS_FIRST_MAIN = 0,
            GOODS_FIRST_ALL = 1;

    /**
     * Goods form focus. goodsSecondState 0 sits on the tabs, 1 on the slots and 2 in an action
     * dialog chosen by goodsThirdState.
     */
    public static byte goodsFirstState;
    public static byte goodsSecondState;
    public static byte goodsThirdState;

    //tip
    static boolean notEnoughLevel = false;
    /**
     * Tip flags of the goods and fm5 forms. The next doForm_goods turns notEnoughLevel and
     * notEnoughBoxStone into a tip and clears them. useQuintessenceStone holds the goods form in
     * its confirm dialog until the stone is spent or the right soft key cancels.
     */
    static boolean notEnoughBoxStone = false;
    static boolean notEnoughQuintessenceStone = false;
    static boolean useQuintessenceStone = false;
    static boolean usedQuintessenceStone = false;
    static boolean usedor4 = false;
    public static short beforeBuyLevel = 0;
    /**
     * When set, initForm_goods and exitForm_goods skip their resets. initForm_property puts
     * curGoods on for isPutOnEquip, or takes curOnGoods off for isPutOffEquip.
     */
    static boolean isPutOnEquip = false;
    static boolean isPutOffEquip = false;
    static boolean usedor5 = false;
    /**
     * While true, the tab-bar taps in doPointer are ignored; initForm_goods and exitForm_goods
     * clear it.
     */
    public static boolean notpoint = false;
    /**
     * Images of the skill form, loaded in initForm_skill and dropped in exitForm_skill.
     */
    static Image lvImage = null;
    static Image skillNum = null;

    public static final byte SKILL_FIRST_MAIN = 0,
            SKILL_FIRST_ALL = 1;

    /**
     * Selected skill 0 to 11 in a grid of rows of 3, or -1 while focus is on the tab bar.
     */
    private static byte skill_index = -1;
    private static byte skill_function_index = -1;
    private static byte skill_hot_key_index = -1;
    /**
     * Text of the shared prompt; set it together with isShowTip.
     */
    public static String tip = "";

    public static final byte
            SKILL_FIRST_ADD_POINT = 2;
    /**
     * Skill form focus. First state 0 is the tab bar, 1 the grid and 2 the learn dialog. In the
     * grid, second state 1 opens the function menu, and the third state picks its dialog: 1 info,
     * 2 hot key, 3 reset, 4 the purchase question.
     */
    public static byte curSkillFirstState;
    public static byte curSkillSecondState;
    public static byte curSkillThirdState;

    public static final byte SKILL_ALL_BASE = 0,
            SKILL_ALL_FUNCTION = 1,
            SKILL_FUNCTION_BASE = 0,
            SKILL_FUNCTION_INFO = 1,
            SKILL_FUNCTION_HOT_KEY = 2,
            SKILL_FUNCTION_CLEAN = 3,
            SKILL_CLEARPOINT = 4;

    /**
     * One entry per system list row, nine in all. The Up and Down handlers skip rows whose entry
     * is negative; every entry here is positive, so no row is skipped.
     */
    private static byte system_function_index = -1;
    private static byte[] system_function = {8, 9, 10, 11, 12, 13, 14, 15, 16};
    public static final byte[] system = {1, 2};

    /**
     * Mission lists built by initForm_Mission. sortMission holds all missions grouped by status,
     * sortMission1 those named with the main-line prefix and sortMission2 those with the side-line
     * prefix. The page fields hold size / 6, the index of the last page: 13 missions give 2, so
     * pages 0 to 2.
     */
    private static Vector sortMission = null;
    public static Vector sortMission1 = null;
    public static Vector sortMission2 = null;
    private static byte missionPages = 0;
    public static byte missionpages1 = 0;
    public static byte missionpages2 = 0;
    /**
     * Current page, selected entry and category (0 main, 1 side) of the mission form.
     */
    public static byte misssionCurPage = 0;
    public static byte missionCurIndex = 0;
    public static byte missionindex = 0;

    /**
     * Buy price percentage of the dealer, ten times DEALER_INFO[dealer_index][0].
     */
    public static short disCount;
    private static String succesInfo = "兑换成功!";
    private static String failedInfo = "素材不够兑换失败!";
    // 各素材每兑换10个所得的金钱
    private static final short[] materialPrice = new short[] {
            300, 350, 400, 350, 300, 600, 300, 600, 800, 500, 500, 350, 600, 400, 600, 800, 1000, 1000};
    /**
     * Shared by the material and achievement forms. curCursor is the row inside the visible window
     * and curIndexPage the first entry shown, so the selected entry is their sum.
     */
    public static int curCursor = 0;
    public static int curIndexPage = 0;
    /**
     * Rows in the material window; curIndexPage stops at materialPrice.length - 4 = 14.
     */
    private static int materialPageMaxNum = 4;
    static int mouseIndex = 0;
    /**
     * Rows in the achievement window; with 26 achievements curIndexPage stops at 23.
     */
    private static int achievementPageMaxNum = 3;
    /**
     * Title shown by intoTitle, -1 for none; doTitle holds back other input while it is set.
     */
    static byte titleType = -1;
    /**
     * Queue of achievements waiting to be shown: five slots, -1 for empty. addIntoAchieveShowList
     * fills the first empty slot and drops the entry when all are full.
     */
    public static byte[] AchieveShowList = {-1, -1, -1, -1, -1};
    public static byte showAchievementType = -1;

    /**
     * True for the first draw of an achievement window, which draws it off screen at y -100 and
     * shakes. doAchieveShow ignores the confirm key until that draw has run.
     */
    public static boolean bAchieveShowWinMove = false;

    public static byte start_continue = 0;

    public static final short[][] POINTER = {
            {26, 0, 25, 20}, {26, 43, 25, 22}, {0, 20, 25, 24}, {52, 20, 22, 24}, {97, 15, 46, 22}, {167, 15, 46, 22}};
    /**
     * Page and page count shared by the shop and goods forms. Each draw method recomputes
     * pageCount from its list, and the key handlers read the value left by the last draw.
     */
    public static int curPage;
    public static int pageCount;

    /**
     * Loaded by the main shop and revive forms and dropped on their exit.
     */
    static Image shopJianTouImage;
    /**
     * Personal record text from initForm_PersonalRecord. The system form's sound and auto-cure
     * views draw it too.
     */
    private static String tempStr;
    private static String tempStr1;
    private static String tempStr2;
    private static String tempStr3;
    /**
     * Key of the highlighted material in the hero's item list. drawForm_material sets it and the
     * confirm key exchanges that item.
     */
    private static int curMaterialKey;

    // 复活界面界面具体模块变量定义
    private static byte fuhoIndex = 0;
    // 管理的画面编号
    private static int[] frameManager = {0, 1, 2, 4, 6, 5, 7, 16, 10, 13, 19, 12, 18, 21, 20, 25, 27, 22, 28, 29, 24,
            26, 34};
    /**
     * Current form, starting at 1, the property form. doLogic, doPointer and paint switch on it;
     * change it through setCurrent so that the exit and init methods run.
     */
    public static int curFrame = 1;
    /**
     * Balance spent by openhero, buypetEVE, buypetANNA and buybox at 5 each. A purchase with less
     * than 5 sets the matching failure flag and spends nothing.
     */
    public static int zuanshinum = 100;



	
	
	/**
	 * 选择角色确认选择
	 *
	 */
	public static void pointerForm_sRole(CGame ctrl,int px, int py) {
		// Tap handler of the role form. Block 7 forwards key code 7 first. While a result overlay
		// is up, taps on its blocks 2 and 5 only close it and return, and block 2 of the failure
		// overlay also calls CGame.mianfeigetzuanshi. Otherwise a tap on role block 2 or 3 selects
		// that role, and a tap on the role already selected forwards key code 6.
		if (UIUtil.isPointerInBlock(25, 7, px, py)) {
			ctrl.keyPressed(7);
		}
		if(isopenherook){
			if (UIUtil.isPointerInBlock(31, 2, px, py)) {
				isopenherook = false;
				return;
			}
			if (UIUtil.isPointerInBlock(31, 5, px, py)) {
				isopenherook = false;
				return;
			}
		}
		if(isopenherofail){
			if (UIUtil.isPointerInBlock(32, 2, px, py)) {
				isopenherofail = false;
				CGame.mianfeigetzuanshi();
				return;
			}
			if (UIUtil.isPointerInBlock(32, 5, px, py)) {
				isopenherofail = false;
				return;
			}
		}
		for (int i = 0; i < 2; i++) {
			if (UIUtil.isPointerInBlock(25, 2+i, px, py)) {
				if(roleIndex!=i){
					roleIndex = (short) i;
				}else{	
					ctrl.keyPressed(6);					
				}
			}	
		}
	}
	


	
	/**
	 * Loads animations 0 and 1, one per role, so that CGame.animations[roleIndex] is the selected
	 * role, hands CGame.aniMlgs to Animation.setMlgs and restarts the slide-in.
	 */
	public static void initForm_sRole() {
		CGame.loadAnimation("animation.mp3", new int[] { 0, 1 },
				CGame.animations, CGame.aniMlgs);
		Animation.setMlgs(CGame.aniMlgs);
		sRoleAnimationDone = false;
	}
	public static void exitForm_sRole() {

	}
	 
	/**
	 * Unlocks the selected role for 5 from zuanshinum and saves at once, so the unlock and the new
	 * balance are stored together; a balance of 12 becomes 7. With less than 5 only the failure
	 * overlay is raised.
	 */
	public static void openhero(){
		if(zuanshinum>=5){
			zuanshinum-=5;
			isopenhero[roleIndex] = true;
			isopenherook = true;
			MessageQQ.saveMessageData();
		}else{
			isopenherofail = true;
		}
	}
	/**
	 * Key handler of the role form. Key code 131072 returns to the main menu in MM_State 1. Key
	 * code 327680 starts the game with the selected role as CGame.heroAniID when it is unlocked,
	 * and tries to unlock it otherwise. Key codes 8 and 4 both toggle between the two roles and
	 * zero asc, so the new role's animation starts from a fresh sequence state.
	 */
	public static void doForm_sRole() {
		if (Key.IsKeyPressed(131072)) {
			Key.initKey();
			exitForm_sRole();
			UI_1.MM_State = 1;
			CGame.setState(CGame.ST_MAIN_MENU);
		}
		if (Key.IsKeyPressed(327680)) {
			if(isopenhero[roleIndex]){
				Record.readEach = true;
				CGame.heroAniID = roleIndex;
				CGame.setState((byte) 15);
			}else{
				openhero();
			}

		}
		if (Key.IsKeyPressed(8) || Key.IsKeyPressed(4)) {
			if(roleIndex==0){
				roleIndex=1;
			}else {
				roleIndex = 0;
			}
			asc[0]=0;
			asc[1]=0;
		}
		
	}

	
	 
	/**
	 * Slides the role frame in until UIUtil.drawMoveFrame reports it done, then draws the form on
	 * each call. The selected role's block is 4 for role 0 and 5 for role 1; its animation plays
	 * action 33 on asc, while the other role stands on action 0 in the other block on CGame.bbasc.
	 * Both are anchored 55 pixels left of their block's right edge and 2 below its bottom.
	 */
	public static void drawForm_sRole(Graphics g) {
		if (!sRoleAnimationDone) {
			if (UIUtil.drawMoveFrame(g, 25, 0, 0, 0, 11)) {
				sRoleAnimationDone = true;
			}
		} else {
			drawFrame(g, 25);// 画选人界面
			UIdata.drawSLAni(g, 25, roleIndex + 2);
			short[] animations_rect;
			int blockIndex ;
			
				if (roleIndex == 0) {
					 blockIndex = 4;
				} else {
					 blockIndex = 5;
				}
			// 求裁剪区域中心偏移
			animations_rect = UIdata.getOffsetBlock(25, blockIndex);
			
			Animation anim = CGame.animations[roleIndex];
			int color = 0xffffff;
			if(roleIndex==0){
				short[] animations_rect2 = UIdata.getOffsetBlock(25, 5);
				UIdata.drawTxt(g, "初级向近战职业,操纵多把利刃瞬间撕裂敌人,拥有瞬闪等攻守兼备的技能,即使落于敌人包围之中也有人游刃有余",
						25, 6, 17, color, -1, 0);
				anim.drawAction(g, 33, asc, animations_rect[0]+animations_rect[2]-55, animations_rect[1]+animations_rect[3]+2, false);
				CGame.animations[1].drawAction(g, 0, CGame.bbasc, animations_rect2[0]+animations_rect2[2]-55, animations_rect2[1]+animations_rect2[3]+2, false);
			}else{
				short[] animations_rect2 = UIdata.getOffsetBlock(25, 4);
				anim.drawAction(g, 33, asc, animations_rect[0]+animations_rect[2]-55, animations_rect[1]+animations_rect[3]+2, false);
				CGame.animations[0].drawAction(g, 0, CGame.bbasc, animations_rect2[0]+animations_rect2[2]-55, animations_rect2[1]+animations_rect2[3]+2, false);
				UIdata.drawTxt(g, "中高级向远程职业,以枪械作为主要武器进行远程战,虽然也有近距离的脚踢技能,但远距离进攻为他们选择的主要方式,善于设置陷阱召唤等技能",
						25, 6, 17, color, -1, 0);
			}
			// The purchase overlays are drawn last so they cover the form.
			if(isopenherook){
				drawFrame(g, 31);
				UIdata.drawTxt(g, "功能购买：", 31, 3, 20, 0xffffff, -1, 0);
				UIdata.drawTxt(g, "功能已购买，消费5 ", 31, 4, 20, 0xffffff, -1, 0);
			}else if(isopenherofail){
				drawFrame(g, 32);
				UIdata.drawTxt(g, "功能购买：", 32, 3, 20, 0xffffff, -1, 0);
				UIdata.drawTxt(g, "开启本功能需5 ", 32, 4, 20, 0xffffff, -1, 0);
			}
		}		
	}
	
	public static void initForm_mainShop(){
		shopJianTouImage = Tools.loadImage("shopjiantou");
	}

	public static void exitForm_mainShop(){
		MAINSHOP_page = 0;
		shopJianTouImage = null;
	}
	/**
	 * Key handler of the main shop, run only after a finished tip is dismissed. On the menu, key
	 * code 131072 leaves and resets the cursor, and key code 327680 acts on costMenu. Page 3
	 * claims gift boxes with key code 65536.
	 */
	public static void doForm_mainShop() {
		if (!handlerTip()) {
			switch (MAINSHOP_page) {
			case 0:
				if (Key.IsKeyPressed(131072)) {
					Key.initKey();
					// Only a shop opened from state 8 returns there; preState 19 and every other
					// state lead to state 4.
					if (CGame.preState == 19) {
						CGame.setState((byte) 4);
					}else if(CGame.preState == 8){
						CGame.setState(CGame.preState);
					} else {
						CGame.setState((byte) 4);
					}
					mainShopIndex = 0;
				}
				if (Key.IsKeyPressed(327680)) {
					int messageIndex = costMenu[mainShopIndex];
					// Gift entry: open page 3 on the first unclaimed box. When every box is
					// claimed no page opens and the key does nothing else.
					if(messageIndex==-1){
						for (int i = 0; i < MessageQQ.giftBox.length; i++) {
							if(!MessageQQ.giftBox[i]){
								giftBoxIndex = i;
								MAINSHOP_page = 3;
								break;
							}
						}
						return;
					}
					// Code 2 is refused at level 56 or above unless isBuyLevel[8] is set, and at
					// 116 or above in any case. Level 60 is refused without isBuyLevel[8] and
					// allowed with it; level 116 is refused either way.
					if(messageIndex == 2){
						if((!MessageQQ.isBuyLevel[8]&&CGame.curHero.property[0]>=56)||CGame.curHero.property[0]>=116){
							isShowTip = true;
							tip = "亲, 当前不可购买等级!";
							notEnoughBoxStone = false;
							return;
						}
					}
					// Code 9 opens the suit shop form instead of sending a message.
					if(messageIndex == 9){
						setCurrent(29);
						return;
					}
					// Codes flagged in isBuyOnce can be bought one time; once isBuyLevel marks
					// them bought, only a tip appears. Codes 3 and 8 also set a CGame flag before
					// the message is sent.
					if(MessageQQ.isBuyOnce[messageIndex]){
						if(MessageQQ.isBuyLevel[messageIndex]){
							isShowTip = true;
							tip = "亲, 已经成功购买!";
							return;
						}else{
							if(messageIndex == 3){
								CGame.isBuyshuangbei = true;
							}
							if(messageIndex == 8){
								CGame.isBuydengjishangxian = true;
							}						
							MessageQQ.into_Message((byte)messageIndex);
						}
							
					}else{
						MessageQQ.into_Message((byte)messageIndex);
					}
				}
				break;
			case 1:
			case 2: 
				if (Key.IsKeyPressed(131072)) {
					MAINSHOP_page = 0;
				}
				if (Key.IsKeyPressed(327680)) {

				}
				break;
			case 3:
				if (Key.IsKeyPressed(131072)) {
					MAINSHOP_page = 0;
					break;
				}
				// Claim the box at giftBoxIndex, but only when total_consumer has reached its
				// giftBoxPay threshold and the box is unclaimed.
				if (Key.IsKeyPressed(65536)) {
					if(MessageQQ.giftBoxPay[giftBoxIndex]>MessageQQ.total_consumer){
						isShowTip = true;
						tip = "亲, 无法获取!";
						return;
					}
					if (MessageQQ.giftBox[giftBoxIndex]) {
						isShowTip = true;
						tip = "亲, 当前礼包已经领取!";
					} else {
						// Each case grants goods created with type 0 and the listed data IDs, adds
						// money for some boxes, and marks the box claimed. Box 1 adds 5 each of
						// IDs 26 to 30.
						switch (giftBoxIndex) {
						case 0:
							
							CGoods box1  = CGoods.createGoods((short)0, (short)31, new int[]{0,0,0});
							CGame.curHero.addItem(box1, 5, false);

							box1  = CGoods.createGoods((short)0, (short)0, new int[]{0,0,0});
							CGame.curHero.addItem(box1, 10, false);
							
							box1  = CGoods.createGoods((short)0, (short)4, new int[]{0,0,0});
							CGame.curHero.addItem(box1, 10, false);
	
							CGame.totalMoney += 3000;
							MessageQQ.giftBox[giftBoxIndex] = true;
							break;
						case 1:
							for (int i = 26; i < 31; i++) {
								CGoods stone  = CGoods.createGoods((short)0, (short)i, new int[]{0,0,0});
								CGame.curHero.addItem(stone, 5, false);
							}
							MessageQQ.giftBox[giftBoxIndex] = true;
							break;
						case 2:
							for (int i = 31; i < 36; i++) {
								CGoods stone  = CGoods.createGoods((short)0, (short)i, new int[]{0,0,0});
								CGame.curHero.addItem(stone, 3, false);
							}
							MessageQQ.giftBox[giftBoxIndex] = true;
							break;
						case 3:
							for (int i = 26; i < 31; i++) {
								CGoods stone  = CGoods.createGoods((short)0, (short)i, new int[]{0,0,0});
								CGame.curHero.addItem(stone, 10, false);
							}
							
							CGoods stone = CGoods.createGoods((short)0, (short)39, new int[]{0,0,0});
							CGame.curHero.addItem(stone, 3, false);
							
							stone  = CGoods.createGoods((short)0, (short)38, new int[]{0,0,0});
							CGame.curHero.addItem(stone, 3, false);
							MessageQQ.giftBox[giftBoxIndex] = true;
							break;
						case 4:
							for (int i = 33; i < 38; i++) {
								CGoods box  = CGoods.createGoods((short)0, (short)i, new int[]{0,0,0});
								CGame.curHero.addItem(box, 3, false);
							}
							MessageQQ.giftBox[giftBoxIndex] = true;
							break;
						case 5:
							for (int i = 36; i < 40; i++) {
								CGoods b  = CGoods.createGoods((short)0, (short)i, new int[]{0,0,0});
								CGame.curHero.addItem(b, 5, false);
							}
							CGame.totalMoney += 100000;
							MessageQQ.giftBox[giftBoxIndex] = true;
							break;
						}
						// Save first, then move giftBoxIndex to the next unclaimed box; if none is
						// left it keeps pointing at the box just claimed.
						MessageQQ.saveMessageData();
						isShowTip = true;
						tip = "亲, 已经获得礼包, 请查看背包!";

						for (int i = 0; i < MessageQQ.giftBox.length; i++) {
							if(!MessageQQ.giftBox[i]){
								giftBoxIndex = i;
								break;
							}
						}
					}
				}				
				break;
			default:
				break;			
			}		
		}		
	}
	 
	/**
	 * Draws the main shop page. On the menu, the gift entry shows a fixed text once the last box
	 * is reached and paid for. Page 3 shows the box text from dConfig.giftBox, prefixed with the
	 * amount still missing: a threshold of 30 with 18 consumed shows 12.
	 */
	public static void drawForm_mainShop(Graphics g) {
		switch (MAINSHOP_page) {
		case 0://主消费菜单
			drawFrame(g, 22);
			UIdata.drawSLAni(g, 22, mainShopIndex + 2);
			for (int i = 0; i < costMenu.length; i++) {
				if(costMenu[i]==-1){
					int color = 0xff00ff;
					if(MessageQQ.total_consumer>=MessageQQ.giftBoxPay[giftBoxIndex]){
						if(giftBoxIndex==MessageQQ.giftBoxPay.length-1){
							UIdata.drawTxt(g, "礼包送完", 22, i+2, 17, color, 0, -1);
						}else{
							blink+=1;
							if(blink == 127){
								blink = 0;
							}
							if(blink%5 == 0){
							}
						}
					}					
				}
			}
			if (shopJianTouImage != null) {
			}
			if (isShowTip) {
				UIUtil.promptString(g, tip);
			}						
			break;
			
		case 1:
		case 2:
			drawFrame(g, 22);
			drawFrame(g, 21);
			UIdata.drawTxt(g, "您尚未开启此功能，是否转到计费菜单?", 21, 4, 17, 0xf2fb, -1, 0);
			break;
		case 3:
			drawFrame(g, 20);
			UIdata.drawTxt(g, "增值礼包", 20, 2, 17, 0, -1, 0);
			UIdata.drawTxt(g, "获取", 20, 4, 20, 0xf2fb, -1, 0);
			UIdata.drawTxt(g, "返回", 20, 5, 20, 0xf2fb, -1, 0);
			String content;
			int money = MessageQQ.giftBoxPay[giftBoxIndex];
			if(money > MessageQQ.total_consumer){
				content = "还需要"+(money-MessageQQ.total_consumer)+"元"+ dConfig.giftBox[giftBoxIndex];
			}else{
				content = dConfig.giftBox[giftBoxIndex];					
			}			
			UIdata.drawTxt(g, content, 20, 6, 20, 0xf2fb, -1, 0);
			if (isShowTip) {
				UIUtil.promptString(g, tip);
			}						
			break;
		default:
			break;							
		}		
	}


	/**
	 * Resets the slot cursor and slide-in state, and loads the summary of each save slot into
	 * Record.recordInfo for drawing.
	 */
	public static void initForm_archive() {
		select_archive = 0;
		archiveFirstState = 0;
		Record.readRecordInfo();
	}

	/**
	 * Arms the achievement window to slide again and gives asc a fresh array.
	 */
	public static void exitForm_archive() {
		bAchieveShowWinMove=true;
		asc = new short[2];
	}

	/**
	 * Key handler of the save slots, active after the slide-in and after any finished tip.
	 * Record.RECORD_CUR_ID is refreshed from the cursor on every call, so the Record calls below
	 * act on slot select_archive + 1.
	 */
	public static void doForm_archive() {
		if (!handlerTip()) {
			Record.RECORD_CUR_ID  = (byte) (select_archive+1);
			switch (archiveFirstState) {
			case 1:
				if (Key.IsKeyPressed(Key.NUM0) ) {
					// delete
					if (Record.savedHeroTemp[Record.RECORD_CUR_ID - 1] != null) {
						archiveConfirmTempString = "确认删除该存档?";
						confirmDelRecord = true;
					} else {
						tip = "当前存档为空！";
						isShowTip = true;
					}
					break;
				}
				// The confirm key either finishes a pending delete or loads the slot.
				if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
					// startOrLoad
					Record.readEach = true;
					// Delete the slot's three stores and clear its 26 achievement flags, play time
					// and played flag, then save the PUB store again with those cleared values.
					if (confirmDelRecord) {
						Record.deleteRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID);
						Record.deleteRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
						Record.deleteRMS("RMS_SJL_SEN_HD2", Record.RECORD_CUR_ID);
						// 成就
						CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID-1] = new boolean[26];
						CGame.totalMoney = 0;
						Record.play_timer_totle[Record.RECORD_CUR_ID-1] = 0;
						CGame.played[Record.RECORD_CUR_ID-1] = false;
						archiveConfirmTempString = null;
						confirmDelRecord = false;
						Record.saveToRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
					} else {
						// A slot whose ROL store cannot be read is empty. Start a new game at
						// level 0 with no money and cleared achievements, read the slot's PUB
						// store and the message data, and open role form 25.
						if (!Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID)) {//当该存档为空时
							UI_1.exitStart_Continue();
							CGame.curLevelID = 0;
							UI_1.start_continue = 0;
							CGame.totalMoney = 0;
							CGame.ACHIEVEMENT_FINISHED[Record.RECORD_CUR_ID-1] = new boolean[26];
							Record.readFromRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
							MessageQQ.readMessageData();
							CGame.FPS_RATE = 50;
							CGame.setState(CGame.ST_FORM);
							setCurrent(25);
							//开始游戏
							break;
						}else if (Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID)) {
							// A readable ROL store means a saved game. Load the SEN, ROL and PUB
							// stores and the message data, then call initLoad_continue with
							// CGame.curLevelID.
							UI_1.exitStart_Continue();
							UI_1.start_continue = 1;
							Record.readFromRMS("RMS_SJL_SEN_HD2", Record.RECORD_CUR_ID);
							Record.readFromRMS("RMS_SJL_ROL_HD2", Record.RECORD_CUR_ID);
							Record.readFromRMS("RMS_SJL_PUB_HD2", Record.RECORD_CUR_ID);
							MessageQQ.readMessageData();
							CGame.initLoad_continue(CGame.curLevelID);
						}
					}
					break;
				}

				// The right soft key cancels a pending delete first; without one it leaves for the
				// main menu.
				if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
					Key.initKey();
					if (confirmDelRecord) {
						archiveConfirmTempString = null;
						confirmDelRecord = false;
					} else {
						UI_1.ReFromBattle = false;
						UI_1.exitStart_Continue();
						CGame.setState(CGame.ST_MAIN_MENU);
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Tap handler of the save slots. A tap while a tip is up forwards key code 5 and is still
	 * checked like any other tap. With a delete pending, blocks 2 and 3 of form 21 forward codes 6
	 * and 7. Otherwise blocks 5, 6 and 7 of form 19 forward 6, 7 and 48. A slot block selects its
	 * slot, and a tap on the slot already selected forwards code 5.
	 */
	public static void pointerForm_archive(CGame ctrl, int px, int py) {
		if(isShowTip){ctrl.keyPressed(5);}
		if (!handlerTip()) {
			if (confirmDelRecord) {
				if (UIUtil.isPointerInBlock(21, 2, px, py)) {
					ctrl.keyPressed(6);
				}
				if (UIUtil.isPointerInBlock(21, 3, px, py)) {
					ctrl.keyPressed(7);
				}
			} else {
				switch (archiveFirstState) {
				case 1:
					if (UIUtil.isPointerInBlock(19, 5, px, py)) {
						ctrl.keyPressed(6);
						break;
					} else if (UIUtil.isPointerInBlock(19, 6, px, py)) {
						ctrl.keyPressed(7);
						break;
					} else if (UIUtil.isPointerInBlock(19, 7, px, py)) {
						ctrl.keyPressed(48);
						break;
					}
					for (byte i = 0; i < 3; i++) {
						if (UIUtil.isPointerInBlock(19, 2+i, px, py)) {
							if(select_archive==i){
								ctrl.keyPressed(5);									
							}else{
								select_archive = i;
							}
							break;
						}
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Slides the slot frame in, then draws each slot's summary as vertical scrolling text 5 pixels
	 * above its block, brighter for the selected slot, followed by the delete question and the
	 * tip.
	 */
	public static void drawForm_archive(Graphics g) {
		switch (archiveFirstState) {
		case 0:
			if (UIUtil.drawMoveFrame(g, 19, 0, 0, 0, 11)) {
				archiveFirstState = 1;
			}
			break;
		case 1:

			drawFrame(g, 19);
			UIdata.drawSLAni(g, 19, 2+select_archive);
			for(int j=0;j<3;j++){
				short[] arr = UIdata.getBlock(19, j+2);
				UITools.drawVScrollString(g, Record.recordInfo[j], 10, arr[0]
						- UIdata.UI_offset_X, arr[1] - UIdata.UI_offset_Y-5,
						arr[2], arr[3], 17, select_archive == j ? 0xeaff
								: 0x8080, -1);					
			}
			UIdata.drawProString(g, "点击删除存档", 19, 7, 17, 0xff0000, -1);
			if (confirmDelRecord) {
				drawFrame(g, 21);
				UIdata.drawTxt(g, archiveConfirmTempString, 21, 4, 17, 0xf2fb,
						-1, 0);
			}
			if (isShowTip) {
				UIUtil.promptString(g, tip);
			}
			
			break;
		default:
			break;
		}

	}

	/**
	 * Map form taps: block 5 forwards key code 6 and block 2 key code 7.
	 */
	private static void pointerForm_Map(CGame ctrl, int px, int py) {
		if (UIUtil.isPointerInBlock(5, 5, px, py)) {
			ctrl.keyPressed(6);
		}else if (UIUtil.isPointerInBlock(5, 2, px, py)) {
			ctrl.keyPressed(7);
		}
	}	
	
	
	private static void initForm_Pets(){
		petsFirstState = 0;
	}
	private static void exitForm_Pets(){
		petsFirstState = 0;
		curPet = null;
	}



// 宠物界面与商店界面的逻辑.


	public static void buypetEVE() {
		// Buys the first pet for 5. systemVariates[45] records bought pets: 0 none, 1 this one, 2
		// the other, 3 both. Buying this one moves 0 to 1 and 2 to 3 and leaves 1 and 3 as they
		// are. On success or failure, a purchase started from a script UI returns to state 8 and
		// clears isScriptUI.
		if (zuanshinum >= 5) {
			zuanshinum -= 5;
			buysuceve = true;
			if (CGame.systemVariates[45] == 0) {
				CGame.systemVariates[45] = 1;
			} else if (CGame.systemVariates[45] == 2) {
				CGame.systemVariates[45] = 3;
			}
			if (CGame.isScriptUI) {
				CGame.setState((byte) 8);
				CGame.isScriptUI = false;
			}
		} else {
			buyfaileve = true;
			if (CGame.isScriptUI) {
				CGame.setState((byte) 8);
				CGame.isScriptUI = false;
			}
		}
	}

	public static void buypetANNA() {
		// Mirror of buypetEVE for the second pet: 0 becomes 2 and 1 becomes 3.
		if (zuanshinum >= 5) {
			zuanshinum -= 5;
			buysucanna = true;
			if (CGame.systemVariates[45] == 0) {
				CGame.systemVariates[45] = 2;
			} else if (CGame.systemVariates[45] == 1) {
				CGame.systemVariates[45] = 3;
			}
			if (CGame.isScriptUI) {
				CGame.setState((byte) 8);
				CGame.isScriptUI = false;
			}
		} else {
			buyfailanna = true;
			if (CGame.isScriptUI) {
				CGame.setState((byte) 8);
				CGame.isScriptUI = false;
			}
		}
	}


	/**
	 * Key handler of the pets form. Key codes 1 and 2 move focus between the tab bar and the pet
	 * panel, key code 65536 recalls the carried pet or summons curPet, and key code 131072 leaves.
	 * While a purchase is pending the other keys are ignored.
	 */
	public static void doForm_Pets() {
		if (handlerTip()) {
			return;
		}
		if (buyEVE == false && buyANNA == false) {
			if (Key.IsKeyPressed(1)) {
				petsFirstState = 0;
			} else if (Key.IsKeyPressed(2)) {
				petsFirstState = 1;
			}

			// systemVariates[9] stays 0 until a companion has joined; at 1 only a pet whose
			// property[14] is not 3 may be summoned.
			if (Key.IsKeyPressed(65536)) {
				// 呼出或唤回
				if (CGame.systemVariates[9] == 0) {
					tip = "同伴暂未加入!";
					isShowTip = true;
					return;
				}
				if (CGame.curHero.carryPet == curPet) {
					// 唤回
					CGame.curHero.disbandPet();
					tip = "同伴已经唤回!";
				} else {
					// 呼出
					if (CGame.systemVariates[9] == 1 && curPet.property[14] == 3) {
						tip = "同伴暂时只能呼出伊芙!";
						isShowTip = true;
						return;
					}
					if (curPet.property[14] == 2
							&& CGame.systemVariates[45] != 1 && CGame.systemVariates[45] != 3) {
						buyEVE = true;
						return;
					}
					if (curPet.property[14] == 3
							&& CGame.systemVariates[45] != 2 && CGame.systemVariates[45] != 3) {
						buyANNA = true;
						return;
					}
					CGame.curHero.disbandPet();
					CGame.curHero.carryAPet(curPet);
					tip = "同伴已经呼出!";
				}
				isShowTip = true;
			} else if (Key.IsKeyPressed(131072)) {
				if (CGame.preState == CGame.ST_MESSAGE) {
					CGame.setState(CGame.ST_GAME);
				} else {
					CGame.setState(CGame.preState);
				}
			}

			switch (petsFirstState) {
			case 0:
				if (Key.IsKeyPressed(4) || Key.IsKeyPressed(32)) {
					setCurrent(4);
				} else if (Key.IsKeyPressed(8)
						|| Key.IsKeyPressed(128)) {
					setCurrent(7);
				}
				break;
			case 1:
				if (Key.IsKeyPressed(4) || Key.IsKeyPressed(8)) {
					Enumeration e = CPet.allPet.elements();
					for (CPet cpt; e.hasMoreElements();) {
						cpt = (CPet) e.nextElement();
						if (cpt != curPet) {
							curPet = cpt;
							break;
						}
					}
				}
			}
		} else {
			if (Key.IsKeyPressed(327680)) {
				if (buyEVE) {
					CGame.isBuyyifu = true;
					MessageQQ.into_Message((byte) 6);
					buyEVE = false;
				} else if (buyANNA) {
					CGame.isBuyanna = true;
					MessageQQ.into_Message((byte) 7);
					buyANNA = false;
				}
			} else if (Key.IsKeyPressed(131072)) {
				buyEVE = false;
				buyANNA = false;
			}
		}

	}

	private static void pointerForm_Pets(CGame ctrl, int x, int y) {
		if (UIUtil.isPointerInBlock(6, 6, x, y)) {
			ispointhuchu = true;
			if (CGame.systemVariates[9] == 0) {
				tip = "同伴暂未加入!";
				isShowTip = true;
				return;
			}
			if (CGame.curHero.carryPet == curPet) {
				// 唤回
				CGame.curHero.disbandPet();
				tip = "同伴已经唤回!";
			} else {
				// 呼出
				if (CGame.systemVariates[9] == 1 && curPet.property[14] == 3) {
					tip = "同伴暂时只能呼出伊芙!";
					isShowTip = true;
					return;
				}
				if (curPet.property[14] == 2
						&& CGame.systemVariates[45] != 1 && CGame.systemVariates[45] != 3) {
					CGame.isBuyyifu = true;
					MessageQQ.into_Message((byte) 6);
					return;
				}
				if (curPet.property[14] == 3
						&& CGame.systemVariates[45] != 2 && CGame.systemVariates[45] != 3) {
					CGame.isBuyanna = true;
					MessageQQ.into_Message((byte) 7);
					return;
				}
				CGame.curHero.disbandPet();
				CGame.curHero.carryAPet(curPet);
				tip = "同伴已经呼出!";
			}
			isShowTip = true;
		}
		if (buysuceve) {
			if (UIUtil.isPointerInBlock(31, 2, x, y)) {
				buysuceve = false;
			}
			if (UIUtil.isPointerInBlock(31, 5, x, y)) {
				buysuceve = false;
			}
		}
		if (buyfaileve) {
			if (UIUtil.isPointerInBlock(32, 2, x, y)) {
				buyfaileve = false;
				CGame.mianfeigetzuanshi();
			}
			if (UIUtil.isPointerInBlock(32, 5, x, y)) {
				buyfaileve = false;
			}
		}
		if (buysucanna) {
			if (UIUtil.isPointerInBlock(31, 2, x, y)) {
				buysucanna = false;
			}
			if (UIUtil.isPointerInBlock(31, 5, x, y)) {
				buysucanna = false;
			}
		}
		if (buyfailanna) {
			if (UIUtil.isPointerInBlock(32, 2, x, y)) {
				buyfailanna = false;
				CGame.mianfeigetzuanshi();
			}
			if (UIUtil.isPointerInBlock(32, 5, x, y)) {
				buyfailanna = false;
			}
		}
		// 切换宠物
		if (UIUtil.isPointerInBlock(6, 7, x, y)) {
			ispointpetright = true;
			petsFirstState = 1;
			Enumeration e = CPet.allPet.elements();
			for (CPet cpt; e.hasMoreElements();) {
				cpt = (CPet) e.nextElement();
				if (cpt != curPet) {
					curPet = cpt;
					break;
				}
			}
		}
		if (UIUtil.isPointerInBlock(6, 8, x, y)) {
			ispointpetleft = true;
			petsFirstState = 1;
			Enumeration e = CPet.allPet.elements();
			for (CPet cpt; e.hasMoreElements();) {
				cpt = (CPet) e.nextElement();
				if (cpt != curPet) {
					curPet = cpt;
					break;
				}
			}
		}

	}

	public static void drawForm_Pets(Graphics g) {
		drawFrame(g, 6);
		drawFrame(g, 0);
		UIdata.drawSLAni(g, 0, 7);
		// 召唤
		if (CGame.curHero.carryPet == curPet) {
			UIdata.drawSLAni(g, 6, 6);
		}
		if (ispointhuchu) {
			UIdata.drawSLAni(g, 6, 6);
		}
		switch (petsFirstState) {
		case 0:
			UIUtil.drawMoveMouse(g, 0, 5);
			break;
		case 1:
			UIUtil.drawMoveMouse(g, 6, 2);
			if (ispointpetleft) {
				UIdata.drawSLAni(g, 6, 8);
			}
			if (ispointpetright) {
				UIdata.drawSLAni(g, 6, 7);
			}
			break;
		}
		if (curPet == null) {// 默认显示第一个同伴
			curPet = (CPet) CPet.allPet.elements().nextElement();
		}
		short[] block = UIdata.getOffsetBlock(6, 2);
		g.drawImage(curPet.property[14] == 3 ? UI_1.pet2 : UI_1.pet1, block[0], block[1],
				0);
		CPet.drawActionInBlock(g, curPet, CPet.ACTION_ID_MAP[0], asc, 6, 3);
		int color = 0xffffff;
		block = UIdata.getOffsetBlock(6, 9);
		if (curPet.property[14] == 3) {
			g.drawImage(UI_1.petname2, block[0], block[1], 0);
			UIdata.drawTxt(g, "宝藏猎人", 6, 4, 0x11, color, 0, -1);
			UIdata.drawTxt(g, INFO.petSkillDesc[1][0], 6, 5, 0x11, color,
					0, 0);
		} else {
			g.drawImage(UI_1.petname1, block[0], block[1], 0);
			
			UIdata.drawTxt(g, "信仰光环", 6, 4, 0x11, color, 0, -1);
			UIdata.drawTxt(g, INFO.petSkillDesc[0][0], 6, 5, 0x11, color,
					0, 0);
		}
		if(isShowTip){
			UIUtil.promptString(g, tip);
		}
		if(buysuceve){
			drawFrame(g, 31);
			UIdata.drawTxt(g, "功能购买：", 31, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "功能已购买，消费5 ", 31, 4, 20, 0xffffff, -1, 0);
		}else if(buyfaileve){
			drawFrame(g, 32);
			UIdata.drawTxt(g, "功能购买：", 32, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "开启本功能需5 ", 32, 4, 20, 0xffffff, -1, 0);
		}else if(buysucanna){
			drawFrame(g, 31);
			UIdata.drawTxt(g, "功能购买：", 31, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "功能已购买，消费5 ", 31, 4, 20, 0xffffff, -1, 0);
		}else if(buyfailanna){
			drawFrame(g, 32);
			UIdata.drawTxt(g, "功能购买：", 32, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "开启本功能需5 ", 32, 4, 20, 0xffffff, -1, 0);
		}
	}

	private static void initForm_shop() {
		showGoods_shopUI = new short[6][];
		switch (shop_type) {
			case 0 : {
				showGoods_shopUI[0] = Data.DEALER_GOODS[dealer_index];
				disCount = Data.DEALER_INFO[dealer_index][0];
				disCount *= 10;
				short[][] temp = new short[5][Data.DEALER_EQUIP[dealer_index].length];
				short[] count = new short[5];
				for (int i = 0; i < temp[0].length; i++) {
					short id = Data.DEALER_EQUIP[dealer_index][i];
					short part = Data.EQUIP_INFO[id][3];
					temp[part][count[part]++] = id;
				}
				for (int i = 0; i < 5; i++) {
					showGoods_shopUI[i + 1] = new short[count[i]];
					System.arraycopy(temp[i], 0, showGoods_shopUI[i + 1], 0,
							count[i]);
				}
				break;
			}
			case 1 :
			case 2 : {
				int tmpCount = 0;
				short[] goods = new short[CGame.heros[0].hsItemList.size()];
				Enumeration goodsEnum = CGame.heros[0].hsItemList.elements();
				while (goodsEnum.hasMoreElements()) {
					CGoods tmpGoods = (CGoods) goodsEnum.nextElement();
					if (tmpGoods.getDetailType() == 0) {
						goods[tmpCount++] = tmpGoods.getKey();
					}
				}
				showGoods_shopUI[0] = new short[tmpCount];
				System.arraycopy(goods, 0, showGoods_shopUI[0], 0, tmpCount);
				short[][] temp = new short[5][CGame.heros[0].hsEquipList.size()];
				short[] count = new short[5];
				goodsEnum = CGame.heros[0].hsEquipList.elements();
				while (goodsEnum.hasMoreElements()) {
					CGoods tmpGoods = (CGoods) goodsEnum.nextElement();
					short part = Data.EQUIP_INFO[tmpGoods.getDataID()][3];
					temp[part][count[part]++] = tmpGoods.getKey();
				}
				for (int i = 0; i < 5; i++) {
					showGoods_shopUI[i + 1] = new short[count[i]];
					System.arraycopy(temp[i], 0, showGoods_shopUI[i + 1], 0,
							count[i]);
				}
				break;
			}
			case 3 : {
				int tmpCount = 0;
				showGoods_shopUI[0] = new short[UI_1.store_ItemList.size()];
				Enumeration goodsEnum = UI_1.store_ItemList.elements();
				while (goodsEnum.hasMoreElements()) {
					CGoods tmpGoods = (CGoods) goodsEnum.nextElement();
					if (tmpGoods.getDetailType() == 0) {
						showGoods_shopUI[0][tmpCount++] = tmpGoods.getKey();
					}
				}
				short[][] temp = new short[5][UI_1.store_EquipList.size()];
				short[] count = new short[5];
				goodsEnum = UI_1.store_EquipList.elements();
				while (goodsEnum.hasMoreElements()) {
					CGoods tmpGoods = (CGoods) goodsEnum.nextElement();
					short part = Data.EQUIP_INFO[tmpGoods.getDataID()][3];
					temp[part][count[part]++] = tmpGoods.getKey();
				}
				for (int i = 0; i < 5; i++) {
					showGoods_shopUI[i + 1] = new short[count[i]];
					System.arraycopy(temp[i], 0, showGoods_shopUI[i + 1], 0,
							count[i]);
				}
				break;
			}
		}
	}

	private static void exitForm_shop() {
		if (isIntoSMS == false) {
			pageCount = 0;
			curPage = 0;
			shop_type = 0;
			curShopGoods = null;
			shop_type_index = 0;
		}
	}
















	public static void doForm_shop() {
		isIntoSMS = false;
		if (handlerTip()) {
			return;
		}

		switch (shopFirstState) {
			case 0:
				if (Key.IsKeyPressed(Key.DOWN) || Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
					shopFirstState = 1;
					shop_weapon_index = 0;
					curPage = 0;
				} else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
					Key.initKey();
					if (CGame.preState == CGame.ST_MESSAGE) {
						CGame.setState(CGame.ST_GAME);
					} else {
						CGame.setState(CGame.preState);
					}
				} else if (Key.IsKeyPressed(Key.LEFT) || Key.IsKeyPressed(32)) {
					shop_type_index = (shop_type_index + 5) % 6;
				} else if (Key.IsKeyPressed(Key.RIGHT) || Key.IsKeyPressed(128)) {
					shop_type_index = (shop_type_index + 1) % 6;
				}
				break;
			case 1:

				if (curShopGoods == null) {
					if (shop_type == 0) {
						if (shop_weapon_index < showGoods_shopUI[shop_type_index].length) {
							curShopGoods = CGoods.createGoods(
									(short) ((shop_type_index == 0) ? 0 : 1),
									showGoods_shopUI[shop_type_index][shop_weapon_index], new int[]{0, 0, 0});
							if (!curShopGoods.getDescPredigest().equals("0")) {
								if (!curShopGoods.getDescPredigest().equals("")) {
									if (curShopGoods.getDetailType() != 0 && shop_type_index != 0) {
										curShopGoods.property[13] = 1;
									}
								}

							}

						}
					} else if (shop_type == 1 || shop_type == 2) {
						if ((shop_type_index == 0 && !CGame.heros[0].hsItemList.isEmpty()
								&& shop_weapon_index < showGoods_shopUI[shop_type_index].length) || (
								!CGame.heros[0].hsEquipList.isEmpty() && shop_weapon_index < showGoods_shopUI[shop_type_index].length)) {
							curShopGoods = (CGoods) (shop_type_index == 0 ? CGame.heros[0].hsItemList
									.get("" + showGoods_shopUI[shop_type_index][shop_weapon_index]) :
									CGame.heros[0].hsEquipList.get("" + showGoods_shopUI[shop_type_index][shop_weapon_index]));
						}
					} else if (shop_type == 3) {
						if ((shop_type_index == 0 && !UI_1.store_ItemList.isEmpty()
								&& shop_weapon_index < showGoods_shopUI[shop_type_index].length) || (
								!UI_1.store_EquipList.isEmpty() && shop_weapon_index < showGoods_shopUI[shop_type_index].length)) {
							curShopGoods = (CGoods) (
									shop_type_index == 0 ? UI_1.store_ItemList.get("" + showGoods_shopUI[shop_type_index][shop_weapon_index])
											: UI_1.store_EquipList
											.get("" + showGoods_shopUI[shop_type_index][shop_weapon_index]));
						}
					}
				}

				if (Key.IsKeyPressed(32)) {
					shop_type_index = (shop_type_index + 5) % 6;
					shopFirstState = 0;
					shop_weapon_index = -1;
					curShopGoods = null;
				} else if (Key.IsKeyPressed(128)) {
					shop_type_index = (shop_type_index + 1) % 6;
					shopFirstState = 0;
					shop_weapon_index = -1;
					curShopGoods = null;
				} else if (Key.IsKeyPressed(Key.LEFT)) {
					shop_weapon_index = shop_weapon_index > 0 ? shop_weapon_index - 1 : shop_weapon_index;
					if ((shop_weapon_index < curPage * 21 && curPage > 0)) {
						curPage--;
					}
					curShopGoods = null;
				} else if (Key.IsKeyPressed(Key.RIGHT)) {
					shop_weapon_index = ((shop_weapon_index >= showGoods_shopUI[shop_type_index].length)
							&& (shop_weapon_index % 21 == 20)) ? shop_weapon_index : shop_weapon_index
							+ 1;
					if ((shop_weapon_index >= (curPage + 1) * 21)) {
						curPage++;
					}
					curShopGoods = null;
				} else if (Key.IsKeyPressed(Key.UP)) {
					if (shop_weapon_index < 8) {
						shopFirstState = 0;
						shop_weapon_index = -1;
					} else {
						shop_weapon_index -= 8;
						if ((shop_weapon_index < curPage * 21 && curPage > 0)) {
							curPage--;
						}
					}
					curShopGoods = null;
				} else if (Key.IsKeyPressed(Key.DOWN)) {
					int temp = shop_weapon_index / 21 + 1;
					shop_weapon_index = (((temp) * 21 + 1 <= showGoods_shopUI[shop_type_index].length)
							|| (shop_weapon_index % 21 < 16)) ? shop_weapon_index + 8
							: shop_weapon_index;
					if ((shop_weapon_index >= (curPage + 1) * 21 && curPage < pageCount)) {
						curPage++;
					}
					curShopGoods = null;
				} else if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
					if (shop_weapon_index < showGoods_shopUI[shop_type_index].length) {
						if (curShopGoods != null) { // 非空物品
							shopFirstState = 2;
							buyCount = 1;
						}

					}
				} else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
					Key.initKey();
					shopFirstState = 0;
					shop_weapon_index = -1;
					curPage = 0;
					curShopGoods = null;
				}

				break;
			case 2:
				if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
					int temp = 0;
					switch (shop_type) {
						case 0:

							temp = curShopGoods.getPrice() * disCount / 100;
							if (CGame.totalMoney >= buyCount * temp) {
								for (int i = 0; i < buyCount; i++) {
									if (shop_type_index == 0) {
										CGoods gtemp = CGoods.createGoods(CGoods.TYPE_ITEM,
												curShopGoods.property[1], null);
										CGame.heros[0].addAItem(gtemp, false, null);
									} else {

										CGame.heros[0].addAEquip(curShopGoods, false, null);
									}

								}
								curShopGoods = null;
								CGame.heros[0].addMoney(-temp * buyCount);
								tip = SHOP_TYPE_STR[shop_type] + "成功!";
								isShowTip = true;
								shopFirstState = 1;
							} else {
								tip = "金钱不足!";
								isShowTip = true;
							}
							break;
						case 1:
							if (curShopGoods.getPrice() == 0) {
								isShowTip = true;
								tip = "当前物品不可卖出！";
								shopFirstState = 1;
								return;
							}
							if (curShopGoods.property[2] >= buyCount) {
								if (shop_type_index == 0) {
									CGame.heros[0].dropItem(curShopGoods, buyCount);
								} else {
									if (!CGame.heros[0].dropAEquip(curShopGoods, buyCount) && curShopGoods.property[6] == 1) {
										isShowTip = true;
										tip = "不能出售正在使用的装备!";
										shopFirstState = 1;
										return;
									}
								}

								CGame.heros[0].addMoney(curShopGoods.getPrice() * buyCount >> 2);
								tip = SHOP_TYPE_STR[shop_type] + "成功!";
								isShowTip = true;
								shopFirstState = 1;
								curShopGoods = null;
							} else {
								tip = "对不起,数量不足!";
								shopFirstState = 1;
								curShopGoods = null;
								isShowTip = true;
							}
							break;
						case 2:
							if (curShopGoods.property[2] >= buyCount) {
								if (shop_type_index == 0) {
									CGame.heros[0].dropItem(curShopGoods, buyCount);
									CGoods temp1 =
											CGoods.createGoods(CGoods.TYPE_ITEM, curShopGoods.property[1], null);
									UI_1.addAItem(temp1, buyCount);
								} else {
									if (!CGame.heros[0].dropAEquip(curShopGoods, buyCount)) {
										isShowTip = true;
										tip = "不能存入正在使用的装备!";
										shopFirstState = 1;
										curShopGoods = null;
										return;
									}
									UI_1.addAEquip(curShopGoods);

								}
								tip = SHOP_TYPE_STR[shop_type] + "成功!";
								isShowTip = true;
								shopFirstState = 1;
								curShopGoods = null;
							} else {
								tip = "对不起,你的装备数量不足!";
								isShowTip = true;
							}
							break;
						case 3:
							if (curShopGoods.property[2] >= buyCount) {
								if (shop_type_index == 0) {
									curShopGoods.property[2] -= buyCount;
									if (curShopGoods.property[2] <= 0) {
										UI_1.store_ItemList.remove(curShopGoods.getKey() + "");
									}
									CGoods temp1 =
											CGoods.createGoods(CGoods.TYPE_ITEM, curShopGoods.property[1], null);

									for (int i = 0; i < buyCount; i++) {
										CGame.heros[0].addAItem(temp1, false, null);
									}
								} else {
									UI_1.store_EquipList.remove(curShopGoods.getKey() + "");
									CGame.heros[0].addAEquip(curShopGoods, false, null);
								}
								tip = SHOP_TYPE_STR[shop_type] + "成功!";
								isShowTip = true;
								shopFirstState = 1;
								curShopGoods = null;
							}
							break;
					}
					initForm_shop();
				} else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
					Key.initKey();
					shopFirstState = 1;
				} else if (shop_type_index == 0 && Key.IsKeyPressed(Key.LEFT)) {
					buyCount = buyCount > 1 ? --buyCount : buyCount;
				} else if (shop_type_index == 0 && Key.IsKeyPressed(Key.RIGHT)) {
					if (shop_type != 0) {
						short temp = curShopGoods.property[2];
						buyCount = buyCount < temp ? ++buyCount : buyCount;
					} else {
						buyCount++;
					}
				}
				break;

			case 3:
				if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
					Key.initKey();
					shopFirstState = status_before_into_sms;

				}
				break;
		}
	}

	public static void drawForm_shop(Graphics g) {

		drawFrame(g, 10);

		UIUtil.drawImageNumInBlockWithDeviation(g, CGame.totalMoney, 10, 34, true, 0);

		if (shop_type_index != -1) {
			UIdata.drawSLAni(g, 10, shop_type_index + 2);
			if (shop_weapon_index != -1) {
				UIdata.drawSLAni(g, 10, shop_weapon_index % 21 + 8);// 标号从8开始

				if (shop_weapon_index < showGoods_shopUI[shop_type_index].length && curShopGoods != null) {
					int price = 0;

					switch (shop_type) {
						case 0:
							price = curShopGoods.getPrice() * disCount / 100;
							break;
						case 1:
							price = curShopGoods.getPrice() >> 2;
							break;
						default:
							break;
					}
					UIUtil.drawImageNumInBlockWithDeviation(g, price, 10, 32, true, 0);

					if (shop_type == 0 && dealer_index == 8) {
						UIdata.drawTxt(g, curShopGoods.getName(), 10, 33, 20, 62203, -1, 0);

					}

				}

			}

			// 总页数
			pageCount = (showGoods_shopUI[shop_type_index].length % 21 == 0) ? showGoods_shopUI[shop_type_index].length
					/ 21 : showGoods_shopUI[shop_type_index].length / 21 + 1;

			if (pageCount > 1) {
				UIUtil.drawScrollBar1(g, 10, 40, curPage, pageCount);
			}

			int iconID = -1;
			int blockId;
			int temp_index;

			int cl = 62203;

			for (int i = curPage * 21; i < showGoods_shopUI[shop_type_index].length && i
					< (curPage + 1) * 21; i++) {

				iconID = -1;
				CGoods goods = null;
				if (shop_type == 0) {
					if (shop_type_index == 0) {
						iconID = Data.GOODS_INFO[showGoods_shopUI[shop_type_index][i]][0];
					} else {
						iconID = Data.EQUIP_INFO[showGoods_shopUI[shop_type_index][i]][0];
					}
				} else if (shop_type == 3) {
					goods = (CGoods) (shop_type_index == 0 ? UI_1.store_ItemList.get("" + showGoods_shopUI[shop_type_index][i]) : UI_1.store_EquipList
							.get("" + showGoods_shopUI[shop_type_index][i]));
				} else if (shop_type == 1 || shop_type == 2) {
					goods = (CGoods) (shop_type_index == 0 ? CGame.heros[0].hsItemList.get("" + showGoods_shopUI[shop_type_index][i]) :
							CGame.heros[0].hsEquipList.get("" + showGoods_shopUI[shop_type_index][i]));
				}

				if (goods != null) {
					iconID = goods.getIconID();
					temp_index = i % 21;
					blockId = 8 + temp_index;

					switch (goods.property[12]) {
						case 1:
							g.setColor(3248705);
							break;
						case 2:
							g.setColor(3057625);
							break;
						case 3:
							g.setColor(16696880);
							break;
					}

					if (goods.property[13] == 1) {
						g.setColor(8604854);
					}

					if (goods.property[12] != 0 || goods.property[13] == 1) {
						short[] block = UIdata.getBlock(10, blockId);
						g.fillRect(block[0] - UIdata.UI_offset_X + 3, block[1] - UIdata.UI_offset_Y + 3, block[2] - 6, block[3] - 6);
					}

					UIUtil.drawIconInBlock(g, 10, blockId, iconID);
					if (shop_type_index == 0) {
						UIUtil.drawStringNumInBlock(g, goods.property[2] + "", 10, blockId, 0);

					}

					if (goods.property[6] == 1) {
						short[] block = UIdata.getBlock(10, blockId);
						g.drawImage(CGame.hasPutOnImage, block[0] + block[2] - UIdata.UI_offset_X,
								block[1] + block[3] - UIdata.UI_offset_Y, 40);
					}
				} else {
					UIUtil.drawIconInBlock(g, 10, (i % 21 + 8), iconID);
				}

			}

			if (curShopGoods != null) {
				switch (curShopGoods.property[12]) {
					case 0:
						g.setColor(62203);
						cl = 62203;
						break;
					case 1:
						g.setColor(3248705);
						cl = 3248705;

						break;
					case 2:
						g.setColor(3057625);
						cl = 3057625;
						break;
					case 3:
						g.setColor(16696880);
						cl = 16696880;
						break;
				}

				if (curShopGoods.property[13] == 1) {
					g.setColor(8604854);
					cl = 8604854;
				}

				UIdata.drawTxt(g,
						(shop_type_index != 0 ? curShopGoods.getName() + "&" : "") + curShopGoods.getAllInfo(true), 10, 33, 20, cl,
						0, 0);

			}

			if (shop_type == 0 || shop_type == 2) {
				UIdata.drawSLAniInBlock(g, 10, 29, 10, 35);
			} else if (shop_type == 1 || shop_type == 3) {
				UIdata.drawSLAniInBlock(g, 10, 30, 10, 36);
			}

			if (shop_type == 0) {
				g.drawImage(UI_1.buy, 18, 60, 0);
			} else if (shop_type == 1) {
				g.drawImage(UI_1.sell, 18, 100, 0);
			} else if (shop_type == 2) {
				g.drawImage(UI_1.save, 18, 60, 0);
			} else if (shop_type == 3) {
				g.drawImage(UI_1.pick, 18, 100, 0);
			}
		}

		switch (shopFirstState) {
			case 2:
				// 确认选择
				if (shop_type_index == 0) {
					int price = 0;

					switch (shop_type) {
						case 0:
							price = curShopGoods.getPrice() * disCount / 100;
							break;
						case 1:
							price = curShopGoods.getPrice() >> 2;
							break;
						default:
							price = curShopGoods.getPrice();
							break;
					}
					drawFrame(g, 11);
					UIdata.drawTxt(g, SHOP_TYPE_STR[shop_type], 11, 4, 17, 62203, -1, 0);
					UIdata.drawTxt(g, curShopGoods.getName(), 11, 5, 17, 62203, -1, 0);
					UIdata.drawTxt(g, buyCount + "", 11, 6, 17, 62203, -1, 0);
					UIdata.drawTxt(g, buyCount * price + "", 11, 7, 17, 62203, -1, 0);
				} else {
					drawFrame(g, 21);
					UIdata.drawTxt(g, "是否确认" + SHOP_TYPE_STR[shop_type] + "该物品?", 21, 4, 17, 62203, -1, 0);
				}
				break;
			case 3:
				drawFrame(g, 21);
				UIdata.drawTxt(g, into_sms_str, 21, 4, 17, 62203, -1, 0);
				break;
		}

		if (isShowTip) {
			UIUtil.promptString(g, tip);
		}

	}


	private static void initForm_select() {
		select_index = 0;
	}

	private static void exitForm_select() {
		select_index = 0;
		select_type = 0;
	}

	public static void doForm_select() {
		if (handlerTip()) {
			return;
		}
		if (select_type == 1) {
			GameDoUI.shop_type = 2;
		}
		setCurrent(10);
	}

	public static void drawForm_select(Graphics g) {
	}

	public static void doLogic() {
		switch (curFrame) {
			case 0:
				doForm_mainMenu();
				break;
			case 1:// 游戏中角色信息 的UI
				doForm_property();
				break;
			case 2:// 游戏中道具的UI
				doForm_goods();
				break;
			case 4:// 游戏中技能的UI
				doForm_skill();
				break;
			case 5:// 游戏中地图的UI
				doForm_map();
				break;
			case 6:// 游戏中宠物的UI
				doForm_Pets();
				break;
			case 7:// 游戏中系统的UI
				doForm_System();
				break;
			case 10:// 进入商店的 商店的UI
				doForm_shop();
				break;
			case 12:
				doForm_material();
				break;
			case 13:
				doForm_evaluate();
				break;
			case 16:// 选择进入什么商店
				doForm_select();
				break;
			case 19:// 游戏中档案的UI
				doForm_archive();
				break;
			case 22:// 商店的菜单
				doForm_mainShop();
				break;
			case 24:
				doForm_fuhuo();
				break;
			case 25:
				doForm_sRole();
				break;
			case 26:
				doForm_Mission();
				break;
			case 27:
				doForm_Difficulty();
				break;
			case 28:
				doForm_suit();
				break;
			case 29:
				doForm_suitShop();
				break;
			case 34:
				doForm_fm5();
				break;
		}
	}


	public static void buybox() {
		if (zuanshinum >= 5) {
			zuanshinum -= 5;
			isboxsuc = true;
			CGoods box =
					CGoods.createGoods((short) 0, (short) 37, new int[]{0, 0, 0});
			CGame.curHero.addItem(box, 1, false);
		} else {
			isboxfail = true;
		}

	}



/**
 * @description 游戏中UI处理类
 */

    public static void doPointer(CGame ctrl, int x, int y) {
        if (isShowTip && UIUtil.showOver) {
            isShowTip = false;
            return;
        }
        if (CGame.gameState == CGame.ST_FORM && curFrame != 27 && curFrame != 28
                && curFrame != 22 && curFrame != 29 && curFrame != 16
                && curFrame != 10 && curFrame != 12 && curFrame != 25
                && curFrame != 24) {
            if (curFrame != 34
                    || (curFrame == 34 && form_shop_index == -1)) {
                for (int j = 0; j < 7; j++) {
                    if (UIUtil.isPointerInBlock(0, j + 2, x, y)
                            && !notpoint) {
                        reset = false;
                        goodsFirstState = 1;
                        goodsSecondState = 0;
                        showchazhi = false;
                        setCurrent(CGame.property[j]);
                    }
                }
            }
            if (UIUtil.isPointerInBlock(0, 9, x, y)
                    && formState != 1) {
                Key.initKey();
                // 识别触摸屏
                if (CGame.preState == CGame.ST_SCRIPT) {
                    CGame.setState(CGame.preState);
                } else {
                    CGame.setState(CGame.ST_GAME);
                }
            }
        }

        switch (curFrame) {
        case 1:
            pointerForm_property(ctrl, x, y);
            break;
        case 2:
            pointerForm_goods(ctrl, x, y);
            break;
        case 4:
            pointerForm_skill(ctrl, x, y);
            break;
        case 5:
            pointerForm_Map(ctrl, x, y);
            break;
        case 6:
            pointerForm_Pets(ctrl, x, y);
            break;
        case 7:
            pointerForm_System(ctrl, x, y);
            break;
        case 10:
            // Shop types come in pairs, 0/1 and 2/3. Blocks 35 and 36 pick the first or second
            // type of the pair shown. Each break leaves the switch, so one tap hits one control.
            // The goods picked from the list shown before are picked again from the new one.
            if (UIUtil.isPointerInBlock(10, 35, x, y) || UIUtil.isPointerInBlock(10, 36, x, y)) {
                curShopGoods = null;
                if (shopFirstState == 2) shopFirstState = 1;
            }
            if (shop_type == 0 || shop_type == 1) {
                if (UIUtil.isPointerInBlock(10, 35, x, y)) {
                    shop_type = 0;
                    initForm_shop();
                    break;
                } else if (UIUtil.isPointerInBlock(10, 36, x, y)) {
                    shop_type = 1;
                    initForm_shop();
                    break;
                } else if (UIUtil.isPointerInBlock(10, 38, x, y)) {// 左键
                    Key.initKey();
                    ctrl.keyPressed(1);
                    break;
                } else if (UIUtil.isPointerInBlock(10, 39, x, y)) {// 右键
                    Key.initKey();
                    ctrl.keyPressed(2);
                    break;
                }
            }
            if (shop_type == 2 || shop_type == 3) {
                if (UIUtil.isPointerInBlock(10, 35, x, y)) {
                    shop_type = 2;
                    initForm_shop();
                    break;
                } else if (UIUtil.isPointerInBlock(10, 36, x, y)) {
                    shop_type = 3;
                    initForm_shop();
                    break;
                } else if (UIUtil.isPointerInBlock(10, 38, x, y)) {// 左键
                    Key.initKey();
                    ctrl.keyPressed(1);
                    break;
                } else if (UIUtil.isPointerInBlock(10, 39, x, y)) {// 右键
                    Key.initKey();
                    ctrl.keyPressed(2);
                    break;
                }
            }
            if (shop_type == 0 || shop_type == 1
                    || shop_type == 2 || shop_type == 3) {
                if (Tools.isPointInRect(x, y, new short[] { 157, 109, 185, 130 })) {
                    ctrl.keyPressed(52);
                    break;
                }
                if (Tools.isPointInRect(x, y, new short[] { 217, 109, 244, 149 })) {
                    ctrl.keyPressed(54);
                    break;
                }
                // 确定和返回按钮
                if (UIUtil.isPointerInBlock(21, 2, x, y)) {
                    ctrl.keyPressed(6);
                    break;
                } else if (UIUtil.isPointerInBlock(21, 3, x, y)) {
                    ctrl.keyPressed(7);
                    break;
                } else if (UIUtil.isPointerInBlock(10, 31, x, y)) {
                    ctrl.keyPressed(7);
                    break;
                }

            }
            // Category blocks 2 to 7 set the category and move the item cursor back to its first
            // slot, on the first page; the goods picked are picked again from the new category.
            for (int i = 0; i < 6; i++) {
                if (UIUtil.isPointerInBlock(10, i + 2, x, y)) {
                    shop_type_index = i;
                    shop_weapon_index = 0;
                    curPage = 0;
                    curShopGoods = null;
                    if (shopFirstState == 2) shopFirstState = 1;
                }
            }

            // Item slots are blocks 8 to 28 of the page shown. A first tap selects a slot and drops
            // curShopGoods. A second tap on the same slot sends key 6. Block 11 selects slot 3.
            for (int i = 0; i < 21; i++) {
                if (UIUtil.isPointerInBlock(10, i + 8, x, y)) {
                    shopFirstState = 1;
                    if (shop_weapon_index == curPage * 21 + i) {
                        ctrl.keyPressed(6);
                    } else {
                        shop_weapon_index = curPage * 21 + i;
                        curShopGoods = null;
                    }
                }
            }
            break;
        case 12:
            for (int i = 0; i < 4; i++) {
                if (UIUtil.isPointerInBlock(12, i + 2, x, y)) {
                    if (curCursor != i) {
                        curCursor = i;
                    } else {
                        ctrl.keyPressed(6);
                    }
                }
            }
            if (UIUtil.isPointerInBlock(12, 45, x, y)) {
                ctrl.keyPressed(7);
            } else if (UIUtil.isPointerInBlock(12, 46, x, y)) {
                Key.initKey();
                ctrl.keyPressed(1);
            } else if (UIUtil.isPointerInBlock(12, 47, x, y)) {
                Key.initKey();
                ctrl.keyPressed(2);
            }
            break;
        case 13:
            if (curStep == 4) {
                if (Tools.isPointInRect(x, y, new short[] { 51, 153, 112,
                        185 })) {
                    select_award = 0;
                }
                if (Tools.isPointInRect(x, y, new short[] { 136, 153, 204,
                        185 })) {
                    select_award = 1;
                }

                if (Tools.isPointInRect(x, y, new short[] { 105, 183, 147,
                        220 })) {
                    ctrl.keyPressed(53);
                }
            } else {
                ctrl.keyPressed(5);
            }
            break;
        case 16:
            for (int i = 0; i < 2; i++) {
                if (UIUtil.isPointerInBlock(17, i + 2, x, y)) {
                    if (select_index != i) {
                        select_index = (byte) i;
                    } else {
                        ctrl.keyPressed(6);
                    }
                }
            }
            break;
        case 19:
            if (Tools.isPointInRect(x, y, new short[] { 81, 223, 164, 241 })) {
                ctrl.keyPressed(48);
            } else if (Tools.isPointInRect(x, y, new short[] { 34, 246, 69,
                    267 })) {
                ctrl.keyPressed(6);
            } else if (Tools.isPointInRect(x, y, new short[] { 176, 246, 205,
                    267 })) {
                ctrl.keyPressed(7);
            } else {
                for (byte i = 0; i < 3; i++) {
                    if (UIUtil.isPointerInBlock(19, i + 2, x,
                            y)) {
                        if (select_archive == i) {
                            ctrl.keyPressed(5);
                        } else {
                            select_archive = i;
                        }
                        break;
                    }
                }
            }
            break;
        case 20:
            if (UIUtil.isPointerInBlock(20, 4, x, y)) {
                ctrl.keyPressed(6);
            }
            if (UIUtil.isPointerInBlock(20, 5, x, y)) {
                ctrl.keyPressed(7);
            }
            break;
        case 21:
            if (Tools.isPointInRect(x, y, new short[] { 83, 213, 165, 237 })) {
                ctrl.keyPressed(53);
            }
            break;
        case 22:
            if (UIUtil.isPointerInBlock(22, 8, x, y)) {
                ctrl.keyPressed(7);
            }
            for (int i = 0; i < 6; i++) {
                if (UIUtil.isPointerInBlock(22, i + 2, x, y)) {
                    if (mainShopIndex != i) {
                        mainShopIndex = i;
                    } else {
                        ctrl.keyPressed(6);
                    }
                }
            }
            break;
        case 23:
            if (Tools
                    .isPointInRect(x, y, new short[] { 105, 183, 147, 220 })) {
                ctrl.keyPressed(53);
            }
            break;
        case 24:
            if (UIUtil.isPointerInBlock(24, 2, x, y)) {
                if (fuhoIndex != 0) {
                    ctrl.keyPressed(2);
                } else {
                    ctrl.keyPressed(5);
                }
            }
            if (UIUtil.isPointerInBlock(24, 3, x, y)) {
                if (fuhoIndex != 1) {
                    ctrl.keyPressed(2);
                } else {
                    ctrl.keyPressed(5);
                }
            }
            break;
        case 25:
            pointerForm_sRole(ctrl, x, y);
            break;
        case 26:
            // 切换任务分类
            for (int i = 0; i < 2; i++) {
                if (UIUtil.isPointerInBlock(26, i + 9, x, y) && missionindex != i) {
                    misssionCurPage = 0;
                    missionindex = (byte) i;
                    missionCurIndex = 0;
                }
            }
            // 当前页的任务条目,每页6条
            if (missionindex == 0) {
                for (int j = 0; j < (missionpages1 > 0
                        ? misssionCurPage < missionpages1 ? 6 : sortMission1.size() % 6
                        : sortMission1.size()); j++) {
                    if (UIUtil.isPointerInBlock(26, j + 11, x, y)) {
                        missionCurIndex = (byte) (misssionCurPage * 6 + j);
                    }
                }
            }
            if (missionindex == 1) {
                for (int j = 0; j < (missionpages2 > 0
                        ? misssionCurPage < missionpages2 ? 6 : sortMission2.size() % 6
                        : sortMission2.size()); j++) {
                    if (UIUtil.isPointerInBlock(26, j + 11, x, y)) {
                        if (missionCurIndex != j) {
                            missionCurIndex = (byte) (misssionCurPage * 6 + j);
                        } else {
                            ctrl.keyPressed(48);
                        }
                    }
                }
            }
            if (UIUtil.isPointerInBlock(26, 18, x, y)) {
                Key.initKey();
                ctrl.keyPressed(1);
            } else if (UIUtil.isPointerInBlock(26, 19, x, y)) {
                Key.initKey();
                ctrl.keyPressed(2);
            }
            break;
        case 27:
            // 返回
            if (UIUtil.isPointerInBlock(27, 8, x,
                    y)) {
                ctrl.keyPressed(7);
                return;
            }
            for (int i = 0; i < 3; i++) {
                if (UIUtil.isPointerInBlock(27,
                        i + 3, x, y)) {
                    if (indexDiffculty != i) {
                        indexDiffculty = (byte) i;
                    } else {
                        ctrl.keyPressed(5);
                    }
                }
            }
            break;
        case 28:
            if (MessageQQ.issuitsuc) {
                if (UIUtil.isPointerInBlock(31, 2, x, y)) {
                    MessageQQ.issuitsuc = false;
                }
                if (UIUtil.isPointerInBlock(31, 5, x, y)) {
                    MessageQQ.issuitsuc = false;
                }
            }
            if (MessageQQ.issuitfail) {
                if (UIUtil.isPointerInBlock(32, 2, x, y)) {
                    MessageQQ.issuitfail = false;
                    CGame.mianfeigetzuanshi();
                }
                if (UIUtil.isPointerInBlock(32, 5, x, y)) {
                    MessageQQ.issuitfail = false;
                }
            }
            if (UIUtil.isPointerInBlock(28, 15, x, y)) {
                ctrl.keyPressed(6);
            } else if (UIUtil.isPointerInBlock(28, 16, x, y)) {
                CGame.setState(CGame.ST_FORM);
                setCurrent(29);
            }
            // 选择时装
            for (int i = 0; i < 4; i++) {
                if (UIUtil.isPointerInBlock(28, 2 + i, x, y)) {
                    if (suitPartIndex != i) {
                        suitPartIndex = (byte) i;
                        curSuitGoods = null;
                    }
                }
            }
            break;
        case 29:
            if (MessageQQ.issuitsuc) {
                if (UIUtil.isPointerInBlock(31, 2, x, y)) {
                    MessageQQ.issuitsuc = false;
                } else if (UIUtil.isPointerInBlock(31, 5, x, y)) {
                    MessageQQ.issuitsuc = false;
                }
                break;
            }
            if (MessageQQ.issuitfail) {
                if (UIUtil.isPointerInBlock(32, 2, x, y)) {
                    MessageQQ.issuitfail = false;
                    CGame.mianfeigetzuanshi();
                } else if (UIUtil.isPointerInBlock(32, 5, x, y)) {
                    MessageQQ.issuitfail = false;
                }
                break;
            }
            if (isboxsuc) {
                if (UIUtil.isPointerInBlock(31, 2, x, y)) {
                    isboxsuc = false;
                    ispressbox = false;
                } else if (UIUtil.isPointerInBlock(31, 5, x, y)) {
                    isboxsuc = false;
                    ispressbox = false;
                }
                break;
            }
            if (isboxfail) {
                if (UIUtil.isPointerInBlock(32, 2, x, y)) {
                    isboxfail = false;
                    ispressbox = false;
                    CGame.mianfeigetzuanshi();
                } else if (UIUtil.isPointerInBlock(32, 5, x, y)) {
                    isboxfail = false;
                    ispressbox = false;
                }
                break;
            }
            if (UIUtil.isPointerInBlock(30, 7, x, y)) {
                ctrl.keyPressed(7);
            }
            if (UIUtil.isPointerInBlock(30, 3, x, y)) {
                // 第二次点击才确认
                if (ispressbox) {
                    if (UIUtil.isPointerInBlock(30, 3, x, y)) {
                        suitIndex = 6;
                        MessageQQ.into_Message((byte) 10);
                    }
                } else {
                    ispressbox = true;
                }
                break;
            } else if (UIUtil.isPointerInBlock(30, 6, x, y)) {
                ctrl.keyPressed(6);
                ispressbox = false;
            }
            if (UIUtil.isPointerInBlock(30, 4, x, y)) {
                ispressleft = true;
                ctrl.keyPressed(1);
                ispressbox = false;

            } else if (UIUtil.isPointerInBlock(30, 5, x, y)) {
                ispressright = true;
                ctrl.keyPressed(2);
                ispressbox = false;
            }
            break;
        case 34:
            pointerForm_fm5(ctrl, x, y);
            break;
        default:
            break;
        }
    }

    public static void paint(Graphics g) {
        switch (curFrame) {
        case 0:
            drawForm_mainMenu(g);
            break;
        case 1:
            drawForm_property(g);
            break;
        case 2:
            drawForm_goods(g);
            break;
        case 4:
            drawForm_skill(g);
            break;
        case 5:
            drawForm_map(g);
            break;
        case 6:
            drawForm_Pets(g);
            break;
        case 7:
            drawForm_System(g);
            break;
        case 10:
            drawForm_shop(g);
            break;
        case 12:
            drawForm_material(g);
            break;
        case 13:
            drawForm_evaluate(g);
            break;
        case 16:
            drawForm_select(g);
            break;
        case 19:
            drawForm_archive(g);
            break;
        case 22:
            drawForm_mainShop(g);
            break;
        case 24:
            drawForm_fuhuo(g);
            break;
        case 25:
            drawForm_sRole(g);
            break;
        case 26:
            drawForm_Mission(g);
            break;
        case 27:
            drawForm_Difficulty(g);
            break;
        case 28:
            drawForm_suit(g);
            break;
        case 29:
            drawForm_suitShop(g);
            break;
        case 34:
            drawForm_fm5(g);
            break;
        default:
            break;
        }
    }

    /**
     * 绘制一整张UI图片
     * 
     * @param g
     * @param frameID
     */
    public static void drawFrame(Graphics g, int frameID) {
        // 检测是否已经加载了UI
        UIdata.loadUI();
        if (CGame.gameState == CGame.ST_FORM) {
            if (CGame.imgUiTishi == null) {
                CGame.imgUiTishi = Tools
                        .loadImage("uitishi");
            }
            if (curFrame != 25 && 13 != curFrame) {
            }
        }
        int length = UIdata.m_formData[frameID].length;
        for (int i = 0; i < length; i++) {
            if (6 == curFrame && i == 6
                    && CGame.curHero.carryPet == curPet) {
                continue;
            }

            UIdata.drawBlock(g, frameID, i);
        }
    }

    /**
     * 在指定块的范围内绘制一整张UI图片
     * 
     * @param g
     * @param frameID
     */
    public static void drawFrameInBlock(Graphics g, int frameID,
            int posFrameID, int posBlockID) {
        // 检测是否已经加载了UI
        UIdata.loadUI();
        short[] block = UIdata.getBlock(posFrameID, posBlockID);
        drawFrameInPos(g, frameID, block[0], block[1]);
    }

    /**
     * 在指定位置绘制一整张UI图片
     * 
     * @param g
     * @param frameID
     */
    public static void drawFrameInPos(Graphics g, int frameID, int x, int y) {
        // 检测是否已经加载了UI
        UIdata.loadUI();
        int length = UIdata.m_formData[frameID].length;
        for (int i = 0; i < length; i++) {
            UIdata.drawBlockInPos(g, frameID, i, x, y);
        }
    }

    /**
     * 在指定的块内绘制指定的图片
     * 
     * @param g
     * @param src_frameID
     * @param src_blockID
     * @param frameID
     * @param blockID
     */
    public static void drawBlockInFrame(Graphics g, int src_frameID,
            int src_blockID, int frameID, int blockID) {
        short block[] = UIdata.getBlock(frameID, blockID);
        UIdata.UIactionID = UIdata.getActionID(src_frameID, src_blockID);
        if (UIdata.getAniID(src_frameID, src_blockID) >= 0) {
            if (UIdata.UIanimationID < 0) {
                System.out.println("动画ID不存在");
                return;
            }
            UIdata.uianiPlayer.setSpriteX(block[0] + 13);
            UIdata.uianiPlayer.setSpriteY(block[1] + 9);
            UIdata.uianiPlayer.setAnimAction(UIdata.UIactionID);

            AniData.setMlgs(UIdata.UIaniMlgs);
        }
        UIdata.drawUIAni(g);
    }

    /**
     * 设置新的Frame
     * 
     * @param frameName
     */
    public static void setCurrent(int frameName) {
        boolean exist = false;
        for (int i = 0; i < frameManager.length; i++) {
            if (frameManager[i] == frameName) {
                exist = true;
                preFrame = curFrame;
                curFrame = frameName;
                break;
            }
        }
        if (!exist) {
            System.out.println("frameManager中不含值为" + frameName + "的Frame,请检查!");
            preFrame = curFrame;
            curFrame = frameName;
        }
        // 退出先前场景
        if (preFrame != curFrame) {
            exitFrame(preFrame);
        }
        // 初始化新场景
        initFrame(curFrame);
    }
    
    /**
     * 退出场景
     * 
     * @param frameName
     */
    private static void exitFrame(int frameName) {
        switch (frameName) {
        case 0:
            exitForm_mainMenu();
            break;
        case 1:
            exitForm_property();
            break;
        case 2:
            exitForm_goods();
            break;
        case 4:
            exitForm_skill();
            break;
        case 5:
            exitForm_map();
            break;
        case 6:
            exitForm_Pets();
            break;
        case 7:
            exitForm_System();
            break;
        case 10:
            exitForm_shop();
            break;
        case 12:
            exitForm_material();
            break;
        case 13:
            exitForm_evaluate();
            break;
        case 16:
            exitForm_select();
            break;
        case 19:
            exitForm_archive();
            break;
        case 22:
            exitForm_mainShop();
            break;
        case 24:
            exitForm_fuhuo();
            break;
        case 25:
            exitForm_sRole();
            break;
        case 26:
            exitForm_Mission();
            break;
        case 27:
            exitForm_Difficulty();
            break;
        case 28:
            exitForm_Suit();
            break;
        case 29:
            exitForm_suitShop();
            break;
        case 34:
            exitForm_fm5();
            break;
        default:
            break;
        }
    }

    public static void exitForm_Suit() {
        curSuitGoods = null;
    }

    public static void initForm_suit() {
        int equipId = Integer.parseInt(Data.STR_EQUIP_NAMES[suitId[suitIndex]][2]);
        CGame.heros[0].setSuit(2, equipId, 0);
        CGame.heros[0].setSuit(3, equipId, 0);
        suitPartIndex = 0;
    }






































	public static void drawForm_suit(Graphics g) {/*套装界面*/
		drawFrame(g, 28);
		UIdata.drawTxt(g, suitName[suitIndex], 28, 6, 17, 0xffffff, 0, -1);
		UIdata.drawSLAni(g, 28, suitPartIndex + 2);
		for (int i = 0; i < 4; i++) {
			UIUtil.drawIconInBlock(g, 28, i + 2, Data.EQUIP_INFO[suitId[suitIndex] + i][0]);
			UIdata.drawTxt(g, Data.STR_EQUIP_NAMES[suitId[suitIndex] + i][0], 28, i + 7, 17, 0xeaff,
					-1, -1);
		}
		UIdata.drawTxt(g, Data.EQUIP_INFO[suitId[suitIndex]][2] + "", 28, 13, 17, 0xeaff, -1, -1);
		short[] b = UIdata.getOffsetBlock(28, 12);
		CGame.heros[0].getAnimation().drawFrame(g, 32, asc[0], b[0] + 40, b[1] + 60,
				false, CGame.heros[0].suitInfo, false);
		CGame.heros[0].getAnimation().updateActionSquenceController((short) 32, asc);
		UIUtil.drawMoveMouse(g, 28, suitPartIndex + 7);
		if (curSuitGoods == null)
			curSuitGoods = CGoods.createGoods((short) 1,
					(short) (suitId[suitIndex] + suitPartIndex), new int[] { 0, 0, 0 });
		UIdata.drawTxt(g, curSuitGoods.getAllInfo(true), 28, 14, 20, 0x834cb6, -1, 0);
		if (isShowTip)
			UIUtil.promptString(g, tip);
		if (MessageQQ.issuitsuc) {
			drawFrame(g, 31);
			UIdata.drawTxt(g, "功能购买：", 31, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "功能已购买，消费 " + suitprice[suitIndex], 31, 4, 20, 0xffffff, -1, 0);
		} else if (MessageQQ.issuitfail) {
			drawFrame(g, 32);
			UIdata.drawTxt(g, "功能购买：", 32, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "开启本功能需 " + suitprice[suitIndex], 32, 4, 20, 0xffffff, -1, 0);
		}
	}

	public static void doForm_suit() {
		if (isShowTip && UIUtil.showOver) {
			if (Key.IsAnyKeyPressed()) {
				isShowTip = false;
				UIUtil.clearData();
				tip = "";
			}
		} else if (Key.IsKeyPressed(131072)) {
			setCurrent(29);
		} else if (Key.IsKeyPressed(1)) {
			if (suitPartIndex > 0) {
				suitPartIndex--;
				curSuitGoods = null;
			}
		} else if (Key.IsKeyPressed(2)) {
			suitPartIndex++;
			suitPartIndex %= 4;
			curSuitGoods = null;
		} else if (Key.IsKeyPressed(327680)) {
			MessageQQ.into_Message((byte) 9);
		}
	}

	public static void exitForm_suitShop() {
		suitAni = null;
	}

	public static void initForm_suitShop() {
		isPressUp = false;
		ispressbox = false;
		isboxsuc = false;
		isboxfail = false;
		if (suitInfo == null) {
			if (CGame.heros[0].suitInfo == null) {
				suitInfo = CGame.heros[0].getAnimation().getDefaultMLGInfo();
			} else {
				suitInfo = new short[CGame.heros[0].suitInfo.length];
				System.arraycopy(CGame.heros[0].suitInfo, 0, suitInfo, 0,
						CGame.heros[0].suitInfo.length);
			}
			suitId = new byte[] { 50, 54, 58, 62, 66, 70 };
			suitName = new String[] { "幸运套装", "不死套装", "战神套装", "海王套装", "暗黑套装", "幽龙套装", "套装宝箱" };
			Tools.loadImage("suit");
		}
		suitIndex = 0;
		UIdata.loadUI();
	}

	public static void doForm_suitShop() {
		if (isShowTip && UIUtil.showOver) {
			if (Key.IsAnyKeyPressed()) {
				isShowTip = false;
				UIUtil.clearData();
				tip = "";
			}
		} else if (Key.IsKeyPressed(131072)) {
			suitAni = null;
			suitId = null;
			suitName = null;
			CGame.heros[0].setSuit(2, (suitInfo[2] >> 8) & 0xff, 0);
			CGame.heros[0].setSuit(3, (suitInfo[3] >> 8) & 0xff, 0);
			suitInfo = null;
			if (CGame.isScriptUI) {
				CGame.setState(CGame.ST_SCRIPT);
				CGame.isScriptUI = false;
			} else {
				CGame.setState(CGame.ST_GAME);
			}
		} else if (Key.IsKeyPressed(2)) {/*右选择*/
			isPressUp = false;
			if (suitIndex < suitId.length - 1) {
				suitIndex++;
				suitAni.clear();
				suitAni = null;
			}
		} else if (Key.IsKeyPressed(1)) {/*左选择*/
			isPressUp = true;
			if (suitIndex > 0) {
				suitIndex--;
				suitAni.clear();
				suitAni = null;
			}
		} else if (Key.IsKeyPressed(327680)) {
			setCurrent(28);
		}
	}

	public static void drawForm_suitShop(Graphics g) {
		drawFrame(g, 30);
		if (suitAni == null) {
			if (isPressUp) {
				suitAni = new AniPlayer(UIdata.UIanimations[0], 0, 0, 160 + suitIndex + 1);
				suitAni.setAniPlayFlag(2);
				suitAni.actionSequenceID = suitAni.getSquenceCount(suitAni.actionID);
			} else {
				suitAni = new AniPlayer(UIdata.UIanimations[0], 0, 0, 160 + suitIndex);
			}
			suitAni.setAniPlayFlag(8);
			AniData.setMlgs(UIdata.UIaniMlgs);
		}
		UIdata.drawphoto(g, suitAni, (short) 30, (short) 2);

		if (ispressbox)
			UIdata.drawSLAni(g, 30, 3);

		UIdata.drawBlock(g, 30, 4);
		UIdata.drawBlock(g, 30, 5);

		if (ispressleft)
			UIdata.drawSLAni(g, 30, 4);// 选中
		if (ispressright)
			UIdata.drawSLAni(g, 30, 5);

		UIdata.drawBlock(g, 30, 7);
		if (isShowTip)
			UIUtil.promptString(g, tip);
		if (MessageQQ.issuitsuc) {
			drawFrame(g, 31);
			UIdata.drawTxt(g, "功能购买：", 31, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "功能已购买，消费 " + suitprice[suitIndex], 31, 4, 20, 0xffffff, -1, 0);
		}
		if (MessageQQ.issuitfail) {
			drawFrame(g, 32);
			UIdata.drawTxt(g, "功能购买：", 32, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "开启本功能需 " + suitprice[suitIndex], 32, 4, 20, 0xffffff, -1, 0);
		}
		if (isboxsuc) {
			drawFrame(g, 31);
			UIdata.drawTxt(g, "功能购买：", 31, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "功能已购买，消费 5", 31, 4, 20, 0xffffff, -1, 0);
		}
		if (isboxfail) {
			drawFrame(g, 32);
			UIdata.drawTxt(g, "功能购买：", 32, 3, 20, 0xffffff, -1, 0);
			UIdata.drawTxt(g, "开启本功能需 5", 32, 4, 20, 0xffffff, -1, 0);
		}
	}

	private static void initForm_evaluate() {
		curStep = 0;
		evaluateTimer = 0;
	}

	private static void exitForm_evaluate() {
		batterLevel = 0;
		canGetGoods = 0;
		canGetEquip = 0;
		canGetMoney = 0;
		select_award = 0;
		canGetkey = false;

		curAward = null;
	}

	private static void doForm_evaluate() {
		switch (curStep) {
			case 1: {// 已经显示完了评价
				if (canGetkey && Key.IsKeyPressed(CGame.KEY_CONFIRM)) { // 按键确定
					CGame.curHero.batterTime = 0;
					CGame.setState(CGame.ST_GAME);
				}
				break;
			}
			case 4: { // 物品选择
				if (Key.IsKeyPressed(Key.LEFT) || Key.IsKeyPressed(Key.RIGHT)) { // 切换奖励
					select_award++;
					select_award %= 2;
				} else if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) { // 选好后获得奖励
					if (select_award == 0) { // 获得金币
						tip = "你已获得" + canGetMoney + "金币";
						CGame.heros[0].addMoney(canGetMoney);
						isShowTip = true;
					} else { // 获得道具
						if (canGetGoods != -1) {
							curAward = CGoods.createGoods(CGoods.TYPE_ITEM, canGetGoods, null);
							CGame.heros[0].addAItem(curAward, true, null);
						} else
							if (canGetEquip != -1) {
								curAward = CGoods.createGoods(CGoods.TYPE_EQUIP, canGetEquip,
										new int[] { 0, 0, 0 });
								CGame.heros[0].addAEquip(curAward, false, null);
							}
					}
					curStep = 5;
				}
				break;
			}
			case 5: { // 显示获得奖励
				if (isShowTip && UIUtil.showOver) {
					if (Key.IsAnyKeyPressed()) {
						isShowTip = false;
						UIUtil.clearData();
						tip = "";
						CGame.curHero.batterTime = 0;
						CGame.setState(CGame.preState);
					}
					break;
				}
				if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) { // 确定退出UI
					CGame.curHero.batterTime = 0;
					CGame.setState(CGame.preState);
				}
				break;
			}
		}
	}

	private static void drawForm_evaluate(Graphics g) {
		switch (curStep) {
			case 0: { // 出现UI
				if (UIUtil.drawMoveFrame(g, 13, 0, 0, 0, 10)) {
					curStep = 1;
				}
				break;
			}
			case 1: { // 显示评价
				drawFrame(g, 13);
				evaluateTimer++;
				if (evaluateTimer > 10) {
					UIdata.drawTxt(g, CGame.heros[0].levelLXNumber + "连击", 13, 2, 20, 0xf2fb,
							-1, 0);
					// 更新最高连击记录
					Achievement.updatePersonalRecord((byte) 1, CGame.heros[0].levelLXNumber);
				}

				if (evaluateTimer > 20) {
					int time = (int) (CGame.heros[0].batterTime * CGame.FPS_RATE / 1000L);
					if (time / 60 == 0 && time % 60 <= 30) {// 30秒内完成连击
						Title.checkCondition((byte) 2);
					}
					UIdata.drawTxt(g, time / 60 + "分" + time % 60 + "秒", 13, 3, 20, 0xf2fb, -1, 0);
				}

				if (evaluateTimer > 30) {
					if (CGame.heros[0].totalHurt == 0) {
						UIdata.drawTxt(g, "无伤", 13, 4, 20, 0xf2fb, -1, 0);
						Title.checkCondition((byte) 1);
					} else {
						UIdata.drawTxt(g, CGame.heros[0].totalHurt + "", 13, 4, 20, 0xf2fb, -1, 0);
					}
				}

				if (evaluateTimer > 40) {
					UIdata.drawTxt(g, "等级" + batterLevel, 13, 5, 20, 0xf2fb, -1, 0);
					canGetkey = true;
				}
				break;
			}
			case 5: {
				if (curAward != null) {
					drawFrame(g, 18);
					UIdata.drawTxt(g, "获得奖励", 18, 3, 17, 0xf2fb, -1, 0);
					UIdata.drawTxt(g, curAward.getAllInfo(true), 18, 4, 20, 0xf2fb, -1, 0);
				} else {
					if (isShowTip)
						UIUtil.promptString(g, tip);
				}
				break;
			}
		}
	}

	/**
	 * 主菜单初始化
	 */
	public static void initForm_mainMenu() {
		for (int i = 0; i < UIUtil.MOUSE_IMAGES.length; i++) {
			// 设置要显示的鼠标坐标
			UIUtil.mouseShowPosX[i] = 69;
			UIUtil.mouseShowPosY[i] = 78;
		}
	}

	// 主菜单界面退出
	public static void exitForm_mainMenu() {
	}

	/**
	 * 主菜单处理
	 */
	public static void doForm_mainMenu() {
		setCurrent(1);
	}

	/**
	 * 绘制主菜单
	 */
	public static void drawForm_mainMenu(Graphics g) {
		drawFrame(g, 0);
	}

	public static void updateForm_mainMenu() {
	}

	public static void initpreproperty() {
		if (prePropertyliu == null)
			prePropertyliu = new short[CGame.heros[0].property.length];
		for (int i = 0; i < prePropertyliu.length; i++)
			prePropertyliu[i] = CGame.heros[0].property[i];
		showchazhi = true;
	}

	public static void initForm_property() {
		UIUtil.mouseShowPosX[0] = 69 - UIdata.UI_offset_X;
		UIUtil.mouseShowPosY[0] = 78 - UIdata.UI_offset_Y;
		if (preProperty == null)
			preProperty = new short[CGame.heros[0].property.length];
		for (int i = 0; i < preProperty.length; i++)
			preProperty[i] = CGame.heros[0].property[i];
		dianImage = Tools.loadImage("dian");
		if (isPutOnEquip) {
			if (curGoods != null) {
				tip = XHero.PUT_ON_RESULT[CGame.heros[0].putOnEquip(curGoods)];
			}
		} else if (isPutOffEquip) {
			CGame.heros[0].putOffEquip(curOnGoods);
		}
	}

	public static void exitForm_property() {
		curOnGoods = null;
		property_index = -1;
		dianImage = null;
	}

	public static void doForm_property() {
		if (!handlerTip()) {
			if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
				Key.initKey();
				if (CGame.preState == CGame.ST_MESSAGE) {
					CGame.setState(CGame.ST_GAME);
				} else if (CGame.preState == CGame.ST_SCRIPT) {
					CGame.setState(CGame.preState);
				} else {
					CGame.setState(CGame.ST_GAME);
				}
			}
		}
	}

	public static void pointerForm_property(CGame ctrl, int x, int y) {
		int i;
		for (i = 0; i < 4; i++) {
			if (UIUtil.isPointerInBlock(1, i + 21, x, y)) {
				pointpro[i] = true;
				reset = false;
				if (i != property_index) {
					property_index = i;
					if (CGame.heros[0].property[38] > 0) {
						CGame.heros[0].property[38]--;
						// Counters 34 to 37 track points spent per block. Only block 0 gives a
						// bonus on every point. The others pay out at multiples of 2, 4 and 5 of
						// their counter, which the reset below counts from 10.
						CGame.heros[0].property[property_index + 34]++;
						switch (property_index) {
							case 0:
								CGame.heros[0].property[6]++;
								break;
							case 1:
								if (CGame.heros[0].property[property_index + 34] % 2 == 0) {
									CGame.heros[0].property[7]++;
								}
								if (CGame.heros[0].property[property_index + 34] % 4 == 0) {
									CGame.heros[0].property[39]++;
								}
								break;
							case 2:
								CGame.heros[0].property[3] += 5;
								CGame.heros[0].property[5] += 5;
								break;
							case 3:
								if (CGame.heros[0].property[property_index + 34] % 5 == 0) {
									CGame.heros[0].property[8]++;
								}
								break;
						}
					}
				} else {
					if (CGame.heros[0].property[38] > 0) {
						CGame.heros[0].property[38]--;
						CGame.heros[0].property[property_index + 34]++;
						switch (property_index) {
							case 0:
								CGame.heros[0].property[6]++;
								break;
							case 1:
								if (CGame.heros[0].property[property_index + 34] % 2 == 0) {
									CGame.heros[0].property[7]++;
								}
								if (CGame.heros[0].property[property_index + 34] % 4 == 0) {
									CGame.heros[0].property[39]++;
								}
								break;
							case 2:
								CGame.heros[0].property[3] += 5;
								CGame.heros[0].property[5] += 5;
								break;
							case 3:
								if (CGame.heros[0].property[property_index + 34] % 5 == 0) {
									CGame.heros[0].property[8]++;
								}
								break;
						}
					}
				}
			}
		}

		// Resetting puts each of the counters 34 to 37 back to 10 and refunds the excess into
		// property 38. Each bonus is taken back as often as it was granted above 10. For example,
		// counter 37 at 17 refunds 7 points and lowers property 8 by 7/5 = 1.
		if (UIUtil.isPointerInBlock(1, 25, x, y)) {//重置
			if (CGame.curHero.property[0] == 1) {
				tip = "当前没有属性点可重置!";
				isShowTip = true;
			} else {
				int point = (CGame.heros[0].property[34]) - 10;
				CGame.heros[0].property[34] = 10;
				CGame.heros[0].property[6] -= point;
				CGame.heros[0].property[38] += point;

				point = (CGame.heros[0].property[35]) - 10;
				CGame.heros[0].property[35] = 10;
				CGame.heros[0].property[7] -= point / 2;
				// Property 39 came at multiples of 4, the first above 10 being 12.
				CGame.heros[0].property[39] -= (point + 2) / 4;
				CGame.heros[0].property[38] += point;

				reset = true;

				point = (CGame.heros[0].property[36]) - 10;
				CGame.heros[0].property[36] = 10;
				CGame.heros[0].property[3] -= point * 5;
				CGame.heros[0].property[5] -= point * 5;
				CGame.heros[0].property[38] += point;

				point = (CGame.heros[0].property[37]) - 10;
				CGame.heros[0].property[37] = 10;
				CGame.heros[0].property[8] -= point / 5;
				CGame.heros[0].property[38] += point;

				Skill[] skills = CGame.curHero.skills;
				for (i = 0; i < skills.length; i++) {// 清除技能
					if (skills[i] != null && skills[i].hasLearn()) {
						skills[i].clear();
						skills[i].close();
						CGame.heros[0].property[11] += skills[i].getPrice();
					}
				}
			}
		}
	}



    //按物品分类保存的物品编号, 1 为装备


    public static void drawForm_property(Graphics g) {
        drawFrame(g, 1);
        //绘制设置按钮
        if (CGame.heros[0].property[38] > 0) {
            for (int i = 0; i < 4; i++) {
                UIdata.drawSLAni(g, 1, i + 21);
            }
        }
        CGame.curHero.adjustHPMP();

        int[] pNum = new int[20];
        pNum[0] = CGame.heros[0].property[34];
        pNum[1] = CGame.heros[0].property[35];
        pNum[2] = CGame.heros[0].property[36];
        pNum[3] = CGame.heros[0].property[37];
        pNum[4] = 0;
        pNum[5] = 0;
        pNum[6] = 0;
        pNum[7] = 0;

        //原来的属性
        pNum[8] = preProperty[34];
        pNum[9] = preProperty[35];
        pNum[10] = preProperty[36];
        pNum[11] = preProperty[37];
        pNum[12] = 0;
        pNum[13] = 0;
        pNum[14] = 0;
        pNum[15] = 0;
        pNum[16] = 0;
        pNum[17] = 0;
        pNum[18] = 0;
        pNum[19] = 0;

        for (int i = 0; i < 4; i++) {
            pNum[i + 4] = pNum[i] - pNum[i + 8];
        }
        drawProNum(g, pNum);

        /**
         * 绘制hp,mp,exp百分比进度条
         */
        //hp百分比
        int hpWidth = CGame.curHero.property[2]
                * UI_1.hp1.getWidth() / CGame.curHero.property[3];
        int mpWidth = CGame.curHero.property[4]
                * UI_1.mp1.getWidth() / CGame.curHero.property[5];
        int expWidth = CGame.curHero.curExp * UI_1.exp1.getWidth() / CGame.curHero.curNeedExp;

        g.drawRegion(UI_1.hp1, 0, 0, hpWidth, 4, 0, 108, 80, 20);
        g.drawRegion(UI_1.mp1, 0, 0, mpWidth, 4, 0, 107, 100, 20);
        g.drawRegion(UI_1.exp1, 0, 0, expWidth, 4, 0, 113, 120, 20); //经验

        //显示当前经验 总经验
        UIUtil.drawStringNumInBlock(g, " " + CGame.curHero.curExp + "/" + CGame.curHero.curNeedExp, 1, 2, 3);

        //绘制等级
        short[] block = UIdata.getBlock(1, 26);
        Tools.drawImageNumber1(g, UI_1.levelNum1, String.valueOf(CGame.curHero
                .property[0]), new short[]{block[0],
                (short) (block[1] + 40), (short) (block[2] - 5),
                        block[3], (short) UI_1.levelNum1.getHeight()});

        UIUtil
                .drawImageNumInBlockWithDeviation(g,
                        CGame.heros[0].property[21], 1, 9, true,
                        0);

        //绘制各种属性
        int[] affectPro = new int[18];
        affectPro[0] = CGame.heros[0].property[3];
        affectPro[1] = CGame.heros[0].property[5];
        affectPro[2] = CGame.heros[0].property[6];
        affectPro[3] = CGame.heros[0].property[7];
        affectPro[4] = CGame.heros[0].property[39];
        affectPro[5] = CGame.heros[0].property[8];

        affectPro[6] = 0;
        affectPro[7] = 0;
        affectPro[8] = 0;
        affectPro[9] = 0;
        affectPro[10] = 0;
        affectPro[11] = 0;

        //原来的属性
        affectPro[12] = preProperty[3];
        affectPro[13] = preProperty[5];
        affectPro[14] = preProperty[6];
        affectPro[15] = preProperty[7];
        affectPro[16] = preProperty[39];
        affectPro[17] = preProperty[8];

        for (int i = 0; i < 6; i++) {
            affectPro[i + 6] = affectPro[i] - affectPro[i + 12];
        }
        drawAffectProNum(g, affectPro);

        UIUtil
                .drawImageNumInBlockWithDeviation(g,
                        CGame.heros[0].property[38], 1, 14, true,
                        0);

        int[] resistances = new int[15];
        resistances[0] = CGame.heros[0].property[42];
        resistances[1] = CGame.heros[0].property[43];
        resistances[2] = CGame.heros[0].property[44];
        resistances[3] = CGame.heros[0].property[41];
        resistances[4] = CGame.heros[0].property[40];
        resistances[5] = 0;
        resistances[6] = 0;
        resistances[7] = 0;
        resistances[8] = 0;
        resistances[9] = 0;
        resistances[10] = preProperty[42];
        resistances[11] = preProperty[43];
        resistances[12] = preProperty[44];
        resistances[13] = preProperty[41];
        resistances[14] = preProperty[40];

        for (int i = 0; i < 5; i++) {
            resistances[i + 5] = resistances[i] - resistances[i + 10];
        }
        drawResisNum(g, resistances);

        UIUtil.drawImageNumInBlockWithDeviation(g, CGame.totalMoney, 1, 20, true, 0);

        if (property_index == -1) {
            property_index = 0;
        }
        //点亮点
        if (pointpro[property_index]) {
            UIdata.drawSLAni(g, 1, 21 + property_index);
        }
        //高亮重置按钮
        if (reset) {
            UIdata.drawSLAni(g, 1, 25);
        }

        drawFrame(g, 0);
        UIdata.drawSLAni(g, 0, 2);

        if (isPutOnEquip || isPutOffEquip) {

        } else {
            if (property_index == -1) {
                if (CGame.heros[0].property[38] > 0) {
                    UIUtil.drawMoveMouse(g, 0, 1);
                }
            } else {
                //画箭头,
                if (CGame.heros[0].property[38] > 0) {
                    UIUtil.drawMoveMouse(g, 1, 21 + property_index);
                }
                if (CGame.heros[0].property[38] != 0) {
                    switch (property_index) {
                        case 0: {
                            UIUtil
                                    .drawImageNumInBlockWithDeviation(g,
                                            CGame.heros[0].property[6],
                                            1, 5, true, 2);
                            drawUpOrDown(g, 1, 5, 1);
                            break;
                        }

                        case 1: {
                            UIUtil
                                    .drawImageNumInBlockWithDeviation(g,
                                            CGame.heros[0].property[7],
                                            1, 6, true, 2);
                            drawUpOrDown(g, 1, 6, 1);

                            UIUtil
                                    .drawImageNumInBlockWithDeviation(g,
                                            CGame.heros[0].property[39],
                                            1, 7, true, 2);

                            drawUpOrDown(g, 1, 7, 1);

                            break;
                        }

                        case 2: {
                            UIUtil
                                    .drawStringNumInBlock(g,
                                            " " + CGame.heros[0].property[2]
                                            + "/" +
                                            CGame.heros[0].property[3],
                                            1, 3, 3);
                            drawUpOrDown(g, 1, 3, 1);
                            UIUtil
                                    .drawStringNumInBlock(g,
                                            " " + CGame.heros[0].property[4]
                                            + "/" +
                                            CGame.heros[0].property[5],
                                            1, 4, 3);
                            drawUpOrDown(g, 1, 4, 1);
                            break;
                        }

                        case 3: {
                            UIUtil
                                    .drawImageNumInBlockWithDeviation(g,
                                            CGame.heros[0].property[8],
                                            1, 8, true, 2);

                            drawUpOrDown(g, 1, 8, 1);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            }
        }

        if (isShowTip) {
            UIUtil.promptString(g, tip);
        }
    }

    public static void drawProNum(Graphics g, int[] num) {
        int block = 10;

        for (int i = 0, len = num.length / 5; i < len; i++, block++) {
            int color = 0;

            if (num[i + 4] > 0) {
                color = 2;
                drawUpOrDown(g, 1, block, 1);
            } else if (num[i + 4] < 0) {
                color = 1;
                drawUpOrDown(g, 1, block, 2);
            }
            //中间数值
            UIUtil.drawImageNumInBlockWithDeviation(g, num[i], 1, block, true, color);
        }
    }

    public static void drawResisNum(Graphics g, int[] num) {
        int block = 15;
        for (int i = 0, len = num.length / 3; i < len; i++, block++) {
            int color = 0;

            if (num[i + 5] > 0) {
                color = 2;
            } else if (num[i + 5] < 0) {
                color = 1;
            }
            //中间数值
            UIUtil.drawImageNumInBlockWithDeviation(g, num[i], 1, block, true, color);
        }
    }

    public static void drawAffectProNum(Graphics g, int[] num) {
        int block = 3;
        for (int i = 0, len = num.length / 3; i < len; i++, block++) {
            int color = 0;
            if (num[i + 6] > 0) {
                color = 2;
                drawUpOrDown(g, 1, block, 1);
            } else if (num[i + 6] < 0) {
                color = 1;

                drawUpOrDown(g, 1, block, 2);
            }

            if (i == 0) {
                color = 3;
                UIUtil.drawStringNumInBlock(g,
                        " " + CGame.heros[0].property[2] +
                        "/" + num[i], 1, block, color);
            } else if (i == 1) {
                color = 3;
                UIUtil.drawStringNumInBlock(g,
                        " " + CGame.heros[0].property[4] +
                        "/" + num[i], 1, block, color);
            } else {
                //中间数值
                UIUtil.drawImageNumInBlockWithDeviation(g, num[i], 1, block, true, color);
            }

        }
    }

    private static void drawDian(Graphics g, int x, int y, int num) {
        g.drawRegion(dianImage, 0, num * 12, 12, 12, 0, x, y, 0);
    }

    private static void drawUpOrDown(Graphics g, int formId, int blockId, int num) {
        short[] b = UIdata.getOffsetBlock(formId, blockId);

        if (blockId == 3 || blockId == 4) {
            b[0] += 30;
            b[1] -= 3;
        }

        drawDian(g, b[0] + 20, b[1], num);
    }

    public static void updateForm_property() {
    }

    /**
     * 刷新物品列表
     */
    public static void initgood() {
        Enumeration enum1 = CGame.heros[0].hsItemList.keys();
        int tmpgoods[] = new int[CGame.heros[0].hsItemList.size()];
        int count = 0;

        while (enum1.hasMoreElements()) {
            String str = (String) enum1.nextElement();
            CGoods goods = (CGoods) CGame.heros[0].hsItemList.get(str);

            if (goods.getDetailType() == 0) {
                tmpgoods[count++] = Integer.parseInt(str);
            }
        }

        showGoods_goodsUI[0] = new int[count];
        System.arraycopy(tmpgoods, 0, showGoods_goodsUI[0], 0, count);
        count = 0;
        enum1 = CGame.heros[0].hsEquipList.keys();
        tmpgoods = new int[CGame.heros[0].hsEquipList.size()];

        while (enum1.hasMoreElements()) {
            String str = (String) enum1.nextElement();
            tmpgoods[count++] = Integer.parseInt(str);
        }

        showGoods_goodsUI[1] = new int[count];
        System.arraycopy(tmpgoods, 0, showGoods_goodsUI[1], 0, count);
        zhuangbeiCountliu = count;
        count = 0;
        enum1 = CGame.heros[0].hsItemList.keys();
        tmpgoods = new int[CGame.heros[0].hsItemList.size()];

        while (enum1.hasMoreElements()) {
            String str = (String) enum1.nextElement();
            CGoods goods = (CGoods) CGame.heros[0].hsItemList.get(str);

            if (goods.getDetailType() == 4) {
                tmpgoods[count++] = Integer.parseInt(str);
            }
        }

        enum1 = CGame.heros[0].hsItemList.keys();

        while (enum1.hasMoreElements()) {
            String str = (String) enum1.nextElement();
            CGoods goods = (CGoods) CGame.heros[0].hsItemList.get(str);

            if (goods.getDetailType() == 1) {
                tmpgoods[count++] = Integer.parseInt(str);
            }
        }

        showGoods_goodsUI[2] = new int[count];
        System.arraycopy(tmpgoods, 0, showGoods_goodsUI[2], 0, count);
        count = 0;

        enum1 = CGame.heros[0].hsItemList.keys();

        while (enum1.hasMoreElements()) {
            String str = (String) enum1.nextElement();
            CGoods goods = (CGoods) CGame.heros[0].hsItemList.get(str);

            if (goods.getDetailType() == 2) {
                tmpgoods[count++] = Integer.parseInt(str);
            }
        }
        showGoods_goodsUI[3] = new int[count];
        System.arraycopy(tmpgoods, 0, showGoods_goodsUI[3], 0, count);
    }

    public static void initForm_fm5() {
        formState = 0;
        form_shop_index = -1;
        showchazhi = false;
        form_shop_indexxuanze = -1;
    }


    public static void doForm_fm5() {

        boolean isputon;

        if (usedor5) {
            usedor5 = false;

            switch (form_index) {
                case 1:
                    if (zhuangbeiCountliufm5 > form_shop_indexxuanze + curPageliu * 5) {
                        CGoods equip = (CGoods) CGame.heros[0].hsEquipList
                                .get(new StringBuffer().append(
                                        "").append(tmpgoodsliul[form_shop_indexxuanze +
                                                                curPageliu * 5]).toString());

                        if (equip.property[6] == 1) {
                            CGame.heros[0].putOffEquip(equip);
                            tip = "卸载完成!";
                            isShowTip = true;
                        } else {
                            tip = XHero.PUT_ON_RESULT[CGame.heros[0].putOnEquip(equip)];
                        }

                        isShowTip = true;
                    }

                    break;
                default:
                    break;
            }
        }

        if (formState == 2) {
            if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                if (curGoods.getStoneType() == 5) {
                    tip = CGoods.UP_RESULT[curGoods.upLevel()];

                    if (tip.equals(CGoods.UP_RESULT[1])) {
                        notEnoughBoxStone = true;
                    } else {
                        isShowTip = true;
                        initgood();
                        formState = 1;
                    }
                } else {
                    tip = CGoods.UP_RESULT[curGoods.upLevel()];
                    isShowTip = true;
                    initgood();
                    formState = 1;
                }
            } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                Key.initKey();
                formState = 1;
            }
        }

        switch (form_shop_index) {
            case 0: {
                part_index = 0;
                break;
            }

            case 1: {
                part_index = 3;
                break;
            }

            case 2: {
                part_index = 1;
                break;
            }

            case 3:
            case 4: {
                part_index = 4;
                break;
            }

            case 5: {
                part_index = 2;
                break;
            }
        }

        int count = 0;
        Enumeration enum1 = CGame.heros[0].hsEquipList.keys();
        tmpgoodsliul = new int[CGame.heros[0].hsEquipList.size()];

        while (enum1.hasMoreElements()) {
            String str = (String) enum1.nextElement();
            CGoods goods = (CGoods) CGame.heros[0].hsEquipList.get(str);

            if ((part_index == goods.getInfo(3)) &&
                    (CGame.curHero.property[0] >= goods.getInfo(
                            2)) &&
                    (CGame.heros[0].testEquipOn(goods) != 2)) {
                tmpgoodsliul[count++] = Integer.parseInt(str);
            }
        }

        pageCountliu = ((count % 5) == 0) ? (count / 5) : ((count / 5) + 1);
        zhuangbeiCountliufm5 = count;

        //根据正在穿戴确定的排列
        int putonnum = 0;
        isputon = false;
        for (int i = 0; i < count; i++) {
            final CGoods tmpGoods1 = (CGoods) CGame.heros[0].hsEquipList
                    .get(new StringBuffer().append(
                            "").append(tmpgoodsliul[i]).toString());
            if (tmpGoods1.property[6] == 1) {
                isputon = true;
                putonnum++;
            }
        }

        int temp;

        if (isputon) {
            for (int i = 0; i < 2; i++) {
                for (int k = count - 1; k > i; --k) {
                    final CGoods tmpGoods1 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k]).toString());
                    final CGoods goods = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k - 1]).toString());
                    if (tmpGoods1.property[6] == 1) {
                        temp = tmpgoodsliul[k - 1];
                        tmpgoodsliul[k - 1] = tmpgoodsliul[k];
                        tmpgoodsliul[k] = temp;
                    }
                }
            }
        }
        //依次按照级别确定排列
        if (isputon) {
            for (int i = putonnum; i < count - 1; i++) {
                for (int k = count - 1; k > i; --k) {
                    final CGoods tmpGoods1 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k]).toString());
                    final CGoods tmpGoods2 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k - 1]).toString());
                    if (tmpGoods1.getInfo(2) > tmpGoods2.getInfo(2)) {
                        temp = tmpgoodsliul[k - 1];
                        tmpgoodsliul[k - 1] = tmpgoodsliul[k];
                        tmpgoodsliul[k] = temp;
                    }
                }
            }
        } else if (!isputon) {
            for (int i = 0; i < count - 1; i++) {
                for (int k = count - 1; k > i; --k) {
                    final CGoods tmpGoods1 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k]).toString());
                    final CGoods tmpGoods2 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k - 1]).toString());
                    if (tmpGoods1.getInfo(2) > tmpGoods2.getInfo(2)) {
                        temp = tmpgoodsliul[k - 1];
                        tmpgoodsliul[k - 1] = tmpgoodsliul[k];
                        tmpgoodsliul[k] = temp;
                    }
                }
            }
        }
        //再按 property[12] 排列
        if (isputon) {
            for (int i = putonnum; i < count - 1; i++) {
                for (int k = count - 1; k > i; --k) {
                    final CGoods tmpGoods1 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k]).toString());
                    final CGoods tmpGoods2 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k - 1]).toString());

                    //相同等级，property[12] 大的排在前面
                    if (tmpGoods1.getInfo(2) == tmpGoods2.getInfo(2) &&
                            tmpGoods1.property[12] >
                        tmpGoods2.property[12]) {
                        temp = tmpgoodsliul[k - 1];
                        tmpgoodsliul[k - 1] = tmpgoodsliul[k];
                        tmpgoodsliul[k] = temp;
                    }
                }
            }
        } else if (!isputon) {
            for (int i = 0; i < count - 1; i++) {
                for (int k = count - 1; k > i; --k) {
                    final CGoods tmpGoods1 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k]).toString());
                    final CGoods tmpGoods2 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[k - 1]).toString());
                    if (tmpGoods1.getInfo(2) > tmpGoods2.getInfo(2) &&
                            tmpGoods1.property[12] >
                        tmpGoods2.property[12]) {
                        temp = tmpgoodsliul[k - 1];
                        tmpgoodsliul[k - 1] = tmpgoodsliul[k];
                        tmpgoodsliul[k] = temp;
                    }
                }
            }
        }

        if (bianhua) {
            bianhua = false;

            if (zhuangbeiCountliufm5 > 0) {
                form_shop_indexxuanze = 0;

                if (formState == 1) {
                    curGoodsliufm5 = (CGoods) CGame.heros[0].hsEquipList
                            .get(new StringBuffer().append(
                                    "").append(tmpgoodsliul[0]).toString());

                    //已经穿戴的物品不需要试穿
                    if (curGoodsliufm5.property[6] != 1) {
                        if (curGoodsliufm5 != null) {
                            //先记下原装备，试穿后记录属性，再脱下并穿回原装备
                            perOnGoodsfm5 = CGame.heros[0].getOnEquip(curGoodsliufm5);
                            CGame.heros[0].putOnEquip(curGoodsliufm5);

                            //试穿后的属性
                            initpreproperty();

                            CGame.heros[0].putOffEquip(curGoodsliufm5);

                            if (perOnGoodsfm5 != null) {
                                CGame.heros[0].putOnEquip(perOnGoodsfm5);
                            }
                        }
                    } else {
                        showchazhi = false;
                    }
                }
            } else {
                form_shop_indexxuanze = -1;
            }
        }
    }
    


	
	
	
	
   
	public static void drawForm_fm5beijing(Graphics g,int formid,int blockid,int key)
	{
		
	
		    CGoods equip=(CGoods)CGame.heros[0].hsEquipList.get(""+key);
			if(equip!=null)
			{
				switch(equip.property[12])//colour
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
			
				if(equip.property[13]==1)
				{
					
					g.setColor(0x834CB6);
				}
				if(equip.property[12]!=0||equip.property[13]==1)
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
			if(zhuangbeiCountliufm5>form_shop_indexxuanze+curPageliu*5)
			{
				CGoods equip=(CGoods)CGame.heros[0].hsEquipList.get(""+tmpgoodsliul[form_shop_indexxuanze+curPageliu*5]);	
				if(equip.property[6]==1)
					UIdata.drawSLAniInBlock(g,34,10,34,33);
				else
					UIdata.drawSLAniInBlock(g,34,9,34,33);		
				
				
				UIdata.drawSLAniInBlock(g,34,11,34,32);		
			}
		}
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
				CGoods equip=(CGoods)CGame.heros[0].hsEquipList.get(""+tmpgoodsliul[form_shop_indexxuanze+curPageliu*5]);	
				if(equip!=null)
				{
					curGoods=equip;
			        UIdata.drawTxt(g,equip.getAllInfo(true),34,31,20,0,-1,0);
			        
				}
			}
		}
		
		if(formState==1)
		{
				for(int i=curPageliu*5;i<zhuangbeiCountliufm5&&i<(curPageliu+1)*5;i++)
				{
				
					 CGoods equip=(CGoods)CGame.heros[0].hsEquipList.get(""+tmpgoodsliul[i]);
					 if(equip!=null)
					 {
						equip.getIconID();
						int tempBlockId=i%5+13;//block,画的地方
						//画背景
						switch(equip.property[12])//colour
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
					
						if(equip.property[13]==1)
						{
							
							g.setColor(0x834CB6);
						}
						if(equip.property[12]!=0||equip.property[13]==1)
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
			CGoods equip=(CGoods)CGame.heros[0].hsEquipList.get(""+tmpgoodsliul[i]);	
			UIUtil.drawIconInBlock(g,34,i%5 + 13,equip.getIconID());
			if(equip.property[6]==1)
			{
					short[] block1=UIdata.getBlock(34,i%5 + 13);
					g.drawImage(CGame.hasPutOnImage,block1[0]+block1[2]-UIdata.UI_offset_X,block1[1]+block1[3]-UIdata.UI_offset_Y,Graphics.BOTTOM|Graphics.RIGHT);		
			}	
			}
		}
	     if (   formState==2)
		{	
			drawFrame(g,3);
			UIUtil.drawIconInBlock(g,3,4,curGoods.getIconID());
			UIdata.drawTxt(g,curGoods.getName(),3,5,17,0xF2FB,-1,0);
			UIdata.drawTxt(g,curGoods.getMakeInfo(),3,6,17,0xF2FB,-1,0);
			UIdata.drawTxt(g,curGoods.getMakeResult(),3,7,17,0xF2FB,-1,0);
	     }
			if(showchazhi&&formState!=2)
			{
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
					affectProl[j+11] = affectProl[j+22]-affectProl[j];
					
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
		
		formState=-1;
		Key.initKey();
		
		form_shop_index=-1;
		showchazhi =false;
	
        curGoods=null;
		form_shop_indexxuanze=-1;
		
	}
  	public static void initForm_goods()
	{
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


    public static void doForm_goods() {
        if (!notEnoughLevel && !notEnoughBoxStone) {
            if (useQuintessenceStone) {
                if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                    if (useQuintessenceStone) {
                        if (curGoods.getStoneCount() == 0) {
                            notEnoughQuintessenceStone = true;
                        } else {
                            CGame.heros[0].dropItem(curGoods.getStone().getKey(), 1);
                            useQuintessenceStone = false;
                            notEnoughQuintessenceStone = false;
                            usedQuintessenceStone = true;
                        }
                    }
                    if (notEnoughQuintessenceStone) {
                        isShowTip = true;
                        tip = "当前精华石头不够";
                    }
                }
                if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                    Key.initKey();
                    useQuintessenceStone = false;
                }
            } else {
                if (!handlerTip()) {
                    if ((goodsSecondState != (byte) 2) && (Key.IsKeyPressed(32))) {
                        initGoodsStatus();
                        setCurrent(1);
                        return;
                    } else if ((goodsSecondState != (byte) 2) && (Key.IsKeyPressed(128))) {
                        initGoodsStatus();
                        setCurrent(4);
                        return;
                    }
                    switch (goodsFirstState) {
                        case 1:
                            switch (goodsSecondState) {
                                case 0:
                                    if (Key.IsKeyPressed(Key.UP) || Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                                        Key.initKey();
                                        goodsFirstState = 0;
                                    }
                                    break;
                                case 1:
                                    if (Key.IsKeyPressed(Key.UP)) {
                                        if (goods_weapon_index < 3 * 2) {
                                            goods_weapon_index = 0;
                                        } else {
                                            goods_weapon_index -= 3 * 2;
                                            if (goods_weapon_index < curPage * 12 && curPage > 0) {
                                                curPage--;
                                            }
                                        }
                                        showchazhi = false;
                                    } else if (Key.IsKeyPressed(Key.DOWN)) {
                                        showchazhi = false;
                                        int maxCount;
                                        switch (goods_shop_index) {
                                            case 0:
                                                maxCount = showGoods_goodsUI[0x01].length
                                                        + showGoods_goodsUI[0x03].length;
                                                break;
                                            case 1:
                                                maxCount = showGoods_goodsUI[0x00].length;
                                                break;
                                            case 2:
                                                maxCount = showGoods_goodsUI[0x02].length;
                                                break;
                                            default:
                                                maxCount = 0;
                                        }
                                        if (goods_weapon_index % 12 < 3 || ((curPage + 1) * 12) < maxCount) {
                                            goods_weapon_index += 3;
                                        }
                                        if (goods_weapon_index >= (curPage + 1) * 12) {
                                            curPage++;
                                        }
                                    } else if (usedor4) {
                                        usedor4 = false;
                                        int maxCount;
                                        switch (goods_shop_index) {
                                            case 0:
                                                maxCount = showGoods_goodsUI[0x01].length
                                                        + showGoods_goodsUI[0x03].length;
                                                break;
                                            case 1:
                                                maxCount = showGoods_goodsUI[0x00].length;
                                                break;
                                            case 2:
                                                maxCount = showGoods_goodsUI[0x02].length;
                                                break;
                                            default:
                                                maxCount = 0;
                                        }
                                        if (goods_weapon_index < maxCount) {
                                            goodsSecondState = 2;
                                            goodsThirdState = 0;
                                        }
                                    }
                                    break;
                                case 2:
                                    switch (goodsThirdState) {
                                        case 0:
                                            if (goods_shop_index == 1) { //material
                                                switch (goods_function_index) {
                                                    case 0:
                                                        goodsThirdState = 2;
                                                        break;
                                                    case 1:
                                                        tip = XHero.USE_RESULT[CGame.heros[0].useItem(curGoods)];
                                                        isShowTip = true;
                                                        initgood();
                                                        goodsFirstState = 1;
                                                        goodsSecondState = 1;
                                                        break;
                                                    case 2:
                                                        goodsThirdState = 4;
                                                        break;
                                                }
                                            } else if (goods_shop_index == 0) { //equipment
                                                if (curGoods.getType() == 0
                                                        && curGoods.getDetailType() == 2) {
                                                    switch (goods_function_index) {
                                                        case 0:
                                                            goodsThirdState = 2;
                                                            break;
                                                        case 1: //quintessence
                                                            useQuintessenceStone = true;
                                                            goodsThirdState = 3;
                                                            break;
                                                        case 2:
                                                            goodsThirdState = 1;
                                                            break;
                                                        case 3:
                                                            goodsThirdState = 4;
                                                            break;
                                                    }
                                                } else if (curGoods.property[6] == 0) {
                                                    switch (goods_function_index) {
                                                        case 0:
                                                            goodsThirdState = 2;
                                                            break;
                                                        case 1:
                                                            switch (CGame.heros[0].testEquipOn(curGoods)) {
                                                                case 1:
                                                                    notEnoughLevel = true;
                                                                    goodsFirstState = 1;
                                                                    goodsSecondState = 1;
                                                                    break;
                                                                case 2:
                                                                    if (tip.equals("当前职业无法装备!")) {
                                                                        goodsSecondState = 1;
                                                                    } else {
                                                                        isShowTip = true;
                                                                        tip = "当前职业无法装备!";
                                                                    }
                                                                    break;
                                                                default:
                                                                    curOnGoods = CGame.heros[0].getOnEquip(curGoods);
                                                                    tip = XHero.PUT_ON_RESULT[CGame.heros[0].putOnEquip(curGoods)];
                                                                    isShowTip = true;
                                                                    goods_function_index = -1;
                                                                    goodsFirstState = 0;
                                                                    goodsSecondState = 1;
                                                                    break;
                                                            }
                                                            break;
                                                        case 2:
                                                            goodsThirdState = 1;
                                                            break;
                                                        case 3:
                                                            goodsThirdState = 4;
                                                            break;
                                                    }
                                                } else {
                                                    switch (goods_function_index) {
                                                        case 0:
                                                            goodsThirdState = 2;
                                                            break;
                                                        case 1: //take off
                                                            goodsThirdState = 5;
                                                            break;
                                                        case 2:
                                                            goodsThirdState = 1;
                                                            break;
                                                    }
                                                }
                                            } else if (goods_shop_index == 2) {
                                                goodsThirdState = 4;
                                            }
                                            break;
                                        case 1: //level up
                                            if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                                                if (curGoods.getStoneType() == 0x5) {
                                                    tip = CGoods.UP_RESULT[curGoods.upLevel()];
                                                    if (tip.equals(CGoods.UP_RESULT[1])) {
                                                        notEnoughBoxStone = true;
                                                    } else {
                                                        isShowTip = true;
                                                        initgood();
                                                        goodsFirstState = 1;
                                                        goodsSecondState = 1;
                                                        goodsThirdState = 0;
                                                    }
                                                } else {
                                                    tip = CGoods.UP_RESULT[curGoods.upLevel()];
                                                    isShowTip = true;
                                                    initgood();
                                                    goodsFirstState = 1;
                                                    goodsSecondState = 1;
                                                    goodsThirdState = 0;
                                                }
                                            } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                                                Key.initKey();
                                                goodsThirdState = 0;
                                                goodsFirstState = 1;
                                                goodsSecondState = 1;
                                                goods_function_index = -1;
                                            }
                                            break;
                                        case 2: {
                                            int weapon_max = 0;
                                            if (goods_shop_index == 0) {
                                                weapon_max = CGame.heros[0].hsItemList.size()
                                                        - showGoods_goodsUI[0x03].length;
                                            } else {
                                                weapon_max = CGame.heros[0].hsEquipList.size()
                                                        + showGoods_goodsUI[0x03].length;
                                            }
                                            if (Key.IsKeyPressed(Key.LEFT)) {
                                                goods_weapon_index--;
                                                if (goods_weapon_index == -1) {
                                                    goods_weapon_index = weapon_max - 1;
                                                }
                                            } else if (Key.IsKeyPressed(Key.RIGHT)) {
                                                goods_weapon_index++;
                                                if (goods_weapon_index == weapon_max) {
                                                    goods_weapon_index = 0;
                                                }
                                            } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                                                Key.initKey();
                                                goodsThirdState = 0;
                                            }
                                            break;
                                        }
                                        case 3: //quintessence -- open box
                                            if (boxLogicTimer == CGame.processImage.getWidth()) {

                                                if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                                                    boxLogicTimer = 0;
                                                    if (getGoods.getType() != 0) {
                                                        getGoods.plusProperty(Integer.parseInt(curGoods.getDescPredigest()));
                                                    }
                                                    if (getGoods.getType() != 0) { //equipment
                                                        if (usedQuintessenceStone) {
                                                            CGoods.randomEquip(getGoods, new int[]{
                                                                1000,
                                                                1000,
                                                                1000,});
                                                            usedQuintessenceStone = false;
                                                        }
                                                        if (curGoods.getDescPredigest().equals("6")
                                                                && curGoods.getDetailType() != 0) {
                                                            getGoods.property[13] = 1;
                                                        }
                                                        CGame.heros[0].addAEquip(getGoods, false, null);
                                                    } //item
                                                    else {
                                                        CGame.heros[0].addItem(getGoods, 1, false);
                                                    }
                                                    CGame.heros[0].dropItem(curGoods, 1);
                                                    initgood();
                                                    goodsFirstState = 1;
                                                    goodsSecondState = 1;
                                                }
                                            }
                                            break;
                                        case 4: // discard
                                            if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                                                if (curGoods.getType() != 0) { // equipment
                                                    if (CGame.heros[0].dropAEquip(curGoods, 1)) {
                                                        goodsSecondState = 1;
                                                        curGoods = null;
                                                    } else {
                                                        tip = "不能丢弃当前的物品!";
                                                        isShowTip = true;
                                                        goodsSecondState = 1;
                                                    }
                                                } else { // item
                                                    if (CGame.heros[0].dropItem(curGoods, 1)) {
                                                        goodsSecondState = 1;
                                                        curGoods = null;
                                                    } else {
                                                        tip = "不能丢弃当前的物品!";
                                                        isShowTip = true;
                                                        goodsSecondState = 1;
                                                    }
                                                }
                                                initgood();
                                                goodsFirstState = 1;
                                            } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                                                Key.initKey();
                                                goodsSecondState = 1;
                                            }
                                            break;
                                        case 5: { //take off equipment
                                            CGame.heros[0].putOffEquip(curGoods);
                                            tip = "卸载完成!";
                                            isShowTip = true;
                                            goodsSecondState = 1;
                                        }
                                        break;
                                    }
                                    break;
                            }
                            break;
                    }
                }
            }
        } else if (notEnoughLevel) {
            // At either threshold the tip tells of the level cap, below both of a low level.
            // Either way the flag is cleared after one tip.
            if (CGame.curHero.property[0] >= 120 || CGame.curHero.property[0] >= 60) {

                isShowTip = true;
                tip = "亲, 等级已到上限!";
                notEnoughLevel = false;

            } else {
                notEnoughLevel = false;
                isShowTip = true;
                tip = "当前等级不够";
            }
        } else if (notEnoughBoxStone) {
            isShowTip = true;
            tip = "当前宝箱宝石不够";
            notEnoughBoxStone = false;
        }
    }

    private static void initGoodsStatus() {
        goodsFirstState = 0;
        goodsSecondState = 0;
        goodsThirdState = 0;
    }

    /**
     * Handles pointer input on the fm5 form.
     */
    private static void pointerForm_fm5(CGame ctrl, int x, int y) {
        if (isShowTip) {
            ctrl.keyPressed(5);
        }
        if (form_shop_index != -1 && formState == 1 && UIUtil.isPointerInBlock(34, 19, x, y)) {
                formState = 0;
                form_shop_index = -1;
                showchazhi = false;
                form_shop_indexxuanze = -1;
            
        } else {
            if (formState != 2) {
                for (int i = 0; i < 6; i++) {
                    if (UIUtil.isPointerInBlock(34, i + 3, x, y)) {
                        form_shop_index = i;
                        formState = 1;
                        curPageliu = 0;
                        showchazhi = false;
                        bianhua = true;

                        return;
                    }
                }
            }
            if (formState == 1 && pageCountliu != 0) {
                if (UIUtil.isPointerInBlock(34, 18, x, y)) {
                    if (curPageliu < pageCountliu - 1) {
                        curPageliu++;
                    } else {
                        curPageliu = 0;
                    }
                }
                if (UIUtil.isPointerInBlock(34, 12, x, y)) {
                    if (curPageliu > 0) {
                        curPageliu--;
                    } else {
                        curPageliu = pageCountliu - 1;
                    }
                }
                for (int i = 0; i < 5; i++) {
                    if (UIUtil.isPointerInBlock(34, i + 13, x, y)) {
                        form_shop_indexxuanze = i;
                        if (zhuangbeiCountliufm5 <= form_shop_indexxuanze + curPageliu * 5) {
                            showchazhi = false;
                        }
                        if (formState == 1) {
                            if (zhuangbeiCountliufm5 > form_shop_indexxuanze + curPageliu * 5) {
                                curGoodsliufm5 = (CGoods) CGame.heros[0].hsEquipList.get("" + tmpgoodsliul[form_shop_indexxuanze + curPageliu * 5]);
                                if (curGoodsliufm5.property[6] != 1) {
                                    if (curGoodsliufm5 != null) {
                                        perOnGoodsfm5 = CGame.heros[0].getOnEquip(curGoodsliufm5);
                                        CGame.heros[0].putOnEquip(curGoodsliufm5);
                                        initpreproperty();
                                        CGame.heros[0].putOffEquip(curGoodsliufm5);
                                        if (perOnGoodsfm5 != null) {
                                            CGame.heros[0].putOnEquip(perOnGoodsfm5);
                                        }
                                    }
                                } else {
                                    showchazhi = false;
                                }
                            }
                        }
                    }
                }
            }
            switch (formState) {
                case 1:
                    if (zhuangbeiCountliufm5 > form_shop_indexxuanze + curPageliu * 5 && form_shop_indexxuanze != -1) {
                        if (UIUtil.isPointerInBlock(34, 32, x, y)) {
                            usedor5 = true;
                            form_index = 0;
                            formState = 2;
                        }
                        if (UIUtil.isPointerInBlock(34, 33, x, y)) {
                            usedor5 = true;
                            form_index = 1;
                        }
                    }
                    break;

                case 2:
                    if (UIUtil.isPointerInBlock(3, 2, x, y)) {
                        ctrl.keyPressed(6);
                        return;
                    }
                    if (UIUtil.isPointerInBlock(3, 3, x, y)) {
                        ctrl.keyPressed(7);
                        return;
                    }
                    break;
            }
            if (notEnoughLevel || notEnoughBoxStone || useQuintessenceStone) {
                if (isShowTip) {
                    isShowTip = false;
                }
                if (UIUtil.isPointerInBlock(21, 2, x, y)) {
                    ctrl.keyPressed(6);
                } else if (UIUtil.isPointerInBlock(21, 3, x, y)) {
                    ctrl.keyPressed(7);
                }
            }

        }
    }

    /**
     * Handles pointer input on the goods form.
     */
    private static void pointerForm_goods(CGame ctrl, int x, int y) {

        if (isShowTip) {
            ctrl.keyPressed(5);
        }

        if ((goodsThirdState == 0 || goodsSecondState != 2)) {
            for (int i = 0; i < 3; i++) {
                if (UIUtil.isPointerInBlock(0x2, i + 8, x, y)) {
                    goodsFirstState = 1;
                    goodsSecondState = 0;
                    goods_shop_index = i;
                    goods_weapon_index = -1;
                    curPage = 0;
                    showchazhi = false;
                    return;
                }
            }
        }
        if (goodsSecondState != 2) {
            for (int i = 0; i < 12; i++) {
                if (UIUtil.isPointerInBlock(2, i + 11, x, y)) {
                    goodsSecondState = 1;
                    goodsFirstState = 1;
                    goods_weapon_index = i + curPage * 12;
                    if (zhuangbeiCountliu <= goods_weapon_index) {
                        showchazhi = false;
                    }
                    if (goods_shop_index == 0) {
                        if (zhuangbeiCountliu > goods_weapon_index) {

                            curGoodsliu = (CGoods) CGame.heros[0].hsEquipList.get("" + showGoods_goodsUI[0x01][goods_weapon_index]);

                            if (curGoodsliu.getType() != 0
                                    || curGoodsliu.getDetailType() != 2) {
                                if (curGoodsliu.property[6] == 1) {
                                    showchazhi = false;
                                } else {

                                    if (CGame.heros[0].testEquipOn(curGoodsliu) != 2) {
                                        if (curGoodsliu != null) {
                                            perOnGoods = CGame.heros[0].getOnEquip(curGoodsliu);
                                            CGame.heros[0].putOnEquip(curGoodsliu);
                                            initpreproperty();
                                            CGame.heros[0].putOffEquip(curGoodsliu);
                                            if (perOnGoods != null) {
                                                CGame.heros[0].putOnEquip(perOnGoods);
                                            }

                                        }
                                    } else {
                                        showchazhi = false;
                                    }
                                }
                            }

                        }
                    }
                    usedor4 = false;
                }
            }
        }
        switch (goodsThirdState) {
            case 1:
                if (UIUtil.isPointerInBlock(3, 2, x, y)) {
                    ctrl.keyPressed(6);
                    return;
                }
                if (UIUtil.isPointerInBlock(3, 3, x, y)) {
                    ctrl.keyPressed(7);
                    return;
                }
                break;
            case 3:
                if (boxLogicTimer == CGame.processImage.getWidth()) {
                    if (UIUtil.isPointerInBlock(14, 6, x, y)) {
                        ctrl.keyPressed(5);
                        return;
                    }
                }
                break;
        }
        if (UIUtil.isPointerInBlock(2, 38, x, y)) {
            if (goodsSecondState != 2) {
                goodsFirstState = 1;
                usedor4 = true;
                tip = "";
                goods_function_index = 1;
                showchazhi = false;
            }
        }
        if (UIUtil.isPointerInBlock(2, 39, x, y)) {
            if (goodsSecondState != 2) {
                goodsFirstState = 1;
                usedor4 = true;
                tip = "";
                switch (goods_shop_index) {
                    case 0: //equipment
                        goods_function_index = 3;
                        break;
                    case 1: //material
                        goods_function_index = 2;
                        break;
                }
            }
        }
        if (UIUtil.isPointerInBlock(2, 37, x, y)) {
            if (goods_shop_index == 0 && goodsSecondState != 2) {
                goodsSecondState = 1;
                goodsFirstState = 1;
                usedor4 = true;
                tip = "";
                goods_function_index = 2;
            }
        }
        if (notEnoughLevel || notEnoughBoxStone || useQuintessenceStone
                || ((goodsThirdState == 4) && (goodsSecondState == 2))) {
            if (isShowTip) {
                isShowTip = false;
            }
            if (UIUtil.isPointerInBlock(21, 2, x, y)) {
                ctrl.keyPressed(6);
                return;
            } else if (UIUtil.isPointerInBlock(21, 3, x, y)) {
                ctrl.keyPressed(7);
                return;
            }
        }
        //page
        if (pageCount > 0) {
            if (UIUtil.isPointerInBlock(2, 40, x, y)) {
                Key.initKey();
                ctrl.keyPressed(1);
            } else if (UIUtil.isPointerInBlock(2, 41, x, y)) {
                Key.initKey();
                ctrl.keyPressed(2);
            }
        }
    }











    public static void drawForm_goods(Graphics g) {
        drawFrame(g, 2);
        drawFrame(g, 0);

        UIdata.drawSLAni(g, 0, 4);

        if (goods_weapon_index != -1) {
            UIdata.drawSLAni(g, 2, goods_weapon_index % 12 + 11);
        }
        if (goods_shop_index != -1) {
            UIdata.drawSLAni(g, 2, goods_shop_index + 8);
            int tmp_len = showGoods_goodsUI[goods_shop_index].length;
            switch (goods_shop_index) {
                case 0:
                    tmp_len = showGoods_goodsUI[1].length + showGoods_goodsUI[3].length;
                    break;
                case 1:
                    tmp_len = showGoods_goodsUI[0].length;
                    break;
                case 2:
                    tmp_len = showGoods_goodsUI[goods_shop_index].length;
                    break;
            }
        //分页的% 12
        pageCount = tmp_len % 12 == 0 ? tmp_len / 12 : tmp_len / 12 + 1;
        if (pageCount>1)
        UIUtil.drawScrollBar1(g, 2, 42, curPage, pageCount);
    }
    if (goods_shop_index == 1) {
    //物品
    int goods__index = 0;
    for (int i = curPage * 12; i < showGoods_goodsUI[goods__index].length && i < (curPage + 1) * 12; i++) {
        CGoods tmpGoods = (CGoods) CGame.heros[0].hsItemList.get("" + showGoods_goodsUI[goods__index][i]);
        int temp = (i) % 12 + 11;
        UIUtil.drawIconInBlock(g, 2, temp, tmpGoods.getIconID());
        UIUtil.drawStringNumInBlock(g, tmpGoods.property[2] + "", 2, temp, 0);

        if (goods_weapon_index == i) {

            UIdata.drawSLAniInBlock(g, 2, 7, 2, 38);
            UIdata.drawSLAniInBlock(g, 2, 3, 2, 39);
            //draw goods info
            curGoods = tmpGoods;
            if (goodsThirdState!=2&&goodsThirdState!=1)
            UIdata.drawTxt(g, tmpGoods.getAllInfo(false), 2, 35, 20, 62203, -1, 0);
        }
    }

} else if (goods_shop_index == 0) /*武器*/ {
    int i;
        for (i = curPage * 12; i < showGoods_goodsUI[1].length && i < (curPage + 1) * 12; i++) {

            CGoods tmpGoods = (CGoods) CGame.heros[0].hsEquipList.get("" + showGoods_goodsUI[1][i]);

            int textColor = 62203;

            switch (tmpGoods.property[12]) {
                case 1:
                    g.setColor(3248705);
                    break;
                case 2:
                    g.setColor(3057625);
                    break;
                case 3:
                    g.setColor(16696880);
                    break;
            }
            if (tmpGoods.property[13] == 1)
                  g.setColor(8604854);

            if (tmpGoods.property[12] != 0 ||  tmpGoods.property[13] == 1) {
                short pos[] = UIdata.getBlock(2, (i % 12 + 11));
                g.fillRect(pos[0] - UIdata.UI_offset_X + 5, pos[1] - UIdata.UI_offset_Y + 5, pos[2] - 9, pos[3] - 9);
            }

            UIUtil.drawIconInBlock(g, 2, (i % 12 + 11), tmpGoods.getIconID());

            if (tmpGoods.property[6] == 1)    //装备
            {
                short b[] = UIdata.getBlock(2, (i % 12 + 11));
                g.drawImage(CGame.hasPutOnImage, b[0]+b[2] - UIdata.UI_offset_X,b[1]+b[3]  - UIdata.UI_offset_Y , Graphics.RIGHT | Graphics.BOTTOM);

            }
            // difference between the hero's current properties and the stored ones
            if (showchazhi) {
                if (prePropertyliu == null)
                    prePropertyliu = new short[CGame.heros[0].property.length];

                int[] propertyliu = new int[33];

                propertyliu[0] = CGame.heros[0].property[3];
                propertyliu[1] = CGame.heros[0].property[5];
                propertyliu[2] = CGame.heros[0].property[6];
                propertyliu[3] = CGame.heros[0].property[7];
                propertyliu[4] = CGame.heros[0].property[39];
                propertyliu[5] = CGame.heros[0].property[8];
                propertyliu[6] = CGame.heros[0].property[21];
                propertyliu[7] = CGame.heros[0].property[34];
                propertyliu[8] = CGame.heros[0].property[35];
                propertyliu[9] = CGame.heros[0].property[36];
                propertyliu[10] = CGame.heros[0].property[37];
                propertyliu[11] = 0;
                propertyliu[12] = 0;
                propertyliu[13] = 0;
                propertyliu[14] = 0;
                propertyliu[15] = 0;
                propertyliu[16] = 0;
                propertyliu[17] = 0;
                propertyliu[18] = 0;
                propertyliu[19] = 0;
                propertyliu[20] = 0;
                propertyliu[21] = 0;

                propertyliu[22] = prePropertyliu[3];
                propertyliu[23] = prePropertyliu[5];
                propertyliu[24] = prePropertyliu[6];
                propertyliu[25] = prePropertyliu[7];
                propertyliu[26] = prePropertyliu[39];
                propertyliu[27] = prePropertyliu[8];
                propertyliu[28] = prePropertyliu[21];
                propertyliu[29] = prePropertyliu[34];
                propertyliu[30] = prePropertyliu[35];


                propertyliu[31] = prePropertyliu[36];
                propertyliu[32] = prePropertyliu[37];

                for (int j = 0; j < 11; j++) {
                    propertyliu[j + 11] = propertyliu[j + 22] - propertyliu[j];
                    if (propertyliu[j + 11] > 0) {

                        short b[] = UIdata.getOffsetBlock(2, 24 + j);
                        g.drawRegion(jiajianImage, 33, 0, 7, 7, Sprite.TRANS_NONE, b[0], (b[1] + 5), 0);
                        UIUtil.drawStringNumInPos(g, propertyliu[j + 11] + "", b[0] + 8, b[1] + 5, 2);
                    } else if (propertyliu[j + 11] < 0) {
                        short b[] = UIdata.getOffsetBlock(2, 24 + j);
                        g.drawRegion(jiajianImage, 25, 0, 7, 7, Sprite.TRANS_NONE, b[0], (b[1] + 5), 0);
                        UIUtil.drawStringNumInPos(g, propertyliu[j + 11] + "", b[0] + 3, b[1] + 5, 1);
                    }

                }

            }

            if (goods_weapon_index == i) {
                curGoods = tmpGoods;
                if (tmpGoods.property[6] == 1)
                    UIdata.drawSLAniInBlock(g, 2, 5, 2, 38);
                else {
                    UIdata.drawSLAniInBlock(g, 2, 2, 2, 38);
                    UIdata.drawSLAniInBlock(g, 2, 3, 2, 39);
                }

                UIdata.drawSLAniInBlock(g, 2, 4, 2, 37);

                for (int j = 0; j < 11; j++) {
                }

                if (goodsSecondState != 2 || goodsThirdState != 2)

                    UIdata.drawTxt(g, tmpGoods.getAllInfo(true), 2, 35, 20, textColor, -1, 0);

            }
        }
        for (i = 0; i < showGoods_goodsUI[3].length; i++) {
            if (showGoods_goodsUI[1].length + i >= curPage * 12 && showGoods_goodsUI[1].length + i < (curPage + 1) * 12) {
            CGoods tmpGoods = (CGoods) CGame.heros[0].hsItemList.get("" + showGoods_goodsUI[3][i]);
            UIUtil.drawIconInBlock(g, 2, (showGoods_goodsUI[1].length + i) % 12 + 11, tmpGoods.getIconID());
            if (goods_weapon_index == showGoods_goodsUI[1].length + i) {
                curGoods = tmpGoods;
                UIdata.drawSLAniInBlock(g, 2, 6, 2, 38);
                UIdata.drawSLAniInBlock(g, 2, 3, 2, 39);
                UIdata.drawSLAniInBlock(g, 2, 4, 2, 37);
                UIdata.drawTxt(g, tmpGoods.getAllInfo(true), 2, 35, 20, 62203, -1, 0);
            }
        }
        }

    } else if (goods_shop_index == 2) {
        for (int i = curPage * 12; i < showGoods_goodsUI[goods_shop_index].length && i < (curPage + 1) * 12; i++) {
            CGoods tmpGoods = (CGoods) CGame.heros[0].hsItemList.get("" + showGoods_goodsUI[goods_shop_index][i]);
            int temp = (i) % 12 + 11;
            UIUtil.drawIconInBlock(g, 2, temp, tmpGoods.getIconID());
            UIUtil.drawStringNumInBlock(g, tmpGoods.property[2] + "", 2, temp, 0);

            if (goods_weapon_index == i) {
                curGoods = tmpGoods;
                UIdata.drawSLAniInBlock(g, 2, 3, 2, 39);
                if (goodsThirdState!=2&&goodsThirdState!=1)
                UIdata.drawTxt(g, tmpGoods.getAllInfo(true), 2, 35, 20, 62203, -1, 0);

            }
        }
    }

    if (goodsSecondState == 2) {
        switch (goodsThirdState) {
            case 1:
                drawFrame(g, 3);
                UIUtil.drawIconInBlock(g, 3, 4, curGoods.getIconID());
                UIdata.drawTxt(g, curGoods.getName(), 3, 5, 17, 62203, -1, 0);
                UIdata.drawTxt(g, curGoods.getMakeInfo(), 3, 6, 17, 62203, -1, 0);
                UIdata.drawTxt(g, curGoods.getMakeResult(), 3, 7, 17, 62203, -1, 0);

                break;
            case 2:
                drawFrame(g, 15);
                UIUtil.drawIconInBlock(g, 15, 3, curGoods.getIconID());

                int textColor = 62203;

                switch (curGoods.property[12]) {
                    case 1:
                        textColor = 3248705;
                        break;
                    case 2:
                        textColor = 3057625;
                        break;
                    case 3:
                        textColor = 16696880;
                        break;
                }
                if (curGoods.property[13] == 1)
                    textColor = 8604854;

                StringBuffer sb = new StringBuffer();

                sb.append(curGoods.getName());
                sb.append("(");
                sb.append(curGoods.property[4]);
                sb.append("级)");

                UIUtil.drawHScrollStrInBlock(g, sb.toString(), 15, 4, textColor, -1);
                if (curGoods.getType() == 0)
                    UIdata.drawTxt(g, curGoods.getAllInfo(true), 15, 5, 20, textColor, -1, 0);
                else
                    UIdata.drawTxt(g, curGoods.getAllInfo(true), 15, 5, 20, textColor, -1, 0);

                break;
            case 3:
                if (!useQuintessenceStone) {
                    int shopID = Integer.parseInt(curGoods.getDescPredigest());
                    int goodsTextColor = 60159;
                    if (boxLogicTimer < CGame.processImage.getWidth()) {
                        boxLogicTimer++;
                        CGoods[] allShopGoods = CGoods.getShopGoods((byte) shopID);
                        getGoods = allShopGoods[Tools.getRandomInt(allShopGoods.length)];
                    }
                    drawFrame(g, 14);
                    UIdata.drawTxt(g,
                        (boxLogicTimer < CGame.processImage.getWidth() ? "正在开启" + curGoods.getName() : "你已获得"), 14, 2,
                        0, 62203, -1, 0);
                    UIUtil.drawIconInBlock(g, 14, 3, getGoods.getIconID());

                    short pos[] = UIdata.getBlock(14, 4);

                    g.drawRegion(CGame.processImage, 0, 0, boxLogicTimer, CGame.processImage.getHeight(), 0, pos[0] - UIdata.UI_offset_X,
                        pos[1] - UIdata.UI_offset_Y, 0);

                    UIdata.drawTxt(g, getGoods.getName(), 14, 5, 17, goodsTextColor, -1, 0);
                }

                break;
            case 4:
                drawFrame(g, 21);
                UIdata.drawTxt(g, "是否确认丢弃该物品?", 21, 4, 17, 62203, -1, 0);
                break;
        }

    }

    if (useQuintessenceStone) {
        drawFrame(g, 21);

        if (useQuintessenceStone) {
            UIdata.drawTxt(g, "使用精华之石得到更高阶装备, 是否使用 ?", 21, 4, 20, 62203, -1, 0);

        }
    }

    if (isShowTip)
        UIUtil.promptString(g, tip);
}

public static void updateForm_goods(int keyState) {
}

public static void sortEquip(int[] keyId) {
    int[] dataID = new int[keyId.length];
    int j = 0;
    int k = dataID.length - 1;
    for (int i = 0; i < dataID.length; i++) {
        CGoods tmpGoods = (CGoods) CGame.heros[0].hsEquipList.get("" + keyId[i]);
        if (tmpGoods.property[6] == 1) {
            dataID[j] = keyId[i];
            j++;
        } else {
            dataID[k] = keyId[i];
            k--;
        }
    }
    showGoods_goodsUI[1] = dataID;
}


public static void initForm_skill() {
    curSkillFirstState = 0;
    curSkillSecondState = 0;
    curSkillThirdState = 0;
    skill_index = -1;
    skill_function_index = -1;
    skill_hot_key_index = -1;
    lvImage = Tools.loadImage("lv");
    skillNum = Tools.loadImage("skill_shuzi");
}

public static void exitForm_skill() {
    lvImage = null;
    skillNum = null;
}

public static void doForm_skill() {
    if (!handlerTip()) {
        switch (curSkillFirstState) {
            case 0:
                if (Key.IsKeyPressed(CGame.KEY_CONFIRM) || Key.IsKeyPressed(Key.DOWN)) {
                    curSkillFirstState = 1;
                    skill_index = 0;
                } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                   Key.initKey();
                  CGame.setState(
                    CGame.preState == CGame.ST_MESSAGE ? CGame.ST_GAME :
                    CGame.preState);
                } else if (Key.IsKeyPressed(Key.LEFT) || Key.IsKeyPressed(32)) {
                    setCurrent(2);
                } else if (Key.IsKeyPressed(Key.RIGHT) || Key.IsKeyPressed(128)) {
                    setCurrent(6);
                }
                break;
            case 1:
                switch (curSkillSecondState) {
                    case 0:
                        if (Key.IsKeyPressed(32)) {
                            setCurrent(2);
                        } else if (Key.IsKeyPressed(128)) {
                            setCurrent(5);
                        } else if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                            Key.initKey();
                            if (CGame.heros[0].skills[skill_index].getLevel() == 0 &&!CGame.heros[0].skills[skill_index].hasLearn()&& CGame.heros[0].skills[skill_index].getUpPrice() > 0) {
                                curSkillFirstState = 2;
                            } else if (CGame.heros[0].skills[skill_index].getUpPrice() <= 0) {
                                tip = "无此技能!";
                                isShowTip = true;
                            } else {
                                curSkillSecondState = 1;
                                curSkillThirdState = 0;
                                skill_function_index = 0;
                            }
                        } else if (Key.IsKeyPressed(Key.UP)) {
                            skill_index -= 3;
                            if (skill_index < 0) {
                                curSkillFirstState = 0;
                                skill_index = -1;
                            }
                        } else if (Key.IsKeyPressed(Key.DOWN)) {
                            skill_index += 3;
                            if (skill_index > 11) {
                                skill_index -= 3;
                            }
                        } else if (Key.IsKeyPressed(Key.LEFT)) {
                            --skill_index;
                            if (skill_index < 0) {
                                ++skill_index;
                            }
                        } else if (Key.IsKeyPressed(Key.RIGHT)) {
                            ++skill_index;
                            if (skill_index > 11) {
                                --skill_index;
                            }
                        } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                            Key.initKey();
                            curSkillFirstState = 0;
                            skill_index = -1;

                        }
                        break;
                    case 1:
                        switch (curSkillThirdState) {
                            case 0:
                                if (Key.IsKeyPressed(Key.UP)) {
                                    skill_function_index = ((skill_function_index > 0) ? --skill_function_index : skill_function_index);
                                } else if (Key.IsKeyPressed(Key.DOWN)) {
                                    skill_function_index = ((skill_function_index < 2) ? ++skill_function_index : skill_function_index);
                                } else if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                                    switch (skill_function_index) {
                                        case 0:
                                            UIdata.Vcounter = 0;
                                            curSkillThirdState = 1;
                                            break;
                                        case 1:
                                            tip=Skill.AddResult[CGame.heros[0].skills[skill_index].upLevel()];
                                            isShowTip=true;
                                            curSkillSecondState = 0;
                                            break;
                                        case 2:
                                            curSkillThirdState = 2;
                                            skill_hot_key_index = 0;
                                            break;
                                    }
                                } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                                    Key.initKey();
                                    curSkillSecondState = 0;
                                }
                                break;
                            case 1:
                                if (Key.IsKeyPressed(Key.LEFT)) {
                                    if (skill_index > 0 && CGame.heros[0].skills[skill_index - 1].hasLearn()) {
                                        skill_index--;
                                    }
                                } else if (Key.IsKeyPressed(Key.RIGHT)) {
                                    if (skill_index < 11 && CGame.heros[0].skills[skill_index + 1].hasLearn()) {
                                        skill_index++;
                                    }
                                } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                                    Key.initKey();
                                    curSkillThirdState = 0;
                                }
                                break;
                            case 2:
                                if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                                    curSkillThirdState = 0;
                                } else if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                                    CGame.heros[0].skills[skill_index].changeHotKey(skill_hot_key_index);
                                    tip = "设置快捷键成功!";
                                    isShowTip = true;
                                    curSkillSecondState = 0;
                                }
                                break;
                            case 3:
                                if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                                    Key.initKey();
                                    CGame.heros[0].skills[skill_index].clear();
                                    curSkillSecondState = 0;
                                } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                                    Key.initKey();
                                    curSkillSecondState = 0;
                                }
                                break;
                            case 4:
                                if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                                    Key.initKey();
                                } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                                    Key.initKey();
                                    curSkillSecondState = 0;
                                }
                                break;
                        }
                        break;
                }
                break;
            case 2:
                if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                    Key.initKey();
                    if (skill_index == 0 || CGame.heros[0].skills[skill_index - 1].hasLearn() || skill_index%3 == 0) {
                        if (CGame.heros[0].skills[skill_index].learn()) {
                            tip = " 学习成功,该技能已开启!";
                        } else {
                            tip = "技能点不够!";
                        }
                    } else {
                        tip = "请先开启左边的技能!";
                    }
                    curSkillFirstState = 1;
                    isShowTip = true;
                } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                    Key.initKey();
                    curSkillFirstState = 1;
                }
                break;
        }
    }
}




    private static void pointerForm_skill(CGame c, int pointerX, int pointerY) {
        if ((curSkillFirstState != 2) && (curSkillSecondState != 1)) {
            for (byte i = 0; i < 12; i++) {
                if (UIUtil.isPointerInBlock(4, i + 2, pointerX, pointerY)) {
                    if (skill_index == i) {
                        c.keyPressed(6);
                        return;
                    } else {
                        skill_index = i;
                    }
                    curSkillFirstState = 1;
                    curSkillSecondState = 0;
                    return;
                }
            }
        }
        if ((curSkillFirstState != 2) && (curSkillSecondState != 1) && skill_index != -1) {
            if (CGame.heros[0].skills[skill_index].getLevel() == 0) {
                if (UIUtil.isPointerInBlock(4, 31, pointerX, pointerY)) {
                    c.keyPressed(6);
                }
            }
        }
        // With a skill picked, state and function index are set before key 6 is forwarded, so the
        // key handler runs with function index 1. Block 33 below does the same with index 2.
        if (skill_index != -1 && UIUtil.isPointerInBlock(4, 32, pointerX, pointerY)) {
            curSkillThirdState = 0;
            curSkillFirstState = 1;
            curSkillSecondState = 1;
            skill_function_index = 1;
            c.keyPressed(6);
        }
        if (skill_index != -1 && UIUtil.isPointerInBlock(4, 33, pointerX, pointerY)) {
            curSkillThirdState = 0;
            curSkillFirstState = 1;
            curSkillSecondState = 1;
            skill_function_index = 2;
            c.keyPressed(6);
        }

        switch (curSkillFirstState) {
            case 1:
                switch (curSkillSecondState) {
                    case 1:
                        switch (curSkillThirdState) {
                            case 1:
                                if (UIUtil.isPointerInBlock(15, 2, pointerX, pointerY)) {
                                    c.keyPressed(7);
                                }
                                break;
                            case 2:
                                for (byte i = 0; i < 6; i++) {
                                    if (UIUtil.isPointerInBlock1(9, i + 2, pointerX, pointerY)) {
                                        if (skill_hot_key_index - i == 0) {
                                            c.keyPressed(5);
                                        } else {
                                            skill_hot_key_index = i;
                                        }
                                    }
                                }
                                break;
                            case 3:
                                if (UIUtil.isPointerInBlock(21, 2, pointerX, pointerY)) {
                                    c.keyPressed(6);
                                } else if (UIUtil.isPointerInBlock(21, 3, pointerX, pointerY)) {
                                    c.keyPressed(7);
                                }
                                break;
                            case 4:
                                if (UIUtil.isPointerInBlock(21, 2, pointerX, pointerY)) {
                                    c.keyPressed(6);
                                } else if (UIUtil.isPointerInBlock(21, 3, pointerX, pointerY)) {
                                    c.keyPressed(7);
                                }
                                break;
                        }
                        break;
                }
                break;
            case 2:
                if (UIUtil.isPointerInBlock(21, 2, pointerX, pointerY)) {
                    c.keyPressed(6);
                } else if (UIUtil.isPointerInBlock(21, 3, pointerX, pointerY)) {
                    c.keyPressed(7);
                }
                break;
        }
    }

    public static void drawForm_skill(Graphics g) {
        drawFrame(g, 4);

        drawFrame(g, 0);
        UIdata.drawSLAni(g, 0, 5);

        UIUtil.drawImageNumInBlockWithDeviation(g,
                CGame.heros[0].property[11], 4, 26, true, 0);

        if (skill_index != -1) {
            if (curSkillThirdState != 1) {
                UIdata.drawSLAni(g, 4, 2 + skill_index);
                UIdata.drawTxt(g, CGame.heros[0].skills[skill_index].getInfo(), 4, 27, 20, 0xf33b, -1, 0);
            }
        }

        for (int i = 0; i < 12; i++) {
            UIUtil.drawIconInBlock(g, 4, i + 2, CGame.heros[0].skills[i].getIconID());
            if (!CGame.curHero.skills[i].hasLearn()) {
                short[] block = UIdata.getBlock(4, 2 + i);
                g.drawImage(CGame.CoverImage, block[0] - UIdata.UI_offset_X - 2, block[1] - UIdata.UI_offset_Y - 2, 0);
            }
            //绘lv图
            short[] block = UIdata.getOffsetBlock(4, 14 + i);
            g.drawImage(lvImage, block[0], block[1], 0);
            //绘lv图中的数字
            UIUtil.drawImageNumInPos(g, skillNum,
                    10, CGame.heros[0].skills[i].getLevel(), block[0] + block[2] / 2 - CGame.heros[0].skills[i].getLevel()/10*7, block[1] + block[3] / 5 - 1, 0);
        }

        switch (curSkillFirstState) {
            case 1:
                switch (curSkillSecondState) {
                    case 1:
                        switch (curSkillThirdState) {
                            case 1:
                                drawFrame(g, 15);
                                UIUtil.drawIconInBlock(g, 15, 3, CGame.heros[0].skills[skill_index].getIconID());
                                UIdata.drawTxt(g, CGame.heros[0].skills[skill_index].getName(), 15, 4, 17, 0xf33b, -1, 0);
                                UIdata.drawTxt(g, CGame.heros[0].skills[skill_index].getInfo(), 15, 5, 20, 0xf33b, -1, 0);
                                break;
                            case 2:
                                short[] b = UIdata.getBlock(4, 15);
                                b[0] -= 35;
                                b[1] -= 128;
                                drawFrameInPos(g, 9, b[0], b[1]);
                                UIdata.drawSLAni(g, 9, 2 + skill_hot_key_index);
                                break;
                            case 3:
                                drawFrame(g, 21);
                                UIdata.drawTxt(g, "是否重置该技能等级 &重置以后将恢复到一级。", 21, 4, 17, 0xf33b, -1, 0);
                                break;
                            case 4:
                                drawFrame(g, 21);
                                UIdata.drawTxt(g, "你还没有购买技能洗点的道具，是否购买？", 21, 4, 17, 0xf33b, -1, 0);
                                break;
                        }
                        break;
                }
                break;
            case 2:
                drawFrame(g, 21);
                UIdata.drawTxt(g, "是否学习此技能?&学习将消耗" +
                        CGame.heros[0].skills[skill_index].getPrice() + "点技能点", 21, 4, 17, 0xf33b, -1, 0);
                break;
        }

        if (skill_index != -1) {
            if (CGame.heros[0].skills[skill_index].getLevel() == 0) {
                UIdata.drawSLAniInBlock(g, 4, 28, 4, 31);
            }
        }

        if (skill_index != -1) {
            if (CGame.heros[0].skills[skill_index].getLevel() != 0) {
                UIdata.drawSLAniInBlock(g, 4, 29, 4, 32);
            }
        }

        if (skill_index != -1) {
            if (CGame.heros[0].skills[skill_index].getLevel() != 0) {
                UIdata.drawSLAniInBlock(g, 4, 30, 4, 33);
            }
        }
        if (isShowTip)
            UIUtil.promptString(g, tip);
    }

    public static void updateForm_skill() {
    }

    public static void initForm_System() {
        curSystemFirstState = 1;
        curSystemFirstState = 0;
        curSystemSecondState = 4;
        system_function_index = -1;
    }

    public static void exitForm_System() {
    }

    public static void doForm_System() {
        if (!handlerTip()) {
            switch (curSystemFirstState) {
                case 0:
                    if (Key.IsKeyPressed(CGame.KEY_CONFIRM) || Key.IsKeyPressed(Key.DOWN)) {
                        curSystemFirstState = 1;
                        curSystemSecondState = 0;
                        system_function_index = 0;
                    } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                        if (CGame.preState == CGame.ST_MESSAGE) {
                            CGame.setState(CGame.ST_GAME);
                        } else {
                            CGame.setState(CGame.preState);
                        }
                    } else if (Key.IsKeyPressed(Key.LEFT) || Key.IsKeyPressed(32)) {
                        setCurrent(6);
                    } else if (Key.IsKeyPressed(Key.RIGHT) || Key.IsKeyPressed(128)) {
                        setCurrent(1);
                    }
                    break;
                case 1:
                    switch (curSystemSecondState) {
                        case 0:
                            if (Key.IsKeyPressed(32)) {
                                setCurrent(6);
                            } else if (Key.IsKeyPressed(128)) {
                                setCurrent(1);
                            } else if (Key.IsKeyPressed(Key.UP)) {
                                system_function_index--;//减到-1时返回第一层
                                if (system_function_index == -1) {
                                    curSystemFirstState = 0;
                                }
                                while (system_function_index != -1 && system_function[system_function_index] < 0) {
                                    system_function_index--;//跳过无效项
                                    if (system_function_index == -1) {
                                        curSystemFirstState = 0;
                                    }
                                }
                            } else if (Key.IsKeyPressed(Key.DOWN)) {
                                system_function_index = (system_function_index < system_function.length - 1) ? (byte) (system_function_index + 1) : system_function_index;
                                while (system_function[system_function_index] < 0) {
                                    system_function_index = (system_function_index < system_function.length - 1) ? (byte) (system_function_index + 1) : system_function_index;
                                }
                            } else if (Key.IsKeyPressed(Key.RIGHT)) {
                                if (system_function_index == 4 || system_function_index == 6) {
                                    system_function_index++;
                                }
                            } else if (Key.IsKeyPressed(Key.LEFT)) {
                                if (system_function_index == 5 || system_function_index == 7) {
                                    system_function_index--;
                                }
                            } else if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                                Key.initKey();
                                switch (system_function_index) {
                                    case 0:
                                        setCurrent(26);
                                        break;
                                    case 1:
                                        saveRecord();
                                        curSystemSecondState = 4;
                                        initForm_PersonalRecord();
                                        break;
                                    case 2:
                                        curSystemSecondState = 3;
                                        initForm_Achievement();
                                        break;
                                    case 3:
                                        if (CGame.curLevelID < 3) {
                                            tip = "暂时无法上传积分!";
                                            isShowTip = true;
                                        } else if (CGame.QQ_score == 0) {
                                            tip = "积分为0无法上传";
                                            isShowTip = true;
                                        } else {
                                            CGame.showPause = true;
                                            QQinterface.uploadScore(CGame.QQ_score, "", 0, 0, "", "");
                                            CGame.showUPloadInfo = true;
                                            try {
                                                Thread.sleep(2000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    case 4:
                                        //游戏自动回复血蓝
                                    case 5:
                                        curSystemSecondState = 5;
                                        //游戏自动回复选项
                                        break;
                                    case 6:
                                        //游戏声音开启
                                    case 7:
                                        curSystemSecondState = 1;
                                        //游戏声音关闭
                                        break;
                                    case 8:
                                        curSystemSecondState = 2;
                                        break;
                                }
                            } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                                curSystemFirstState = 0;
                                system_function_index = -1;
                            }
                            break;
                        case 1:
                            //声音开关确认
                            if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                                Key.initKey();
                                if (system_function_index == 6) {
                                    CGame.bMusicOn = true;
                                    CGame.sound.playSound();
                                    curSystemSecondState = 0;
                                } else if (system_function_index == 7) {
                                    CGame.bMusicOn = false;
                                    SoundManager.stopAllSound();
                                    curSystemSecondState = 0;
                                }
                            } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                                Key.initKey();
                                curSystemSecondState = 0;
                            }
                            break;
                        case 2:
                            if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                                Key.initKey();
                                XTeach.IsTeaching = false;
                                if (CGame.curHero != null) {
                                    CGame.curHero.clearSkillEffect();//清英雄特效
                                }
                                if (CGame.curMap != null) {
                                    CGame.curMap.destoryBuffer();//清地图缓存
                                }
                                CGame.destoryGameRun();
                                CGame.releaseImage();
                                UI_1.ReFromBattle = false;

                                CGame.setState(CGame.ST_MAIN_MENU);
                            } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                                Key.initKey();
                                curSystemSecondState = 0;
                            }
                            break;
                        case 3:
                            doForm_Achievement();
                            break;
                        case 4:
                            doForm_PersonalRecord();
                            break;
                        case 5:
                            //是否开启
                            if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
                                Key.initKey();
                                if (system_function_index == 4) {
                                    XHero.isAutoCure = true;
                                    curSystemSecondState = 0;
                                } else if (system_function_index == 5) {
                                    XHero.isAutoCure = false;
                                    curSystemSecondState = 0;
                                }
                            } else if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
                                Key.initKey();
                                curSystemSecondState = 0;
                            }
                            break;
                    }
                    break;
            }
        }
    }

    private static void pointerForm_System(CGame c, int pointerX, int pointerY) {
        if (curSystemSecondState != 2) {
            //成绩
            if (UIUtil.isPointerInBlock(7, 2, pointerX, pointerY)) {
                saveRecord();
                curSystemFirstState = 1;
                curSystemSecondState = 4;
                initForm_PersonalRecord();
            }
            //成就
            if (UIUtil.isPointerInBlock(7, 3, pointerX, pointerY)) {
                curSystemFirstState = 1;
                curSystemSecondState = 3;
                initForm_Achievement();
            }
            //成就的"上一项"和"下一项"
            if (curSystemSecondState == 3) {
                for (int i = 0; i < 3; i++) {
                    if (UIUtil.isPointerInBlock(8, 14 + i, pointerX, pointerY)) {
                        if (curCursor != i)
                            curCursor = i;
                    }
                }
                if (UIUtil.isPointerInBlock(8, 18, pointerX, pointerY)) {
                    Key.initKey();
                    c.keyPressed(1);
                }
                if (UIUtil.isPointerInBlock(8, 19, pointerX, pointerY)) {
                    Key.initKey();
                    c.keyPressed(2);
                }
            }
            //游戏自动回复血蓝
            if (UIUtil.isPointerInBlock(7, 4, pointerX, pointerY)) {
                curSystemFirstState = 1;
                curSystemSecondState = 5;
                XHero.isAutoCure = true;
                initForm_PersonalRecord();
            }
            //游戏自动回复关闭
            if (UIUtil.isPointerInBlock(7, 5, pointerX, pointerY)) {
                curSystemFirstState = 1;
                curSystemSecondState = 5;
                XHero.isAutoCure = false;
                initForm_PersonalRecord();
            }
            //游戏声音开启
            if (UIUtil.isPointerInBlock(7, 6, pointerX, pointerY)) {
                curSystemFirstState = 1;
                curSystemSecondState = 1;
                CGame.bMusicOn = true;
                initForm_PersonalRecord();
            }
            //游戏声音关闭
            if (UIUtil.isPointerInBlock(7, 7, pointerX, pointerY)) {
                curSystemFirstState = 1;
                curSystemSecondState = 1;
                CGame.bMusicOn = false;
                SoundManager.stopAllSound();
                initForm_PersonalRecord();
            }
            //返回主菜单
            if (UIUtil.isPointerInBlock(7, 8, pointerX, pointerY)) {
                curSystemFirstState = 1;
                curSystemSecondState = 2;
            }
        } else {
            if (UIUtil.isPointerInBlock(21, 2, pointerX, pointerY)) {
                c.keyPressed(6);
            }
            if (UIUtil.isPointerInBlock(21, 3, pointerX, pointerY)) {
                c.keyPressed(7);
            }
        }
    }

    public static void drawForm_System(Graphics g) {
        if (curSystemSecondState != 3) {
            drawFrame(g, 7);

            drawFrame(g, 0);
            UIdata.drawSLAni(g, 0, 8);
        }
        if (XHero.isAutoCure) {
            UIdata.drawSLAni(g, 7, 4);
        } else {
            UIdata.drawSLAni(g, 7, 5);
        }

        if (CGame.bMusicOn) {
            UIdata.drawSLAni(g, 7, 6);
        } else {
            UIdata.drawSLAni(g, 7, 7);
        }

        switch (curSystemFirstState) {
            case 0:
                UIUtil.drawMoveMouse(g, 0, 7);
                break;
            case 1:
                switch (curSystemSecondState) {
                    case 1:
                        drawFrame(g, 7);
                        UIdata.drawTxt(g, tempStr, 7, 9, 20, 0xf33b, -1, 0);

                        drawFrame(g, 0);
                        UIdata.drawSLAni(g, 0, 8);

                        if (XHero.isAutoCure) {
                            UIdata.drawSLAni(g, 7, 4);
                        } else {
                            UIdata.drawSLAni(g, 7, 5);
                        }

                        if (CGame.bMusicOn) {
                            UIdata.drawSLAni(g, 7, 6);
                        } else {
                            UIdata.drawSLAni(g, 7, 7);
                        }
                        break;
                    case 2:
                        drawFrame(g, 21);
                        UIdata.drawTxt(g, "返回主菜单?", 21, 4, 17, 0xf33b, -1, 0);
                        break;
                    case 3:
                        drawForm_Achievement(g);

                        drawFrame(g, 0);
                        UIdata.drawSLAni(g, 0, 8);

                        if (XHero.isAutoCure) {
                            UIdata.drawSLAni(g, 7, 4);
                        } else {
                            UIdata.drawSLAni(g, 7, 5);
                        }

                        if (CGame.bMusicOn) {
                            UIdata.drawSLAni(g, 7, 6);
                        } else {
                            UIdata.drawSLAni(g, 7, 7);
                        }
                        break;
                    case 4:
                        drawForm_PersonalRecord(g);

                        drawFrame(g, 0);
                        UIdata.drawSLAni(g, 0, 8);

                        if (XHero.isAutoCure) {
                            UIdata.drawSLAni(g, 7, 4);
                        } else {
                            UIdata.drawSLAni(g, 7, 5);
                        }

                        if (CGame.bMusicOn) {
                            UIdata.drawSLAni(g, 7, 6);
                        } else {
                            UIdata.drawSLAni(g, 7, 7);
                        }
                        break;
                    case 5:
                        drawFrame(g, 7);
                        UIdata.drawTxt(g, tempStr, 7, 9, 20, 0xf33b, -1, 0);

                        drawFrame(g, 0);
                        UIdata.drawSLAni(g, 0, 8);

                        if (XHero.isAutoCure) {
                            UIdata.drawSLAni(g, 7, 4);
                        } else {
                            UIdata.drawSLAni(g, 7, 5);
                        }

                        if (CGame.bMusicOn) {
                            UIdata.drawSLAni(g, 7, 6);
                        } else {
                            UIdata.drawSLAni(g, 7, 7);
                        }
                        break;
                }
                break;
        }
        if (isShowTip)
            UIUtil.promptString(g, tip);
    }

    public static void updateForm_System() {

    }


// 游戏界面类


    public static void initForm_Mission() {
        Mission[] missions = Mission.missions;
        sortMission = new Vector();
        sortMission1 = new Vector();
        sortMission2 = new Vector();
        int i;
        for (i = 0; i < missions.length; i++) {
            if (missions[i] != null && missions[i].value == 1) {
                sortMission.addElement(missions[i]);
            }

        }

        for (i = 0; i < missions.length; i++) {
            if (missions[i] != null && missions[i].value == 99) {
                if (missions[i].name.indexOf("(") == -1) {
                    missions[i].name = missions[i].name + "(未提交)";
                }
                sortMission.addElement(missions[i]);
            }
        }

        for (i = 0; i < missions.length; i++) {
            if (missions[i] != null && missions[i].value == 100) {
                if (missions[i].name.indexOf("(") == -1) {
                    missions[i].name = missions[i].name + "(已完成)";
                }
                sortMission.addElement(missions[i]);
            }
        }


        for (i = 0; i < missions.length; i++) {
            if (missions[i] != null && missions[i].name.startsWith("主线") && missions[i].value == 100) {
                sortMission1.addElement(missions[i]);
            } else if (missions[i] != null && missions[i].name.startsWith("主线") && missions[i].value == 99) {
                sortMission1.addElement(missions[i]);
            } else if (missions[i] != null && missions[i].name.startsWith("主线") && missions[i].value == 1) {
                sortMission1.addElement(missions[i]);
            }

        }

        for (i = 0; i < missions.length; i++) {
            if (missions[i] != null && missions[i].name.startsWith("支线") && missions[i].value == 100) {
                sortMission2.addElement(missions[i]);
            } else if (missions[i] != null && missions[i].name.startsWith("支线") && missions[i].value == 99) {
                sortMission2.addElement(missions[i]);
            } else if (missions[i] != null && missions[i].name.startsWith("支线") && missions[i].value == 1) {
                sortMission2.addElement(missions[i]);
            }
        }
        missionPages = (byte) (sortMission.size() / 6);
        missionpages1 = (byte) (sortMission1.size() / 6);
        missionpages2 = (byte) (sortMission2.size() / 6);
        misssionCurPage = 0;
        missionCurIndex = 0;
        if (Mission.maskMissionID != -1) {
            Mission m = Mission.missions[Mission.maskMissionID];
            for (i = 0; i < sortMission.size(); i++) {
                if (m == sortMission.elementAt(i)) {
                    break;
                }
            }

        }
    }

    public static void exitForm_Mission() {
        sortMission = null;
    }

    public static void doForm_Mission() {
        if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
            Key.initKey();
            setCurrent(7);
            curSystemFirstState = 1;
            curSystemSecondState = 0;
            system_function_index = 0;
        }

        if (Key.IsKeyPressed(Key.DOWN)) {
            if (missionindex == 0) {
                if (misssionCurPage < missionpages1) {
                    misssionCurPage++;
                    missionCurIndex = 0;
                }
            } else if (misssionCurPage < missionpages2) {
                misssionCurPage++;
                missionCurIndex = 0;
            }
        }

        if (Key.IsKeyPressed(Key.UP) && misssionCurPage > 0) {
            misssionCurPage--;
            missionCurIndex = 0;
        }

        if (Key.IsKeyPressed(Key.NUM0)) {
            if (missionCurIndex + misssionCurPage * 6 < sortMission2.size()) {
                Mission m = (Mission) sortMission2.elementAt(missionCurIndex + misssionCurPage * 6);
                for (int i = 0; i < Mission.missions.length; i++) {
                    if (m == Mission.missions[i]) {
                        Mission.maskMissionID = i;
                        CGame.markAcceptMissionInfo = null;
                        CGame.markSubmitMissionInfo = null;
                        CGame.missionStatus = 2;
                    }
                }
            }
        }
    }

    public static void drawForm_Mission(Graphics g) {
        drawFrame(g, 26);
        drawFrame(g, 0);
        UIdata.drawSLAni(g, 0, 6);
        UIUtil.drawMoveMouse(g, 0, 5);
        UIUtil.drawScrollBar1(g, 26, 20, misssionCurPage, missionPages + 1);
        UIdata.drawSLAni(g, 26, missionindex + 9);
        UIdata.drawSLAni(g, 26, missionCurIndex % 6 + 11);
        Mission m;
        int color;
        switch (missionindex) {
            case 0:
                for (int i = 0; i < 6; i++) {
                    if (misssionCurPage * 6 + i < sortMission1.size()) {
                        m = (Mission) sortMission1.elementAt(misssionCurPage * 6 + i);
                        color = 16777215;
                        if (m.value == 100) {
                            color = 10535638;
                        }
                        if (!m.name.startsWith("支线")) {
                            UIdata.drawTxt(g, m.name, 26, i + 2, 17, color, 0, -1);
                        }
                    }

                }

                break;

            case 1:
                for (int i = 0; i < 6; i++) {
                    if (misssionCurPage * 6 + i < sortMission2.size()) {
                        m = (Mission) sortMission2.elementAt(misssionCurPage * 6 + i);
                        color = 16777215;
                        if (m.value == 100) {
                            color = 10535638;
                        }
                        if (!m.name.startsWith("主线")) {
                            UIdata.drawTxt(g, m.name, 26, i + 2, 17, color, 0, -1);
                        }
                    }

                }
                break;

            default:
                break;
        }
        if (missionindex == 0) {
            if (sortMission1.size() > 0) {
                m = (Mission) sortMission1.elementAt(missionCurIndex);
                UIdata.drawTxt(g, m.getTaskInfo(), 26, 17, 20, 16777215, 0, -1);
            }
        } else {
            if (sortMission2.size() > 0) {
                m = (Mission) sortMission2.elementAt(missionCurIndex);
                UIdata.drawTxt(g, m.getTaskInfo(), 26, 17, 20, 16777215, 0, -1);
            }
        }
    }

    public static void exit() {
        exitFrame(curFrame);
        curCursor = 0;
        curIndexPage = 0;
        CGame.imgUiTishi = null;
        UIdata.releaseUIAni();
    }


    public static void initForm_material() {
        tempGoods = null;
        tempGoods = CGoods.getShopGoods((byte) 8);
        curCursor = 0;
        curIndexPage = 0;
    }

    public static void exitForm_material() {
        tempGoods = null;
        curCursor = 0;
        curIndexPage = 0;
    }

    public static void doForm_material() {
        if (handlerTip()) {
            return;
        }
        if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
            Key.initKey();
            exitForm_material();
            if (CGame.preState == CGame.ST_MESSAGE) {
                CGame.setState(CGame.ST_GAME);
            } else {
                CGame.setState(CGame.preState);
            }


        }
        if (Key.IsKeyPressed(Key.UP)) {
            if (curCursor <= 0) {
                curIndexPage--;
                if (curIndexPage < 0) {
                    curIndexPage = 0;
                }
            } else {
                curCursor--;
            }
        } else if (Key.IsKeyPressed(Key.DOWN)) {
            if (curCursor >= materialPageMaxNum - 1) {
                curIndexPage++;
                if (curIndexPage + materialPageMaxNum > materialPrice.length) {
                    curIndexPage = materialPrice.length - materialPageMaxNum;
                }
            } else {
                curCursor++;
            }
        } else if (Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
            CGoods gs = (CGoods) CGame.curHero.hsItemList.get(curMaterialKey + "");
            if (gs == null) {
                isShowTip = true;
                tip = failedInfo;
            } else if (gs.property[2] < 10) {
                isShowTip = true;
                tip = failedInfo;
            } else {
                gs.property[2] -= 10;
                CGame.curHero.addMoney(materialPrice[curIndexPage + curCursor]);
                if (gs.property[2] <= 0) {
                    CGame.curHero.hsItemList.remove(curMaterialKey + "");
                }
                isShowTip = true;
                tip = succesInfo;
            }
        }
    }


    public static void drawForm_material(Graphics g) {
        drawFrame(g, 12);
        UIUtil.drawScrollBar1(g, 12, 48, curCursor + curIndexPage, materialPrice.length);
        UIdata.drawSLAni(g, 12, curCursor + 2);
        UIdata.drawBlock(g, 12, curCursor + 36);
        StringBuffer sb = new StringBuffer();
        short tempBlock[];
        for (int i = 0; i <= 3; i++) {
            sb.delete(0, sb.length());
            sb.append(tempGoods[curIndexPage + i].getName());
            sb.append("x10");
            UIUtil.drawIconInBlock(g, 12, (i + 10), tempGoods[curIndexPage + i].getIconID());
            tempBlock = UIdata.getBlock(12, (i + 18));
            FontDrawer.drawString(
                    g,
                    sb.toString(),
                    tempBlock[0] + (tempBlock[2] >> 1) - UIdata.UI_offset_X,
                    tempBlock[1] + tempBlock[3]
                    - UIdata.UI_offset_Y,
                    Graphics.BOTTOM | Graphics.HCENTER, 16777215);
            sb.delete(0, sb.length());
            sb.append(materialPrice[curIndexPage + i]);
            tempBlock = UIdata.getBlock(12, (i + 26));
            FontDrawer.drawString(
                    g,
                    sb.toString(),
                    tempBlock[0] + (tempBlock[2] >> 1) - UIdata.UI_offset_X,
                    tempBlock[1] + tempBlock[3]
                    - UIdata.UI_offset_Y,
                    Graphics.BOTTOM | Graphics.HCENTER, 16777215);
        }
        sb.delete(0, sb.length());
        sb.append(curMaterialKey);
        // 记录当前选中素材的键值, 供兑换时使用
        curMaterialKey = tempGoods[curCursor + curIndexPage].getKey();
        CGoods gs = (CGoods) CGame.curHero.hsItemList.get(sb.toString());
        int goodsNum = 0;
        if (gs != null) {
            goodsNum = gs.property[2];
        }
        tempBlock = UIdata.getBlock(12, 34);
        sb.delete(0, sb.length());
        sb.append(goodsNum);
        FontDrawer.drawString(
                g,
                sb.toString(),
                tempBlock[0] + (tempBlock[2] >> 1) - UIdata.UI_offset_X,
                tempBlock[1] + tempBlock[3]
                - UIdata.UI_offset_Y,
                Graphics.BOTTOM | Graphics.HCENTER, 16777215);
        tempBlock = UIdata.getBlock(12, 35);
        sb.delete(0, sb.length());
        sb.append(CGame.curHero.money);
        FontDrawer.drawString(
                g,
                sb.toString(),
                tempBlock[0] + (tempBlock[2] >> 1) - UIdata.UI_offset_X,
                tempBlock[1] + tempBlock[3]
                - UIdata.UI_offset_Y,
                Graphics.BOTTOM | Graphics.HCENTER, 16777215);
        if (isShowTip) {
            UIUtil.promptString(g, tip);
        }
    }

    private static void initForm_map() {
    }

    private static void exitForm_map() {
    }

    private static void doForm_map() {
        if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
            Key.initKey();
            if (CGame.preState == CGame.ST_MESSAGE) {
                CGame.setState(CGame.ST_GAME);
            } else {
                CGame.setState(CGame.preState);
            }
        }

        if (Key.IsKeyPressed(32)) {
            setCurrent(4);
        }

        if (Key.IsKeyPressed(128)) {
            setCurrent(7);
        }

        if (Key.IsKeyPressed(Key.LEFT)) {
            setCurrent(4);
        } else if (Key.IsKeyPressed(Key.RIGHT)) {
            setCurrent(7);
        }
    }

    private static void drawForm_map(Graphics g) {
        drawFrame(g, 5);
        drawFrame(g, 0);
        drawFrame(g, 0);
        UIdata.drawSLAni(g, 0, 5);
        UIUtil.drawMoveMouse(g, 0, 5);
    }

    private static void initForm_Achievement() {
        tempStr1 = null;
        tempStr2 = null;
        tempStr3 = null;
        curCursor = 0;
        curIndexPage = 0;
    }

    private static void exitForm_Achievement() {
        tempStr1 = null;
        tempStr2 = null;
        tempStr3 = null;
        curCursor = 0;
        curIndexPage = 0;
    }

    private static void doForm_Achievement() {
        if (Key.IsKeyPressed(Key.RIGHT_SOFT)) {
            Key.initKey();
            curSystemSecondState = 0;
            exitForm_Achievement();
        }
        if (Key.IsKeyPressed(Key.UP)) {
            if (curCursor <= 0) {
                curIndexPage--;
                if (curIndexPage < 0) {
                    curIndexPage = 0;
                }
            } else {
                curCursor--;
            }
        } else {

            if (Key.IsKeyPressed(Key.DOWN)) {
                if (curCursor >= achievementPageMaxNum - 1) {
                    curIndexPage++;
                    if (curIndexPage + achievementPageMaxNum > 26) {
                        curIndexPage = 26 - achievementPageMaxNum;
                    }
                } else {
                    curCursor++;
                }
            }
        }

    }

    private static void drawForm_Achievement(Graphics g) {
        drawFrame(g, 8);
        UIUtil.drawScrollBar1(g, 8, 20, curIndexPage, 24);
        UIdata.drawSLAni(g, 8, 3);
        tempStr1 = Achievement.getAchievementDesc((byte) (curCursor + curIndexPage));
        UIdata.drawTxt(
                g,
                tempStr1,
                8,
                9,
                20,
                62203, -1, 0);
        UIdata.drawSLAni(g, 8, curCursor + 11);
        tempStr2 = Achievement.getAchievementResult((byte) (curCursor + curIndexPage));
        UIdata.drawTxt(
                g,
                tempStr2,
                8,
                10,
                20,
                62203, -1, 0);
        for (int i = 0; i < 3; i++) {
            tempStr3 = Achievement.getAchievementName((byte) (curIndexPage + i));
            short[] block = UIdata.getBlock(8, i + 14);
            UITools.drawVScrollString(g, tempStr3, 2, block[0] - UIdata.UI_offset_X, block[1] - UIdata.UI_offset_Y, block[2], block[3], 20, 62203, -1);
        }
    }

    public static void intoTitle(byte type) {
        titleType = type;
        bAchieveShowWinMove = true;
        CGame.setSysShakeScreen(3, 200);
    }

    public static boolean doTitle() {
        boolean z = false;
        if (titleType != -1) {
            if (Key.IsKeyPressed(Key.FIRE)) {
                Key.initKey();
                titleType = -1;
            } else {
                z = true;
            }
        }
        return z;
    }

    public static void addIntoAchieveShowList(byte type) {
        for (int i = 0; i < AchieveShowList.length; i++) {
            if (AchieveShowList[i] == -1) {
                AchieveShowList[i] = type;
                break;
            }
        }
    }

    public static void doAchieveShowList() {
        if (showAchievementType >= 0 || CGame.gameState != CGame.ST_GAME || XTeach.IsTeaching == true) {
            return;
        }
        for (int i = 0; i < AchieveShowList.length; i++) {
            if (AchieveShowList[i] > -1) {
                initAchieveShow(AchieveShowList[i]);
                AchieveShowList[i] = -1;
                break;
            }
        }
    }

    public static void initAchieveShow(byte type) {
        showAchievementType = type;
        bAchieveShowWinMove = true;
        CartoonControlFactory.produceACartoonControl((byte) 4,
                CGame.effectAniID,
                (short) 41,
                200, 120, null, (byte) 1);
        CGame.setSysShakeScreen(3, 200);
    }

    public static void exitAchieveShow() {
        showAchievementType = -1;
        bAchieveShowWinMove = false;
    }

    public static void drawAchieveShow(Graphics g) {
        doAchieveShowList();
        if (showAchievementType < 0) {
            return;
        }
        if (CartoonControlFactory.cartoonsUnderCtrl[4] != null) {
            if (CartoonControlFactory.cartoonsUnderCtrl[4].showTime != 0) {
                return;
            }
        }
        if (bAchieveShowWinMove) {
            drawFrameInPos(g, 18, 0, -100);
            bAchieveShowWinMove = false;
            CGame.setSysShakeScreen(5, 400);
        } else {
            drawFrame(g, 18);
            UIdata.drawTxt(
                    g,
                    Achievement.getAchievementName(showAchievementType),
                    18,
                    3,
                    17,
                    62203, -1, 0);
            UIdata.drawTxt(
                    g,
                    "获得奖励:&" + Achievement.getAchievementResult(showAchievementType),
                    18,
                    4,
                    20,
                    62203, -1, 0);
        }
    }

    public static boolean doAchieveShow() {
        if (showAchievementType < 0) {
            return false;
        }
        if (CartoonControlFactory.cartoonsUnderCtrl[4] != null) {
            if (CartoonControlFactory.cartoonsUnderCtrl[4].isActionOver() == false) {
                return false;
            }
        }
        if (Key.IsKeyPressed(CGame.KEY_CONFIRM) && bAchieveShowWinMove == false) {
            Key.initKey();
            exitAchieveShow();
        }
        return true;
    }

    /** FUNCTION_INDEX_RECORD: the hero, chapter and shared data of the slot in play, and the fee data */
    private static void saveRecord() {
        CGame.played[Record.RECORD_CUR_ID - 1] = true;
        Record.saveToRMS(Record.DB_ROL, Record.RECORD_CUR_ID);
        Record.saveToRMS(Record.DB_SCE, Record.RECORD_CUR_ID);
        Record.saveToRMS(Record.DB_PUB, Record.RECORD_CUR_ID);
        MessageQQ.saveMessageData();
    }

    private static void initForm_PersonalRecord() {
        StringBuffer sb = new StringBuffer();
        sb.append("最高连击：").append(XHero.maxLevelLXNumber).append("&").append("最高伤害:").append(XHero.maxHurt).append("&");
        sb.append("游戏时间：");
        sb.append(Tools.getTime((byte) 2, CGame.curHero.PERSONAL_RECORD[0])).append("时").append(Tools.getTime((byte) 1, CGame.curHero.PERSONAL_RECORD[0])).append("分").append(Tools.getTime((byte) 0, CGame.curHero.PERSONAL_RECORD[0])).append("秒");
        sb.append("&");
        sb.append("总游戏时间：");
        sb.append(Tools.getTime((byte) 2, Record.play_timer_totle[Record.RECORD_CUR_ID - 1])).append("时").append(Tools.getTime((byte) 1, Record.play_timer_totle[Record.RECORD_CUR_ID - 1])).append("分").append(Tools.getTime((byte) 0, Record.play_timer_totle[Record.RECORD_CUR_ID - 1])).append("秒");
        tempStr = sb.toString();
    }

    private static void exitForm_PersonalRecord() {
        tempStr = null;
    }

    private static void doForm_PersonalRecord() {
        if (Key.IsKeyPressed(Key.RIGHT_SOFT) || Key.IsKeyPressed(CGame.KEY_CONFIRM)) {
            {
                curSystemSecondState = 0;
                exitForm_PersonalRecord();
            }
        }
    }

    private static void drawForm_PersonalRecord(Graphics g) {
        drawFrame(g, 7);
        UIdata.drawSLAni(g, 8, 2);
        UIdata.drawTxt(
                g,
                tempStr,
                7,
                9,
                20,
                62203, -1, 0);
    }

    public static void initForm_fuhuo() {
        shopJianTouImage = Tools.loadImage("shopjiantou");
    }

    public static void exitForm_fuhuo() {
        fuhoIndex = 0;
        shopJianTouImage = null;
    }

    public static void drawForm_fuhuo(Graphics g) {
        drawFrame(g, 24);
        UIdata.drawTxt(g, "复活方式", 24, 4, 17, 16777215, 0, 0);
        UIdata.drawTxt(g, "原地复活", 24, 2, 17, fuhoIndex == 0 ? 16711680 : 60159, 0, 0);
        UIdata.drawTxt(g, "回主城(金钱经验-30%)", 24, 3, 17, fuhoIndex == 1 ? 16711680 : 60159, 0, 0);
    }

    public static void doForm_fuhuo() {
        if (Key.IsKeyPressed(3)) {
            fuhoIndex++;
            fuhoIndex %= 2;
        } else if (Key.IsKeyPressed(327680)) {
            switch (fuhoIndex) {
                case 0:
                    MessageQQ.into_Message((byte) 12);
                    break;
                case 1: {
                    CGame.curHero.clearFlag(8192);
                    CGame.curHero.setFlag(16);
                    CGame.curHero.setFlag(8);
                    CGame.curHero.addMoney(-CGame.totalMoney * 30 / 100);
                    CGame.curHero.curExp -= CGame.curHero.curExp * 30 / 100;
                    CGame.curHero.property[2] = CGame.curHero.property[3];
                    short x = (short) (CGame.curMap.getCellWidth() * 72 + (CGame.curMap.getCellWidth() >> 1));
                    short y = (short) (CGame.curMap.getCellHeight() * 12 + (CGame.curMap.getCellHeight() >> 1));
                    CGame.initLoad_Common(3, x, y, 1, true);
                    break;
                }
            }
        }
    }

    // 同用函数
    public static int getGoodsPartIndex(CGoods goods) {
        int index = -1;
        switch (goods.getDetailType()) {
            case 0:
                index = 0;
                break;
            case 1:
                index = 1;
                break;
            case 4: {
                int id = goods.property[11];
                if (id == 0) {
                    index = 2;
                } else if (id == 1) {
                    index = 5;
                }
                break;
            }
            case 2:
                index = 4;
                break;
            case 3:
                index = 3;
                break;
        }
        return index;
    }

    public static boolean handlerTip() {
        boolean z = false;
        if (isShowTip && UIUtil.showOver) {
            if (Key.IsKeyPressed(131072) || Key.IsKeyPressed(327680)) {
                isShowTip = false;
                UIUtil.clearData();
                tip = "";
            }
            z = true;
        }
        return z;
    }
    // 通用变量与方法

}
