package game;

public interface dGame {

    //[[ ---------------- 图形
    int MAX_NUM_BULLET = 0x28; // 子弹最多个数
    //~]]

    //[[ ---------------- 逻辑
    int GAME_START_LEVEL = 0; // 游戏启动地图
    /**
     * This is a byte, so the number turned into drops per batch cannot exceed 127.
     */
    byte BULLET_NUM_IN_SKY = 0x2d; // 空中一次性将多少子弹变为掉落物
    boolean MAP_USE_BUFFER = true; // 扫描地图元素数组中的元素时，是否采用缓冲策略（true:只有节点索引发生变化才进行扫描；false:每次上屏都进行扫描）

    //-------- 以下常量不建议修改值
    byte MAP_PHY_CANT_MOVE_ON = 1; // 地图物理模块-不能walk上去
    byte MAP_PHY_CANT_JUMP_ON = 2; // 地图物理模块-不能跳上去
    byte MAP_PHY_WATER = 3; // 地图物理模块-水
    byte MAP_MAX_NUM_ACTOR_IN_CELL = 5; // 地图格子中角色个数最大值（不包括子弹和爆炸物的个数）
    /**
     * 255 does not fit a signed byte, hence short; the build layer marks empty with -1 instead.
     */
    short MAP_LAYER_GROUND_NONE_DATA = 255; // 地表层数据值（没有数据）
    byte MAP_LAYER_BUILD_NONE_DATA = -1; // 逻辑层数据值（没有数据）
    byte MAP_LAYER_DATA_NONE_DATA = 0; // 逻辑层数据值（没有数据）
    //~]]

    
    //[[ ----------------- 主机
    boolean FACE_SHOW_ALWAYS = true; // 头像是否总是显示
    //~]]
}
