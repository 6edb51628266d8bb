/*
 * Codes the claw machine's commands: four moves, catch, stop and return to start, numbered 1 to 7.
 */
package com.iot.game.pooh.server.entity.json.enums;

/**
 * 移动方向类型
 */
public enum MoveType {

    FRONT(0x1), // 前进
    BACK(0x2), // 后退
    LEFT(0x3), // 左移
    RIGHT(0x4), // 右移
    CATCH(0x5), // 抓取
    STOP(0x6), // 停止
    START(0x7); // 初始位置
    
    private int value;
    
    private MoveType(int value) {
        this.value = value;
    }
    
    /**
     * Linear lookup by code. For example, 5 gives CATCH, while 0 or 8 give null.
     */
    public static MoveType getMessageType(int value) {
        for (MoveType temp : MoveType.values()) {
            if (temp.value == value) {
                return temp;
            }
        }
        return null;
    }
    
    /**
     * 获取值
     * @return
     */
    public final int getValue() {
        return value;
    }
    
}
