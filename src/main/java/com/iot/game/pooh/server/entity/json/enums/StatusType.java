/*
 * Defines the kinds of status that can be queried; ROOM is the only one.
 */
package com.iot.game.pooh.server.entity.json.enums;

/**
 * 状态类型
 *
 */
public enum StatusType {

    ROOM,
    ;
    
    /**
     * Every constant gets this same initializer, so getMessageType(1) returns the first constant,
     * ROOM, and any other value returns null.
     */
    private int value = 0x1;
    
    public static StatusType getMessageType(int value) {
        for (StatusType temp : StatusType.values()) {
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
