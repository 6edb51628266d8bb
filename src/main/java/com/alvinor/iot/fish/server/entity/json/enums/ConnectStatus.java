/*
 * Two connection states keyed by an int, with a reverse lookup from that int.
 */
package com.alvinor.iot.fish.server.entity.json.enums;

public enum ConnectStatus {
    /** 断开 */
    DISCONNECT(0),
    /** 已连接*/
    CONNECTED(1);

    private int value = 0;

    private ConnectStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
    
    /**
     * 判断连接状态
     * @param value
     * @return
     */
    public static ConnectStatus getTypeByValue(int value) {
		// Linear scan; any value other than 0 or 1 returns null.
		for (ConnectStatus type : ConnectStatus.values()) {
			if (type.getValue() == value) {
				return type;
			}
		}
		return null;
	}
}
