/*
 * Holds numeric action IDs as public static final short constants, grouped by a name prefix for
 * each action set, with no methods and no mutable state. Values restart at or near zero in most
 * groups, so one number names different actions in different groups, and a constant only has
 * meaning next to the set its prefix names. Every field is a compile-time constant, so Java copies
 * the value into each class that reads it; a changed value reaches such a class only once that
 * class is recompiled too.
 */
package game;

/**
 * No instances or methods are declared; the fields are static, so they are read through the class
 * name alone.
 */
public class dActionID {
    /**
     * The System group takes 0 to 4 in order. Those same numbers appear in other groups:
     * Action_ID_System_camera and Action_ID_hero1_run are both 2, so an ID from one set that is
     * checked against a constant from another set can match without meaning anything.
     */
    final static public short Action_ID_System_script      =   0;
    final static public short Action_ID_System_trailer      =    1;
    final static public short Action_ID_System_camera      =      2;
    final static public short Action_ID_System_level      =      3;
    final static public short Action_ID_System_system      =     4;


    /**
     * The aina group is just 0, 1 and 2, in order.
     */
    final static public short Action_ID_aina_stand   =     0;
    final static public short Action_ID_aina_move    =    1;
    final static public short Action_ID_aina_jiandongxi = 2;

    /**
     * The e_1 group is not contiguous. Its non-negative values run from 0 to 32 with gaps at 3, 4,
     * 8, 16, 17, 21, 22, 23 and 29. Entries are also not listed in numeric order; air_hurt1 = 26,
     * for instance, comes after entries worth 31.
     */
    final static public short Action_ID_e_1_stand	= 0 ;
    final static public short Action_ID_e_1_move	= 1;
    final static public short Action_ID_e_1_run	= 2;
    final static public short Action_ID_e_1_attack1	= 5;
    final static public short Action_ID_e_1_attack2	= 6;
    final static public short Action_ID_e_1_attack3	= 7;
    /**
     * jump_attack = 10 is listed above run_attack = 9. Line order gives the values no order, and
     * only the value is compared.
     */
    final static public short Action_ID_e_1_jump_attack = 10;
    final static public short Action_ID_e_1_run_attack = 9;
    final static public short Action_ID_e_1_sp	= 12;
    final static public short Action_ID_e_1_sp1	= 13;
    final static public short Action_ID_e_1_sp2	= 14;
    final static public short Action_ID_e_1_sp3	= 15;
    final static public short Action_ID_e_1_stand_hurt1	= 24;
    final static public short Action_ID_e_1_stand_hurt2	= 25;
    final static public short Action_ID_e_1_grasp_hurt1	= 27;
    final static public short Action_ID_e_1_die	= 28;
    final static public short Action_ID_e_1_appear	= 30;
    final static public short Action_ID_e_1__buyong_recovery	= 31;
    final static public short Action_ID_e_1_air_hurt1	= 26;
    final static public short Action_ID_e_1__buyong_lie	= 32;
    final static public short Action_ID_e_1__buyong_shoot_attack	= 11;
    final static public short Action_ID_e_1__buyong_win	= 18;
    final static public short Action_ID_e_1_wait	= 19;
    final static public short Action_ID_e_1_up	= 20;
    /**
     * From here the group uses negative values: -25, -26, -17, -16, -18, -19, -10 and -9. None
     * repeats another e_1 value, and a short holds them without issue. They are the only negative
     * values in the class.
     */
    final static public short Action_ID_e_1__buyong_stand_ready	= -25;
    final static public short Action_ID_e_1_1	= -26;
    final static public short Action_ID_e_1__buyong_fire_hurt	= -17;
    final static public short Action_ID_e_1_grasp_hurt2	= -16;
    final static public short Action_ID_e_1_chucked	= -18;
    final static public short Action_ID_e_1__buyong_fall_hurt	= -19;
    final static public short Action_ID_e_1__buyong_giddy	= -10;
    final static public short Action_ID_e_1_grasp	= -9;

