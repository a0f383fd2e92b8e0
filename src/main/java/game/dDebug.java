/*
 * Global debug switches for the game, held as static final constants so they are fixed at build
 * time and cannot be toggled while running. Each flag turns on a visual overlay or a cheat such as
 * invincibility or no enemy hits, and every one is off except releaseVision.
 */
package game;

public class dDebug {

    public static final boolean showDebugInfo = false;  // 显示调试信息
    public static final boolean showErrorInfo = false;  // 显示错误信息

    /**
     * The only flag set to true, marking this as a release build where debugging is disabled.
     */
    public static final boolean releaseVision = true; // 发布版本不调试

    public static final boolean isHeroNoCollision = false; // 英雄不能被敌人攻击到

    public static final boolean isHeroInvincibility = false; // 英雄无敌
    public static final boolean isShowBox = false;   // 敌人攻击alpha图
    public static final boolean drawMapGrid = false;   // 显示地图栅格
    public static final boolean drawScriptID = false;  // 显示剧本ID
    public static final boolean drawActorID = false;  // 显示角色ID
    public static final boolean drawBuildObjectValue = false; // 显示阻挡值
    public static final boolean drawBuildValue = false;    // 显示阻挡值
    public static final boolean drawDataValue = false;     // 显示data值
    public static final boolean drawCollisionBound = false;     // 显示碰撞边界
    public static final boolean drawAttackBound = false;      // 显示攻击边界

    public static final boolean drawEnemyBoxes = false;         // 显示敌人box
    public static final boolean drawActiveBox = false;          // 显示主玩家的box

    public static final boolean drawZ = false;              // 显示对象的z值
    public static final boolean drawMemoryInfo = false;     // 显示剩余内存
    /**
     * Enables a readout of each shell's draw ID together with its offset in the draw list.
     */
    public static final boolean drawDrawShellIDAndDrawListOffset = false;  // 显示绘制外壳ID和绘制列表偏移

    public static final boolean drawObjectFootPoint = false;        // 显示脚底锚点

    /**
     * 响应作用点行为
     */
    public static final boolean isRespondPointAction = false;

    // 断言（发布版本中不做任何事）
    public static void _assert(boolean booleanExpression, String message) {
    }

}
