/*
 * Client device kinds with their numeric codes, plus a lookup from a code back to its constant.
 */
package com.alvinor.iot.fish.server.entity.json.enums;

/** 设备类型 */
public enum DeviceType {
    /** 安卓手机 */
    ANDROID (1),
    /** Ios手机 */
    IOS(2),
    /** 安卓pad */
	ANDROID_PAD (3),
	/** IOSpad */
	IOS_PAD(4),
    /** 网关 */
    GATEWAY(5),
    /** 浏览器 */
	H5(7),
	/** app */
	APP(8);

    private int value = 0;

    private DeviceType(int value) 
    {
        this.value = value;
    }

    public static DeviceType getMessageType(int value)
	{
		// Scans every constant. No constant uses 6, so 6, like any other unlisted code, returns
		// null.
		for (DeviceType type : DeviceType.values())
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
