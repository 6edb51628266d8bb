/*
 * Marks a JSON message as a request, a response or an announcement, keyed by the ints 1 to 3.
 */
package com.alvinor.iot.fish.server.entity.json.enums;

public enum JsonMessageType {
    /** 请求 */
    REQUEST(1),
    /** 响应 */
	RESPONSE (2),
	/** 通告 */
	ANNOUNCE(3);

    private int value = 0;

    private JsonMessageType(int value) {
        this.value = value;
    }

    public static JsonMessageType getMessageType(int value)
	{
		// Linear scan; an unknown code such as 0 returns null rather than throwing.
		for (JsonMessageType type : JsonMessageType.values())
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
