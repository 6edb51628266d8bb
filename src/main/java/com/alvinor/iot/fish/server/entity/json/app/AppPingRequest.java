/*
 * An app heartbeat request with no payload of its own, tagged with the ping type. It can be
 * created with or without a session ID and is written to a Netty buffer as a length-prefixed JSON
 * body. With no fields declared here, Lombok equality makes any two pings equal, whatever their
 * session.
 */
package com.alvinor.iot.fish.server.entity.json.app;

import com.alvinor.iot.fish.server.entity.json.BaseRequest;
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
 * Application端Ping
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
@EqualsAndHashCode(callSuper=false)
public class AppPingRequest extends BaseRequest implements Serializable {
    
    private static final Logger logger = LoggerFactory.getLogger(AppPingRequest.class);
    
    /**
     * Tag only. The session is left for a setter.
     */
    public AppPingRequest() {
        this.objectMessageType = ObjectMessageType.APP_PING_REQUEST;
    }
    
    /**
     * Sets the ping tag, then stores the session ID through the inherited setter. The two steps
     * are independent, so their order doesn't matter.
     */
    public AppPingRequest(String sessionId) {
        this.objectMessageType = ObjectMessageType.APP_PING_REQUEST;
        setSessionId(sessionId);
    }
    
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    @Override
    public void encodeAsByteBuf(ByteBuf body) {
        ObjectMapper jacksonMapper = new ObjectMapper();
        try {
            // The body is fully serialized before the head is written. Its byte length, not its
            // character count, goes into the head.
            String json = jacksonMapper.writeValueAsString(this);
            encodeHeadAsByteBuf(body, json.getBytes().length);
            body.writeBytes(json.getBytes());
        } catch (Exception e) {
            // The exception is logged and swallowed, so a ping that failed to encode returns
            // normally.
            logger.error("JSON转换异常: {}", e);
        }
    }
}
