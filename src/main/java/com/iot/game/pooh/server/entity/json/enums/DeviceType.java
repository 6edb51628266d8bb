/*
 * Numbers the client and gateway device kinds from 1 to 7.
 */
package com.iot.game.pooh.server.entity.json.enums;

/**
 * 设备类型
 */
public enum DeviceType {

    ANDROID(1),
    IOS(2),
    ANDROID_PAD(3),
    IOS_PAD(4),
    GATEWAY(5), // 网关
    ADMIN_H5(6), // 管理网页端
    H5(7); // APP网页端
    
    private int value;
    
    private DeviceType(int value) {
        this.value = value;
    }
    
    /**
     * Linear scan of the constants. Values outside 1 to 7, such as 0 or 8, return null, so callers
     * must check for null.
     */
    public static DeviceType getMessageType(int value) {
        for (DeviceType temp : DeviceType.values()) {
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
