/*
 * Numbers the four JSON message categories (request, response, announce and message) as 1 to 4.
 */
package com.iot.game.pooh.server.entity.json.enums;

/**
 * Json 请求、应答、 消息类型
 */
public enum JsonMessageType {

    REQUEST(0x1),
    RESPONSE(0x2),
    ANNOUNCE(0x3),
    MESSAGE(0x4);
    
    private int value;
    
    private JsonMessageType(int value) {
        this.value = value;
    }
    
    /**
     * Maps a numeric category back to its constant; anything outside 1 to 4 yields null.
     */
    public static JsonMessageType getMessageType(int value) {
        for (JsonMessageType temp : JsonMessageType.values()) {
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
