/*
 * Lists the claw machine fault codes F1 to F9, each holding a human-readable description.
 */
package com.iot.game.pooh.server.entity.json.enums;

public enum PoohAbnormalStatus {

	F1("爪子上升超时"), // 爪子上升超时
	
	F2("天车回原位超时"), // 天车回原位超时
	
	F3("前后电机电流异常"), // 前后电机电流异常
	
	F4("左右电机电流异常"), // 左右电机电流异常
	
	F5("上下电机电流异常"), // 上下电机电流异常
	
	F6("爪子线圈电流异常"), // 爪子线圈电流异常
	
	F7("光眼异常"), // 光眼异常
	
	F8("NULL备用"), // NULL
	
	F9("参数不合法"); // 参数不合法

	private String value;

	private PoohAbnormalStatus(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}

	/**
	 * Matches on the description text, not the constant name, so "F3" returns null; use valueOf
	 * for names. Unknown text also returns null.
	 */
	public static PoohAbnormalStatus getTypeByValue(String value) {
		for (PoohAbnormalStatus temp : PoohAbnormalStatus.values()) {
			if (temp.getValue().equals(value)) {
				return temp;
			}
		}
		return null;
	}
}
