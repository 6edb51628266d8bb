/*
 * Models the app's heartbeat request, which carries only the inherited session identifier and the
 * APP_PING_REQUEST type code. It serializes itself to a Netty buffer as a JSON body preceded by a
 * head that holds the body's byte length. All instances compare equal.
 */
package com.iot.game.pooh.server.entity.json.app;

import com.iot.game.pooh.server.entity.json.AbstractRequest;
import com.iot.game.pooh.server.entity.json.enums.ObjectMessageType;

import io.netty.buffer.ByteBuf;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * APP ping
 */
@JsonSerialize(include = Inclusion.NON_NULL)
public class AppPingRequest extends AbstractRequest implements Serializable {

    private static final Logger logger = LoggerFactory.getLogger(AppPingRequest.class);

    public AppPingRequest() {
        this.objectMessageType = ObjectMessageType.APP_PING_REQUEST;
    }
    
    /**
     * Unlike the response, no return code or sequence is set here.
     */
    public AppPingRequest(String sessionId) {
        this.objectMessageType = ObjectMessageType.APP_PING_REQUEST;
        this.setSessionId(sessionId);
    }
    
    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public void encodeAsByteBuf(ByteBuf destination) {
        ObjectMapper objectMapper = new ObjectMapper();
        String json;
        try {
            json = objectMapper.writeValueAsString(this);
            // The same byte array length is used for the head and the body, so the length prefix
            // matches what follows. On any exception nothing is written and the error is only
            // logged.
            this.encodeHeadAsByteBuf(destination, json.getBytes().length);
            destination.writeBytes(json.getBytes());
        } catch (Exception e) {
            logger.error("JSON转换异常: {}", e);
        }
    }

    @Override
    public boolean equals(final Object o) {
        // No field is compared, so any two pings are equal whatever their session; the constant
        // hash code of 1 keeps hashCode consistent with that.
        if (o == this) return true;
        if (!(o instanceof AppPingRequest)) return false;
        final AppPingRequest other = (AppPingRequest) o;
        if (!other.canEqual(this)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof AppPingRequest;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
