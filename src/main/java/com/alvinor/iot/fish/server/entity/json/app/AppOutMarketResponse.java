/*
 * The server's reply to an exit-market request, with no payload fields of its own beyond those
 * inherited. It is created bare or from a session ID, return code and sequence number, and encoded
 * into a Netty buffer as a byte-length head followed by the JSON body.
 */
package com.alvinor.iot.fish.server.entity.json.app;

import com.alvinor.iot.fish.server.entity.json.BaseResponse;
import com.alvinor.iot.fish.server.entity.json.enums.ObjectMessageType;
import com.alvinor.iot.fish.server.entity.json.enums.ReturnCode;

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
 * Application端退出市场返回参数
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
@EqualsAndHashCode(callSuper=false)
public class AppOutMarketResponse extends BaseResponse implements Serializable {
	
	/**
	 * No instance fields are declared, so under Lombok equality with callSuper false any two of
	 * these replies compare equal and hash alike.
	 */
	private static final Logger logger = LoggerFactory.getLogger(AppOutMarketResponse.class);
    
    public AppOutMarketResponse() {
        this.objectMessageType = ObjectMessageType.APP_OUTMARKET_RESPONSE;
    }
    
    /**
     * Passes the return code up first, then fills in the session ID and sequence number, and sets
     * the exit-market response tag last.
     */
    public AppOutMarketResponse(String sessionId, ReturnCode returnCode, Long seq) {
        super(returnCode);
        super.setSessionId(sessionId);
        super.setSeq(seq);
        this.objectMessageType = ObjectMessageType.APP_OUTMARKET_RESPONSE;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    @Override
    public void encodeAsByteBuf(ByteBuf body) {
        ObjectMapper jacksonMapper = new ObjectMapper();
        try {
            // Serialization precedes any write. The head receives the UTF-8 or other
            // default-charset byte count, which matches the bytes appended next.
            String json = jacksonMapper.writeValueAsString(this);
            encodeHeadAsByteBuf(body, json.getBytes().length);
            body.writeBytes(json.getBytes());
        } catch (Exception e) {
            logger.error("JSON转换异常: {}", e);
        }
    }
	
}
