/*
 * Codes the sign-up method: phone number (1) or WEI_XIN (2).
 */
package com.iot.game.pooh.server.entity.json.enums;

/**
 * 注册类型
 *
 */
public enum LoginType {

    PHONE(0x1), // 手机号
    WEI_XIN(0x2); // 微信
    
    private int value;
    
    private LoginType(int value) {
        this.value = value;
    }
    
    /**
     * Scans both constants; any other value, including 0, returns null.
     */
    public static LoginType getMessageType(int value) {
        for (LoginType temp : LoginType.values()) {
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
