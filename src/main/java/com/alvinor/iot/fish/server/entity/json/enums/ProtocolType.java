/*
 * Client protocol kinds, each keyed by a string equal to its own name.
 */
package com.alvinor.iot.fish.server.entity.json.enums;

public enum ProtocolType {
	
	/** APP */
	APP ("APP"),
	/** 第一版网关 */
	W1 ("W1"),
	/** 第二版网关 */
	W2 (	"W2"),
	/** 网关 */
	GATEWAY ("GATEWAY");
	
	private String value;
	
	private ProtocolType(String value) {
		this.value = value;
	}
	
	public final String getValue() {
		return value;
	}
	
	public static ProtocolType getTypeByValue(String value) {
		// Exact, case-sensitive match. "app" or null returns null, since equals(null) is false.
		for (ProtocolType type : ProtocolType.values()) {
			if (type.getValue().equals(value)) {
				return type;
			}
		}
		return null;
	}
}
