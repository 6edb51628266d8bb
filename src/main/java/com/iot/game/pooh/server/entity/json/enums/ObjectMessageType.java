/*
 * Assigns each message object its 16-bit type code. Requests use 0xa0xx, and the matching
 * responses use 0xf0xx with the same low byte, so 0xa008 (app leaves room) pairs with 0xf008.
 * Announcements sent by the gateway use 0xb0xx.
 */
package com.iot.game.pooh.server.entity.json.enums;

/**
 * 消息类型
 *
 */
public enum ObjectMessageType {

	APP_PING_REQUEST(0xa001), // APP心跳请求

	APP_PING_RESPONSE(0xf001), // APP心跳响应

	APP_CONNECT_REQUEST(0xa002), // APP连接请求

	APP_CONNECT_RESPONSE(0xf002), // APP连接响应

	GATEWAY_PING_REQUEST(0xa003), // 网关心跳请求

	GATEWAY_PING_RESPONSE(0xf003), // 网关心跳响应

	GATEWAY_CONNECT_REQUEST(0xa004), // 网关连接请求

	GATEWAY_CONNECT_RESPONSE(0xf004), // 网关连接响应

	MOVE_CONTROL_REQUEST(0xa005), // 娃娃机移动请求

	MOVE_CONTROL_RESPONSE(0xf005), // 娃娃机移动响应

	GET_STATUS_REQUEST(0xa006), // 获取状态请求

	GET_STATUS_RESPONSE(0xf006), // 获取状态响应

	APP_IN_ROOM_REQUEST(0xa007), // APP进入房间请求

	APP_IN_ROOM_RESPONSE(0xf007), // APP进入房间响应

	APP_OUT_ROOM_REQUEST(0xa008), // APP退出房间请求

	APP_OUT_ROOM_RESPONSE(0xf008), // APP退出房间响应

	POOH_CONFIG_REQUEST(0xa009), // 娃娃机配置请求
	
	POOH_CONFIG_RESPONSE(0xf009), // 娃娃机配置响应

	GATEWAY_STATUS_ANNOUNCE_MESSAGE(0xb001), // 网关下发的网关状态通知消息

	GATEWAY_POOH_STATUS_ANNOUNCE_MESSAGE(0xb002), // 网关下发娃娃机状态通知消息

	LOTTERY_DRAW_ANNOUNCE_MESSAGE(0xb003); // 中奖消息

	private int value;

	private ObjectMessageType(int value) {
		this.value = value;
	}

	/**
	 * 对象类型
	 */
	public final int getValue() {
		return value;
	}

	/**
	 * Linear scan over all 21 constants; a code with no constant, such as 0xa00a, returns null
	 * rather than throwing.
	 */
	public static ObjectMessageType getObjectMessageType(int objectMessageTypeValue) {
		for (ObjectMessageType objectMessageType : ObjectMessageType.values()) {
			if (objectMessageType.getValue() == objectMessageTypeValue) {
				return objectMessageType;
			}
		}
		return null;
	}
}
