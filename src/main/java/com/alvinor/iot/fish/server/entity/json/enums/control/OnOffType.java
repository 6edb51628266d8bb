/*
 * On/off states with string values. TRUE and FALSE are separate constants alongside ON and OFF.
 */
package com.alvinor.iot.fish.server.entity.json.enums.control;

/**
 * 是否打开关闭 
 * 
 */
public enum OnOffType {
	/** 打开 */
	ON ("ON"),
	/** 关闭 */
	OFF ("OFF"),
	TRUE ("TRUE"),
	FALSE ("FALSE");
	
	private String value;
	
	private OnOffType(String value) {
		this.value = value;
	}
	
	public final String getValue() {
		return value;
	}
	
	public static OnOffType getTypeByValue(String value) {
		// Each string maps only to its own constant, so "TRUE" yields TRUE, not ON. Anything else
		// returns null.
		for (OnOffType type : OnOffType.values()) {
			if (type.getValue().equals(value)) {
				return type;
			}
		}
		return null;
	}
	
}
