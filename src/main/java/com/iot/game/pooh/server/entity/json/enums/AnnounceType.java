/*
 * Names the two kinds of status notification, each carrying its own name as a string value.
 */
package com.iot.game.pooh.server.entity.json.enums;

/**
 * 通知类型
 */
public enum AnnounceType {

	GATEWAY_STATUS("GATEWAY_STATUS"), // 网关状态

	POOH_STATUS("POOH_STATUS"); // 娃娃机状态

	private String value;

	private AnnounceType(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}

	/**
	 * Case-sensitive exact match on the value; unknown or null input returns null.
	 */
	public static AnnounceType getTypeByValue(String value) {
		for (AnnounceType temp : values()) {
			if (temp.getValue().equals(value)) {
				return temp;
			}
		}
		return null;
	}
}