    /**
     * bosszj covers 0 to 11 with no gaps or repeats.
     */
    final static public short Action_ID_bosszj_stand	=     0 ;
    final static public short Action_ID_bosszj_attack1	=    1 ;
    final static public short Action_ID_bosszj_attack2	=    2 ;
    final static public short Action_ID_bosszj_attack3	=    3 ;
    final static public short Action_ID_bosszj_attack4	=    4 ;
    final static public short Action_ID_bosszj_attack5	=    5 ;
    final static public short Action_ID_bosszj_hurt	=    6 ;
    final static public short Action_ID_bosszj_die	=    7 ;
    /**
     * The numbered entries run downward: bosszj_1 = 10, bosszj_2 = 9 and bosszj_3 = 8, so a suffix
     * cannot be turned into a value by adding it to a base.
     */
    final static public short Action_ID_bosszj_1	=    10 ;
    final static public short Action_ID_bosszj_2	=    9 ;
    final static public short Action_ID_bosszj_3	=    8 ;
    /**
     * attack1_1 = 11 does not sit next to attack1 = 1; a shared name stem does not mean adjacent
     * values.
     */
    final static public short Action_ID_bosszj_attack1_1	=    11 ;

    /**
     * d_6 defines only 2 and 3, and nothing here names 0 or 1 for that set.
     */
    final static public short Action_ID_d_6_run	= 2;
    final static public short Action_ID_d_6_attack1	= 3;


    /**
     * effecting_new runs from 0 to 54 with no gaps and no repeats. In this first row of ten, the
     * value equals the digit in the name.
     */
    final static public short Action_ID_effecting_new_0_0	=    0 ;
    final static public short Action_ID_effecting_new_1_1	=    1 ;
    final static public short Action_ID_effecting_new_2_2	=    2 ;
    final static public short Action_ID_effecting_new_3_3	=    3 ;
    final static public short Action_ID_effecting_new_4_4	=    4 ;
    final static public short Action_ID_effecting_new_5_5	=    5 ;
    final static public short Action_ID_effecting_new_6_6	=    6 ;
    final static public short Action_ID_effecting_new_7_7	=    7 ;
    final static public short Action_ID_effecting_new_8_8	=    8 ;
    final static public short Action_ID_effecting_new_9_9	=    9 ;

    /**
     * Each cN_N equals 10 plus N. For example, c7_7 is 10 + 7 = 17, so this row fills 10 to 19.
     */
    final static public short Action_ID_effecting_new_c0_0	=    10 ;
    final static public short Action_ID_effecting_new_c1_1	=    11 ;
    final static public short Action_ID_effecting_new_c2_2	=    12 ;
    final static public short Action_ID_effecting_new_c3_3	=    13 ;
    final static public short Action_ID_effecting_new_c4_4	=    14 ;
    final static public short Action_ID_effecting_new_c5_5	=    15 ;
    final static public short Action_ID_effecting_new_c6_6	=    16 ;
    final static public short Action_ID_effecting_new_c7_7	=    17 ;
    final static public short Action_ID_effecting_new_c8_8	=    18 ;
    final static public short Action_ID_effecting_new_c9_9	=    19 ;

    /**
     * Each hit_N equals 20 plus N. For example, hit_4 is 20 + 4 = 24, so the row fills 20 to 29.
     */
    final static public short Action_ID_effecting_new_hit_0	=    20 ;
    final static public short Action_ID_effecting_new_hit_1	=    21 ;
    final static public short Action_ID_effecting_new_hit_2	=    22 ;
    final static public short Action_ID_effecting_new_hit_3	=    23 ;
    final static public short Action_ID_effecting_new_hit_4	=    24 ;
    final static public short Action_ID_effecting_new_hit_5	=    25 ;
    final static public short Action_ID_effecting_new_hit_6	=    26 ;
    final static public short Action_ID_effecting_new_hit_7	=    27 ;
    final static public short Action_ID_effecting_new_hit_8	=    28 ;
    final static public short Action_ID_effecting_new_hit_9	=    29 ;

    /**
     * The plain hit entry takes 30, directly after hit_9 = 29.
     */
    final static public short Action_ID_effecting_new_hit	=    30 ;

