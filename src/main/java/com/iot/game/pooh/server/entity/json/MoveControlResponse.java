/*
 * Answers a movement request with a move type, an rpcSuccess flag and a periodsNum string, on top
 * of the inherited response fields. Either constructor sets the message type; the three-argument
 * one also fills the return code, session id and sequence number. encodeAsByteBuf writes the JSON
 * body after a header carrying its byte length, and null properties are skipped.
 */
package com.iot.game.pooh.server.entity.json;

import com.iot.game.pooh.server.entity.json.enums.MoveType;
import com.iot.game.pooh.server.entity.json.enums.ObjectMessageType;
import com.iot.game.pooh.server.entity.json.enums.ReturnCode;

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
public class MoveControlResponse extends AbstractResponse implements Serializable {

    private static final Logger logger = LoggerFactory.getLogger(MoveControlResponse.class);

    private MoveType moveType;
    /**
     * Boxed types, so when unset they are omitted from the output under the NON_NULL rule rather
     * than written.
     */
    private Boolean rpcSuccess;
    private String periodsNum;

    public MoveControlResponse() {
        objectMessageType = ObjectMessageType.MOVE_CONTROL_RESPONSE;
    }

    public MoveControlResponse(String sessionId, ReturnCode returnCode, Long seq) {
        super(returnCode);
        super.setSessionId(sessionId);
        super.setSeq(seq);
        objectMessageType = ObjectMessageType.MOVE_CONTROL_RESPONSE;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public void encodeAsByteBuf(ByteBuf out) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            String responseStr = mapper.writeValueAsString(this);
            encodeHeadAsByteBuf(out, responseStr.getBytes().length);
            out.writeBytes(responseStr.getBytes());
        } catch (Exception e) {
            logger.error("JSON转换异常: {}", e);
        }
    }

}
