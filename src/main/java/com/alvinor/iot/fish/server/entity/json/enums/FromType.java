/*
 * Origin of a request, coded 1 to 3, as held in the from field of TextControlRequest.
 */
package com.alvinor.iot.fish.server.entity.json.enums;

/** 请求来源 */
public enum FromType {
	/** app */
	APP (1),
	/** 云 */
	CLOUD(2),
	/** 网关 */
	GATEWAY (3);

    private int value = 0;

    private FromType(int value) 
    {
        this.value = value;
    }

    public static FromType getMessageType(int value)
	{
		// Codes outside 1 to 3 give null.
		for (FromType type : FromType.values())
		{
			if (type.value == value)
			{
				return type;
			}
		}
		return null;
	}

	public final int getValue() 
	{
		return value;
	}
}