    /**
     * attack_Effect1 through attack_Effect6 take 31 to 36, which is 30 plus the suffix;
     * attack_Effect3 is 30 + 3 = 33.
     */
    final static public short Action_ID_effecting_new_attack_Effect1	=    31 ;
    final static public short Action_ID_effecting_new_attack_Effect2	=    32 ;
    final static public short Action_ID_effecting_new_attack_Effect3	=    33 ;
    final static public short Action_ID_effecting_new_attack_Effect4	=    34 ;
    final static public short Action_ID_effecting_new_attack_Effect5	=    35 ;
    final static public short Action_ID_effecting_new_attack_Effect6	=    36 ;

    /**
     * baoji1 through baoji3 take 37 to 39, one apart in suffix order.
     */
    final static public short Action_ID_effecting_new_baoji1	=    37 ;
    final static public short Action_ID_effecting_new_baoji2	=    38 ;
    final static public short Action_ID_effecting_new_baoji3	=    39 ;

    /**
     * The rest of the group takes single values from 40 up to 54. The last one, miss = 54, is the
     * highest value in the class.
     */
    final static public short Action_ID_effecting_new_shengji	=    40 ;
    final static public short Action_ID_effecting_new_chengjiudacheng	=    41 ;
    final static public short Action_ID_effecting_new_mubiaowancheng	=    42 ;
    final static public short Action_ID_effecting_new_zhongdu	=    43 ;
    final static public short Action_ID_effecting_new_ranshao	=    44 ;
    final static public short Action_ID_effecting_new_bingdong1	=    45 ;

    final static public short Action_ID_effecting_new_bingdong2	=    46 ;
    final static public short Action_ID_effecting_new_bingdong3	=    47 ;
    final static public short Action_ID_effecting_new_yunxuan	=    48 ;
    final static public short Action_ID_effecting_new_jiansu	=    49 ;
    final static public short Action_ID_effecting_new_jiadian	=    50 ;
    final static public short Action_ID_effecting_new_siwangkongzhen	=    51 ;
    final static public short Action_ID_effecting_new_littleboss	=    52 ;
    final static public short Action_ID_effecting_new_juezhao	=    53 ;
    final static public short Action_ID_effecting_new_miss	=  54 ;

    /**
     * hero1 covers 0 to 33 with no gaps and no repeats, but the suffix order and the value order
     * do not always agree.
     */
    final static public short Action_ID_hero1_stand	=    0 ;
    final static public short Action_ID_hero1_move	=    1 ;
    final static public short Action_ID_hero1_run	=    2 ;
    final static public short Action_ID_hero1_stand_attack1	=    3 ;
    final static public short Action_ID_hero1_stand_attack2	=    4 ;
    /**
     * stand_attack3 = 6 and stand_attack4 = 5, so a suffix cannot be added to a base to get a
     * value. stand_attack1 + 2 gives 5, which is stand_attack4, not stand_attack3.
     */
    final static public short Action_ID_hero1_stand_attack3	=    6 ;
    final static public short Action_ID_hero1_stand_attack4	=    5 ;

    /**
     * The three run_stand_attack entries take 7 to 9, right after the stand attacks.
     */
    final static public short Action_ID_hero1_run_stand_attack1	=    7 ;
    final static public short Action_ID_hero1_run_stand_attack2	=    8 ;
    final static public short Action_ID_hero1_run_stand_attack3	=    9 ;

    /**
     * Each skillK_J equals 11 + 3(K−1) + (J−1). For example, skill3_2 is 11 + 6 + 1 = 18, and
     * skill4_3 is 11 + 9 + 2 = 22.
     */
    final static public short Action_ID_hero1_skillshow	=    10 ;
    final static public short Action_ID_hero1_skill1_1	=    11 ;
    final static public short Action_ID_hero1_skill1_2	=    12 ;
    final static public short Action_ID_hero1_skill1_3	=    13 ;
    final static public short Action_ID_hero1_skill2_1	=    14 ;
    final static public short Action_ID_hero1_skill2_2	=    15 ;
    final static public short Action_ID_hero1_skill2_3	=    16 ;
    final static public short Action_ID_hero1_skill3_1	=    17 ;
    final static public short Action_ID_hero1_skill3_2	=    18 ;
    final static public short Action_ID_hero1_skill3_3	=    19 ;
    final static public short Action_ID_hero1_skill4_1	=    20 ;
    final static public short Action_ID_hero1_skill4_2	=    21 ;
    final static public short Action_ID_hero1_skill4_3	=    22 ;
    final static public short Action_ID_hero1_collect	=    23 ;
    final static public short Action_ID_hero1_wait	=    24 ;
    final static public short Action_ID_hero1_stand_hurt1	=    25 ;
    final static public short Action_ID_hero1_stand_hurt2	=    26 ;
    final static public short Action_ID_hero1_up_hurt2	=    27 ;
    /**
     * lie = 29 is listed above air_hurt3 = 28; the values themselves stay in sequence.
     */
    final static public short Action_ID_hero1_lie	=    29 ;
    final static public short Action_ID_hero1_air_hurt3	=    28 ;

