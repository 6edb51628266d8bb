/*
 * Carries the server's reply to an app leaving a room, with an optional nick name, and writes
 * itself to a Netty buffer as a JSON body prefixed by a length. The inherited head encoder is
 * called before the body bytes are written, and equality looks only at the nick name.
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
 * APP退出房间
 */
@JsonSerialize(include = Inclusion.NON_NULL)
public class AppOutRoomResponse extends AbstractResponse implements Serializable {

    private static final Logger logger = LoggerFactory.getLogger(AppOutRoomResponse.class);
    
    private String nickName;

    /**
     * Leaves return code, session and sequence unset; with NON_NULL inclusion, null fields are
     * left out of the JSON.
     */
    public AppOutRoomResponse() {
        this.objectMessageType = ObjectMessageType.APP_OUT_ROOM_RESPONSE;
    }

    /**
     * The return code goes through the superclass constructor, then session and sequence are set,
     * and the type is fixed to the APP_OUT_ROOM_RESPONSE code (0xf008).
     */
    public AppOutRoomResponse(String sessionId, ReturnCode returnCode, Long seq) {
        super(returnCode);
        super.setSessionId(sessionId);
        super.setSeq(seq);
        this.objectMessageType = ObjectMessageType.APP_OUT_ROOM_RESPONSE;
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
            // The head gets the body length in bytes, not characters, so a multi-byte nick name
            // makes it larger than json.length().
            this.encodeHeadAsByteBuf(destination, json.getBytes().length);
            destination.writeBytes(json.getBytes());
        } catch (Exception e) {
            // If serialization fails, nothing has been written to destination yet; the error is
            // only logged and the caller sees no exception.
            logger.error("JSON转换异常: {}", e);
        }
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public boolean equals(final Object o) {
        // Inherited session, sequence and return code play no part, so two replies with the same
        // nick name are equal.
        if (o == this) return true;
        if (!(o instanceof AppOutRoomResponse)) return false;
        final AppOutRoomResponse other = (AppOutRoomResponse) o;
        if (!other.canEqual(this)) return false;
        final Object thisNickName = this.getNickName();
        final Object otherNickName = other.getNickName();
        if (thisNickName == null ? otherNickName != null : !thisNickName.equals(otherNickName)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof AppOutRoomResponse;
    }

    @Override
    public int hashCode() {
        // Built only from the nick name, to match equals; a null nick name gives 1 * 59 + 0 = 59.
        final int PRIME = 59;
        int result = 1;
        final Object nickName = this.getNickName();
        result = result * PRIME + (nickName == null ? 0 : nickName.hashCode());
        return result;
    }
    
}
