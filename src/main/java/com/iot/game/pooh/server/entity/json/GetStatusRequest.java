/*
 * Carries a status query for one statusType and writes itself to a Netty buffer as JSON. The
 * constructor sets the inherited message type. encodeAsByteBuf then serializes the object and
 * writes a header holding the body's byte length, followed by the body.
 */
package com.iot.game.pooh.server.entity.json;

import com.iot.game.pooh.server.entity.json.enums.ObjectMessageType;
import com.iot.game.pooh.server.entity.json.enums.StatusType;

import io.netty.buffer.ByteBuf;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Used to request a status query
 **/
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class GetStatusRequest extends AbstractRequest implements Serializable {

    private static final Logger logger = LoggerFactory.getLogger(GetStatusRequest.class);

    private StatusType statusType;

    public GetStatusRequest(){
        super();
        // The field is inherited, so each message class sets its own type value here.
        objectMessageType = ObjectMessageType.GET_STATUS_REQUEST;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public void encodeAsByteBuf(ByteBuf out) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            String requestStr = mapper.writeValueAsString(this);
            // Length and body both come from getBytes() with the platform default charset, so the
            // header count matches the bytes that follow.
            encodeHeadAsByteBuf(out, requestStr.getBytes().length);
            out.writeBytes(requestStr.getBytes());
        } catch (Exception e) {
            logger.error("JSON转换异常: {}", e);
        }
    }

}