    final static public short Action_ID_hero1_up	=    30 ;
    final static public short Action_ID_hero1_die	=    31 ;
    final static public short Action_ID_hero1_uixiaoguo	=    32 ;
    final static public short Action_ID_hero1_xuanren	=    33 ;

    /**
     * b_1 has one constant, 33, the same value as Action_ID_hero1_xuanren. The two can only be
     * told apart by which action set the caller is using.
     */
    static public final short Action_ID_b_1_chuchang	=    33 ;

    /**
     * The jinbi group has one value, 0.
     */
    final static public short Action_ID_jinbi_common	=    0 ;

    /**
     * In this group, waitK takes 2(K−1) and its _hurt twin takes one more. For example, wait3 = 4
     * and wait3_hurt = 5. die = 6 closes the group.
     */
    final static public short Action_ID_Q_L_2_gxd_sjl_car_wait1	=    0 ;
    final static public short Action_ID_Q_L_2_gxd_sjl_car_wait1_hurt	=    1 ;
    final static public short Action_ID_Q_L_2_gxd_sjl_car_wait2	=    2 ;
    final static public short Action_ID_Q_L_2_gxd_sjl_car_wait2_hurt	=    3 ;
    final static public short Action_ID_Q_L_2_gxd_sjl_car_wait3	=    4 ;
    final static public short Action_ID_Q_L_2_gxd_sjl_car_wait3_hurt	=    5 ;
    final static public short Action_ID_Q_L_2_gxd_sjl_car_die	=    6 ;


    /**
     * Spring covers 0 to 46 with no gaps and no repeats, in listing order.
     */
    final static public short Action_ID_Spring_stand	=    0 ;
    final static public short Action_ID_Spring_move	=    1 ;
    final static public short Action_ID_Spring_run	=    2 ;
    final static public short Action_ID_Spring_jump	=    3 ;
    final static public short Action_ID_Spring_run_jump	=    4 ;
    final static public short Action_ID_Spring_stand_attack1	=    5 ;
    final static public short Action_ID_Spring_stand_attack2	=    6 ;
    final static public short Action_ID_Spring_stand_attack3	=    7 ;
    final static public short Action_ID_Spring_stand_jump_attack	=    8 ;
    final static public short Action_ID_Spring_run_stand_attack	=    9 ;
    final static public short Action_ID_Spring_run_jump_attack	=    10 ;
    final static public short Action_ID_Spring_skill1	=    11 ;
    final static public short Action_ID_Spring_skill2	=    12 ;
    /**
     * The name is spelled skil13 and holds 13, between skill2 = 12 and skill4 = 14. Code must use
     * this exact spelling, since no Action_ID_Spring_skill3 is declared.
     */
    final static public short Action_ID_Spring_skil13	=    13 ;
    final static public short Action_ID_Spring_skill4	=    14 ;
    final static public short Action_ID_Spring_skill5	=    15 ;
    final static public short Action_ID_Spring_grasp_attack3	=    16 ;
    final static public short Action_ID_Spring_chuck	=    17 ;
    final static public short Action_ID_Spring_collect	=    18 ;
    final static public short Action_ID_Spring_win	=    19 ;
    final static public short Action_ID_Spring_rest	=    20 ;
    final static public short Action_ID_Spring_rise	=    21 ;
    final static public short Action_ID_Spring_stand_hurt1	=    22 ;
    final static public short Action_ID_Spring_stand_hurt2	=    23 ;
    final static public short Action_ID_Spring_stand_hurt3	=    24 ;
    final static public short Action_ID_Spring_ari_hurt1	=    25 ;
    final static public short Action_ID_Spring_ari_hurt2	=    26 ;
    final static public short Action_ID_Spring_grasped	=    27 ;
    final static public short Action_ID_Spring_grasped_hurt1	=    28 ;
    final static public short Action_ID_Spring_grasped_hurt2	=    29 ;
    final static public short Action_ID_Spring_fire_hurt1	=    30 ;
    final static public short Action_ID_Spring_die1	=    31 ;
    final static public short Action_ID_Spring_untiledState	=    32 ;
    final static public short Action_ID_Spring_fall_hurt	=    33 ;
    final static public short Action_ID_Spring_die2	=    34 ;
    final static public short Action_ID_Spring_fuhuo	=    35 ;
    final static public short Action_ID_Spring_attackall	=    36 ;
    final static public short Action_ID_Spring_trun	=    37 ;
    final static public short Action_ID_Spring_levelup	=    38 ;
    /**
     * This entry keeps its slot at 39, so rest2 and the entries after it keep the values 40 to 46.
     */
    final static public short Action_ID_Spring__buyong2_	=    39 ;
    final static public short Action_ID_Spring_rest2	=    40 ;
    final static public short Action_ID_Spring_ganga	=    41 ;

