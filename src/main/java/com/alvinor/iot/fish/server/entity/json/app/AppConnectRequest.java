/*
 * Holds what an app client sends to connect: user ID and name, device ID and type, and LAN IP. It
 * serializes these as JSON into a Netty buffer. Because of the NON_NULL inclusion rule, fields
 * left null are dropped, so a request with only userId and deviceId set produces only those two
 * keys from this class. encodeAsByteBuf writes the head with the JSON byte length first, then the
 * JSON bytes.
 */
package com.alvinor.iot.fish.server.entity.json.app;

import com.alvinor.iot.fish.server.entity.json.BaseRequest;
import com.alvinor.iot.fish.server.entity.json.enums.DeviceType;
import com.alvinor.iot.fish.server.entity.json.enums.ObjectMessageType;

import io.netty.buffer.ByteBuf;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Application端连接请求参数
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
@EqualsAndHashCode(callSuper=false)
public class AppConnectRequest extends BaseRequest implements Serializable {
	
	/**
	 * Static, so both the reflective toString and the Lombok equality ignore it. Equality compares
	 * only the five instance fields below and ignores inherited ones such as the session ID.
	 */
	private static final Logger logger = LoggerFactory.getLogger(AppConnectRequest.class);
	
	// 用户ID
	private String userId;
	
	// 用户名称（昵称、手机号码等）
	private String userName;
	
	// 设备号
	private String deviceId;
	
	// 设备类型
	private DeviceType deviceType;
        
        // 局域网IP
        private String lanIp;
    
    /**
     * Tags the request with the app connect type. The payload fields stay null until their setters
     * run, and null fields are left out of the JSON.
     */
    public AppConnectRequest() {
        this.objectMessageType = ObjectMessageType.APP_CONNECT_REQUEST;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    @Override
    public void encodeAsByteBuf(ByteBuf body) {
        ObjectMapper jacksonMapper = new ObjectMapper();
        try {
            // The head gets the byte count, not the character count, and it is written before the
            // body. For example, with a UTF-8 default, the JSON {"userName":"鱼"} is 17 characters
            // but 19 bytes, and 19 is what goes into the head.
            String json = jacksonMapper.writeValueAsString(this);
            encodeHeadAsByteBuf(body, json.getBytes().length);
            body.writeBytes(json.getBytes());
        } catch (Exception e) {
            // Any serialization error ends here: it is logged, the caller sees nothing thrown, and
            // the buffer may stay empty.
            logger.error("JSON转换异常: {}", e);
        }
    }

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public DeviceType getDeviceType() {
		return deviceType;
	}

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

        public String getLanIp() {
            return lanIp;
        }

        public void setLanIp(String lanIp) {
            this.lanIp = lanIp;
        }
	
}
