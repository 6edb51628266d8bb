/*
 * Result codes, each carrying a Chinese message, with a lookup from the message text back to its
 * code.
 */
package com.alvinor.iot.fish.server.entity.json.enums;

/**
 * 返回码
 *
 */
public enum ReturnCode {
	/** 成功 */
	SUCCESS("成功"),
	/**
	 * Login succeeded, but the gateway does not exist.
	 */
	SUCCESS_GATEWAY_INVALID("登录成功但网关不存在"),
	/** 无效的会话 */
	SESSION_INVALID ("无效的会话"),
	/** 请求失败 */
	FAILURE ("请求失败"),
	/** 网关不存在 */
	GATEWAY_NOT_EXIST ("网关不存在"),
	/** seq不能为空*/
	SEQ_NOT_NULL ("seq不能为空"),
	/** sessionId不能为空*/
	SESSIONID_NOT_NULL ("sessionId不能为空"),
	/** userId不能为空*/
	USERID_NOT_NULL ("userId不能为空"),
	/** userName不能为空*/
	USERNAME_NOT_NULL ("userName不能为空"),
	/** deviceId不能为空*/
	DEVICEID_NOT_NULL ("deviceId不能为空"),
	/** deviceType不能为空*/
	DEVICETYPE_NOT_NULL ("deviceType不能为空"),
	/** lanIp不能为空*/
	LANIP_NOT_NULL ("lanIp不能为空"),
	/** marketId不能为空*/
	MARKETID_NOT_NULL ("marketId不能为空"),
	/** marketName不能为空*/
	MARKETNAME_NOT_NULL ("marketName不能为空"),
	/** addr不能为空*/
	ADDR_NOT_NULL ("addr不能为空"),
	/** desc不能为空*/
	DESC_NOT_NULL ("desc不能为空"),
	/** gatewayMacAddr不能为空*/
	GATEWAYMACADDR_NOT_NULL ("gatewayMacAddr不能为空"),
	/** gatewayId不能为空*/
	GATEWAYID_NOT_NULL ("gatewayId不能为空"),
	/** gatewayName不能为空*/
	GATEWAYNAME_NOT_NULL ("gatewayName不能为空"),
	/** gatewayInfo不能为空*/
	GATEWAYINFO_NOT_NULL ("gatewayInfo不能为空"),
	/** 会话恢复 */
	SESSION_RECOVERY("会话恢复"),
	/**
	 * Session created.
	 */
	SESSION_CREATE("创建会话");
	
	
	private String value;
	
	private ReturnCode(String value) {
		this.value = value;
	}
	
	public final String getValue() {
		return value;
	}
	
	public static ReturnCode getTypeByValue(String value) {
		// Matches on the full message text, not the constant name, so "成功" returns SUCCESS while
		// "SUCCESS" returns null. All messages differ, so at most one constant matches.
		for (ReturnCode type : ReturnCode.values()) {
			if (type.getValue().equals(value)) {
				return type;
			}
		}
		return null;
	}
}