    final static public short Action_ID_Spring_shengqi	=    42 ;
    final static public short Action_ID_Spring_xingfen	=    43 ;

    final static public short Action_ID_Spring_chuansong	=    44 ;
    final static public short Action_ID_Spring_xiaoshi	=    45 ;
    final static public short Action_ID_Spring_copy_of_rest	=    46 ;

    /**
     * ZS takes 0 to 2, matching its suffixes 1 to 3 minus one.
     */
    final static public short Action_ID_ZS_anniu_1   	=   0 ;
    final static public short Action_ID_ZS_anniu_2   	=   1 ;
    final static public short Action_ID_ZS_anniu_3   	=   2 ;

    /**
     * xianjin_luoshi covers 0 to 7 with no gaps and no repeats.
     */
    final static public short Action_ID_xianjin_luoshi_sit   	=   0 ;
    final static public short Action_ID_xianjin_luoshi_changecolor  =    1 ;
    final static public short Action_ID_xianjin_luoshi_move   	=   2 ;
    final static public short Action_ID_xianjin_luoshi_attack   =    3 ;
    final static public short Action_ID_xianjin_luoshi_hurt1   	=   4 ;
    final static public short Action_ID_xianjin_luoshi_hurt2   	=   5 ;   
    final static public short Action_ID_xianjin_luoshi_run   	=   6 ;   
    final static public short Action_ID_xianjin_luoshi_recovery =   7 ;

    /**
     * enemy1 covers 0 to 19 with no gaps and no repeats.
     */
    final static public short Action_ID_enemy1_stand	=    0 ;
    final static public short Action_ID_enemy1_walk	=    1 ;
    final static public short Action_ID_enemy1_run	=    2 ;
    final static public short Action_ID_enemy1_attack1	=    3 ;
    final static public short Action_ID_enemy1_attack2	=    4 ;
    final static public short Action_ID_enemy1_attack3	=    5 ;
    /**
     * jump_attack = 7 is listed above run_attack = 6, the reverse of their values.
     */
    final static public short Action_ID_enemy1_jump_attack	=    7 ;
    final static public short Action_ID_enemy1_run_attack	=    6 ;
    final static public short Action_ID_enemy1_shoot_attack	=    8 ;
    final static public short Action_ID_enemy1_recovery	=    9 ;
    final static public short Action_ID_enemy1_stand_hurt =    10 ;
    final static public short Action_ID_enemy1_up_hurt	=    11 ;
    final static public short Action_ID_enemy1_air_hurt	=    12 ;
    final static public short Action_ID_enemy1_fall_hurt	=    13 ;
    final static public short Action_ID_enemy1_lie_hurt	=    14 ;

    /**
     * The group ends at 15 to 19; air_die = 18 and die = 19 are separate values, so a check
     * against one does not match the other.
     */
    final static public short Action_ID_enemy1_fall	=    15 ;
    final static public short Action_ID_enemy1_lie	=    16 ;
    final static public short Action_ID_enemy1_up	=    17 ;
    final static public short Action_ID_enemy1_air_die	=    18 ;
    final static public short Action_ID_enemy1_die	=    19 ;
}
