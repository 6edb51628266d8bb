/*
 * Tags a message's source as the app (1) or a gateway (2).
 */
package com.iot.game.pooh.server.entity.json.enums;

/**
 * 来源类型
 */
public enum FromType {

    APP(1),
    GATEWAY(2); // 网关
    
    private int value;
    
    private FromType(int value) {
        this.value = value;
    }
    
    /**
     * Returns null for any value other than 1 or 2.
     */
    public static FromType getMessageType(int value) {
        for (FromType temp : FromType.values()) {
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
