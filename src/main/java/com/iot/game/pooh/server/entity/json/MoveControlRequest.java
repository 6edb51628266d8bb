/*
 * Asks for a movement of the given moveType and encodes itself as a JSON body, preceded by a
 * header that holds the body's byte length.
 */
package com.iot.game.pooh.server.entity.json;

import com.iot.game.pooh.server.entity.json.enums.MoveType;
import com.iot.game.pooh.server.entity.json.enums.ObjectMessageType;

import io.netty.buffer.ByteBuf;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class MoveControlRequest extends AbstractRequest implements Serializable {

    private static final Logger logger = LoggerFactory.getLogger(MoveControlRequest.class);

    private MoveType moveType;

    public MoveControlRequest(){
        super();
        objectMessageType = ObjectMessageType.MOVE_CONTROL_REQUEST;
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
            // Length and body both come from getBytes() with the default charset, so the count in
            // the header matches what follows.
            encodeHeadAsByteBuf(out, requestStr.getBytes().length);
            out.writeBytes(requestStr.getBytes());
        } catch (Exception e) {
            logger.error("JSON转换异常: {}", e);
        }
    }

}
