/*
 * Answers a status query with a status type, a status text, a room id and a free flag, on top of
 * the inherited return code, session id and sequence number. The three-argument constructor fills
 * those inherited values and the message type. encodeAsByteBuf turns the object into JSON and
 * writes a length header and then the body.
 */
package com.iot.game.pooh.server.entity.json;

import com.iot.game.pooh.server.entity.json.enums.ObjectMessageType;
import com.iot.game.pooh.server.entity.json.enums.ReturnCode;
import com.iot.game.pooh.server.entity.json.enums.StatusType;

import io.netty.buffer.ByteBuf;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Used to respond to status query
 **/
@NoArgsConstructor
@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
public class GetStatusResponse extends AbstractResponse implements Serializable {

    private static final Logger logger = LoggerFactory.getLogger(GetStatusResponse.class);

    private StatusType statusType;
    private String status;
    private String roomId;
    /**
     * Boolean rather than boolean, so it can be unset. With no inclusion rule on this class, an
     * unset value is written as JSON null.
     */
    private Boolean free;

    public GetStatusResponse(String sessionId, ReturnCode returnCode, Long seq) {
        super(returnCode);
        super.setSessionId(sessionId);
        super.setSeq(seq);
        objectMessageType = ObjectMessageType.GET_STATUS_RESPONSE;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.MULTI_LINE_STYLE);
    }

    @Override
    public void encodeAsByteBuf(ByteBuf out) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            // If serialization throws, the catch only logs it. Nothing reaches the buffer then,
            // because the header is written only after the string exists.
            String responseStr = mapper.writeValueAsString(this);
            encodeHeadAsByteBuf(out, responseStr.getBytes().length);
            out.writeBytes(responseStr.getBytes());
        } catch (Exception e) {
            logger.error("JSON转换异常: {}", e);
        }
    }
}
