/*
 * Models the server's reply to an app heartbeat: the inherited return code, session and sequence,
 * tagged with the APP_PING_RESPONSE code. It is written to a Netty buffer as a head holding the
 * JSON byte length, followed by the JSON itself. Equality ignores all fields.
 */
package com.iot.game.pooh.server.entity.json.app;

import com.iot.game.pooh.server.entity.json.AbstractResponse;
import com.iot.game.pooh.server.entity.json.enums.ObjectMessageType;
import com.iot.game.pooh.server.entity.json.enums.ReturnCode;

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
public class AppPingResponse extends AbstractResponse implements Serializable {

    private static final Logger logger = LoggerFactory.getLogger(AppPingResponse.class);

    public AppPingResponse() {
        this.objectMessageType = ObjectMessageType.APP_PING_RESPONSE;
    }

    /**
     * The return code goes through the superclass constructor, then session and sequence are set,
     * and finally the type code 0xf001.
     */
    public AppPingResponse(String sessionId, ReturnCode returnCode, Long seq) {
        super(returnCode);
        super.setSessionId(sessionId);
        super.setSeq(seq);
        this.objectMessageType = ObjectMessageType.APP_PING_RESPONSE;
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
            // The head is written before the body and sized by the body's byte count, so the two
            // must use the same encoding of json.
            this.encodeHeadAsByteBuf(destination, json.getBytes().length);
            destination.writeBytes(json.getBytes());
        } catch (Exception e) {
            // A serialization failure leaves destination untouched and is only logged; no
            // exception reaches the caller.
            logger.error("JSON转换异常: {}", e);
        }
    }

    @Override
    public boolean equals(final Object o) {
        // Any two responses are equal even with different return codes or sequences; hashCode
        // returns the constant 1 to stay consistent with that.
        if (o == this) return true;
        if (!(o instanceof AppPingResponse)) return false;
        final AppPingResponse other = (AppPingResponse) o;
        if (!other.canEqual(this)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof AppPingResponse;
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
