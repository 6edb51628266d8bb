package com.alvinor.iot.fish.server.entity.json.enums.control;

/**
 * 空调模式
 * 
 */
public enum AirConditionerModelType {
	/** 制冷 */
	COOL ("POWER"),
	/** 制热 */
	HEAT ("TEMPERATURE"),
	/** 送风 */
	AERATION("MODEL");
	
	private String value;
	
	private AirConditionerModelType(String value) {
		this.value = value;
	}
	
	public final String getValue() {
		return value;
	}
	
	/**
	 * Matches on the value string, not the constant name: "COOL" returns null, while "POWER"
	 * returns COOL.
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
