/*
 * Codes the results that a response can report.
 */
package com.iot.game.pooh.server.entity.json.enums;

/**
 * 返回码类型
 *
 */
public enum ReturnCode {
	
	SUCCESS(0x0), // 成功
	
	SUCCESS_GATEWAY_INVALID(0x4000), // 成功, 网关不存在
	
	/**
	 * Hex codes with the top bit set, like 0xd1014003, are negative Java int values, so
	 * getReturnCode must be given the signed int read from the wire.
	 */
	SESSION_INVALID(0xd1014003), // SESSION非法
	
	FAILURE(0xd1024000), // 失败 
	
	GATEWAY_NOT_EXIST(0xd1014004), // 网关不存在

	GATEWAY_IN_USING(0xd1014005); // 网关使用中

	private int value;

	private ReturnCode(int value) {
		this.value = value;
	}

	public static ReturnCode getReturnCode(int value) {
		for (ReturnCode returnCode : ReturnCode.values()) {
			if (returnCode.getValue() == value) {
				return returnCode;
			}
		}
		return null;
	}

	/**
	 * 获取类型值
	 * 
	 * @return
	 */
	public final int getValue() {
		return value;
	}
}
