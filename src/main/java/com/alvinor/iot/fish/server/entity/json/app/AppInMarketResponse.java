/*
 * The server's reply to an enter-market request, declaring no payload of its own beyond the
 * inherited response fields. It is built either bare or from a session ID, return code and
 * sequence number, and is written to a Netty buffer as a length-prefixed JSON body.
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
 * Application端进入市场返回参数
 */
@JsonSerialize(include=JsonSerialize.Inclusion.NON_NULL)
@EqualsAndHashCode(callSuper=false)
public class AppInMarketResponse extends BaseResponse implements Serializable {
	
	/**
	 * With no instance fields declared here, Lombok equality with callSuper false makes any two
	 * instances of this class equal, with the same hashCode, whatever their session or return
	 * code.
	 */
	private static final Logger logger = LoggerFactory.getLogger(AppInMarketResponse.class);
    
    public AppInMarketResponse() {
        this.objectMessageType = ObjectMessageType.APP_INMARKET_RESPONSE;
    }
    
    /**
     * The parent constructor takes the return code, then the session ID and sequence number are
     * set, and the enter-market response tag is applied last.
     */
    public AppInMarketResponse(String sessionId, ReturnCode returnCode, Long seq) {
        super(returnCode);
        super.setSessionId(sessionId);
        super.setSeq(seq);
        this.objectMessageType = ObjectMessageType.APP_INMARKET_RESPONSE;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }

    @Override
    public void encodeAsByteBuf(ByteBuf body) {
        ObjectMapper jacksonMapper = new ObjectMapper();
        try {
            // The head gets the encoded byte count before the body bytes. If serialization fails,
            // neither is written.
            String json = jacksonMapper.writeValueAsString(this);
            encodeHeadAsByteBuf(body, json.getBytes().length);
            body.writeBytes(json.getBytes());
        } catch (Exception e) {
            // Errors are logged and swallowed.
            logger.error("JSON转换异常: {}", e);
        }
    }
	
}
