/*
 * Lists the claw machine's non-fault states, each with a description string.
 */
package com.iot.game.pooh.server.entity.json.enums;

public enum PoohNormalStatus {

	FREE("机器空闲中"), // 机器空闲中
	
	NO_DATA_RETURN("机器无数据返回"); // 机器无数据返回
	
	private String value;

	PoohNormalStatus(String value) {
	    this.value = value;
	}
	
	public final String getValue() {
        return value;
    }
	
	/**
	 * Looks up by exact description; any other text, or null, returns null.
	 */
	public static PoohNormalStatus getTypeByValue(String value) {
		for (PoohNormalStatus temp : PoohNormalStatus.values()) {
			if (temp.getValue().equals(value)) {
				return temp;
			}
		}
		return null;
	}
}
