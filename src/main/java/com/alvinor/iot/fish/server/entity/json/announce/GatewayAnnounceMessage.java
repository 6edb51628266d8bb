/*
 * Represents a gateway status announcement carrying a connection status, the saber IP and a local
 * session ID, and writes itself into a Netty buffer as JSON. The constructor fixes the message
 * type tag, Jackson builds the JSON text from the object, and encodeAsByteBuf hands the byte
 * length of that text to the inherited head encoder before appending the same bytes. Equality, via
 * Lombok with callSuper false, compares only the three fields declared here.
 */
package com.alvinor.iot.fish.server.entity.json.announce;

import com.alvinor.iot.fish.server.entity.json.enums.ConnectStatus;
import com.alvinor.iot.fish.server.entity.json.enums.ObjectMessageType;

import io.netty.buffer.ByteBuf;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 网关状态通告
 */
@EqualsAndHashCode(callSuper=false)
public class GatewayAnnounceMessage extends BaseAnnounceMessage implements Serializable {
	private static final long serialVersionUID = -5502428653583890237L;
	
	private static final Logger logger = LoggerFactory.getLogger(GatewayAnnounceMessage.class);
    
    // 连接状态
    private ConnectStatus connectStatus;
    
    // saber ip
    private String saberIp;
    
    // 终端连接本地会话ID
    private String localSessionId;
	
	/**
	 * Sets the type tag to the gateway announce value, so every instance is tagged as soon as it
	 * exists, before any setter runs.
	 */
	public GatewayAnnounceMessage() {
        this.objectMessageType = ObjectMessageType.GATEWAY_STATUS_ANNOUNCE;
    }
	
	@Override
    public String toString() {
        // Reflection walks this class and its superclasses but skips static fields, so the logger
        // and serialVersionUID never show up in the output.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
    
	@Override
	public void encodeAsByteBuf(ByteBuf body) {
		ObjectMapper jacksonMapper = new ObjectMapper();
        try {
            // The JSON is built before anything touches the buffer, so a failure here leaves the
            // buffer unwritten. The length passed on is in bytes of the default charset, not
            // characters: under UTF-8 a two-character Chinese value adds 6 bytes but only 2 to
            // String.length().
            String json = jacksonMapper.writeValueAsString(this);
            encodeHeadAsByteBuf(body, json.getBytes().length);
            body.writeBytes(json.getBytes());
        } catch (Exception e) {
            // The failure is logged and swallowed, and the caller gets no exception.
            logger.error("JSON转换异常: {}", e);
        }
	}
	
	public ConnectStatus getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(ConnectStatus connectStatus) {
        this.connectStatus = connectStatus;
    }

	public String getSaberIp() {
		return saberIp;
	}

	public void setSaberIp(String saberIp) {
		this.saberIp = saberIp;
	}

	public String getLocalSessionId() {
		return localSessionId;
	}

	public void setLocalSessionId(String localSessionId) {
		this.localSessionId = localSessionId;
	}
}
