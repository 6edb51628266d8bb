package com.alvinor.iot.fish.server.entity.json.enums.control;

/**
 * 空调模式
 * 
 */
public enum AirConditionerModelType {
	/** 制冷 */
	COOL ("COOL"),
	/** 制热 */
	HEAT ("HEAT"),
	/** 送风 */
	AERATION("AERATION");
	
	private String value;
	
	private AirConditionerModelType(String value) {
		this.value = value;
	}
	
	public final String getValue() {
		return value;
	}
	
	/**
	 * Matches on the value string, which is the mode's name: "COOL" returns COOL.
	 */
	public static AirConditionerModelType getTypeByValue(String value) {
		for (AirConditionerModelType type : AirConditionerModelType.values()) {
			if (type.getValue().equals(value)) {
				return type;
			}
		}
		return null;
	}
}
