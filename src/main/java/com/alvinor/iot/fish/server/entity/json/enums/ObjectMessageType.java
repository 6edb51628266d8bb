/*
 * Numeric codes for every object message. Requests and announcements use 0xA0nn, and a response
 * uses 0xF0nn with the same low byte as its request. getObjectMessageType maps a received code
 * back to its constant.
 */
package com.alvinor.iot.fish.server.entity.json.enums;

/**
 * 消息类型
 */
public enum ObjectMessageType {
    /** APP 连接*/
	APP_CONNECT_REQUEST (0xA001),
	/**
	 * Example of the pairing: 0xA001 and 0xF001 share the low byte 01.
	 */
	APP_CONNECT_RESPONSE (0xF001),
	/** APP pingpong*/
	APP_PING_REQUEST (0xA002),
	APP_PING_RESPONSE (0xF002),
	/** APP 登入 */
	APP_INMARKET_REQUEST (0xA003),
	APP_INMARKET_RESPONSE (0xF003),
	/** APP 登出 */
	APP_OUTMARKET_REQUEST (0xA004),
	/**
	 * 0XF004 equals 0xF004, since the case of the hex prefix does not matter.
	 */
	APP_OUTMARKET_RESPONSE (0XF004),
	/** switch 控制 */
	SWITCH_CONTROL_REQUEST (0xA011),
	SWITCH_CONTROL_RESPONSE (0XF011),
	/** text 控制 */
	TEXT_CONTROL_REQUEST (0xA012),
	TEXT_CONTROL_RESPONSE (0XF012),
	/** AirConditioner 控制 */
	AIR_CONDITIONER_CONTROL_REQUEST (0xA013),
	AIR_CONDITIONER_CONTROL_RESPONSE (0XF013),
	/** 状态查询 */
	GET_STATUS_REQUEST (0xA014),
	GET_STATUS_RESPONSE (0XF014),
	/** 状态通告 */
	DEVICE_ANNOUNCE(0xA015),
	
	
	/** 网关 连接*/
	GATEWAY_CONNECT_REQUEST (0xA021),
	GATEWAY_CONNECT_RESPONSE (0xF021),
	/** 网关 pingpong*/
	GATEWAY_PING_REQUEST (0xA022),
	GATEWAY_PING_RESPONSE (0xF022),
	/** 网关状态注册通告*/
   GATEWAY_STATUS_ANNOUNCE(0xA023),
   /** 传感器状态注册通告*/
   GATEWAY_SENSOR_STATUS_ANNOUNCE(0xA024),
   /** 更新网络配置文件 */
	GATEWAY_UPDATE_REQUEST (0xA025),
	GATEWAY_UPDATE_RESPONSE (0xF025);

    private int value = 0;

    private ObjectMessageType(int value) {
        this.value = value;
    }

    public final int getValue() 
    {
        return value;
    }

    public static ObjectMessageType getObjectMessageType(int value) {
    	// Scans every constant. Unknown codes return null, for example 0xF015, because
    	// DEVICE_ANNOUNCE has no response.
    	for (ObjectMessageType messageType : ObjectMessageType.values()) {
			if (messageType.getValue() == value) {
				return messageType;
			}
		}
		return null;
	}
}
