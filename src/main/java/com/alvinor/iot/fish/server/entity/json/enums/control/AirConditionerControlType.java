/*
 * Which air-conditioner setting a control targets. Each value string equals its constant's name.
 */
package com.alvinor.iot.fish.server.entity.json.enums.control;

/**
 * 空调控制方式
 * 
 */
public enum AirConditionerControlType {
	/** 电源 */
	POWER ("POWER"),
	/** 温度 */
	TEMPERATURE ("TEMPERATURE"),
	/** MODEL */
	MODEL("MODEL"),
	/** EXTEND */
	EXTEND("EXTEND");
	
	private String value;
	
	private AirConditionerControlType(String value) {
		this.value = value;
	}
	
	public final String getValue() {
		return value;
	}
	
	public static AirConditionerControlType getTypeByValue(String value) {
		// Exact, case-sensitive match, so "POWER" returns POWER, while "power" or null returns
		// null.
		for (AirConditionerControlType type : AirConditionerControlType.values()) {
			if (type.getValue().equals(value)) {
				return type;
			}
		}
		return null;
	}
}
